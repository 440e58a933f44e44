package com.meldelix.wwf3.common.olddialogs;

import androidx.fragment.app.DialogFragment;

/**
 * A 'tagging' abstract class used to give sub-classes the ability to contain and provide a
 * dialog id. Dialog ids are used by calling objects to differentiate between one dialog fragment
 * and another.
 */
public abstract class DialogIdDialogFragment extends DialogFragment {

  /**
   * Gets the dialog id.
   *
   * @return the id of this dialog
   */
  public abstract int getDialogId();
}
