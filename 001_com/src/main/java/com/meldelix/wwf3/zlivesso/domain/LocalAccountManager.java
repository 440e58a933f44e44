/*
 * Keeps accounts as JSON in the app's private SharedPreferences file, one string per account type,
 * stored under SHARED_PREFERENCES_ACCOUNTS_KEY followed by the type. Each string is a JSON object
 * that maps an account name to a data object; user-data keys carry ACCOUNT_BUNDLE_KEY_PREFIX and
 * auth tokens carry ACCOUNT_BUNDLE_TOKEN_PREFIX. accountDataCache holds the parsed object for each
 * type: listAccounts fills it from preferences, writers change the cached object in place, and
 * saveAccountData commits the whole type back. Reads and writes of one account go through
 * getAccountData, which looks only at the cache, so a type must first be loaded by listAccounts,
 * getAccountsByType or addAccountExplicitly.
 */
package com.meldelix.wwf3.zlivesso.domain;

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

    public Context context;
    public SharedPreferences preferences;

    /**
     * Maps account type to its parsed JSON object; entries are never removed, so they live as long
     * as the shared instance.
     */
    public Map<String, JSONObject> accountDataCache;

    /**
     * Shared instance created by get; a later call with a different context returns this same
     * object.
     */
    public static LocalAccountManager instance;

    public LocalAccountManager(Context context) {
        // Keeps the application context, which outlives any activity passed to get.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(ZLiveSSOConstants.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);

        this.accountDataCache = new HashMap<String, JSONObject>(1);
    }

    public static synchronized GenericAccountManager get(Context context) {

        if(LocalAccountManager.instance == null) {
            LocalAccountManager.instance = new LocalAccountManager(context);
        }

        return LocalAccountManager.instance;
    }

    /**
     * Returns null for a null type or name, a type not yet in the cache, or a name missing from
     * it. The returned object is the live cached one, so a caller that puts into it changes what
     * saveAccountData writes next.
     */
    public final JSONObject getAccountData(String accountType, String accountName) {

        if(accountType == null){
            return null;
        }

        if(accountName == null){
            return null;
        }

        JSONObject accountsOfType = this.accountDataCache.get(accountType);

        if(accountsOfType == null){
            return null;
        }

        JSONObject accountData = null;
        try {
            accountData = accountsOfType.getJSONObject(accountName);
        } catch (JSONException ex) {

        }

        return accountData;
    }

    @Override
    public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {

        try {
            // Loads the stored accounts of this type into the cache
            this.listAccounts(account.type);

            JSONObject accountsOfType = this.accountDataCache.get(account.type);

            if(accountsOfType == null){
                accountsOfType = new JSONObject();
                this.accountDataCache.put(account.type, accountsOfType);
            }

            JSONObject accountData = new JSONObject();

            // An existing entry with the same name is replaced by this empty object, which clears
            // its stored user data and tokens.
            accountsOfType.put(account.name, accountData);

            // Returns the commit result; a JSON error anywhere above yields false instead.
            return this.saveAccountData(account.type);

        } catch (JSONException ex) {
            return false;
        }
    }

    public final List<Account> listAccounts(String type) throws JSONException {
        List<Account> accountList = new ArrayList<Account>();

        // Example: the first call for type T reads the preference, using "{}" when it was never
        // saved, and gives an empty list; later calls reuse the cached object and skip
        // preferences. If the stored text fails to parse, the exception propagates and nothing is
        // cached, so the next call reads it again.
        JSONObject accountsOfType = this.accountDataCache.containsKey(type) ? this.accountDataCache.get(type) : null;

        if(accountsOfType == null){
            String accountsTypeString = this.preferences.getString(ZLiveSSOConstants.SHARED_PREFERENCES_ACCOUNTS_KEY + type, "{}");
            accountsOfType = new JSONObject(accountsTypeString);

            this.accountDataCache.put(type, accountsOfType);
        }

        Iterator<String> iter = accountsOfType.keys();

        while(iter.hasNext()){
            String name = iter.next();

            Account account = new Account(name, type);

            accountList.add(account);
        }

        return accountList;
    }

    public final boolean saveAccountData(String accountType) throws JSONException {

        JSONObject accountsOfType = this.accountDataCache.get(accountType);

        // A type missing from the cache is written as an empty object, replacing whatever was
        // stored under that key.
        if(accountsOfType == null){
            accountsOfType = new JSONObject("{}");
        }

        SharedPreferences.Editor editor = this.preferences.edit();

        editor.putString(ZLiveSSOConstants.SHARED_PREFERENCES_ACCOUNTS_KEY + accountType, accountsOfType.toString());

        // commit writes synchronously and reports success, which the setters turn into an
        // exception when it is false.
        return editor.commit();
    }

    @Override
    public Account[] getAccountsByType(String type) {
        List<Account> accountList;

        try {
            accountList = this.listAccounts(type);

            return accountList.toArray(new Account[accountList.size()]);

        } catch (JSONException ex) {
            // A parse failure is reported as having no accounts.
            return new Account[0];
        }

    }

    @Override
    public String getUserData(Account account, String key) {

        if(account == null){
            throw new IllegalArgumentException("account is null");
        }

        if(key == null){
            throw new IllegalArgumentException("key is null");
        }

        JSONObject accountData = this.getAccountData(account.type, account.name);

        if(accountData == null){
            return null;
        }

        try {
            // Example: key K is read from "key." + K; a missing key makes getString throw, which
            // is turned into null.
            return accountData.getString(ZLiveSSOConstants.ACCOUNT_BUNDLE_KEY_PREFIX + key);
        } catch (JSONException ex) {
            return null;
        }
    }

    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        // Clears the token stored under AUTHENTICATION_TOKEN_DESCRIPTION on the account named
        // ACCOUNT_NAME of the given type; setAuthToken's exceptions apply when that account is not
        // cached.
        Account account = new Account(ZLiveSSOConstants.ACCOUNT_NAME, accountType);

        this.setAuthToken(account, ZLiveSSOConstants.AUTHENTICATION_TOKEN_DESCRIPTION, null);
    }

    @Override
    public String peekAuthToken(Account account, String type) {

        // Unlike the setters, null arguments give null here rather than an exception.
        if(account == null){
            return null;
        }

        if(type == null){
            return null;
        }

        JSONObject accountData = this.getAccountData(account.type, account.name);

        if(accountData == null){
            return null;
        }

        try {
            return accountData.getString(ZLiveSSOConstants.ACCOUNT_BUNDLE_TOKEN_PREFIX + type);
        } catch (JSONException ex) {
            return null;
        }
    }

    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {

        if(account == null){
            throw new IllegalArgumentException("account is null");
        }

        if(authTokenType == null){
            throw new IllegalArgumentException("key is null");
        }

        JSONObject accountData = this.getAccountData(account.type, account.name);

        // Thrown both when the account was never added and when its type has not yet been loaded
        // into the cache.
        if(accountData == null){
            throw new RuntimeException("No existing account data");
        }

        try {

            // Putting a null token removes the key, so a later peekAuthToken returns null.
            accountData.put(ZLiveSSOConstants.ACCOUNT_BUNDLE_TOKEN_PREFIX + authTokenType, authToken);

            if(!this.saveAccountData(account.type)) {
                throw new RuntimeException("Error saving data");
            }

        } catch (JSONException ex) {
            throw new RuntimeException("Error encoding data");
        }

    }

    @Override
    public void setUserData(Account account, String key, String value) {

        if(account == null){
            throw new IllegalArgumentException("account is null");
        }

        if(key == null){
            throw new IllegalArgumentException("key is null");
        }

        JSONObject accountData = this.getAccountData(account.type, account.name);

        if(accountData == null){
            throw new RuntimeException("No existing account data");
        }

        try {

            // Same pattern as setAuthToken: a null value deletes the key, and every call commits
            // the whole type, so n updates mean n writes.
            accountData.put(ZLiveSSOConstants.ACCOUNT_BUNDLE_KEY_PREFIX + key, value);

            if(!this.saveAccountData(account.type)) {
                throw new RuntimeException("Error saving data");
            }

        } catch (JSONException ex) {
            throw new RuntimeException("Error encoding data");
        }
    }
}
