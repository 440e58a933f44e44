/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.meldelix.words2.ui.dialog.mvp;

public class DialogMvpPresenter$DialogMvpDialogException extends Exception {
    public DialogMvpPresenter$DialogMvpDialogException(String message) {
        super(message);
    }
}
