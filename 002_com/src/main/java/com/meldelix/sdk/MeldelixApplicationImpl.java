/*
 * Holds the process-wide Meldelix configuration as a single enum constant. init validates its
 * arguments and takes the application context. It then creates a default session manager if none
 * is set, opens private shared preferences, loads or generates a device ID and writes it back,
 * loads or flushes the anonymous user ID, and registers the event receiver. getAppId and
 * getSharedPreferences throw IllegalStateException until init has run, and getDeviceId throws
 * while no device ID is set. reset restores the starting field values and unregisters the
 * receiver, so init can then run again with different IDs.
 */
package com.meldelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * A singleton instance of an object configuring the Meldelix platform 
 * for an application.
 * 
 *
 */
enum MeldelixApplicationImpl implements MeldelixApplication {
	
    INSTANCE;
    
	private static final String DEFAULT_API_URL = "https://api.meldelix.com";

	private static final int UNDEFINED_CLIENT_ID = -1;
	
	/**
	 * Log lines are tagged with the interface name, not the enum name.
	 */
	private static final String LOG_TAG = MeldelixApplication.class.getSimpleName();
	
	/**
	 * Keys inside the preferences file named by MELDELIX_API_DATA.
	 */
	private static final String MELDELIX_ANONYMOUS_USER = "meldelix_anonymous_user";
	private static final String MELDELIX_DEVICE_ID = "meldelix_device_id";
	private static final String MELDELIX_API_DATA = "meldelix_api_data";

	private String mAppId;
	
	private int mClientId = UNDEFINED_CLIENT_ID;
	
	private Context mContext;
	private String mDeviceId;
	
	private SessionManager mSessionManager;
	private SharedPreferences mPrefs;

	private String mAnonymousUserId;
	// set when the anonymous user ID could not be stored yet because preferences were not loaded
	private boolean mIsAnonymousUserIdDirty = false;
	
	/**
	 * Starts on, so MeldelixLogger writes to the Android log until setDebugMode(false) is called.
	 */
	private boolean mDebugMode = true;

	private String mMeldelixURL = DEFAULT_API_URL;
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public String getMeldelixURL() {
		return mMeldelixURL;
	}

	/**
	 * @see MeldelixApplication
	 */
	@Override
	public String getAppId() {
		
		if (mAppId == null) {
			throw new IllegalStateException("Unable to retreive Meldelix application ID, the Meldelix API must be initialized first");
		}
		
		return mAppId;
		
	}
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public int getClientId() {
	
	    return mClientId;
	    
	}
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public Context getContext() {
		
		return mContext;
		
	}
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public SessionManager getSessionManager() {
	    
	    return mSessionManager;
	    
	}
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public boolean isDebugMode() {
	
	    return mDebugMode;
	    
	}
	
	/**
	 * @see MeldelixApplication
	 */
	@Override
	public synchronized void init(final Context context, final String appId, final int clientId) {
		
		if (context == null) {
			throw new NullPointerException("context == null");
		}
		
		if (appId == null) {
			throw new NullPointerException("appId == null");
		}
		
		if (appId.length() == 0) {
			throw new IllegalArgumentException("appId is length 0");
		}
		
		if (clientId == UNDEFINED_CLIENT_ID) {
		    throw new IllegalArgumentException("clientId == -1");
		}
		
		// A repeated init is accepted only with the same appId and clientId, and then reuses the
		// existing session manager, preferences and device ID; for example init(ctx, "a", 5)
		// followed by init(ctx, "a", 6) throws.
		if (mAppId != null && (clientId != mClientId || !appId.equals(mAppId))) {
			throw new IllegalStateException("MeldelixApplication is already initialized with appId: " + mAppId + " clientId: " + mClientId);
		}
		
		// initialize all the objects
		mContext = context.getApplicationContext();
		mAppId = appId;
		mClientId = clientId;
		
		// Keeps a manager installed through setSessionManager before init.
		if (mSessionManager == null) {
		    mSessionManager = new DefaultSessionManager();
		}

        if (mPrefs == null) {
            mPrefs = context.getSharedPreferences(MELDELIX_API_DATA, Context.MODE_PRIVATE);
        }
		
        // A device ID injected through setDeviceId before init takes priority over the stored one.
        if (mDeviceId == null && mPrefs.contains(MELDELIX_DEVICE_ID)) {
            try {
                mDeviceId = mPrefs.getString(MELDELIX_DEVICE_ID, null);
            }
            catch (ClassCastException e) {
                // stored value is not a String; a new device ID will be generated
                MeldelixLogger.log(Log.WARN, LOG_TAG, "Exception retrieving Meldelix device ID " +
                        "as String, new device ID will be generated: " + e.toString());
            }
        }
        
		if (mDeviceId == null) {
		    // Yields 32 lowercase hex characters: a random UUID with its four hyphens removed.
		    mDeviceId = UUID.randomUUID().toString().replace("-", "").toLowerCase();
		}
		
		// Written on every init, so a generated or injected ID is found in preferences on the next
		// launch.
		storeDeviceId();
		
		// If setAnonymousUserId ran before preferences existed, the in-memory value overwrites the
		// stored one; otherwise the stored value, or null, is loaded.
		if (mIsAnonymousUserIdDirty) {
		    storeAnonymousUserId();
		}
		else {
		    try {
		        mAnonymousUserId = mPrefs.getString(MELDELIX_ANONYMOUS_USER, null);
		    }
		    catch (ClassCastException e) {
		        // stored value is not a String
		        MeldelixLogger.log(Log.WARN, LOG_TAG, "Exception retrieving state of device registration for anonymous user: " + e.toString());
		    }
		}

		// Receives the caller's context as passed, not the application context stored above.
		Events.INSTANCE.registerReceiver(context);
		
	}
	
