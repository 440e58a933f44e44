/*
 * Builds DebugClientConfigsSection for Dagger from a provider of its text presenter. get()
 * forwards to provideInstance, which resolves the provider and constructs a section. create()
 * wraps a provider in a new factory, and newDebugClientConfigsSection takes a presenter that is
 * already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClientConfigsSection_Factory implements Factory<DebugClientConfigsSection> {
  /**
   * Left unresolved so that each get() asks the provider again.
   */
  public final Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider;

  public DebugClientConfigsSection_Factory(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    this.clientConfigsPresenterProvider = clientConfigsPresenterProvider;
  }

  @Override
  public DebugClientConfigsSection get() {
    return provideInstance(clientConfigsPresenterProvider);
  }

  public static DebugClientConfigsSection provideInstance(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    // With an unscoped provider this also builds a new presenter, so the config text reflects
    // Config at the moment of the call.
    return new DebugClientConfigsSection(clientConfigsPresenterProvider.get());
  }

  public static DebugClientConfigsSection_Factory create(
      Provider<DebugClientConfigsPresenter> clientConfigsPresenterProvider) {
    return new DebugClientConfigsSection_Factory(clientConfigsPresenterProvider);
  }

  public static DebugClientConfigsSection newDebugClientConfigsSection(
      DebugClientConfigsPresenter clientConfigsPresenter) {
    return new DebugClientConfigsSection(clientConfigsPresenter);
  }
}
