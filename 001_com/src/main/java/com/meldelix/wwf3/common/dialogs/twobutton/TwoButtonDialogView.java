/*
 * Dialog window for two-button prompts. Both init overloads choose the vertical or side-by-side
 * layout, set it as content, bind the title and button widgets through ButterKnife and fill them;
 * one overload passes explicit button labels and the other passes none. Button presses close the
 * dialog first and then forward the choice to the presenter.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;

public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_twobutton_title)
    public Title mTitle;
    @BindView(R.id.dialog_twobutton_buttons)
    public TwoButton mButtons;

    public TwoButtonDialogView(@NonNull final TwoButtonDialogPresenter presenter, final Activity activity, final int theme) {
        super(presenter, activity, theme);
    }

    @SuppressWarnings("HardCodedStringLiteral")
    public void init(@Nullable final String title, @Nullable final CharSequence subtitle, final boolean stackButtonsVertically) {
        super.init();

        final int contentViewId;

        if (stackButtonsVertically) {
            contentViewId = R.layout.dialog_two_buttons_vertical;
        } else {
            contentViewId = R.layout.dialog_two_buttons;
        }

        // The layout must be set before ButterKnife.bind, which looks up the title and button
        // views in the window content. Binding earlier would throw, because those required views
        // would not exist yet.
        this.setContentView(contentViewId);
        ButterKnife.bind(this);

        this.mTitle.init(title, subtitle);
        // This overload hands TwoButton no labels, only the view as its listener.
        this.mButtons.init(this);
    }

    public void init(@Nullable final String title, @Nullable final CharSequence subtitle, @Nullable final CharSequence positiveString, @Nullable final CharSequence negativeString, final boolean stackButtonsVertically) {
        super.init();

        final int contentViewId;

        if (stackButtonsVertically) {
            contentViewId = R.layout.dialog_two_buttons_vertical;
        } else {
            contentViewId = R.layout.dialog_two_buttons;
        }

        this.setContentView(contentViewId);
        ButterKnife.bind(this);

        this.mTitle.init(title, subtitle);
        this.mButtons.init(this, positiveString, negativeString);
    }

    /**
     * Dismisses before notifying, so the window is already closing when the presenter reports the
     * result.
     */
    @Override
    public void onPositiveButtonPressed() {
        dismiss();
        this.mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        dismiss();
        this.mPresenter.onClickNegativeButton();
    }

}
