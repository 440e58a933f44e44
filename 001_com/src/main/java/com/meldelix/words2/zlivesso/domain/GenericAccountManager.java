package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.os.Bundle;

/**
 * A simple abstraction in-front of Android's AccountManager.
 *
 * Every method defined here matches the signature of the
 * corresponding AccountManager method.
 */
public interface GenericAccountManager {
  /**
   * See: {@link AccountManager#getUserData(Account, String)}
   */
  public String getUserData(Account account, String key);

  /**
   * See: {@link AccountManager#setUserData(Account, String, String)}
   */
  public void setUserData(Account account, String key, String value);

  /**
   * See: {@link AccountManager#peekAuthToken(Account, String)}
   */
  public String peekAuthToken(Account account, String authTokenType);

  /**
   * See: {@link AccountManager#setAuthToken(Account, String, String)}
   */
  public void setAuthToken(Account account, String authTokenType, String authToken);

  /**
   * See: {@link AccountManager#invalidateAuthToken(String, String)}
   */
  public void invalidateAuthToken(String accountType, String authTokenType);

  /**
   * See: {@link AccountManager#getAccountsByType(String)}
   */
  public Account[] getAccountsByType(String accountType);

  /**
   * See: {@link AccountManager#addAccountExplicitly(Account, String, Bundle)}
   */
  public boolean addAccountExplicitly(Account account, String password, Bundle userdata);
}
