/*
 * Dagger factory that supplies the dialog data stored in SingleButtonImageDialogDxModule each time
 * get is called.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleButtonImageDialogDxModule_ProvidesDataFactory implements Factory<SingleButtonImageDialogPresenterData> {
  private final SingleButtonImageDialogDxModule module;

  public SingleButtonImageDialogDxModule_ProvidesDataFactory(SingleButtonImageDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final SingleButtonImageDialogPresenterData get() {
    // A null data object throws a NullPointerException, because the binding is not nullable.
    return Preconditions.checkNotNull(module.data, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SingleButtonImageDialogPresenterData> create(SingleButtonImageDialogDxModule module) {
    return new SingleButtonImageDialogDxModule_ProvidesDataFactory(module);
  }

  /**
   * Returns the field without the null check that get applies.
   */
  public static SingleButtonImageDialogPresenterData proxyProvidesData(SingleButtonImageDialogDxModule instance) {
    return instance.data;
  }
}
