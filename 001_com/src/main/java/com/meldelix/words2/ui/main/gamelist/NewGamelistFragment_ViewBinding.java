/*
 * Binds the fragment's view fields and click handlers to the inflated layout and clears them again
 * on unbind. The recycler view and swipe-refresh layout are required, while the content container,
 * tablet header and tablet widgets stay null when their ids are absent. Click handlers go only on
 * views that exist, and each such view is kept so unbind can remove its listener.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class NewGamelistFragment_ViewBinding<T extends NewGamelistFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These four views hold click listeners; they are kept only so unbind can detach them, and stay
   * null when the layout lacks them.
   */
  private View leaderboardWidgetView;

  private View profileWidgetView;

  private View createWidgetView;

  private View createGameContainerView;

  @UiThread
  public NewGamelistFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, so both layouts
    // must contain these two views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.game_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentContainer = Utils.findOptionalViewAsType(source, R.id.gamelist_content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mTabletHeaderContainer = source.findViewById(R.id.linearlayout_tablet_widgets);
    View view;
    view = source.findViewById(R.id.framelayout_tablet_left_container);
    // A missing view leaves the field null, which is why the fragment checks each widget for null.
    target.mTabletHeaderWidgetLeaderboard = Utils.castView(view, R.id.framelayout_tablet_left_container, "field 'mTabletHeaderWidgetLeaderboard'", TabletHeaderWidget.class);
    if (view != null) {
      leaderboardWidgetView = view;
      // The debouncing listener ignores rapid repeat taps, so one tap reaches the fragment once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLeaderboardTabletWidgetClicked();
        }
      });
    }
    view = source.findViewById(R.id.framelayout_tablet_center_container);
    target.mTabletHeaderWidgetProfile = Utils.castView(view, R.id.framelayout_tablet_center_container, "field 'mTabletHeaderWidgetProfile'", TabletHeaderWidget.class);
    if (view != null) {
      profileWidgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProfileTabletWidgetClicked();
        }
      });
    }
    view = source.findViewById(R.id.framelayout_tablet_right_container);
    target.mTabletHeaderWidgetCreate = Utils.castView(view, R.id.framelayout_tablet_right_container, "field 'mTabletHeaderWidgetCreate'", TabletHeaderWidget.class);
    if (view != null) {
      createWidgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCreateGameTabletWidgetClicked();
        }
      });
    }
    // This view gets only a click handler and no field, matching the fragment's @Optional
    // onCreateGameClicked.
    view = source.findViewById(R.id.create_game_container);
    if (view != null) {
      createGameContainerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCreateGameClicked();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from referring to views that belong to a destroyed
    // layout.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mContentContainer = null;
    target.mTabletHeaderContainer = null;
    target.mTabletHeaderWidgetLeaderboard = null;
    target.mTabletHeaderWidgetProfile = null;
    target.mTabletHeaderWidgetCreate = null;

    // Each listener is removed only when its view was found at bind time.
    if (leaderboardWidgetView != null) {
      leaderboardWidgetView.setOnClickListener(null);
      leaderboardWidgetView = null;
    }
    if (profileWidgetView != null) {
      profileWidgetView.setOnClickListener(null);
      profileWidgetView = null;
    }
    if (createWidgetView != null) {
      createWidgetView.setOnClickListener(null);
      createWidgetView = null;
    }
    if (createGameContainerView != null) {
      createGameContainerView.setOnClickListener(null);
      createGameContainerView = null;
    }

    this.target = null;
  }
}
