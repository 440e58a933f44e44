/*
 * Extends the container binding for DefaultViewHolder. After the parent constructor binds the
 * clickable container, this constructor finds each cell view by id, casts it and assigns it to the
 * holder's fields. It also routes debounced clicks on the title-right image to
 * onTitleRightImageViewClicked. Unbind nulls these fields, detaches that listener and then calls
 * the parent unbind, which clears the container.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class DefaultViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private DefaultViewHolder target;

  private View titleRightImageView;

  @UiThread
  public DefaultViewHolder_ViewBinding(DefaultViewHolder target, View source) {
    // The parent binding runs first, so mBaseContainer and its click listener exist before the
    // subclass fields are set.
    super(target, source);
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    View view;
    // Kept as a plain View so the same reference can carry the click listener and have it removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleRightImageViewClicked();
      }
    });
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    target.mTopRightTag = Utils.findRequiredViewAsType(source, R.id.cell_title_right_tag, "field 'mTopRightTag'", TextView.class);
    // A plain lookup rather than a required one. If the layout has no separator, the field stays
    // null instead of an exception being thrown.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target reference and already-cleared check, separate from the
    // parent's.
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

    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;

    // Called last. The parent's own check still throws if its bindings were already cleared.
    super.unbind();
  }
}
