/*
 * Factory that turns the W2TheirProfileViewPresenter supplied by its provider into the
 * TheirProfileViewPresenter interface by passing it through the module.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TheirProfileViewDxModule_ProvidePresenterFactory
    implements Factory<TheirProfileViewPresenter> {
  private final TheirProfileViewDxModule module;

  /**
   * Supplies the concrete presenter; the binding behind it decides whether each call returns a
   * shared object or a new one.
   */
  private final Provider<W2TheirProfileViewPresenter> presenterProvider;

  public TheirProfileViewDxModule_ProvidePresenterFactory(
      TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TheirProfileViewPresenter get() {
    // The provider runs first and the module then returns that same object, so a null from the
    // provider is caught here with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TheirProfileViewPresenter> create(
      TheirProfileViewDxModule module,
      Provider<W2TheirProfileViewPresenter> presenterProvider) {
    return new TheirProfileViewDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
