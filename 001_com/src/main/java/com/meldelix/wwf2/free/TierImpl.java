package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.domain.Tier;

/**
 * Immutable value class for {@link Tier}, written as AutoValue generates it.
 */
public final class TierImpl extends Tier {

  /**
   * Only index and targetScore are primitives. Every other field may be null, because the
   * constructor takes them all unchecked.
   */
  private final String completedAt;
  private final Integer cumulativeTargetScore;
  private final Integer currentScore;
  private final Boolean hidden;
  private final int index;
  private final int targetScore;
  private final String title;
  private final Integer xpGranted;

  /**
   * Takes values exactly as given, with no checks. Builder.build is the path that enforces that
   * index and targetScore were set.
   */
  public TierImpl(
      @Nullable String completedAt,
      @Nullable Integer cumulativeTargetScore,
      @Nullable Integer currentScore,
      @Nullable Boolean hidden,
      int index,
      int targetScore,
      @Nullable String title,
      @Nullable Integer xpGranted) {
    this.completedAt = completedAt;
    this.cumulativeTargetScore = cumulativeTargetScore;
    this.currentScore = currentScore;
    this.hidden = hidden;
    this.index = index;
    this.targetScore = targetScore;
    this.title = title;
    this.xpGranted = xpGranted;
  }

  @Nullable
  @Override
  public String completedAt() {
    return completedAt;
  }

  @Nullable
  @Override
  public Integer cumulativeTargetScore() {
    return cumulativeTargetScore;
  }

  @Nullable
  @Override
  public Integer currentScore() {
    return currentScore;
  }

  @Nullable
  @Override
  public Boolean hidden() {
    return hidden;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public Integer xpGranted() {
    return xpGranted;
  }

  @Override
  public String toString() {
    return "Tier{"
        + "completedAt=" + completedAt + ", "
        + "cumulativeTargetScore=" + cumulativeTargetScore + ", "
        + "currentScore=" + currentScore + ", "
        + "hidden=" + hidden + ", "
        + "index=" + index + ", "
        + "targetScore=" + targetScore + ", "
        + "title=" + title + ", "
        + "xpGranted=" + xpGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any Tier, not only a TierImpl, and reads the other side through its accessors.
    // Equal values from another Tier implementation therefore compare equal.
    if (o instanceof Tier) {
      Tier that = (Tier) o;
      // Nullable fields are compared null-safely: two nulls are equal, but null and a value are
      // not.
      return (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()))
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()))
          && this.index == that.index()
          && this.targetScore == that.targetScore()
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The multiplications wrap on int overflow: 1 * 1000003 = 1000003, and the next 1000003 *
    // 1000003 wraps to -721379959. A null field mixes in 0.
    h$ *= 1000003;
    h$ ^= (completedAt == null) ? 0 : completedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeTargetScore == null) ? 0 : cumulativeTargetScore.hashCode();
    h$ *= 1000003;
    h$ ^= (currentScore == null) ? 0 : currentScore.hashCode();
    h$ *= 1000003;
    h$ ^= (hidden == null) ? 0 : hidden.hashCode();
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= targetScore;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (xpGranted == null) ? 0 : xpGranted.hashCode();
    return h$;
  }

  public static class Builder extends Tier.Builder {
    private String completedAt;
    private Integer cumulativeTargetScore;
    private Integer currentScore;
    private Boolean hidden;
    /**
     * Boxed so that a setter that was never called leaves null, which build can tell apart from an
     * explicit 0.
     */
    private Integer index;
    private Integer targetScore;
    private String title;
    private Integer xpGranted;

    public Builder() {
    }

    @Override
    public Tier.Builder completedAt(String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public Tier.Builder cumulativeTargetScore(Integer cumulativeTargetScore) {
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public Tier.Builder currentScore(Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public Tier.Builder hidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public Tier.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public Tier.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public Tier.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Tier.Builder xpGranted(Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public Tier build() {
      // Collects every unset required name before failing. With neither set, the message is
      // "Missing required properties: index targetScore".
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing index and targetScore here cannot fail, since both were checked for null above.
      return new TierImpl(this.completedAt,
          this.cumulativeTargetScore,
          this.currentScore,
          this.hidden,
          this.index,
          this.targetScore,
          this.title,
          this.xpGranted);
    }
  }
}
