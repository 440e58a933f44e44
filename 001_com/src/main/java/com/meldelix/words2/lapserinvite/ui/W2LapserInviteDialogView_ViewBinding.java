/*
 * Wires the dialog's annotated fields to widgets in its window, throwing if any required view is
 * missing or has the wrong type. unbind clears those fields and can run only once per binding.
 */
package com.meldelix.words2.lapserinvite.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class W2LapserInviteDialogView_ViewBinding implements Unbinder {
  private W2LapserInviteDialogView target;

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(W2LapserInviteDialogView target) {
    // This uses the dialog window's decor view, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2LapserInviteDialogView_ViewBinding(W2LapserInviteDialogView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_lapserinvite_dialog_title, "field 'mTitle'", TextView.class);
    target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_lapser_two_button, "field 'mButtons'", TwoButton.class);
    // The list keeps the annotation order, which the dialog relies on for slot indices 0 to 3.
    target.mSlotViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.layout_slot_one, "field 'mSlotViews'"), 
        Utils.findRequiredView(source, R.id.layout_slot_two, "field 'mSlotViews'"), 
        Utils.findRequiredView(source, R.id.layout_slot_three, "field 'mSlotViews'"), 
        Utils.findRequiredView(source, R.id.layout_slot_four, "field 'mSlotViews'")
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    W2LapserInviteDialogView target = this.target;
    // target is cleared below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtons = null;
    target.mSlotViews = null;
  }
}
