/*
 * Shows a cancellable dialog explaining the daily login bonus, with the total number of days to
 * the grand prize in its body text. execute asks the use case for that total and hands it to
 * showInfoDialog through a callback, which builds the dialog only if an activity is still present.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.domain.GetDailyLoginBonusTotalDaysToGrandPrizeUseCase;

import javax.inject.Inject;

@AutoFactory
public class DailyLoginBonusInfoDialogNavigator extends BaseNavigator<Void> {

    private GetDailyLoginBonusTotalDaysToGrandPrizeUseCase getTotalDaysToGrandPrizeUseCase;

    @Inject
    public DailyLoginBonusInfoDialogNavigator(Words2UXBaseActivity activity,
                                              @Provided GetDailyLoginBonusTotalDaysToGrandPrizeUseCase getTotalDaysToGrandPrizeUseCase) {
        super(activity);
        this.getTotalDaysToGrandPrizeUseCase = getTotalDaysToGrandPrizeUseCase;
    }

    @Override
    public void execute(Void argument) {
        // The use case gets a null input here; the dialog appears only when it calls back with a
        // total.
        getTotalDaysToGrandPrizeUseCase.execute(null, totalDays -> showInfoDialog(totalDays));
    }

    private void showInfoDialog(Integer dayNumber) {
        Words2UXBaseActivity activity = getActivity();
        if(activity != null) {
            SingleButtonDialogPresenter dialog = new SingleButtonDialogPresenter(null);
            // dayNumber fills the format argument of the body string, so a total of 30 appears as
            // 30 in the text.
            dialog.setTitle(activity.getResources().getString(R.string.dlb_info_dialog_title), activity.getResources().getString(R.string.dlb_info_dialog_body, dayNumber));
            dialog.setButtonText(activity.getResources().getString(R.string.dlb_info_dialog_button));
            dialog.setCancelable(true);
            dialog.setAutoDismissWhenOffline(true);
            dialog.show(activity);
        }
    }
}
