/*
 * Builds FriendsListInviteFriendsPresenter for Dagger. Each get() pulls one value from each of the
 * four providers and passes them, in constructor order, to a new presenter. The Boolean provider
 * supplies the uppercase flag, and unboxing it throws NullPointerException if it yields null.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListInviteFriendsPresenter_Factory implements Factory<FriendsListInviteFriendsPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Feeds the uppercase title flag; its value comes from whatever the component binds under the
   * name used in the presenter constructor.
   */
  private final Provider<Boolean> uppercaseProvider;

  public FriendsListInviteFriendsPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Boolean> uppercaseProvider) {
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.uppercaseProvider = uppercaseProvider;
  }

  @Override
  public FriendsListInviteFriendsPresenter get() {
    // Returns a new presenter on every call, and nothing is cached here, so any sharing depends on
    // how the component wraps this factory.
    return new FriendsListInviteFriendsPresenter(
        activityProvider.get(), trackHelperProvider.get(), facebookManagerProvider.get(), uppercaseProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers, the same as calling the constructor
   * directly.
   */
  public static Factory<FriendsListInviteFriendsPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Boolean> uppercaseProvider) {
    return new FriendsListInviteFriendsPresenter_Factory(
        activityProvider, trackHelperProvider, facebookManagerProvider, uppercaseProvider);
  }
}
