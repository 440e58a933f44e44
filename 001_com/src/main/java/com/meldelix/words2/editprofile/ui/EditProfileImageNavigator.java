/*
 * Starts the platform activity that supplies a new profile picture. The location in the data
 * selects either the camera, which writes to the data's URI, or the gallery picker. Results come
 * back to the starting activity with request code 1 for the camera and 0 for the gallery, so its
 * result handling must use the same codes.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileImageNavigator extends BaseNavigator<EditProfileImageNavigatorData> {

  private ExceptionLogger exceptionLogger;

  @Inject
  public EditProfileImageNavigator(
      Words2UXBaseActivity activity,
      ExceptionLogger exceptionLogger) {
    super(activity);
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(EditProfileImageNavigatorData data) {
    switch (data.getLocation()) {
      case OPEN_GALLERY:
        openGallery(data);
        break;

      case TAKE_PHOTO:
        takePhoto(data);
        break;

      default:
        break;
    }
  }

  protected void takePhoto(EditProfileImageNavigatorData data) {
    Activity activity = getActivity();
    // With no activity there is nothing to start the camera from or show the error dialog on, so
    // the call ends quietly.
    if (activity == null)
      return;

      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, data.getImageURI());
      // Starting the capture throws when no app can handle the intent. The exception is logged,
      // and an error dialog with a single OK button tells the user the camera is not available.
      try {
        activity.startActivityForResult(intent, 1);
      } catch (Exception e) {
        exceptionLogger.caughtException(e);
        final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        final BasicConfirmationDialogData dialogData  = new BasicConfirmationDialogData(activity,
            activity.getResources().getString(R.string.dialog_error), null, 0,
            activity.getResources().getString(R.string.profile_camera_is_not_available),
            activity.getResources().getString(R.string.common_dialog_ok),null);
        builder.setBasicData(dialogData);
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
          @Override
          public void onClick(View view) {
            // The OK button only dismisses the dialog; no retry is offered.
            getDialog().dismiss();
          }
        });
        builder.getResult().show();

      }
  }

  protected void openGallery(EditProfileImageNavigatorData data) {
    Activity activity = mFromActivity.get();
    // Unlike takePhoto, this also skips an activity that is finishing, not just one that is
    // missing.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    Intent intent = new Intent(Intent.ACTION_PICK);
    // The picker is limited to images of any subtype.
    intent.setType("image/*");
    activity.startActivityForResult(intent, 0);
  }
}
