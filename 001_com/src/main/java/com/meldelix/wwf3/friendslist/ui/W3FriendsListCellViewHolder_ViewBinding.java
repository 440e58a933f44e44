/*
 * Wires a W3FriendsListCellViewHolder to its inflated row. The constructor binds the base fields,
 * then looks up each required view by id into the holder's fields, gives the avatar a debounced
 * click listener and loads the subtitle string from resources. unbind undoes this by nulling those
 * fields and detaching the avatar listener before unbinding the base, and it may run only once.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3FriendsListCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Holder being bound; it is null after unbind, which marks the binding as cleared.
   */
  private W3FriendsListCellViewHolder target;

  /**
   * Kept so unbind can detach the listener set on the avatar.
   */
  private View avatarView;

  @UiThread
  public W3FriendsListCellViewHolder_ViewBinding(final W3FriendsListCellViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field from its description string when
    // the id is missing or the view has another type.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    avatarView = view;
    // Debouncing drops rapid repeat taps before calling the holder's onAvatarClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onAvatarClicked();
      }
    });
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mSubtitleTextView'", TextView.class);
    target.mLanguageFlagsGridView = Utils.findRequiredViewAsType(source, R.id.language_flags, "field 'mLanguageFlagsGridView'", GridView.class);
    target.mSoloLanguageFlag = Utils.findRequiredViewAsType(source, R.id.solo_language_flag, "field 'mSoloLanguageFlag'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.textview_play, "field 'mPlayButton'", TextView.class);
    target.mInviteButton = Utils.findRequiredViewAsType(source, R.id.textview_invite, "field 'mInviteButton'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.cell_separator, "field 'mSeparator'");

    Context context = source.getContext();
    Resources resources = context.getResources();
    // Same value the holder's @BindString field declares, resolved from the row's resources.
    target.mFromFacebook = resources.getString(R.string.friends_list_search_from_facebook);
  }

  @Override
  public void unbind() {
    W3FriendsListCellViewHolder target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mAvatarView = null;
    target.mSubtitleTextView = null;
    target.mLanguageFlagsGridView = null;
    target.mSoloLanguageFlag = null;
    target.mPlayButton = null;
    target.mInviteButton = null;
    target.mSeparator = null;

    avatarView.setOnClickListener(null);
    avatarView = null;

    super.unbind();
  }
}
