package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;

/**
 * Immutable value class for {@link ScoreEventChallengeDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_ScoreEventChallengeDialogData extends ScoreEventChallengeDialogData {

  /**
   * Every String is required except mysteryBoxSubtitleOverride and message. Those two may be null,
   * so equals and hashCode guard only them.
   */
  private final String title;
  private final String subtitle;
  private final String centerAnimationUrl;
  private final String particleAnimationUrl;
  private final boolean areWordTilesFaded;
  private final String wordTiles;
  private final long score;
  private final String progressButtonText;
  private final String buttonText;
  private final String mysteryBoxSubtitleOverride;
  private final long goalIndex;
  private final String message;

  /**
   * Arguments are positional and eight of them are Strings. Swapping two, such as
   * progressButtonText and buttonText, still compiles and silently mixes up the values, so callers
   * must keep this exact order.
   */
  public AutoValue_ScoreEventChallengeDialogData(
      String title,
      String subtitle,
      String centerAnimationUrl,
      String particleAnimationUrl,
      boolean areWordTilesFaded,
      String wordTiles,
      long score,
      String progressButtonText,
      String buttonText,
      @Nullable String mysteryBoxSubtitleOverride,
      long goalIndex,
      @Nullable String message) {
    // Checks run in declaration order, so when several arguments are null only the first is named
    // in the exception.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (centerAnimationUrl == null) {
      throw new NullPointerException("Null centerAnimationUrl");
    }
    this.centerAnimationUrl = centerAnimationUrl;
    if (particleAnimationUrl == null) {
      throw new NullPointerException("Null particleAnimationUrl");
    }
    this.particleAnimationUrl = particleAnimationUrl;
    this.areWordTilesFaded = areWordTilesFaded;
    if (wordTiles == null) {
      throw new NullPointerException("Null wordTiles");
    }
    this.wordTiles = wordTiles;
    this.score = score;
    if (progressButtonText == null) {
      throw new NullPointerException("Null progressButtonText");
    }
    this.progressButtonText = progressButtonText;
    if (buttonText == null) {
      throw new NullPointerException("Null buttonText");
    }
    this.buttonText = buttonText;
    this.mysteryBoxSubtitleOverride = mysteryBoxSubtitleOverride;
    this.goalIndex = goalIndex;
    this.message = message;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String centerAnimationUrl() {
    return centerAnimationUrl;
  }

  @Override
  public String particleAnimationUrl() {
    return particleAnimationUrl;
  }

  @Override
  public boolean areWordTilesFaded() {
    return areWordTilesFaded;
  }

  @Override
  public String wordTiles() {
    return wordTiles;
  }

  @Override
  public long score() {
    return score;
  }

  @Override
  public String progressButtonText() {
    return progressButtonText;
  }

  @Override
  public String buttonText() {
    return buttonText;
  }

  @Nullable
  @Override
  public String mysteryBoxSubtitleOverride() {
    return mysteryBoxSubtitleOverride;
  }

  @Override
  public long goalIndex() {
    return goalIndex;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengeDialogData{"
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "centerAnimationUrl=" + centerAnimationUrl + ", "
        + "particleAnimationUrl=" + particleAnimationUrl + ", "
        + "areWordTilesFaded=" + areWordTilesFaded + ", "
        + "wordTiles=" + wordTiles + ", "
        + "score=" + score + ", "
        + "progressButtonText=" + progressButtonText + ", "
        + "buttonText=" + buttonText + ", "
        + "mysteryBoxSubtitleOverride=" + mysteryBoxSubtitleOverride + ", "
        + "goalIndex=" + goalIndex + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ScoreEventChallengeDialogData implementation can be equal; the other side is compared
    // through its accessors.
    if (o instanceof ScoreEventChallengeDialogData) {
      ScoreEventChallengeDialogData that = (ScoreEventChallengeDialogData) o;
      return this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.centerAnimationUrl.equals(that.centerAnimationUrl())
          && this.particleAnimationUrl.equals(that.particleAnimationUrl())
          && this.areWordTilesFaded == that.areWordTilesFaded()
          && this.wordTiles.equals(that.wordTiles())
          && this.score == that.score()
          && this.progressButtonText.equals(that.progressButtonText())
          && this.buttonText.equals(that.buttonText())
          && (this.mysteryBoxSubtitleOverride == null ? that.mysteryBoxSubtitleOverride() == null : this.mysteryBoxSubtitleOverride.equals(that.mysteryBoxSubtitleOverride()))
          && this.goalIndex == that.goalIndex()
          && (this.message == null ? that.message() == null : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, then XORs in the next property in declaration order.
    // Changing that order changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= centerAnimationUrl.hashCode();
    h$ *= 1000003;
    h$ ^= particleAnimationUrl.hashCode();
    h$ *= 1000003;
    h$ ^= areWordTilesFaded ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= wordTiles.hashCode();
    h$ *= 1000003;
    // The long is folded to 32 bits as Long.hashCode does, high half XOR low half. For score =
    // 4294967297 (2^32 + 1) both halves are 1, so the contribution is 0.
    h$ ^= (int) ((score >>> 32) ^ score);
    h$ *= 1000003;
    h$ ^= progressButtonText.hashCode();
    h$ *= 1000003;
    h$ ^= buttonText.hashCode();
    h$ *= 1000003;
    h$ ^= (mysteryBoxSubtitleOverride == null) ? 0 : mysteryBoxSubtitleOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((goalIndex >>> 32) ^ goalIndex);
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  /**
   * Mutable builder. The boolean and both longs are boxed so that null means "never set". build()
   * may be called again, and each call makes a new instance from the current fields.
   */
  public static class Builder extends ScoreEventChallengeDialogData.Builder {
    private String title;
    private String subtitle;
    private String centerAnimationUrl;
    private String particleAnimationUrl;
    private Boolean areWordTilesFaded;
    private String wordTiles;
    private Long score;
    private String progressButtonText;
    private String buttonText;
    private String mysteryBoxSubtitleOverride;
    private Long goalIndex;
    private String message;

    public Builder() {
    }

    @Override
    public ScoreEventChallengeDialogData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder centerAnimationUrl(String centerAnimationUrl) {
      if (centerAnimationUrl == null) {
        throw new NullPointerException("Null centerAnimationUrl");
      }
      this.centerAnimationUrl = centerAnimationUrl;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder particleAnimationUrl(String particleAnimationUrl) {
      if (particleAnimationUrl == null) {
        throw new NullPointerException("Null particleAnimationUrl");
      }
      this.particleAnimationUrl = particleAnimationUrl;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder areWordTilesFaded(boolean areWordTilesFaded) {
      this.areWordTilesFaded = areWordTilesFaded;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder wordTiles(String wordTiles) {
      if (wordTiles == null) {
        throw new NullPointerException("Null wordTiles");
      }
      this.wordTiles = wordTiles;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder score(long score) {
      this.score = score;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder buttonText(String buttonText) {
      if (buttonText == null) {
        throw new NullPointerException("Null buttonText");
      }
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder progressButtonText(String progressButtonText) {
      if (progressButtonText == null) {
        throw new NullPointerException("Null progressButtonText");
      }
      this.progressButtonText = progressButtonText;
      return this;
    }

    /**
     * This property is optional: passing null clears an earlier value instead of throwing.
     */
    @Override
    public ScoreEventChallengeDialogData.Builder mysteryBoxSubtitleOverride(String mysteryBoxSubtitleOverride) {
      this.mysteryBoxSubtitleOverride = mysteryBoxSubtitleOverride;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder goalIndex(long goalIndex) {
      this.goalIndex = goalIndex;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData.Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public ScoreEventChallengeDialogData build() {
      // Every unset required property is named in one message. mysteryBoxSubtitleOverride and
      // message are not checked because they may be null.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.centerAnimationUrl == null) {
        missing += " centerAnimationUrl";
      }
      if (this.particleAnimationUrl == null) {
        missing += " particleAnimationUrl";
      }
      if (this.areWordTilesFaded == null) {
        missing += " areWordTilesFaded";
      }
      if (this.wordTiles == null) {
        missing += " wordTiles";
      }
      if (this.score == null) {
        missing += " score";
      }
      if (this.progressButtonText == null) {
        missing += " progressButtonText";
      }
      if (this.buttonText == null) {
        missing += " buttonText";
      }
      if (this.goalIndex == null) {
        missing += " goalIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // areWordTilesFaded, score and goalIndex are unboxed here. That cannot throw, because the
      // checks above rejected null.
      return new AutoValue_ScoreEventChallengeDialogData(this.title,
          this.subtitle,
          this.centerAnimationUrl,
          this.particleAnimationUrl,
          this.areWordTilesFaded,
          this.wordTiles,
          this.score,
          this.progressButtonText,
          this.buttonText,
          this.mysteryBoxSubtitleOverride,
          this.goalIndex,
          this.message);
    }
  }
}
