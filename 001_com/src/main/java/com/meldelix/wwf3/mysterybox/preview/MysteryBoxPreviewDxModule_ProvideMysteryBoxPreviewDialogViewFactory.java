/*
 * Dagger factory that hands out the dialog view stored in MysteryBoxPreviewDxModule, reading the
 * module's field rather than calling a method.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory implements Factory<MysteryBoxPreviewDialogView> {
  private final MysteryBoxPreviewDxModule module;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory(MysteryBoxPreviewDxModule module) {
    this.module = module;
  }

  @Override
  public MysteryBoxPreviewDialogView get() {
    // Throws a NullPointerException with this message when the module was built with a null view,
    // so the failure shows up at injection time.
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxPreviewDialogView> create(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory(module);
  }

  /**
   * Returns the field as it is, with no null check.
   */
  public static MysteryBoxPreviewDialogView proxyProvideMysteryBoxPreviewDialogView(MysteryBoxPreviewDxModule instance) {
    return instance.view;
  }
}
