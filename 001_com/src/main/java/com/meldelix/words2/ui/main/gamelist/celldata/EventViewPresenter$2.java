/*
 * Periodic task that reads the active challenge from the presenter's manager again and feeds it to
 * updateFromChallenge. java.util.Timer calls run on its own background thread, so run passes the
 * work to UIUtils.runOnUIThreadImmediate instead of changing presenter state there.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.common.utils.UIUtils;

import java.util.TimerTask;

public final class EventViewPresenter$2 extends TimerTask {
              final EventViewPresenter presenter;

              EventViewPresenter$2(EventViewPresenter presenter) {
                  super();
                  this.presenter = presenter;
              }

              public static void updateFromActiveChallenge(EventViewPresenter$2 task) {
                  task.presenter.updateFromChallenge(task.presenter.challengeManager.getActiveChallenge());
              }

              @Override
              public final void run() {
                  UIUtils.runOnUIThreadImmediate(() -> EventViewPresenter$2.updateFromActiveChallenge(this));
              }
          }
