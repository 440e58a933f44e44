/*
 * ButterKnife binding that finds the header RecyclerView in a given view, the window's decor view
 * by default, and assigns it to mHeaderRecyclerView; unbind clears that field and may run only
 * once.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class BaseAchievementActivity_ViewBinding implements Unbinder {
  private BaseAchievementActivity target;

  @UiThread
  public BaseAchievementActivity_ViewBinding(BaseAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAchievementActivity_ViewBinding(BaseAchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout without achievements_header_recyclerview fails at bind time.
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievements_header_recyclerview, "field 'mHeaderRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderRecyclerView = null;
  }
}
