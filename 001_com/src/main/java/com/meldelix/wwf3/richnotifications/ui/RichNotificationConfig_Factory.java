/*
 * Supplies RichNotificationConfig for dependency injection through one shared, stateless factory
 * instance. Every call to get, provideInstance or newRichNotificationConfig constructs a new
 * config, which parses the optimization again.
 */
package com.meldelix.wwf3.richnotifications.ui;

import dagger.internal.Factory;

public final class RichNotificationConfig_Factory implements Factory<RichNotificationConfig> {
  /**
   * This factory has no dependencies, so a single instance can serve every caller.
   */
  public static final RichNotificationConfig_Factory INSTANCE = new RichNotificationConfig_Factory();

  public static RichNotificationConfig_Factory create() {
    return INSTANCE;
  }

  @Override
  public RichNotificationConfig get() {
    return provideInstance();
  }

  public static RichNotificationConfig provideInstance() {
    return new RichNotificationConfig();
  }

  public static RichNotificationConfig newRichNotificationConfig() {
    return new RichNotificationConfig();
  }
}
