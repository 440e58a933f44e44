/*
 * Butter Knife binding for ComparativeLineGraphViewHolder. The constructor looks up the five views
 * in the inflated source view and writes them into the holder's fields, and unbind sets those
 * fields back to null. The binding keeps a reference to the holder until unbind, which can succeed
 * only once.
 */
package com.meldelix.words2.ui.theirprofile.linegraph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.wwf2.free.R;

public class ComparativeLineGraphViewHolder_ViewBinding<T extends ComparativeLineGraphViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ComparativeLineGraphViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; the quoted field name goes into that
    // error message.
    target.mLineGraphView = Utils.findRequiredViewAsType(source, R.id.stats_comparative_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_comparative_line_graph_title, "field 'mTitleTextView'", TextView.class);
    target.mMyScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_me, "field 'mMyScoreTextView'", TextView.class);
    target.mTheirScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_score_them, "field 'mTheirScoreTextView'", TextView.class);
    target.mTheirNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparative_linegraph_user_them, "field 'mTheirNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLineGraphView = null;
    target.mTitleTextView = null;
    target.mMyScoreTextView = null;
    target.mTheirScoreTextView = null;
    target.mTheirNameTextView = null;

    // Dropping the holder reference is what marks this binding as cleared.
    this.target = null;
  }
}
