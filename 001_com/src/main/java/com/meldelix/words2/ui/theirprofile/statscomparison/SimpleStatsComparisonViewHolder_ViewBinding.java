/*
 * ButterKnife binding for the stats-comparison view holder. The constructor looks up each view id
 * under the source view, checks its type, and assigns it to the holder's package-visible fields.
 * unbind() sets those fields back to null and drops the target. A binding therefore supports one
 * bind and one unbind, and a second unbind throws.
 */
package com.meldelix.words2.ui.theirprofile.statscomparison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class SimpleStatsComparisonViewHolder_ViewBinding<T extends SimpleStatsComparisonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleStatsComparisonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and the
    // quoted field description is used in that error message.
    target.mTheirAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_stats_comparison_them, "field 'mTheirAvatarView'", AvatarView.class);
    target.mMyAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_stats_comparison_me, "field 'mMyAvatarView'", AvatarView.class);
    target.mTheirValueTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_them, "field 'mTheirValueTextView'", TextView.class);
    target.mMyValueTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_me, "field 'mMyValueTextView'", TextView.class);
    target.mPrimaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_primary_title, "field 'mPrimaryTitleTextView'", TextView.class);
    target.mSecondaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_comparison_secondary_title, "field 'mSecondaryTitleTextView'", TextView.class);
    // The divider is kept as a plain View, so no type check is needed.
    target.mDivider = Utils.findRequiredView(source, R.id.divider_stats_comparison, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTheirAvatarView = null;
    target.mMyAvatarView = null;
    target.mTheirValueTextView = null;
    target.mMyValueTextView = null;
    target.mPrimaryTitleTextView = null;
    target.mSecondaryTitleTextView = null;
    target.mDivider = null;

    // Dropping the target releases the holder and marks this binding as spent.
    this.target = null;
  }
}
