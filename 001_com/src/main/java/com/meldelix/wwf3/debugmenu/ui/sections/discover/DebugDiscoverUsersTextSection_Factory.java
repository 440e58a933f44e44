/*
 * Dagger factory for the package-private DebugDiscoverUsersTextSection. Each get() pulls a
 * DiscoverManager from the provider and builds a new section, which reads the user list during
 * construction. create() wraps a provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverUsersTextSection_Factory
    implements Factory<DebugDiscoverUsersTextSection> {
  private final Provider<DiscoverManager> managerProvider;

  public DebugDiscoverUsersTextSection_Factory(Provider<DiscoverManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugDiscoverUsersTextSection get() {
    return new DebugDiscoverUsersTextSection(managerProvider.get());
  }

  public static Factory<DebugDiscoverUsersTextSection> create(
      Provider<DiscoverManager> managerProvider) {
    return new DebugDiscoverUsersTextSection_Factory(managerProvider);
  }

  /**
   * Builds a section straight from a manager the caller already holds. The manager is still read
   * once, inside the constructor.
   */
  public static DebugDiscoverUsersTextSection newDebugDiscoverUsersTextSection(
      DiscoverManager discoverManager) {
    return new DebugDiscoverUsersTextSection(discoverManager);
  }
}
