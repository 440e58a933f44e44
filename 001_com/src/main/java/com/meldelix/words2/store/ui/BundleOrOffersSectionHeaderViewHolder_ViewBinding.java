/*
 * Butterknife binding that looks up the title and timer views by id in the inflated layout and
 * assigns them to the view holder's fields. unbind clears those fields and drops the reference to
 * the target.
 */
package com.meldelix.words2.store.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class BundleOrOffersSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private BundleOrOffersSectionHeaderViewHolder target;

  @UiThread
  public BundleOrOffersSectionHeaderViewHolder_ViewBinding(BundleOrOffersSectionHeaderViewHolder target,
                                                           View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a UIStringTextView;
    // the field name in the third argument appears in that error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.store_section_header_textview, "field 'mTextView'", UIStringTextView.class);
    target.mTimeLeftView = Utils.findRequiredViewAsType(source, R.id.store_section_special_offer_timer, "field 'mTimeLeftView'", UIStringTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BundleOrOffersSectionHeaderViewHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTimeLeftView = null;
  }
}
