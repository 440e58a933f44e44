/*
 * Neutral-button click handler. It dismisses the dialog, then passes the dialog id and the typed
 * text (or null when text input is off) to the hosting activity, which must implement the listener
 * interface.
 */
package com.meldelix.words2.ui.dialogs;

import android.view.View;

final class NewAlertDialogFragment$2 implements View.OnClickListener {
    final NewAlertDialogFragment fragment;

    NewAlertDialogFragment$2(NewAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        // Reads the field even after dismiss, because the view object is still held by the
        // fragment.
        String uiInputValue = fragment.builder.textInputEnabled ?
                fragment.editText.getText().toString() : null;
        ((NewAlertDialogFragment$INewAlertDialogFragmentListener) fragment.getActivity())
        .onNeutralButtonClicked(fragment.builder.dialogId,
                uiInputValue);
    }
}
