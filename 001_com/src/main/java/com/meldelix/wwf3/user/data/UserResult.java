/*
 * Value holder pairing a fetched user with its daily drip package name, which may be null, and the
 * experience still needed for the next level. Only xpToNextLevel is not final.
 */
package com.meldelix.wwf3.user.data;

import androidx.annotation.Nullable;

public class UserResult {
  public final User user;
  public long xpToNextLevel;

  @Nullable
  public final String dailyDripPackageName;

  public UserResult(User user, @Nullable String dailyDripPackageName, long xpToNextLevel) {
    this.user = user;
    this.dailyDripPackageName = dailyDripPackageName;
    this.xpToNextLevel = xpToNextLevel;
  }

  public User getUser() {
    return this.user;
  }

  public long getXpToNextLevel() {
    return this.xpToNextLevel;
  }

  @Nullable
  public String getDailyDripPackageName() {
    return dailyDripPackageName;
  }
}
