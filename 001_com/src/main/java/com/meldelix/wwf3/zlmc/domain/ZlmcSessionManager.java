/*
 * Converts between the stored user session for an SNID and an AuthContext, in both directions.
 * getAuthContext reads the session from UserSessionManager and copies its expiry, token, ids and
 * app key into a new context. setAuthContext goes the other way: it builds the session subclass
 * that matches the context's SNID and hands it to UserSessionManager.addSession. The JSON overload
 * first fills an AuthContext from named fields and then takes that same path. The manager itself
 * is a lazily created singleton.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil.SNID;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlmcSessionManager {
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    public static volatile ZlmcSessionManager instance = null;

    public static ZlmcSessionManager getInstance() {
        if (instance == null) {
            synchronized (ZlmcSessionManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new ZlmcSessionManager();
                }
            }
        }

        return instance;
    }

    /**
     * Get authetication context
     *
     * @param snid SNID
     *
     * @return AuthContext
     */
    public AuthContext getAuthContext(SNID snid) {
        if (snid == null) {
            throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        UserSession session = UserSessionManager.getInstance().getSession(snid);
        // Stays null, and is returned as null, when UserSessionManager has no session for this
        // SNID.
        AuthContext authContext = null;
        if (session != null) {
            authContext = new AuthContext();
            // Switches on the stored session's own snid, not the requested one, and each cast
            // needs the stored subclass to match that value. The Anonymous case fills the anon
            // expiry, and the other three fill the access-token expiry.
            switch (session.snid) {
                case Anonymous:
                    AnonUserSession anonUserSession = (AnonUserSession) session;
                    authContext.setSNID(SNID.Anonymous);
                    authContext.setAnonTokenExpires(anonUserSession.expires);
                    break;
                case Facebook:
                    FacebookUserSession facebookUserSession = (FacebookUserSession) session;
                    authContext.setSNID(SNID.Facebook);
                    authContext.setAccessTokenExpires(facebookUserSession.dapiTokenExpiration);
                    break;
                case GamesWithFriends:
                    GamesWithFriendsSession gwfSession = (GamesWithFriendsSession) session;
                    authContext.setSNID(SNID.GamesWithFriends);
                    authContext.setAccessTokenExpires(gwfSession.getDapiTokenExpiration());
                    break;
                case MeldelixWFN:
                    MeldelixWFNSession wfnSession = (MeldelixWFNSession) session;
                    authContext.setSNID(SNID.MeldelixWFN);
                    authContext.setAccessTokenExpires(wfnSession.getDapiTokenExpiration());
                    break;
                default:
                    throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
            }
            authContext.setToken(session.dapiToken);
            // The session's appSecret is what the context exposes as its user id, and
            // setAuthContext passes getUserId back in the same third constructor position.
            authContext.setUserId(session.appSecret);
            authContext.setAppId(session.appKey);
            authContext.setZid(session.zid);
        }
        return authContext;
    }

    /**
     * Set auth context
     *
     * @param authContext Auth context
     *
     * @return true if succeed
     */
    public boolean setAuthContext(AuthContext authContext) {
        if (authContext == null) {
            return false;
        }

        UserSession session = null;
        // A context whose SNID is null throws NullPointerException from this switch.
        switch (authContext.getSNID()) {
            case Anonymous:
                session = new AnonUserSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(),
                                              authContext.getAnonPassword(), authContext.getToken(),
                                              authContext.getAnonTokenExpires());
                break;
            case Facebook:
                session = new FacebookUserSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(),
                                                  authContext.getToken(), authContext.getAccessTokenExpires());
                break;
            case GamesWithFriends:
                session = new GamesWithFriendsSession(authContext.getZid(), authContext.getAppId(),
                                                      authContext.getUserId(), authContext.getToken(),
                                                      authContext.getAccessTokenExpires());
                break;
            case MeldelixWFN:
                session = new MeldelixWFNSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(),
                                              authContext.getToken(), authContext.getAccessTokenExpires());
                break;
            default:
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        // Returns whatever addSession reports, with the new session keyed by its snid field.
        return UserSessionManager.getInstance().addSession(session.snid, session);
    }

    /**
     * Set auth context
     *
     * @param authJSON   JSON format auth context
     *
     * @return true if succeed
     */
    public boolean setAuthContext(String authJSON) {
        if (authJSON == null) {
            return false;
        }

        AuthContext authContext = new AuthContext();
        try {
            JSONObject jsonObj = new JSONObject(authJSON);

            // A missing snid key gives optInt's default of 0, which selects the first SNID
            // constant. A number outside the enum's range throws ArrayIndexOutOfBoundsException
            // rather than the IllegalArgumentException below.
            authContext.setSNID(SNID.values()[jsonObj.optInt("snid")]);
            authContext.setZid(jsonObj.optString("zid"));
            authContext.setAppId(jsonObj.optString("appId"));
            authContext.setUserId(jsonObj.optString("userId"));
            authContext.setAnonPassword(jsonObj.optString("anonPassword"));
            authContext.setToken(jsonObj.optString("token"));
            authContext.setAnonTokenExpires(jsonObj.optString("anonTokenExpiration"));
            // A missing tokenExpiration becomes -1, while a missing string field becomes the empty
            // string through optString.
            authContext.setAccessTokenExpires(jsonObj.optLong("tokenExpiration", -1));
        }
        catch (JSONException ex) {
            // Only malformed JSON text reaches this point, because the opt getters do not throw on
            // missing keys.
            throw new IllegalArgumentException("Passed JSON format is invalid.");
        }

        return setAuthContext(authContext);
    }
}
