/*
 * Represents one leaderboard row: a server key, the player's GWF and Facebook ids, an opponent's
 * GWF id and display name, and a map of extra string data. It extends ModelObject and reports the
 * server key through getServerId.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Map;

public class LeaderboardEntry extends ModelObject {

    private long mServerKey;
    private long mGWFUserId;
    private long mFacebookId;
    private long mOpponentGWFId;
    private String mOpponentDisplayName;
    private Map<String, String> mCustomData;

    public LeaderboardEntry() {
        super();
    }

    /**
     * Passes the local id to ModelObject(int). The other fields are stored as given, and the
     * customData map is kept by reference.
     */
    public LeaderboardEntry(int id, long serverKey, long gwfUserId, long facebookId,
                            long opponentGWFId, String opponentDisplayName,
                            Map<String, String> customData) {
        super(id);

        mServerKey = serverKey;
        mGWFUserId = gwfUserId;
        mFacebookId = facebookId;
        mOpponentGWFId = opponentGWFId;
        mOpponentDisplayName = opponentDisplayName;
        mCustomData = customData;
    }

    /**
     * Without an id, this constructor implicitly calls ModelObject's no-argument constructor, the
     * same one the default constructor calls explicitly.
     */
    public LeaderboardEntry(long serverKey, long gwfUserId, long facebookId,
                            long opponentGWFId, String opponentDisplayName,
                            Map<String, String> customData) {
        mServerKey = serverKey;
        mGWFUserId = gwfUserId;
        mFacebookId = facebookId;
        mOpponentGWFId = opponentGWFId;
        mOpponentDisplayName = opponentDisplayName;
        mCustomData = customData;
    }

    /**
     * Overrides ModelObject so the server id is the server key given at construction. The
     * no-argument constructor leaves it at 0.
     */
    @Override
    public long getServerId() {
        return mServerKey;
    }

    public long getGWFId() {
        return mGWFUserId;
    }

    public long getFacebookId() {
        return mFacebookId;
    }

    public long getOpponentGWFId() {
        return mOpponentGWFId;
    }

    public String getOpponentDisplayName() {
        return mOpponentDisplayName;
    }
    public Map<String, String> getCustomData() {
        return mCustomData;
    }
}
