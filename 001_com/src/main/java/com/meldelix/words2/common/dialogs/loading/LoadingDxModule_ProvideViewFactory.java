/*
 * Supplies the LoadingDialogView held by a LoadingDxModule to the dependency graph.
 */
package com.meldelix.words2.common.dialogs.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingDxModule_ProvideViewFactory implements Factory<LoadingDialogView> {
  private final LoadingDxModule module;

  public LoadingDxModule_ProvideViewFactory(LoadingDxModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialogView get() {
    // A null view in the module raises a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingDialogView> create(LoadingDxModule module) {
    return new LoadingDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link LoadingDxModule#view}. */
  public static LoadingDialogView proxyProvideView(LoadingDxModule instance) {
    return instance.view;
  }
}
