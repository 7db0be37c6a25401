// Stand-in for OkGo 3.x (not served): entry point that builds requests and runs them on OkHttp.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    /** Calls in flight with their tags, so cancelTag reaches calls made with any client. */
    private final List<Object[]> calls = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up here: requests need no application context. */
    public OkGo init(Application app) {
        return this;
    }

    /** Posts to the main thread. */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every call still running that was made with this tag; cancelled calls get no callbacks. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (calls) {
            for (Iterator<Object[]> it = calls.iterator(); it.hasNext(); ) {
                Object[] entry = it.next();
                if (tag.equals(entry[0])) {
                    ((Call) entry[1]).cancel();
                    it.remove();
                }
            }
        }
    }

    public void addCall(Object tag, Call call) {
        synchronized (calls) {
            calls.add(new Object[]{tag, call});
        }
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            for (Iterator<Object[]> it = calls.iterator(); it.hasNext(); ) {
                if (it.next()[1] == call) it.remove();
            }
        }
    }
}
