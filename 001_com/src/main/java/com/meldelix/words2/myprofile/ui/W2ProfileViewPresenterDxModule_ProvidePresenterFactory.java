/*
 * Dagger factory that turns the module's providePresenter method into a
 * Factory<ProfileViewPresenter>, asking its provider for the presenter factory on each get call.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProfileViewPresenterDxModule_ProvidePresenterFactory implements Factory<ProfileViewPresenter> {
  private final W2ProfileViewPresenterDxModule module;

  private final Provider<W2ProfileViewPresenterFactory> factoryProvider;

  public W2ProfileViewPresenterDxModule_ProvidePresenterFactory(W2ProfileViewPresenterDxModule module, Provider<W2ProfileViewPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileViewPresenter get() {
    // A null result from providePresenter is not returned; checkNotNull throws a
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(module.providePresenter(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileViewPresenter> create(W2ProfileViewPresenterDxModule module, Provider<W2ProfileViewPresenterFactory> factoryProvider) {  
    return new W2ProfileViewPresenterDxModule_ProvidePresenterFactory(module, factoryProvider);
  }
  
  /**
   * Calls the module directly with a factory that is already resolved, and does no null check.
   */
  public static ProfileViewPresenter proxyProvidePresenter(W2ProfileViewPresenterDxModule module, W2ProfileViewPresenterFactory factory) {  
    return module.providePresenter(factory);
  }
}
