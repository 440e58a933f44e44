/*
 * Butter Knife binding that finds the badge image and title views in the cell and assigns them to
 * the holder's fields, then clears them on unbind. The superclass binding handles the inherited
 * views.
 */
package com.meldelix.words2.ui.badge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder_ViewBinding<T extends W2BadgeViewHolder> extends ClickableViewHolder_ViewBinding<T> {

  @UiThread
  public W2BadgeViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name is quoted in the error message.
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.badge_imageview, "field 'mBadgeImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W2BadgeViewHolder target = (W2BadgeViewHolder)this.target;

    // The superclass unbinds before these two fields are set to null.
    super.unbind();

    target.mBadgeImageView = null;
    target.mTitleTextView = null;
  }
}
