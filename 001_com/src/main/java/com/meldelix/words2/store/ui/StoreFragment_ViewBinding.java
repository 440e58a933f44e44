package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

/**
 * Binds the store's lists, header, tabs and coin balance, and routes the optional back button's
 * clicks to onHeaderBackClicked.
 */
public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View backButtonView;

  /**
   * Every lookup except the divider line and back button is required and throws if the layout
   * lacks that view.
   */
  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mStoreContainer = Utils.findRequiredView(source, R.id.store_container, "field 'mStoreContainer'");
    target.mStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recycler_view, "field 'mStoreRecyclerView'", RecyclerView.class);
    target.mInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_recycler_view, "field 'mInventoryRecyclerView'", RecyclerView.class);
    target.mInventoryContainer = Utils.findRequiredView(source, R.id.inventory_container, "field 'mInventoryContainer'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", HeaderWithBack.class);
    // Optional: the field stays null when the layout has no divider line, so code using it must
    // check for null.
    target.mStoreDividerLine = source.findViewById(R.id.store_divider_line);
    target.mStoreTabContainer = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mStoreTabContainer'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.store_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_carousel, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_coin_balance, "field 'mCoinBalanceTextView'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // The back button is optional: layouts without one bind no click.
    view = source.findViewById(R.id.back_button);
    if (view != null) {
      // Kept only when present, so unbind() knows whether a listener needs clearing.
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onHeaderBackClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mStoreContainer = null;
    target.mStoreRecyclerView = null;
    target.mInventoryRecyclerView = null;
    target.mInventoryContainer = null;
    target.mHeader = null;
    target.mStoreDividerLine = null;
    target.mStoreTabContainer = null;
    target.mTabLayout = null;
    target.mBannerRecyclerView = null;
    target.mCoinBalanceTextView = null;
    target.mRootView = null;

    // backButtonView is null when the layout had no back button, and then there is no listener to
    // clear.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }
  }
}
