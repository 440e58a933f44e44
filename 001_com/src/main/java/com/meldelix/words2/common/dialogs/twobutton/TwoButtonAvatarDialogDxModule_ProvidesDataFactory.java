/*
 * Dagger factory that supplies the avatar dialog's presenter data held by the module.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesDataFactory
    implements Factory<TwoButtonAvatarDialogPresenterData> {
  private final TwoButtonAvatarDialogDxModule module;

  public TwoButtonAvatarDialogDxModule_ProvidesDataFactory(TwoButtonAvatarDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final TwoButtonAvatarDialogPresenterData get() {
    // A null presenterData in the module makes this throw with the message shown instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.presenterData, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwoButtonAvatarDialogPresenterData> create(
      TwoButtonAvatarDialogDxModule module) {
    return new TwoButtonAvatarDialogDxModule_ProvidesDataFactory(module);
  }

  /**
   * Reads the field directly and skips the null check that get() applies.
   */
  public static TwoButtonAvatarDialogPresenterData proxyProvidesData(
      TwoButtonAvatarDialogDxModule instance) {
    return instance.presenterData;
  }
}
