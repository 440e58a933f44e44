/*
 * Maps a mystery box identifier to the artwork, display names and animation names used to show
 * that box. Each constant bundles two resource-name strings, two string resource ids, four
 * drawable ids and five animation or icon names, and exposes them through plain getters.
 * fromIdentifier resolves an identifier to a constant. It first looks for an economy package of
 * that id in the cache and uses its thumbnail image id, otherwise it uses the identifier itself.
 * It then returns the first constant, in declaration order, whose key occurs inside that text, or
 * FALLBACK if none does.
 */
package com.meldelix.wwf3.mysterybox.domain;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

/**
 * Declaration order matters because fromIdentifier stops at the first constant whose key is a
 * substring of the image id. For example, "mystery_box_bronze_03" also contains
 * "mystery_box_bronze", and it resolves to BRONZE_03 only because the numbered entries come before
 * BRONZE.
 */
public enum MysteryBoxType {
    /**
     * Every resource id is 0 and every string is empty. fromIdentifier returns this for a null or
     * empty identifier or "wwf3_level_up". Its empty key is contained in any string, so the lookup
     * loop has to skip it.
     */
    NONE("", "", 0, 0, 0, 0, 0, 0,
            "",
            "",
            "",
            "",
            ""),
    /**
     * Uses the same key and artwork as BRONZE_01 but its own name string for both the name and the
     * short name. It is returned only when no other key matches, so the loop skips it to let
     * BRONZE_01 win for bronze 01 ids.
     */
    FALLBACK("mystery_box_bronze_01", "mystery_box_bronze_01",
            R.string.mystery_box_fallback,
            R.string.mystery_box_fallback,
            R.drawable.mystery_box_bronze_01_small,
            R.drawable.mystery_box_bronze_01_medium,
            R.drawable.mystery_box_bronze_01_large,
            R.drawable.mystery_box_bronze_01_dlb,
            "anim_sc_tier_idle_bronze_01",
            "anim_sc_tier_open_bronze_01",
            "anim_sc_tier_completed_bronze_01",
            "icon_unclaimed_daily_bronze_01",
            "icon_claimed_daily_bronze_01"),
    /**
     * The numbered boxes pass -1 rather than a string resource as the short name id, so
     * getShortNameResId returns -1 for them.
     */
    BRONZE_01("mystery_box_bronze_01", "mystery_box_bronze_01",
            R.string.mystery_box_bronze_01,
            -1,
            R.drawable.mystery_box_bronze_01_small,
            R.drawable.mystery_box_bronze_01_medium,
            R.drawable.mystery_box_bronze_01_large,
            R.drawable.mystery_box_bronze_01_dlb,
            "anim_sc_tier_idle_bronze_01",
            "anim_sc_tier_open_bronze_01",
            "anim_sc_tier_completed_bronze_01",
            "icon_unclaimed_daily_bronze_01",
            "icon_claimed_daily_bronze_01"),
    BRONZE_02("mystery_box_bronze_02", "mystery_box_bronze_02",
            R.string.mystery_box_bronze_02,
            -1,
            R.drawable.mystery_box_bronze_02_small,
            R.drawable.mystery_box_bronze_02_medium,
            R.drawable.mystery_box_bronze_02_large,
            R.drawable.mystery_box_bronze_02_dlb,
            "anim_sc_tier_idle_bronze_02",
            "anim_sc_tier_open_bronze_02",
            "anim_sc_tier_completed_bronze_02",
            "icon_unclaimed_daily_bronze_02",
            "icon_claimed_daily_bronze_02"),
    BRONZE_03("mystery_box_bronze_03", "mystery_box_bronze_03",
            R.string.mystery_box_bronze_03,
            -1,
            R.drawable.mystery_box_bronze_03_small,
            R.drawable.mystery_box_bronze_03_medium,
            R.drawable.mystery_box_bronze_03_large,
            R.drawable.mystery_box_bronze_03_dlb,
            "anim_sc_tier_idle_bronze_03",
            "anim_sc_tier_open_bronze_03",
            "anim_sc_tier_completed_bronze_03",
            "icon_unclaimed_daily_bronze_03",
            "icon_claimed_daily_bronze_03"),
    /**
     * From here the numbered boxes have empty unclaimed and claimed icon names, and BRONZE_07 also
     * has empty idle, open and completed animation names. Callers reading these getters receive ""
     * for those entries.
     */
    BRONZE_04("mystery_box_bronze_04", "mystery_box_bronze_04",
            R.string.mystery_box_bronze_04,
            -1,
            R.drawable.mystery_box_bronze_04_small,
            R.drawable.mystery_box_bronze_04_medium,
            R.drawable.mystery_box_bronze_04_large,
            R.drawable.mystery_box_bronze_04_dlb,
            "anim_sc_tier_idle_bronze_04",
            "anim_sc_tier_open_bronze_04",
            "anim_sc_tier_completed_bronze_04",
            "",
            ""),
    SILVER_05("mystery_box_silver_05", "mystery_box_silver_05",
            R.string.mystery_box_silver_05,
            -1,
            R.drawable.mystery_box_silver_05_small,
            R.drawable.mystery_box_silver_05_medium,
            R.drawable.mystery_box_silver_05_large,
            R.drawable.mystery_box_silver_05_dlb,
            "anim_sc_tier_idle_silver_05",
            "anim_sc_tier_open_silver_05",
            "anim_sc_tier_completed_silver_05",
            "",
            ""),
    GOLD_06("mystery_box_gold_06", "mystery_box_gold_06",
            R.string.mystery_box_gold_06,
            -1,
            R.drawable.mystery_box_gold_06_small,
            R.drawable.mystery_box_gold_06_medium,
            R.drawable.mystery_box_gold_06_large,
            R.drawable.mystery_box_gold_06_dlb,
            "anim_sc_tier_idle_gold_06",
            "anim_sc_tier_open_gold_06",
            "anim_sc_tier_completed_gold_06",
            "",
            ""),
    BRONZE_07("mystery_box_bronze_07", "mystery_box_bronze_07",
            R.string.mystery_box_bronze_07,
            -1,
            R.drawable.mystery_box_bronze_07_small,
            R.drawable.mystery_box_bronze_07_medium,
            R.drawable.mystery_box_bronze_07_large,
            R.drawable.mystery_box_bronze_07_dlb,
            "",
            "",
            "",
            "",
            ""),
    /**
     * This key is a prefix of every numbered bronze key, so moving this entry above them would
     * make fromIdentifier return BRONZE for those ids. SILVER and GOLD relate to SILVER_05 and
     * GOLD_06 in the same way.
     */
    BRONZE("mystery_box_bronze", "mystery_box_bronze",
            R.string.mystery_box_bronze,
            R.string.mystery_box_bronze_short,
            R.drawable.mystery_box_bronze_small,
            R.drawable.mystery_box_bronze_medium,
            R.drawable.mystery_box_bronze_large,
            R.drawable.mystery_box_bronze_dlb,
            "anim_sc_tier_idle_bronze",
            "anim_sc_tier_open_bronze",
            "anim_sc_tier_completed_bronze",
            "icon_unclaimed_daily_bronze",
            "icon_claimed_daily_bronze"),
    SILVER("mystery_box_silver", "mystery_box_silver",
            R.string.mystery_box_silver,
            R.string.mystery_box_silver_short,
            R.drawable.mystery_box_silver_small,
            R.drawable.mystery_box_silver_medium,
            R.drawable.mystery_box_silver_large,
            R.drawable.mystery_box_silver_dlb,
            "anim_sc_tier_idle_silver",
            "anim_sc_tier_open_silver",
            "anim_sc_tier_completed_silver",
            "",
            ""),
    GOLD("mystery_box_gold", "mystery_box_gold",
            R.string.mystery_box_gold,
            R.string.mystery_box_gold_short,
            R.drawable.mystery_box_gold_small,
            R.drawable.mystery_box_gold_medium,
            R.drawable.mystery_box_gold_large,
            R.drawable.mystery_box_gold_dlb,
            "anim_sc_tier_idle_gold",
            "anim_sc_tier_open_gold",
            "anim_sc_tier_completed_gold",
            "",
            "");

