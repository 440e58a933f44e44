/*
 * Provides DebugShowProfileTilesPresenter to Dagger. The presenter needs no dependencies, so
 * create() returns one static factory. get(), provideInstance() and
 * newDebugShowProfileTilesPresenter() each construct a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugShowProfileTilesPresenter_Factory implements Factory<DebugShowProfileTilesPresenter> {
  /**
   * Holds no state, so this one instance is shared.
   */
  public static final DebugShowProfileTilesPresenter_Factory INSTANCE = new DebugShowProfileTilesPresenter_Factory();

  @Override
  public DebugShowProfileTilesPresenter get() {
    return provideInstance();
  }

  public static DebugShowProfileTilesPresenter provideInstance() {
    return new DebugShowProfileTilesPresenter();
  }

  public static DebugShowProfileTilesPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugShowProfileTilesPresenter newDebugShowProfileTilesPresenter() {
    return new DebugShowProfileTilesPresenter();
  }
}
