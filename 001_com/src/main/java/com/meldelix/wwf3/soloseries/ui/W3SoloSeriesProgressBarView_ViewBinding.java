/*
 * Looks up each bound view in the source by id, checks its type, and stores it in the target's
 * fields, and also loads the generic progress drawable. unbind clears the view fields and the
 * target reference.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SoloSeriesProgressBarView_ViewBinding implements Unbinder {
  private W3SoloSeriesProgressBarView target;

  @UiThread
  public W3SoloSeriesProgressBarView_ViewBinding(W3SoloSeriesProgressBarView target) {
    // Uses the view itself as the source, which matches ButterKnife.bind(this, inflated), since
    // inflating into a root returns that root.
    this(target, target);
  }

  @UiThread
  public W3SoloSeriesProgressBarView_ViewBinding(W3SoloSeriesProgressBarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mProgressBarRootLayout = Utils.findRequiredViewAsType(source, R.id.solo_series_progress_bar_layout, "field 'mProgressBarRootLayout'", LinearLayout.class);
    target.mProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'mProgressBarContainer'", FrameLayout.class);
    target.mProgressBarTitle = Utils.findRequiredViewAsType(source, R.id.progress_bar_title, "field 'mProgressBarTitle'", TextView.class);
    target.mRewardContainer = Utils.findRequiredViewAsType(source, R.id.solo_series_reward_container, "field 'mRewardContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarCounter = Utils.findRequiredViewAsType(source, R.id.progress_bar_counter, "field 'mProgressBarCounter'", TextView.class);
    target.mGenericProgressBar = ContextCompat.getDrawable(source.getContext(), R.drawable.generic_progress_bar);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesProgressBarView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBarRootLayout = null;
    target.mProgressBarContainer = null;
    target.mProgressBarTitle = null;
    target.mRewardContainer = null;
    target.mProgressBar = null;
    target.mProgressBarCounter = null;
  }
}
