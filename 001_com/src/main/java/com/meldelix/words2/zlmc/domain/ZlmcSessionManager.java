/*
 * Converts between AuthContext objects and the per-network sessions held by UserSessionManager,
 * and keeps no state of its own beyond a lazily created singleton. setAuthContext builds the
 * session subtype matching the context's SNID and stores it under that SNID; the JSON overload
 * parses the fields into a context and delegates to it. getAuthContext reads a session back,
 * taking the expiry from the subtype and the remaining fields from the base session.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to handle WFN session data used in ZLMC.
 */
public class ZlmcSessionManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ZlmcSessionManager instance = null;

    /**
     * Get ZlmcSessionManager instance.
     */
    public static ZlmcSessionManager getInstance() {
        if (instance == null) {
            synchronized (ZlmcSessionManager.class) {
                if (instance == null) {
                    instance = new ZlmcSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the user session.
     *
     * @param context - the session data.
     */
    public boolean setAuthContext(AuthContext context) {
        // A null context is refused with false; a context whose SNID is null makes the enum switch
        // throw NullPointerException before any case.
        if (context == null) {
            return false;
        }

        UserSession session;
        switch (context.getSNID()) {
            case Anonymous:
                // Only the Anonymous session takes the anon password and the anon-specific expiry;
                // the other cases use the access-token expiry.
                session = new AnonUserSession(context.getZid(), context.getAppId(), context.getUserId(),
                        context.getAnonPassword(), context.getToken(), context.getAnonTokenExpires());
                break;
            case Facebook:
                session = new FacebookUserSession(context.getZid(), context.getAppId(), context.getUserId(),
                        context.getToken(), context.getAccessTokenExpires());
                break;
            case MeldelixWFN:
                session = new MeldelixWFNSession(context.getZid(), context.getAppId(), context.getUserId(),
                        context.getToken(), context.getAccessTokenExpires());
                break;
            // This case alone also changes state outside the session store.
            case GamesWithFriends:
                session = new GamesWithFriendsSession(context.getZid(), context.getAppId(), context.getUserId(),
                        context.getToken(), context.getAccessTokenExpires());
                // As the SDK's session manager does: the Meldelix API calls carry this session's token.
                MeldelixApiBaseProvider.setAuthToken(context.getToken());
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        // Stored under the new session's snid, and addSession's result is returned unchanged.
        return UserSessionManager.getInstance().addSession(session.snid, session);
    }

    /**
     * Adds the user session.
     *
     * @param jsonStr - the session data in json.
     */
    public boolean setAuthContext(String jsonStr) {

        if (jsonStr == null) {
            return false;
        }

        AuthContext context = new AuthContext();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The snid field holds the enum ordinal; when it is missing, optInt gives 0 and the
            // first SNID constant is chosen.
            SNID snid = SNID.values()[jsonObject.optInt(AuthContext.snidKey)];
            context.setSNID(snid);
            context.setZid(jsonObject.optString(AuthContext.zidKey));
            context.setAppId(jsonObject.optString(AuthContext.appIdKey));
            context.setUserId(jsonObject.optString(AuthContext.userIdKey));
            context.setAnonPassword(jsonObject.optString(AuthContext.anonPasswordKey));
            context.setToken(jsonObject.optString(AuthContext.tokenKey));
            context.setAnonTokenExpires(jsonObject.optString(AuthContext.anonTokenExpirationKey));
            // -1 when the key is absent, passed on unchanged.
            long expirationTimeinSeconds = jsonObject.optLong(AuthContext.tokenExpirationKey, -1);
            context.setAccessTokenExpires(expirationTimeinSeconds);
        } catch (JSONException e) {
            // Malformed JSON surfaces as IllegalArgumentException, without the parse error
            // attached.
            throw new IllegalArgumentException("Passed JSON format is invalid.");
        }

        return setAuthContext(context);
    }

    /**
     * Gets the user session.
     *
     * @param snid   - the session snid.
     * @return the user session. Null if it doesn't exist.
     */
    public AuthContext getAuthContext(SNID snid) {
        // Null is rejected before the lookup; an SNID with no stored session returns null.
        if (snid == null) {
            throw new IllegalArgumentException(
                    "Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        UserSession session = UserSessionManager.getInstance().getSession(snid);
        if (session == null) {
            return null;
        }

        AuthContext context = new AuthContext();
        // The stored session's own snid, not the argument, decides which subtype cast and expiry
        // field apply.
        switch (session.snid) {
            case Anonymous:
                AnonUserSession anonSession = (AnonUserSession) session;
                context.setSNID(SNID.Anonymous);
                context.setAnonTokenExpires(anonSession.tokenExpires);
                break;
            case Facebook:
                FacebookUserSession fbSession = (FacebookUserSession) session;
                context.setSNID(SNID.Facebook);
                context.setAccessTokenExpires(fbSession.dapiTokenExpiration);
                break;
            case MeldelixWFN:
                MeldelixWFNSession wfnSession = (MeldelixWFNSession) session;
                context.setSNID(SNID.MeldelixWFN);
                context.setAccessTokenExpires(wfnSession.getDapiTokenExpiration());
                break;
            case GamesWithFriends:
                GamesWithFriendsSession gwfSession = (GamesWithFriendsSession) session;
                context.setSNID(SNID.GamesWithFriends);
                context.setAccessTokenExpires(gwfSession.getDapiTokenExpiration());
                break;
            default:
                throw new IllegalArgumentException(
                        "Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        // These four base fields are copied for every subtype, after the subtype-specific expiry.
        context.setToken(session.extraData);
        context.setUserId(session.sessionKey);
        context.setAppId(session.accessToken);
        context.setZid(session.userId);

        return context;
    }
}
