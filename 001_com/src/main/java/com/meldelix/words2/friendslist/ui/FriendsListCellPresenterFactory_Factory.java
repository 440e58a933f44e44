/*
 * Dagger factory that supplies FriendsListCellPresenterFactory. It holds one Provider per
 * constructor dependency, and on each get call it asks every provider for an instance and builds a
 * new factory from them. The static create method is the entry point that wraps the five
 * providers.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListCellPresenterFactory_Factory implements Factory<FriendsListCellPresenterFactory> {
  /**
   * One provider per constructor parameter, held for the lifetime of this factory.
   */
  private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;
  private final Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider;
  private final Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider;
  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public FriendsListCellPresenterFactory_Factory(Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider, Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider, Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<Words2UserCenter> userCenterProvider) {  
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.facebookInviteNavigatorProvider = facebookInviteNavigatorProvider;
    this.smsInviteNavigatorProvider = smsInviteNavigatorProvider;
    this.ztrackHelperProvider = ztrackHelperProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final FriendsListCellPresenterFactory get() {  
    return new FriendsListCellPresenterFactory(
        createGameNavigatorProvider.get(), 
        facebookInviteNavigatorProvider.get(), 
        smsInviteNavigatorProvider.get(), 
        ztrackHelperProvider.get(), 
        userCenterProvider.get());
  }

  /**
   * Builds a new factory on every call; unlike the no-dependency factories, there is no shared
   * static instance.
   */
  public static Factory<FriendsListCellPresenterFactory> create(Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider, Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider, Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider, Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<Words2UserCenter> userCenterProvider) {  
    return new FriendsListCellPresenterFactory_Factory(createGameNavigatorProvider, facebookInviteNavigatorProvider, smsInviteNavigatorProvider, ztrackHelperProvider, userCenterProvider);
  }
}
