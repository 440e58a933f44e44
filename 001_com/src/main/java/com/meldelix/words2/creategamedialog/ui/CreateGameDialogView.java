/*
 * Builds the bottom-anchored create-game dialog window and binds its title and two-button widgets.
 * Confirm presses go to the presenter, and cancel presses dismiss the dialog.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView extends DialogMvpView<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData> {
    @BindView(R.id.dialog_create_game_title)
    Title mTitle;
    @BindView(R.id.dialog_create_game_two_button)
    TwoButton mTwoButton;

    CreateGameDialogView(@NonNull CreateGameDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    /**
     * The order matters here. Window attributes are set before the layout, and setContentView must
     * come before ButterKnife.bind so the bound views exist. setLayout then stretches the window
     * to the display width read by getSize and wraps its height.
     */
    final void setupDialog(@NonNull CreateGameDialogModel.CreateGameData data) {
        super.init();

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        getWindow().setAttributes(lp);

        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);

        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_create_game);
        getWindow().setLayout(size.x, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        mTwoButton.init(this);

        mTitle.init(data.title, data.subTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Confirm leaves closing to the presenter, which closes on success or just before showing
        // an error.
        mPresenter.startGame();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Cancel only dismisses the window, so no result reaches the dialog callback.
        dismiss();
    }

    public void onGameModeChanged(GameBoardMode mode) {

    }

    public void onGameLanguageSelected(GameLanguage language) {

    }
}
