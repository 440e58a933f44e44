/*
 * Checked exception that carries a coin balance and a showFtue flag for the code that catches it;
 * it is built with no message or cause, so its two getters are its only payload.
 */
package com.meldelix.words2.economy.exception;

public class CoinCapException extends Exception {

    private boolean showFtue;
    private long coinBalance;

    public CoinCapException(boolean showFtue, long coinBalance) {
        super();
        this.showFtue = showFtue;
        this.coinBalance = coinBalance;
    }

    public boolean shouldShowFtue() {
        return showFtue;
    }

    public long getCoinBalance() {
        return coinBalance;
    }
}
