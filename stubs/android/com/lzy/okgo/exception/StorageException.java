// Stand-in for OkGo 3.x (not served): a download could not be stored.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
