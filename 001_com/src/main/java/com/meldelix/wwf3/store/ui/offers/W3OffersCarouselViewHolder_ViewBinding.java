/*
 * A Butter Knife binding that finds the carousel cell's five views in the inflated layout and
 * stores them in the holder's fields, after the clickable parent binding has bound its own views.
 * unbind clears this class's fields first and then lets the parent clear its own through super.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3OffersCarouselViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3OffersCarouselViewHolder target;

  @UiThread
  public W3OffersCarouselViewHolder_ViewBinding(W3OffersCarouselViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, so the
    // layout and these fields must stay in step.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.cell_click_viewgroup, "field 'mContainer'", RelativeLayout.class);
    target.mOffersFCHeader = Utils.findRequiredViewAsType(source, R.id.textview_offers_header, "field 'mOffersFCHeader'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_offers_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_offers_subtitle, "field 'mSubtitle'", TextView.class);
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.textview_fc_next_time, "field 'mTimerText'", TextView.class);
  }

  @Override
  public void unbind() {
    W3OffersCarouselViewHolder target = this.target;
    // Guards against a second unbind call. Because target is set to null before the fields are
    // cleared, any repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mContainer = null;
    target.mOffersFCHeader = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mTimerText = null;

    super.unbind();
  }
}
