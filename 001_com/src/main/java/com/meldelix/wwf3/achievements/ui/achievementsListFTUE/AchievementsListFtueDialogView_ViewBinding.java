/*
 * Binds the dialog's confirm button and description TextView from a view tree and gives the button
 * a click listener that calls onCloseClicked. unbind undoes each of these steps and may run only
 * once.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class AchievementsListFtueDialogView_ViewBinding implements Unbinder {
  private AchievementsListFtueDialogView target;

  private View confirmButtonView;

  @UiThread
  public AchievementsListFtueDialogView_ViewBinding(AchievementsListFtueDialogView target) {
    // Searches from the window's decor view, so the dialog's content view must already be set when
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementsListFtueDialogView_ViewBinding(final AchievementsListFtueDialogView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.achievement_first_visit_ftue_button, "field 'mConfirmButton' and method 'onCloseClicked'");
    target.mConfirmButton = Utils.castView(view, R.id.achievement_first_visit_ftue_button, "field 'mConfirmButton'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.achievement_first_visit_ftue_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsListFtueDialogView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmButton = null;
    target.mDescription = null;

    // The button is kept in its own field so its listener can still be removed after the target's
    // fields are cleared.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
