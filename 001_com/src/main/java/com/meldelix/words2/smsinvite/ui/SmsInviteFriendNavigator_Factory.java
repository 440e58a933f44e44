/*
 * Dagger factory that builds a SmsInviteFriendNavigator from an activity provider and a
 * SmsInviteManager provider.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteFriendNavigator_Factory implements Factory<SmsInviteFriendNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  public SmsInviteFriendNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    this.activityProvider = activityProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
  }

  /**
   * Each call asks both providers again and returns a new navigator; nothing is cached here, and
   * whether the activity or manager is shared depends on the providers' own scoping.
   */
  @Override
  public SmsInviteFriendNavigator get() {
    return new SmsInviteFriendNavigator(activityProvider.get(), smsInviteManagerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static Factory<SmsInviteFriendNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider) {
    return new SmsInviteFriendNavigator_Factory(activityProvider, smsInviteManagerProvider);
  }
}
