/*
 * Forwards each GenericAccountManager call to the platform AccountManager obtained from the given
 * context. Only the user-data methods and peekAuthToken handle failures. The user-data methods
 * swallow SecurityException after reporting it, and peekAuthToken swallows any exception after
 * logging it. The other methods let exceptions reach the caller.
 */
package com.meldelix.words2.zlivesso.domain;
import com.meldelix.wwf3.zlivesso.domain.GenericAccountManager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Simple proxy class for Android's AccountManager API. SecurityExceptions thrown while reading or writing
 * user data are caught and logged to Crashlytics; reads then return an empty value.
 */
public class GoogleAccountManager implements GenericAccountManager {
  private static final String TAG = "GoogleAccountManager";

  private AccountManager accountManager;

  private GoogleAccountManager(Context ctx) {
    this.accountManager = AccountManager.get(ctx);
  }

  public static GenericAccountManager get(Context ctx) {
    // Each call creates a new wrapper; nothing is cached.
    return new GoogleAccountManager(ctx);
  }

  @Override
  public String getUserData(Account account, String key) {
    try {
      return accountManager.getUserData(account, key);
    } catch (SecurityException e) {
      Crashlytics.logException(e);
      // A failed read returns an empty string, whereas a failed peekAuthToken returns null, so
      // callers checking for absence must handle both.
      return "";
    }
  }

  @Override
  public void setUserData(Account account, String key, String value) {
    try {
      accountManager.setUserData(account, key, value);
    } catch (SecurityException e) {
      // A failed write is only reported, so the caller cannot tell that the value was not stored.
      Crashlytics.logException(e);
    }
  }

  @Override
  public String peekAuthToken(Account account, String authTokenType) {
    // Starts as null so that any caught exception, not only SecurityException, leaves null as the
    // result.
    String out = null;
    try {
      out = accountManager.peekAuthToken(account, authTokenType);
    } catch (Exception e) {
      Log.e(TAG, "Error while peeking at auth token for account=" + account + ", authTokenType=" + authTokenType, e);
    }
    return out;
  }

  @Override
  public void setAuthToken(Account account, String authTokenType, String authToken) {
    accountManager.setAuthToken(account, authTokenType, authToken);
  }

  @Override
  public void invalidateAuthToken(String accountType, String authTokenType) {
    accountManager.invalidateAuthToken(accountType, authTokenType);
  }

  @Override
  public Account[] getAccountsByType(String accountType) {
    return accountManager.getAccountsByType(accountType);
  }

  @Override
  public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
    return accountManager.addAccountExplicitly(account, password, userdata);
  }
}
