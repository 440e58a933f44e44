package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogViewData;

/**
 * Immutable value class for {@link SoloSeriesLottieDialogViewData}, written as AutoValue generates it.
 */
public final class AutoValue_SoloSeriesLottieDialogViewData extends SoloSeriesLottieDialogViewData {

  /**
   * All three values are primitives, so an instance has no null state. particlesDelay is a long
   * with no range check.
   */
  private final boolean loopParticles;
  private final boolean particlesMatchCenter;
  private final long particlesDelay;

  public AutoValue_SoloSeriesLottieDialogViewData(
      boolean loopParticles,
      boolean particlesMatchCenter,
      long particlesDelay) {
    this.loopParticles = loopParticles;
    this.particlesMatchCenter = particlesMatchCenter;
    this.particlesDelay = particlesDelay;
  }

  @Override
  public boolean loopParticles() {
    return loopParticles;
  }

  @Override
  public boolean particlesMatchCenter() {
    return particlesMatchCenter;
  }

  @Override
  public long particlesDelay() {
    return particlesDelay;
  }

  @Override
  public String toString() {
    return "SoloSeriesLottieDialogViewData{"
        + "loopParticles=" + loopParticles + ", "
        + "particlesMatchCenter=" + particlesMatchCenter + ", "
        + "particlesDelay=" + particlesDelay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SoloSeriesLottieDialogViewData) {
      SoloSeriesLottieDialogViewData that = (SoloSeriesLottieDialogViewData) o;
      return this.loopParticles == that.loopParticles()
          && this.particlesMatchCenter == that.particlesMatchCenter()
          && this.particlesDelay == that.particlesDelay();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= loopParticles ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= particlesMatchCenter ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the long into an int the way Long.hashCode does, XOR-ing the high 32 bits with the low
    // 32. For 0x1_0000_0005 that gives 1 ^ 5 = 4.
    h$ ^= (int) ((particlesDelay >>> 32) ^ particlesDelay);
    return h$;
  }

  public static class Builder extends SoloSeriesLottieDialogViewData.Builder {
    /**
     * Boxed so that build() can tell a value never set from false or 0.
     */
    private Boolean loopParticles;
    private Boolean particlesMatchCenter;
    private Long particlesDelay;

    public Builder() {
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder loopParticles(boolean loopParticles) {
      this.loopParticles = loopParticles;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder particlesMatchCenter(boolean particlesMatchCenter) {
      this.particlesMatchCenter = particlesMatchCenter;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData.Builder particlesDelay(long particlesDelay) {
      this.particlesDelay = particlesDelay;
      return this;
    }

    @Override
    public SoloSeriesLottieDialogViewData build() {
      // All three are required, particlesDelay included. A builder that never sets the delay
      // throws rather than defaulting to 0.
      String missing = "";
      if (this.loopParticles == null) {
        missing += " loopParticles";
      }
      if (this.particlesMatchCenter == null) {
        missing += " particlesMatchCenter";
      }
      if (this.particlesDelay == null) {
        missing += " particlesDelay";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SoloSeriesLottieDialogViewData(this.loopParticles,
          this.particlesMatchCenter,
          this.particlesDelay);
    }
  }
}
