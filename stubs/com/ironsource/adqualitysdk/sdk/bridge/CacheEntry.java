package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal entry of its EntryStore (not in the first commit): one key
 * being loaded, with its kind, its state, the session it was loaded with, and the value loaded for it.
 */
public final class CacheEntry {
    /** How far the load of an entry has come. */
    public enum EntryState { LOADING, LOADED, FAILED }

    /** The kind of an entry (the SDK's kinds are not in the first commit). */
    public enum EntryType { }

    private final String key;
    private EntryType type;
    private EntryState state = EntryState.LOADING;
    private BridgeMessage message;

    public CacheEntry(String key) {
        this.key = key;
    }

    public final synchronized void setType(EntryType type) {
        this.type = type;
    }

    public final synchronized void setState(EntryState state) {
        this.state = state;
    }

    public final synchronized void setMessage(BridgeMessage message) {
        this.message = message;
        this.state = EntryState.LOADED;
    }

    public final synchronized boolean isLoading() {
        return state == EntryState.LOADING;
    }

    /** The session id the entry was loaded with, or null while it has none. */
    public final synchronized String getValue() {
        return message != null ? message.getSessionId() : null;
    }
}
