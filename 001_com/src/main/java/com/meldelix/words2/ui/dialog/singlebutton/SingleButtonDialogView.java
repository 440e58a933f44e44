/*
 * Dialog view that shows a title and subtitle above one button, and reports the press to its
 * SingleButtonDialogPresenter.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.OneButton;
import com.meldelix.words2.ui.dialog.widgets.Title;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * given text, This view will display a title and subtitle with one button under it..
 */

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel$DialogMvpData> {
    @BindView(R.id.dialog_singlebutton_title) Title mTitle;
    @BindView(R.id.dialog_singlebutton_button) OneButton mButton;

    public SingleButtonDialogView(@NonNull SingleButtonDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    /**
     * The presenter's prepareForShow calls this once. The layout must be set before binding so
     * that both widgets can be found, and the button receives this view so that presses reach
     * onPositiveButtonPressed.
     */
    public void init(@Nullable String title, @Nullable String subtitle) {
        super.init();
        setContentView(R.layout.dialog_single_button);
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mButton.init(this);
    }

    @Override
    public void onPositiveButtonPressed() {
        // The dialog closes first, so the presenter's result callback runs with the dialog already
        // dismissed.
        dismiss();
        presenter.onClickPositiveButton();
    }
}
