/*
 * Binds the views of a StreaksFtueDialogView to its title, flame image, description and
 * close-button fields, and sends close-button taps to the dialog's onCloseClicked. The
 * one-argument constructor searches the dialog window's decor view. The two-argument one searches
 * any given root. unbind clears every field it set and detaches the click listener, so each
 * binding can be unbound only once.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class StreaksFtueDialogView_ViewBinding implements Unbinder {
  private StreaksFtueDialogView target;

  private View closeButtonView;

  @UiThread
  public StreaksFtueDialogView_ViewBinding(StreaksFtueDialogView target) {
    // The window's content must already be set, because Utils throws when a required view id is
    // not found under the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreaksFtueDialogView_ViewBinding(final StreaksFtueDialogView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.streaks_ftue_header, "field 'mTitle'", TextView.class);
    target.mFlame = Utils.findRequiredViewAsType(source, R.id.streaks_ftue_image, "field 'mFlame'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.streaks_ftue_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.streaks_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = Utils.castView(view, R.id.streaks_ftue_button, "field 'mCloseButton'", Button.class);
    // The button is kept apart from the target field so unbind can still reach it to remove the
    // listener.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // DebouncingOnClickListener drops further clicks until this one has been handled, so a
        // quick double tap calls onCloseClicked once.
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreaksFtueDialogView target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already nulled
    // button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFlame = null;
    target.mDescription = null;
    target.mCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
