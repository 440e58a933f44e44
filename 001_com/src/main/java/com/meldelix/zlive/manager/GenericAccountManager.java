package com.meldelix.zlive.manager;

import android.accounts.Account;
import android.os.Bundle;

/**
 * The accounts ZLive SSO keeps its user data and token in: the system's, or the app's own.
 */
public interface GenericAccountManager {

    Account[] getAccountsByType(String type);

    boolean addAccountExplicitly(Account account, String password, Bundle userdata);

    String getUserData(Account account, String key);

    void setUserData(Account account, String key, String value);

    void setAuthToken(Account account, String authTokenType, String authToken);

    String peekAuthToken(Account account, String authTokenType);

    /**
     * Takes an account type, not an account: in both implementations the token is dropped for
     * every account of that type holding it.
     */
    void invalidateAuthToken(String accountType, String authToken);
}
