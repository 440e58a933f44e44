/*
 * Supplies StreaksDebugConfig to Dagger through one shared, stateless factory whose get() builds a
 * new instance on every call.
 */
package com.meldelix.wwf3.streaks.domain;

import dagger.internal.Factory;

public final class StreaksDebugConfig_Factory implements Factory<StreaksDebugConfig> {
  private static final StreaksDebugConfig_Factory INSTANCE = new StreaksDebugConfig_Factory();

  @Override
  public StreaksDebugConfig get() {
    return new StreaksDebugConfig();
  }

  public static Factory<StreaksDebugConfig> create() {
    return INSTANCE;
  }
}
