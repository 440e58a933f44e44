package com.meldelix.words2.ui.dialog.mvp;

/**
 * Represent the callback for a dialog's result. This is the primary mechanism for signaling that the user has done
 * something within the dialog and to handle that input.
 */
public interface DialogMvpPresenter$DialogResultCallback<T> {
    /**
     * Receives the dialog's result of type T, the result type parameter R of the presenter.
     */
    void onComplete(T result);
}
