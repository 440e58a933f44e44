/*
 * Builds the TheirProfileViewPresenter binding. Each get() pulls a W2TheirProfileViewPresenter
 * from the injected provider and passes it through the module's providePresenter, which decides
 * what is exposed under the interface type. A null result from the module is rejected with a
 * NullPointerException carrying the message shown, so providePresenter must not return null.
 */
package com.meldelix.words2.theirprofile.ui;


import com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TheirProfileViewDxModule_ProvidePresenterFactory implements Factory<TheirProfileViewPresenter> {
  private final TheirProfileViewDxModule module;

  private final Provider<W2TheirProfileViewPresenter> presenterProvider;

  public TheirProfileViewDxModule_ProvidePresenterFactory(TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final TheirProfileViewPresenter get() {
    // Whether each call yields a new presenter depends on the scope of presenterProvider, not on
    // this class.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TheirProfileViewPresenter> create(TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    return new TheirProfileViewDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
