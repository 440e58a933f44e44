/*
 * Builds a W3ReferralsCellPresenterFactory for injection. It passes the stored provider through
 * unresolved, so the referrals manager is looked up later, once per cell, when the built factory's
 * create is called. Each get returns a new factory.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsCellPresenterFactory_Factory
    implements Factory<W3ReferralsCellPresenterFactory> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public W3ReferralsCellPresenterFactory_Factory(
      Provider<W2ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public W3ReferralsCellPresenterFactory get() {
    return new W3ReferralsCellPresenterFactory(referralsManagerProvider);
  }

  public static Factory<W3ReferralsCellPresenterFactory> create(
      Provider<W2ReferralsManager> referralsManagerProvider) {
    return new W3ReferralsCellPresenterFactory_Factory(referralsManagerProvider);
  }
}
