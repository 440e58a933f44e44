package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData;

/**
 * Immutable value class for {@link SimpleStatsComparisonData}, written as AutoValue generates it.
 */
public final class AutoValue_SimpleStatsComparisonData extends SimpleStatsComparisonData {

  /**
   * currentUser and opponent may be null. The eight int and boolean values are always present.
   */
  private final User currentUser;
  private final User opponent;
  private final int myValue;
  private final int theirValue;
  private final boolean shouldShowAvatars;
  private final boolean shouldShowDivider;
  private final int primaryTitleText;
  private final int secondaryTitleText;
  private final int primaryTitleTextSize;
  private final int secondaryTitleTextSize;

  public AutoValue_SimpleStatsComparisonData(
      @Nullable User currentUser,
      @Nullable User opponent,
      int myValue,
      int theirValue,
      boolean shouldShowAvatars,
      boolean shouldShowDivider,
      int primaryTitleText,
      int secondaryTitleText,
      int primaryTitleTextSize,
      int secondaryTitleTextSize) {
    // There are no null checks here: the users are nullable and the rest are primitives.
    this.currentUser = currentUser;
    this.opponent = opponent;
    this.myValue = myValue;
    this.theirValue = theirValue;
    this.shouldShowAvatars = shouldShowAvatars;
    this.shouldShowDivider = shouldShowDivider;
    this.primaryTitleText = primaryTitleText;
    this.secondaryTitleText = secondaryTitleText;
    this.primaryTitleTextSize = primaryTitleTextSize;
    this.secondaryTitleTextSize = secondaryTitleTextSize;
  }

  @Nullable
  @Override
  public User currentUser() {
    return currentUser;
  }

  @Nullable
  @Override
  public User opponent() {
    return opponent;
  }

  @Override
  public int myValue() {
    return myValue;
  }

  @Override
  public int theirValue() {
    return theirValue;
  }

  @Override
  public boolean shouldShowAvatars() {
    return shouldShowAvatars;
  }

  @Override
  public boolean shouldShowDivider() {
    return shouldShowDivider;
  }

  @Override
  public int primaryTitleText() {
    return primaryTitleText;
  }

  @Override
  public int secondaryTitleText() {
    return secondaryTitleText;
  }

  @Override
  public int primaryTitleTextSize() {
    return primaryTitleTextSize;
  }

  @Override
  public int secondaryTitleTextSize() {
    return secondaryTitleTextSize;
  }

  @Override
  public String toString() {
    return "SimpleStatsComparisonData{"
        + "currentUser=" + currentUser + ", "
        + "opponent=" + opponent + ", "
        + "myValue=" + myValue + ", "
        + "theirValue=" + theirValue + ", "
        + "shouldShowAvatars=" + shouldShowAvatars + ", "
        + "shouldShowDivider=" + shouldShowDivider + ", "
        + "primaryTitleText=" + primaryTitleText + ", "
        + "secondaryTitleText=" + secondaryTitleText + ", "
        + "primaryTitleTextSize=" + primaryTitleTextSize + ", "
        + "secondaryTitleTextSize=" + secondaryTitleTextSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimpleStatsComparisonData) {
      SimpleStatsComparisonData that = (SimpleStatsComparisonData) o;
      // A null user equals only a null user; otherwise User.equals decides. The other object is
      // read through its accessors, so any SimpleStatsComparisonData implementation can equal this
      // one.
      return (this.currentUser == null ? that.currentUser() == null : this.currentUser.equals(that.currentUser()))
          && (this.opponent == null ? that.opponent() == null : this.opponent.equals(that.opponent()))
          && this.myValue == that.myValue()
          && this.theirValue == that.theirValue()
          && this.shouldShowAvatars == that.shouldShowAvatars()
          && this.shouldShowDivider == that.shouldShowDivider()
          && this.primaryTitleText == that.primaryTitleText()
          && this.secondaryTitleText == that.secondaryTitleText()
          && this.primaryTitleTextSize == that.primaryTitleTextSize()
          && this.secondaryTitleTextSize == that.secondaryTitleTextSize();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null user contributes 0, which fits equals treating two nulls as equal.
    h$ ^= (currentUser == null) ? 0 : currentUser.hashCode();
    h$ *= 1000003;
    h$ ^= (opponent == null) ? 0 : opponent.hashCode();
    h$ *= 1000003;
    // The int values are XORed in as they are, so each int is its own hash.
    h$ ^= myValue;
    h$ *= 1000003;
    h$ ^= theirValue;
    h$ *= 1000003;
    h$ ^= shouldShowAvatars ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldShowDivider ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= primaryTitleText;
    h$ *= 1000003;
    h$ ^= secondaryTitleText;
    h$ *= 1000003;
    h$ ^= primaryTitleTextSize;
    h$ *= 1000003;
    h$ ^= secondaryTitleTextSize;
    return h$;
  }

