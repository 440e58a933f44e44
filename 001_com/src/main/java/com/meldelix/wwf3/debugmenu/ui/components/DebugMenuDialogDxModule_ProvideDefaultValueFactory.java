package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of DebugMenuDialogDxModule.provideDefaultValue.
 */
public final class DebugMenuDialogDxModule_ProvideDefaultValueFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDefaultValueFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideDefaultValue(module);
  }

  public static DebugMenuDialogDxModule_ProvideDefaultValueFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDefaultValueFactory(module);
  }

  /**
   * A dialog without prefilled text still needs a non-null default value, or this throws.
   */
  public static String proxyProvideDefaultValue(DebugMenuDialogDxModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultValue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
