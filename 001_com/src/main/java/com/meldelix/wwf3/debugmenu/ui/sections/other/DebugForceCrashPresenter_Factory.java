/*
 * Supplies DebugForceCrashPresenter objects for dependency injection. The presenter has no
 * dependencies, so one shared factory object, INSTANCE, serves every caller.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceCrashPresenter_Factory implements Factory<DebugForceCrashPresenter> {
  /**
   * The factory holds no state, so create() returns this one object and never makes another.
   */
  public static final DebugForceCrashPresenter_Factory INSTANCE =
      new DebugForceCrashPresenter_Factory();

  /**
   * Each call builds a new presenter; only the factory is shared.
   */
  @Override
  public DebugForceCrashPresenter get() {
    return provideInstance();
  }

  public static DebugForceCrashPresenter provideInstance() {
    return new DebugForceCrashPresenter();
  }

  public static DebugForceCrashPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugForceCrashPresenter newDebugForceCrashPresenter() {
    return new DebugForceCrashPresenter();
  }
}
