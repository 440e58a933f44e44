package com.meldelix.zlive;

import android.accounts.Account;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.meldelix.zlive.manager.GenericAccountManager;
import com.meldelix.zlive.manager.GoogleAccountManager;
import com.meldelix.zlive.manager.LocalAccountManager;

/**
 * Initialize ZLiveSSO using the applications preferred Account mode.
 * <p>An example of how to use this is
 * <pre>
 * new ZLiveSSO().init(this, ZLiveSSO.AccountMode.ACCOUNT_MODE_STAND_ALONE);
 * </pre>
 * where this  supports ZLiveSSOListener.
 * <p> <b>ZLiveSSOListener</b> supplies the context and receives exceptions caught during initialization.
 */
public class ZLiveSSO {

    private static final String TAG = ZLiveSSO.class.getSimpleName();

    /** Used to determine the current mode of the account. */
    public static enum AccountMode {
    	/** Uses the Google account manager if the application signature is valid, else the local one. */
        ACCOUNT_MODE_AUTOMATIC,
        /** Forces the local account manager. */
        ACCOUNT_MODE_STAND_ALONE,
        /** Always uses the Google account manager. */
        ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT
    }

    /**
     * ZLiveSSOListener is used to pass a context during initialization and is required.
     */
    public interface ZLiveSSOListener {
        /**
         * Provides a context used by the application.
         * <p> Used for retrieving the different account managers.
         */
        public abstract Context getContext();

        /** Receives exceptions caught during initialization. */
        public void caughtException(Throwable e);
    }
    
    /** Holds UserAccountData retrieved from the accounts manager. */
    public static class UserAccountDataObject {
    	public String username;
    	public String account;
    	public String zid;
    	public String tokenExpires;
    	public String networkToken;
    	
    	public UserAccountDataObject (String username, String account, String zid, String tokenExpires, String networkToken) {
    		this.username = username;
    		this.account = account;
    		this.zid = zid;
    		this.tokenExpires = tokenExpires;
    		this.networkToken = networkToken;
    	}

    	/**
    	 * Lists the fields one per line as key=value pairs, with no newline after the last; the
    	 * network token appears in full.
    	 */
    	public String toString() {
    		StringBuilder sb = new StringBuilder();
    		
    		sb.append(ZLiveSSOConstants.KEY_USERNAME).append('=').append(username).append('\n');
    		sb.append(ZLiveSSOConstants.KEY_ACCOUNT).append('=').append(account).append('\n');
    		sb.append(ZLiveSSOConstants.KEY_ZID).append('=').append(zid).append('\n');
    		sb.append(ZLiveSSOConstants.KEY_NETWORK_TOKEN_EXPIRES).append('=').append(tokenExpires).append('\n');
    		sb.append(ZLiveSSOConstants.KEY_NETWORK_TOKEN).append('=').append(networkToken);
    		
    		return sb.toString();    		
    	}
    	
    }
    
    private GenericAccountManager accountManager;

    private Account cachedAccount;

    private ZLiveSSOListener listener;
    
    private AccountMode accountMode;
    
    private static boolean debugMode = false;

    /** Prepares the account type and services used on initialization. */
    public void init( ZLiveSSOListener listener, AccountMode preferredMode) {
    	
    	// Both the listener and its context are checked before any field is assigned, so a failed
    	// init leaves earlier state untouched.
    	if( listener == null) {
    		throw new NullPointerException("Please provide a proper listener to initialize with");
    	}
    	
    	if (listener.getContext() == null) {
    		throw new NullPointerException("Please provide a proper context to initialize with");
    	}    	
    	
        //initialize all local variables to context and listeners
    	this.accountMode = preferredMode;
        this.listener = listener;
        Context context = this.listener.getContext();
        		        
        //Initialize the account manager
        switch( preferredMode ) {
        	case ACCOUNT_MODE_STAND_ALONE:
        		accountManager = LocalAccountManager.get(context);
        		break;
        	case ACCOUNT_MODE_FORCE_GOOGLE_ACCOUNT:
        		accountManager = GoogleAccountManager.get(context);
        		break;
        	case ACCOUNT_MODE_AUTOMATIC:
        	default:
        		try
        		{
        			// A SecurityException from the signature check or from the Google account
        			// lookup below lands in the catch, which falls back to the local manager.
        			if (isApplicationSignatureValid(context)) {
    		            // valid signature, use the google account manager
    		            accountManager = GoogleAccountManager.get(context);
    		            // getAccount caches its result, so the account resolved here through the
    		            // Google manager stays cached even after switching to the local manager.
    		            if (getAccount() == null){
    		                //the account could not be obtained, fall back to the local account manager
    		                accountManager = LocalAccountManager.get(context);
    		            }	        	
    		        } else {
    		            //invalid signature, use standalone!
    		            accountManager = LocalAccountManager.get(context);
    		        }
    			} catch (SecurityException e) {
    				// The local manager is set before the listener is told, so init still leaves a
    				// usable manager if the listener callback throws.
    				accountManager = LocalAccountManager.get(context);
    				this.listener.caughtException(e);
    			}
        }
    }
    
    /**
     * Returns null only when init has not run; otherwise every field may still be null if the
     * account holds no value for that key.
     */
    public UserAccountDataObject getUserData() {
    	
    	UserAccountDataObject account = null;
    	
    	if (accountManager != null) {
    		Account a = getAccount();
    		account = new UserAccountDataObject(
    		accountManager.getUserData(a, ZLiveSSOConstants.KEY_USERNAME),
    		accountManager.getUserData(a, ZLiveSSOConstants.KEY_ACCOUNT),
    		accountManager.getUserData(a, ZLiveSSOConstants.KEY_ZID),
    		accountManager.getUserData(a, ZLiveSSOConstants.KEY_NETWORK_TOKEN_EXPIRES),
    		accountManager.getUserData(a, ZLiveSSOConstants.KEY_NETWORK_TOKEN));	    		    		    		
    	}
    	
    	return account;    	
    }

