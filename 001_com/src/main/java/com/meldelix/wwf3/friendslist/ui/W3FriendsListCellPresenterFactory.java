package com.meldelix.wwf3.friendslist.ui;

import androidx.annotation.Nullable;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3FriendsListCellPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3FriendsListCellPresenterFactory {
  /**
   * Providers are kept rather than resolved here. get() runs on every create, not once for the
   * factory.
   */
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
  private final Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider;
  private final Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider;
  private final Provider<Words2UserCenter> words2UserCenterProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;
  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
  private final Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider;
  private final Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider;

  @Inject
  public W3FriendsListCellPresenterFactory(
      Provider<ConfigManager> configManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider,
      Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider,
      Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<Words2ZTrackHelper> words2ZTrackHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider,
      Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider) {
    // These indices, 1 to 10, are positions in this constructor's parameter list.
    this.configManagerProvider = checkNotNull(configManagerProvider, 1);
    this.createGameAgainstUserDialogNavigatorProvider = checkNotNull(createGameAgainstUserDialogNavigatorProvider, 2);
    this.facebookInviteFriendNavigatorProvider = checkNotNull(facebookInviteFriendNavigatorProvider, 3);
    this.smsInviteFriendNavigatorProvider = checkNotNull(smsInviteFriendNavigatorProvider, 4);
    this.words2UserCenterProvider = checkNotNull(words2UserCenterProvider, 5);
    this.featuredUserManagerProvider = checkNotNull(featuredUserManagerProvider, 6);
    this.words2ZTrackHelperProvider = checkNotNull(words2ZTrackHelperProvider, 7);
    this.theirProfileNavigatorProvider = checkNotNull(theirProfileNavigatorProvider, 8);
    this.discoverProfileSingleCardNavigatorProvider = checkNotNull(discoverProfileSingleCardNavigatorProvider, 9);
    this.tappableFriendsEOSConfigProvider = checkNotNull(tappableFriendsEOSConfigProvider, 10);
  }

  /**
   * user, facebookFriend, contact and source pass through unchecked and may be null. Only the
   * provided dependencies are checked.
   */
  public W3FriendsListCellPresenter create(User user, FacebookFriend facebookFriend, Contact contact, boolean appUser, String source) {
    // Indices follow the presenter's constructor, where caller arguments are interleaved.
    // configManager is 3 because user and facebookFriend come first, and the numbering skips 4 and
    // 5 for contact and appUser.
    return new W3FriendsListCellPresenter(user,
        facebookFriend,
        checkNotNull(configManagerProvider.get(), 3),
        contact,
        appUser,
        checkNotNull(createGameAgainstUserDialogNavigatorProvider.get(), 6),
        checkNotNull(facebookInviteFriendNavigatorProvider.get(), 7),
        checkNotNull(smsInviteFriendNavigatorProvider.get(), 8),
        checkNotNull(words2UserCenterProvider.get(), 9),
        checkNotNull(featuredUserManagerProvider.get(), 10),
        checkNotNull(words2ZTrackHelperProvider.get(), 11),
        checkNotNull(theirProfileNavigatorProvider.get(), 12),
        checkNotNull(discoverProfileSingleCardNavigatorProvider.get(), 13),
        checkNotNull(tappableFriendsEOSConfigProvider.get(), 14),
        source);
  }

  /**
   * Throws NullPointerException naming the 1-based argument index. Otherwise it returns the
   * reference unchanged for inline use.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
