/*
 * Binds the view's title and two-button fields by layout id and clears them again.
 */
package com.meldelix.words2.ui.dialog.creategame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView_ViewBinding<T extends CreateGameDialogView> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. The string names
   * the field in the error raised when a required view is missing.
   */
  @UiThread
  public CreateGameDialogView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_title, "field 'mTitle'", Title.class);
    target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_create_game_two_button, "field 'mTwoButton'", TwoButton.class);
  }

  /**
   * Clears both fields and drops the target, so a second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTwoButton = null;

    this.target = null;
  }
}
