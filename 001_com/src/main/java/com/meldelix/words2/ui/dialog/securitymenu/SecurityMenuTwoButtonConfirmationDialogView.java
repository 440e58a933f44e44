/*
 * Shows a confirmation dialog with a title, an optional subtitle and two buttons, and forwards
 * each press to a callback supplied by the caller rather than to the presenter. init sets the
 * layout, binds and fills the widgets, then stores the callback. Neither press handler calls
 * dismiss(), so the dialog stays open unless the callback's owner closes it.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel.DialogMvpData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Security Menu view for Confirmation dialog
 */
public class SecurityMenuTwoButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpData> {

    @BindView(R.id.dialog_confirmation_title) Title mTitle;
    @BindView(R.id.dialog_confirmation_twobutton) TwoButton mTwoButton;

    /**
     * Null until init runs, so presses that arrive earlier fall through the null checks below and
     * are ignored.
     */
    private SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback resultCallback;

    public SecurityMenuTwoButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity context) {
        super(presenter, context);
    }

    public void init(@Nullable String title, @Nullable String subtitle, @NonNull String negativeButtonText,
                     @NonNull String positiveButtonText,
                     @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback resultCallback) {
        super.init();
        setContentView(R.layout.dialog_confirmation_with_cancel);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        // init takes the negative text before the positive one, but TwoButton.init receives them
        // positive first. Swapping these arguments would swap the button labels.
        mTwoButton.init(this, positiveButtonText, negativeButtonText);
        this.resultCallback = resultCallback;
    }

    @Override
    public void onPositiveButtonPressed() {
        if(this.resultCallback != null) {
            this.resultCallback.onConfirmationDialogPositiveButtonPressed();
        }
    }

    @Override
    public void onNegativeButtonPressed() {
        if(this.resultCallback != null) {
            this.resultCallback.onConfirmationDialogNegativeButtonPressed();
        }
    }

    /**
     * Receives exactly one call per button press. There is no cancel method, so a dialog closed
     * any other way does not report through it.
     */
    public interface SecurityMenuConfirmationDialogResultCallback {
        void onConfirmationDialogPositiveButtonPressed();
        void onConfirmationDialogNegativeButtonPressed();
    }
}
