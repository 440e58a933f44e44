/*
 * Binds W3ProfileFragment's four view fields to views in the inflated layout and routes header
 * clicks to onHeaderClicked; it is used by ButterKnife.bind. The constructor looks up each view by
 * id and fails with the quoted field description if a view is missing or has the wrong type.
 * unbind reverses all of it and may run only once.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.R;

public class W3ProfileFragment_ViewBinding implements Unbinder {
  private W3ProfileFragment target;

  private View headerView;

  @UiThread
  public W3ProfileFragment_ViewBinding(final W3ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_profile, "field 'mHeader' and method 'onHeaderClicked'");
    target.mHeader = Utils.castView(view, R.id.header_profile, "field 'mHeader'", HeaderWithBack.class);
    headerView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a burst of taps does not
    // trigger back several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onHeaderClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.profile_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.mTabLayoutDropshadow = Utils.findRequiredView(source, R.id.profile_tab_dropshadow, "field 'mTabLayoutDropshadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ProfileFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabLayoutDropshadow = null;

    // Clearing the listener stops the header from holding the fragment through the anonymous
    // listener.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
