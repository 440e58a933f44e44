/*
 * Binds the referral cell's five views to the holder's fields and installs two debounced
 * listeners: the cell frame calls onContainerClicked, and the button calls onCTAClicked with the
 * clicked view. unbind nulls every field, removes both listeners and drops the stored views.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder_ViewBinding<T extends ReferralsWidgetViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Both views are kept so that unbind can remove the listeners set on them.
   */
  private View viewCellViewgroup;
  private View viewButtonCta;

  @UiThread
  public ReferralsWidgetViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A view that is both a field and a click source is found once as a View, cast for the field
    // and then given a listener, while the other views use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mCellViewgroup' and method 'onContainerClicked'");
    target.mCellViewgroup = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mCellViewgroup'", FrameLayout.class);
    viewCellViewgroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onContainerClicked();
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewText = Utils.findRequiredViewAsType(source, R.id.textview_referrals_text, "field 'mTextViewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_referrals_cta, "field 'mButtonCTA' and method 'onCTAClicked'");
    target.mButtonCTA = Utils.castView(view, R.id.button_referrals_cta, "field 'mButtonCTA'", Button.class);
    viewButtonCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        // The clicked view is passed on to match onCTAClicked's View parameter.
        target.onCTAClicked(clickedView);
      }
    });
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The base class's target is read before super.unbind(), so the fields can still be cleared
    // afterwards.
    ReferralsWidgetViewHolder target = this.target;

    super.unbind();
    target.mCellViewgroup = null;
    target.mTextViewTitle = null;
    target.mTextViewText = null;
    target.mButtonCTA = null;
    target.mImageViewAvatar = null;

    viewCellViewgroup.setOnClickListener(null);
    viewCellViewgroup = null;
    viewButtonCta.setOnClickListener(null);
    viewButtonCta = null;
  }
}
