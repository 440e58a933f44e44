/*
 * Dagger factory that supplies the dialog view stored in SingleButtonImageDialogDxModule each time
 * get is called.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesViewFactory implements Factory<SingleButtonImageDialogView> {
  private final SingleButtonImageDialogDxModule module;

  public SingleButtonImageDialogDxModule_ProvidesViewFactory(SingleButtonImageDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final SingleButtonImageDialogView get() {
    // A null view throws a NullPointerException, because the binding is not nullable.
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleButtonImageDialogView> create(SingleButtonImageDialogDxModule module) {
    return new SingleButtonImageDialogDxModule_ProvidesViewFactory(module);
  }

  /**
   * Returns the field without the null check that get applies.
   */
  public static SingleButtonImageDialogView proxyProvidesView(SingleButtonImageDialogDxModule instance) {
    return instance.view;
  }
}
