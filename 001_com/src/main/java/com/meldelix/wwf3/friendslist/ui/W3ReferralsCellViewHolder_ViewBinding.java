/*
 * Links W3ReferralsCellViewHolder's two view fields to views found in the inflated layout, and
 * clears them again later. The constructor runs the base binding first and then looks up each view
 * by id. unbind nulls this holder's fields before delegating to the base unbind.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3ReferralsCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3ReferralsCellViewHolder target;

  @UiThread
  public W3ReferralsCellViewHolder_ViewBinding(W3ReferralsCellViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is missing or the view is not of the given type.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    W3ReferralsCellViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mMessageText = null;

    super.unbind();
  }
}
