package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of DebugMenuDialogDxModule.provideDebugMenuDialogCallback.
 */
public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory implements Factory<AppModelCallback<String>> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public AppModelCallback<String> get() {
    // Each get() asks the module again; this factory caches nothing.
    return proxyProvideDebugMenuDialogCallback(module);
  }

  public static DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(module);
  }

  /**
   * Dagger throws NullPointerException with this message if the callback in the data is null.
   */
  public static AppModelCallback<String> proxyProvideDebugMenuDialogCallback(DebugMenuDialogDxModule instance) {
    return Preconditions.checkNotNull(instance.provideDebugMenuDialogCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
