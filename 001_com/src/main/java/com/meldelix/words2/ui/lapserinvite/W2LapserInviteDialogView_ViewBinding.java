/*
 * Fills the dialog view's bound fields from a given root view and clears them again on unbind.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class W2LapserInviteDialogView_ViewBinding<T extends W2LapserInviteDialogView> implements Unbinder {
    protected T target;

    @UiThread
    public W2LapserInviteDialogView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup also checks the view's type, so a different widget under one of these ids
        // fails at binding time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_lapserinvite_dialog_title, "field 'mTitle'", TextView.class);
        target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_lapser_two_button, "field 'mButtons'", TwoButton.class);
        // The list keeps the order one to four, which is the index the dialog uses for texts,
        // images and tags; each lookup is required, so a missing id fails here.
        target.mSlotViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.layout_slot_one, "field 'mSlotViews'"),
                Utils.findRequiredView(source, R.id.layout_slot_two, "field 'mSlotViews'"),
                Utils.findRequiredView(source, R.id.layout_slot_three, "field 'mSlotViews'"),
                Utils.findRequiredView(source, R.id.layout_slot_four, "field 'mSlotViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so a binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mButtons = null;
        target.mSlotViews = null;

        this.target = null;
    }
}
