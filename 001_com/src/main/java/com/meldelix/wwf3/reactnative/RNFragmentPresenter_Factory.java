/*
 * Dagger factory that builds a new RNFragmentPresenter on each get(), reading the fragment from
 * the supplied provider at that moment.
 */
package com.meldelix.wwf3.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNFragmentPresenter_Factory implements Factory<RNFragmentPresenter> {
  public final Provider<RNFragment> fragmentProvider;

  public RNFragmentPresenter_Factory(final Provider<RNFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RNFragmentPresenter get() {
    return provideInstance(fragmentProvider);
  }

  public static RNFragmentPresenter provideInstance(Provider<RNFragment> fragmentProvider) {
    // There is no caching here: two get() calls give two presenters.
    return new RNFragmentPresenter(fragmentProvider.get());
  }

  public static RNFragmentPresenter_Factory create(final Provider<RNFragment> fragmentProvider) {
    return new RNFragmentPresenter_Factory(fragmentProvider);
  }

  /**
   * Takes a fragment already in hand instead of a provider, for callers that construct the
   * presenter directly.
   */
  public static RNFragmentPresenter newRNFragmentPresenter(final RNFragment fragment) {
    return new RNFragmentPresenter(fragment);
  }
}
