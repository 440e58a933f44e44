package com.meldelix.words2.zlivesso.domain;
import com.meldelix.wwf3.zlivesso.domain.GenericAccountManager;
import com.meldelix.wwf3.zlivesso.domain.LocalAccountManager;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

/**
 * Stores and retrieves the ZLiveSSO account data and master token through an account manager.
 */
public class ZLiveSSO
{
    // Log Tag String //

    private static final String LOG_TAG = "ZLiveSSO";
    /**
     * Static, so setting it on any instance changes logging for every instance and for the static
     * signature check.
     */
    private static boolean debugMode = false;

    // ZLiveSSO Listener Interface //

    public static interface ZLiveSSOListener
    {
        /**
         * Called during init and must not return null there; init rejects a null context with
         * NullPointerException.
         */
        public abstract Context getContext();

        /**
         * Receives the SecurityException that makes automatic mode fall back to the local account
         * manager.
         */
        public abstract void caughtException(Throwable exception);
    }

    /**
     * Selects which account manager init uses; a null mode makes the switch in init throw
     * NullPointerException.
     */
    public enum AccountMode
    {
        ACCOUNT_MODE_AUTOMATIC,
        ACCOUNT_MODE_STAND_ALONE,
        ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT
    }

    // ZLiveSSO Private Properties //

    private ZLiveSSOListener listener;
    private GenericAccountManager accountManager;
    private Account account;
    private AccountMode accountMode;

    // ZLiveSSO Public Class - UserAccountDataObject //

    public static class UserAccountDataObject
    {
        public String username;
        public String zid;
        public String tokenExpires;
        public String networkToken;
        public String account;

        /**
         * Parameter order is username, account, zid, then the token fields, unlike the field order
         * above.
         */
        public UserAccountDataObject(String username, String account, String zid, String tokenExpires, String networkToken)
        {
            this.username = username;
            this.account = account;
            this.zid = zid;
            this.tokenExpires = tokenExpires;
            this.networkToken = networkToken;
        }

        public String toString()
        {
            String dataStr;

            // Prints every field, the network token included, as key=value lines using the same
            // keys the account store uses.
            dataStr = "com.meldelix.wfn.username" + "=" + this.username + "\n" +
                    "com.meldelix.wfn.account" + "=" + this.account + "\n" +
                    "com.meldelix.wfn.zid" + "=" + this.zid + "\n" +
                    "com.meldelix.wfn.token.expires" + "=" + this.tokenExpires + "\n" +
                    "com.meldelix.wfn.token.networktoken" + "=" + this.networkToken;

            return dataStr;
        }
    }

    // Public Methods //

    /**
     * Initializes this instance of ZLiveSSO with the provided account mode and listener.
     * @param listener ZLiveSSO listener, also providing the context
     * @param accountMode Account mode to initialize with, one of AccountMode constants.
     */
    public void init(ZLiveSSOListener listener, AccountMode accountMode)
    {
        // Listener cannot be null.
        if (listener == null)
        {
            // Checked before anything is assigned, so a failed init leaves earlier state
            // untouched.
            throw new NullPointerException("Please provide a proper listener to initialize with");
        }
        // Application context cannot be null.
        if (listener.getContext() == null)
        {
            throw new NullPointerException("Please provide a proper context to initialize with");
        }

        // Mode and listener are stored before the manager is chosen, so caughtException can use
        // this.listener below.
        this.accountMode = accountMode;
        this.listener = listener;
        Context context = listener.getContext();

        // Account mode.
        switch (accountMode)
        {
            // Standalone accounts only.
            case ACCOUNT_MODE_STAND_ALONE:
            {
                this.accountManager = LocalAccountManager.get(context);
                break;
            }

            // Force Google Accounts.
            case ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT:
            {
                this.accountManager = GoogleAccountManager.get(context);
                break;
            }

            // Automatic.
            case ACCOUNT_MODE_AUTOMATIC:
            // Any mode other than the two explicit ones is treated as automatic.
            default:
            {
                // Account access can raise SecurityException, which is caught below instead of
                // failing init.
                try
                {
                    // Do valid signing key check
                    if (this.isApplicationSignatureValid(context))
                    {
                        // Google account manager.
                        this.accountManager = GoogleAccountManager.get(context);

                        // Check for the existence of the user's account for use as a fallback.
                        Account account = this.getOrCreateAccount();
                        // Also caches the account in this.account, so a later switch to the local
                        // manager keeps that cached Account object.
                        if (account == null)
                        {
                            this.accountManager = LocalAccountManager.get(context);
                        }
                    }
                    else
                    {
                        // Standalone account.
                        this.accountManager = LocalAccountManager.get(context);
                    }
                }
                catch (SecurityException ex)
                {
                    // Fall back to the standalone account manager and report the exception.
                    this.accountManager = LocalAccountManager.get(context);
                    // Reported only after the fallback manager is set, so the instance is usable
                    // even if the listener throws.
                    this.listener.caughtException(ex);
                }

                break;
            }
        }
    }

