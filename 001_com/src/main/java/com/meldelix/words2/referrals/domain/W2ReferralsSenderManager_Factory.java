/*
 * Builds W2ReferralsSenderManager objects for the Dagger graph by resolving its two providers on
 * each get and passing the results to the constructor. Every get creates a new sender manager, and
 * that constructor registers with the popup manager each time. Any single-instance guarantee
 * therefore has to come from the graph's scoping, not from this class.
 */
package com.meldelix.words2.referrals.domain;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import com.meldelix.words2.popups.domain.PopupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsSenderManager_Factory implements Factory<W2ReferralsSenderManager> {
  private final Provider<W2ReferralsManager> referralsManager;

  private final Provider<PopupManager> popupManager;

  public W2ReferralsSenderManager_Factory(Provider<W2ReferralsManager> referralsManager,
      Provider<PopupManager> popupManager) {
    this.referralsManager = referralsManager;
    this.popupManager = popupManager;
  }

  @Override
  public final W2ReferralsSenderManager get() {
    // The referrals manager is resolved before the popup manager, matching the constructor's
    // parameter order.
    return new W2ReferralsSenderManager(referralsManager.get(), popupManager.get());
  }

  public static Factory<W2ReferralsSenderManager> create(
      Provider<W2ReferralsManager> referralsManager, Provider<PopupManager> popupManager) {
    return new W2ReferralsSenderManager_Factory(referralsManager, popupManager);
  }
}
