package com.meldelix.zlive.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * The system's account manager, shared with the other apps signed like this one.
 */
public class GoogleAccountManager implements GenericAccountManager {

    /**
     * Every call is handed straight to the system AccountManager, which applies its own permission
     * checks for the calling app.
     */
    private final AccountManager mAccountManager;

    private GoogleAccountManager(Context context) {
        // get() builds a new wrapper each time. It holds nothing but the system manager, so
        // separate instances behave the same.
        mAccountManager = AccountManager.get(context);
    }

    public static GoogleAccountManager get(Context context) {
        return new GoogleAccountManager(context);
    }

    @Override
    public Account[] getAccountsByType(String type) {
        return mAccountManager.getAccountsByType(type);
    }

    @Override
    public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        return mAccountManager.addAccountExplicitly(account, password, userdata);
    }

    @Override
    public String getUserData(Account account, String key) {
        return mAccountManager.getUserData(account, key);
    }

    @Override
    public void setUserData(Account account, String key, String value) {
        mAccountManager.setUserData(account, key, value);
    }

    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        // The system caches the token for this account. peekAuthToken reads that cache without
        // asking the authenticator.
        mAccountManager.setAuthToken(account, authTokenType, authToken);
    }

    @Override
    public String peekAuthToken(Account account, String authTokenType) {
        return mAccountManager.peekAuthToken(account, authTokenType);
    }

    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        // Clears the cached token from whichever accounts of the type hold it.
        mAccountManager.invalidateAuthToken(accountType, authToken);
    }
}
