// Stand-in for OkGo 3.x (not served): the result handed to onSuccess/onError.
package com.lzy.okgo.model;

/**
 * This stub keeps only a body and an exception; OkGo's Response also carries the status code and
 * the raw call and response.
 */
public final class Response<T> {
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> r = new Response<>();
        r.body = body;
        return r;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> r = new Response<>();
        r.exception = exception;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
