/*
 * Binds a GameViewHolder's row views by resource id, wires the right button's click, and undoes
 * all of it in unbind. The constructor first lets ClickableViewHolder_ViewBinding bind its own
 * views, then writes each located view straight into the holder's fields. Required lookups throw
 * if the id is missing or the view has the wrong type. The two board thumbnail lookups may leave
 * null, so layouts without a thumbnail still bind. unbind calls the superclass first, then clears
 * the holder's fields and detaches the listener.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class GameViewHolder_ViewBinding<T extends GameViewHolder> extends ClickableViewHolder_ViewBinding {
  private T target;

  /**
   * Kept only so that unbind can detach the click listener after the holder's mRightButton field
   * has been nulled.
   */
  private View rightButtonView;

  @UiThread
  public GameViewHolder_ViewBinding(final T target, View source) {
    super(target, source);
    this.target = target;

    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewScore = Utils.findRequiredViewAsType(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    target.mTextViewTimestamp = Utils.findRequiredViewAsType(source, R.id.textview_common_section_time, "field 'mTextViewTimestamp'", TextView.class);
    target.mTextViewNudged = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_nudged, "field 'mTextViewNudged'", TextView.class);
    target.mRightButtonContainer = Utils.findRequiredViewAsType(source, R.id.right_button_container, "field 'mRightButtonContainer'", ViewGroup.class);
    // This one lookup serves two purposes. The view becomes mRightButton after a cast and also
    // receives the click listener, so the description names both the field and the method for any
    // error message.
    View view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'handleRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new GameViewHolder_ViewBinding$1(this, target));
    target.mImageViewFastModeIcon = Utils.findRequiredViewAsType(source, R.id.fastmode_icon, "field 'mImageViewFastModeIcon'", ImageView.class);
    // Optional lookups give null instead of throwing when the layout lacks the thumbnail, so code
    // that reads these two fields must handle null.
    target.mBoardThumbnailContainer = Utils.findOptionalViewAsType(source, R.id.layout_common_section_boardthumb, "field 'mBoardThumbnailContainer'", ViewGroup.class);
    target.mBoardThumbnailImageView = Utils.findOptionalViewAsType(source, R.id.imageview_common_section_boardthumb, "field 'mBoardThumbnailImageView'", ImageView.class);
    target.mViewStubUnreadChats = Utils.findRequiredViewAsType(source, R.id.unread_chats_stub, "field 'mViewStubUnreadChats'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken first because this.target is cleared before the holder's fields are
    // nulled through it.
    T target = this.target;

    super.unbind();
    this.target = null;

    target.mAvatarView = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mTextViewScore = null;
    target.mTextViewTimestamp = null;
    target.mTextViewNudged = null;
    target.mRightButtonContainer = null;
    target.mRightButton = null;
    target.mImageViewFastModeIcon = null;
    target.mBoardThumbnailContainer = null;
    target.mBoardThumbnailImageView = null;
    target.mViewStubUnreadChats = null;

    // Without this step, the button would keep a listener that still references the holder after
    // unbinding.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