	/**
	 * Clears all state set by {@link #init(Context, String, int)}.
	 */
	synchronized void reset() 
	{
		Context ctx = mContext;
		if (ctx != null)
		{
			Events.INSTANCE.unregisterReceiver(ctx);
		}
		
		// Only in-memory state is cleared; the values already committed to preferences remain, and
		// mDebugMode is left as it is.
		mPrefs = null;
		mContext = null;
		mAppId = null;
		mClientId = UNDEFINED_CLIENT_ID;
		mDeviceId = null;
		mAnonymousUserId = null;
		mIsAnonymousUserIdDirty = false;
		mMeldelixURL = DEFAULT_API_URL;
		mSessionManager = null;

	}	
	
	String getAnonymousUserId() {
	
	    return mAnonymousUserId;
	    
	}
	
	String getDeviceId() {
	    
        if (mDeviceId == null) {
            throw new IllegalStateException("Unable to retreive Meldelix device ID, the Meldelix API must be initialized first");
        }
        
        return mDeviceId;
        
    }

	SharedPreferences getSharedPreferences() {

		if (mPrefs == null) {
			throw new IllegalStateException("Unable to retreive Meldelix preferences, the Meldelix API must be initialized first");
		}

		return mPrefs;
		
	}

    synchronized void setAnonymousUserId(String anonymousUserId) {
        
        mAnonymousUserId = anonymousUserId;
        storeAnonymousUserId();

    }
	
    synchronized void setDeviceId(String deviceId) {
        
        if (deviceId == null) {
            throw new NullPointerException("deviceId == null");
        }
        
        // Setting the same ID again is a no-op; only a different ID after one is set fails.
        if (mDeviceId != null && !mDeviceId.equals(deviceId)) {
            throw new IllegalStateException("deviceId has already been set to " + mDeviceId);
        }
        
        mDeviceId = deviceId;
        
    }

	synchronized void setSessionManager(SessionManager sessionManager) {
	    
	    if (sessionManager == null) {
	        throw new NullPointerException("sessionManager == null");
	    }
	    
	    // Passing the already installed instance again is allowed; a different instance is
	    // rejected.
	    if (mSessionManager != null && mSessionManager != sessionManager) {
	        throw new IllegalStateException("sessionManager has already been initialized");
	    }
	    
	    mSessionManager = sessionManager;
	    
	}
	
	synchronized void setMeldelixURL(String meldelixURL) {
		mMeldelixURL = meldelixURL;
	}
	
    synchronized void setDebugMode(boolean debugMode) {

        mDebugMode = debugMode;
        
    }

	
	/**
	 * A null ID removes the key, and commit writes synchronously. Without preferences, the value
	 * is only flagged dirty, and init stores it once the preferences are open.
	 */
	private void storeAnonymousUserId() {

	    if (mPrefs != null) {

            SharedPreferences.Editor editor = mPrefs.edit();

            if (mAnonymousUserId == null) {
                editor.remove(MELDELIX_ANONYMOUS_USER);
            }
            else {
                editor.putString(MELDELIX_ANONYMOUS_USER, mAnonymousUserId);
            }
            
            editor.commit();
            mIsAnonymousUserIdDirty = false;
        }
	    else {
	        mIsAnonymousUserIdDirty = true;
	    }
    }
	
	/**
	 * Requires mPrefs to be non-null; init calls this only after opening the preferences.
	 */
	private void storeDeviceId() {
	    
	    SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(MELDELIX_DEVICE_ID, mDeviceId);
        editor.commit();
	    
	}
	
}
