/*
 * Dagger factory that produces DebugSetRecipientStatePresenter instances, each built from a
 * W3ReferralsManager obtained through the stored provider. create wraps a provider in a factory,
 * and newDebugSetRecipientStatePresenter builds a presenter from a manager the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetRecipientStatePresenter_Factory
    implements Factory<DebugSetRecipientStatePresenter> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  public DebugSetRecipientStatePresenter_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public DebugSetRecipientStatePresenter get() {
    // Constructs a new presenter on every call and consults the provider each time instead of
    // caching a manager here.
    return new DebugSetRecipientStatePresenter(referralsManagerProvider.get());
  }

  public static Factory<DebugSetRecipientStatePresenter> create(
      Provider<W3ReferralsManager> referralsManagerProvider) {
    return new DebugSetRecipientStatePresenter_Factory(referralsManagerProvider);
  }

  /** Proxies {@link DebugSetRecipientStatePresenter#DebugSetRecipientStatePresenter}. */
  public static DebugSetRecipientStatePresenter newDebugSetRecipientStatePresenter(W3ReferralsManager referralsManager) {
    // Follows the same constructor path as get(), without the provider lookup.
    return new DebugSetRecipientStatePresenter(referralsManager);
  }
}
