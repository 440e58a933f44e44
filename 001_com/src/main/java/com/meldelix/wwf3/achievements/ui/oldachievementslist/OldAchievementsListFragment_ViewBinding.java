/*
 * Binds the fragment's recycler view and tab layout from an inflated view tree, and clears them
 * again on unbind. The constructor looks up both views by resource id; unbind nulls them and can
 * run only once per binding.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldelix.wwf3.R;

public class OldAchievementsListFragment_ViewBinding implements Unbinder {
  private OldAchievementsListFragment target;

  /**
   * Both lookups are required, so a missing view or one of the wrong type makes construction fail;
   * the quoted field name appears in that error message.
   */
  @UiThread
  public OldAchievementsListFragment_ViewBinding(OldAchievementsListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_achievements, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  /**
   * The target reference is cleared first, which makes a second unbind call throw instead of
   * quietly nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OldAchievementsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
  }
}
