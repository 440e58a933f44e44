/*
 * Dialog view with a title-and-message widget and a single button. init must be called before the
 * dialog is used: it runs the base setup, sets the layout, binds the fields with ButterKnife and
 * passes the text and this view to the widgets. Pressing the button only dismisses the dialog.
 */
package com.meldelix.words2.ui.dialog.confirmation;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel$DialogMvpData> {
  @BindView(R.id.dialog_confirmation_title)
  Title mTitle;

  @BindView(R.id.dialog_confirmation_button)
  OneButton mButton;

  public ConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity activity) {
    super(presenter, activity);
  }


  public void init(@Nullable String title, @Nullable String message) {
    super.init();

    setContentView(R.layout.dialog_confirmation);
    // Must follow setContentView, because binding looks up mTitle and mButton in the content just
    // set.
    ButterKnife.bind(this);
    mTitle.init(title, message);
    mButton.init(this);
  }

  @Override
  public void onPositiveButtonPressed() {
    dismiss();
  }
}
