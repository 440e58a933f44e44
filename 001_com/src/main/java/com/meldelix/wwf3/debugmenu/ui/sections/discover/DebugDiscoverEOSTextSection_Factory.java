/*
 * Dagger factory for DebugDiscoverEOSTextSection. Because the section's constructor is
 * package-private, section objects are built from this same package. get() asks the provider for a
 * config on each call and builds a new section; create() wraps a provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverEOSTextSection_Factory
    implements Factory<DebugDiscoverEOSTextSection> {
  private final Provider<DiscoverEOSConfig> configProvider;

  public DebugDiscoverEOSTextSection_Factory(Provider<DiscoverEOSConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DebugDiscoverEOSTextSection get() {
    return new DebugDiscoverEOSTextSection(configProvider.get());
  }

  public static Factory<DebugDiscoverEOSTextSection> create(
      Provider<DiscoverEOSConfig> configProvider) {
    return new DebugDiscoverEOSTextSection_Factory(configProvider);
  }

  /**
   * Builds a section from a config the caller already holds, skipping the provider; the result
   * matches what get() gives for that config.
   */
  public static DebugDiscoverEOSTextSection newDebugDiscoverEOSTextSection(
      DiscoverEOSConfig discoverEOSConfig) {
    return new DebugDiscoverEOSTextSection(discoverEOSConfig);
  }
}
