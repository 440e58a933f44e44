/*
 * Launches the system camera or gallery so the user can pick a profile image. execute sends the
 * data's location to takePhoto or openGallery, and each of these starts an activity for result
 * from the activity held by BaseNavigator. The result comes back to that activity's
 * onActivityResult with request code 1 for the camera and 0 for the gallery. If launching the
 * camera throws, the exception is logged and an error dialog with a single OK button is shown
 * instead.
 */
package com.meldelix.words2.ui.editprofile.navigation;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EditProfileImageNavigator extends BaseNavigator<EditProfileImageNavigatorData> {

  private ExceptionLogger exceptionLogger;

  @Inject
  public EditProfileImageNavigator(Words2UXBaseActivity activity, ExceptionLogger exceptionLogger) {
    super(activity);
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(EditProfileImageNavigatorData data) {

    // The location must be set before execute is called, since a switch on a null enum throws
    // NullPointerException.
    switch (data.getLocation()) {

      case TAKE_PHOTO:
        takePhoto(data);
        break;
      case OPEN_GALLERY:
        openGallery(data);
        break;
    }
  }

  protected void takePhoto(EditProfileImageNavigatorData data) {
    Activity activity = this.getActivity();

    if (activity != null) {
      Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
      // With EXTRA_OUTPUT the camera app writes the full image to this URI, so the caller reads
      // the photo from there and not from the result intent.
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
          data.getImageURI());
      try {
        activity.startActivityForResult(takePictureIntent, 1);
      } catch (Exception e) {
        // Reached, for example, when no app handles ACTION_IMAGE_CAPTURE. The error dialog passes
        // no bitmap, image 0 and no negative text, so OK is its only button.
        this.exceptionLogger.caughtException(e);
        ConfirmationDialogBuilder errorBuilder = new ConfirmationDialogBuilder();
        errorBuilder.setBasicData(new BasicConfirmationDialogData(activity,
            activity.getResources().getString(R.string.dialog_error), null, 0, activity.getResources()
            .getString(R.string.profile_camera_is_not_available), activity
            .getResources().getString(R.string.common_dialog_ok),
            null));
        errorBuilder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
          @Override
          public void onClick(View v) {
            getDialog().dismiss();
          }
        });
        errorBuilder.getResult().show();
      }
    }
  }

  protected void openGallery(EditProfileImageNavigatorData data) {
    Activity activity = this.activityRef.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    Intent i = new Intent(Intent.ACTION_PICK);
    // Matches any image MIME type, so the picker offers only images.
    i.setType("image/*");
    activity.startActivityForResult(i, 0);
  }
}
