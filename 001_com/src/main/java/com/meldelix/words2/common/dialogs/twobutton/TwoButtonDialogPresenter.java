/*
 * Holds the title, subtitle, two button texts, a layout flag, a theme and an optional cancel
 * listener, and copies them into a TwoButtonDialogView when that view is prepared. Button presses
 * come back as a Boolean result: positive gives TRUE and negative gives FALSE, and nothing is sent
 * when no callback was given. The setters only store fields, so they must run before
 * prepareForShow reads them. A view that is already initialized is never updated by later setter
 * calls.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private boolean stackButtonsVertically = false;
    /**
     * Passed to the view's constructor; the one-argument constructor sets the platform dialog
     * theme.
     */
    private int themeResId;

    public TwoButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);

        themeResId = android.R.style.Theme_Dialog;
    }

    public TwoButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback, final int themeResId) {
        super(callback);

        this.themeResId = themeResId;
    }

    private String title;
    private CharSequence subtitle;
    private String firstButtonText;
    private CharSequence secondButtonText;
    private DialogInterface.OnCancelListener cancelListener;

    @Override
    @NonNull
    protected TwoButtonDialogView buildDialogView() {
        // Throws when the activity reference yields null, so a view is never built without a host
        // activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonDialogView(this, mActivity.get(), themeResId);
    }

    @Override
    @NonNull
    public DialogMvpModel buildModel() {
        return null;
    }

    @Override
    @UiThread
    public void prepareForShow() {
        // Hands the stored params to the view before it is shown, so they are in place when it initializes.

        if (!mDialogViewStack.peek().isInitialized()) {
            // Only the view on top of the stack is touched, and only while it reports itself
            // uninitialized, so calling this again for the same view changes nothing.
            DialogMvpView view = mDialogViewStack.peek();
            if (view instanceof TwoButtonDialogView) {
                ((TwoButtonDialogView)view).init(title, subtitle, firstButtonText, secondButtonText, stackButtonsVertically);

                // A listener is attached only when one was set; with none, this method adds no
                // cancel handling.
                if (cancelListener != null) {
                    ((TwoButtonDialogView)view).setOnCancelListener(cancelListener);
                }
            } else {
                // Any other view type falls back to the base class preparation.
                super.prepareForShow();
            }
        }
    }

    public TwoButtonDialogPresenter setTitle(String title, final CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public TwoButtonDialogPresenter setTitle(String title, final CharSequence subtitle, final CharSequence firstButtonText, final String secondButtonText) {
        // Trace: setTitle("T", "S", "Yes", "No") stores firstButtonText "No" and secondButtonText
        // "Yes", and after the view's init the buttons widget receives "No" first and "Yes"
        // second.
        this.firstButtonText = secondButtonText;
        this.secondButtonText = firstButtonText;
        // Title and subtitle go through the two-argument overload, whose return value allows
        // chaining.
        return this.setTitle(title, subtitle);
    }

    /**
     * Read only when prepareForShow initializes the view, where it selects the vertical layout.
     */
    public void setStackButtonsVertically(boolean stacked) {
        this.stackButtonsVertically = stacked;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener= cancelListener;
    }

    /**
     * Called by the view after it has dismissed itself.
     */
    public void onClickPositiveButton() {
        if(mCallback != null) {
            mCallback.onComplete(Boolean.TRUE);
        }
    }

    public void onClickNegativeButton() {
        if(mCallback != null) {
            mCallback.onComplete(Boolean.FALSE);
        }
    }
}
