/*
 * Extends the container binding with DefaultViewHolder's own views. The superclass constructor
 * first binds mBaseContainer and its click. Then each cell subview is looked up and assigned to
 * the holder, and a debounced click listener on the title-right image calls
 * onTitleRightImageViewClicked. unbind clears this class's fields and listener before delegating
 * to the superclass, which clears the container.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.avatar.ui.AvatarView;

public class DefaultViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  public DefaultViewHolder target;

  public View titleRightClickView;

  @UiThread
  public DefaultViewHolder_ViewBinding(final DefaultViewHolder target, View source) {
    // The container field and its click routing are set up by the superclass before the subviews
    // are bound.
    super(target, source);
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
    // the layout must contain all of these views.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleRightImageViewClicked();
      }
    });
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    target.mTopRightTag = Utils.findRequiredViewAsType(source, R.id.cell_title_right_tag, "field 'mTopRightTag'", TextView.class);
    // This uses plain findViewById instead of a required lookup, so a layout without a separator
    // leaves the field null, which the @Nullable field allows.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    DefaultViewHolder target = this.target;
    // A repeated unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mRightIcon = null;
    target.mTopRightTag = null;
    target.mSeparator = null;

    // The listener is detached so the title image no longer keeps the holder reachable.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;

    // This must come last: the superclass unbind clears mBaseContainer and the container listener,
    // and it throws if called twice.
    super.unbind();
  }
}
