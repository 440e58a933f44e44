package com.meldelix.words2.stats.data;

import dagger.internal.Factory;

@SuppressWarnings("all")
@javax.annotation.processing.Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class WFRivalryStatsCache_Factory implements Factory<WFRivalryStatsCache> {
  private static final WFRivalryStatsCache_Factory INSTANCE = new WFRivalryStatsCache_Factory();

  @Override
  public WFRivalryStatsCache get() {
    return new WFRivalryStatsCache();
  }

  public static Factory<WFRivalryStatsCache> create() {
    return INSTANCE;
  }

  /** Creates a new {@link WFRivalryStatsCache}. */
  public static WFRivalryStatsCache newWFRivalryStatsCache() {
    return new WFRivalryStatsCache();
  }
}