    /**
     * Returns the user data object instance based on the managed account.
    **/
    public UserAccountDataObject getUserData()
    {
        // Can't do anything if the account manager is null.
        if (this.accountManager == null)
        {
            // Only happens before init or after a failed init; callers must handle a null result.
            return null;
        }

        // May create and register the account on first use, so reading data can write to the
        // account store.
        Account account = this.getOrCreateAccount();
        UserAccountDataObject accountData = new UserAccountDataObject(
                this.accountManager.getUserData(account, "com.meldelix.wfn.username"),
                this.accountManager.getUserData(account, "com.meldelix.wfn.account"),
                this.accountManager.getUserData(account, "com.meldelix.wfn.zid"),
                this.accountManager.getUserData(account, "com.meldelix.wfn.token.expires"),
                this.accountManager.getUserData(account, "com.meldelix.wfn.token.networktoken"));

        // Fields are null for keys never set, so callers should treat every field as possibly
        // null.
        return accountData;
    }

    /**
     * Sets the user data based on the user object contained.
     * @param accountData contains the user data to be set.
     */
    public void setUserData(UserAccountDataObject accountData)
    {
        // Can't do anything if the account manager is null.
        if (accountData == null || this.accountManager == null)
        {
            // A null data object is ignored rather than clearing the stored values.
            return;
        }

        // Get the account to be set.
        Account account = this.getOrCreateAccount();
        // Keys here must match those read in getUserData and printed in toString.
        this.accountManager.setUserData(account, "com.meldelix.wfn.username", accountData.username);
        this.accountManager.setUserData(account, "com.meldelix.wfn.account", accountData.account);
        this.accountManager.setUserData(account, "com.meldelix.wfn.zid", accountData.zid);
        this.accountManager.setUserData(account, "com.meldelix.wfn.token.expires", accountData.tokenExpires);
        this.accountManager.setUserData(account, "com.meldelix.wfn.token.networktoken", accountData.networkToken);
    }

    /**
     * Updates the cached master token with the specified token.
     * @param token - token to update
     */
    public void updateCachedMasterToken(String token)
    {
        // Get the account to be set.
        Account account = this.getOrCreateAccount();

        // Update the  master token.
        this.accountManager.setAuthToken(account, "com.meldelix.wfntoken", token);
    }

    /**
     * Invalidates the cached master token.
    **/
    public void invalidateCachedMasterToken()
    {
        // Needs init first; unlike getUserData, this and the token methods do not check for a null
        // manager.
        this.accountManager.invalidateAuthToken("com.meldelix.wfn", this.getCachedMasterToken());
    }

    /**
     * Returns the cached master token.
    **/
    public String getCachedMasterToken()
    {
        // Never null after init, since the account is created when missing.
        Account account = this.getOrCreateAccount();

        if (account == null)
        {
            return null;
        }

        // Peeks only, so it returns the cached value or null without starting any token request.
        String token = this.accountManager.peekAuthToken(account, "com.meldelix.wfntoken");

        return token;
    }

    // Private Methods //

    /**
     * This method formalizes account retrieval or creation. The account is
     * created at most once; the instance is stored and reused afterwards.
     *
     * @return The account instance indicated by the current account mode.
     */
    private Account getOrCreateAccount()
    {
        // The account is cached per instance; later calls skip the store lookup even if the
        // account is removed.
        if (this.account == null)
        {
                // Let's search for the account.
                Account account = null;
                // Only the account whose name matches exactly is used; other accounts of this type
                // are skipped.
                Account[] accounts = this.accountManager.getAccountsByType("com.meldelix.wfn");
                for (int i = 0; i < accounts.length; i++)
                {
                    account = accounts[i];

                    // Search for the account, if the account is found, stop the search here.
                    if (account.name.equals("com.meldelix.wfnaccount"))
                    {
                        break;
                    }
                    else
                    {
                        // Reset so that, if the loop ends without a match, account is null and a
                        // new account is created.
                        account = null;
                    }
                }

                // Also true when no accounts of this type exist, because the loop never runs.
                if (account == null)
                {
                    // Creates a new account instance if account is null, since the account wasn't found.
                    account = new Account("com.meldelix.wfnaccount", "com.meldelix.wfn");

                    // Add account explicitly to the store.
                    this.accountManager.addAccountExplicitly(account, "com.meldelix.wfnaccountpwd", null);
                }

                // Save account for future retrieval.
                this.account = account;
            }

        // Returns the account instance in hand to the callers.
        return this.account;
    }

