/*
 * Presenter for the yes/no dialog. It holds the theme, texts, button layout and cancel listener
 * handed over by the navigator, creates a TwoButtonDialogView on the current activity, and
 * configures that view the first time it is shown. The view calls back into onClickPositiveButton
 * or onClickNegativeButton, which report TRUE or FALSE on the result callback. Cancelling reaches
 * only the cancel listener, never the result callback.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

import java.util.Objects;

public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    public int theme;

    public String title;
    public CharSequence subtitle;
    public CharSequence positiveTitle;
    public String negativeTitle;

    public boolean stackButtonsVertically;
    public DialogInterface.OnCancelListener cancelListener;

    public TwoButtonDialogPresenter(final DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
        stackButtonsVertically = false;
        theme = android.R.style.Theme_Dialog;
    }

    /**
     * Unlike the one-argument constructor, this one leaves stackButtonsVertically at its field
     * default, which is also false.
     */
    public TwoButtonDialogPresenter(final DialogResultCallback<Boolean> resultCallback, final int theme) {
        super(resultCallback);
        this.theme = theme;
    }

    public void setStackButtonsVertically(final boolean stackVertically) {
        this.stackButtonsVertically = stackVertically;
    }

    public TwoButtonDialogPresenter setTitle(String title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Stores the button labels, then delegates to the two-argument overload for the title and
     * subtitle. Returning this lets the navigator chain show directly.
     */
    public TwoButtonDialogPresenter setTitle(String title, CharSequence subtitle, CharSequence positiveTitle, String negativeTitle) {
        this.negativeTitle = negativeTitle;
        this.positiveTitle = positiveTitle;
        return setTitle(title, subtitle);
    }

    public void setCancelListener(final DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void onClickPositiveButton() {
        // "Click" is just a model event, no view update necessary.
        if (null != this.mCallback) {
            this.mCallback.onComplete(Boolean.TRUE);
        }
    }

    /**
     * Mirrors the positive path, reporting FALSE, and is likewise skipped when mCallback is null.
     */
    public void onClickNegativeButton() {
        if (null != this.mCallback) {
            this.mCallback.onComplete(Boolean.FALSE);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override @NonNull
    public DialogMvpModel buildModel() {
        // Model isn't used in this dialog.
        return null;
    }

    @SuppressWarnings("NullableProblems")
    @Override @NonNull
    public TwoButtonDialogView buildDialogView() {
        // Fails at once with a NullPointerException carrying this message when the activity
        // reference is empty, so no view is built without an activity.
        Objects.requireNonNull(this.mActivity.get(), "Current Activity is null");

        return new TwoButtonDialogView(this, this.mActivity.get(), this.theme);
    }

    /**
     * Looks only at the top of the view stack. A TwoButtonDialogView gets the stored texts and
     * button layout, plus the cancel listener when one was set. Any other view type falls back to
     * the base preparation. A view that is already initialized is left untouched, and super is not
     * called for it.
     */
    @Override @UiThread
    public void prepareForShow() {

        // Initialization only has to happen the first time the view is shown.
        if (!this.mDialogViewStack.peek().isInitialized()) {

            final TwoButtonDialogView twoButtonDialogView;
            final DialogMvpView dialogMvpView = this.mDialogViewStack.peek();

            if (dialogMvpView instanceof TwoButtonDialogView) {
                twoButtonDialogView = (TwoButtonDialogView)dialogMvpView;
                twoButtonDialogView.init(this.title, this.subtitle, this.negativeTitle, this.positiveTitle, this.stackButtonsVertically);
                if (null != this.cancelListener) {
                    twoButtonDialogView.setOnCancelListener(this.cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

}
