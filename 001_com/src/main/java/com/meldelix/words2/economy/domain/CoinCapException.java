/*
 * Checked exception that reports a coin balance together with the shouldShowFtue flag; it carries
 * no message or cause.
 */
package com.meldelix.words2.economy.domain;

public class CoinCapException extends Exception
{
    private boolean mShouldShowFtue;

    private long mCoinBalance;


    public CoinCapException(boolean pShouldShowFtue, long coinBalance)
    {
        super();
        mShouldShowFtue = pShouldShowFtue;
        mCoinBalance = coinBalance;
    }

    public boolean shouldShowFtue()
    {
        return mShouldShowFtue;
    }

    public long getCoinBalance(){
        return mCoinBalance;
    }
}
