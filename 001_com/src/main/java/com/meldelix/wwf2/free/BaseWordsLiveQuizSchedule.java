package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.data.AutoValue_WordsLiveQuizSchedule;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WordsLiveQuizSchedule}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseWordsLiveQuizSchedule extends WordsLiveQuizSchedule {

  private final String questionSet;
  private final String hostId;
  private final long startTimeUtc;
  private final int prizeAmount;
  private final String prizeCurrency;
  private final String winUpToTitle;
  private final String winUpToSubtitle;
  private final String shortCellDescription;
  private final String liveNowCellDescription;

  /**
   * Seven String properties are required. The checks run in parameter order, so with several nulls
   * the exception names only the first. startTimeUtc and prizeAmount are primitives and take any
   * value, including zero and negatives.
   */
  public BaseWordsLiveQuizSchedule(
      String questionSet,
      String hostId,
      long startTimeUtc,
      int prizeAmount,
      String prizeCurrency,
      String winUpToTitle,
      String winUpToSubtitle,
      String shortCellDescription,
      String liveNowCellDescription) {
    if (questionSet == null) {
      throw new NullPointerException("Null questionSet");
    }
    this.questionSet = questionSet;
    if (hostId == null) {
      throw new NullPointerException("Null hostId");
    }
    this.hostId = hostId;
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
  public String questionSet() {
    return questionSet;
  }

  @Override
  public String hostId() {
    return hostId;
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
    return "WordsLiveQuizSchedule{"
        + "questionSet=" + questionSet + ", "
        + "hostId=" + hostId + ", "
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
    if (o instanceof WordsLiveQuizSchedule) {
      WordsLiveQuizSchedule that = (WordsLiveQuizSchedule) o;
      // All nine properties must match. startTimeUtc is compared exactly, so schedules differing
      // by one millisecond are unequal.
      return this.questionSet.equals(that.questionSet())
          && this.hostId.equals(that.hostId())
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
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= questionSet.hashCode();
    h$ *= 1000003;
    h$ ^= hostId.hashCode();
    h$ *= 1000003;
    // Folds the long time into 32 bits, high word XOR low word, as Long.hashCode does. Example:
    // 0x100000002 gives 3.
    h$ ^= (int) ((startTimeUtc >>> 32) ^ startTimeUtc);
    h$ *= 1000003;
    // prizeAmount goes in as its raw int value, so a prize of 0 adds nothing beyond the multiply
    // step.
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
   * Primitive properties are held as Long and Integer so that build can tell a value never set
   * (null) from one set to zero.
   */
  public static class Builder extends WordsLiveQuizSchedule.Builder {
    private String questionSet;
    private String hostId;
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
    public WordsLiveQuizSchedule.Builder questionSet(String questionSet) {
      // Setters reject null at once, so a String property can only be missing at build time if its
      // setter was never called.
      if (questionSet == null) {
        throw new NullPointerException("Null questionSet");
      }
      this.questionSet = questionSet;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder hostId(String hostId) {
      if (hostId == null) {
        throw new NullPointerException("Null hostId");
      }
      this.hostId = hostId;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder startTimeUtc(long startTimeUtc) {
      // Calling a setter again overwrites the earlier value; the last call before build wins.
      this.startTimeUtc = startTimeUtc;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder prizeAmount(int prizeAmount) {
      this.prizeAmount = prizeAmount;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder prizeCurrency(String prizeCurrency) {
      if (prizeCurrency == null) {
        throw new NullPointerException("Null prizeCurrency");
      }
      this.prizeCurrency = prizeCurrency;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder winUpToTitle(String winUpToTitle) {
      if (winUpToTitle == null) {
        throw new NullPointerException("Null winUpToTitle");
      }
      this.winUpToTitle = winUpToTitle;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder winUpToSubtitle(String winUpToSubtitle) {
      if (winUpToSubtitle == null) {
        throw new NullPointerException("Null winUpToSubtitle");
      }
      this.winUpToSubtitle = winUpToSubtitle;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder shortCellDescription(String shortCellDescription) {
      if (shortCellDescription == null) {
        throw new NullPointerException("Null shortCellDescription");
      }
      this.shortCellDescription = shortCellDescription;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule.Builder liveNowCellDescription(String liveNowCellDescription) {
      if (liveNowCellDescription == null) {
        throw new NullPointerException("Null liveNowCellDescription");
      }
      this.liveNowCellDescription = liveNowCellDescription;
      return this;
    }

    @Override
    public WordsLiveQuizSchedule build() {
      // Gathers every unset property before failing, so one exception lists them all. Each name
      // gets a leading space: unset hostId and prizeAmount give "Missing required properties:
      // hostId prizeAmount".
      String missing = "";
      if (this.questionSet == null) {
        missing += " questionSet";
      }
      if (this.hostId == null) {
        missing += " hostId";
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
      // The builder has no defaults: startTimeUtc and prizeAmount must be set explicitly, even to
      // zero.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing startTimeUtc and prizeAmount cannot meet null here, because build has already
      // thrown if either was unset. Each call builds a new instance from the builder's current
      // values, so the builder can be changed and built again.
      return new AutoValue_WordsLiveQuizSchedule(this.questionSet,
          this.hostId,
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
