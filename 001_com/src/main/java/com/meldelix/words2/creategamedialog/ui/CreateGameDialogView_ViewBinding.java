/*
 * Binds the create-game dialog's title and two-button fields to their views by id, and clears them
 * again on unbind.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView_ViewBinding implements Unbinder {
  private CreateGameDialogView target;

  @UiThread
  public CreateGameDialogView_ViewBinding(CreateGameDialogView target) {
    // Without an explicit source, the views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGameDialogView_ViewBinding(CreateGameDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_title, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_two_button, "field 'mTwoButton'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGameDialogView target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTwoButton = null;
  }
}
