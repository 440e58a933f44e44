/*
 * Connects the three view fields of the search dialog to views in a layout and releases them
 * again. The constructor looks each one up by id and assigns it to the target; unbind nulls the
 * same fields and drops the target.
 */
package com.meldelix.words2.ui.dialog.usernamesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.EditTextBox;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogView_ViewBinding<T extends UsernameSearchDialogView> implements Unbinder {
    protected T target;

    @UiThread
    public UsernameSearchDialogView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mEditTextBox = Utils.findRequiredViewAsType(source, R.id.dialog_username_search_edit_box, "field 'mEditTextBox'", EditTextBox.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_username_search_progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mTwoButton = Utils.findRequiredViewAsType(source, R.id.dialog_username_search_two_button, "field 'mTwoButton'", TwoButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEditTextBox = null;
        target.mProgressBar = null;
        target.mTwoButton = null;

        this.target = null;
    }
}
