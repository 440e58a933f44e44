package com.meldelix.words2.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

/**
 * Shows a confirmation dialog built from the title, subtitle and callback in the data.
 */
public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator$Data> {
  @Inject
  public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(ConfirmationDialogNavigator$Data data) {
    Words2UXBaseActivity activity = getActivity();
    // No dialog when the activity is collected or finishing; title, subtitle and callback may each
    // be null.
    if (activity != null) {
      ConfirmationDialogPresenter presenter =
          new ConfirmationDialogPresenter(data.title(), data.subtitle(), data.callback());
      presenter.show(activity);
    }
  }
}
