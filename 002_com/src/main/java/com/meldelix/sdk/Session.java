package com.meldelix.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

/**
 * A user session.
 * 
 *
 */
public class Session implements Serializable {
    private static final String LOG_TAG = "UserSession";
    
    // serialization configuration
    private static final long serialVersionUID = -3820942243416295540L;
    /**
     * Stream format version written first by writeObject; readObject accepts only this value and
     * rejects any other with an IOException.
     */
    private static final int SERIALIZE_VERSION_1 = 1;
    
	/**
	 * Social network ID for Facebook servers.
	 */
	public static final int SOCIAL_NETWORK_ID_FACEBOOK = 1;
	
    /**
     * Social network ID for Meldelix servers.
     */
    protected static final int SOCIAL_NETWORK_ID_MELDELIX = 18;

	/**
	 * Social network ID for Anonymous servers.
	 */
	public static final int SOCIAL_NETWORK_ID_ANONYMOUS = 24;
	
	/**
     * Social network ID for With Friends Network.
     */
    public static final int SOCIAL_NETWORK_ID_WFN = 104;
	
	// the external ID for this session
	private final String mZid;
	// internal user ID
	private final String mUserId;
	
	// the key for the user session, the auth token
	private String mAuthToken;
	
	// the social network for this session, can not change
	private final int mSnid;
	
	// the timestamp for when this auth token expires
	private long mExpires;
	
	/**
	 * Transient, so never serialized; readObject resets it to false after deserialization.
	 */
	private transient boolean mIsVerified = false;

    /**
     * Transient, so never serialized; readObject resets it to true after deserialization.
     */
    private transient boolean mIsValid = true;
	
	// the cached API token for this session
    private ApiToken mApiToken;
	
	/**
	 * Creates a {@link Session} instance.
	 * 
	 * @param snid The social network ID.
	 * @param zid The external ID for the session.
	 * @param userId A constant, internal ID for the user.
	 * @param authToken The authentication token.
	 * @param expires The timestamp when this auth token expires.
	 */
	public Session(int snid, String zid, String userId, String authToken, long expires) {
		
		mSnid = snid;
		mZid = zid;
		mUserId = userId;
		mAuthToken = authToken;
		mExpires = expires;
        // The API token is derived from every other field, so it must be rebuilt whenever the auth
        // token or expiry changes.
        mApiToken = generateApiToken(snid, zid, userId, authToken, expires);
		
	}
	
	public void setIsVerified(boolean isVerified) {
		mIsVerified = isVerified;
	}
	
	public boolean isVerified() {
		return mIsVerified;
	}
	
    public void setIsValid(boolean isValid) {
        mIsValid = isValid;
    }
    
    public boolean isValid() {
        return mIsValid;
    }
	
	/**
	 * Returns the social network ID associated with the this session.
	 * 
	 * @return The social network ID associated with the this session.
	 */
	public int getSnid() {
		
		return mSnid;
		
	}
	
	/**
	 * Returns the external ID associated with the provides social network ID.
	 * 
	 * @return The external ID associated with the provides social network ID.
	 */
	public String getZid() {
		
		return mZid;
		
	}
	
	/**
	 * Returns the user ID associated with this session.
	 * 
	 * @return The user ID associated with this session.
	 */
	public String getUserId() {
		
		return mUserId;
		
	}
	
	/**
	 * Returns this session's auth token.
	 * 
	 * @return The auth token for this session.
	 */
	public String getAuthToken() {
		
		return mAuthToken;

	}
	
	public long getExpires() {
	    return mExpires;
	}
	
	/**
	 * Determines whether or not this session belongs to an anonymous user.
	 * 
	 * @return <code>true</code> if this session belongs to an anonymous user;
	 * <code>false</code> if this is an authenticated user.
	 */
	public boolean isAnonymous() {
		
		return mSnid == SOCIAL_NETWORK_ID_ANONYMOUS;
		
	}
	
	/**
     * Determines whether or not this session is used when using With Friends Authorization.
     * 
     * @return <code>true</code> if using With Friends Authorization;
     * <code>false</code> otherwise.
     */
    public boolean isWithFriendsNetwork() {
        return mSnid == SOCIAL_NETWORK_ID_WFN;
    }
	
	/**
	 * Returns a the API session token associated this session.
	 * 
	 * @return An {@link ApiToken} containing the information necessary for this device
	 * to authorize Meldelix REST API calls.
	 */
	/**
	 * <i>Restricted API for Meldelix platform developers, may change or be
	 * removed in future releases.</i>
	 */
	public ApiToken getApiToken() {
		
		return mApiToken;
		
	}
	
	/**
	 * Compares zid, user ID, auth token, snid and expiry; the API token and the verified and valid
	 * flags are ignored. hashCode uses the same fields.
	 */
	@Override
	public boolean equals(Object obj) {
		
	    boolean result = true;
	    
		if (obj != this) {
			
			if (obj == null) {
			    result = false;
			}
			else if (!(obj instanceof Session)) {
			    result = false;
			}
			else {
				
	            Session test = (Session) obj;
	            
	            // Each string field is compared null-safely: two nulls are equal, and a null never
	            // equals a non-null value.
	            if ((mZid == null ? test.mZid != null : !mZid.equals(test.mZid)) ||
	                (mUserId == null ? test.mUserId != null : !mUserId.equals(test.mUserId)) ||
	                (mAuthToken == null ? test.mAuthToken != null : !mAuthToken.equals(test.mAuthToken)) ||
	                (mSnid != test.mSnid || mExpires != test.mExpires)) {
	                
	                result = false;
	                
	            }
	            
			}
		
		}
		
		return result;
		
	}
	
