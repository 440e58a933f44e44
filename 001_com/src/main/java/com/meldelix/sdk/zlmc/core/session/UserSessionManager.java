/*
 * A process-wide registry holding at most one session per SNID, backed by a concurrent map.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager {
    private static UserSessionManager instance;

    private final Map<SNID, UserSession> sessions;

    private UserSessionManager() {
        sessions = new ConcurrentHashMap<>();
    }

    public synchronized static UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    /**
     * put replaces any session already stored under the key, and the method returns true in every
     * case.
     */
    public final synchronized boolean addSession(SNID key, UserSession session) {
        sessions.put(key, session);
        return true;
    }

    public final synchronized void deleteSession(SNID snid) {
        sessions.remove(snid);
    }

    /**
     * Not synchronized, so reads go straight to the concurrent map without waiting on add or
     * delete. It returns null when no session is stored for that SNID.
     */
    public final UserSession getSession(SNID snid) {
        return sessions.get(snid);
    }
}
