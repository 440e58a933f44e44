/*
 * Keeps at most one Session per snid in a SparseArray, with every access locked on this instance.
 * Adding a session replaces any earlier one with the same snid, then sends SESSION_CHANGED through
 * Events; removing a session or calling reset sends nothing.
 */
package com.meldelix.sdk;

import android.util.SparseArray;

/**
 * SessionManager implementation using SnId's to map to a Session object
 */

class DefaultSessionManager implements SessionManager {
    private final SparseArray<Session> mSessions = new SparseArray<Session>();

    @Override
    public void addSession(Session session) {
        if (session == null) {
            throw new NullPointerException("session == null");
        }

        synchronized (this) {
            mSessions.put(session.getSnid(), session);
        }

        // Sent after the lock is released, so listeners run without holding this manager's lock.
        Events.INSTANCE.sendNotification(Events.EventType.SESSION_CHANGED, session);
    }

    @Override
    public Session getSession(int snid) {
        synchronized (this) {
            return mSessions.get(snid);
        }
    }

    @Override
    public boolean hasSession(int snid) {
        synchronized (this) {
            // getSession takes the same monitor again; Java locks are reentrant, so this does not
            // deadlock.
            return (getSession(snid) != null);
        }
    }

    @Override
    public void removeSession(int snid) {
        synchronized (this) {
            mSessions.delete(snid);
        }
    }

    @Override
    public void reset() {
        synchronized (this) {
            mSessions.clear();
        }
    }
}
