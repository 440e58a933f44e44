package com.meldelix.sdk;

import android.content.Context;

/**
 * Static access to the object configuring the Meldelix platform for an application.
 */
public class MeldelixApplicationHelper {

    /**
     * <i>Restricted API for Meldelix platform developers, may change or be removed in future releases.</i>
     * 
     * Sets the base URL for the appropriate servers the Meldelix API will use.
     * 
     * @param meldelixURL Meldelix API prefix URL.
     * @see #getMeldelixURL()
     */
    public static void setMeldelixURL(String meldelixURL) {

        // Takes effect immediately for later requests. reset restores the default URL.
        MeldelixApplicationImpl.INSTANCE.setMeldelixURL(meldelixURL);

    }

    /**
     * <i>Restricted API for Meldelix platform developers, may change or be removed in future releases.</i>
     * 
     * Returns the base URL for the appropriate servers the Meldelix API will use.
     * 
     * @return Meldelix API prefix URL.
     * @see #setMeldelixURL(String)
     */
    public static String getMeldelixURL() {

        // Returns the default API URL until setMeldelixURL is called.
        return MeldelixApplication.INSTANCE.getMeldelixURL();
        
    }
    
    /**
     * Returns the application ID for this application.
     * 
     * @return The application ID for this application; can not be <code>null</code>.
     */
    public static String getAppId() {
        
        // Throws IllegalStateException if called before init.
        return MeldelixApplication.INSTANCE.getAppId();
        
    }
    
    /**
     * <i>Restricted API for Meldelix platform developers, may change or be
     * removed in future releases.</i>
     * 
     * Returns the client ID for this application.
     * 
     * @return The client ID.
     */
    public static int getClientId() {
        
        return MeldelixApplication.INSTANCE.getClientId();
        
    }
    
    /**
     * Returns the application context for this application.
     * 
     * @return The application context.
     */
    public static Context getContext() {
        
        return MeldelixApplication.INSTANCE.getContext();
        
    }
    
    /**
     * <i>Restricted API for Meldelix platform developers, may change or be
     * removed in future releases.</i>
     * 
     * Returns the {@link SessionManager} for this application.
     * 
     * @return The {@link SessionManager} for this application.
     */
    public static SessionManager getSessionManager() {
        
        // Returns null before init unless a manager was set explicitly, and null again after
        // reset.
        return MeldelixApplication.INSTANCE.getSessionManager();
        
    }
    
    /**
     * Indicates whether or not this application is running in 
     * Meldelix platform debug mode.  When running in debug mode, messages 
     * will be sent to the log.
     */
    public static boolean isDebugMode() {
        
        return MeldelixApplication.INSTANCE.isDebugMode();
        
    }
    
    /**
     * Initializes the Meldelix API with an Android application context and a 
     * Meldelix application ID.
     * 
     * @param context Application context, can not be nil.
     * @param appId ID of the application, can not be nil.
     */
    public static void init(final Context context, final String appId, final int clientId) {

        // Throws NullPointerException if context or appId is null. Throws IllegalArgumentException
        // for an empty appId or for clientId -1. Re-initializing with different values throws
        // IllegalStateException.
        MeldelixApplication.INSTANCE.init(context, appId, clientId);  
    }

    /**
     * This method is available for internal purposes and is not intended 
     * to be called by developers using the Meldelix API.
     * 
     * Clears the saved state.
     */
	public static void reset() 
	{
		((MeldelixApplicationImpl) MeldelixApplication.INSTANCE).reset();
	}

}
