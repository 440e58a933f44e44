/*
 * Dialog view that shows a title and subtitle above two buttons. It closes itself on either press
 * and then tells TwoButtonDialogPresenter which button was pressed. One init leaves the button
 * texts unset and the other sets both, and each binds the same layout.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Given message, This view will display a title and subtitle with two buttons under it.
 */
public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel$DialogMvpData> {
    @BindView(R.id.dialog_twobutton_title) Title mTitle;
    @BindView(R.id.dialog_twobutton_buttons) TwoButton mButtons;

    public TwoButtonDialogView(@NonNull TwoButtonDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    /**
     * Sets no button texts, leaving the labels to TwoButton.init(this). TwoButtonDialogPresenter
     * calls only the four-argument version.
     */
    public void init(@Nullable String title, @Nullable String subtitle) {
        super.init();
        setContentView(R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mButtons.init(this);
    }

    /**
     * The positive text comes before the negative one here, matching the order that TwoButton.init
     * receives.
     */
    public void init(@Nullable String title, @Nullable String subtitle, @Nullable String positiveButtonText,
                     @Nullable String negativeButtonText) {
        super.init();
        setContentView(R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mButtons.init(this, positiveButtonText, negativeButtonText);
    }


    @Override
    public void onPositiveButtonPressed() {
        // The dialog is dismissed before the presenter sends true to its callback.
        dismiss();
        presenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        // The dialog is dismissed before the presenter sends false to its callback.
        dismiss();
        presenter.onClickNegativeButton();
    }
}
