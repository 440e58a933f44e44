/*
 * Connects the four annotated fields of W3ReferralsWidgetViewHolder to views in the inflated
 * layout and clears them again on unbind. The base binding is set up first.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3ReferralsWidgetViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3ReferralsWidgetViewHolder viewHolder;

  @UiThread
  public W3ReferralsWidgetViewHolder_ViewBinding(W3ReferralsWidgetViewHolder viewHolder,
      View view) {
    super(viewHolder, view);
    this.viewHolder = viewHolder;

    // Each lookup fails when the view is bound if the id is missing or the view has another type,
    // and the quoted field name goes into that error message.
    viewHolder.mTextViewHeader = Utils.findRequiredViewAsType(view, R.id.textview_referrals_header, "field 'mTextViewHeader'", TextView.class);
    viewHolder.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    viewHolder.mTextViewSubtitle = Utils.findRequiredViewAsType(view, R.id.textview_referrals_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    viewHolder.mImageViewReferralsIcon = Utils.findRequiredViewAsType(view, R.id.imageview_referrals_icon, "field 'mImageViewReferralsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    W3ReferralsWidgetViewHolder viewHolder = this.viewHolder;
    // A second unbind throws, because the reference is cleared just below.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Nulling the fields drops the holder's references to the views. The base class is unbound
    // last.
    viewHolder.mTextViewHeader = null;
    viewHolder.mTextViewTitle = null;
    viewHolder.mTextViewSubtitle = null;
    viewHolder.mImageViewReferralsIcon = null;

    super.unbind();
  }
}
