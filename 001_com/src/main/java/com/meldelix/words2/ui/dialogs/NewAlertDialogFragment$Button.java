/*
 * Names the three button positions an alert dialog can show.
 */
package com.meldelix.words2.ui.dialogs;

public enum NewAlertDialogFragment$Button {
	POSITIVE,
	NEUTRAL,
	NEGATIVE
}
