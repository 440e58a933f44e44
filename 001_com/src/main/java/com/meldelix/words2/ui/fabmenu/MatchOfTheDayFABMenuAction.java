/*
 * A floating-action-menu entry that shows a featured user and lets the local user start a game
 * with them. setDiscoverUser must run first: it stores the user and fills in the title and icon
 * URL, and until then a click does nothing. A click opens a single profile card with this object
 * as its listener, so the card's callbacks come back here. Those callbacks create the game and,
 * once it has started, mark today's featured user as played and announce a menu change.
 */
package com.meldelix.words2.ui.fabmenu;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserData;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.DiscoverProfileCardData;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class MatchOfTheDayFABMenuAction extends FABMenuActionItem implements DiscoverProfileCardBrowserDialog.Listener {
  private FeaturedUserManager featuredUserManager;
  private CreateGameAgainstUserNavigator createGameAgainstUserNavigator;
  private DiscoverProfileSingleCardNavigator discoverProfileSingleCardNavigator;
  private DiscoverUser discoverUser;

  @Inject
  public MatchOfTheDayFABMenuAction(CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                                    DiscoverProfileSingleCardNavigator discoverProfileSingleCardNavigator,
                                    FeaturedUserManager featuredUserManager) {
    super(4);

    // The subtitle is fixed at construction from the application's resources, while the title and
    // icon depend on the user set later.
    Resources resources = Words2Application.getInstance().getResources();
    this.subtitle = resources.getString(R.string.fab_match_of_the_day);
    this.createGameAgainstUserNavigator = createGameAgainstUserNavigator;
    this.discoverProfileSingleCardNavigator = discoverProfileSingleCardNavigator;
    this.featuredUserManager = featuredUserManager;
  }

  public void setDiscoverUser(@NonNull DiscoverUser user) {
    this.discoverUser = user;
    this.title = user.getUser().getDisplayName();
    this.iconImageUrl = user.getUser().getProfilePictureURL();
  }

  @Override
  public void onClick() {
    if (discoverUser != null) {
      // Passing this as the listener is what routes the card's start-game and game-started
      // callbacks back to the methods below.
      DiscoverProfileCardData cardData = DiscoverProfileCardData.create(this.discoverUser, this);
      discoverProfileSingleCardNavigator.execute(cardData);
      Words2ZTrackHelper.getInstance().countFlowsFABMenuClick("motd");
    }
  }

  @Override
  public void onDiscoverProfileCardStartGameRequested(long userFBID, DiscoverUser.SourceSetType setType) {
    Game.GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
    // The opponent is identified only by userFBID, and the language comes from the local user's
    // default rather than from the featured user.
    CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userFBID, Game.CreateType.FABMatchOfTheDay,
        language, "fab_menu_motd");
    createGameAgainstUserNavigator.execute(data);
  }

  @Override
  public void onDiscoverProfileCardDismissed() {
  }

  @Override
  public void onDiscoverProfileCardGameStarted() {
    featuredUserManager.markUserAsPlayedForToday();
    // Dispatching FAB_MENU_CHANGED after marking the user as played lets listeners on the event
    // bus refresh the menu with the updated featured-user state.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_MENU_CHANGED));
    Words2ZTrackHelper.getInstance().countFlowsFABMenuClickResult("playnow", "motd");
  }
}
