/*
 * Wires the stats comparison view holder's fields to views found by id in the inflated row, and
 * clears them again on unbind. The constructor must run before any bind, since the holder reads
 * these fields directly. Every lookup here is required, so a layout missing any of the seven ids
 * fails at construction with an exception naming the field. unbind works once: it drops the holder
 * reference first, so a second call throws IllegalStateException.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class SimpleStatsComparisonViewHolder_ViewBinding implements Unbinder {
  private SimpleStatsComparisonViewHolder target;

  @UiThread
  public SimpleStatsComparisonViewHolder_ViewBinding(SimpleStatsComparisonViewHolder target, View source) {
    this.target = target;

    target.mTheirAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_stats_comparison_them, "field 'mTheirAvatarView'", AvatarView.class);
    target.mMyAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_stats_comparison_me, "field 'mMyAvatarView'", AvatarView.class);
    target.mTheirValueTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_them, "field 'mTheirValueTextView'", TextView.class);
    target.mMyValueTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_me, "field 'mMyValueTextView'", TextView.class);
    target.mPrimaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_primary_title, "field 'mPrimaryTitleTextView'", TextView.class);
    target.mSecondaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_secondary_title, "field 'mSecondaryTitleTextView'", TextView.class);
    // The divider is looked up as a plain View because only its visibility is changed.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_stats_comparison, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleStatsComparisonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mTheirAvatarView = null;
    target.mMyAvatarView = null;
    target.mTheirValueTextView = null;
    target.mMyValueTextView = null;
    target.mPrimaryTitleTextView = null;
    target.mSecondaryTitleTextView = null;
    target.mDivider = null;
  }
}
