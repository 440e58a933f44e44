/*
 * Dagger factory for DebugSenderDialogPresenter. get resolves a W3ReferralsManager through the
 * stored Provider and builds a new presenter each time; the static proxy builds one from a manager
 * passed directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSenderDialogPresenter_Factory implements Factory<DebugSenderDialogPresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugSenderDialogPresenter_Factory(Provider<W3ReferralsManager> referralsManagerProvider) {  
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final DebugSenderDialogPresenter get() {  
    // Each call performs one Provider lookup and one construction.
    return new DebugSenderDialogPresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugSenderDialogPresenter> create(Provider<W3ReferralsManager> referralsManagerProvider) {  
    return new DebugSenderDialogPresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugSenderDialogPresenter#DebugSenderDialogPresenter} constructor. */
  public static DebugSenderDialogPresenter newDebugSenderDialogPresenter(W3ReferralsManager referralsManager) {  
    return new DebugSenderDialogPresenter(referralsManager);
  }
}
