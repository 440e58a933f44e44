/*
 * Dagger factory that supplies the avatar dialog view stored in the module.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesViewFactory
    implements Factory<TwoButtonAvatarDialogView> {
  private final TwoButtonAvatarDialogDxModule module;

  public TwoButtonAvatarDialogDxModule_ProvidesViewFactory(TwoButtonAvatarDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final TwoButtonAvatarDialogView get() {
    // The view is the object that created the module, so this null check only fails if the module
    // was built with a null view.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwoButtonAvatarDialogView> create(TwoButtonAvatarDialogDxModule module) {
    return new TwoButtonAvatarDialogDxModule_ProvidesViewFactory(module);
  }

  /**
   * Returns the field as is, without get()'s null check.
   */
  public static TwoButtonAvatarDialogView proxyProvidesView(TwoButtonAvatarDialogDxModule instance) {
    return instance.view;
  }
}
