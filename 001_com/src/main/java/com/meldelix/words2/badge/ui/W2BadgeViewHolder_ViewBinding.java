/*
 * Looks up the badge tile's image view and caption for W2BadgeViewHolder after the parent binding
 * has run with the same target and source, and clears them again on unbind.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private W2BadgeViewHolder target;

  @UiThread
  public W2BadgeViewHolder_ViewBinding(W2BadgeViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadgeImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W2BadgeViewHolder target = this.target;
    // A second unbind throws. Otherwise this binding's fields are cleared before the parent
    // binding's unbind runs.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBadgeImageView = null;
    target.mTitleTextView = null;

    super.unbind();
  }
}
