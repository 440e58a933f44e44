/*
 * Butter Knife binding for XPromoWidgetViewHolder. The constructor looks up each annotated view in
 * the inflated cell, assigns it to the holder's field and wires the call-to-action to
 * onCTAClicked. unbind reverses this so the holder stops referencing the views.
 */
package com.meldelix.words2.xpromo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class XPromoWidgetViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private XPromoWidgetViewHolder target;

  private View ctaView;

  @UiThread
  public XPromoWidgetViewHolder_ViewBinding(final XPromoWidgetViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, naming
    // the field in the message, so a layout mismatch shows up as soon as the holder is bound.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_title_textview, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xpromo_cta, "field 'mCTAButton' and method 'onCTAClicked'");
    target.mCTAButton = Utils.castView(view, R.id.xpromo_cta, "field 'mCTAButton'", TextView.class);
    // The CTA view is kept so that unbind can remove the click listener set below.
    ctaView = view;
    // The debouncing listener ignores a click that arrives immediately after another one, so rapid
    // taps reach onCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTAClicked(p0);
      }
    });
    target.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_body_textview, "field 'mBodyTextView'", TextView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.xpromo_app_icon_imageview, "field 'mIconImageView'", ImageView.class);
    target.mCellDivider = Utils.findRequiredView(source, R.id.xpromo_cell_divider, "field 'mCellDivider'");
    target.mFacepileView = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_view, "field 'mFacepileView'", LinearLayout.class);
    target.mFacepileTextview = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_textview, "field 'mFacepileTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    XPromoWidgetViewHolder target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCTAButton = null;
    target.mBodyTextView = null;
    target.mIconImageView = null;
    target.mCellDivider = null;
    target.mFacepileView = null;
    target.mFacepileTextview = null;

    ctaView.setOnClickListener(null);
    ctaView = null;

    // The superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
