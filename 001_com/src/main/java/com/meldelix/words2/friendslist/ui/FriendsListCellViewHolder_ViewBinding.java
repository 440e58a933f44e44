/*
 * Connects the holder's view fields to the views of its inflated row layout and releases them
 * again. The constructor calls the base binding first, then looks up each field by id. unbind may
 * run once after that: it drops the holder reference and every field, then hands on to the base
 * unbind.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private FriendsListCellViewHolder viewHolder;

  @UiThread
  public FriendsListCellViewHolder_ViewBinding(FriendsListCellViewHolder viewHolder, View source) {
    super(viewHolder, source);
    this.viewHolder = viewHolder;

    // Required lookups throw when the id is missing or the view has a different type, which
    // matches the holder's non-nullable fields.
    viewHolder.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    viewHolder.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    viewHolder.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mSubtitleTextView'", TextView.class);
    viewHolder.mLanguageFlagsGridView = Utils.findRequiredViewAsType(source, R.id.language_flags, "field 'mLanguageFlagsGridView'", GridView.class);
    viewHolder.mSoloLanguageFlag = Utils.findRequiredViewAsType(source, R.id.solo_language_flag, "field 'mSoloLanguageFlag'", ImageView.class);
    // Optional lookups give null when the layout lacks the id, which is why the holder's setters
    // check these fields.
    viewHolder.mPlayButton = Utils.findOptionalViewAsType(source, R.id.textview_play, "field 'mPlayButton'", TextView.class);
    viewHolder.mInviteButton = Utils.findOptionalViewAsType(source, R.id.textview_invite, "field 'mInviteButton'", TextView.class);
    // A plain lookup with no type check; it is null when the layout has no separator.
    viewHolder.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    FriendsListCellViewHolder viewHolder = this.viewHolder;
    // A second unbind throws, since the first one clears this reference.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.mNameTextView = null;
    viewHolder.mAvatarView = null;
    viewHolder.mSubtitleTextView = null;
    viewHolder.mLanguageFlagsGridView = null;
    viewHolder.mSoloLanguageFlag = null;
    viewHolder.mPlayButton = null;
    viewHolder.mInviteButton = null;
    viewHolder.mSeparator = null;

    super.unbind();
  }
}
