/*
 * Dagger factory that supplies the result callback stored in SingleButtonImageDialogDxModule each
 * time get is called.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesCallbackFactory implements Factory<BaseDialogPresenter.DialogResultCallback<Void>> {
  private final SingleButtonImageDialogDxModule module;

  public SingleButtonImageDialogDxModule_ProvidesCallbackFactory(SingleButtonImageDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final BaseDialogPresenter.DialogResultCallback<Void> get() {
    // A null callback throws a NullPointerException here, because the binding is not marked
    // nullable.
    return Preconditions.checkNotNull(module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogPresenter.DialogResultCallback<Void>> create(SingleButtonImageDialogDxModule module) {
    return new SingleButtonImageDialogDxModule_ProvidesCallbackFactory(module);
  }

  /**
   * Unlike get, returns the field as it is, without the null check.
   */
  public static BaseDialogPresenter.DialogResultCallback<Void> proxyProvidesCallback(SingleButtonImageDialogDxModule instance) {
    return instance.callback;
  }
}
