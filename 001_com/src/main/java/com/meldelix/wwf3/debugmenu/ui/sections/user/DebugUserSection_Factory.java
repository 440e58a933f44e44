/*
 * Dagger factory for DebugUserSection. get and provideInstance take one DebugUserInfoPresenter
 * from the provider and hand it to the constructor. create only stores the provider, and
 * newDebugUserSection builds from a given presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserSection_Factory implements Factory<DebugUserSection> {
  public final Provider<DebugUserInfoPresenter> presenterProvider;

  public DebugUserSection_Factory(Provider<DebugUserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DebugUserSection get() {
    return provideInstance(presenterProvider);
  }

  public static DebugUserSection provideInstance(Provider<DebugUserInfoPresenter> presenterProvider) {
    // Each get call requests a presenter again, so the user text is read at that time unless the
    // provider returns a shared instance.
    return new DebugUserSection(presenterProvider.get());
  }

  public static DebugUserSection_Factory create(Provider<DebugUserInfoPresenter> presenterProvider) {
    return new DebugUserSection_Factory(presenterProvider);
  }

  public static DebugUserSection newDebugUserSection(DebugUserInfoPresenter debugUserInfoPresenter) {
    return new DebugUserSection(debugUserInfoPresenter);
  }
}
