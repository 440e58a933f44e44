/*
 * Inflates the single-button layout, binds its title and button with ButterKnife, and fills them
 * from strings the presenter supplies. On a press it dismisses itself when the presenter's
 * dismissOnAction flag is set, then tells the presenter, which reports the result.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

/**
 * Display a dialog with a title and a single button.
 */
public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.dialog_singlebutton_title)
    Title mTitle;

    @BindView(R.id.dialog_singlebutton_button)
    OneButton mButton;

    public SingleButtonDialogView(@NonNull SingleButtonDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable String title, @Nullable String buttonText) {
        init(title, buttonText, buttonText);
    }

    public void init(@Nullable String title, @Nullable String subtitle, @NonNull String buttonText) {
        // ButterKnife.bind must follow setContentView: the required lookups throw if the views are
        // not yet in the window.
        super.init();
        setContentView(R.layout.dialog_single_button);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);

        mButton.init(this, buttonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismissal comes before the presenter call, so with the flag set the callback runs after
        // the dialog is dismissed.
        if (mPresenter.dismissOnAction) {
            this.dismiss();
        }
        mPresenter.onClickPositiveButton();
    }
}
