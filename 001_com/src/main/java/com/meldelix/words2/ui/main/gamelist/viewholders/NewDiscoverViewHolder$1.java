/*
 * Scroll listener for the discover carousel that flags a drag as user-driven and tells the
 * presenter, then on idle reports that flag with the last visible item position.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.RecyclerView;

final class NewDiscoverViewHolder$1 extends RecyclerView.OnScrollListener {
    final NewDiscoverViewHolder holder;

    NewDiscoverViewHolder$1(NewDiscoverViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // User started scroll
            if (holder.mPresenter != null) {
                // This flag lives on the holder so the idle branch, possibly many callbacks later,
                // still knows the scroll began with a drag.
                holder.mScrollEventUserInvoked = true;
                holder.mPresenter.userStartedInteraction();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scroll state stopped and settled.
            if (holder.mPresenter != null) {
                holder.mPresenter.scrollingStateIdle(holder.mScrollEventUserInvoked, holder.mLayoutManager.findLastVisibleItemPosition());
                // Cleared after reporting, so a later programmatic scroll such as
                // smoothScrollToPosition settles with userInvoked false.
                holder.mScrollEventUserInvoked = false;
            }
        }
    }
}
