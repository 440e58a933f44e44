/*
 * Builds a new RNFragmentPresenter on every get, taking the fragment from the given provider. It
 * keeps no instance between calls.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNFragmentPresenter_Factory implements Factory<RNFragmentPresenter> {
  private final Provider<RNFragment> fragmentProvider;

  public RNFragmentPresenter_Factory(Provider<RNFragment> fragmentProvider) {  
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final RNFragmentPresenter get() {  
    // Not cached, so two calls give two presenters bound to the same fragment.
    return new RNFragmentPresenter(fragmentProvider.get());
  }

  public static Factory<RNFragmentPresenter> create(Provider<RNFragment> fragmentProvider) {  
    return new RNFragmentPresenter_Factory(fragmentProvider);
  }
}
