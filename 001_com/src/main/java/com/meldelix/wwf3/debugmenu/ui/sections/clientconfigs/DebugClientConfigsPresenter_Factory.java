/*
 * Hands DebugClientConfigsPresenter to Dagger through a single stateless factory. Every get()
 * builds a new presenter, so the config text is captured at that moment rather than reused.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import dagger.internal.Factory;

public final class DebugClientConfigsPresenter_Factory implements Factory<DebugClientConfigsPresenter> {
  /**
   * create() returns this instance.
   */
  public static final DebugClientConfigsPresenter_Factory INSTANCE = new DebugClientConfigsPresenter_Factory();

  @Override
  public DebugClientConfigsPresenter get() {
    return provideInstance();
  }

  public static DebugClientConfigsPresenter provideInstance() {
    return new DebugClientConfigsPresenter();
  }

  public static DebugClientConfigsPresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugClientConfigsPresenter newDebugClientConfigsPresenter() {
    return new DebugClientConfigsPresenter();
  }
}
