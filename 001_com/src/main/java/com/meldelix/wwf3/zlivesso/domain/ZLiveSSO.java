/*
 * Gives the app one persistent player account with a master token and five profile fields, stored
 * through a GenericAccountManager chosen by init. init must run first. It records the mode and
 * listener and picks the platform-backed or the preferences-backed store, falling back to the
 * latter when the signature check fails or a SecurityException arises. getAccount then finds the
 * account named ACCOUNT_NAME of PLAYER_ACCOUNT_TYPE, creates it when absent, and caches it for
 * every later call. The token methods read, write and invalidate the auth token under
 * AUTHENTICATION_TOKEN_DESCRIPTION, while getUserData and setUserData move UserAccountDataObject
 * fields to and from five user-data keys.
 */
package com.meldelix.wwf3.zlivesso.domain;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

public class ZLiveSSO {
    /**
     * Filled by the first getAccount call and never cleared, so a later init with another mode
     * keeps using this same Account.
     */
    public Account account;
    public GenericAccountManager accountManager;

    /**
     * Static, so setDebugMode affects every instance; it only controls logging in
     * isApplicationSignatureValid.
     */
    public static boolean debugMode;

    public AccountMode accountMode;
    public ZLiveSSOListener listener;

    public enum AccountMode {
    	/*
    	 * Uses the Google account manager when the application signature is valid, otherwise stores the
    	 * account as a key-value store inside the application's shared preferences
    	 */
    	ACCOUNT_MODE_AUTOMATIC,
    	/*
    	 * Always stores the account inside the application's shared preferences
    	 */
    	ACCOUNT_MODE_STAND_ALONE,
    	/*
    	 * Always uses the Google account manager
    	 */
    	ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT
    }
    
    /**
     * Supplies the context for init and receives the SecurityException caught during automatic
     * mode selection.
     */
    public interface ZLiveSSOListener {
    	public Context getContext();
    	public void caughtException(Throwable ex);
    }

    /**
     * Returns true when any signing certificate, as its toCharsString text, equals APP_SIGNATURE
     * exactly. An unknown package name is caught and yields false, and it is logged only in debug
     * mode.
     */
    public static boolean isApplicationSignatureValid(Context context) {
        PackageManager	packageManager;
        String				packageName;
        int					numGameSignatures;

        try {
            packageManager		= context.getPackageManager();
            packageName			= context.getApplicationInfo().packageName;
            PackageInfo packageInfo			= packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] gameSignatures		= packageInfo.signatures;
            numGameSignatures	= gameSignatures.length;

            for ( int current=0; current<numGameSignatures; current++ ) {
                String signature = gameSignatures[current].toCharsString();

                if ( signature.equals(ZLiveSSOConstants.APP_SIGNATURE) ) {
                    return true;
                }

            }
        } catch ( PackageManager.NameNotFoundException ex ) {
            if ( debugMode ) {
                Log.e(ZLiveSSOConstants.TAG, "Invalid signature, falling back to standalone mode. Exception: "+ex);
            }
        }

