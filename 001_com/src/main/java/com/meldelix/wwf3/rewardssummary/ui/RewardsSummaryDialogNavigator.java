/*
 * Shows the rewards summary dialog for the mystery-box rewards described by
 * RewardsSummaryDialogNavigatorData. execute() either queues the display behind other popups
 * through PopupManager or shows it at once. Both paths end in presentSummary, which reports an
 * empty reward list to ExceptionLogger instead of showing anything and skips the display when
 * there is no activity. Otherwise it asks the presenter factory for a presenter and shows it on
 * that activity.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;

@AutoFactory
public class RewardsSummaryDialogNavigator extends BaseNavigator<RewardsSummaryDialogNavigatorData>
{
  /**
   * Debug name given to PopupManager for the queued entry.
   */
  private static final String TAG = "RewardsSummaryDialogNavigator";

  private RewardsSummaryDialogPresenterFactory presenterFactory;

  private ExceptionLogger exceptionLogger;

  private PopupManager popupManager;

  @Inject
  public RewardsSummaryDialogNavigator(Words2UXBaseActivity activity,
                                       @Provided RewardsSummaryDialogPresenterFactory presenterFactory,
                                       @Provided ExceptionLogger exceptionLogger,
                                       @Provided PopupManager popupManager)
  {
    super(activity);

    this.presenterFactory = presenterFactory;
    this.exceptionLogger = exceptionLogger;
    this.popupManager = popupManager;
  }

  @Override
  public void execute(final RewardsSummaryDialogNavigatorData data)
  {
    // The data's builder presets usePopupManager to true, so queueing behind popups is the default
    // path unless a caller turns it off.
    if (data.usePopupManager()) {
      this.popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
        @Override
        public void onShow() {
          presentSummary(data);
        }

        @Override
        public String getDebugName() {
          return TAG;
        }
      });
    } else {
      presentSummary(data);
    }
  }

  private void presentSummary(final RewardsSummaryDialogNavigatorData data)
  {
    // An empty list would give the dialog no pages, so it is logged as a caught exception and the
    // dialog is not shown.
    if (data.mysteryBoxRewards().size() == 0) {
      this.exceptionLogger.caughtException(new Exception("mystery box rewards is empty"));
      return;
    }

    Activity activity = this.getActivity();

    if (activity != null) {

      this.showRewardsSummaryDialog(data, activity);
    }
  }

  /**
   * Protected so a subclass can change how the dialog is built or shown; the callback and
   * background resource are passed to the presenter unchanged.
   */
  protected void showRewardsSummaryDialog(RewardsSummaryDialogNavigatorData data, Activity activity) {
    this.presenterFactory.create(data.mysteryBoxRewards(), data.callback(), data.backgroundResourceId()).show(activity);
  }

}
