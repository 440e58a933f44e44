/*
 * Immutable arguments for opening an opponent's profile: a game id, a user id, and enter and exit
 * animation resources. The overloads fill in whatever is left out. They store -1 as the user id
 * when none is given, and the slide-in-from-right and sink-to-center animations when none are
 * passed.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.AnimRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_TheirProfileData;
import com.meldelix.wwf2.free.R;

@AutoValue
public abstract class TheirProfileData {
  @AnimRes
  private static final int SLIDE_IN_FROM_RIGHT_ANIM = R.anim.slide_in_from_right;
  @AnimRes
  private static final int SINK_TO_CENTER_ANIM = R.anim.sink_to_center;

  public abstract long gameId();
  public abstract long userId();

  public abstract @AnimRes int enterAnim();
  public abstract @AnimRes int exitAnim();

  public static TheirProfileData create(long gameId) {
    // Stores -1 as the user id because only a game id is given.
    return new AutoValue_TheirProfileData(gameId, -1, SLIDE_IN_FROM_RIGHT_ANIM, SINK_TO_CENTER_ANIM);
  }

  public static TheirProfileData create(long gameId, long userId) {
    return new AutoValue_TheirProfileData(gameId, userId, SLIDE_IN_FROM_RIGHT_ANIM, SINK_TO_CENTER_ANIM);
  }

  public static TheirProfileData create(long gameId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
    return new AutoValue_TheirProfileData(gameId, -1, enterAnim, exitAnim);
  }

  public static TheirProfileData create(long gameId, long userId, @AnimRes int enterAnim, @AnimRes int exitAnim) {
    return new AutoValue_TheirProfileData(gameId, userId, enterAnim, exitAnim);
  }
}
