/*
 * Forwards each GenericAccountManager call to the platform AccountManager obtained for the given
 * context. Three methods change the platform's error behavior: getUserData turns a
 * SecurityException into an empty string, peekAuthToken logs any exception and returns null, and
 * setUserData drops a SecurityException without any signal. The other four methods let exceptions
 * propagate.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class GoogleAccountManager implements GenericAccountManager {
    public AccountManager accountManager;
    
    public GoogleAccountManager(Context context) {
        this.accountManager = AccountManager.get(context);
    }
    
    /**
     * Creates a new wrapper on each call rather than sharing one instance.
     */
    public static GenericAccountManager get(Context context) {
        return new GoogleAccountManager(context);
    }

    @Override
    public boolean addAccountExplicitly(Account account, String password,
            Bundle userdata) {
        return this.accountManager.addAccountExplicitly(account, password, userdata);
    }

    @Override
    public Account[] getAccountsByType(String type) {
        return this.accountManager.getAccountsByType(type);
    }

    @Override
    public String getUserData(Account account, String key) {
        try {
            return this.accountManager.getUserData(account, key);
        } catch(SecurityException ex) {
            // Callers see an empty string here but null when the platform simply has no value, so
            // the two cases can be told apart.
            return "";
        }
    }

    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        this.accountManager.invalidateAuthToken(accountType, authToken);
    }

    @Override
    public String peekAuthToken(Account an_account, String authTokenType) {
        String token = null;

        try {
            token = this.accountManager.peekAuthToken(an_account, authTokenType);
        } catch (Exception ex) {
            // The exception is logged under this class name and swallowed, so a failure and a
            // missing token both yield null.
            Log.e("GoogleAccountManager", "Error while peeking at auth token for account=" + an_account + ", authTokenType=" + authTokenType, ex);
        }
        return token;
    }

    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        this.accountManager.setAuthToken(account, authTokenType, authToken);
    }

    @Override
    public void setUserData(Account account, String key, String value) {
        try {
            this.accountManager.setUserData(account, key, value);
        } catch(SecurityException ex) {
            
        }
    }

}
