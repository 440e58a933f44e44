package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

/**
 * Wires the cross-promotion cell's views onto the holder, hooks the call-to-action view to
 * onCTAClicked, and on unbind clears the fields and detaches that listener.
 */
public class XPromoWidgetViewHolder_ViewBinding<T extends XPromoWidgetViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ctaView;

  @UiThread
  public XPromoWidgetViewHolder_ViewBinding(final T holder, View source) {
    super(holder, source);

    holder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_title_textview, "field 'mTitleTextView'", TextView.class);
    // Looked up as a plain view first because the same view serves both as a field and as the
    // click source for onCTAClicked.
    View view = Utils.findRequiredView(source, R.id.xpromo_cta, "field 'mCTAButton' and method 'onCTAClicked'");
    holder.mCTAButton = Utils.castView(view, R.id.xpromo_cta, "field 'mCTAButton'", TextView.class);
    ctaView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a fast double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onCTAClicked(view);
      }
    });
    holder.mBodyTextView = Utils.findRequiredViewAsType(source, R.id.xpromo_game_body_textview, "field 'mBodyTextView'", TextView.class);
    holder.mIconImageView = Utils.findRequiredViewAsType(source, R.id.xpromo_app_icon_imageview, "field 'mIconImageView'", ImageView.class);
    holder.mCellDivider = Utils.findRequiredView(source, R.id.xpromo_cell_divider, "field 'mCellDivider'");
    holder.mFacepileView = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_view, "field 'mFacepileView'", LinearLayout.class);
    holder.mFacepileTextview = Utils.findRequiredViewAsType(source, R.id.xpromo_facepile_textview, "field 'mFacepileTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTitleTextView = null;
    target.mCTAButton = null;
    target.mBodyTextView = null;
    target.mIconImageView = null;
    target.mCellDivider = null;
    target.mFacepileView = null;
    target.mFacepileTextview = null;

    // Detaching the listener stops the view from calling back into a holder that has been unbound.
    ctaView.setOnClickListener(null);
    ctaView = null;
  }
}
