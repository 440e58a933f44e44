/*
 * Shows the create-game dialog full-width at the bottom of the screen, with a title and two
 * buttons. The positive button starts game creation through the presenter, and the negative one
 * dismisses the dialog.
 */
package com.meldelix.words2.ui.dialog.creategame;

import android.app.Activity;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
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
     * Order matters here. Window attributes are applied before setContentView, and
     * ButterKnife.bind runs after it so the bound views exist when mTwoButton and mTitle are
     * initialised.
     */
    final void initView(@NonNull CreateGameDialogModel.CreateGameData data) {
        super.init();

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        getWindow().setAttributes(params);

        Point size = new Point();
        // Measures the display so the dialog can span its full width, while its height wraps the
        // content.
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        getWindow().setAttributes((WindowManager.LayoutParams) params);
        setContentView(R.layout.dialog_create_game);

        getWindow().setLayout(size.x, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        mTwoButton.init(this);
        mTitle.init(data.title, data.subTitle);
    }

    public void onGameModeChanged(final Game.GameBoardMode gameMode) {

    }

    public void onGameLanguageSelected(final Game.GameLanguage language) {

    }

    @Override
    public void onPositiveButtonPressed() {
        // Leads to model.createGameForExperience, which reports back through notifyComplete or
        // showError.
        presenter.initialize();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Dismissing here never calls the caller's callback.
        dismiss();
    }
}
