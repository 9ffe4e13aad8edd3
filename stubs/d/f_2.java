// Stand-in for the HTTP library's call handle, written for this project: wraps one OkHttp call.
package d;

import okhttp3.Call;

public class f_2 implements s {
    private final Call call;

    public f_2(Call call) {
        this.call = call;
    }

    public Call a() {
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
