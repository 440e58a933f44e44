/*
 * Shows a horizontal, circular carousel of discover users inside a game list cell. The constructor
 * wires a horizontal layout manager, a non-snapping list, a scroll listener and an adapter.
 * bindPresenterData then applies the presenter's background, height, margins and paging values,
 * and setupForDiscoverUsers decides whether to rebuild the cells or only scroll to the presenter's
 * index. Each cell calls back through the Interactor methods, which forward to the presenter. The
 * scroll listener shares mLayoutManager and mScrollEventUserInvoked with this class.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView.SnapMode;
import com.meldelix.words2.discover.ui.DiscoverEntryCell;
import com.meldelix.words2.discover.ui.DiscoverEntryCell.Interactor;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import android.support.annotation.DrawableRes;

public class NewDiscoverViewHolder extends ViewHolder<NewDiscoverViewHolder.Presenter> implements DiscoverEntryCell.Interactor {
    @BindView(R.id.discover_recyclerview)
    SnappingRecyclerView mRecyclerView;
    @BindView(R.id.discover_layout)
    ViewGroup mLayout;
    @BindView(R.id.progress_bar_discover_container)
    View mLoadingView;

    /**
     * Shared with the scroll listener, which reads findLastVisibleItemPosition from it when
     * scrolling goes idle.
     */
    CustomLinearLayoutManager mLayoutManager;
    RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Set on drag and cleared on idle by the scroll listener; also passed as-is when a rebuild
     * reports idle directly.
     */
    boolean mScrollEventUserInvoked;
    /**
     * Stays false until the first bind with a non-empty list; after that it keeps the margin
     * decoration from being added twice and selects the advance-only path.
     */
    private boolean mHasBoundToPresenter;

    public NewDiscoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_cell);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setSnapMode(SnappingRecyclerView.SnapMode.NONE);
        mRecyclerView.setOnScrollListener(new NewDiscoverViewHolder$1(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter();
        mRecyclerViewAdapter.setCircular(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(NewDiscoverViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // Reads from mPresenter, which must already hold the presenter when
        // super.bindPresenterData returns.
        mLayout.setBackgroundResource(mPresenter.getBackgroundResource());

        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        layoutParams.height = mPresenter.getLayoutHeight();
        // Reassigning the params makes the new height take effect in the next layout pass.
        mLayout.setLayoutParams(layoutParams);

        // Without cell margins, shift the list left by half a cell width.
        if (!mPresenter.shouldAddCellMargins()) {
            ((FrameLayout.LayoutParams)mRecyclerView.getLayoutParams())
                    .setMargins(-mPresenter.getDiscoverEntryCellWidth() / 2, 0, 0, 0);
        }

        mRecyclerView.setPageSize(mPresenter.getPageSize());
        mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
        mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());

        setupForDiscoverUsers(mPresenter.getDiscoverUsers());
    }

    /**
     * A null or empty list shows the loading view and stops. A rebind with the same users only
     * scrolls. New users, or a first bind, rebuild the cells and jump to the index.
     */
    private void setupForDiscoverUsers(List<DiscoverUser> discoverUsers) {
        boolean isDiscoverUsersEmpty = ListUtils.isEmpty(discoverUsers);
        mLoadingView.setVisibility(isDiscoverUsersEmpty ? View.VISIBLE : View.GONE);

        if (isDiscoverUsersEmpty) {
            return;
        }

        // Read before the presenter's new-users flag is cleared, so the jump below uses the index
        // as it stood on entry.
        int currentIndex = mPresenter.getIndex();

        // Already bound and no new users means the cells on screen are current, so at most the
        // page advances.
        if (mHasBoundToPresenter && !mPresenter.hasNewDiscoverUsers()) {
            if (mPresenter.shouldAdvancePage()) {
                // Skips scrolling when the adapter holds no cells to scroll to.
                if (mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
                    // Advance current page
                    mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
                }
            }

        } else {
            // Only the first build adds the nine-dp left margin decoration; otherwise each new
            // user list would stack another one.
            if (!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
                mRecyclerView.addItemDecoration(new MarginDecoration(Words2UXMetrics.nineDp, 0, 0, 0));
            }
            mHasBoundToPresenter = true;
            // Clearing the flag makes the next bind with this same list take the advance-only
            // path.
            mPresenter.setHasNewDiscoverUsers(false);
            setupAdapterData(discoverUsers);
            // Jumps without animation, so no drag happens and the listener never sets the user
            // flag for this move.
            mRecyclerView.scrollToPosition(currentIndex);

            // The jump produces no drag, so idle is reported here directly with the current flag,
            // usually false.
            mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
        }

    }

    /**
     * Builds one cell per non-null user, each with the presenter's cell width and this holder as
     * interactor. Nulls are skipped, so for [a, null, b] the adapter gets two cells and positions
     * no longer match list indices.
     */
    private void setupAdapterData(List<DiscoverUser> discoverUsers) {
        int cellWidth = mPresenter.getDiscoverEntryCellWidth();

        List discoverPresenters = new ArrayList<>();

        for (int i = 0; i < discoverUsers.size(); i++) {
            DiscoverUser discoverUser = null;

            if (i < discoverUsers.size()) {
                discoverUser = discoverUsers.get(i);
            }

            if (discoverUser != null) {
                DiscoverEntryCell discoverEntryCell = new DiscoverEntryCell();
                discoverEntryCell.setWidth(cellWidth);
                discoverEntryCell.setDiscoverUser(discoverUser);
                discoverEntryCell.setInteractor(this);
                discoverPresenters.add(discoverEntryCell);
            }

        }
        // Replaces the adapter's whole cell list with the freshly built one.
        mRecyclerViewAdapter.setPresenters(discoverPresenters);
    }

    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser) {
        // Cell taps reach the presenter only through these two forwarding methods.
        mPresenter.onDiscoverViewProfileClicked(discoverUser);
    }

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser) {
        mPresenter.onDiscoverViewCTAClicked(discoverUser);
    }

    /**
     * Supplies the data, sizes and paging state the holder reads, and receives its scroll and tap
     * callbacks.
     */
    public interface Presenter {
        List<DiscoverUser> getDiscoverUsers();
        @DrawableRes int getBackgroundResource();
        int getLayoutHeight();
        int getLeftScrollMargin();
        int getRightScrollMargin();
        boolean shouldAddCellMargins();
        int getDiscoverEntryCellWidth();

        boolean shouldAdvancePage();
        void advancePage();
        void userStartedInteraction();
        void scrollingStateIdle(boolean userInvoked, int lastVisibleIndex);

        int getPageSize();
        void onDiscoverViewProfileClicked(DiscoverUser player);
        void onDiscoverViewCTAClicked(DiscoverUser player);
        boolean hasNewDiscoverUsers();
        void setHasNewDiscoverUsers(boolean set);
        int getIndex();
    }
}
