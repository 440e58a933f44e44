/*
 * Record of one product held by a user in a game, keeping product id, type and platform. After
 * construction, only the game id can change.
 */
package com.meldelix.wfframework.datamodel;

public class GameInventoryItem extends ModelObject {

    private final String mProductId;
    /**
     * The only mutable field; setGameId can reassign it after construction.
     */
    private long mGameId;
    private final long mUserId;
    private final String mType;
    private final String mPlatform;
    
    public GameInventoryItem(String productId, long gameId, long userId, String type, String platform) {
        mProductId = productId;
        mGameId = gameId;
        mUserId = userId;
        mType = type;
        mPlatform = platform;
    }
    
    /**
     * Passes id to ModelObject; the other constructor leaves whatever default ModelObject gives.
     */
    public GameInventoryItem(int id, String productId, long gameId, long userId, String type, String platform) {
        super(id);
        mProductId = productId;
        mGameId = gameId;
        mUserId = userId;
        mType = type;
        mPlatform = platform;
    }

    /**
     * Reports 0 for every item, whatever its ids.
     */
    @Override
    public long getServerId() {
        return 0;
    }
    
    public String getProductId() {
        return mProductId;
    }
    
    public long getGameId() {
        return mGameId;
    }

    public void setGameId(long gameId) {
        mGameId = gameId;
    }
    
    public long getUserId() {
        return mUserId;
    }
    
    public String getType() {
        return mType;
    }
    
    public String getPlatform() {
        return mPlatform;
    }
    
    /**
     * Gives e.g. "<com.meldelix.wfframework.datamodel.GameInventoryItem: p1 (boost-android)>" for
     * product p1, type boost, platform android; game and user ids are left out.
     */
    @Override
    public String toString() {
        return new StringBuilder("<")
            .append(getClass().getName())
            .append(": ")
            .append(getProductId())
            .append(" (")
            .append(getType())
            .append("-")
            .append(getPlatform())
            .append(")>")
            .toString();
    }
}
