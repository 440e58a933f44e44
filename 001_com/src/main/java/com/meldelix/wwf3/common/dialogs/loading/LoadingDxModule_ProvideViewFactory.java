/*
 * Provides the LoadingDialogView held by a given LoadingDxModule. Each get returns that same view
 * instance, not a new one. The view is checked for null as it is provided.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingDxModule_ProvideViewFactory implements Factory<LoadingDialogView> {
  public final LoadingDxModule module;

  public LoadingDxModule_ProvideViewFactory(LoadingDxModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialogView get() {
    return provideInstance(module);
  }

  public static LoadingDxModule_ProvideViewFactory create(LoadingDxModule module) {
    return new LoadingDxModule_ProvideViewFactory(module);
  }

  public static LoadingDialogView provideInstance(LoadingDxModule module) {
    return proxyProvideView(module);
  }

  public static LoadingDialogView proxyProvideView(LoadingDxModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.view, "Cannot return null from a non-@Nullable @Provides method");
  }
}
