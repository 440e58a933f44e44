package com.meldelix.words2.ui.dialog.securitymenu;

/**
 * Answers from the two-button security dialog, one method per button.
 */
public interface SecurityMenuTwoButtonConfirmationDialogView$SecurityMenuConfirmationDialogResultCallback {
    void onConfirmationDialogPositiveButtonPressed();
    void onConfirmationDialogNegativeButtonPressed();
}
