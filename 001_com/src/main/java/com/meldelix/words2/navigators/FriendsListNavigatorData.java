/*
 * Abstract value holder for launching the friends list: a request code, a fast-mode flag and an
 * optional source, with create building the FriendsListNavigatorDataImpl implementation.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.FriendsListNavigatorDataImpl;

public abstract class FriendsListNavigatorData {
    public abstract int activityCode();

    public abstract boolean defaultToFastMode();

    @Nullable
    public abstract String source();

    public static FriendsListNavigatorData create(boolean defaultToFastMode, int activityCode, String source) {
        return new FriendsListNavigatorDataImpl(defaultToFastMode, activityCode, source);
    }
}
