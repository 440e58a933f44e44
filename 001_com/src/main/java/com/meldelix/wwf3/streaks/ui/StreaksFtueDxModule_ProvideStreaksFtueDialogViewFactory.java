/*
 * Hands Dagger the StreaksFtueDialogView held by a StreaksFtueDxModule. get returns the same
 * dialog object on every call and rejects a null one.
 */
package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory implements Factory<StreaksFtueDialogView> {
  private final StreaksFtueDxModule module;

  public StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory(StreaksFtueDxModule module) {
    this.module = module;
  }

  @Override
  public StreaksFtueDialogView get() {
    // checkNotNull throws NullPointerException with this message if the module was built with a
    // null view.
    return Preconditions.checkNotNull(
        module.provideStreaksFtueDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreaksFtueDialogView> create(StreaksFtueDxModule module) {
    return new StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory(module);
  }

  /**
   * Static path with no null check; it returns whatever the module holds.
   */
  public static StreaksFtueDialogView proxyProvideStreaksFtueDialogView(StreaksFtueDxModule instance) {
    return instance.provideStreaksFtueDialogView();
  }
}
