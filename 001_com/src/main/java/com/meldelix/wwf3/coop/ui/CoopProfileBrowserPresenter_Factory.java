/*
 * Dagger factory for CoopProfileBrowserPresenter that keeps providers for the coop manager and the
 * fragment view.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileBrowserPresenter_Factory implements Factory<CoopProfileBrowserPresenter> {
  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<FragmentView> fragmentViewProvider;

  public CoopProfileBrowserPresenter_Factory(Provider<CoopManager> coopManagerProvider,
      Provider<FragmentView> fragmentViewProvider) {
    this.coopManagerProvider = coopManagerProvider;
    this.fragmentViewProvider = fragmentViewProvider;
  }

  @Override
  public final CoopProfileBrowserPresenter get() {
    return new CoopProfileBrowserPresenter(coopManagerProvider.get(), fragmentViewProvider.get());
  }

  /**
   * Wraps the constructor; no provider is touched until get runs.
   */
  public static Factory<CoopProfileBrowserPresenter> create(Provider<CoopManager> coopManagerProvider, Provider<FragmentView> fragmentViewProvider) {
    return new CoopProfileBrowserPresenter_Factory(coopManagerProvider, fragmentViewProvider);
  }
}
