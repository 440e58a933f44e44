/*
 * Pairs an HTTP status code with a message and an optional cause, and code() reads the status code
 * back.
 */
package com.meldelix.sdk.zlmc.network;

public class RxHttpException extends Exception {

    int statusCode;

    public RxHttpException(int code, String message) {
        super(message);
        statusCode = code;
    }

    public RxHttpException(int code, String message, Throwable cause) {
        super (message, cause);
        statusCode = code;
    }

    public int code() { return statusCode; }
}
