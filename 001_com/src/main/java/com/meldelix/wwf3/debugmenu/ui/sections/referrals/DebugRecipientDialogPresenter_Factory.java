/*
 * Dagger factory for DebugRecipientDialogPresenter. get pulls a W3ReferralsManager from the stored
 * Provider and builds a new presenter each time, while the static proxy accepts a manager
 * directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugRecipientDialogPresenter_Factory implements Factory<DebugRecipientDialogPresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugRecipientDialogPresenter_Factory(Provider<W3ReferralsManager> referralsManagerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final DebugRecipientDialogPresenter get() {  
    // The manager is resolved at call time, not when the factory is created.
    return new DebugRecipientDialogPresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugRecipientDialogPresenter> create(Provider<W3ReferralsManager> referralsManagerProvider) {  
    return new DebugRecipientDialogPresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugRecipientDialogPresenter#DebugRecipientDialogPresenter} constructor. */
  public static DebugRecipientDialogPresenter newDebugRecipientDialogPresenter(W3ReferralsManager referralsManager) {  
    return new DebugRecipientDialogPresenter(referralsManager);
  }
}
