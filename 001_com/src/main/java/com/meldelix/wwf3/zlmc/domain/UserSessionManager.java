/*
 * Keeps at most one session per SNID in a concurrent map, reached through one lazily created
 * shared instance. Adding a session under an SNID that already has one replaces the earlier
 * session.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager {

  public final Map<SocialUtil.SNID, UserSession> sessionsBySnid = new ConcurrentHashMap<>();

  public static UserSessionManager instance;

  public static synchronized UserSessionManager getInstance() {
    if (instance == null) {
      instance = new UserSessionManager();
    }

    return instance;
  }

  public synchronized boolean addSession(final SocialUtil.SNID snid,
                                         final UserSession session) {
    this.sessionsBySnid.put(snid, session);
    // Returns true in every case, including when an existing session for the same SNID was
    // overwritten.
    return true;
  }

  public synchronized void deleteSession(final SocialUtil.SNID snid) {
    this.sessionsBySnid.remove(snid);
  }

  public UserSession getSession(final SocialUtil.SNID snid) { return sessionsBySnid.get(snid); }
}
