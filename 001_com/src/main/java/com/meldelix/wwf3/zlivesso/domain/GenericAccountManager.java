/*
 * Declares the account operations ZLiveSSO needs, named and typed like
 * android.accounts.AccountManager methods. This lets the platform-backed GoogleAccountManager and
 * the preferences-backed LocalAccountManager be used interchangeably.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.accounts.Account;
import android.os.Bundle;

public interface GenericAccountManager {
    public boolean addAccountExplicitly(Account account, String password, Bundle userdata);
    public Account[] getAccountsByType(String type);
    public String getUserData(Account account, String key);
    public void invalidateAuthToken(String accountType, String authToken);
    public String peekAuthToken(Account account, String authTokenType);
    public void setAuthToken(Account account, String authTokenType, String authToken);
    public void setUserData(Account account, String key, String value);
}
