/*
 * Butter Knife binding for FriendsListCellViewHolder. The constructor looks up each annotated view
 * in the source view and stores it on the holder, and unbind clears those references again.
 * Required views throw when they are missing or of the wrong type. The play and invite buttons and
 * the separator may be absent, and their fields are then left null.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder_ViewBinding<T extends FriendsListCellViewHolder> extends ClickableViewHolder_ViewBinding {
  private T target;

  @UiThread
  public FriendsListCellViewHolder_ViewBinding(T target, View source) {
    super(target, source);
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mSubtitleTextView'", TextView.class);
    target.mLanguageFlagsGridView = Utils.findRequiredViewAsType(source, R.id.language_flags, "field 'mLanguageFlagsGridView'", GridView.class);
    target.mSoloLanguageFlag = Utils.findRequiredViewAsType(source, R.id.solo_language_flag, "field 'mSoloLanguageFlag'", ImageView.class);
    target.mPlayButton = Utils.findOptionalViewAsType(source, R.id.textview_play, "field 'mPlayButton'", TextView.class);
    target.mInviteButton = Utils.findOptionalViewAsType(source, R.id.textview_invite, "field 'mInviteButton'", TextView.class);
    // The separator is read with a plain findViewById, so it is neither required nor type-checked;
    // a missing view leaves the field null.
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    // Keeps the holder in a local before this.target is cleared, so the same holder's view fields
    // can still be nulled afterwards.
    T target = this.target;

    super.unbind();
    this.target = null;
    target.mNameTextView = null;
    target.mAvatarView = null;
    target.mSubtitleTextView = null;
    target.mLanguageFlagsGridView = null;
    target.mSoloLanguageFlag = null;
    target.mPlayButton = null;
    target.mInviteButton = null;
    target.mSeparator = null;
  }
}
