package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.stats.data.AutoValue_WFRivalryStats;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WFRivalryStats}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_WFRivalryStats extends WFRivalryStats {

  /**
   * name is the only reference field. All other fields are primitives with no range check, so
   * negative counts, scores and deadlines are stored as given.
   */
  private final long userId;
  private final int ties;
  private final int wins;
  private final int losses;
  private final double avgOpponentScore;
  private final double avgUserScore;
  private final java.lang.String name;
  private final long streak;
  private final long streakDeadline;
  private final long streakLastPlayerId;

  public $AutoValue_WFRivalryStats(
      long userId,
      int ties,
      int wins,
      int losses,
      double avgOpponentScore,
      double avgUserScore,
      java.lang.String name,
      long streak,
      long streakDeadline,
      long streakLastPlayerId) {
    this.userId = userId;
    this.ties = ties;
    this.wins = wins;
    this.losses = losses;
    this.avgOpponentScore = avgOpponentScore;
    this.avgUserScore = avgUserScore;
    // name is the only argument that can be null, and a null name fails construction.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.streak = streak;
    this.streakDeadline = streakDeadline;
    this.streakLastPlayerId = streakLastPlayerId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int ties() {
    return ties;
  }

  @Override
  public int wins() {
    return wins;
  }

  @Override
  public int losses() {
    return losses;
  }

  @Override
  public double avgOpponentScore() {
    return avgOpponentScore;
  }

  @Override
  public double avgUserScore() {
    return avgUserScore;
  }

  @Override
  public java.lang.String name() {
    return name;
  }

  @Override
  public long streak() {
    return streak;
  }

  @Override
  public long streakDeadline() {
    return streakDeadline;
  }

  @Override
  public long streakLastPlayerId() {
    return streakLastPlayerId;
  }

  @Override
  public String toString() {
    return "WFRivalryStats{"
        + "userId=" + userId + ", "
        + "ties=" + ties + ", "
        + "wins=" + wins + ", "
        + "losses=" + losses + ", "
        + "avgOpponentScore=" + avgOpponentScore + ", "
        + "avgUserScore=" + avgUserScore + ", "
        + "name=" + name + ", "
        + "streak=" + streak + ", "
        + "streakDeadline=" + streakDeadline + ", "
        + "streakLastPlayerId=" + streakLastPlayerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFRivalryStats) {
      WFRivalryStats that = (WFRivalryStats) o;
      // Doubles are compared by their bit patterns, so NaN equals NaN while 0.0 and -0.0 are
      // unequal. This keeps equals consistent with hashCode.
      return this.userId == that.userId()
          && this.ties == that.ties()
          && this.wins == that.wins()
          && this.losses == that.losses()
          && Double.doubleToLongBits(this.avgOpponentScore) == Double.doubleToLongBits(that.avgOpponentScore())
          && Double.doubleToLongBits(this.avgUserScore) == Double.doubleToLongBits(that.avgUserScore())
          && this.name.equals(that.name())
          && this.streak == that.streak()
          && this.streakDeadline == that.streakDeadline()
          && this.streakLastPlayerId == that.streakLastPlayerId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= ties;
    h$ *= 1000003;
    h$ ^= wins;
    h$ *= 1000003;
    h$ ^= losses;
    h$ *= 1000003;
    // The double's raw bits are folded like a long. Because 0.0 and -0.0 have different bits, they
    // hash differently.
    h$ ^= (int) ((Double.doubleToLongBits(avgOpponentScore) >>> 32) ^ Double.doubleToLongBits(avgOpponentScore));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(avgUserScore) >>> 32) ^ Double.doubleToLongBits(avgUserScore));
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((streak >>> 32) ^ streak);
    h$ *= 1000003;
    h$ ^= (int) ((streakDeadline >>> 32) ^ streakDeadline);
    h$ *= 1000003;
    h$ ^= (int) ((streakLastPlayerId >>> 32) ^ streakLastPlayerId);
    return h$;
  }

  /**
   * The returned builder holds its own copies of the primitive values, so setter calls on it never
   * change this instance.
   */
  @Override
  public WFRivalryStats.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends WFRivalryStats.Builder {
    /**
     * Fields are boxed so that null can mean "not set yet". build reports every field that is
     * still null.
     */
    private Long userId;
    private Integer ties;
    private Integer wins;
    private Integer losses;
    private Double avgOpponentScore;
    private Double avgUserScore;
    private java.lang.String name;
    private Long streak;
    private Long streakDeadline;
    private Long streakLastPlayerId;

    public Builder() {
    }

    /**
     * Every property is copied from source, so calling build on the result succeeds without any
     * setter call.
     */
    private Builder(WFRivalryStats source) {
      this.userId = source.userId();
      this.ties = source.ties();
      this.wins = source.wins();
      this.losses = source.losses();
      this.avgOpponentScore = source.avgOpponentScore();
      this.avgUserScore = source.avgUserScore();
      this.name = source.name();
      this.streak = source.streak();
      this.streakDeadline = source.streakDeadline();
      this.streakLastPlayerId = source.streakLastPlayerId();
    }

    @Override
    public WFRivalryStats.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public WFRivalryStats.Builder ties(int ties) {
      this.ties = ties;
      return this;
    }

    @Override
    public WFRivalryStats.Builder wins(int wins) {
      this.wins = wins;
      return this;
    }

    @Override
    public WFRivalryStats.Builder losses(int losses) {
      this.losses = losses;
      return this;
    }

    @Override
    public WFRivalryStats.Builder avgOpponentScore(double avgOpponentScore) {
      this.avgOpponentScore = avgOpponentScore;
      return this;
    }

    @Override
    public WFRivalryStats.Builder avgUserScore(double avgUserScore) {
      this.avgUserScore = avgUserScore;
      return this;
    }

    @Override
    public WFRivalryStats.Builder name(String name) {
      // A null name is rejected as soon as it is set rather than at build.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public WFRivalryStats.Builder streak(long streak) {
      this.streak = streak;
      return this;
    }

    @Override
    public WFRivalryStats.Builder streakDeadline(long streakDeadline) {
      this.streakDeadline = streakDeadline;
      return this;
    }

    @Override
    public WFRivalryStats.Builder streakLastPlayerId(long streakLastPlayerId) {
      this.streakLastPlayerId = streakLastPlayerId;
      return this;
    }

    @Override
    public WFRivalryStats build() {
      // Unset property names are collected in declaration order, each preceded by a space. With
      // only ties and name unset, the message is "Missing required properties: ties name".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.ties == null) {
        missing += " ties";
      }
      if (this.wins == null) {
        missing += " wins";
      }
      if (this.losses == null) {
        missing += " losses";
      }
      if (this.avgOpponentScore == null) {
        missing += " avgOpponentScore";
      }
      if (this.avgUserScore == null) {
        missing += " avgUserScore";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.streak == null) {
        missing += " streak";
      }
      if (this.streakDeadline == null) {
        missing += " streakDeadline";
      }
      if (this.streakLastPlayerId == null) {
        missing += " streakLastPlayerId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every boxed field is non-null by this point, so unboxing them into the constructor cannot
      // throw.
      return new AutoValue_WFRivalryStats(this.userId,
          this.ties,
          this.wins,
          this.losses,
          this.avgOpponentScore,
          this.avgUserScore,
          this.name,
          this.streak,
          this.streakDeadline,
          this.streakLastPlayerId);
    }
  }
}
