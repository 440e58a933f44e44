package com.meldelix.wwf3.achievements.data;


/**
 * Immutable value class for {@link AchievementLevelupDialogPresenterData}, written as AutoValue generates it.
 */
final class AutoValue_AchievementLevelupDialogPresenterData extends AchievementLevelupDialogPresenterData {

  private final long newLevel;

  AutoValue_AchievementLevelupDialogPresenterData(
      long newLevel) {
    this.newLevel = newLevel;
  }

  @Override
  public long newLevel() {
    return newLevel;
  }

  @Override
  public String toString() {
    return "AchievementLevelupDialogPresenterData{"
        + "newLevel=" + newLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementLevelupDialogPresenterData) {
      AchievementLevelupDialogPresenterData that = (AchievementLevelupDialogPresenterData) o;
      // Equality depends only on newLevel. Any AchievementLevelupDialogPresenterData reporting the
      // same level counts as equal.
      return this.newLevel == that.newLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int via high ^ low. For example, newLevel 2 gives 1000003 ^ 2 =
    // 1000001.
    h$ ^= (int) ((newLevel >>> 32) ^ newLevel);
    return h$;
  }

  static class Builder extends AchievementLevelupDialogPresenterData.Builder {
    /**
     * Boxed so that build() can tell "never set" from level 0. An unset level makes build() throw.
     */
    private Long newLevel;

    Builder() {
    }

    @Override
    public AchievementLevelupDialogPresenterData.Builder newLevel(long newLevel) {
      this.newLevel = newLevel;
      return this;
    }

    @Override
    public AchievementLevelupDialogPresenterData build() {
      String missing = "";
      if (this.newLevel == null) {
        missing += " newLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementLevelupDialogPresenterData(this.newLevel);
    }
  }
}
