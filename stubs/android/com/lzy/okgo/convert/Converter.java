// Stand-in for OkGo 3.x (not served): turns an OkHttp response into the callback's body type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
