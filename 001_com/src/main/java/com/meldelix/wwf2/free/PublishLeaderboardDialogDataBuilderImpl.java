package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData$Builder;

/**
 * Builder of {@link PublishLeaderboardDialogData}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class PublishLeaderboardDialogDataBuilderImpl extends PublishLeaderboardDialogData$Builder {
  private String userName;
  /**
   * rank and isAverage are boxed so that null can mean "never set". An explicit 0 or false still
   * counts as set.
   */
  private Integer rank;
  private String score;
  private Boolean isAverage;
  private Leaderboard leaderboard;

  public PublishLeaderboardDialogDataBuilderImpl() {
  }

  @Override
  public PublishLeaderboardDialogData$Builder userName(String userName) {
    if (userName == null) {
      throw new NullPointerException("Null userName");
    }
    this.userName = userName;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData$Builder rank(int rank) {
    this.rank = rank;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData$Builder score(String score) {
    if (score == null) {
      throw new NullPointerException("Null score");
    }
    this.score = score;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData$Builder isAverage(boolean isAverage) {
    this.isAverage = isAverage;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData$Builder leaderboard(Leaderboard leaderboard) {
    if (leaderboard == null) {
      throw new NullPointerException("Null leaderboard");
    }
    this.leaderboard = leaderboard;
    return this;
  }

  @Override
  public PublishLeaderboardDialogData build() {
    // Every unset property is named in a single exception, e.g. "Missing required properties: rank
    // leaderboard". Because the setters reject null, a null here only means the setter was never
    // called.
    String missing = "";
    if (this.userName == null) {
      missing += " userName";
    }
    if (this.rank == null) {
      missing += " rank";
    }
    if (this.score == null) {
      missing += " score";
    }
    if (this.isAverage == null) {
      missing += " isAverage";
    }
    if (this.leaderboard == null) {
      missing += " leaderboard";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Once the checks above pass, unboxing rank and isAverage cannot throw.
    return new Value(this.userName, this.rank, this.score, this.isAverage, this.leaderboard);
  }

  /**
   * The value class repeats the null checks, so code in the same package that constructs it
   * directly gets the same rules as build().
   */
  static final class Value extends PublishLeaderboardDialogData {
    private final String userName;
    private final int rank;
    private final String score;
    private final boolean isAverage;
    private final Leaderboard leaderboard;

    public Value(String userName, int rank, String score, boolean isAverage, Leaderboard leaderboard) {
      if (userName == null) {
        throw new NullPointerException("Null userName");
      }
      this.userName = userName;
      this.rank = rank;
      if (score == null) {
        throw new NullPointerException("Null score");
      }
      this.score = score;
      this.isAverage = isAverage;
      if (leaderboard == null) {
        throw new NullPointerException("Null leaderboard");
      }
      this.leaderboard = leaderboard;
    }

    @Override
    public String userName() {
      return userName;
    }

    @Override
    public int rank() {
      return rank;
    }

    @Override
    public String score() {
      return score;
    }

    @Override
    public boolean isAverage() {
      return isAverage;
    }

    @Override
    public Leaderboard leaderboard() {
      return leaderboard;
    }

    @Override
    public String toString() {
      return "PublishLeaderboardDialogData{"
          + "userName=" + userName
          + ", rank=" + rank
          + ", score=" + score
          + ", isAverage=" + isAverage
          + ", leaderboard=" + leaderboard
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PublishLeaderboardDialogData) {
        PublishLeaderboardDialogData that = (PublishLeaderboardDialogData) o;
        // Any PublishLeaderboardDialogData with equal accessor values is equal, not only a Value.
        // leaderboard is compared with Leaderboard's own equals.
        return this.userName.equals(that.userName())
            && this.rank == that.rank()
            && this.score.equals(that.score())
            && this.isAverage == that.isAverage()
            && this.leaderboard.equals(that.leaderboard());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in order as h = (h * 1000003) ^ fieldHash, starting from 1, with
      // wrapping int overflow. rank is XORed in directly, and isAverage contributes 1231 or 1237.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= userName.hashCode();
      h$ *= 1000003;
      h$ ^= rank;
      h$ *= 1000003;
      h$ ^= score.hashCode();
      h$ *= 1000003;
      h$ ^= isAverage ? 1231 : 1237;
      h$ *= 1000003;
      h$ ^= leaderboard.hashCode();
      return h$;
    }
  }
}
