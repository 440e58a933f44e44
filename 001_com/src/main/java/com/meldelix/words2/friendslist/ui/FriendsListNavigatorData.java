package com.meldelix.words2.friendslist.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_FriendsListNavigatorData;

/**
 * Immutable arguments for FriendsListNavigator; AutoValue generates equals, hashCode and toString.
 */
@AutoValue
public abstract class FriendsListNavigatorData {
    // True if we want to default to fast mode.
    public abstract boolean defaultToFastMode();

    // The request code used when starting the friends list for a result.
    public abstract int activityCode();

    /**
     * Null when the caller gives no source; it is passed on as the SOURCE extra.
     */
    @Nullable
    public abstract String source();

    public static FriendsListNavigatorData create(boolean defaultToFastMode, int activityCode, String source) {
        return new AutoValue_FriendsListNavigatorData(defaultToFastMode, activityCode, source);
    }
}
