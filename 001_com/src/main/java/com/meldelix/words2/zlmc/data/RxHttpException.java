/*
 * Checked exception that carries an integer error code beside its message and optional cause;
 * code() returns that code unchanged.
 */
package com.meldelix.words2.zlmc.data;

public class RxHttpException extends Exception {
    int mErrorCode;

    public RxHttpException(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public RxHttpException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.mErrorCode = errorCode;
    }

    public int code() {
        return mErrorCode;
    }
}
