/*
 * Builds SmsInviteFriendNavigator objects for Dagger. The factory holds a MembersInjector, a
 * Provider for the activity and a Provider for SmsInviteManager. Each get() call asks both
 * providers for a value, constructs a new navigator and runs member injection on it before
 * returning it. create() is a static form of the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsInviteFriendNavigator_Factory implements Factory<SmsInviteFriendNavigator> {
  /**
   * Applied to each new navigator after the constructor has run.
   */
  private final MembersInjector<SmsInviteFriendNavigator> smsInviteFriendNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public SmsInviteFriendNavigator_Factory(
      MembersInjector<SmsInviteFriendNavigator> smsInviteFriendNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() calls it.
    assert smsInviteFriendNavigatorMembersInjector != null;
    this.smsInviteFriendNavigatorMembersInjector = smsInviteFriendNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
  }

  /**
   * Each call yields a separate navigator, with the activity and the SMS manager passed in
   * constructor order.
   */
  @Override
  public SmsInviteFriendNavigator get() {
    return MembersInjectors.injectMembers(
        smsInviteFriendNavigatorMembersInjector,
        new SmsInviteFriendNavigator(activityProvider.get(), smsInviteManagerProvider.get()));
  }

  /**
   * Returns the same object as the constructor, but typed as Factory.
   */
  public static Factory<SmsInviteFriendNavigator> create(
      MembersInjector<SmsInviteFriendNavigator> smsInviteFriendNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    return new SmsInviteFriendNavigator_Factory(
        smsInviteFriendNavigatorMembersInjector, activityProvider, smsInviteManagerProvider);
  }
}
