/*
 * Checked exception that carries an IabResult. Its message is the result's message, and the int
 * constructors build that result from a response code and text.
 */
package com.meldelix.sdk.economy.stores.google;

public class IabException extends Exception {
    IabResult result;

    public IabException(IabResult iabResult) {
        this(iabResult, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult iabResult, Exception cause) {
        super(iabResult.getMessage(), cause);
        this.result = iabResult;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabResult getResult() {
        return this.result;
    }
}
