/*
 * A grid layout manager for the store whose only change is smooth scrolling: after the standard
 * GridLayoutManager scroll starts, it starts StoreLayoutManager's CenterSmoothScroller toward the
 * same position. Its three constructors forward unchanged to GridLayoutManager.
 */
package com.meldelix.wwf3.store.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.store.ui.StoreLayoutManager;

public class W3StoreLayoutManager extends GridLayoutManager {

  public W3StoreLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public W3StoreLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public W3StoreLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    super.smoothScrollToPosition(recyclerView, state, position);
    // startSmoothScroll stops any smooth scroller already running, so this one replaces the
    // scroller the superclass call just started, keeping the same target position.
    RecyclerView.SmoothScroller smoothScroller = new StoreLayoutManager.CenterSmoothScroller(recyclerView.getContext());
    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
