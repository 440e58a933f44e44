/*
 * Holds a billing response code and a readable message; a response of 0 counts as success and any
 * other value as failure.
 */
package com.meldelix.sdk.economy.stores.google;

public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message becomes the code's description alone. Otherwise the description
        // is appended, so "Timeout" becomes "Timeout (response: " followed by that description and
        // ")".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public int getResponse() {
        return this.response;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