    /**
     * Returns the account mode used with this object
     * @return Account mode
     */
    public AccountMode getAccountMode()
    {
        return this.accountMode;
    }

    /**
     * Enables or disables debug logging.
     * @param enabled
     */
    public static void setDebugMode(boolean enabled)
    {
        // Only affects whether the signature lookup failure is logged.
        debugMode = enabled;
    }

    /**
     * This method validates the signature of the application to be certain that it is indeed one of our own
     * games.
     * @return Returns true if the signature is valid.
     */
    public static boolean isApplicationSignatureValid(Context context)
    {
        // Static, so it can run before init; it is called there before any manager exists.
        boolean valid = false;
        try
        {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getApplicationInfo().packageName, PackageManager.GET_SIGNATURES).signatures;
            // Any one matching signature is enough; the order of signatures does not matter.
            for (Signature signature : signatures)
            {
                // Compares the full hex form of the certificate, so any change to the signing key
                // makes this false.
                if (signature.toCharsString()
                        .equals("308203663082024ea00302010202044ccae983300d06092a864886f70d01010505003075310b3009060355040613025458310e300c0603550408130554657861733111300f060355040713084d634b696e6e657931133011060355040a130a4e6577546f7920496e6331143012060355040b130b456e67696e656572696e67311830160603550403130f4a61736f6e20546f6d6c696e736f6e301e170d3130313032393135333432375a170d3338303331363135333432375a3075310b3009060355040613025458310e300c0603550408130554657861733111300f060355040713084d634b696e6e657931133011060355040a130a4e6577546f7920496e6331143012060355040b130b456e67696e656572696e67311830160603550403130f4a61736f6e20546f6d6c696e736f6e30820122300d06092a864886f70d01010105000382010f003082010a0282010100a18984133b8bf30a229909b8d8041e7d04c0509c8035c58c5c09c8070ad4e85c2ab4320e8d695c3774d610992903ca0ac6b7e342478d0044d1c8d7748aeeeb73dd8d2aebd24a346da02e50a0f3458ebab3dcf35dadf456f9847da9d62817972ae6e554acf883d039c6028150192e8881e1469234515191a320e73fd52415298997b5382570817841fd7a359a65b1f1fcb7d641527d9cd8c1c6a3625f6d8b0abb213f62bed688f8fa40b67f357ceb228a82f79821a41b07b14428e9b610173bc61f2f877072a767bc953ba2fdcaac75d1de679dd5c3fe37f388fe439a8b37b8aa1dd306e21a5e157bbeb3ed5b525e06c144338a89df022d46476a2ad449f4da350203010001300d06092a864886f70d0101050500038201010037a84fb57897978498dad2eeebf47e2b259446cf94fdc048a66943cb540e7bbb5df92b8ca2f98bce31213449d4df5c1f542e268713373ed51d576f78b7fe99d35a59a0fcc36b293c5dee798f1689d6f7f5728b3316eea77f4986d8e6358481103e02eaf0bbed3dce46d0281d9d1969cfb521f587da4234fd8fbbd175a768c6e15390ecebafe4a123650e28e1fda869a3cbd507744c7641a3d5e8d3c6f75ae4c1db6464a6d5bc7119087884a31403e5d693efae20640230b927328eefc2386809fede8d42ae6753db36964774eb0074431b3fd4b0e9a1a4b47f1cebc45f937e179acf8e460aa29e3b88da3407a307862d0cccee0f81c14b5fccb86e40f8c56079"))
                {
                    return true;
                }
            }
            return valid;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The failure is logged only in debug mode, and the result is false either way.
            if (debugMode)
            {
                Log.e(LOG_TAG, "Invalid signature, falling back to standalone mode. Exception: " + e);
            }
        }
        return valid;
    }
}
