/*
 * Builds the tablet game list's find-more-games rows, starting with a header that is always
 * present. While the facebook session is not valid, the facebook and friends cells follow side by
 * side; once it is valid, the friends cell appears alone. Both cells take a span of 2.
 * getPresenters resets their margins on every call because the same presenter instances move
 * between the two layouts.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.facebook.ui.FacebookPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Tablet section with the "find more games" header and the facebook and friends cells.
 */
public class FindMoreGamesTabletSection implements Section {
  private FacebookPresenter facebookPresenter;
  private FriendsPresenter friendsPresenter;
  private TextHeaderPresenter headerPresenter;

  private FacebookManager facebookManager;

  @Inject
  public FindMoreGamesTabletSection(FacebookPresenter facebookPresenter,
                                    FriendsPresenter friendsPresenter,
                                    FacebookManager facebookManager) {
    this.facebookPresenter = facebookPresenter;
    this.friendsPresenter = friendsPresenter;
    this.facebookManager = facebookManager;

    this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_find_more_games);
    this.headerPresenter.setShowOverlayWhenOffline(false);

    friendsPresenter.setSpanSize(2);
    facebookPresenter.setSpanSize(2);

    // These starting margins are replaced in getPresenters, which sets them again for whichever
    // cells it returns.
    facebookPresenter.setMargins(W2TabletGameListBuilder.cellMargin,
        0, W2TabletGameListBuilder.cellPadding, 0);
    friendsPresenter.setMargins(W2TabletGameListBuilder.cellMargin,
        0, W2TabletGameListBuilder.cellPadding, 0);
    this.friendsPresenter.setTrackingValue("gamelist");
  }

  /**
   * Same rule as the phone section: a valid facebook session hides the facebook cell.
   */
  protected boolean shouldShowFacebookCell() {
    return !this.facebookManager.isSessionValid();
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    presenters.add(headerPresenter);

    friendsPresenter.setMargins(W2TabletGameListBuilder.cellMargin,
        0, W2TabletGameListBuilder.cellPadding, 0);
    // With both cells, facebook comes first, taking cellPadding then cellMargin as its first and
    // third margin arguments, and friends takes the reverse. When friends shows alone, it takes
    // facebook's pair instead.
    if (shouldShowFacebookCell()) {
      facebookPresenter.setMargins(W2TabletGameListBuilder.cellPadding,
          0, W2TabletGameListBuilder.cellMargin, 0);
      presenters.add(facebookPresenter);
      friendsPresenter.setMargins(W2TabletGameListBuilder.cellMargin,
          0, W2TabletGameListBuilder.cellPadding, 0);
      presenters.add(friendsPresenter);
    } else {
      friendsPresenter.setMargins(W2TabletGameListBuilder.cellPadding,
          0, W2TabletGameListBuilder.cellMargin, 0);
      presenters.add(friendsPresenter);
    }

    return presenters;
  }
}
