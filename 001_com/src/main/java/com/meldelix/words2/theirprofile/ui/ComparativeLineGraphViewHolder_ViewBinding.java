/*
 * Butter Knife binder for ComparativeLineGraphViewHolder. The constructor finds each of the five
 * bound views in the source view and assigns it to the holder, and unbind() sets those fields back
 * to null.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.myprofile.ui.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder_ViewBinding implements Unbinder {
  private ComparativeLineGraphViewHolder target;

  @UiThread
  public ComparativeLineGraphViewHolder_ViewBinding(ComparativeLineGraphViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout mismatch therefore fails here at bind time.
    target.mLineGraphView = Utils.findRequiredViewAsType(source, R.id.stats_comparative_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_comparative_line_graph_title, "field 'mTitleTextView'", TextView.class);
    target.mMyScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_me, "field 'mMyScoreTextView'", TextView.class);
    target.mTheirScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_them, "field 'mTheirScoreTextView'", TextView.class);
    target.mTheirNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_user_them, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparativeLineGraphViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineGraphView = null;
    target.mTitleTextView = null;
    target.mMyScoreTextView = null;
    target.mTheirScoreTextView = null;
    target.mTheirNameTextView = null;
  }
}
