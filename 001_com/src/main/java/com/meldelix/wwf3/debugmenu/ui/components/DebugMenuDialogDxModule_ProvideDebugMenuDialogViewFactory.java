package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of DebugMenuDialogDxModule.provideDebugMenuDialogView.
 */
public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory implements Factory<DebugMenuDialogView> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public DebugMenuDialogView get() {
    // Nothing is cached here, but the module always returns the one view it was built with.
    return proxyProvideDebugMenuDialogView(module);
  }

  public static DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(module);
  }

  /**
   * A module built with a null view fails at the first injection, not at construction.
   */
  public static DebugMenuDialogView proxyProvideDebugMenuDialogView(DebugMenuDialogDxModule instance) {
    return Preconditions.checkNotNull(instance.provideDebugMenuDialogView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
