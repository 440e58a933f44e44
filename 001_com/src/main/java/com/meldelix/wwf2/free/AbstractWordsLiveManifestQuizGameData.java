package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.AutoValue_WordsLiveManifestQuizGameData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WordsLiveManifestQuizGameData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AbstractWordsLiveManifestQuizGameData extends WordsLiveManifestQuizGameData {

  private final String gameId;
  private final String questionSet;
  private final long startTimeUtc;
  private final int prizeAmount;
  private final String prizeCurrency;
  private final String winUpToTitle;
  private final String winUpToSubtitle;
  private final String shortCellDescription;
  private final String liveNowCellDescription;

  /**
   * Every string is required and a null throws NullPointerException naming it. startTimeUtc and
   * prizeAmount are primitives, so any value passes, including 0 and negatives.
   */
  public AbstractWordsLiveManifestQuizGameData(
      String gameId,
      String questionSet,
      long startTimeUtc,
      int prizeAmount,
      String prizeCurrency,
      String winUpToTitle,
      String winUpToSubtitle,
      String shortCellDescription,
      String liveNowCellDescription) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (questionSet == null) {
      throw new NullPointerException("Null questionSet");
    }
    this.questionSet = questionSet;
    this.startTimeUtc = startTimeUtc;
    this.prizeAmount = prizeAmount;
    if (prizeCurrency == null) {
      throw new NullPointerException("Null prizeCurrency");
    }
    this.prizeCurrency = prizeCurrency;
    if (winUpToTitle == null) {
      throw new NullPointerException("Null winUpToTitle");
    }
    this.winUpToTitle = winUpToTitle;
    if (winUpToSubtitle == null) {
      throw new NullPointerException("Null winUpToSubtitle");
    }
    this.winUpToSubtitle = winUpToSubtitle;
    if (shortCellDescription == null) {
      throw new NullPointerException("Null shortCellDescription");
    }
    this.shortCellDescription = shortCellDescription;
    if (liveNowCellDescription == null) {
      throw new NullPointerException("Null liveNowCellDescription");
    }
    this.liveNowCellDescription = liveNowCellDescription;
  }

  @Override
  public String gameId() {
    return gameId;
  }

  @Override
  public String questionSet() {
    return questionSet;
  }

  @Override
  public long startTimeUtc() {
    return startTimeUtc;
  }

  @Override
  public int prizeAmount() {
    return prizeAmount;
  }

  @Override
  public String prizeCurrency() {
    return prizeCurrency;
  }

  @Override
  public String winUpToTitle() {
    return winUpToTitle;
  }

  @Override
  public String winUpToSubtitle() {
    return winUpToSubtitle;
  }

  @Override
  public String shortCellDescription() {
    return shortCellDescription;
  }

  @Override
  public String liveNowCellDescription() {
    return liveNowCellDescription;
  }

  @Override
  public String toString() {
    return "WordsLiveManifestQuizGameData{"
        + "gameId=" + gameId + ", "
        + "questionSet=" + questionSet + ", "
        + "startTimeUtc=" + startTimeUtc + ", "
        + "prizeAmount=" + prizeAmount + ", "
        + "prizeCurrency=" + prizeCurrency + ", "
        + "winUpToTitle=" + winUpToTitle + ", "
        + "winUpToSubtitle=" + winUpToSubtitle + ", "
        + "shortCellDescription=" + shortCellDescription + ", "
        + "liveNowCellDescription=" + liveNowCellDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveManifestQuizGameData) {
      WordsLiveManifestQuizGameData that = (WordsLiveManifestQuizGameData) o;
      // This is an exact match on all nine fields, so two entries that differ only in startTimeUtc
      // are unequal.
      return this.gameId.equals(that.gameId())
          && this.questionSet.equals(that.questionSet())
          && this.startTimeUtc == that.startTimeUtc()
          && this.prizeAmount == that.prizeAmount()
          && this.prizeCurrency.equals(that.prizeCurrency())
          && this.winUpToTitle.equals(that.winUpToTitle())
          && this.winUpToSubtitle.equals(that.winUpToSubtitle())
          && this.shortCellDescription.equals(that.shortCellDescription())
          && this.liveNowCellDescription.equals(that.liveNowCellDescription());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The nine fields are mixed in the same order that equals compares them. Any property added
    // must be added to both methods.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gameId.hashCode();
    h$ *= 1000003;
    h$ ^= questionSet.hashCode();
    h$ *= 1000003;
    // This folds the long to an int as Long.hashCode does, XORing the high 32 bits into the low
    // 32. For example, 4294967297 contributes 0, the same as 0.
    h$ ^= (int) ((startTimeUtc >>> 32) ^ startTimeUtc);
    h$ *= 1000003;
    h$ ^= prizeAmount;
    h$ *= 1000003;
    h$ ^= prizeCurrency.hashCode();
    h$ *= 1000003;
    h$ ^= winUpToTitle.hashCode();
    h$ *= 1000003;
    h$ ^= winUpToSubtitle.hashCode();
    h$ *= 1000003;
    h$ ^= shortCellDescription.hashCode();
    h$ *= 1000003;
    h$ ^= liveNowCellDescription.hashCode();
    return h$;
  }

  /**
   * Primitive properties are held boxed (Long, Integer) so that null can mean "never set". A
   * primitive would default to 0, and build could not tell an unset startTimeUtc from 0.
   */
  public static class Builder extends WordsLiveManifestQuizGameData.Builder {
    private String gameId;
    private String questionSet;
    private Long startTimeUtc;
    private Integer prizeAmount;
    private String prizeCurrency;
    private String winUpToTitle;
    private String winUpToSubtitle;
    private String shortCellDescription;
    private String liveNowCellDescription;

    public Builder() {
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder gameId(String gameId) {
      // String setters fail immediately on null instead of leaving the property unset for build to
      // report.
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder questionSet(String questionSet) {
      if (questionSet == null) {
        throw new NullPointerException("Null questionSet");
      }
      this.questionSet = questionSet;
      return this;
    }

    /**
     * The value is autoboxed on assignment, so once set it is never null. Only a missing call
     * leaves it unset.
     */
    @Override
    public WordsLiveManifestQuizGameData.Builder startTimeUtc(long startTimeUtc) {
      this.startTimeUtc = startTimeUtc;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder prizeAmount(int prizeAmount) {
      this.prizeAmount = prizeAmount;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder prizeCurrency(String prizeCurrency) {
      if (prizeCurrency == null) {
        throw new NullPointerException("Null prizeCurrency");
      }
      this.prizeCurrency = prizeCurrency;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder winUpToTitle(String winUpToTitle) {
      if (winUpToTitle == null) {
        throw new NullPointerException("Null winUpToTitle");
      }
      this.winUpToTitle = winUpToTitle;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder winUpToSubtitle(String winUpToSubtitle) {
      if (winUpToSubtitle == null) {
        throw new NullPointerException("Null winUpToSubtitle");
      }
      this.winUpToSubtitle = winUpToSubtitle;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder shortCellDescription(String shortCellDescription) {
      if (shortCellDescription == null) {
        throw new NullPointerException("Null shortCellDescription");
      }
      this.shortCellDescription = shortCellDescription;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData.Builder liveNowCellDescription(String liveNowCellDescription) {
      if (liveNowCellDescription == null) {
        throw new NullPointerException("Null liveNowCellDescription");
      }
      this.liveNowCellDescription = liveNowCellDescription;
      return this;
    }

    @Override
    public WordsLiveManifestQuizGameData build() {
      // All nine properties are checked before throwing, so one exception lists every unset name
      // in declaration order. For example, skipping only those two setters gives "Missing required
      // properties: startTimeUtc prizeAmount".
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.questionSet == null) {
        missing += " questionSet";
      }
      if (this.startTimeUtc == null) {
        missing += " startTimeUtc";
      }
      if (this.prizeAmount == null) {
        missing += " prizeAmount";
      }
      if (this.prizeCurrency == null) {
        missing += " prizeCurrency";
      }
      if (this.winUpToTitle == null) {
        missing += " winUpToTitle";
      }
      if (this.winUpToSubtitle == null) {
        missing += " winUpToSubtitle";
      }
      if (this.shortCellDescription == null) {
        missing += " shortCellDescription";
      }
      if (this.liveNowCellDescription == null) {
        missing += " liveNowCellDescription";
      }
      // Each appended name starts with a space, so any missing property makes this string
      // non-empty.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // This is reached only when every property has been set, so no null is passed on.
      return new AutoValue_WordsLiveManifestQuizGameData(this.gameId,
          this.questionSet,
          this.startTimeUtc,
          this.prizeAmount,
          this.prizeCurrency,
          this.winUpToTitle,
          this.winUpToSubtitle,
          this.shortCellDescription,
          this.liveNowCellDescription);
    }
  }
}
