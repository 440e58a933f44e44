/*
 * Runs the presenter side of a dialog where the user picks one of several share options and then
 * confirms or discards. The invite manager, fetched from the component provider when the field is
 * set up, supplies the title, slot texts and icons. It also stores the chosen share type and
 * performs the share or cancel. The view calls the getters during its setup, onSlotSelected on
 * each tap and one button handler at the end.
 */
package com.meldelix.words2.lapserinvite.ui;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import java.util.List;

public class W2LapserInviteDialogPresenter extends DialogMvpPresenter<DialogMvpModel, W2LapserInviteDialogView, DialogMvpModel.DialogMvpData, Integer> {

    // Domain
    private W2LapserInviteManager lapserInviteManager = W2ComponentProvider.get().provideLapserInviteManager();

    // Come from args
    private String shareParam;

    /**
     * shareParam is kept only so it can be handed unchanged to shareWithCurrentType when the user
     * confirms.
     */
    public W2LapserInviteDialogPresenter(DialogResultCallback<Integer> callback, String shareParam) {
        super(callback);
        this.shareParam = shareParam;
    }

    @NonNull
    @Override
    protected W2LapserInviteDialogView buildDialogView() {
        // The dialog can only be built while the held activity is still present; otherwise this
        // throws instead of creating a view with no context.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        return new W2LapserInviteDialogView(this, mActivity.get());
    }

    protected String getTitle() {
        return lapserInviteManager.getDialogText();
    }

    protected List<Integer> getTextsForSlots() {
        return lapserInviteManager.getTextsForSlots();
    }

    protected List<Integer> getResourcesForSlots() {
        return lapserInviteManager.getResourcesForSlots();
    }

    /**
     * idx is the slot's fixed position among the four slot layouts, taken from the view's tag, not
     * its position among the visible slots.
     */
    protected void onSlotSelected(final int idx) {
        lapserInviteManager.setCurrentShareType(idx);
    }

    protected void onClickPositiveButton() {
        // Both buttons report the same result, 1, so the callback cannot tell confirm from
        // discard; the manager call after it is what differs.
        if (mCallback != null) {
            mCallback.onComplete(1);
        }
        // Invite
        lapserInviteManager.shareWithCurrentType(shareParam);
    }

    protected void onClickNegativeButton() {
        if (mCallback != null) {
            mCallback.onComplete(1);
        }
        // Discard
        lapserInviteManager.cancelClickedFromDialog();
    }
}