    /**
     * Used as a substring to search for in fromIdentifier, not as an exact id. In every entry here
     * it holds the same text as the Lottie prefix.
     */
    private String mKey;

    private String mLottieFilePrefix;

    @StringRes
    private int mNameResId;

    @StringRes
    private int mShortNameResId;

    @DrawableRes
    private int mSmallImageResId;

    @DrawableRes
    private int mMediumImageResId;

    @DrawableRes
    private int mLargeImageResId;

    @DrawableRes
    private int mDlbImageResId;

    private String mIdleAnim;

    private String mOpenAnim;

    private String mCompletedAnim;

    /**
     * Empty for several entries, so callers get "" instead of an icon name.
     */
    private String mUnclaimedAnim;

    private String mClaimedAnim;

    MysteryBoxType(String key,
                   String lottieFilePrefix,
                   @StringRes int nameResId,
                   @StringRes int shortNameResId,
                   @DrawableRes int smallImageResId,
                   @DrawableRes int mediumImageResId,
                   @DrawableRes int largeImageResId,
                   @DrawableRes int dlbImageResId,
                   String idleAnim,
                   String openAnim,
                   String completedAnim,
                   String unclaimedAnim,
                   String claimedAnim) {
        mKey = key;
        mLottieFilePrefix = lottieFilePrefix;
        mNameResId = nameResId;
        mShortNameResId = shortNameResId;
        mSmallImageResId = smallImageResId;
        mMediumImageResId = mediumImageResId;
        mLargeImageResId = largeImageResId;
        mDlbImageResId = dlbImageResId;
        mIdleAnim = idleAnim;
        mOpenAnim = openAnim;
        mCompletedAnim = completedAnim;
        mUnclaimedAnim = unclaimedAnim;
        mClaimedAnim = claimedAnim;
    }

