/*
 * Connects ReferralsWidgetViewHolder to its inflated layout. The constructor first runs the parent
 * binding, then finds the five required views and keeps the cell container and CTA button in
 * fields of its own. It attaches debouncing click listeners to those two views, which call
 * onContainerClicked and onCTAClicked. unbind reverses this: it nulls the holder's fields, removes
 * both listeners, drops the stored views and finally calls the parent unbind.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private ReferralsWidgetViewHolder target;

  private View cellClickView;

  private View ctaView;

  @UiThread
  public ReferralsWidgetViewHolder_ViewBinding(final ReferralsWidgetViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The found view is also kept in the local variable, so the listener can be attached to it and
    // later cleared through cellClickView.
    target.mCellViewgroup = Utils.castView(view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mCellViewgroup' and method 'onContainerClicked'"), R.id.cell_click_viewgroup, "field 'mCellViewgroup'", FrameLayout.class);
    cellClickView = view;
    // A debouncing listener collapses rapid repeated taps, so a quick double tap does not reach
    // the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClicked();
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewText = Utils.findRequiredViewAsType(source, R.id.textview_referrals_text, "field 'mTextViewText'", TextView.class);
    target.mButtonCTA = Utils.castView(view = Utils.findRequiredView(source, R.id.button_referrals_cta, "field 'mButtonCTA' and method 'onCTAClicked'"), R.id.button_referrals_cta, "field 'mButtonCTA'", Button.class);
    ctaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAClicked(p0);
      }
    });
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferralsWidgetViewHolder target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCellViewgroup = null;
    target.mTextViewTitle = null;
    target.mTextViewText = null;
    target.mButtonCTA = null;
    target.mImageViewAvatar = null;

    cellClickView.setOnClickListener(null);
    cellClickView = null;
    ctaView.setOnClickListener(null);
    ctaView = null;

    // The parent unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
