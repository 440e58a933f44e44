/*
 * Exposes the presenter interface as a Factory: on each get() it fetches a W2ReferralsPresenter
 * from its provider and passes it through the module's static method, which returns it unchanged.
 * A null result throws a NullPointerException with a message.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory
    implements Factory<W2ReferralsViewPresenter> {
  private final W2ReferralsViewDxModule module;

  private final Provider<W2ReferralsPresenter> presenterProvider;

  public W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(
      W2ReferralsViewDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public W2ReferralsViewPresenter get() {
    // Each call asks the provider again, so whether the same presenter comes back depends on how
    // that provider is scoped.
    return Preconditions.checkNotNull(
        W2ReferralsViewDxModule.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsViewPresenter> create(
      W2ReferralsViewDxModule module, Provider<W2ReferralsPresenter> presenterProvider) {
    return new W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Proxies {@link W2ReferralsViewDxModule#providePresenter(W2ReferralsPresenter)}.
   */
  public static W2ReferralsViewPresenter proxyProvideReferralsViewPresenter(
      W2ReferralsViewDxModule instance, W2ReferralsPresenter presenter) {
    // Skips the null check that get() performs.
    return W2ReferralsViewDxModule.providePresenter(presenter);
  }
}
