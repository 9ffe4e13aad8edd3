package com.lanmetia.hime.business.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseApplication;
import com.lanmetia.hime.business.bean.BaseBean;
import com.lanmetia.hime.business.data.ApiService;

import java.io.IOException;

import d.f_2;
import d.s;
import net.RequestCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Makes the server calls (POST server_url + "/shopapi/" + name with the envelope as JSON) and sends
 * them asynchronously, delivering the outcome to a RequestCallback on the main thread. A cancelled
 * call delivers nothing.
 */
public class ApiFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static ApiService api;

    public static ApiService getApi() {
        if (api == null) {
            api = new RemoteApi();
        }
        return api;
    }

    public static f_2 execute(f_2 call, RequestCallback callback, String tag) {
        return request(call, callback, tag);
    }

    public static f_2 request(f_2 call, RequestCallback callback, String tag) {
        send(call.a(), call, callback, tag);
        return call;
    }

    /** The option flag changes nothing in how the call is sent. */
    public static f_2 request(f_2 call, RequestCallback callback, String tag, boolean option) {
        return request(call, callback, tag);
    }

    public static f_2 requestWithOption(f_2 call, RequestCallback callback, String tag, boolean option) {
        return request(call, callback, tag);
    }

    public static RequestCall enqueue(RequestCall call, RequestCallback callback, String tag) {
        send(call.a(), call, callback, tag);
        return call;
    }

    private static Call newCall(String name, BaseBean bean) {
        // The getter fills in the JSON-RPC version before the envelope is written out.
        bean.getJsonrpc();
        String url = BaseApplication.getInstance().getString(R.string.server_url) + "/shopapi/" + name;
        RequestBody body = RequestBody.create(new Gson().toJson(bean), JSON);
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }

    private static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static void deliver(final s handle, final RequestCallback callback, final String tag,
                                final String body, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handle.b()) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(body, tag);
                } else {
                    callback.onFailure(error, tag);
                }
                callback.onComplete();
            }
        });
    }

    private static void send(Call call, final s handle, final RequestCallback callback, final String tag) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(handle, callback, tag, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        deliver(handle, callback, tag, r.body().string(), null);
                    } else {
                        deliver(handle, callback, tag, null, new IOException("HTTP " + r.code()));
                    }
                } catch (IOException e) {
                    deliver(handle, callback, tag, null, e);
                }
            }
        });
    }

    private static class RemoteApi implements ApiService {
        @Override
        public s login(BaseBean bean) {
            return new f_2(newCall("login", bean));
        }

        @Override
        public s version(BaseBean bean) {
            return new f_2(newCall("version", bean));
        }

        @Override
        public s getBankCard(BaseBean bean) {
            return new f_2(newCall("bankcard", bean));
        }

        @Override
        public s bankcard(BaseBean bean) {
            return new f_2(newCall("bankcard", bean));
        }

        @Override
        public s editBankcard(BaseBean bean) {
            return new f_2(newCall("editBankcard", bean));
        }

        @Override
        public s resetPwd(BaseBean bean) {
            return new f_2(newCall("resetPwd", bean));
        }

        @Override
        public s feedback(BaseBean bean) {
            return new f_2(newCall("feedback", bean));
        }

        @Override
        public s logout(BaseBean bean) {
            return new f_2(newCall("logout", bean));
        }

        @Override
        public s getOrderInfo(BaseBean bean) {
            return new f_2(newCall("orderInfo", bean));
        }

        @Override
        public s confirmOrder(BaseBean bean) {
            return new f_2(newCall("confirmOrder", bean));
        }

        @Override
        public s getIncome(BaseBean bean) {
            return new RequestCall(newCall("income", bean));
        }
    }
}
