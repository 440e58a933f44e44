/*
 * Provides FacebookInviteFriendNavigator for Dagger. It asks the activity and manager providers
 * for values on each get(), so every call builds a new navigator. create() just wraps the
 * constructor.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookInviteFriendNavigator_Factory implements Factory<FacebookInviteFriendNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FacebookInviteFriendNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.activityProvider = activityProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FacebookInviteFriendNavigator get() {
    // Activity first, manager second, as the navigator constructor expects.
    return new FacebookInviteFriendNavigator(activityProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<FacebookInviteFriendNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FacebookInviteFriendNavigator_Factory(activityProvider, facebookManagerProvider);
  }
}
