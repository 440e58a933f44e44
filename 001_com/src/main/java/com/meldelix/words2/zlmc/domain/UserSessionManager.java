/*
 * Process-wide registry holding at most one UserSession per social network id, reached through a
 * lazily built singleton.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager
{
    private static UserSessionManager instance = null;

    private final Map<SocialUtil.SNID, UserSession> sessions;

    private UserSessionManager()
    {
        sessions = new ConcurrentHashMap<>();
    }

    /**
     * Synchronized on the class, so concurrent first calls share a single instance.
     */
    public static synchronized UserSessionManager getInstance()
    {
        if (instance == null)
            instance = new UserSessionManager();

        return instance;
    }

    /**
     * Replaces any earlier session for the same snid and always returns true; the concurrent map
     * throws NullPointerException for a null key or session.
     */
    public synchronized final boolean addSession(SocialUtil.SNID snid, UserSession session) {
        sessions.put(snid, session);
        return true;
    }

    public synchronized final void deleteSession(SocialUtil.SNID snid)
    {
        sessions.remove(snid);
    }

    /**
     * Unlocked read through the concurrent map; returns null when no session is stored for snid.
     */
    public final UserSession getSession(SocialUtil.SNID snid)
    {
        return sessions.get(snid);
    }
}
