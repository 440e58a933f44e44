/*
 * Serves DebugTriggerUnlapsePresenter to Dagger with no dependencies. create hands back the one
 * shared INSTANCE of this factory, but every call to get, provideInstance or
 * newDebugTriggerUnlapsePresenter still constructs a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import dagger.internal.Factory;

public final class DebugTriggerUnlapsePresenter_Factory implements Factory<DebugTriggerUnlapsePresenter> {
  public static final DebugTriggerUnlapsePresenter_Factory INSTANCE = new DebugTriggerUnlapsePresenter_Factory();

  @Override
  public DebugTriggerUnlapsePresenter get() {
    return provideInstance();
  }

  public static DebugTriggerUnlapsePresenter_Factory create() {
    return INSTANCE;
  }

  public static DebugTriggerUnlapsePresenter provideInstance() {
    return new DebugTriggerUnlapsePresenter();
  }

  public static DebugTriggerUnlapsePresenter newDebugTriggerUnlapsePresenter() {
    return new DebugTriggerUnlapsePresenter();
  }
}
