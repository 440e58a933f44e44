/*
 * Abstract dialog fragment whose subclasses each report an integer dialog identifier.
 */
package com.meldelix.words2.ui.dialogs;

import android.support.v4.app.DialogFragment;

public abstract class DialogIdDialogFragment extends DialogFragment {
  public abstract int getDialogId();
}
