package com.meldelix.wwf3.zlmc.data;

/**
 * An exception that carries a numeric error code next to its message, read back through code();
 * the second constructor also keeps a cause.
 */
public class RxHttpException extends Exception {
    public int mErrorCode;

    public RxHttpException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public RxHttpException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int code() {
        return mErrorCode;
    }
}
