/*
 * Dialog view that inflates one of two layouts, binds a Title and a TwoButton widget, fills them
 * with the given texts and reports each button press to its presenter after dismissing. One of the
 * init methods must run before the dialog is shown, because the bound fields stay null until then.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_twobutton_title)
    Title mTitle;

    @BindView(R.id.dialog_twobutton_buttons)
    TwoButton mButtons;

    public TwoButtonDialogView(@NonNull TwoButtonDialogPresenter twoButtonDialogPresenter, Activity activity, int themeId) {
        super(twoButtonDialogPresenter, activity, themeId);
    }

    public void init(@Nullable String title, @Nullable CharSequence subtitle, boolean stackButtonsVertically) {
        super.init();

        // True selects the vertical layout; false selects the other one.
        int contentView = stackButtonsVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons;
        setContentView(contentView);

        // The binding looks up ids in the window's decor view, so it has to follow setContentView,
        // or the required views are missing and it throws.
        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        mButtons.init(this);
    }

    public void init(@Nullable String title, @Nullable CharSequence subtitle, @Nullable CharSequence secondButtonText, @Nullable CharSequence firstButtonText, boolean stackButtonsVertically) {
        super.init();

        int contentView = stackButtonsVertically ? R.layout.dialog_two_buttons_vertical : R.layout.dialog_two_buttons;
        setContentView(contentView);

        ButterKnife.bind(this);
        mTitle.init(title, subtitle);
        // The buttons widget receives the third argument of this method first and the fourth
        // second.
        mButtons.init(this, secondButtonText, firstButtonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Closes the dialog first, then reports TRUE through the presenter.
        dismiss();
        mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Closes the dialog first, then reports FALSE through the presenter.
        dismiss();
        mPresenter.onClickNegativeButton();
    }

}
