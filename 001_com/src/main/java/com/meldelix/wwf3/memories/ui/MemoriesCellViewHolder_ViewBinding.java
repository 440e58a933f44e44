/*
 * Binds the memories cell holder's four views by id, on top of the base holder's bindings, and
 * clears them on unbind.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class MemoriesCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private MemoriesCellViewHolder target;

  @UiThread
  public MemoriesCellViewHolder_ViewBinding(MemoriesCellViewHolder target, View source) {
    // The base bindings are made first; unbind reverses this by clearing this class's fields
    // before calling super.unbind.
    super(target, source);

    this.target = target;

    // Looked up as a plain View because the field is declared as View; the other three are checked
    // against their declared types.
    target.mColorIdentifier = Utils.findRequiredView(source, R.id.game_cell_color_identifier, "field 'mColorIdentifier'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
    target.mCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoriesCellViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorIdentifier = null;
    target.mAvatar = null;
    target.mPlayerName = null;
    target.mCopy = null;

    super.unbind();
  }
}
