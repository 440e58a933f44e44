/*
 * Shows a confirmation dialog built from a ConfirmationDialogData and sends each button press back
 * to the listener that the data carries. execute gets the activity from the weak reference held by
 * BaseNavigator. It copies the texts and images into a BasicConfirmationDialogData, attaches one
 * click listener per button and shows the dialog. Each listener closes the dialog before it
 * notifies, so the callback runs after dismissal.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;

import javax.inject.Inject;

public class EditProfileDialogNavigator extends BaseNavigator<ConfirmationDialogData> {

  Resources resources;

  @Inject
  public EditProfileDialogNavigator(Words2UXBaseActivity activity, Words2Application application) {
    super(activity);
    resources = application.getResources();
  }

  @Override
  public void execute(final ConfirmationDialogData data) {
    Activity activity = this.activityRef.get();
    // Returns without a dialog when the activity has been collected or is finishing, so nothing is
    // attached to a window that is going away; the caller then gets no callback at all.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

    // The constructor takes its arguments in this order: title, bitmap, image, message, then the
    // positive and negative button texts.
    BasicConfirmationDialogData basicData = new BasicConfirmationDialogData(activity,
        data.getTitleTxt(),
        data.getBitmap(),
        data.getImage(),
        data.getMessagetxt(),
        data.getPositivetxt(),
        data.getNegativetxt());
    builder.setBasicData(basicData);
    builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        // getDialog comes from the builder's click listener type. A null fragment listener leaves
        // the button only closing the dialog, and the neutral and negative listeners below follow
        // the same order.
        getDialog().dismiss();
        if (data.getFragmentDialogOnClickListener() != null) {
          data.getFragmentDialogOnClickListener().onPositiveClicked();
        }
      }
    });
    builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        getDialog().dismiss();
        if (data.getFragmentDialogOnClickListener() != null) {
          data.getFragmentDialogOnClickListener().onNeutralClicked();
        }
      }
    });
    builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
      @Override
      public void onClick(View v) {
        getDialog().dismiss();
        if (data.getFragmentDialogOnClickListener() != null) {
          data.getFragmentDialogOnClickListener().onNegativeClicked();
        }
      }
    });
    // The dialog is shown at once, and no reference to it is handed back to the caller.
    builder.getResult().show();
  }
}
