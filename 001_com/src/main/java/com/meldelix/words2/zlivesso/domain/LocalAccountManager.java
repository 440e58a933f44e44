/*
 * Keeps account records in private shared preferences, behind the same interface as the platform
 * wrapper. Each account type is stored as one JSON string under "user.wfn.localaccountmanager."
 * plus the type. That string maps account names to objects whose entries are prefixed "key." for
 * user data and "token." for auth tokens. listAccounts loads a type into the in-memory map on
 * first use, the getters and setters work on that map, and persistAccounts writes the whole type
 * back. Writes therefore need the type loaded first, by getAccountsByType or addAccountExplicitly.
 */
package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalAccountManager implements GenericAccountManager {
  private Context context;
  private SharedPreferences preferences;
  private static LocalAccountManager instance;
  /**
   * Cache keyed by account type. An entry exists only after listAccounts or addAccountExplicitly
   * has put it, and getAccountData treats a missing entry as no account.
   */
  private Map<String, JSONObject> accountDataByType;

  public static synchronized GenericAccountManager get(Context ctx) {
    if (instance == null) {
      instance = new LocalAccountManager(ctx);
    }
    return instance;
  }

  private LocalAccountManager(Context ctx) {
    // The application context is kept so the singleton does not hold on to whichever component
    // first called get.
    this.context = ctx.getApplicationContext();
    this.preferences = this.context.getSharedPreferences("com.meldelix.zlive.shared_preferences", Context.MODE_PRIVATE);
    this.accountDataByType = new HashMap<String, JSONObject>(1);
  }

  @Override
  public String getUserData(Account account, String key) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }
    JSONObject data = getAccountData(account.type, account.name);
    if (data == null) {return null;}
    try {
      // For key "email" this reads the entry "key.email". A missing entry makes getString throw,
      // and that is returned as null.
      return data.getString("key." + key);
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public void setUserData(Account account, String key, String value) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }
    JSONObject data = getAccountData(account.type, account.name);
    // Fails when the type was never loaded or the account name is absent, because nothing is
    // created implicitly here.
    if (data == null) {throw new RuntimeException("No existing account data");}
    try {
      data.put("key." + key, value);
      // Every set rewrites the full JSON for the account type. commit is synchronous and returns
      // false when the write fails.
      if (!persistAccounts(account.type)) {
        throw new RuntimeException("Error saving data");
      }
    } catch (JSONException e) {
      throw new RuntimeException("Error encoding data");
    }
  }

  @Override
  public String peekAuthToken(Account account, String authTokenType) {
    if (account == null) {return null;}
    if (authTokenType == null) {return null;}
    JSONObject data = getAccountData(account.type, account.name);
    if (data == null) {return null;}
    try {
      return data.getString("token." + authTokenType);
    } catch (JSONException e) {
      return null;
    }
  }

  @Override
  public void setAuthToken(Account account, String key, String value) {
    if (account == null) {
      throw new IllegalArgumentException("account is null");
    }
    if (key == null) {
      throw new IllegalArgumentException("key is null");
    }
    JSONObject data = getAccountData(account.type, account.name);
    if (data == null) {throw new RuntimeException("No existing account data");}
    try {
      data.put("token." + key, value);
      if (!persistAccounts(account.type)) {
        throw new RuntimeException("Error saving data");
      }
    } catch (JSONException e) {
      throw new RuntimeException("Error encoding data");
    }
  }

  @Override
  public void invalidateAuthToken(String accountType, String authTokenType) {
    // Writes null under "token.com.meldelix.wfntoken" for the account named
    // "com.meldelix.wfnaccount" of the given type. org.json's put with a null value removes the
    // entry, so later peeks return null. Because this goes through setAuthToken, it throws when
    // that account is not loaded.
    this.setAuthToken(new Account("com.meldelix.wfnaccount", accountType), "com.meldelix.wfntoken", null);
  }

  @Override
  public Account[] getAccountsByType(String type) {
    try {
      List<Account> accounts = listAccounts(type);
      return accounts.toArray(new Account[accounts.size()]);
    } catch (JSONException e) {
      // Stored JSON that cannot be parsed yields an empty array rather than an exception.
      return new Account[0];
    }
  }

  @Override
  /**
   * Registers a new account and persists the account data
   * to shared preferences.
   */
  public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
    try {
      // Called for its side effect of loading any stored accounts of this type into the cache.
      // Persisting below then keeps those accounts instead of writing only the new one.
      this.listAccounts(account.type);
      JSONObject data = accountDataByType.get(account.type);
      if (data == null) {
        data = new JSONObject();
        accountDataByType.put(account.type, data);
      }
      // An existing account with the same name is replaced by an empty object, losing its user
      // data and tokens.
      data.put(account.name, new JSONObject());
      return persistAccounts(account.type);
    } catch (JSONException e) {
      return false;
    }
  }

  private JSONObject getAccountData(String type, String name) {
    if (type == null) {return null;}
    if (name == null) {return null;}
    JSONObject data = accountDataByType.get(type);
    if (data == null) {return null;}
    try {
      return data.getJSONObject(name);
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Lists all currently registered accounts of the {@param type}.
   *
   * This method is lazy in that it caches the accounts
   * it reads into memory, and doesn't read that content again.
   *
   * There is a side-effect here of initializing the internal
   * {#accountDataByType} Map, which is required for operations
   * like {@link #setUserData(Account, String, String)}
   */
  private List<Account> listAccounts(String type) throws JSONException {
    List<Account> out = new ArrayList<Account>();

    // Lazy load the accounts if we haven't already
    JSONObject data;
    if (!accountDataByType.containsKey(type)) {
      // A type with nothing stored parses as an empty object, so it lists no accounts but still
      // gets a cache entry that later writes can use.
      String json = preferences.getString("user.wfn.localaccountmanager." + type, "{}");
      data = new JSONObject(json);
      accountDataByType.put(type, data);
    } else {
      data = accountDataByType.get(type);
    }

    Iterator<String> iterator = data.keys();
    while (iterator.hasNext()) {
      String name = iterator.next();
      out.add(new Account(name, type));
    }
    return out;
  }

  private boolean persistAccounts(String type) throws JSONException {
    JSONObject json = this.accountDataByType.get(type);
    if (json == null) {
      json = new JSONObject("{}");
    }

    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("user.wfn.localaccountmanager." + type, json.toString());
    return editor.commit();
  }
}
