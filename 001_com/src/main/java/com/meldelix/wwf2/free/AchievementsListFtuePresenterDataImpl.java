package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtuePresenterData;

/**
 * Immutable value class for {@link AchievementsListFtuePresenterData}, written as AutoValue generates it.
 */
public final class AchievementsListFtuePresenterDataImpl extends AchievementsListFtuePresenterData {

  /**
   * Never null; the constructor throws NullPointerException if it is.
   */
  private final BaseDialogPresenter.DialogResultCallback<Void> callback;

  public AchievementsListFtuePresenterDataImpl(
      BaseDialogPresenter.DialogResultCallback<Void> callback) {
    if (callback == null) {
      throw new NullPointerException("Null callback");
    }
    this.callback = callback;
  }

  @Override
  public BaseDialogPresenter.DialogResultCallback<Void> callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "AchievementsListFtuePresenterData{"
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsListFtuePresenterData) {
      AchievementsListFtuePresenterData that = (AchievementsListFtuePresenterData) o;
      // Equality rests on callback.equals. Unless the callback type overrides it, two instances
      // are equal only when they hold the very same callback object.
      return this.callback.equals(that.callback());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= callback.hashCode();
    return h$;
  }
}
