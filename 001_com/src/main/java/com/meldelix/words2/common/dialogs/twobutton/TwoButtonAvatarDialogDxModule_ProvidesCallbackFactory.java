/*
 * Dagger factory that supplies the dialog result callback stored in the module it wraps.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory
    implements Factory<BaseDialogPresenter.DialogResultCallback<Void>> {
  private final TwoButtonAvatarDialogDxModule module;

  public TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory(
      TwoButtonAvatarDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final BaseDialogPresenter.DialogResultCallback<Void> get() {
    // Fails with a NullPointerException carrying this message when the module holds a null
    // callback, so the callback passed to the view must not be null.
    return Preconditions.checkNotNull(
        module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the module in a new factory; nothing is cached.
   */
  public static Factory<BaseDialogPresenter.DialogResultCallback<Void>> create(
      TwoButtonAvatarDialogDxModule module) {
    return new TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory(module);
  }

  public static BaseDialogPresenter.DialogResultCallback<Void> proxyProvidesCallback(
      TwoButtonAvatarDialogDxModule instance) {
    // Unlike get(), the static proxy returns the field without the null check.
    return instance.callback;
  }
}
