/*
 * Dagger factory for DebugSenderRedemptionDialogPresenter. It holds a W3ReferralsManager provider
 * and creates a new presenter on each get(). Its static helpers either wrap a provider in a
 * factory or construct the presenter directly from a manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSenderRedemptionDialogPresenter_Factory
    implements Factory<DebugSenderRedemptionDialogPresenter> {
  /**
   * Read only inside get(), never when the factory is constructed, so the manager is resolved
   * lazily.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugSenderRedemptionDialogPresenter_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public DebugSenderRedemptionDialogPresenter get() {
    return new DebugSenderRedemptionDialogPresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugSenderRedemptionDialogPresenter> create(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    return new DebugSenderRedemptionDialogPresenter_Factory(referralsManagerProvider);
  }

  /**
   * Proxies {@link DebugSenderRedemptionDialogPresenter#DebugSenderRedemptionDialogPresenter}.
   */
  public static DebugSenderRedemptionDialogPresenter newDebugSenderRedemptionDialogPresenter(W3ReferralsManager referralsManager) {
    // Skips the provider, because the caller supplies the manager.
    return new DebugSenderRedemptionDialogPresenter(referralsManager);
  }
}
