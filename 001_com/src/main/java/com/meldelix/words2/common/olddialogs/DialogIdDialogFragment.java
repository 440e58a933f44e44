/*
 * Dialog fragment base whose subclasses must report an integer id for their dialog.
 */
package com.meldelix.words2.common.olddialogs;

import androidx.fragment.app.DialogFragment;

public abstract class DialogIdDialogFragment extends DialogFragment
{
    public abstract int getDialogId();
}
