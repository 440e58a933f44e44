/*
 * Dagger factory that builds FriendsListCellPresenterFactory from five providers. The static
 * create only stores the providers. Each get then asks every provider for its current value and
 * constructs a fresh FriendsListCellPresenterFactory. This class caches nothing, so any sharing of
 * instances depends on the providers passed in.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.FacebookInviteFriendNavigator;
import com.meldelix.words2.navigators.SmsInviteFriendNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListCellPresenterFactory_Factory implements Factory<FriendsListCellPresenterFactory> {
  private final Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider;
  private final Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider;
  private final Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider is stored and fails later with a NullPointerException inside get.
   */
  public FriendsListCellPresenterFactory_Factory(
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider,
      Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    assert createGameDialogNavigatorProvider != null;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    assert facebookInviteNavigatorProvider != null;
    this.facebookInviteNavigatorProvider = facebookInviteNavigatorProvider;
    assert smsInviteNavigatorProvider != null;
    this.smsInviteNavigatorProvider = smsInviteNavigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Providers are queried in constructor-parameter order: the three navigators, then the track
   * helper, then the user center. A provider that builds its value on demand therefore runs that
   * construction in this order on every call.
   */
  @Override
  public final FriendsListCellPresenterFactory get() {
    return new FriendsListCellPresenterFactory(
        createGameDialogNavigatorProvider.get(),
        facebookInviteNavigatorProvider.get(),
        smsInviteNavigatorProvider.get(),
        trackHelperProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It resolves nothing until get is called.
   */
  public static Factory<FriendsListCellPresenterFactory> create(
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider,
      Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new FriendsListCellPresenterFactory_Factory(
        createGameDialogNavigatorProvider,
        facebookInviteNavigatorProvider,
        smsInviteNavigatorProvider,
        trackHelperProvider,
        userCenterProvider);
  }
}
