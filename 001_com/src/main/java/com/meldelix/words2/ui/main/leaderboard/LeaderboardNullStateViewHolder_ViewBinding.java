/*
 * Finds the subtitle text view and the smart match area in the cell's layout, stores the text view
 * in the view holder and attaches the click listener. Both lookups are required, so a layout
 * missing either id fails at construction. unbind reverses both steps and may run only once.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LeaderboardNullStateViewHolder_ViewBinding<T extends LeaderboardNullStateViewHolder> implements Unbinder {
  protected T target;

  private View viewSmartMatch;

  @UiThread
  public LeaderboardNullStateViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCellSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_creategame_random_sub, "field 'mCellSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_leaderboard_null_state_smart_match, "method 'onLeaderboardSmartMatchClicked'");
    viewSmartMatch = view;
    view.setOnClickListener(new LeaderboardNullStateViewHolder_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCellSubtitle = null;

    // viewSmartMatch is always set by the constructor, so no null check is needed before removing
    // its listener.
    viewSmartMatch.setOnClickListener(null);
    viewSmartMatch = null;

    this.target = null;
  }
}
