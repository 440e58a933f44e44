/*
 * Builds SmsInvitePresenter instances for dependency injection. get() fetches a navigator and an
 * SmsInviteManager from their providers, constructs the presenter with them, and then runs members
 * injection on it. create() is a static shortcut around the constructor. Nothing is cached, so
 * each get() call returns a new presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SmsInviteNavigator;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsInvitePresenter_Factory implements Factory<SmsInvitePresenter> {
  private final MembersInjector<SmsInvitePresenter> membersInjector;

  private final Provider<SmsInviteNavigator> navigatorProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  public SmsInvitePresenter_Factory(
      MembersInjector<SmsInvitePresenter> membersInjector,
      Provider<SmsInviteNavigator> navigatorProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails with a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
  }

  @Override
  public final SmsInvitePresenter get() {
    // The argument order must match the presenter constructor: navigator first, then manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmsInvitePresenter(navigatorProvider.get(), smsInviteManagerProvider.get()));
  }

  public static Factory<SmsInvitePresenter> create(
      MembersInjector<SmsInvitePresenter> membersInjector,
      Provider<SmsInviteNavigator> navigatorProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    return new SmsInvitePresenter_Factory(membersInjector, navigatorProvider, smsInviteManagerProvider);
  }
}
