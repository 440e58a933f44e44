package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.wwf3.coop.domain.CoopMedalType;
import java.util.ArrayList;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeamStats.CoopStats}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeamStats_CoopStats extends CoopTeamStats.CoopStats {

  private final long id;
  private final int points;
  /**
   * words, topScoringWord and medalsEarned are optional. Only id and points are required.
   */
  private final Integer words;
  private final Integer topScoringWord;
  private final ArrayList<CoopMedalType> medalsEarned;

  $AutoValue_CoopTeamStats_CoopStats(
      long id,
      int points,
      @Nullable Integer words,
      @Nullable Integer topScoringWord,
      @Nullable ArrayList<CoopMedalType> medalsEarned) {
    // There are no null checks here. The three boxed properties may be null, and the primitives
    // cannot be.
    this.id = id;
    this.points = points;
    this.words = words;
    this.topScoringWord = topScoringWord;
    this.medalsEarned = medalsEarned;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int points() {
    return points;
  }

  @Nullable
  @Override
  public Integer words() {
    return words;
  }

  @Nullable
  @Override
  public Integer topScoringWord() {
    return topScoringWord;
  }

  @Nullable
  @Override
  public ArrayList<CoopMedalType> medalsEarned() {
    return medalsEarned;
  }

  @Override
  public String toString() {
    return "CoopStats{"
        + "id=" + id + ", "
        + "points=" + points + ", "
        + "words=" + words + ", "
        + "topScoringWord=" + topScoringWord + ", "
        + "medalsEarned=" + medalsEarned
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamStats.CoopStats) {
      CoopTeamStats.CoopStats that = (CoopTeamStats.CoopStats) o;
      return this.id == that.id()
          && this.points == that.points()
          && (this.words == null ? that.words() == null : this.words.equals(that.words()))
          && (this.topScoringWord == null ? that.topScoringWord() == null : this.topScoringWord.equals(that.topScoringWord()))
          && (this.medalsEarned == null ? that.medalsEarned() == null : this.medalsEarned.equals(that.medalsEarned()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds id into 32 bits by XORing its two halves. For id 5 the high half is 0, so the fold is
    // 5.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= points;
    h$ *= 1000003;
    // Each optional property that is null contributes 0 to the hash.
    h$ ^= (words == null) ? 0 : words.hashCode();
    h$ *= 1000003;
    h$ ^= (topScoringWord == null) ? 0 : topScoringWord.hashCode();
    h$ *= 1000003;
    h$ ^= (medalsEarned == null) ? 0 : medalsEarned.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamStats.CoopStats.Builder {
    private Long id;
    /**
     * Boxed Integer even though points() returns int, so an unset value is null rather than 0 and
     * build() can reject it. A points value of 0 that was set explicitly passes.
     */
    private Integer points;
    private Integer words;
    private Integer topScoringWord;
    private ArrayList<CoopMedalType> medalsEarned;

    Builder() {
    }

    @Override
    public CoopTeamStats.CoopStats.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder words(Integer words) {
      this.words = words;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder points(int points) {
      this.points = points;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder topScoringWord(Integer topScoringWord) {
      this.topScoringWord = topScoringWord;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder medalsEarned(ArrayList<CoopMedalType> medalsEarned) {
      this.medalsEarned = medalsEarned;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats build() {
      // Only id and points are checked. The optional properties pass through as null when they
      // were never set.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.id and this.points cannot hit null here, because the check above has already
      // thrown if either was unset.
      return new AutoValue_CoopTeamStats_CoopStats(this.id,
          this.points,
          this.words,
          this.topScoringWord,
          this.medalsEarned);
    }
  }
}
