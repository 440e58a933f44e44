/*
 * Model behind the security menu dialog: it keeps the opponent's id and name and carries out the
 * block request. blockUser hands a one-user list to the BlockUsersManager singleton. When the
 * manager calls back, the outcome goes to the owning presenter: showBlockFollowUp on success or
 * showBlockError on failure.
 */
package com.meldelix.words2.securitymenu.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.block.domain.BlockUsersManager;

import java.util.ArrayList;
import java.util.List;

public class SecurityMenuDialogModel extends DialogMvpModel<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Both values are set once in the constructor from the presenter's values and are read by the
     * getters and by blockUser.
     */
    private long opponentId;
    private String opponentName;

    public SecurityMenuDialogModel(@NonNull SecurityMenuDialogPresenter presenter, long opponentId, String opponentName) {
        super(presenter);
        this.opponentId = opponentId;
        this.opponentName = opponentName;
    }

    public String getOpponentName() {
        return this.opponentName;
    }

    public long getOpponentId() {
        return this.opponentId;
    }

    @WorkerThread
    public void blockUser(Context context) {
        BlockUsersManager.BlockUserData blockUserData = new BlockUsersManager.BlockUserData(this.opponentId, true, new BlockUsersManager.BlockReason(false, false, true, null), this.opponentName);
        ArrayList<BlockUsersManager.BlockUserData> usersToBlock = new ArrayList<>();
        usersToBlock.add(blockUserData);
        // The list passed on success is ignored; the presenter learns only that the block
        // completed.
        BlockUsersManager.getInstance().blockUsers(context, usersToBlock, new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public final void onBlockedUsersFinished(List<Long> list) {
                ((SecurityMenuDialogPresenter) SecurityMenuDialogModel.this.presenter).showBlockFollowUp();
            }

            @Override
            public final void onBlockedUsersError(String error) {
                // A failure is counted under the other_block_confirm flow, with the error text and
                // the opponent id, before the error dialog is requested.
                Words2ZTrackHelper.getInstance().countFlowsProfile("other_block_confirm", "error", error, null, Long.toString(SecurityMenuDialogModel.this.opponentId));
                ((SecurityMenuDialogPresenter) SecurityMenuDialogModel.this.presenter).showBlockError();
            }
        });
    }
}