        return false;
    }
    
    public final Account getAccount() {

        if(this.account == null){

            // Asking the store for accounts also loads this type into LocalAccountManager's cache,
            // which that class's later reads and writes of this account depend on.
            Account[] playerAccounts = this.accountManager.getAccountsByType(ZLiveSSOConstants.PLAYER_ACCOUNT_TYPE);

            Account authAccount = null;

            for (int i = 0; i < playerAccounts.length; i++) {
                if (playerAccounts[i].name.equals(ZLiveSSOConstants.ACCOUNT_NAME)) {
                    authAccount = playerAccounts[i];
                    break;
                }
            }

            // Create the account if it doesn't already exist
            if (authAccount == null) {
                authAccount = new Account(ZLiveSSOConstants.ACCOUNT_NAME, ZLiveSSOConstants.PLAYER_ACCOUNT_TYPE);

                // The account is cached below whatever the result of adding it.
                this.accountManager.addAccountExplicitly(authAccount, ZLiveSSOConstants.ACCOUNT_MANAGER_PASSWORD, null);
            }
            
            this.account = authAccount;
        }
        
        return this.account;
    }

    public AccountMode getAccountMode() {
    	return this.accountMode;
    }
    
    public String getCachedMasterToken() {
        Account account = this.getAccount();

        if(account == null){
            return null;
        }

        return this.accountManager.peekAuthToken(account, ZLiveSSOConstants.AUTHENTICATION_TOKEN_DESCRIPTION);
    }

    public UserAccountDataObject getUserData(){
        // Returns null before init; getAccount and the token methods use accountManager directly
        // and so need init to have run.
        if(this.accountManager == null){
            return null;
        }

        Account account = this.getAccount();

        // Each field is a separate store read. With the local store a missing field is null; with
        // the platform store a SecurityException gives an empty string.
        UserAccountDataObject data = new UserAccountDataObject(this.accountManager.getUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__USERNAME),
                this.accountManager.getUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__ACCOUNT),
                this.accountManager.getUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__ZID),
                this.accountManager.getUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE_TOKEN_EXPIRATION),
                this.accountManager.getUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE_NETWORK_TOKEN));

        return data;
    }

    public static void setDebugMode(boolean debug) {
    	debugMode = debug;
    }

    public void init(final ZLiveSSOListener listener, AccountMode accountMode) {

        if(listener == null){
            throw new NullPointerException("Please provide a proper listener to initialize with");
        }

        if(listener.getContext() == null){
            throw new NullPointerException("Please provide a proper context to initialize with");
        }

        this.accountMode = accountMode;
        this.listener = listener;
        final Context context = listener.getContext();

        // A null accountMode throws NullPointerException here, after the mode and listener have
        // already been stored.
        switch(accountMode) {
        case ACCOUNT_MODE_AUTOMATIC: {
            try {
                // With the platform store, getAccount creates the account there if needed, so a
                // SecurityException from account access surfaces inside this try and triggers the
                // fallback.
                if(isApplicationSignatureValid(context) == true) {
                    this.accountManager = GoogleAccountManager.get(context);

                    if(this.getAccount() == null) {
                        this.accountManager = LocalAccountManager.get(context);
                    }
                }
                else {
                    this.accountManager = LocalAccountManager.get(context);
                }
            }
            catch(SecurityException ex) {
                // The fallback also reports the exception to the listener. getAccount assigns
                // account only at its end, so an exception thrown from it leaves nothing cached.
                this.accountManager = LocalAccountManager.get(context);
                this.listener.caughtException(ex);
            }

            break;
        }

        case ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT: {
            // This mode has no signature check or fallback, so platform exceptions reach the
            // callers of later methods.
            this.accountManager = GoogleAccountManager.get(context);

            break;
        }

        case ACCOUNT_MODE_STAND_ALONE: {
            this.accountManager = LocalAccountManager.get(context);

            break;
        }
        }
    }

    public void invalidateCachedMasterToken() { 	
    	// Reads the current token first. The platform store invalidates that token value, while
    	// the local store clears the stored token itself.
    	this.accountManager.invalidateAuthToken(ZLiveSSOConstants.PLAYER_ACCOUNT_TYPE, this.getCachedMasterToken());
    }

    public void setUserData(UserAccountDataObject userData){
        if(userData == null){
            return;
        }

        if(this.accountManager == null){
            return;
        }

        Account account = this.getAccount();

        // Five separate writes, and with the local store each commits on its own, so a failure
        // partway leaves the earlier fields updated. A null field removes that key in the local
        // store.
        this.accountManager.setUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__USERNAME, userData.username);
        this.accountManager.setUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__ACCOUNT, userData.account);
        this.accountManager.setUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE__ZID, userData.zid);
        this.accountManager.setUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE_TOKEN_EXPIRATION, userData.tokenExpires);
        this.accountManager.setUserData(account, ZLiveSSOConstants.ACCOUNT_BUNDLE_NETWORK_TOKEN, userData.networkToken);

    }

    public void updateCachedMasterToken(String arg_masterToken) {
        String masterToken = arg_masterToken;
        Account account = this.getAccount();

        // With the local store this throws RuntimeException if the account's data is missing or
        // the commit fails.
        this.accountManager.setAuthToken(account, ZLiveSSOConstants.AUTHENTICATION_TOKEN_DESCRIPTION, masterToken);
    }

    /**
     * Plain holder for the five profile values, in the order username, account, zid, token expiry,
     * network token.
     */
    public static class UserAccountDataObject {
        public UserAccountDataObject(String username, String account, String zid, String tokenExpires, String networkToken){
            this.username = username;
            this.account = account;
            this.zid = zid;
            this.tokenExpires = tokenExpires;
            this.networkToken = networkToken;
        }

        public String username;
        public String account;
        public String zid;
        public String tokenExpires;
        public String networkToken;

        @Override
        public String toString(){
            // Builds key=value lines in the same key order as setUserData, joined by newlines with
            // none after the last line.
            StringBuilder sb = new StringBuilder();

            sb.append(ZLiveSSOConstants.ACCOUNT_BUNDLE__USERNAME).append("=").append(this.username).append("\n");
            sb.append(ZLiveSSOConstants.ACCOUNT_BUNDLE__ACCOUNT).append("=").append(this.account).append("\n");
            sb.append(ZLiveSSOConstants.ACCOUNT_BUNDLE__ZID).append("=").append(this.zid).append("\n");
            sb.append(ZLiveSSOConstants.ACCOUNT_BUNDLE_TOKEN_EXPIRATION).append("=").append(this.tokenExpires).append("\n");
            sb.append(ZLiveSSOConstants.ACCOUNT_BUNDLE_NETWORK_TOKEN).append("=").append(this.networkToken);

            return sb.toString();
        }
    }
}
