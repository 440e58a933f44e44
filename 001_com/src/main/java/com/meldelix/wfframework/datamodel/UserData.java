/*
 * Immutable holder of one player's profile: XP, level, coins, language, inventory entries and
 * three string maps for extended data, recent opponents and enabled locales. The constructor
 * stores every reference as given and the getters return them directly, so changes to the caller's
 * collections show through. toString summarises all of these except the recent opponents.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity;

import java.util.List;
import java.util.Map;

public class UserData {
    private final long mXP;
    private final long mLevel;
    private final long mCoins;
    private final String mLanguage;
    private final List<InventoryItemDatabaseEntity> mInventoryItems;
    private final Map<String, String> mExtendedData;
    private final Map<String, String> mRecentOpponents;
    private final Map<String, String> mEnabledLocales;

    /**
     * The collections may be null; nothing here checks them, and toString prints null ones as
     * "null".
     */
    public UserData(
            long /* int64 */ xp,
            long /* int64 */ level,
            long /* int64 */ coins,
            String language,
            List<InventoryItemDatabaseEntity> inventoryItems,
            Map<String, String> extendedData,
            Map<String, String> recentOpponents,
            Map<String, String> enabledLocales) {
        mXP = xp;
        mLevel = level;
        mCoins = coins;
        mLanguage = language;
        mInventoryItems = inventoryItems;
        mExtendedData = extendedData;
        mRecentOpponents = recentOpponents;
        mEnabledLocales = enabledLocales;
    }

    public long getXP() { return mXP; }

    public long getLevel() { return mLevel; }

    public long getCoins() { return mCoins; }

    public String getLanugage() { return mLanguage; }

    public List<InventoryItemDatabaseEntity> getInventoryItems() { return mInventoryItems; }

    public Map<String, String> getExtendedData() { return mExtendedData; }

    public Map<String, String> getRecentOpponents() { return mRecentOpponents; }

    public Map<String, String> getEnabledLocales() { return mEnabledLocales; }

    /**
     * The recent-opponents map is not included in this output.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("USER DATA\n");
        builder.append("XP = ").append(mXP).append('\n');
        builder.append("LEVEL = ").append(mLevel).append('\n');
        builder.append("COIN = ").append(mCoins).append('\n');
        builder.append("LANGUAGE = ").append(mLanguage).append('\n');
        builder.append("INVENTORY = ").append(mInventoryItems).append('\n');
        builder.append("EXTENDED DATA = ").append(mExtendedData).append('\n');
        builder.append("ENABLED LOCALES = ").append(mEnabledLocales).append('\n');
        return builder.toString();
    }
}