    public final String getKey() {
        return mKey;
    }

    public final String getLottieFilePrefix() {
        return mLottieFilePrefix;
    }

    @StringRes
    public final int getNameResId() {
        return mNameResId;
    }

    @StringRes
    public final int getShortNameResId() {
        return mShortNameResId;
    }

    @DrawableRes
    public final int getSmallImageResId() {
        return mSmallImageResId;
    }

    public final int getMediumImageResId() {
        return mMediumImageResId;
    }

    @DrawableRes
    public final int getLargeImageResId() {
        return mLargeImageResId;
    }

    @DrawableRes
    public final int getDlbImageResId() {
        return mDlbImageResId;
    }

    public final String getIdleAnim() {
        return mIdleAnim;
    }

    public final String getOpenAnim() {
        return mOpenAnim;
    }

    public final String getCompletedAnim() {
        return mCompletedAnim;
    }

    public final String getUnclaimedAnim() {
        return mUnclaimedAnim;
    }

    public final String getClaimedAnim() {
        return mClaimedAnim;
    }

    /**
     * Never returns null, because every branch assigns a constant. It reads the mystery box
     * manager from the global component provider, so that provider must be ready before any
     * non-empty identifier is resolved.
     */
    @NonNull
    public static MysteryBoxType fromIdentifier(String identifier) {
        MysteryBoxType mysteryBoxType = null;

        // TextUtils.isEmpty treats null as empty, so null, "" and "wwf3_level_up" all give NONE
        // without touching the manager.
        if (!TextUtils.isEmpty(identifier) && !identifier.equals("wwf3_level_up")) {
            MysteryBoxManager mysteryBoxManager = W3ComponentProvider.get().provideMysteryBoxManager();
            // Only the cached package is consulted. On a cache miss the result is null and the raw
            // identifier is matched instead.
            com.meldelix.words2.economy.domain.Package mysteryBoxPackage = mysteryBoxManager.economyManager.getPackageFromCache(identifier);
            String imageId = mysteryBoxPackage != null ? mysteryBoxPackage.thumbnailImageId() : identifier;

            MysteryBoxType[] mysteryBoxTypes = MysteryBoxType.values();

            for (MysteryBoxType currentMysteryBoxType : mysteryBoxTypes) {
                // Checks each key in declaration order. For example, the image id
                // "mystery_box_gold_06_promo" misses every bronze and silver key, then matches
                // GOLD_06 before GOLD is reached.
                if (currentMysteryBoxType != MysteryBoxType.FALLBACK && currentMysteryBoxType != MysteryBoxType.NONE && imageId.contains(currentMysteryBoxType.getKey())) {
                    mysteryBoxType = currentMysteryBoxType;
                    break;
                }
            }

            // Nothing matched, so FALLBACK is returned and the warning records the original
            // identifier rather than the thumbnail id.
            if (mysteryBoxType == null) {
                Log.w("MysteryBoxType", "Unable to find matching MysteryBoxType for identifier: " + identifier + ". Falling back.");
                mysteryBoxType = MysteryBoxType.FALLBACK;
            }

        } else {
            mysteryBoxType = MysteryBoxType.NONE;
        }

        return mysteryBoxType;
    }
}
