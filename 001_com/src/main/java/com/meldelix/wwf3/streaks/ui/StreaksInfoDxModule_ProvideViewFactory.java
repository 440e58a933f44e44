/*
 * Gives Dagger the StreaksInfoDialogView held by a StreaksInfoDxModule. The same dialog comes back
 * on every get call, and a null one is rejected.
 */
package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreaksInfoDxModule_ProvideViewFactory implements Factory<StreaksInfoDialogView> {
  private final StreaksInfoDxModule module;

  public StreaksInfoDxModule_ProvideViewFactory(StreaksInfoDxModule module) {
    this.module = module;
  }

  @Override
  public StreaksInfoDialogView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreaksInfoDialogView> create(StreaksInfoDxModule module) {
    return new StreaksInfoDxModule_ProvideViewFactory(module);
  }

  /**
   * Static path without the null check; it returns whatever the module holds.
   */
  public static StreaksInfoDialogView proxyProvideView(StreaksInfoDxModule instance) {
    return instance.provideView();
  }
}
