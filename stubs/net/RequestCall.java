// Stand-in for the HTTP helper library's RequestCall, written for this project: wraps one OkHttp call,
// as the request handle d.f_2 does.
package net;

import d.f_2;
import okhttp3.Call;

public class RequestCall extends f_2 {
    public RequestCall(Call call) {
        super(call);
    }
}
