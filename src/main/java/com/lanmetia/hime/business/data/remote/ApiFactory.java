/*
 * Builds and sends every server request. RemoteApi turns an endpoint name and envelope into an
 * unsent POST call, and request sends it through the shared OkHttp client. The outcome goes to
 * RequestCallback on the main thread in a fixed order: onStart first, then onSuccess or onFailure,
 * then onComplete. The caller gets the call back so it can cancel it, and a cancelled call
 * delivers nothing.
 */
package com.lanmetia.hime.business.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseApplication;
import com.lanmetia.hime.business.bean.BaseBean;
import com.lanmetia.hime.business.data.ApiService;

import java.io.IOException;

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
    /**
     * One client is shared by all calls, so they use the same connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static ApiService api;

    /**
     * Creates RemoteApi lazily on first use and returns that same instance afterwards.
     */
    public static ApiService getApi() {
        if (api == null) {
            api = new RemoteApi();
        }
        return api;
    }

    /**
     * execute, both request overloads, requestWithOption and enqueue all end in the same send
     * path. They differ only in name or in an unused flag.
     */
    public static Call execute(Call call, RequestCallback callback, String tag) {
        return request(call, callback, tag);
    }

    public static Call request(Call call, RequestCallback callback, String tag) {
        send(call, callback, tag);
        return call;
    }

    /** The option flag changes nothing in how the call is sent. */
    public static Call request(Call call, RequestCallback callback, String tag, boolean option) {
        return request(call, callback, tag);
    }

    public static Call requestWithOption(Call call, RequestCallback callback, String tag, boolean option) {
        return request(call, callback, tag);
    }

    public static Call enqueue(Call call, RequestCallback callback, String tag) {
        return request(call, callback, tag);
    }

    private static Call newCall(String name, BaseBean bean) {
        // The getter fills in the JSON-RPC version before the envelope is written out.
        bean.getJsonrpc();
        // The base URL comes from the string resource server_url, so a call to "login" posts to
        // server_url + "/shopapi/login".
        String url = BaseApplication.getInstance().getString(R.string.server_url) + "/shopapi/" + name;
        // Gson writes the whole envelope as the JSON body, field names included.
        RequestBody body = RequestBody.create(new Gson().toJson(bean), JSON);
        return client.newCall(new Request.Builder().url(url).post(body).build());
    }

    private static void onMain(Runnable task) {
        // On the main thread onStart runs at once. From another thread it is posted, which still
        // puts it on the main queue ahead of any result that deliver posts later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static void deliver(final Call call, final RequestCallback callback, final String tag,
                                final String body, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The cancel check runs on the main thread at delivery time, so cancelling after
                // the reply arrived but before this runnable runs still suppresses both outcome
                // callbacks.
                if (call.isCanceled()) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(body, tag);
                } else {
                    callback.onFailure(error, tag);
                }
                // Runs after either outcome, so it is the place for work shared by success and
                // failure, such as hiding a loading view.
                callback.onComplete();
            }
        });
    }

    private static void send(Call call, final RequestCallback callback, final String tag) {
        // onStart is requested before enqueue, so it is always queued before the reply.
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        // OkHttp calls back on its own worker thread; every path below goes through deliver so
        // that the RequestCallback only ever runs on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, tag, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // Try-with-resources closes the response on every path, including when reading the
                // body throws.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        deliver(call, callback, tag, r.body().string(), null);
                    } else {
                        // A non-2xx status is reported as a failure with the status in the
                        // message. For example, a 500 reply arrives as IOException("HTTP 500"),
                        // and its body is not read.
                        deliver(call, callback, tag, null, new IOException("HTTP " + r.code()));
                    }
                } catch (IOException e) {
                    deliver(call, callback, tag, null, e);
                }
            }
        });
    }

    private static class RemoteApi implements ApiService {
        @Override
        public Call login(BaseBean bean) {
            return newCall("login", bean);
        }

        @Override
        public Call version(BaseBean bean) {
            return newCall("version", bean);
        }

        /**
         * Maps each ApiService method to an endpoint name under /shopapi/; note that some names
         * differ from the method names, for example getOrderInfo posts to "orderInfo".
         */
        @Override
        public Call getBankCard(BaseBean bean) {
            return newCall("bankcard", bean);
        }

        @Override
        public Call bankcard(BaseBean bean) {
            return newCall("bankcard", bean);
        }

        @Override
        public Call editBankcard(BaseBean bean) {
            return newCall("editBankcard", bean);
        }

        @Override
        public Call resetPwd(BaseBean bean) {
            return newCall("resetPwd", bean);
        }

        @Override
        public Call feedback(BaseBean bean) {
            return newCall("feedback", bean);
        }

        @Override
        public Call logout(BaseBean bean) {
            return newCall("logout", bean);
        }

        @Override
        public Call getOrderInfo(BaseBean bean) {
            return newCall("orderInfo", bean);
        }

        @Override
        public Call confirmOrder(BaseBean bean) {
            return newCall("confirmOrder", bean);
        }

        @Override
        public Call getIncome(BaseBean bean) {
            return newCall("income", bean);
        }
    }
}
