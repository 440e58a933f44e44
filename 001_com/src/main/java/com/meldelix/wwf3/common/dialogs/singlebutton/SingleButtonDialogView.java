/*
 * Single-button dialog view whose content is built in init instead of in a lifecycle callback. It
 * inflates its layout, binds the title and button, and fills them. When its button is pressed it
 * asks the presenter's dismissOnAction flag whether to close, then hands the click to the
 * presenter.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_singlebutton_title)
    public Title mTitle;
    @BindView(R.id.dialog_singlebutton_button)
    public OneButton mButton;

    public SingleButtonDialogView(@NonNull SingleButtonDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable String title, @Nullable String subtitle) {
        // Delegates to the three-argument init, passing subtitle as both the subtitle and the
        // button text.
        this.init(title, subtitle, subtitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Dismissal happens before the presenter is told, so the callback runs after the dialog
        // has started closing.
        if (mPresenter.dismissOnAction) {
            dismiss();
        }
        mPresenter.onClickPositiveButton();
    }

    public void init(@Nullable String title, @Nullable String subtitle, @NonNull String buttonText) {
        // Base initialization runs before inflating, and binding follows setContentView so the
        // title and button ids exist when fields are looked up.
        super.init();

        setContentView(R.layout.dialog_single_button);
        ButterKnife.bind(this);

        mTitle.init(title, subtitle);

        mButton.init(this, buttonText);
    }
}
