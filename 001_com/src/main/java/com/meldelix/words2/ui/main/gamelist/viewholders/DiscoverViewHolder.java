/*
 * Shows a horizontal carousel of discover users inside a game list cell, with a loading view while
 * the user list is empty. The constructor sets up the layout manager, scroll listener and circular
 * adapter once. bindPresenterData then styles and sizes the cell from the presenter. On the first
 * bind with users, or when the presenter flags new users, it rebuilds the cells and jumps to the
 * presenter's index. Otherwise it smooth-scrolls to that index when the presenter asks to advance.
 * Taps on entry cells come back through the two interactor methods and are forwarded to the
 * presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.ui.common.recyclerview.MarginDecoration;
import com.meldelix.words2.ui.discover.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell$Interactor;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverViewHolder extends ViewHolder<DiscoverViewHolder$Presenter> implements DiscoverEntryCell$Interactor {
    @BindView(R.id.discover_layout)
    ViewGroup mLayout;

    @BindView(R.id.progress_bar_discover_container)
    View mLoadingView;

    @BindView(R.id.discover_recyclerview)
    SnappingRecyclerView mRecyclerView;

    /**
     * The scroll listener also reads this to get the last visible position when scrolling goes
     * idle.
     */
    CustomLinearLayoutManager mLayoutManager;
    RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Stays false until the first bind with a non-empty user list; it gates both the first adapter
     * fill and the one-time margin decoration.
     */
    private boolean mHasBoundToPresenter;
    /**
     * Set by the scroll listener when a drag starts and cleared after the idle report, so the
     * presenter can tell user scrolls from programmatic ones.
     */
    boolean mScrollEventUserInvoked;

    public DiscoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_cell);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setOnScrollListener(new DiscoverViewHolder$1(this));

        mRecyclerViewAdapter = new RecyclerViewAdapter();
        mRecyclerViewAdapter.setCircular(true);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(DiscoverViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        mLayout.setBackgroundResource(mPresenter.getBackgroundResource());
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        params.height = mPresenter.getLayoutHeight();
        mLayout.setLayoutParams(params);

        // Without cell margins the recycler is pulled left by half a cell width. For example, a
        // 200 px cell gives a left margin of -100, so half of the first cell sits outside the
        // layout.
        if (!mPresenter.shouldAddCellMargins()) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mRecyclerView.getLayoutParams();
            layoutParams.setMargins(-mPresenter.getDiscoverEntryCellWidth()/2,0,0,0);
        }

        mRecyclerView.setPageSize(mPresenter.getPageSize());
        mRecyclerView.setSnapMode(mPresenter.getSnapMode());
        mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
        mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());
        setupForDiscoverUsers(mPresenter.getDiscoverUsers());
    }

    private void setupForDiscoverUsers(List<DiscoverUser> discoverUsers) {
        // An empty list shows the loading view and leaves the adapter and scroll position as they
        // were.
        boolean showLoading = ListUtils.isEmpty(discoverUsers);
        mLoadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        if (!showLoading) {
            int cellIndex = mPresenter.getIndex();
            // The cells are rebuilt only on the first bind with users or when the presenter flags
            // new users; otherwise the existing cells stay and only the position may change.
            if (!mHasBoundToPresenter || mPresenter.hasNewDiscoverUsers()) {
                // Added only on the first rebuild, because RecyclerView keeps every decoration it
                // is given and repeated adds would stack the margin.
                if (!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
                    mRecyclerView.addItemDecoration(new MarginDecoration(mPresenter.getLeftMarginDecoration(), 0, 0, 0));
                }
                mHasBoundToPresenter = true;
                // Cleared before filling, so later binds take the else branch until the presenter
                // flags new users again.
                mPresenter.setHasNewDiscoverUsers(false);
                setupAdapterData(discoverUsers);
                // Jumps without animation to the stored index, then reports the position directly,
                // because scrollToPosition does not pass through the idle scroll state the
                // listener waits for.
                mRecyclerView.scrollToPosition(cellIndex);
                mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
            } else {
                // Animates to the presenter's current index only when it asks to advance and the
                // adapter already holds cells.
                if (mPresenter.shouldAdvancePage() && mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
                    mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
                }
            }
        }
    }

    private void setupAdapterData(List<DiscoverUser> discoverUsers) {
        int cellWidth = mPresenter.getDiscoverEntryCellWidth();
        List<DiscoverEntryCell> cellData = new ArrayList<>();
        for (int i = 0; i < discoverUsers.size(); i++) {
            // Null users are skipped, so the adapter can hold fewer cells than the list has
            // entries.
            final DiscoverUser discoverUser = i < discoverUsers.size() ? discoverUsers.get(i) : null;
            if (discoverUser != null) {
                DiscoverEntryCell entryCell = new DiscoverEntryCell();
                entryCell.setWidth(cellWidth);
                entryCell.setDiscoverUser(discoverUser);
                // This holder is each cell's interactor, so profile and CTA taps return through
                // the two methods below.
                entryCell.setInteractor(this);
                cellData.add(entryCell);
            }
        }

        // Gives the adapter the full list of cells built here.
        mRecyclerViewAdapter.setPresenters(cellData);
    }

    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser) {
        mPresenter.onDiscoverViewProfileClicked(discoverUser);
    }

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser) {
        mPresenter.onDiscoverViewCTAClicked(discoverUser);
    }
}
