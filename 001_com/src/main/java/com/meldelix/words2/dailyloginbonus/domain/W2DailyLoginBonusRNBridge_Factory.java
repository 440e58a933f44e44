/*
 * Supplies W2DailyLoginBonusRNBridge for Dagger. The bridge needs no dependencies, so create()
 * always returns the one shared INSTANCE, and each get() builds a fresh bridge.
 */
package com.meldelix.words2.dailyloginbonus.domain;

import dagger.internal.Factory;

public final class W2DailyLoginBonusRNBridge_Factory implements Factory<W2DailyLoginBonusRNBridge> {
  private static final W2DailyLoginBonusRNBridge_Factory INSTANCE = new W2DailyLoginBonusRNBridge_Factory();

  @Override
  public final W2DailyLoginBonusRNBridge get() {
    return new W2DailyLoginBonusRNBridge();
  }

  public static Factory<W2DailyLoginBonusRNBridge> create() {
    return INSTANCE;
  }
}
