/*
 * Connects the game creation cell's four views to the holder's public fields and clears them on
 * unbind. It keeps its own typed target next to the base binding's, extending the base without a
 * type argument, so the fields can be reached as the concrete holder type.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class YourMoveTabletsGameCreateViewHolder_ViewBinding<T extends YourMoveTabletsGameCreateViewHolder> extends ClickableViewHolder_ViewBinding {
  /**
   * Typed copy of the holder, needed because the raw base class does not give access to this
   * subclass's fields.
   */
  private T target;

  @UiThread
  public YourMoveTabletsGameCreateViewHolder_ViewBinding(T target, View source) {
    super(target, source);
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTitleTextView'", TextView.class);
    target.mBottomTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_title, "field 'mBottomTitleTextView'", TextView.class);
    target.mBottomSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_subtitle, "field 'mBottomSubtitleTextView'", TextView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before this binding drops its own reference, so the fields below can still
    // be cleared.
    T target = this.target;
    super.unbind();
    // Dropped so this binding no longer keeps the holder reachable.
    this.target = null;

    target.mTitleTextView = null;
    target.mBottomTitleTextView = null;
    target.mBottomSubtitleTextView = null;
    target.mIconImageView = null;
  }
}
