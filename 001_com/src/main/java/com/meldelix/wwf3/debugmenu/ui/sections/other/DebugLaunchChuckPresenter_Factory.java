/*
 * Supplies DebugLaunchChuckPresenter objects for dependency injection. The presenter takes no
 * arguments, so create() returns the one shared INSTANCE and never makes a second factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugLaunchChuckPresenter_Factory implements Factory<DebugLaunchChuckPresenter> {
  /**
   * The factory holds no state, so one shared object is enough.
   */
  public static final DebugLaunchChuckPresenter_Factory INSTANCE =
      new DebugLaunchChuckPresenter_Factory();

  /**
   * Builds a new presenter on each call.
   */
  @Override
  public DebugLaunchChuckPresenter get() {
    return provideInstance();
  }

  public static DebugLaunchChuckPresenter provideInstance() {
    return new DebugLaunchChuckPresenter();
  }

  public static DebugLaunchChuckPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugLaunchChuckPresenter newDebugLaunchChuckPresenter() {
    return new DebugLaunchChuckPresenter();
  }
}
