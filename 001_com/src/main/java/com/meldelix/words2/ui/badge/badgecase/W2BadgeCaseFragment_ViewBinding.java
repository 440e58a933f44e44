/*
 * Wires the badge case fragment's views and click handlers. The constructor looks up each required
 * view in the source hierarchy, stores it in the fragment's fields and attaches the three
 * debounced listeners, keeping each clicked view in a field of its own. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners, and it may be called only once per
 * binding.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseFragment_ViewBinding<T extends W2BadgeCaseFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach them; the header back view has
   * no matching fragment field and is held only for that purpose.
   */
  private View ftueLayoutView;
  private View ftueCloseView;
  private View headerBackView;

  @UiThread
  public W2BadgeCaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_case_content, "field 'mRecyclerView'", RecyclerView.class);
    // The ftue layout is both a field and a click target, so it is found untyped first and then
    // cast to FrameLayout; a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout' and method 'onFtueBackgroundClicked'");
    target.mBadgeCaseFtueLayout = Utils.castView(view, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout'", FrameLayout.class);
    ftueLayoutView = view;
    view.setOnClickListener(new W2BadgeCaseFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout_close, "field 'mBadgeCaseFtueLayoutClose' and method 'onFtueCloseClicked'");
    target.mBadgeCaseFtueLayoutClose = view;
    ftueCloseView = view;
    view.setOnClickListener(new W2BadgeCaseFragment_ViewBinding$2(this, target));
    target.mImageViewBadgeLeft = Utils.findRequiredViewAsType(source, R.id.badge_ftue_left_imageview, "field 'mImageViewBadgeLeft'", ImageView.class);
    target.mImageViewBadgeCenter = Utils.findRequiredViewAsType(source, R.id.badge_ftue_center_imageview, "field 'mImageViewBadgeCenter'", ImageView.class);
    target.mImageViewBadgeRight = Utils.findRequiredViewAsType(source, R.id.badge_ftue_right_imageview, "field 'mImageViewBadgeRight'", ImageView.class);
    target.mTextViewFtueCTA = Utils.findRequiredViewAsType(source, R.id.badge_case_ftue_cta, "field 'mTextViewFtueCTA'", TextView.class);
    // Every lookup above is required, so binding stops with an exception at the first id the
    // layout lacks, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackView = view;
    view.setOnClickListener(new W2BadgeCaseFragment_ViewBinding$3(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mBadgeCaseFtueLayout = null;
    target.mBadgeCaseFtueLayoutClose = null;
    target.mImageViewBadgeLeft = null;
    target.mImageViewBadgeCenter = null;
    target.mImageViewBadgeRight = null;
    target.mTextViewFtueCTA = null;

    // Detaching the listeners drops the views' references to the listener objects, which hold both
    // this binding and the fragment.
    ftueLayoutView.setOnClickListener(null);
    ftueLayoutView = null;
    ftueCloseView.setOnClickListener(null);
    ftueCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;

    this.target = null;
  }
}
