/*
 * Callbacks the hosting activity must implement; button callbacks also receive the typed text, or
 * null when input is disabled.
 */
package com.meldelix.words2.ui.dialogs;

public interface NewAlertDialogFragment$INewAlertDialogFragmentListener {
	public void onDialogCanceled(int dialogId);
	public void onPositiveButtonClicked(int dialogId, String uiInputText);
	public void onNeutralButtonClicked(int dialogId, String uiInputText);
	public void onNegativeButtonClicked(int dialogId, String uiInputText);
}
