/*
 * Binds the description text and the fire and hourglass StreakViews of a StreaksInfoDialogView,
 * and sends taps on the dismiss view to onDismissClicked. The one-argument constructor searches
 * the dialog window's decor view. unbind clears the three fields and the click listener and may
 * run only once per binding.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class StreaksInfoDialogView_ViewBinding implements Unbinder {
  private StreaksInfoDialogView target;

  private View dismissView;

  @UiThread
  public StreaksInfoDialogView_ViewBinding(StreaksInfoDialogView target) {
    // Views are found under the window's decor view, so the content view must already be set or
    // Utils throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreaksInfoDialogView_ViewBinding(final StreaksInfoDialogView target, View source) {
    this.target = target;

    View view;
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.streaks_info_dialog_description, "field 'mDescription'", TextView.class);
    target.mFireStreakView = Utils.findRequiredViewAsType(source, R.id.streaks_info_dialog_fire_streakview, "field 'mFireStreakView'", StreakView.class);
    target.mHourglassStreakview = Utils.findRequiredViewAsType(source, R.id.streaks_info_dialog_hourglass_streakview, "field 'mHourglassStreakview'", StreakView.class);
    // The dismiss view has no field on the dialog; it is only kept here so unbind can take its
    // listener off.
    view = Utils.findRequiredView(source, R.id.streaks_info_dialog_dismiss, "method 'onDismissClicked'");
    dismissView = view;
    // Debouncing drops repeat clicks until the current one is handled, so a double tap dismisses
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreaksInfoDialogView target = this.target;
    // A second unbind throws here instead of acting on the already nulled dismiss view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mFireStreakView = null;
    target.mHourglassStreakview = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
