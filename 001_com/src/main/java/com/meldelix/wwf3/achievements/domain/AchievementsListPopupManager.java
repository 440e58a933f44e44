/*
 * Runs the popup sequence for the achievements list screen. onEnterList empties the FIFO queue,
 * then enqueues the list FTUE if it is unseen. Next come achievement-complete popups, capped by
 * Words2Config. It then shows the head of the queue. The FTUE container and the completed callback
 * both receive this manager. A pending level-up container can be appended to the queue, but it
 * waits for the next showNextPopup call.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AchievementsListPopupManager {

  Words2Application application;
  AchievementsListFtueDialogNavigatorFactory ftueNavigatorFactory;
  /**
   * While true, pollNextPopup returns nothing and the queue stays put; onEnterList resets it to
   * false.
   */
  boolean popupShowing;

  private AchievementsRepository repository;
  private AchievementsUIManager uiManager;
  /**
   * FIFO order decides which popup shows first.
   */
  private LinkedBlockingQueue<PopupManager.PresentAfterPopupsContainer> popupQueue;

  @Inject
  AchievementsListPopupManager(AchievementsRepository repository,
                               AchievementsListFtueDialogNavigatorFactory ftueNavigatorFactory,
                               AchievementsUIManager uiManager,
                               Words2Application application) {
    this.repository = repository;
    this.ftueNavigatorFactory = ftueNavigatorFactory;
    this.uiManager = uiManager;
    this.application = application;
    this.popupQueue = new LinkedBlockingQueue<>();
  }

  public void onEnterList() {
    // Dropping entries left from an earlier visit keeps popups from being queued twice.
    popupQueue.clear();
    popupShowing = false;

    uiManager.onEnterList();

    if (!repository.getHasSeenAchievementsListFtue()) {
      // Added before the completed popups, so an unseen FTUE always shows first.
      popupQueue.add(new AchievementsListFtuePopupContainer(this));
    }

    AchievementCompletedPopupCallback completedCallback = new AchievementCompletedPopupCallback(this);
    List<ClaimableItem> claimables = uiManager.achievementsManager.getAchievementCompleteClaimables();
    List<PopupManager.PresentAfterPopupsContainer> completedContainers = new ArrayList<>();
    // queue at most the configured number of achievement-complete popups
    int limit = Math.min(claimables.size(), Words2Config.getAchievementsCompletedPopupLimit().intValue());
    // Example: 5 claimables and a limit of 3 queue the first 3; with 0 claimables, none are
    // queued.
    for (int i = 0; i < limit; i++) {
      completedContainers.add(uiManager.createCompletedContainer(claimables.get(i), completedCallback));
    }
    popupQueue.addAll(completedContainers);

    showNextPopup();
  }

  public void onEnterMap() {
    uiManager.onEnterMap();
  }

  public void addLevelUpContainerInQueue() {
    // A null pending container adds nothing; nothing is shown here, so the container waits in the
    // queue.
    if (uiManager.getPendingLevelUpContainer() != null) {
      popupQueue.add(uiManager.getPendingLevelUpContainer());
    }
  }

  /**
   * Shows at most one popup per call, and returns quietly when the queue is empty or a popup is
   * showing.
   */
  final void showNextPopup() {
    PopupManager.PresentAfterPopupsContainer popup = pollNextPopup();
    if (popup == null) {
      return;
    }

    popup.onShow();
  }

  private PopupManager.PresentAfterPopupsContainer pollNextPopup() {
    if (popupQueue.size() == 0) {
      return null;
    }

    if (popupShowing) {
      return null;
    }

    // poll removes the head, so each container is shown at most once per queue fill.
    return popupQueue.poll();
  }
}
