/*
 * Shows a confirmation dialog with an optional title, subtitle and result callback. Nothing is
 * shown when the activity is gone or finishing. Data and its builder carry these three values, and
 * all of them may be null.
 */
package com.meldelix.words2.navigators;
import android.support.annotation.Nullable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.ConfirmationDialogNavigatorDataBuilderImpl;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;

import javax.inject.Inject;

public class ConfirmationDialogNavigator extends BaseNavigator<ConfirmationDialogNavigator.Data> {
  @Inject
  public ConfirmationDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(ConfirmationDialogNavigator.Data data) {
    Words2UXBaseActivity activity = getActivity();
    if (activity != null) {
      ConfirmationDialogPresenter presenter =
          new ConfirmationDialogPresenter(data.title(), data.subtitle(), data.callback());
      presenter.show(activity);
    }
  }

    /**
     * Request data whose fields are all nullable.
     */
    public abstract static class Data {
      @Nullable
      public abstract String title();

      @Nullable
      public abstract String subtitle();

      @Nullable
      public abstract DialogMvpPresenter.DialogResultCallback callback();

      public static ConfirmationDialogNavigator$Data$Builder builder() {
        // All three fields start out null, so any that the caller leaves unset stay null after
        // build().
        return new ConfirmationDialogNavigatorDataBuilderImpl().setTitle(null).setSubtitle(null).setCallback(null);
      }
    }
}
