/*
 * Builds the phone game list. getSortedCells gathers presenters from many injected sections and
 * arranges them into one ordered list, placing optional feature cells either above or below the
 * your-move games. The constructor lets the base class set up the cache and component, then calls
 * component.inject(this), so the section fields are ready only once construction completes. The
 * weekly challenge helpers return the side opposite Discover's when both features apply.
 * onPullToRefresh only takes the game-over section out of editing mode.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsPhoneSection;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.EventSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.MatchOfTheDaySection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TipsAndTricksSection;
import com.meldelix.words2.ui.main.gamelist.sections.XPromoSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2PhoneGameListBuilder extends W2GameListBuilder {

  @Inject protected AnnouncementsPhoneSection announcementsSection;
  @Inject protected CommsChannelPresenter commsChannelPresenter;
  @Inject protected DiscoverSection discoverSection;
  @Inject protected EventSection eventSection;
  @Inject protected FindMoreGamesPhoneSection findMoreGamesSection;
  @Inject protected GameOverGamesSection gameOverGamesSection;
  @Inject protected MatchOfTheDaySection matchOfTheDaySection;
  @Inject protected ReferralsSection referralsSection;
  @Inject protected ResultGamesSection resultGamesSection;
  @Inject protected TheirMoveGamesSection theirMoveGamesSection;
  @Inject protected TipsAndTricksSection tipsAndTricksSection;
  @Inject protected XPromoSection xPromoSection;
  @Inject protected YourMoveGamesSection yourMoveGamesSection;
  @Inject protected SettingsPresenter settingsPresenter;

  public W2PhoneGameListBuilder(final W2GameListCache gameListCache, final GameListViewDxComponent gameListViewDxComponent) {
    super(gameListCache, gameListViewDxComponent);
    // Must follow super(), since the base constructor sets component; until this call both this
    // class's fields and the inherited section fields are null.
    component.inject(this);
  }

  @Override
  public void onPullToRefresh() {
    gameOverGamesSection.setEditing(false);
  }

  protected boolean shouldShowDiscover() {
    // showAllCells can force Discover on; with the base default of false only DiscoverManager's
    // enabled flag decides.
    return showAllCells() || DiscoverManager.getInstance().isDiscoverEnabled();
  }

  protected boolean shouldShowDiscoverAboveYourMoves() {
    return shouldShowDiscover() && DiscoverManager.getInstance().showDiscoverAboveYourMoves();
  }

  protected boolean shouldShowDiscoverBelowYourMoves() {
    return shouldShowDiscover() && !shouldShowDiscoverAboveYourMoves();
  }

  protected boolean shouldShowWeeklyChallengeAboveYourMoves() {
    // Example: Discover disabled or placed below gives true here; Discover placed above gives
    // false here and true in the below check.
    return weeklyChallengeSection.shouldShowWeeklyChallenge() && (!shouldShowDiscover() || shouldShowDiscoverBelowYourMoves());
  }

  protected boolean shouldShowWeeklyChallengeBelowYourMoves() {
    return weeklyChallengeSection.shouldShowWeeklyChallenge() && shouldShowDiscoverAboveYourMoves();
  }

  @Override
  public List<RecyclerViewPresenter> getSortedCells() {
    List<RecyclerViewPresenter> cells = new ArrayList<>();
    final boolean isConnected = Words2Application.getInstance().getConnectivityManager().isConnected();
    // Cross-promo enters this list only when it is enabled and not flagged by showShowInYourMove.
    boolean showXPromo = this.xPromoSection.isEnabled() && !this.xPromoSection.showShowInYourMove();
    List<RecyclerViewPresenter> weeklyChallengePresenters = weeklyChallengeSection.getPresenters();
    boolean hasWeeklyChallenge = !ListUtils.isEmpty(weeklyChallengePresenters);
    // Unlike shouldShowDiscover, this also needs a live connection and no DiscoverManager network
    // error.
    boolean showDiscoverInWYMC = shouldShowDiscover() && isConnected &&
            !DiscoverManager.getInstance().isNetworkError();
    boolean isMatchOfTheDay = matchOfTheDaySection.isEnabledMatchOfTheDayCell();
    boolean isEvent = eventSection.isEnabled();

    // Games cells
    cells.addAll(resultGamesSection.getPresenters());
    cells.addAll(yourMoveGamesSection.getPresenters());

    // Starts true only for a standalone MOTD; an empty your-move list forces it on and also turns
    // on the find-more header.
    boolean addMatchOfTheDayHeader = (isMatchOfTheDay && matchOfTheDaySection.isEnabledStandAlone());
    if (yourMoveGamesSection.isEmpty()) {
      findMoreGamesSection.setShouldShowHeader(true);
      if (isMatchOfTheDay) {
        addMatchOfTheDayHeader = true;
      }
    }

    // Index where the find more games section header appears in the list
    // This is helpful for determining where to add other cells
    int findMoreGamesHeaderIndex = cells.size();
    // The saved index points just past the your-move games, for example 5 with 2 results and 3
    // your-move games. MOTD is inserted there later, and that stays correct only because the
    // above-your-move cells are prepended afterwards.
    cells.addAll(findMoreGamesSection.getPresenters());

    // Cells placed above and below the your-move games
    List<RecyclerViewPresenter> presentersAboveYourMove = new ArrayList<>();
    // Features are checked in a fixed order: event, cross-promo, MOTD, Discover, weekly challenge.
    // Apart from event and MOTD, a feature goes above only while this list is still empty;
    // otherwise it falls back to the below list.
    List<RecyclerViewPresenter> presentersBelowYourMove = new ArrayList<>();

    if (isEvent) {
      if (eventSection.isAboveYourMoves()) {
        presentersAboveYourMove.addAll(eventSection.getPresenters());
      } else {
        presentersBelowYourMove.addAll(eventSection.getPresenters());
      }
    }

    if (showXPromo) {
      if (this.xPromoSection.shouldShowAboveYourMoves() && ListUtils.isEmpty(presentersAboveYourMove)) {
        presentersAboveYourMove.addAll(xPromoSection.getPresenters());
      } else {
        presentersBelowYourMove.addAll(xPromoSection.getPresenters());
      }
    }

    // MOTD goes above with a header when it wants one and either the above list is free or there
    // are no your-move games. Otherwise it goes inline without a header.
    if (isMatchOfTheDay) {
      // MOTD with its own header above the your-move games, otherwise before find more games
      if (addMatchOfTheDayHeader && (ListUtils.isEmpty(presentersAboveYourMove) || yourMoveGamesSection.isEmpty())) {
        matchOfTheDaySection.setShowHeader(true, yourMoveGamesSection.isEmpty());
        presentersAboveYourMove.addAll(matchOfTheDaySection.getPresenters());
      } else {
        matchOfTheDaySection.setShowHeader(false, false);
        // Inserting at the saved index places MOTD after the your-move games and before the
        // find-more presenters.
        cells.addAll(findMoreGamesHeaderIndex, matchOfTheDaySection.getPresenters());
      }
    }

    if (showDiscoverInWYMC) {
      if (shouldShowDiscoverAboveYourMoves() && ListUtils.isEmpty(presentersAboveYourMove)) {
        presentersAboveYourMove.addAll(discoverSection.getPresenters());
      } else {
        presentersBelowYourMove.addAll(discoverSection.getPresenters());
      }
    }

    if (hasWeeklyChallenge) {
      if (shouldShowWeeklyChallengeAboveYourMoves() && ListUtils.isEmpty(presentersAboveYourMove)) {
        presentersAboveYourMove.addAll(weeklyChallengePresenters);
      } else {
        presentersBelowYourMove.addAll(weeklyChallengePresenters);
      }
    }

    // Prepending here shifts every later element, so no index captured before this line is valid
    // afterwards.
    cells.addAll(0, presentersAboveYourMove);
    cells.addAll(presentersBelowYourMove);

    // Comms channel goes above everything added so far
    if (shouldShowCommsChannelAboveYourMoves()) {
      commsChannelPresenter.updateData();
      // Spacer at 0 and comms channel at 1 put both above the above-your-move cells; the presenter
      // refreshes its data first.
      cells.add(0, new SpacerPresenter(true));
      cells.add(1, commsChannelPresenter);
    }

    // App tracking is prepended last so it ends up first, ahead of the comms channel. The
    // remaining sections follow the below-your-move cells in this order, with settings as the
    // final cell.
    cells.addAll(0, appTrackingSection.getPresenters());
    cells.addAll(referralsSection.getPresenters());
    cells.addAll(tipsAndTricksSection.getPresenters());
    cells.addAll(announcementsSection.getPresenters());
    cells.addAll(theirMoveGamesSection.getPresenters());
    cells.addAll(gameOverGamesSection.getPresenters());
    cells.add(settingsPresenter);

    // Resulting order: app tracking, spacer and comms channel, above-your-move cells, results,
    // your-move games, inline MOTD, find-more games, below-your-move cells, referrals, tips,
    // announcements, their-move games, game-over games, settings.
    return cells;
  }
}
