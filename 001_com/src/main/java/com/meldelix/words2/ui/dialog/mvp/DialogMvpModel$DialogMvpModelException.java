package com.meldelix.words2.ui.dialog.mvp;

/**
 * Dialog MVP model exception. Thrown by the model as a way to bubble up errors to presenters.
 */
public class DialogMvpModel$DialogMvpModelException extends Exception {
    /**
     * Carries only a message, with no cause attached.
     */
    public DialogMvpModel$DialogMvpModelException(String message) {
        super(message);
    }
}
