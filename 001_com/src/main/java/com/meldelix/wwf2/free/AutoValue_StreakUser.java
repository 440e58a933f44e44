package com.meldelix.wwf2.free;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreakData;

/**
 * Immutable value class for {@link StreakUser}, written as AutoValue generates it.
 */
public final class AutoValue_StreakUser extends StreakUser {

  private final StreakData streakData;
  private final User user;

  /**
   * There is no builder; both properties are required, and a null fails here with a
   * NullPointerException naming the property.
   */
  public AutoValue_StreakUser(
      StreakData streakData,
      User user) {
    if (streakData == null) {
      throw new NullPointerException("Null streakData");
    }
    this.streakData = streakData;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public StreakData streakData() {
    return streakData;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "StreakUser{"
        + "streakData=" + streakData + ", "
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreakUser) {
      StreakUser that = (StreakUser) o;
      return this.streakData.equals(that.streakData())
          && this.user.equals(that.user());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in streakData, then user, each after a multiply by 1000003, matching the order in
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= streakData.hashCode();
    h$ *= 1000003;
    h$ ^= user.hashCode();
    return h$;
  }
}
