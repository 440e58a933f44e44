package com.meldelix.words2.ui.common.toast;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that carries the toast dialog it belongs to, so subclasses can reach it through
 * getDialog().
 */
public abstract class ToastDialogBuilder$DialogBackgroundOnClickListener implements View.OnClickListener {
    private Dialog dialog = null;

    public final void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Null until the builder passes a dialog in.
     */
    public final Dialog getDialog() {
        return this.dialog;
    }
}
