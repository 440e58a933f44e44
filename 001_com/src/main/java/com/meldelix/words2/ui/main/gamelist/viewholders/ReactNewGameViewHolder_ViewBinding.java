/*
 * Finds the new-game cell's views by id, assigns them to the holder's fields and sets a debounced
 * listener on the create button that calls onCreateClicked; unbind clears all of them again.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

/**
 * The base binding is extended without a type argument, so this class keeps its own typed target
 * field for use in unbind.
 */
public class ReactNewGameViewHolder_ViewBinding<T extends ReactNewGameViewHolder> extends ClickableViewHolder_ViewBinding {
  private T target;

  private View viewCreateGame;

  @UiThread
  public ReactNewGameViewHolder_ViewBinding(final T target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatarview_player, "field 'mAvatarView'", AvatarView.class);
    target.mTextPlayerName = Utils.findRequiredViewAsType(source, R.id.text_player_name, "field 'mTextPlayerName'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_player_description, "field 'mTextDescription'", TextView.class);
    target.mTextCallToAction = Utils.findRequiredViewAsType(source, R.id.text_player_call_to_action, "field 'mTextCallToAction'", TextView.class);
    // The create button is both a field and a click source, so it is looked up once as a View and
    // kept in viewCreateGame for unbind.
    view = Utils.findRequiredView(source, R.id.button_create_game, "field 'mButtonCreate' and method 'onCreateClicked'");
    target.mButtonCreate = Utils.castView(view, R.id.button_create_game, "field 'mButtonCreate'", Button.class);
    viewCreateGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCreateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the fields be cleared after this.target is set to
    // null and the base binding is unbound.
    ReactNewGameViewHolder target = this.target;

    super.unbind();
    this.target = null;
    target.mAvatarView = null;
    target.mTextPlayerName = null;
    target.mTextDescription = null;
    target.mTextCallToAction = null;
    target.mButtonCreate = null;

    viewCreateGame.setOnClickListener(null);
    viewCreateGame = null;
  }
}
