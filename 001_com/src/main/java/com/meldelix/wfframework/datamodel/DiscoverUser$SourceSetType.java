package com.meldelix.wfframework.datamodel;

/**
 * Each stream has a server key used for parsing, a tracking key used in analytics, and an index.
 */
public enum DiscoverUser$SourceSetType {
    //Indicates which friend streams we are pulling from.
    PLAYING_NOW("playing_now", "playing_now", 0),
    MUTUAL_FRIEND("secondary","secondary", 1),
    ACTIVE_FRIEND("active_friends", "alpha", 2),
    NEW_FRIEND("new_friends", "new", 3),
    REACT_FRIEND("react_friends", "react", 4);

    private String serverKey;
    private String trackingKey;
    private int index;

    DiscoverUser$SourceSetType(String serverKey,
        String trackingKey,
        int index) {
        this.serverKey = serverKey;
        this.trackingKey = trackingKey;
        this.index  = index;
    }

    public final String getServerKey() {
        return serverKey;
    }

    public final String getTrackingKey() {
        return trackingKey;
    }

}
