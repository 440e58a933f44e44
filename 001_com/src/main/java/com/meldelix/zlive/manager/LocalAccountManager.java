package com.meldelix.zlive.manager;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Accounts kept in this app's private preferences, for when the system's can't be used.
 */
public class LocalAccountManager implements GenericAccountManager {

    private static final String PREFERENCES_NAME = "zlive_local_accounts";
    private static final String KEY_ACCOUNTS = "accounts";

    private final SharedPreferences mPreferences;

    private LocalAccountManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static LocalAccountManager get(Context context) {
        return new LocalAccountManager(context);
    }

    /**
     * Keys look like "type/name", e.g. type "com.x" and name "ann" give "com.x/ann". Lookups split
     * at the first '/', so a name may contain one but a type may not.
     */
    private static String accountKey(Account account) {
        return account.type + "/" + account.name;
    }

    @Override
    public Account[] getAccountsByType(String type) {
        List<Account> accounts = new ArrayList<Account>();
        // The empty default applies only when no account was ever added.
        for (String key : mPreferences.getStringSet(KEY_ACCOUNTS, new HashSet<String>())) {
            int slash = key.indexOf('/');
            // slash > 0 skips keys with an empty type.
            if (slash > 0 && key.substring(0, slash).equals(type)) {
                accounts.add(new Account(key.substring(slash + 1), type));
            }
        }
        return accounts.toArray(new Account[accounts.size()]);
    }

    @Override
    public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        // Copied before adding, because the set returned by getStringSet must not be modified in
        // place.
        Set<String> keys = new HashSet<String>(mPreferences.getStringSet(KEY_ACCOUNTS, new HashSet<String>()));
        // An account already present is refused, and its stored user data is left as it was.
        if (!keys.add(accountKey(account))) {
            return false;
        }
        SharedPreferences.Editor editor = mPreferences.edit().putStringSet(KEY_ACCOUNTS, keys);
        if (userdata != null) {
            for (String key : userdata.keySet()) {
                // Each extra is stored as "type/name#data#key". getString yields null for a
                // non-string value, and putString with null removes the key, so such extras are
                // dropped.
                editor.putString(accountKey(account) + "#data#" + key, userdata.getString(key));
            }
        }
        // apply writes to disk later, but reads from these preferences see the change at once.
        editor.apply();
        return true;
    }

    @Override
    public String getUserData(Account account, String key) {
        return mPreferences.getString(accountKey(account) + "#data#" + key, null);
    }

    @Override
    public void setUserData(Account account, String key, String value) {
        mPreferences.edit().putString(accountKey(account) + "#data#" + key, value).apply();
    }

    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        mPreferences.edit().putString(accountKey(account) + "#token#" + authTokenType, authToken).apply();
    }

    @Override
    public String peekAuthToken(Account account, String authTokenType) {
        return mPreferences.getString(accountKey(account) + "#token#" + authTokenType, null);
    }

    /** Forgets the token wherever an account of the type holds it. */
    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        // A null token matches nothing, so there is nothing to remove.
        if (authToken == null) {
            return;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : mPreferences.getAll().keySet()) {
            // Matching is by value: every token key of every account of the type that holds this
            // exact token is removed, whatever its token type.
            if (key.startsWith(accountType + "/") && key.contains("#token#") && authToken.equals(mPreferences.getString(key, null))) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
