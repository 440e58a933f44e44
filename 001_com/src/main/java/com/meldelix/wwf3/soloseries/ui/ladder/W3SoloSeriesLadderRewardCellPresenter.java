/*
 * Drives one reward cell on the solo series ladder. It decides whether the cell should play a
 * completion celebration, reports when that may start and opens a mystery box preview when an
 * incomplete cell is tapped. The constructor subscribes to three event types on the EventBus.
 * onEventDispatched marks the cell ready and refreshes it once ladder animations are allowed and
 * no stars animation has to play first. setAnimationPlayed records the level in the repository so
 * the celebration is not repeated, onFinishedAnimation broadcasts a completion event, and
 * detaching from the adapter removes the subscription.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Presenter for solo series ladder reward cell, also responsible for handling animation interactions
 */
public class W3SoloSeriesLadderRewardCellPresenter extends RecyclerViewPresenter<Void>
    implements EventBus.IEventHandler, W3SoloSeriesLadderRewardCellViewHolder.LadderCellPresenter {

  /**
   * All collaborators are set once in the constructor. cellViewModel decides which reward level
   * this presenter stands for.
   */
  private SoloSeriesStateManager stateManager;
  private SoloSeriesUIStateManager uiStateManager;
  private W3SoloSeriesRepository repository;
  private MysteryBoxPreviewNavigator previewNavigator;
  private MysteryBoxTaxonomyHelper taxonomyHelper;
  private W3SoloSeriesLadderRewardCellViewModel cellViewModel;
  private EventBus eventBus;
  private Words2InstallTracker installTracker;

  // Make sure we only fire tracking for tier 1 once.
  private AtomicBoolean tier1CompletionTracked = new AtomicBoolean(false);

  @AutoFactory
  W3SoloSeriesLadderRewardCellPresenter(@Provided SoloSeriesStateManager stateManager,
                                        @Provided SoloSeriesUIStateManager uiStateManager,
                                        @Provided W3SoloSeriesRepository repository,
                                        @Provided MysteryBoxPreviewNavigator previewNavigator,
                                        @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                        @Provided EventBus eventBus,
                                        @Provided Words2InstallTracker installTracker,
                                        W3SoloSeriesLadderRewardCellViewModel cellViewModel) {
    super(W3SoloSeriesLadderRewardCellViewHolder.class);
    this.previewNavigator = previewNavigator;
    this.taxonomyHelper = taxonomyHelper;
    this.stateManager = stateManager;
    this.uiStateManager = uiStateManager;
    this.installTracker = installTracker;
    this.repository = repository;
    this.cellViewModel = cellViewModel;
    this.eventBus = eventBus;

    // Subscribing in the constructor means the cell listens from creation. It stays registered
    // until onDetachedFromAdapter removes it.
    this.eventBus.registerEvent(new Event.Type[] {
        Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED,
        Event.Type.SOLO_SERIES_LADDER_LAYOUT_COMPLETED,
        Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED
    }, this);
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel getCellViewModel() {
    return cellViewModel;
  }

  @Override
  public SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor() {
    // goalId() is narrowed to an int and used as the level index.
    int level = (int) cellViewModel.goalId();
    // The celebration applies when the current level index is one past this cell's level, or when
    // this cell is the last level and that level is complete. Example: with goalId 3 and current
    // index 4, the first test holds. If 3 is the last level, the second test holds only once level
    // 3 is complete.
    if (stateManager.getCurrentLevelIndex() == level + 1
        || (stateManager.isIndexOfLastLevel(level) && stateManager.isLevelAtIndexComplete(level))) {
      if (repository.getLastAnimatedLadderRewardLevel() == level) {
        // Already seen this reward level celebration
        return SoloSeriesUIStateManager.LadderAnimationType.NONE;
      }
      // We've just completed the level prior to this one
      if (stateManager.getLastCompletedTier() == 1
          && tier1CompletionTracked.compareAndSet(false, true)) {
        // The flag is a field of this presenter, so the once-only guard applies per presenter
        // instance.
        installTracker.trackSoloChallengeTier1Completed();
      }
      return SoloSeriesUIStateManager.LadderAnimationType.COMPLETION;
    }

    return SoloSeriesUIStateManager.LadderAnimationType.NONE;
  }

  @Override
  public void setAnimationPlayed() {
    // Storing goalId makes later getAnimationToPrepareFor calls for this level return NONE, even
    // for a new presenter that reads the same repository.
    repository.setLastAnimatedLadderRewardLevel(cellViewModel.goalId());
  }

  @Override
  public boolean isReadyToPlayAnimation() {
    // Set only in onEventDispatched and never reset, so once true it stays true for this
    // presenter.
    return animationReady;
  }

  @Override
  public void onFinishedAnimation() {
    // Broadcasts to other handlers on the bus. This presenter is not registered for this event
    // type.
    eventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_REWARD_ANIMATION_COMPLETED));
  }

  @Override
  public void onCellClicked() {
    // Taps on completed rewards are ignored; only pending rewards open a preview.
    if (!cellViewModel.isComplete()) {
      MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData data =
          MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.builder()
              .mysteryBoxType(cellViewModel.reward())
              .mysteryBoxPackageIdentifier(cellViewModel.mysteryBoxPackageIdentifier())
              .build();
      // The tracking label is built from the view model's challenge and goal ids.
      String eventAndLevel = stateManager.getEventAndLevelString(cellViewModel.challengeId(), cellViewModel.goalId());
      taxonomyHelper.trackPreviewClick(cellViewModel.mysteryBoxPackageIdentifier(), eventAndLevel);
      previewNavigator.execute(data);
    }
  }

  @Override
  public void onDetachedFromAdapter() {
    super.onDetachedFromAdapter();
    // Removes this presenter as a handler, so events no longer reach a cell that has left the
    // adapter.
    eventBus.deregisterHandler(this);
  }

  /**
   * Starts false, so isReadyToPlayAnimation reports false until a qualifying event arrives.
   */
  private boolean animationReady = false;

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SOLO_SERIES_STARS_ANIMATION_COMPLETED:
        // Handle the stars animation completion only once, then fall through.
        eventBus.deregisterEvent(Event.Type.SOLO_SERIES_STARS_ANIMATION_COMPLETED, this);
      // The dialog chain and layout events stay registered, so this check can run many times.
      // getAnimationToPrepareFor is evaluated again on each run.
      case SOLO_SERIES_DIALOG_CHAIN_COMPLETED:
      case SOLO_SERIES_LADDER_LAYOUT_COMPLETED:
        // If ladder animations are blocked, the event is ignored and readiness stays as it was.
        if (uiStateManager.canPlayLadderAnimations()) {
          boolean requiresDelay = false;
          switch (getAnimationToPrepareFor()) {
            case COMPLETION:
              // Wait for the stars animation before triggering the celebration
              requiresDelay = uiStateManager.shouldShowStarsAnimation();
              break;
            default:
              break;
          }
          // Example: a COMPLETION cell waits while shouldShowStarsAnimation is true. A later event
          // runs this block again and marks the cell ready once that check returns false.
          if (!requiresDelay) {
            animationReady = true;
            // Refreshes the cell so that the new ready flag can take effect.
            updateCellSafe();
          }
        }
        break;
      default:
        break;
    }
  }
}
