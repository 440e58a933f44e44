/*
 * Dagger factory for DebugDiscoverSection. It holds one provider per presenter the section needs.
 * get() builds a new section from fresh provider results. create() and newDebugDiscoverSection()
 * give callers outside this package a way to build the package-private section, with or without
 * providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDiscoverSection_Factory implements Factory<DebugDiscoverSection> {
  private final Provider<DebugDiscoverEOSPresenter> eosPresenterProvider;

  private final Provider<DebugDiscoverUsersPresenter> usersPresenterProvider;

  public DebugDiscoverSection_Factory(
      Provider<DebugDiscoverEOSPresenter> eosPresenterProvider,
      Provider<DebugDiscoverUsersPresenter> usersPresenterProvider) {
    this.eosPresenterProvider = eosPresenterProvider;
    this.usersPresenterProvider = usersPresenterProvider;
  }

  /**
   * Both providers are queried on every call, EOS first and then users. This matches the
   * constructor's parameter order, which must be kept if the arguments change.
   */
  @Override
  public DebugDiscoverSection get() {
    return new DebugDiscoverSection(eosPresenterProvider.get(), usersPresenterProvider.get());
  }

  public static Factory<DebugDiscoverSection> create(
      Provider<DebugDiscoverEOSPresenter> eosPresenterProvider,
      Provider<DebugDiscoverUsersPresenter> usersPresenterProvider) {
    return new DebugDiscoverSection_Factory(eosPresenterProvider, usersPresenterProvider);
  }

  /**
   * Direct construction from presenters the caller already has; no providers are involved.
   */
  public static DebugDiscoverSection newDebugDiscoverSection(
      DebugDiscoverEOSPresenter debugDiscoverEOSPresenter,
      DebugDiscoverUsersPresenter debugDiscoverUsersPresenter) {
    return new DebugDiscoverSection(debugDiscoverEOSPresenter, debugDiscoverUsersPresenter);
  }
}
