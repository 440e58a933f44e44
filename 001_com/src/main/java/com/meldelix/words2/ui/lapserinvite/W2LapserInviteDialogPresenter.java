/*
 * A dialog presenter that forwards the title, slot texts, slot images, slot selection and both
 * button actions to the lapser invite manager. The manager is fetched from W2ComponentProvider
 * when the presenter is constructed. The dialog view is built from the activity held in
 * activityRef.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import java.util.List;

public class W2LapserInviteDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, W2LapserInviteDialogView, DialogMvpModel.DialogMvpData,
            Integer> {
    W2LapserInviteManager lapserInviteManager;

    public W2LapserInviteDialogPresenter(DialogResultCallback<Integer> callback) {
        super(callback);
        lapserInviteManager = W2ComponentProvider.get().provideLapserInviteManager();
    }

    @NonNull
    @Override
    protected W2LapserInviteDialogView buildDialogView() {
        // Throwing here stops a view from being built when the activity reference has already been
        // cleared.
        if (activityRef.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new W2LapserInviteDialogView(this, activityRef.get());
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    protected String getTitle() {
        return lapserInviteManager.getTitle();
    }

    protected List<Integer> getTextsForSlots() {
        return lapserInviteManager.buildSlotTexts();
    }

    protected List<Integer> getResourcesForSlots() {
        return lapserInviteManager.getResourcesForSlots();
    }

    protected void onSlotSelected(int position) {
        lapserInviteManager.onSlotSelected(position);
    }

    /**
     * Both buttons report 1 to the callback, so the callback cannot tell them apart. Only the
     * manager call that follows differs between the two buttons.
     */
    protected void onClickPositiveButton() {
        if (resultCallback != null) {
            resultCallback.onComplete(1);
        }

        // add a delay for smoother transition
        lapserInviteManager.executePlacement();
    }

    protected void onClickNegativeButton() {
        if (resultCallback != null) {
            resultCallback.onComplete(1);
        }

        // The callback is notified before the manager handles the negative click, the same order
        // the positive button uses.
        lapserInviteManager.executeNegativeClick();
    }
}
