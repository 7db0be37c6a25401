// Stand-in for OkGo 3.x (not served): the server answered with a non-2xx status.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}
