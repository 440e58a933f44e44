/*
 * Dagger factory for W3FriendsListCellPresenterFactory, the AutoFactory-made factory that builds
 * cell presenters. It holds one Provider for each @Provided constructor argument of
 * W3FriendsListCellPresenter. Those are the config manager, the create-game, Facebook-invite and
 * SMS-invite navigators, the user center, the featured-user manager, the tracking helper, the
 * profile and discover-card navigators, and the tappable-friends config. Each get call builds a
 * new presenter factory and passes it these Provider objects themselves, not values taken from
 * them. The presenter factory can then obtain the dependencies whenever it creates a presenter,
 * while the caller supplies the per-cell arguments such as the user, Facebook friend, contact,
 * app-user flag and source.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListCellPresenterFactory_Factory implements Factory<W3FriendsListCellPresenterFactory> {
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;
    private final Provider<FacebookInviteFriendNavigator> facebookInviteNavigatorProvider;
    private final Provider<SmsInviteFriendNavigator> smsInviteNavigatorProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<FeaturedUserManager> featuredUserManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<DiscoverProfileSingleCardNavigator> discoverProfileNavigatorProvider;
    private final Provider<TappableFriendsEOSConfig> tappableFriendsConfigProvider;

    /**
     * The providers are taken by position, from provider (ConfigManager) up to provider10
     * (TappableFriendsEOSConfig). Passing them in another order would wire a provider to the wrong
     * field.
     */
    public W3FriendsListCellPresenterFactory_Factory(Provider<ConfigManager> provider, Provider<CreateGameAgainstUserDialogNavigator> provider2, Provider<FacebookInviteFriendNavigator> provider3, Provider<SmsInviteFriendNavigator> provider4, Provider<Words2UserCenter> provider5, Provider<FeaturedUserManager> provider6, Provider<Words2ZTrackHelper> provider7, Provider<TheirProfileNavigator> provider8, Provider<DiscoverProfileSingleCardNavigator> provider9, Provider<TappableFriendsEOSConfig> provider10) {
        this.configManagerProvider = provider;
        this.createGameNavigatorProvider = provider2;
        this.facebookInviteNavigatorProvider = provider3;
        this.smsInviteNavigatorProvider = provider4;
        this.userCenterProvider = provider5;
        this.featuredUserManagerProvider = provider6;
        this.trackHelperProvider = provider7;
        this.theirProfileNavigatorProvider = provider8;
        this.discoverProfileNavigatorProvider = provider9;
        this.tappableFriendsConfigProvider = provider10;
    }

    @Override // javax.inject.Provider
    public W3FriendsListCellPresenterFactory get() {
        // Hands over the Provider objects in the same fixed order. That order must match the
        // presenter factory's constructor, or dependencies would be swapped.
        return new W3FriendsListCellPresenterFactory(this.configManagerProvider, this.createGameNavigatorProvider, this.facebookInviteNavigatorProvider, this.smsInviteNavigatorProvider, this.userCenterProvider, this.featuredUserManagerProvider, this.trackHelperProvider, this.theirProfileNavigatorProvider, this.discoverProfileNavigatorProvider, this.tappableFriendsConfigProvider);
    }

    /**
     * Static entry point that takes the same ten providers, in the same order, as the constructor.
     */
    public static Factory<W3FriendsListCellPresenterFactory> create(Provider<ConfigManager> provider, Provider<CreateGameAgainstUserDialogNavigator> provider2, Provider<FacebookInviteFriendNavigator> provider3, Provider<SmsInviteFriendNavigator> provider4, Provider<Words2UserCenter> provider5, Provider<FeaturedUserManager> provider6, Provider<Words2ZTrackHelper> provider7, Provider<TheirProfileNavigator> provider8, Provider<DiscoverProfileSingleCardNavigator> provider9, Provider<TappableFriendsEOSConfig> provider10) {
        return new W3FriendsListCellPresenterFactory_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
}
