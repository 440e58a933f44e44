/*
 * Base for builders that turn cached game data into an ordered list of RecyclerView presenters.
 * The constructor stores the cache and the injector component, and reads the context and the comms
 * channel manager from the application singleton. The two injected section fields are filled by
 * member injection after construction, so they are still null inside this constructor. Subclasses
 * supply getSortedCells and onPullToRefresh, and use the comms channel checks here to decide where
 * that cell goes.
 */
package com.meldelix.words2.gameslist;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;

import java.util.List;

import javax.inject.Inject;

public abstract class W2GameListBuilder implements GameListBuilder {
  protected Context context;
  protected W2GameListCache cache;
  protected GameListViewDxComponent component;
  protected CommsChannelManager commsChannelManager;

  protected int cellCount = 4;

  @Inject protected AppTrackingSection appTrackingSection;
  @Inject protected WeeklyChallengeSection weeklyChallengeSection;

  public W2GameListBuilder(final W2GameListCache gameListCache, final GameListViewDxComponent gameListViewDxComponent) {
    cache = gameListCache;
    component = gameListViewDxComponent;
    context = Words2Application.getInstance();
    commsChannelManager = Words2Application.getInstance().getCommsChannelManager();
  }

  /**
   * Hook that turns optional cells on when a subclass returns true; with this default of false,
   * each feature's own check decides alone.
   */
  protected boolean showAllCells() {
    return false;
  }

  /**
   * True only when the comms channel is shown at all and the experiment value is exactly 2; any
   * other value keeps it out of the top slot.
   */
  protected boolean shouldShowCommsChannelAboveYourMoves() {
    return shouldShowCommsChannel() &&
            Words2Config.getCommChannelExperiment() == 2;
  }

  protected boolean shouldShowCommsChannel() {
    return showAllCells() || commsChannelManager.hasActiveCommChannel();
  }

  @Override
  public abstract List<RecyclerViewPresenter> getSortedCells();

  @Override
  public abstract void onPullToRefresh();
}
