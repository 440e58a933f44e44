package com.meldelix.sdk.mobileads.util;

/**
 * Contains Application level constants that are shared across the entire SDK.
 */
public class ZMobileAdsConstants {
    
    /* ZMobileAds Library Information */
    public static final String MOBILE_ADS_VERSION = "2.2.5";
    /**
     * Client type string sent with requests to identify this SDK build.
     */
    public static final String MOBILE_ADS_CLIENT_TYPE = "MobileNative";
    
    /* ZMobileAds Settings */
    public static final String MAD_DATABASE_NAME = "mobileads.sqlite";
	/**
	 * Current schema version, equal to DATABASE_VERSION_114; raise both together when the schema
	 * changes.
	 */
	public static final int MAD_DATABASE_VERSION = 114;
	// DATABASE VERSIONS
	public static final int DATABASE_VERSION_110 = 110;
	public static final int DATABASE_VERSION_111 = 111;
	public static final int DATABASE_VERSION_112 = 112;
	public static final int DATABASE_VERSION_113 = 113;
	public static final int DATABASE_VERSION_114 = 114;
	// 1 - default
	public static final int DATABASE_VERSION_1 = 1;
    
    /* Tracking URL settings */
    public static final int DEFAULT_TRACKING_URL_CONNECT_TIMEOUT_SECONDS = 10;
    /**
     * Both timeouts are in seconds, so convert to milliseconds before passing them to
     * URLConnection.
     */
    public static final int DEFAULT_TRACKING_URL_READ_TIMEOUT_SECONDS = 5;
    
    /* MRAID Settings. */
    public static final String CLIENT_SUPPORTED_MRAID_VERSION = "1.0";
    
    /* Logging settings. Changing this value would turn ON/OFF all logging.*/
    public static final boolean ADLOG_ENABLED = false;
    
}