    /** Store User data into the generated account. */
    public void setUserData(UserAccountDataObject account) {

    	// A null account or an uninitialized manager makes this a silent no-op rather than an
    	// error.
    	if (account != null && accountManager != null) {
    		Account a = getAccount();
            accountManager.setUserData(a, ZLiveSSOConstants.KEY_USERNAME, account.username);
            accountManager.setUserData(a, ZLiveSSOConstants.KEY_ACCOUNT, account.account);
            accountManager.setUserData(a, ZLiveSSOConstants.KEY_ZID, account.zid);
            accountManager.setUserData(a, ZLiveSSOConstants.KEY_NETWORK_TOKEN_EXPIRES, account.tokenExpires);
            accountManager.setUserData(a, ZLiveSSOConstants.KEY_NETWORK_TOKEN, account.networkToken);
    	}        		        		        
        
    }

    /** Updates the authentication token of the generated account. */
    public void updateCachedMasterToken(String token) {
    	// Calling this before init throws NullPointerException, because accountManager is still
    	// null.
    	Account a = getAccount();
        accountManager.setAuthToken(a,
        		ZAuthConstants.ACCOUNT_TYPE_TOKEN, token);
    }

    /** Removes the cached authentication token. */
    public void invalidateCachedMasterToken() {
        // The token is peeked first and then invalidated under ZCOM_ACCOUNT_TYPE, while it is
        // stored under ZAuthConstants.ACCOUNT_TYPE_TOKEN.
        accountManager.invalidateAuthToken(
        		ZLiveSSOConstants.ZCOM_ACCOUNT_TYPE, getCachedMasterToken());
    }
    
    /** Retrieves the cached authentication token. */
    public String getCachedMasterToken() { 
    	Account account = getAccount();
    	return account == null ? null : accountManager.peekAuthToken(account, ZAuthConstants.ACCOUNT_TYPE_TOKEN);
    }

    /** Retrieves the account currently used by the application. */
    private Account getAccount() {
        // The account is looked up once per instance; later calls reuse it even if the manager
        // changes or the account is removed.
        if (cachedAccount == null) {
            //Filter out the account we care about when looking at all the account types
            Account[] accountsWithZcomType =
                    accountManager.getAccountsByType(ZLiveSSOConstants.ZCOM_ACCOUNT_TYPE);
            Account acct = null;
            for (int acctCount = 0; acctCount < accountsWithZcomType.length; acctCount++)
            {
                //only the account with our own account name is used
                Account storedAccount = accountsWithZcomType[acctCount];
                // Only an exact match on ZCOM_ACCOUNT_NAME counts; other accounts of the same type
                // are ignored.
                if (storedAccount.name.equals(ZLiveSSOConstants.ZCOM_ACCOUNT_NAME))
                {
                    acct = storedAccount;
                    break;
                }
            }

            if (acct == null)
            {
                //no such account yet, create it
                acct =
                        new Account(ZLiveSSOConstants.ZCOM_ACCOUNT_NAME, ZLiveSSOConstants.ZCOM_ACCOUNT_TYPE);
                // The result of addAccountExplicitly is ignored, so the new Account is cached even
                // when adding it fails.
                accountManager.addAccountExplicitly(acct, ZLiveSSOConstants.ZCOM_ACCOUNT_PASSWORD, null);
            }
            
            cachedAccount = acct;            
        }
    
        return cachedAccount;
    }
    
    /** Retrieves the current mode used by the application. */
    public AccountMode getAccountMode() {
    	return this.accountMode;
    }
    
    /** Sets the debug mode used to setup the module. */
    public static void setDebugMode(boolean isDebugMode) {
    	// debugMode is static, so the setting applies to every instance and to the static
    	// signature check.
    	if (debugMode != isDebugMode) {
    		debugMode = isDebugMode;
    	}
    }
    
    /**
     * Tests if the application signature is known to the class.
     * @param context A context of the application
     * @return True, if the application has a valid signature.
     */
    public static boolean isApplicationSignatureValid( Context context )
    {
    	boolean validSignature = false;
    	
    	try
    	{
    		PackageManager pm = context.getPackageManager();
    		ApplicationInfo ai = context.getApplicationInfo();
			PackageInfo pi = pm.getPackageInfo( ai.packageName, PackageManager.GET_SIGNATURES );
			Signature[] signatures = pi.signatures;
			
		    // Any one matching signature is enough; a package signed with several certificates
		    // passes if one of them matches.
		    for( int sigCount = 0; sigCount < signatures.length; sigCount++) {
				// toCharsString yields the hex encoding of the certificate, which is the form
				// KEY_APP_SIGNATURE is written in.
				String sig = signatures[sigCount].toCharsString(); 
		    
				if( sig.equals(ZLiveSSOConstants.KEY_APP_SIGNATURE) ) { 
					validSignature = true;
					break;
				}
		    }			    		
    	}
		catch (PackageManager.NameNotFoundException e)
		{
			// A missing package returns false, so AUTOMATIC mode falls back to the local manager;
			// the error is logged only in debug mode.
			if( debugMode )
			{
				Log.e( ZLiveSSO.TAG, "Invalid signature, falling back to standalone mode. Exception: " + e );
			}
		}
		
		return validSignature;
    	
    }
    
}
