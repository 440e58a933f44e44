/*
 * Connects the create-game model and view, and reports the created game or an error to the caller.
 */
package com.meldelix.words2.ui.dialog.creategame;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class CreateGameDialogPresenter extends DialogMvpPresenter<CreateGameDialogModel, CreateGameDialogView, CreateGameDialogModel.CreateGameData, Game> {

    /**
     * Links the model back to this presenter and caches the caller's callback from the model's
     * data, so the data must be complete before construction.
     */
    CreateGameDialogPresenter(CreateGameDialogModel model) {
        this.model = model;
        this.model.setPresenter(this);
        this.resultCallback = this.model.getData().callback;
    }

    @Override
    @NonNull
    protected CreateGameDialogView buildDialogView() {
        CreateGameDialogView view = new CreateGameDialogView(CreateGameDialogPresenter.this, activityRef.get());
        view.initView(model.getData());
        return view;
    }

    @Override
    @NonNull
    protected CreateGameDialogModel buildModel() {
        return model;
    }

    /**
     * The caller's callback runs before the dialog closes.
     */
    final void notifyComplete(Game game) {
        resultCallback.onComplete(game);
        close();
    }

    final void initialize() {
        model.createGameForExperience();
    }

    /**
     * Closes first, then shows the error in a confirmation dialog only if an activity is still
     * available; otherwise the error is not shown.
     */
    final void showError(String title, String message) {
        close();
        Activity activity = getActivity();
        if (activity != null) {
            final ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter(title, message);
            presenter.show(activity);
        }
    }
}
