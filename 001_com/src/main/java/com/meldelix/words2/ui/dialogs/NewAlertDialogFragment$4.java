/*
 * Dialog key listener that returns true, marking the key as consumed, only for the search key;
 * every other key code returns false and is handled normally.
 */
package com.meldelix.words2.ui.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NewAlertDialogFragment$4 implements DialogInterface.OnKeyListener {
    final NewAlertDialogFragment fragment;

    NewAlertDialogFragment$4(NewAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface aDialogInterface, int aKeyCode, KeyEvent aEvent) {
        return aKeyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
