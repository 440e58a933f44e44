package com.meldelix.words2.discover.ui;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal circular carousel of Discover cells. It shows a loading cell until entries arrive,
 * then keeps its scroll position across rebinds.
 */
public class DiscoverViewHolder extends ViewHolder<DiscoverViewHolder.Presenter> {

    public interface Presenter {

        void scrollingStateIdle(boolean scrollEventUserInvoked, int lastFullyVisibleItemIndex);

        void userStartedInteraction();

        void advancePage();

        // Position the carousel scrolls to.
        int getIndex();

        void setHasNewDiscoverUsers(boolean newDiscoverUsers);

        boolean hasNewDiscoverUsers();

        boolean shouldAdvancePage();

        void onDiscoverViewProfileClicked(DiscoverUser discoverUser);

        void onDiscoverViewCTAClicked(DiscoverUser discoverUser);

        List<DiscoverEntryCell> getDiscoverUsers();

        @DrawableRes
        int getBackgroundResource();

        int getPageSize();

        int getLayoutHeight();

        SnappingRecyclerView.SnapMode getSnapMode();

        boolean shouldAddCellMargins();

        int getLeftMarginDecoration();

        int getLeftScrollMargin();

        int getRightScrollMargin();

        int getDiscoverEntryCellWidth();

        String getFromScreen();
    }

    @BindView(R.id.discover_layout)
    ViewGroup mLayout;

    @BindView(R.id.discover_recyclerview)
    SnappingRecyclerView mRecyclerView;

    RecyclerViewAdapter mRecyclerViewAdapter;

    CustomLinearLayoutManager mLayoutManager;

    private boolean mHasStartedLoadingIndicator;
    private boolean mHasBoundToPresenter;
    private boolean mScrollEventUserInvoked;

    public DiscoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_cell);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // A drag marks the next idle state as user-invoked. The flag is reset once that
                // idle state is reported.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mPresenter != null) {
                        mScrollEventUserInvoked = true;
                        mPresenter.userStartedInteraction();
                    }
                } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mPresenter != null) {
                        mPresenter.scrollingStateIdle(mScrollEventUserInvoked,
                                mLayoutManager.findLastVisibleItemPosition());
                        mScrollEventUserInvoked = false;
                    }
                }
            }
        });
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);

        // The adapter needs the lifecycle listener, so it is created here rather than in the
        // constructor. Until this runs, mRecyclerViewAdapter is null.
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        // Circular mode lets the carousel wrap past its last item.
        mRecyclerViewAdapter.setCircular(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mLayout.setBackgroundResource(mPresenter.getBackgroundResource());

        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        layoutParams.height = mPresenter.getLayoutHeight();
        mLayout.setLayoutParams(layoutParams);

        // The negative half-cell left margin applies only once the loading indicator has started.
        // Because params are edited in place without setLayoutParams, the change may wait for the
        // next layout pass.
        if (!mPresenter.shouldAddCellMargins() && mHasStartedLoadingIndicator) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
            int marginHalved = -mPresenter.getDiscoverEntryCellWidth() / 2;
            params.setMargins(marginHalved, 0, 0, 0);
        }

        mRecyclerView.setPageSize(mPresenter.getPageSize());

        mRecyclerView.setSnapMode(mPresenter.getSnapMode());
        mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
        mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());
        setupForDiscoverUsers(mPresenter.getDiscoverUsers());
    }

    private void setupForDiscoverUsers(List<DiscoverEntryCell> discoverEntryCells) {
        // An empty list starts the loading indicator only once. Later empty binds leave whatever
        // the adapter already shows.
        boolean discoverUsersEmpty = ListUtils.isEmpty(discoverEntryCells);
        if (discoverUsersEmpty && !mHasStartedLoadingIndicator) {
            startLoadingIndicator();
            mHasStartedLoadingIndicator = true;
            return;
        }

        if (!discoverUsersEmpty) {
            int index = mPresenter.getIndex();
            // The adapter data is replaced only on the first bind or when the presenter flags new
            // users. Otherwise a bind may only advance the page.
            if (!mHasBoundToPresenter || mPresenter.hasNewDiscoverUsers()) {
                // The margin decoration is added only on the first bind, so repeat binds do not
                // stack decorations.
                if (!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
                    mRecyclerView.addItemDecoration(new MarginDecoration(mPresenter.getLeftMarginDecoration(), 0, 0, 0));
                }

                mHasBoundToPresenter = true;
                mPresenter.setHasNewDiscoverUsers(false);
                setupAdapterData(discoverEntryCells);
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Jumping without animation to the presenter's index restores the stored position
                // after new data arrives.
                gridLayoutManager.scrollToPositionWithOffset(index, 0);
                // Reports idle right away so the presenter learns which items are visible without
                // waiting for a scroll.
                mPresenter.scrollingStateIdle(mScrollEventUserInvoked,
                        mLayoutManager.findLastVisibleItemPosition());
            } else if (mPresenter.shouldAdvancePage()) {
                // Smooth-scrolling an empty adapter is skipped.
                if (mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
                    mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
                }
            }
        }
    }

    private void setupAdapterData(List<DiscoverEntryCell> discoverEntryCells) {
        mRecyclerViewAdapter.setPresenters(discoverEntryCells);
    }

    private void startLoadingIndicator() {
        FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
        List<RecyclerViewPresenter> objects = new ArrayList<>();
        objects.add(loadingPresenter);
        mRecyclerViewAdapter.setPresenters(objects);
    }

    public String getFromScreen() {
        return mPresenter.getFromScreen();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Reset so a recycled holder can show the loader again. mHasBoundToPresenter is not reset.
        mHasStartedLoadingIndicator = false;
    }
}
