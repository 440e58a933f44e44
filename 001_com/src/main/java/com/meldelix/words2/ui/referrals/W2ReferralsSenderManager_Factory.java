/*
 * Dagger factory that builds a W2ReferralsSenderManager from the referrals manager provider. Each
 * get() constructs a new instance, and because that constructor registers with PopupManager, each
 * call also registers again.
 */
package com.meldelix.words2.ui.referrals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsSenderManager_Factory implements Factory<W2ReferralsSenderManager> {
  private final Provider<W2ReferralsManager> referralsManager;

  public W2ReferralsSenderManager_Factory(Provider<W2ReferralsManager> referralsManagerProvider) {
    assert referralsManagerProvider != null;
    this.referralsManager = referralsManagerProvider;
  }

  @Override
  public W2ReferralsSenderManager get() {
    return new W2ReferralsSenderManager(referralsManager.get());
  }

  public static Factory<W2ReferralsSenderManager> create(
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new W2ReferralsSenderManager_Factory(referralsManagerProvider);
  }
}
