/*
 * Immutable value that holds which user's profile to open, an optional game id, and the enter and
 * exit animations for the transition. The four create overloads fill in defaults for whatever the
 * caller omits.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.support.annotation.AnimRes;

import com.google.auto.value.AutoValue;

import com.meldelix.wwf2.free.R;

@AutoValue
public abstract class TheirProfileData {
    /**
     * Defaults for the overloads without animation arguments: the new screen slides in from the
     * right while the old one sinks to the center.
     */
    @AnimRes private static final int defaultEnterAnim = R.anim.slide_in_from_right;
    @AnimRes private static final int defaultExitAnim = R.anim.sink_to_center;

    /**
     * Without a game id, -1 is stored, so TheirProfileNavigator puts -1 into the GAME_ID extra.
     */
    public static TheirProfileData create(long userId) {
        return new AutoValue_TheirProfileData(userId, -1l, defaultEnterAnim, defaultExitAnim);
    }

    public static TheirProfileData create(long userId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        return new AutoValue_TheirProfileData(userId, -1l, enterAnim, exitAnim);
    }

    public static TheirProfileData create(long userId, long gameId) {
        return new AutoValue_TheirProfileData(userId, gameId, defaultEnterAnim, defaultExitAnim);
    }

    public static TheirProfileData create(long userId, long gameId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        return new AutoValue_TheirProfileData(userId, gameId, enterAnim, exitAnim);
    }

    public abstract long userId();
    public abstract long gameId();
    @AnimRes public abstract int enterAnim();
    @AnimRes public abstract int exitAnim();
}
