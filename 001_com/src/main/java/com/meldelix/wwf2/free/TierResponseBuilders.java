package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.words2.achievements.data.responses.AutoValue_TierResponse;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;

/**
 * Builder of {@link TierResponse}, written as AutoValue generates it: build() fails when a required property
 * was never set.
 */
public final class TierResponseBuilders {

  private TierResponseBuilders() {
  }

  public static final class Builder extends TierResponse.Builder {
    /**
     * index and targetScore are boxed so build can detect setters that were never called. Every
     * other property, rewards included, may stay null.
     */
    private Integer index;
    private Integer targetScore;
    private Boolean hidden;
    private String title;
    private Integer currentScore;
    private Integer xpGranted;
    private TierRewardResponse rewards;
    private String completedAt;
    private Integer cumulativeTargetScore;

    public Builder() {
    }

    @Override
    public TierResponse.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public TierResponse.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public TierResponse.Builder hidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public TierResponse.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public TierResponse.Builder currentScore(Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public TierResponse.Builder xpGranted(Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public TierResponse.Builder rewards(TierRewardResponse tierRewardResponse) {
      this.rewards = tierRewardResponse;
      return this;
    }

    @Override
    public TierResponse.Builder completedAt(String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public TierResponse.Builder cumulativeTargetScore(Integer cumulativeTargetScore) {
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public TierResponse build() {
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      // Names all missing required properties in one message, each preceded by a space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the AutoValue_TierResponse constructor order. currentScore, xpGranted and
      // cumulativeTargetScore are all Integer, so swapping any of them would still compile.
      return new AutoValue_TierResponse(this.index, this.targetScore, this.hidden, this.title, this.currentScore, this.xpGranted, this.rewards, this.completedAt, this.cumulativeTargetScore);
    }
  }
}
