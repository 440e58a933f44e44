/*
 * Shows a centred strategy tip with a title, a subtitle and one close button, whose press closes
 * the dialog through the presenter. init must run before setContent, because the text views are
 * bound only there.
 */
package com.meldelix.words2.ui.dialog.strategy;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.ButterFork;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

public class StrategyDialogView extends DialogMvpView<StrategyDialogPresenter, DialogMvpModel.DialogMvpData> {

    @Bind("textview_title")
    TextView mTitle;
    @Bind("textview_subtitle")
    TextView mSubtitle;
    @Bind("dialog_close")
    OneButton mButton;

    public StrategyDialogView(@NonNull StrategyDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Unlike the personality picker, this dialog can be dismissed by touching outside it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_strategy);
        ButterFork.bind(this);
        // mButton exists only after binding, so this call must stay after ButterFork.bind.
        mButton.init(this);
    }

    public void setContent(@NonNull String title, @NonNull String subtitle) {
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        this.mPresenter.onClickOkayButton();
    }
}
