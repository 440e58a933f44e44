/*
 * Connects the create-game dialog's view and model: the view forwards the confirm button to
 * startGame, and the model answers with onGameCreated or showError. The constructor takes the
 * model built by CreateGameDialogModel.Builder, registers itself on it and copies the result
 * callback from its data.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.game.data.Game;

public class CreateGameDialogPresenter extends DialogMvpPresenter<CreateGameDialogModel, CreateGameDialogView, CreateGameDialogModel.CreateGameData, Game> {

    CreateGameDialogPresenter(CreateGameDialogModel mModel) {
        this.mModel = mModel;
        ((CreateGameDialogModel) this.mModel).setPresenter(this);
        this.mCallback = mModel.getData().callback;
    }


    @Override
    @NonNull
    protected CreateGameDialogView buildDialogView() {
        CreateGameDialogView view = new CreateGameDialogView(this, mActivity.get());
        view.setupDialog(mModel.getData());
        return view;
    }

    @Override
    @NonNull
    protected CreateGameDialogModel buildModel() {
        return mModel;
    }

    /**
     * Delivers the game to the dialog callback before closing, so the caller receives it even
     * though the dialog goes away.
     */
    final void onGameCreated(Game game){
        mCallback.onComplete(game);
        close();
    }

    final void startGame(){
        mModel.startGame();
    }

    /**
     * Closes this dialog first and only then opens a confirmation dialog with the error. The error
     * dialog is skipped when getActivity() returns null.
     */
    final void showError(String title, String message){
        close();

        Activity activity = getActivity();
        if (activity != null) {
            ConfirmationDialogPresenter errorPresenter = new ConfirmationDialogPresenter(title, message);
            errorPresenter.show(activity);
        }
    }
}
