/*
 * Connects ProfileWordStatViewHolder's two view fields to the views with ids word_stat_title and
 * view_stats_word inside the given root, and nulls them again on unbind. The constructor fails if
 * either view is missing or has the wrong type.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.StatsWordLinear;
import com.meldelix.wwf2.free.R;

public class ProfileWordStatViewHolder_ViewBinding<T extends ProfileWordStatViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileWordStatViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field so a failed lookup reports which binding broke.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.word_stat_title, "field 'mTitleTextView'", TextView.class);
    target.mStatsWordLinear = Utils.findRequiredViewAsType(source, R.id.view_stats_word, "field 'mStatsWordLinear'", StatsWordLinear.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing, so
    // each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mStatsWordLinear = null;

    this.target = null;
  }
}
