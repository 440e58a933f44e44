/*
 * Supplies DebugAllProfileFramesPresenter instances to Dagger. The presenter takes no
 * dependencies, so one shared factory serves every request, and each call builds a fresh
 * presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

public final class DebugAllProfileFramesPresenter_Factory implements Factory<DebugAllProfileFramesPresenter> {
  /**
   * Holds no state, so create() hands out this single instance.
   */
  public static final DebugAllProfileFramesPresenter_Factory INSTANCE = new DebugAllProfileFramesPresenter_Factory();

  @Override
  public DebugAllProfileFramesPresenter get() {
    return provideInstance();
  }

  public static DebugAllProfileFramesPresenter provideInstance() {
    return new DebugAllProfileFramesPresenter();
  }

  public static DebugAllProfileFramesPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugAllProfileFramesPresenter newDebugAllProfileFramesPresenter() {
    return new DebugAllProfileFramesPresenter();
  }
}
