package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.leaderboard.Leaderboard;

/**
 * Builder of {@link LeaderboardEntryData} values, written as AutoValue generates it: build() fails when a property
 * was not set.
 */
final class LeaderboardEntryDataBuilderImpl extends LeaderboardEntryData.Builder {
  /**
   * Primitive properties are held boxed so that an unset one is null. This lets build() tell it
   * apart from a real zero or false: balancedRank(0), score(0.0) and currentUser(false) all count
   * as set.
   */
  private Long userId;
  private Integer balancedRank;
  private String shortDisplayName;
  private Double score;
  private String displayScore;
  private Integer cellBackground;
  private Integer drawableRank;
  private String userInitial;
  private String profilePicUrl;
  private Boolean currentUser;
  private Leaderboard leaderboard;

  @Override
  public LeaderboardEntryData.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder balancedRank(int balancedRank) {
    this.balancedRank = balancedRank;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder shortDisplayName(String shortDisplayName) {
    this.shortDisplayName = shortDisplayName;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder score(double score) {
    this.score = score;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder displayScore(String displayScore) {
    this.displayScore = displayScore;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder cellBackground(int cellBackground) {
    this.cellBackground = cellBackground;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder drawableRank(int drawableRank) {
    this.drawableRank = drawableRank;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder userInitial(String userInitial) {
    this.userInitial = userInitial;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder profilePicUrl(String profilePicUrl) {
    this.profilePicUrl = profilePicUrl;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder currentUser(boolean currentUser) {
    this.currentUser = currentUser;
    return this;
  }

  @Override
  public LeaderboardEntryData.Builder leaderboard(Leaderboard leaderboard) {
    this.leaderboard = leaderboard;
    return this;
  }

  /**
   * Checks run in declaration order and report every missing property at once. With only score and
   * leaderboard unset the message is "Missing required properties: score leaderboard".
   */
  @Override
  public LeaderboardEntryData build() {
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.balancedRank == null) {
      missing += " balancedRank";
    }
    if (this.shortDisplayName == null) {
      missing += " shortDisplayName";
    }
    if (this.score == null) {
      missing += " score";
    }
    if (this.displayScore == null) {
      missing += " displayScore";
    }
    if (this.cellBackground == null) {
      missing += " cellBackground";
    }
    if (this.drawableRank == null) {
      missing += " drawableRank";
    }
    if (this.userInitial == null) {
      missing += " userInitial";
    }
    if (this.profilePicUrl == null) {
      missing += " profilePicUrl";
    }
    if (this.currentUser == null) {
      missing += " currentUser";
    }
    if (this.leaderboard == null) {
      missing += " leaderboard";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The boxed fields unbox into Value's primitive parameters. That cannot throw here because
    // each was checked for null above. The builder can be reused: later setter calls change only
    // values built afterwards.
    return new Value(userId, balancedRank, shortDisplayName, score, displayScore, cellBackground, drawableRank, userInitial, profilePicUrl, currentUser, leaderboard);
  }

  /**
   * Value keeps primitives, so its getters never return null for userId, the ranks, score,
   * cellBackground or currentUser. shortDisplayName, displayScore, userInitial, profilePicUrl and
   * leaderboard are the references given to the builder.
   */
  private static final class Value extends LeaderboardEntryData {
    private final long userId;
    private final int balancedRank;
    private final String shortDisplayName;
    private final double score;
    private final String displayScore;
    private final int cellBackground;
    private final int drawableRank;
    private final String userInitial;
    private final String profilePicUrl;
    private final boolean currentUser;
    private final Leaderboard leaderboard;

    Value(long userId, int balancedRank, String shortDisplayName, double score, String displayScore, int cellBackground, int drawableRank, String userInitial, String profilePicUrl, boolean currentUser, Leaderboard leaderboard) {
      this.userId = userId;
      this.balancedRank = balancedRank;
      this.shortDisplayName = shortDisplayName;
      this.score = score;
      this.displayScore = displayScore;
      this.cellBackground = cellBackground;
      this.drawableRank = drawableRank;
      this.userInitial = userInitial;
      this.profilePicUrl = profilePicUrl;
      this.currentUser = currentUser;
      this.leaderboard = leaderboard;
    }

    @Override
    public long userId() {
      return userId;
    }

    @Override
    public int balancedRank() {
      return balancedRank;
    }

    @Override
    public String shortDisplayName() {
      return shortDisplayName;
    }

    @Override
    public double score() {
      return score;
    }

    @Override
    public String displayScore() {
      return displayScore;
    }

    @Override
    public int cellBackground() {
      return cellBackground;
    }

    @Override
    public int drawableRank() {
      return drawableRank;
    }

    @Override
    public String userInitial() {
      return userInitial;
    }

    @Override
    public String profilePicUrl() {
      return profilePicUrl;
    }

    @Override
    public boolean currentUser() {
      return currentUser;
    }

    @Override
    public Leaderboard leaderboard() {
      return leaderboard;
    }
  }
}
