package com.meldelix.wwf3.achievements.data;


/**
 * Immutable value class for {@link AchievementBookDetailDialogPresenterData}, written as AutoValue generates it.
 */
final class AutoValue_AchievementBookDetailDialogPresenterData extends AchievementBookDetailDialogPresenterData {

  private final long levelNumber;

  AutoValue_AchievementBookDetailDialogPresenterData(
      long levelNumber) {
    this.levelNumber = levelNumber;
  }

  @Override
  public long levelNumber() {
    return levelNumber;
  }

  @Override
  public String toString() {
    return "AchievementBookDetailDialogPresenterData{"
        + "levelNumber=" + levelNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementBookDetailDialogPresenterData) {
      AchievementBookDetailDialogPresenterData that = (AchievementBookDetailDialogPresenterData) o;
      return this.levelNumber == that.levelNumber();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves. For example, levelNumber 5
    // gives 1000003 ^ 5 = 1000006.
    h$ ^= (int) ((levelNumber >>> 32) ^ levelNumber);
    return h$;
  }

  static class Builder extends AchievementBookDetailDialogPresenterData.Builder {
    /**
     * Boxed so that build() can tell a level that was never set from a level of 0.
     */
    private Long levelNumber;

    Builder() {
    }

    @Override
    public AchievementBookDetailDialogPresenterData.Builder levelNumber(long levelNumber) {
      this.levelNumber = levelNumber;
      return this;
    }

    @Override
    public AchievementBookDetailDialogPresenterData build() {
      // Collects the names of unset properties, each preceded by a space, and throws once with the
      // full list.
      String missing = "";
      if (this.levelNumber == null) {
        missing += " levelNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementBookDetailDialogPresenterData(this.levelNumber);
    }
  }
}
