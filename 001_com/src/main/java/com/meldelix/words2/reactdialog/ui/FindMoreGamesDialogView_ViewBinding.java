/*
 * Connects the dialog's annotated fields to views in its layout and sends the two button clicks to
 * the dialog's handlers; unbind() reverses all of it. The one-argument constructor searches the
 * dialog window's decor view. Required views throw when they are missing, while the subtitle and
 * divider may be left null. The binding keeps both button views so it can remove their listeners
 * on unbind.
 */
package com.meldelix.words2.reactdialog.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FindMoreGamesDialogView_ViewBinding implements Unbinder {
  private FindMoreGamesDialogView target;

  private View viewPositiveButton;

  private View viewNegativeButton;

  @UiThread
  public FindMoreGamesDialogView_ViewBinding(FindMoreGamesDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMoreGamesDialogView_ViewBinding(final FindMoreGamesDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.find_more_games_dialog_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findOptionalViewAsType(source, R.id.find_more_games_dialog_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mRecyclerViewFriends = Utils.findRequiredViewAsType(source, R.id.find_more_games_dialog_users_container, "field 'mRecyclerViewFriends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame' and method 'onPositiveButtonClicked'");
    target.mButtonStartGame = Utils.castView(view, R.id.button_confirmation_dialog_positive, "field 'mButtonStartGame'", Button.class);
    viewPositiveButton = view;
    // The debouncing listener ignores extra clicks that arrive before the first one is handled, so
    // a quick double tap calls onPositiveButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPositiveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow' and method 'onNegativeButtonClicked'");
    target.mButtonNotNow = Utils.castView(view, R.id.button_confirmation_dialog_negative, "field 'mButtonNotNow'", Button.class);
    viewNegativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onNegativeButtonClicked();
      }
    });
    // Uses plain findViewById, so a layout without the divider leaves mDivider null.
    target.mDivider = source.findViewById(R.id.button_confirmation_dialog_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoreGamesDialogView target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mRecyclerViewFriends = null;
    target.mButtonStartGame = null;
    target.mButtonNotNow = null;
    target.mDivider = null;

    // Removing the listeners stops late clicks from reaching the dialog after its fields have been
    // cleared.
    viewPositiveButton.setOnClickListener(null);
    viewPositiveButton = null;
    viewNegativeButton.setOnClickListener(null);
    viewNegativeButton = null;
  }
}
