/*
 * Presenter for a dialog that shows a title and message with one button. buildDialogView creates a
 * ConfirmationDialogView for the activity held in activityRef and passes it the stored text.
 * onClose reports completion to the optional result callback with a null result.
 */
package com.meldelix.words2.ui.dialog.confirmation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;

public class ConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, ConfirmationDialogView, DialogMvpModel$DialogMvpData, Object> {
  private String title;
  private String message;
  public ConfirmationDialogPresenter(@Nullable String title, @Nullable String message, DialogMvpPresenter$DialogResultCallback<Object> callback) {
    super(callback);

    this.title = title;
    this.message = message;
  }

  /**
   * Variant with no callback argument; onClose skips notifying whenever resultCallback is null.
   */
  public ConfirmationDialogPresenter(@Nullable String title, @Nullable String message) {
    this.title = title;
    this.message = message;
  }

  @NonNull
  @Override
  protected ConfirmationDialogView buildDialogView() {
    ConfirmationDialogView dialogView = new ConfirmationDialogView(this, activityRef.get());
    dialogView.init(title, message);
    return dialogView;
  }

  @Override
  public void onClose() {
    if (resultCallback != null) {
      // The result is always null, so callers learn only that the dialog closed.
      resultCallback.onComplete(null);
    }
  }
}