	@Override
	public int hashCode() {
		int result = mSnid;
		result = 31 * result + (mZid == null ? 0 : mZid.hashCode());
		result = 31 * result + (mUserId == null ? 0 : mUserId.hashCode());
		result = 31 * result + (mAuthToken == null ? 0 : mAuthToken.hashCode());
		return 31 * result + (int) (mExpires ^ (mExpires >>> 32));
	}
	
	
	/**
	 * Rejects a null token with a NullPointerException before anything changes, so the session is
	 * never left with a null auth token here. The API token is regenerated from the new values.
	 */
	protected void updateAuthToken(String token, long expires) {
	    
	    if (token == null) {
	        throw new NullPointerException("token == null");
	    }
        
	    mAuthToken = token;
	    mExpires = expires;
	    mApiToken = generateApiToken(mSnid, mZid, mUserId, mAuthToken, mExpires);
        
	}
	
	/**
	 * Anonymous and With Friends Network sessions wrap the raw auth token. Every other network
	 * gets a JSON session map instead. For snid 1 and user "42", userId is "1:42".
	 * MeldelixApplication must already be initialized, or getAppId throws IllegalStateException; that
	 * is not caught here.
	 */
	protected static ApiToken generateApiToken(
            int snid, String id, String userId, String authToken, long expires) {

	    ApiToken apiToken;
	    
	    switch (snid) {
	        
	        case SOCIAL_NETWORK_ID_ANONYMOUS:
	        case SOCIAL_NETWORK_ID_WFN:
	            apiToken = new ApiToken(authToken);
	            break;
	            
	        default:
	            
	            JSONObject sessionMap = new JSONObject();
	            
	            try {
	                
	                JSONObject sessionDataMap = new JSONObject();

	                sessionDataMap.put("user_id", userId);
	                sessionDataMap.put("access_token", authToken);
	                
	                sessionMap.put("appId", MeldelixApplication.INSTANCE.getAppId());
	                sessionMap.put("snId", snid);
	                sessionMap.put("userId", new StringBuilder().append(snid).append(":").append(userId).toString());
	                sessionMap.put("session", sessionDataMap);
	                
	                apiToken = new ApiToken(sessionMap);
	                
	            }
	            catch (JSONException e) {
	                
	                // post log entry
	                MeldelixLogger.log(
	                        Log.WARN,
	                        LOG_TAG,
	                        "Could not assemble a Meldelix API session token, " +
	                        "an empty session token has been returned");
	                
	                // On a JSON failure the token is still built from the map as filled so far, so
	                // callers always get a non-null ApiToken.
	                apiToken = new ApiToken(sessionMap);
	                
	            }
	            
	            break;
	        
	    }

	    return apiToken;
	    
	}
	
    /**
     * Field order here is the stream format and must match readObject exactly: version, zid, user
     * ID, auth token, expiry, snid, API token.
     */
    @SuppressWarnings("unused")
    private void writeObject(ObjectOutputStream os) throws IOException {

		try {
	    	
	    	os.writeInt(SERIALIZE_VERSION_1);
	    	
	    	os.writeObject(mZid);
	    	os.writeObject(mUserId);
	    	os.writeObject(mAuthToken);
	    	os.writeLong(mExpires);
	    	os.writeInt(mSnid);
	    	os.writeObject(mApiToken);
	    	
    	}
    	catch(RuntimeException e) {
    		
    		// Runtime failures during writing are reported as IOException, which is what the
    		// serialization API expects.
    		throw new IOException("Unable to write ApiToken " + e.toString());
    	}

    	
    }
    
    // workaround getting final instance fields work with serialization.
    @SuppressWarnings("unused")
    private void readObject(ObjectInputStream is) throws IOException {
    	
    	// Final fields cannot be assigned outside a constructor, so mZid, mUserId and mSnid are
    	// set by reflection. A change to their names must also be made in these strings.
    	try {

	    	int version = is.readInt();
	    	
	    	switch (version) {
	    		case SERIALIZE_VERSION_1:
	    			
	    	    	try {
	    	    		String zid = (String) is.readObject();
		    			ReflectionUtils.setObjectField(this, "mZid", zid);			
		    			String userId = (String) is.readObject();
		    			ReflectionUtils.setObjectField(this, "mUserId", userId);
		    			
		    			mAuthToken = (String) is.readObject();
		    			mExpires = is.readLong();
		    			
		    			int snid = is.readInt();
		    			ReflectionUtils.setIntField(this, "mSnid", snid);
		    			
		    			mApiToken = (ApiToken)is.readObject();
		    			
		    			mIsValid = true;
		    			mIsVerified = false;
		        	}
	            	catch (IllegalAccessException e) {
	        			throw new IOException("Unable to read ApiToken " + e);
	            	}
	            	catch (NoSuchFieldException e) {
	        			throw new IOException("Unable to read ApiToken " + e);
	            	} catch (ClassNotFoundException e) {
	            		throw new IOException("Unable to read ApiToken " + e);
	    			}
	    			
	    	    	break;
	    	    
	    		default:
	    			throw new IOException("Unexpected object version " + version);
	    	    	
	    	}
	    	
    	}
    	catch(RuntimeException e) {
    		
    		// Runtime failures, such as a ClassCastException from an unexpected stream value, are
    		// reported as IOException.
    		throw new IOException("Unable to read ApiToken " + e.toString());
    	}

    	
    }		
	
	
}
