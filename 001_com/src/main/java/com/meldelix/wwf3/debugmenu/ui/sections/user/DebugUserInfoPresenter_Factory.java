/*
 * Dagger factory for DebugUserInfoPresenter that passes the IUserCenter from its provider into the
 * injected constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserInfoPresenter_Factory implements Factory<DebugUserInfoPresenter> {
  public final Provider<IUserCenter> userCenterProvider;

  public DebugUserInfoPresenter_Factory(Provider<IUserCenter> userCenterProvider) {
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public DebugUserInfoPresenter get() {
    return provideInstance(userCenterProvider);
  }

  public static DebugUserInfoPresenter provideInstance(Provider<IUserCenter> userCenterProvider) {
    // The presenter reads the user in its constructor, so each get call builds text from the user
    // as it is at that moment.
    return new DebugUserInfoPresenter(userCenterProvider.get());
  }

  public static DebugUserInfoPresenter_Factory create(Provider<IUserCenter> userCenterProvider) {
    return new DebugUserInfoPresenter_Factory(userCenterProvider);
  }

  /**
   * Builds directly from a given IUserCenter, without a provider.
   */
  public static DebugUserInfoPresenter newDebugUserInfoPresenter(IUserCenter iUserCenter) {
    return new DebugUserInfoPresenter(iUserCenter);
  }
}
