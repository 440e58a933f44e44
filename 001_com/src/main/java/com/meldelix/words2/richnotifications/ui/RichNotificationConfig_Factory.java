/*
 * Dagger factory for RichNotificationConfig. Each get() builds a new instance, which reloads the
 * config, and create() always returns the same shared factory.
 */
package com.meldelix.words2.richnotifications.ui;

import dagger.internal.Factory;

public final class RichNotificationConfig_Factory implements Factory<RichNotificationConfig> {

  private static final RichNotificationConfig_Factory instance = new RichNotificationConfig_Factory();

  @Override
  public final RichNotificationConfig get() {
    return new RichNotificationConfig();
  }

  public static Factory<RichNotificationConfig> create() {
    return instance;
  }
}
