/*
 * Looks up the title text, the line graph and the score text view by id in a line-graph row and
 * assigns them to the holder's fields. findRequiredViewAsType throws if a view is missing or of
 * the wrong type. unbind clears those fields and the target reference; a second unbind throws
 * because the target is then null.
 */
package com.meldelix.words2.ui.main.myprofile.linegraph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ProfileLineGraphViewHolder_ViewBinding<T extends ProfileLineGraphViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileLineGraphViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_linegraph_title, "field 'mTitleTextView'", TextView.class);
    target.mLineGraphView = Utils.findRequiredViewAsType(source, R.id.stats_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_linegraph_score_me, "field 'mScoreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mLineGraphView = null;
    target.mScoreTextView = null;

    this.target = null;
  }
}
