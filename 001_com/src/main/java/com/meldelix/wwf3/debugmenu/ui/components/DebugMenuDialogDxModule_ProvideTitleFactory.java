package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of DebugMenuDialogDxModule.provideTitle.
 */
public final class DebugMenuDialogDxModule_ProvideTitleFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideTitleFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTitle(module);
  }

  public static DebugMenuDialogDxModule_ProvideTitleFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideTitleFactory(module);
  }

  /**
   * The title goes through the same null check as the other dialog strings.
   */
  public static String proxyProvideTitle(DebugMenuDialogDxModule instance) {
    return Preconditions.checkNotNull(instance.provideTitle(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
