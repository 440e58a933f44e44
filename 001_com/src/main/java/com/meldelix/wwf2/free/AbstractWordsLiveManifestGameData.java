package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.data.AutoValue_WordsLiveManifestGameData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WordsLiveManifestGameData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AbstractWordsLiveManifestGameData extends WordsLiveManifestGameData {

  private final WordsLiveManifestQuizGameData currentGame;
  private final Boolean techIssues;
  private final List<WordsLiveQuizSchedule> schedule;

  /**
   * currentGame and techIssues may be null, and only schedule is required. The schedule list is
   * kept by reference.
   */
  public AbstractWordsLiveManifestGameData(
      @Nullable WordsLiveManifestQuizGameData currentGame,
      @Nullable Boolean techIssues,
      List<WordsLiveQuizSchedule> schedule) {
    this.currentGame = currentGame;
    this.techIssues = techIssues;
    if (schedule == null) {
      throw new NullPointerException("Null schedule");
    }
    this.schedule = schedule;
  }

  @Nullable
  @Override
  public WordsLiveManifestQuizGameData currentGame() {
    return currentGame;
  }

  @Nullable
  @Override
  public Boolean techIssues() {
    return techIssues;
  }

  @Override
  public List<WordsLiveQuizSchedule> schedule() {
    return schedule;
  }

  @Override
  public String toString() {
    return "WordsLiveManifestGameData{"
        + "currentGame=" + currentGame + ", "
        + "techIssues=" + techIssues + ", "
        + "schedule=" + schedule
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveManifestGameData) {
      WordsLiveManifestGameData that = (WordsLiveManifestGameData) o;
      // Nullable fields use a null-aware comparison: two nulls are equal, but null against a value
      // is not.
      return (this.currentGame == null ? that.currentGame() == null : this.currentGame.equals(that.currentGame()))
          && (this.techIssues == null ? that.techIssues() == null : this.techIssues.equals(that.techIssues()))
          && this.schedule.equals(that.schedule());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0 before the next multiply.
    h$ ^= (currentGame == null) ? 0 : currentGame.hashCode();
    h$ *= 1000003;
    h$ ^= (techIssues == null) ? 0 : techIssues.hashCode();
    h$ *= 1000003;
    h$ ^= schedule.hashCode();
    return h$;
  }

  /**
   * Fields start as null, meaning "not set". build checks only schedule, because the other two may
   * stay null.
   */
  public static class Builder extends WordsLiveManifestGameData.Builder {
    private WordsLiveManifestQuizGameData currentGame;
    private Boolean techIssues;
    private List<WordsLiveQuizSchedule> schedule;

    public Builder() {
    }

    /**
     * This rejects null at call time, so build's missing check fires only when schedule was never
     * called.
     */
    @Override
    public WordsLiveManifestGameData.Builder schedule(List<WordsLiveQuizSchedule> schedule) {
      if (schedule == null) {
        throw new NullPointerException("Null schedule");
      }
      this.schedule = schedule;
      return this;
    }

    @Override
    public WordsLiveManifestGameData.Builder currentGame(WordsLiveManifestQuizGameData currentGame) {
      this.currentGame = currentGame;
      return this;
    }

    @Override
    public WordsLiveManifestGameData.Builder techIssues(Boolean techIssues) {
      this.techIssues = techIssues;
      return this;
    }

    @Override
    public WordsLiveManifestGameData build() {
      // Each missing name is appended with a leading space, giving for example "Missing required
      // properties: schedule".
      String missing = "";
      if (this.schedule == null) {
        missing += " schedule";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveManifestGameData(this.currentGame,
          this.techIssues,
          this.schedule);
    }
  }
}
