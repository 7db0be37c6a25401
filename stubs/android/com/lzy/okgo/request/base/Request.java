// Stand-in for OkGo 3.x (not served): a request being built; execute() runs it on OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private OkHttpClient client;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /**
     * Only the url is kept, whereas OkGo's constructor also adds the common headers and params set
     * on the OkGo instance.
     */
    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    /** The OkHttp request for the current url, params and headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder;
    }

    /**
     * onStart runs here on the calling thread before the call is built; convertResponse runs on
     * OkHttp's worker thread; onSuccess or onError, then onFinish, run on the main thread.
     * A call cancelled through OkGo.cancelTag gets no further callbacks.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {    // e.g. a malformed url
            deliver(null, callback, Response.<T>error(e));
            return;
        }
        OkHttpClient httpClient = client != null ? client : OkGo.getInstance().getOkHttpClient();
        final Call call = httpClient.newCall(request);
        OkGo.getInstance().addCall(tag, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Any failure goes straight to onError, whereas OkGo first retries a
                // SocketTimeoutException up to the request's retry count.
                deliver(call, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                // Any code outside 2xx counts as an error here; OkGo gives an error only for 404
                // and codes from 500 up, and hands other codes to convertResponse.
                if (!raw.isSuccessful()) {
                    raw.close();
                    deliver(call, callback, Response.<T>error(new HttpException(raw.code(), raw.message())));
                    return;
                }
                Response<T> result;
                try {
                    result = Response.success(callback.convertResponse(raw));
                } catch (Throwable t) {
                    raw.close();
                    result = Response.error(t);
                }
                deliver(call, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    OkGo.getInstance().removeCall(call);
                    if (call.isCanceled()) return;
                }
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
