/*
 * Checked exception carrying an integer response code, read back through getResponseCode; it sets
 * no message or cause.
 */
package com.meldelix.words2.economy.data;

public class EconomyException extends Exception {
    private final int mResponseCode;

    public EconomyException(int responseCode) {
        super();
        this.mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
