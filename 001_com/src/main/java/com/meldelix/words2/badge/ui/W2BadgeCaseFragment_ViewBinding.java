/*
 * Wires the badge case fragment to its layout: the constructor looks up the badge list, the FTUE
 * overlay with its close control, three FTUE badge images, the FTUE call-to-action text and the
 * header back button, and stores them on the fragment. Click listeners on the overlay, the close
 * control and the back button forward to the fragment's handlers. unbind reverses this by nulling
 * the fragment fields and detaching the listeners. It may be called only once per binding.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseFragment_ViewBinding implements Unbinder {
  private W2BadgeCaseFragment target;

  /**
   * FTUE overlay view, held here so unbind can remove its click listener.
   */
  private View ftueLayoutView;

  private View ftueLayoutCloseView;

  /**
   * The back button has no fragment field, so this reference is unbind's only way to reach it and
   * remove its listener.
   */
  private View headerBackView;

  @UiThread
  public W2BadgeCaseFragment_ViewBinding(final W2BadgeCaseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id or holds a
    // view of another type, so layout ids and fragment fields must change together.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_case_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout' and method 'onFtueBackgroundClicked'");
    target.mBadgeCaseFtueLayout = Utils.castView(view, R.id.badge_case_ftue_layout, "field 'mBadgeCaseFtueLayout'", FrameLayout.class);
    ftueLayoutView = view;
    // A debouncing listener drops taps that arrive in quick succession after one has been handled,
    // so a burst of taps reaches onFtueBackgroundClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFtueBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_case_ftue_layout_close, "field 'mBadgeCaseFtueLayoutClose' and method 'onFtueCloseClicked'");
    target.mBadgeCaseFtueLayoutClose = view;
    ftueLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFtueCloseClicked();
      }
    });
    target.mImageViewBadgeLeft = Utils.findRequiredViewAsType(source, R.id.badge_ftue_left_imageview, "field 'mImageViewBadgeLeft'", ImageView.class);
    target.mImageViewBadgeCenter = Utils.findRequiredViewAsType(source, R.id.badge_ftue_center_imageview, "field 'mImageViewBadgeCenter'", ImageView.class);
    target.mImageViewBadgeRight = Utils.findRequiredViewAsType(source, R.id.badge_ftue_right_imageview, "field 'mImageViewBadgeRight'", ImageView.class);
    target.mTextViewFtueCTA = Utils.findRequiredViewAsType(source, R.id.badge_case_ftue_cta, "field 'mTextViewFtueCTA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W2BadgeCaseFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBadgeCaseFtueLayout = null;
    target.mBadgeCaseFtueLayoutClose = null;
    target.mImageViewBadgeLeft = null;
    target.mImageViewBadgeCenter = null;
    target.mImageViewBadgeRight = null;
    target.mTextViewFtueCTA = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // the unbound fragment reachable.
    ftueLayoutView.setOnClickListener(null);
    ftueLayoutView = null;
    ftueLayoutCloseView.setOnClickListener(null);
    ftueLayoutCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
