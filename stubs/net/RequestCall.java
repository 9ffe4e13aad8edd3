// Stand-in for the HTTP helper library's RequestCall, written for this project: wraps one OkHttp call.
package net;

import d.s;
import okhttp3.Call;

public class RequestCall implements s {
    private final Call call;

    public RequestCall(Call call) {
        this.call = call;
    }

    public Call getCall() {
        return call;
    }

    @Override
    public boolean b() {
        return call.isCanceled();
    }

    @Override
    public void f_() {
        call.cancel();
    }
}
