/*
 * Shows a single discover user's profile card, reusing the browser dialog from
 * DiscoverProfileCardBrowserDialog but without horizontal scrolling. The constructor creates the
 * adapter, sets the recycler view to one card's width plus padding with a top margin, and then
 * calls setupDiscoverUserCells with one user. The CTA, view-profile, close and tap-outside
 * callbacks each end by dismissing the dialog.
 */
package com.meldelix.words2.discover.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverProfileSingleCardDialog extends DiscoverProfileCardBrowserDialog {

    public DiscoverProfileSingleCardDialog(@NonNull Context context,
                                           @Nullable DiscoverUser discoverUser,
                                           @NonNull DiscoverProfileCardBrowserDialog.Listener listener) {
        super(context, discoverUser, listener);

        // The adapter has to exist before setupDiscoverUserCells, which hands it its presenters.
        adapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerView.setAdapter(adapter);

        // The width is the card width plus the padding, so a 300px card with 24px padding gives
        // 324px; the top margin is set only when the params support margins, and the other three
        // margins become 0.
        int padding = (int) getContext().getResources().getDimension(R.dimen.motd_profile_card_padding);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.width = DiscoverManager.getInstance().getProfileCardWidth() + padding;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.discover_profile_single_card_recycler_view_top), 0 ,0);
        }

        mRecyclerView.setLayoutParams(layoutParams);

        ((CustomLinearLayoutManager)mRecyclerView.getLayoutManager()).setCanScrollHorizontally(false);
        List<DiscoverUser> usersToShow = new ArrayList<>();
        setupDiscoverUserCells(usersToShow, discoverUser);
    }

    @Override
    public void setupDiscoverUserCells(List<DiscoverUser> users, DiscoverUser initiallySelectedUser) {
        // The selected user is added to the list, even if null, and exactly one cell is built from
        // it; setPresenters replaces whatever the adapter held, and the close image is shown.
        users.add(initiallySelectedUser);
        List<DiscoverProfileCardCell> cells = new ArrayList<>();
        DiscoverProfileCardCell cell = cellFactory.create();
        cell.setDiscoverUser(initiallySelectedUser);
        cell.setInteractor(this);
        cells.add(cell);
        adapter.setPresenters(cells);
        mCloseImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser) {
        // A game is started only when the owner activity, the listener, the user and its User
        // object are all non-null: the opponent is saved first, then the listener gets the start
        // request and the started notice. The dialog is dismissed in every case.
        if (getOwnerActivity() != null && mListener != null) {
            if (discoverUser != null && discoverUser.getUser() != null) {
                userCenter.createOrUpdateOpponentUser(discoverUser.getUser());
                mListener.onDiscoverProfileCardStartGameRequested(discoverUser.getUser().getUserId(), discoverUser.getSourceSetType());
                mListener.onDiscoverProfileCardGameStarted();
            }
        }
        dismiss();
    }

    @Override
    public void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser) {
        // The parent handles showing the profile, then the dialog closes.
        super.onDiscoverProfileCardViewProfileSelected(discoverUser);
        dismiss();
    }

    @Override
    public void closeDialog() {
        // Closing and tapping outside record the same "closed" event for focusedUserId before
        // dismissing.
        trackHelper.countFlowsTappableFriendsMiniProfile("closed", null, focusedUserId);
        dismiss();
    }

    @Override
    public void tapOutsideProfileCard() {
        trackHelper.countFlowsTappableFriendsMiniProfile("closed", null, focusedUserId);
        dismiss();
    }
}
