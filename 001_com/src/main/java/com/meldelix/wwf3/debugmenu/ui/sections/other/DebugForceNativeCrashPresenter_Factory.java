/*
 * Supplies DebugForceNativeCrashPresenter objects for dependency injection. The presenter needs no
 * arguments, so create() always returns the single shared INSTANCE.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugForceNativeCrashPresenter_Factory
    implements Factory<DebugForceNativeCrashPresenter> {
  /**
   * The factory holds no state, so sharing one object is enough.
   */
  public static final DebugForceNativeCrashPresenter_Factory INSTANCE =
      new DebugForceNativeCrashPresenter_Factory();

  /**
   * Builds a new presenter each time; presenters are not reused.
   */
  @Override
  public DebugForceNativeCrashPresenter get() {
    return provideInstance();
  }

  public static DebugForceNativeCrashPresenter provideInstance() {
    return new DebugForceNativeCrashPresenter();
  }

  public static DebugForceNativeCrashPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugForceNativeCrashPresenter newDebugForceNativeCrashPresenter() {
    return new DebugForceNativeCrashPresenter();
  }
}
