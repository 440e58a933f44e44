package com.meldelix.sdk.zlmc.service;

import com.meldelix.sdk.zlmc.client.AuthContext;
import com.meldelix.sdk.zlmc.core.session.AnonUserSession;
import com.meldelix.sdk.zlmc.core.session.FacebookUserSession;
import com.meldelix.sdk.zlmc.core.session.GamesWithFriendsSession;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.session.MeldelixWFNSession;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZlmcSessionManager.java
 * This helper class passes an AuthContext to the ZLMC as a user session and
 * builds an AuthContext back from a stored user session.
 */
public class ZlmcSessionManager {

    private volatile static ZlmcSessionManager instance;

    /**
     * The field is volatile, so a thread that sees it non-null outside the lock also sees the
     * constructed object.
     */
    public static ZlmcSessionManager getInstance() { // Singleton pattern w/ double-check locking
        if (instance == null) {
            synchronized(ZlmcSessionManager.class) {
                if (instance == null) {
                    instance = new ZlmcSessionManager();
                }
            }
        }
        return ZlmcSessionManager.instance;
    }
    
    /**
     * Pass in the user session which can be used along in order to interact with the ZLMC.
     * 
     * @param authContext AuthContext object that contains values used to construct an authenticated
     *                    session with ZLMC server.
     * @return true if the session has been added; false if authContext is null or the session
     *         was not added.
     */
    public boolean setAuthContext(AuthContext authContext) {
        if (authContext == null) {
            return false;
        }
        
        UserSession userSession = null;
        
        // A null SNID throws NullPointerException at this switch, before the default branch is
        // reached.
        switch (authContext.getSNID()) {
            case Anonymous:
                // Only the anonymous session takes a password and a string expiry; the other kinds
                // take the long access-token expiry instead.
                userSession = new AnonUserSession(authContext.getZid(), authContext.getAppId(),
                        authContext.getUserId(), authContext.getAnonPassword(),
                        authContext.getToken(), authContext.getAnonTokenExpires());
                break;
            case Facebook:
                userSession = new FacebookUserSession(authContext.getZid(), authContext.getAppId(),
                        authContext.getUserId(), authContext.getToken(),
                        authContext.getAccessTokenExpires());
                break;
            case MeldelixWFN:
                userSession = new MeldelixWFNSession(authContext.getZid(), authContext.getAppId(),
                        authContext.getUserId(), authContext.getToken(),
                        authContext.getAccessTokenExpires());
                break;
            case GamesWithFriends:
                userSession = new GamesWithFriendsSession(authContext.getZid(), authContext.getAppId(),
                        authContext.getUserId(), authContext.getToken(),
                        authContext.getAccessTokenExpires());
                // Only this branch also sets the token on MeldelixApiBaseProvider, so
                // games-with-friends requests carry it.
                MeldelixApiBaseProvider.setAuthToken(authContext.getToken());
                break;
            default:
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }
        
        // The session is stored under its own snid, which is the key getAuthContext(SNID) looks it
        // up by.
        return UserSessionManager.getInstance().addSession(userSession.snid, userSession);
    }
    
    /**
     * Pass in the user session as a JSON string.
     * 
     * @param strAuthContext JSON string that contains the properties of an AuthContext object.
     * @return true if the session has been added; false if the string is null or the session
     *         was not added.
     * @throws IllegalArgumentException if the string is not valid JSON.
     */
    public boolean setAuthContext(String strAuthContext) {
        if (strAuthContext == null) {
            return false;
        }
        
        AuthContext authContext = new AuthContext();
        
        try {
            JSONObject jsonObject = new JSONObject(strAuthContext);
            // The SNID is the enum ordinal; when the key is missing, optInt gives 0 and so the
            // first constant. An index outside the enum throws ArrayIndexOutOfBoundsException,
            // which the JSONException catch does not turn into IllegalArgumentException.
            authContext.setSNID(SNID.values()[jsonObject.optInt(AuthContext.snidKey)]);
            authContext.setZid(jsonObject.optString(AuthContext.zidKey));
            authContext.setAppId(jsonObject.optString(AuthContext.appIdKey));
            authContext.setUserId(jsonObject.optString(AuthContext.userIdKey));
            // Missing string keys become "" through optString, so the built context never holds
            // null strings for these fields.
            authContext.setAnonPassword(jsonObject.optString(AuthContext.anonPasswordKey));
            authContext.setToken(jsonObject.optString(AuthContext.tokenKey));
            authContext.setAnonTokenExpires(jsonObject.optString(AuthContext.anonTokenExpirationKey));
            // A missing expiry is stored as -1.
            authContext.setAccessTokenExpires(jsonObject.optLong(AuthContext.tokenExpirationKey, -1));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Passed JSON format is invalid.");
        }
        
        // The parsed context goes through the object overload, so both entry points build sessions
        // by the same rules.
        return setAuthContext(authContext);
    }
    
    public AuthContext getAuthContext(SNID snid) {
        if (snid == null) {
            throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }
        
        UserSession userSession = UserSessionManager.getInstance().getSession(snid);
        
        // if a user session has not been retrieved, we return null.
        if (userSession == null) {
            return null;
        }
        
        AuthContext authContext = new AuthContext();
        
        // The cast follows the snid stored in the session, which holds only if each snid is paired
        // with its own session class, as setAuthContext does.
        switch (userSession.snid) {
            case Anonymous:
                AnonUserSession anonUserSession = (AnonUserSession) userSession;
                authContext.setSNID(SNID.Anonymous);
                // The anonymous password is not copied back, so a context rebuilt here lacks what
                // setAuthContext passed for that field.
                authContext.setAnonTokenExpires(anonUserSession.expires);
                break;
            case Facebook:
                FacebookUserSession facebookUserSession = (FacebookUserSession) userSession;
                authContext.setSNID(SNID.Facebook);
                authContext.setAccessTokenExpires(facebookUserSession.dapiTokenExpiration);
                break;
            case MeldelixWFN:
                MeldelixWFNSession wfnUserSession = (MeldelixWFNSession) userSession;
                authContext.setSNID(SNID.MeldelixWFN);
                authContext.setAccessTokenExpires(wfnUserSession.getDapiTokenExpiration());
                break;
            case GamesWithFriends:
                GamesWithFriendsSession wwfUserSession = (GamesWithFriendsSession) userSession;
                authContext.setSNID(SNID.GamesWithFriends);
                authContext.setAccessTokenExpires(wwfUserSession.getDapiTokenExpiration());
                break;
            default:
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }
        
        // The common fields are copied after the switch because every session kind has them.
        authContext.setToken(userSession.token);
        authContext.setUserId(userSession.userId);
        authContext.setAppId(userSession.appId);
        authContext.setZid(userSession.zid);
        
        return authContext;
    }
}
