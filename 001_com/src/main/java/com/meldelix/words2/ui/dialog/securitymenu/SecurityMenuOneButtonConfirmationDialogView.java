/*
 * Shows a confirmation dialog with a title, an optional subtitle and one button. Pressing the
 * button only calls dismiss(), so nothing is reported to the presenter or to any callback.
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
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Security Dialog Box View for a one-button confirmation dialog
 */
public class SecurityMenuOneButtonConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpData> {
    /**
     * These fields are null until ButterKnife.bind runs in init, which fills them from the
     * inflated layout.
     */
    @BindView(R.id.dialog_confirmation_title) Title mTitle;
    @BindView(R.id.dialog_confirmation_button) OneButton mOneButton;

    public SecurityMenuOneButtonConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity context) {
        super(presenter, context);
    }

    /**
     * Must run before the dialog is shown. ButterKnife.bind has to come after setContentView
     * because it looks up both widgets in that layout, and the widgets can only be filled once
     * they are bound. The button is given this view so that its press reaches
     * onPositiveButtonPressed.
     */
    public void init(@Nullable String title, @Nullable String subtitle, @NonNull String buttonText) {
        super.init();
        setContentView(R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mOneButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // dialog is configured so that this is called when its button is pressed.
        dismiss();
    }
}
