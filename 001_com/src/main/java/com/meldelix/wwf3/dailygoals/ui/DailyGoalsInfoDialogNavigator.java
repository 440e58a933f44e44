/*
 * Shows the daily goals info dialog on the navigator's activity, then records an analytics tap
 * through the taxonomy helper. The activity is supplied by the caller through the generated
 * factory, and the helper comes from injection.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;

import javax.inject.Inject;

@AutoFactory
public class DailyGoalsInfoDialogNavigator extends BaseNavigator<Void> {
    DailyGoalsTaxonomyHelper taxonomyHelper;

  @Inject
  public DailyGoalsInfoDialogNavigator(Words2UXBaseActivity activity, @Provided DailyGoalsTaxonomyHelper taxonomyHelper) {
    super(activity);
    this.taxonomyHelper = taxonomyHelper;
  }

  @Override
  public void execute(Void aVoid) {
    // With no activity the method does nothing, so neither the dialog nor the tracking event
    // happens.
    if (getActivity() != null) {
      SingleButtonDialogPresenter dialog = new SingleButtonDialogPresenter(null);
      dialog.setTitle(
          getActivity().getResources().getString(R.string.dg_info_dialog_title),
          getActivity().getResources().getString(R.string.dg_info_dialog_body));
      dialog.setButtonText(getActivity().getResources().getString(R.string.dg_info_dialog_button));
      dialog.setCancelable(true);
      dialog.setAutoDismissWhenOffline(true);
      dialog.show(getActivity());

      // Tracking runs right after show, so it fires once for each execute call that reached the
      // dialog.
      taxonomyHelper.trackTapInfoButton();
    }
  }
}
