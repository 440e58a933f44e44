/*
 * Watches the discover carousel's scroll state and reports drags and stops to the holder's
 * presenter. A drag marks the scroll as user-invoked. The next idle state passes that flag and the
 * last visible position to the presenter and then clears the flag, so later programmatic scrolls
 * report false.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView$OnScrollListener;

final class DiscoverViewHolder$1 extends RecyclerView$OnScrollListener {
  final DiscoverViewHolder holder;

  DiscoverViewHolder$1(DiscoverViewHolder holder) {
    this.holder = holder;
  }

  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // RecyclerView's scroll state 1 is dragging and 0 is idle; the settling state (2) changes
    // nothing here.
    if (newState == 1) {
      if (this.holder.mPresenter != null) {
        this.holder.mScrollEventUserInvoked = true;
        this.holder.mPresenter.userStartedInteraction();
      }
    } else {
      if (newState != 0) {
        return;
      }
      if (this.holder.mPresenter != null) {
        this.holder.mPresenter.scrollingStateIdle(this.holder.mScrollEventUserInvoked, this.holder.mLayoutManager.findLastVisibleItemPosition());
        this.holder.mScrollEventUserInvoked = false;
      }
    }
    return;
  }
}
