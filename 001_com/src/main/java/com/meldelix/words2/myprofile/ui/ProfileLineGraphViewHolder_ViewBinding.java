/*
 * Links ProfileLineGraphViewHolder's three view fields to its inflated layout at construction and
 * clears them in unbind(). Unlike the other holders' bindings, it attaches no click listeners.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileLineGraphViewHolder_ViewBinding implements Unbinder {
  private ProfileLineGraphViewHolder target;

  @UiThread
  public ProfileLineGraphViewHolder_ViewBinding(ProfileLineGraphViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view found is not of the named
    // class, such as LineGraphView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_linegraph_title, "field 'mTitleTextView'", TextView.class);
    target.mLineGraphView = Utils.findRequiredViewAsType(source, R.id.stats_linegraph, "field 'mLineGraphView'", LineGraphView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_linegraph_score_me, "field 'mScoreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLineGraphViewHolder target = this.target;
    // This guards against a second unbind(), which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mLineGraphView = null;
    target.mScoreTextView = null;
  }
}
