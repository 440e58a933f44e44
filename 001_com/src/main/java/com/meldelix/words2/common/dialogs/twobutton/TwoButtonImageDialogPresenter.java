/*
 * Presenter for the image variant of the two-button dialog. It stores the title, subtitle, button
 * texts, layout flag, theme and optional cancel listener, builds a TwoButtonImageDialogView and
 * passes the stored values into that view. A press on the positive button reports TRUE to the
 * callback, and a press on the negative button reports FALSE. No result is reported when the
 * callback is null. Values must be set before prepareForShow, since they are only read while the
 * top view is still uninitialized.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButtonImageDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonImageDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    private boolean stackButtonsVertically = false;
    /**
     * Theme handed to the view's constructor; the one-argument constructor sets the platform
     * dialog theme.
     */
    private int themeResId;

    public TwoButtonImageDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);

        themeResId = android.R.style.Theme_Dialog;
    }

    public TwoButtonImageDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback, final int themeResId) {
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
    protected TwoButtonImageDialogView buildDialogView() {
        // Throws instead of building a view when the activity reference yields null.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonImageDialogView(this, mActivity.get(), themeResId);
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
            // Only the top view is configured, and only while it reports itself uninitialized;
            // repeat calls leave it as is.
            DialogMvpView view = mDialogViewStack.peek();
            if (view instanceof TwoButtonImageDialogView) {
                ((TwoButtonImageDialogView)view).init(title, subtitle, firstButtonText, secondButtonText, stackButtonsVertically);

                // With no listener set, this method attaches nothing.
                if (cancelListener != null) {
                    ((TwoButtonImageDialogView)view).setOnCancelListener(cancelListener);
                }
            } else {
                // Views that are not TwoButtonImageDialogView get the base class preparation
                // instead.
                super.prepareForShow();
            }
        }
    }

    public TwoButtonImageDialogPresenter setTitle(String title, final CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public TwoButtonImageDialogPresenter setTitle(String title, final CharSequence subtitle, final CharSequence firstButtonText, final String secondButtonText) {
        // Trace: setTitle("T", "S", "Yes", "No") stores firstButtonText "No" and secondButtonText
        // "Yes", and the view then hands "No" then "Yes" to the buttons widget.
        this.firstButtonText = secondButtonText;
        this.secondButtonText = firstButtonText;
        // Delegates title and subtitle to the two-argument overload and returns this for chaining.
        return this.setTitle(title, subtitle);
    }

    public void setStackButtonsVertically(boolean stacked) {
        // Passed along to the view's init when prepareForShow runs.
        this.stackButtonsVertically = stacked;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener= cancelListener;
    }

    /**
     * Invoked by the view after it dismisses itself.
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
