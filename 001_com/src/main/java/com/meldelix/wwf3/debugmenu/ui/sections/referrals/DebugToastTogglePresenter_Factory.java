/*
 * Dagger factory that creates DebugToastTogglePresenter instances from a W3ReferralsManager
 * provider. The presenter reads the toast setting in its constructor, so each get() captures that
 * setting's value at the moment of the call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugToastTogglePresenter_Factory implements Factory<DebugToastTogglePresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugToastTogglePresenter_Factory(Provider<W3ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public DebugToastTogglePresenter get() {
    // Resolves the manager first and then runs the constructor, which immediately queries
    // shouldShowDebugToasts.
    return new DebugToastTogglePresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugToastTogglePresenter> create(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    return new DebugToastTogglePresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugToastTogglePresenter#DebugToastTogglePresenter}. */
  public static DebugToastTogglePresenter newDebugToastTogglePresenter(W3ReferralsManager referralsManager) {
    // Gives the same result as get(), with the manager supplied directly by the caller.
    return new DebugToastTogglePresenter(referralsManager);
  }
}
