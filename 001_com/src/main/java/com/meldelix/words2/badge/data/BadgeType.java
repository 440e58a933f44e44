/*
 * Lists badge categories, each with a numeric value, a server key and a display string resource,
 * and resolves incoming values or keys back to a constant. A static block builds three read-only
 * lookups once, after all constants exist: one by value, one by lowercased server key, and the
 * list of every type except INVALID. Both lookup methods fall back to INVALID instead of returning
 * null.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum BadgeType {
    INVALID(0, "", R.string.badge_case_type_invalid),
    WEEKLY_CHALLENGE(1, "WeeklyChallenge", R.string.badge_case_type_weekly_challenge),
    SOLO_SERIES(2, "SoloSeriesChallenge", R.string.badge_case_type_solo_challenge),
    EVENT(3, "EventChallenge", R.string.badge_case_type_events),
    /**
     * EVENT and DOOBER_EVENT share one display string, so both show the same label even though
     * they are distinct types.
     */
    DOOBER_EVENT(4, "DooberEventChallenge", R.string.badge_case_type_events),
    DAILY_LOGIN_BONUS(5, "DailyLoginBonus", R.string.badge_case_type_daily_login_bonus);

    private static final Map<Integer, BadgeType> valueMap;
    private static final Map<String, BadgeType> serverKeyMap;
    private static final List<BadgeType> validBadgeTypes;
    private String mServerKey;
    private int mValue;
    private int mDisplayNameRes;

    static {
        Map<Integer, BadgeType> map = new HashMap<>();
        for (BadgeType badgeType : BadgeType.values()) {
            // Values must stay unique, because a duplicate would replace the earlier constant in
            // this map and make it unreachable through fromValue.
            map.put(badgeType.getValue(), badgeType);
        }
        valueMap = Collections.unmodifiableMap(map);
        serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
        validBadgeTypes = Collections.unmodifiableList(buildValidBadgeTypes());
    }

    BadgeType(int value, @NonNull String serverKey, @StringRes int displayNameRes) {
        mServerKey = serverKey;
        mValue = value;
        mDisplayNameRes = displayNameRes;
    }

    public final int getValue() {
        return mValue;
    }

    public final @StringRes int getDisplayNameRes() {
        return mDisplayNameRes;
    }

    public static BadgeType fromServerKey(String serverKey) {
        // Both sides are lowercased, so "weeklychallenge" and "WEEKLYCHALLENGE" both give
        // WEEKLY_CHALLENGE; a null key throws.
        BadgeType badgeType = serverKeyMap.get(serverKey.toLowerCase());
        return badgeType == null ? INVALID : badgeType;
    }

    public static BadgeType fromValue(int value) {
        BadgeType badgeType = valueMap.get(value);
        return badgeType == null ? INVALID : badgeType;
    }

    public static List<BadgeType> getValidBadgeTypes() {
        return validBadgeTypes;
    }

    private static HashMap<String, BadgeType> buildServerKeyMap() {
        HashMap<String, BadgeType> map = new HashMap<>();
        for (BadgeType t : BadgeType.values()) {
            // normalize to lowercase
            map.put(t.mServerKey.toLowerCase(), t);
        }
        return map;
    }

    private static List<BadgeType> buildValidBadgeTypes() {
        // Keeps declaration order, so the list runs from WEEKLY_CHALLENGE through
        // DAILY_LOGIN_BONUS.
        List<BadgeType> l = new ArrayList<>();
        for (BadgeType t : BadgeType.values()) {
            if (t != BadgeType.INVALID) {
                l.add(t);
            }
        }
        return l;
    }
}
