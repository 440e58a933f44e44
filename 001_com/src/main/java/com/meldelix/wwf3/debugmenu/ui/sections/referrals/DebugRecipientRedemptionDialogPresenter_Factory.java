/*
 * Dagger factory for DebugRecipientRedemptionDialogPresenter that resolves a W3ReferralsManager
 * through the stored Provider whenever get runs and constructs a new presenter from it. The static
 * proxy constructs one from a manager the caller supplies.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugRecipientRedemptionDialogPresenter_Factory implements Factory<DebugRecipientRedemptionDialogPresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugRecipientRedemptionDialogPresenter_Factory(Provider<W3ReferralsManager> referralsManagerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final DebugRecipientRedemptionDialogPresenter get() {  
    // One Provider lookup and one new presenter per call.
    return new DebugRecipientRedemptionDialogPresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugRecipientRedemptionDialogPresenter> create(Provider<W3ReferralsManager> referralsManagerProvider) {  
    return new DebugRecipientRedemptionDialogPresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugRecipientRedemptionDialogPresenter#DebugRecipientRedemptionDialogPresenter} constructor. */
  public static DebugRecipientRedemptionDialogPresenter newDebugRecipientRedemptionDialogPresenter(W3ReferralsManager referralsManager) {  
    // No Provider is consulted; the given manager is used as is.
    return new DebugRecipientRedemptionDialogPresenter(referralsManager);
  }
}
