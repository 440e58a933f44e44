/*
 * Exposes the module's provideGameListView as a Factory of FragmentView, refusing a null result.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopProfileBrowserDxModule_ProvideGameListViewFactory
    implements Factory<FragmentView> {
  private final CoopProfileBrowserDxModule module;

  public CoopProfileBrowserDxModule_ProvideGameListViewFactory(
      CoopProfileBrowserDxModule module) {
    this.module = module;
  }

  /**
   * A null view from the module makes checkNotNull throw NullPointerException with this message,
   * instead of passing null on to injected fields.
   */
  @Override
  public final FragmentView get() {
    return Preconditions.checkNotNull(
        module.provideGameListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static Factory<FragmentView> create(
      CoopProfileBrowserDxModule module) {
    return new CoopProfileBrowserDxModule_ProvideGameListViewFactory(module);
  }
}
