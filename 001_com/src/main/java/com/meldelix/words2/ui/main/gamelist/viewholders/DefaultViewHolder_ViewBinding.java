/*
 * Wires a DefaultViewHolder's view fields to views found by id in its cell, and routes clicks on
 * the title-right image to the holder. The constructor first runs the ClickableViewHolder binding.
 * It then looks up each required view and fails if an id is missing or the view has the wrong
 * type. unbind reverses this: it clears every field and detaches the click listener.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class DefaultViewHolder_ViewBinding<T extends DefaultViewHolder> extends ClickableViewHolder_ViewBinding {
  private T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, even after the
   * target's field has been cleared.
   */
  private View titleRightImageView;

  @UiThread
  public DefaultViewHolder_ViewBinding(final T target, View source) {
    super(target, source);
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    View view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightImageView = view;
    view.setOnClickListener(new DefaultViewHolder_ViewBinding$1(this, target));
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    // mSeparator is optional: plain findViewById leaves it null when the layout has no
    // cell_separator, where the required lookups above would throw.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    // Captured before the field is cleared, because the resets below still need the holder.
    T target = this.target;
    super.unbind();
    this.target = null;

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mRightIcon = null;
    target.mSeparator = null;

    // Removing the listener also drops its references to this binding and to the holder.
    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;
  }
}