  /**
   * This type has no toBuilder. Every instance therefore starts from an empty Builder or from the
   * constructor.
   */
  public static class Builder extends SimpleStatsComparisonData.Builder {
    /**
     * Stays null if never set, and build() accepts that. Leaving a user out is the same as passing
     * null.
     */
    private User currentUser;
    private User opponent;
    /**
     * Boxed so build() can tell an unset value from a real 0 or false.
     */
    private Integer myValue;
    private Integer theirValue;
    private Boolean shouldShowAvatars;
    private Boolean shouldShowDivider;
    private Integer primaryTitleText;
    private Integer secondaryTitleText;
    private Integer primaryTitleTextSize;
    private Integer secondaryTitleTextSize;

    public Builder() {
    }

    @Override
    public SimpleStatsComparisonData.Builder currentUser(User currentUser) {
      this.currentUser = currentUser;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder opponent(User opponent) {
      this.opponent = opponent;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder myValue(int myValue) {
      this.myValue = myValue;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder theirValue(int theirValue) {
      this.theirValue = theirValue;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder shouldShowAvatars(boolean shouldShowAvatars) {
      this.shouldShowAvatars = shouldShowAvatars;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder shouldShowDivider(boolean shouldShowDivider) {
      this.shouldShowDivider = shouldShowDivider;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder primaryTitleText(int primaryTitleText) {
      this.primaryTitleText = primaryTitleText;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder secondaryTitleText(int secondaryTitleText) {
      this.secondaryTitleText = secondaryTitleText;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder primaryTitleTextSize(int primaryTitleTextSize) {
      this.primaryTitleTextSize = primaryTitleTextSize;
      return this;
    }

    @Override
    public SimpleStatsComparisonData.Builder secondaryTitleTextSize(int secondaryTitleTextSize) {
      this.secondaryTitleTextSize = secondaryTitleTextSize;
      return this;
    }

    @Override
    public SimpleStatsComparisonData build() {
      // Only the eight primitive-backed properties are required; the two users are not checked.
      // All missing names go into one message, e.g. "Missing required properties:
      // primaryTitleTextSize secondaryTitleTextSize".
      String missing = "";
      if (this.myValue == null) {
        missing += " myValue";
      }
      if (this.theirValue == null) {
        missing += " theirValue";
      }
      if (this.shouldShowAvatars == null) {
        missing += " shouldShowAvatars";
      }
      if (this.shouldShowDivider == null) {
        missing += " shouldShowDivider";
      }
      if (this.primaryTitleText == null) {
        missing += " primaryTitleText";
      }
      if (this.secondaryTitleText == null) {
        missing += " secondaryTitleText";
      }
      if (this.primaryTitleTextSize == null) {
        missing += " primaryTitleTextSize";
      }
      if (this.secondaryTitleTextSize == null) {
        missing += " secondaryTitleTextSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing is safe here, because every required boxed field was checked above.
      return new AutoValue_SimpleStatsComparisonData(this.currentUser,
          this.opponent,
          this.myValue,
          this.theirValue,
          this.shouldShowAvatars,
          this.shouldShowDivider,
          this.primaryTitleText,
          this.secondaryTitleText,
          this.primaryTitleTextSize,
          this.secondaryTitleTextSize);
    }
  }
}
