/*
 * Dagger factory for DebugSetSenderStatePresenter. get() pulls a W3ReferralsManager from the held
 * provider and constructs a fresh presenter, create() wraps a provider in a new factory, and the
 * static helper constructs a presenter straight from a manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetSenderStatePresenter_Factory
    implements Factory<DebugSetSenderStatePresenter> {
  /**
   * Final and set once in the constructor, so a given factory always draws from the same provider.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugSetSenderStatePresenter_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public DebugSetSenderStatePresenter get() {
    return new DebugSetSenderStatePresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugSetSenderStatePresenter> create(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    return new DebugSetSenderStatePresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugSetSenderStatePresenter#DebugSetSenderStatePresenter}. */
  public static DebugSetSenderStatePresenter newDebugSetSenderStatePresenter(W3ReferralsManager referralsManager) {
    return new DebugSetSenderStatePresenter(referralsManager);
  }
}
