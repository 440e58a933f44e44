package com.meldelix.sdk;

import android.content.Context;

/**
 * The top-level API for the Meldelix Platform initialization.  
 */
public interface MeldelixApplication {
    
    /**
     * Sentinel value; init rejects it, so after a successful init getClientId never returns it.
     */
    public static final int CLIENT_ID_UNDEFINED = -1;
    
    /**
     * Bound to the enum singleton, so every user of the interface shares one application state.
     */
    final MeldelixApplication INSTANCE = MeldelixApplicationImpl.INSTANCE;

    /**
     * Returns the base URL for the server used by the Meldelix API.
     * 
     * @return The base URL for the server used by the Meldelix API.
     */
    String getMeldelixURL();
    
    /**
     * Returns the application ID for this application.
     * 
     * @return The application ID for this application; can not be <code>null</code>.
     */
    String getAppId();
    
    /**
     * Returns the client ID for this application.
     * 
     * @return The client ID; or {@link #CLIENT_ID_UNDEFINED} if the ID has 
     * not been set.
     */
    int getClientId();
    
    /**
     * Returns the application context for this application.
     * 
     * @return The application context.
     */
    Context getContext();
    
    /**
     * Returns the {@link SessionManager} for this application.
     * 
     * @return The {@link SessionManager} for this application.
     */
    /**
     * <i>Restricted API for Meldelix platform developers, may change or be
     * removed in future releases.</i>
     */
    SessionManager getSessionManager();
    
    /**
     * Indicates whether or not this application is running in 
     * Meldelix platform debug mode.  When running in debug mode, messages 
     * will be sent to the log.
     */
    boolean isDebugMode();
    
    /**
     * Initializes the Meldelix API with an Android application context and a 
     * Meldelix application ID.
     * 
     * @param context Application context, can not be nil.
     * @param appId ID of the application, can not be nil.
     */
    public void init(Context context, String appId, int clientId);

}
