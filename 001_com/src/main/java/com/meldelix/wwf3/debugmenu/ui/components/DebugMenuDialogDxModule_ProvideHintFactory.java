package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of DebugMenuDialogDxModule.provideHint.
 */
public final class DebugMenuDialogDxModule_ProvideHintFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideHintFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideHint(module);
  }

  public static DebugMenuDialogDxModule_ProvideHintFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideHintFactory(module);
  }

  /**
   * A null hint from the data throws NullPointerException here, at injection time.
   */
  public static String proxyProvideHint(DebugMenuDialogDxModule instance) {
    return Preconditions.checkNotNull(instance.provideHint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
