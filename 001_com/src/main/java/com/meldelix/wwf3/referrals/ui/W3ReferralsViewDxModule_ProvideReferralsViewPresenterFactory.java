/*
 * Dagger Factory that gets a W3ReferralsPresenter from its provider and hands it to the module's
 * static providePresenter. The result is returned as W2ReferralsViewPresenter, which is how the
 * fragment ends up with the W3 presenter.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory implements Factory<W2ReferralsViewPresenter> {
  private final W3ReferralsViewDxModule module;

  /**
   * Resolved on each get; any reuse of the presenter depends on this provider's scoping.
   */
  private final Provider<W3ReferralsPresenter> presenterProvider;

  public W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(W3ReferralsViewDxModule module, Provider<W3ReferralsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public W2ReferralsViewPresenter get() {
    // providePresenter is static, so the stored module is not used here; a null result throws.
    return Preconditions.checkNotNull(W3ReferralsViewDxModule.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2ReferralsViewPresenter> create(W3ReferralsViewDxModule module,
      Provider<W3ReferralsPresenter> presenterProvider) {
    return new W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link W3ReferralsViewDxModule#providePresenter(W3ReferralsPresenter)}. */
  public static W2ReferralsViewPresenter proxyProvideReferralsViewPresenter(W3ReferralsViewDxModule instance,
      W3ReferralsPresenter presenter) {
    // Unlike get, this returns the presenter without a null check.
    return W3ReferralsViewDxModule.providePresenter(presenter);
  }
}
