/*
 * Binds a badge detail holder's icon, title, description and award-date views from a source view,
 * and wires an optional dismiss view to the holder's onDismiss. unbind later clears these
 * references and detaches the listener. Construct one binding per holder, and call unbind at most
 * once.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeDetailViewHolder_ViewBinding<T extends W2BadgeDetailViewHolder> implements Unbinder {
  protected T target;

  private View dismissButton;

  @UiThread
  public W2BadgeDetailViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_detail_icon, "field \'mIcon\'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_detail_title, "field \'mTitle\'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.badge_detail_description, "field \'mDescription\'", TextView.class);
    target.mDateAwarded = Utils.findRequiredViewAsType(source, R.id.badge_detail_date_awarded, "field \'mDateAwarded\'", TextView.class);
    // The dismiss view is optional. If the layout lacks it, no listener is set and dismissButton
    // stays null, which unbind checks.
    View view = source.findViewById(R.id.badge_detail_dismiss);
    if (view != null) {
      dismissButton = view;
      view.setOnClickListener(new W2BadgeDetailViewHolder_ViewBinding$1(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mIcon = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mDateAwarded = null;

    if (dismissButton != null) {
      dismissButton.setOnClickListener(null);
      dismissButton = null;
    }

    this.target = null;
  }
}
