/*
 * Dagger factory for DebugNotEligibleDialogPresenter that reads the W3ReferralsManager from its
 * Provider once per get call, plus a static proxy that calls the package-private constructor with
 * a manager the caller supplies.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNotEligibleDialogPresenter_Factory implements Factory<DebugNotEligibleDialogPresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugNotEligibleDialogPresenter_Factory(Provider<W3ReferralsManager> referralsManagerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final DebugNotEligibleDialogPresenter get() {  
    // Every get yields a new presenter, even if the Provider returns the same manager each time.
    return new DebugNotEligibleDialogPresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugNotEligibleDialogPresenter> create(Provider<W3ReferralsManager> referralsManagerProvider) {  
    return new DebugNotEligibleDialogPresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugNotEligibleDialogPresenter#DebugNotEligibleDialogPresenter} constructor. */
  public static DebugNotEligibleDialogPresenter newDebugNotEligibleDialogPresenter(W3ReferralsManager referralsManager) {  
    // Calling this bypasses the injection graph entirely.
    return new DebugNotEligibleDialogPresenter(referralsManager);
  }
}
