/*
 * Hands out the DialogResultCallback<Boolean> stored in the module, reading the package-visible
 * field directly rather than calling a method.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideCallbackFactory
    implements Factory<BaseDialogPresenter.DialogResultCallback<Boolean>> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideCallbackFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public final BaseDialogPresenter.DialogResultCallback<Boolean> get() {
      // A null callback passed to the module constructor surfaces only here, as the exception from
      // checkNotNull, at the point the callback is first requested.
      return Preconditions.checkNotNull(
          module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogPresenter.DialogResultCallback<Boolean>> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideCallbackFactory(module);
  }

  /**
   * Unlike get(), this returns the field without the null check.
   */
  public static BaseDialogPresenter.DialogResultCallback<Boolean> proxyProvideCallback(MiniStoreDxModule instance) {
    return instance.callback;
  }
}
