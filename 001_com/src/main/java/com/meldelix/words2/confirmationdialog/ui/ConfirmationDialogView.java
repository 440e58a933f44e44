/*
 * Shows a dialog with a title and subtitle, one button and an optional checkmark. init must run
 * first, because it sets the layout and binds the views that the other methods use. The dialog
 * closes when the button is pressed or, when the delay is zero or more, on a timer with the button
 * removed.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_confirmation_title)
    Title mTitle;

    @BindView(R.id.dialog_confirmation_button)
    OneButton mButton;

    /**
     * This binding is optional: a layout without this id leaves the field null, so init checks it
     * before showing the checkmark.
     */
    @BindView(R.id.dialog_confirmation_checkmark)
    @Nullable ImageView mCheckMark;

    public ConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable String title, @Nullable String subtitle, @Nullable String buttonText,
                     boolean showCheckMark, int dismissDelay) {
        super.init();

        setContentView(R.layout.dialog_confirmation);
        // Binding must follow setContentView, since the views are looked up in the dialog's
        // content; mTitle and mButton are used right after.
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);
        mButton.init(this, buttonText);
        if (showCheckMark && mCheckMark != null) {
            mCheckMark.setVisibility(View.VISIBLE);
        }

        // If dismiss delay isn't negative, remove the button and dismiss the dialog after the
        // given delay
        if (dismissDelay >= 0) {
            // The button is hidden first, so for a delay of zero or more the timed dismiss
            // replaces the button press.
            mButton.setVisibility(View.GONE);
            UIUtils.runOnUIThreadDelayed(this::dismiss, dismissDelay);
        }
    }

    /**
     * Call only after init, since mTitle stays null until binding.
     */
    public void setSubtitleTextSize(int subtitleTextSize) {
        mTitle.setSubtitleTextSize(subtitleTextSize);
    }

    @Override
    public void onPositiveButtonPressed() {
        dismiss();
    }
}
