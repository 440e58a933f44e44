/*
 * Presenter for a dialog with a title, a subtitle and one button, configured through setters
 * before the dialog is shown. prepareForShow reads the top of the dialog view stack. When that
 * view is a SingleButtonDialogView that has not been initialized, the presenter pushes the stored
 * texts, the cancelable flag and the cancel listener into it; for any other view it falls back to
 * the base setup. After that, the view calls back into onClickPositiveButton, which reports true
 * through the result callback. dismissOnAction is not used here; the view reads it to decide
 * whether to dismiss before reporting.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView, DialogMvpModel.DialogMvpData, Boolean> {

    public String title;
    public String subtitle;
    public String buttonText;

    public boolean cancelable;

    /**
     * Defaults to true, so the dialog closes on its button unless a caller opts out; cancelable
     * defaults to false.
     */
    public boolean dismissOnAction = true;
    public DialogInterface.OnCancelListener cancelListener;

    public SingleButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        super(callback);
    }

    public void onClickPositiveButton() {
        // A null callback is allowed; the click is then ignored here apart from any dismissal the
        // view already did.
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    @UiThread
    @Override
    public void prepareForShow() {
        // Only a view that is not yet initialized gets configured, so setters called after the
        // first show do not reach an already initialized view.
        if (!mDialogViewStack.peek().isInitialized()) {
            DialogMvpView view = mDialogViewStack.peek();
            if (view instanceof SingleButtonDialogView) {
                SingleButtonDialogView singleButtonView = ((SingleButtonDialogView) view);
                singleButtonView.init(title, subtitle, buttonText);

                singleButtonView.setCancelable(cancelable);

                // Skipping a null listener leaves any listener the view already has in place.
                if (cancelListener != null) {
                    singleButtonView.setOnCancelListener(cancelListener);
                }
            } else {
                // A view of another type gets the base class's setup, and none of the fields above
                // are applied to it.
                super.prepareForShow();
            }
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissOnAction(boolean dismissOnAction) {
        this.dismissOnAction = dismissOnAction;
    }

    /**
     * Unlike the void setters, this returns the presenter so calls can be chained.
     */
    public SingleButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    @NonNull
    @Override
    public DialogMvpModel buildModel() {
        return null;
    }

    @NonNull
    @Override
    public SingleButtonDialogView buildDialogView() {
        // mActivity.get() is read twice, once for the check and once for the constructor. If no
        // activity is available, building the view fails with a NullPointerException.
        if (mActivity.get() != null) {
            return new SingleButtonDialogView(this, mActivity.get());
        } else {
            throw new NullPointerException("Current Activity is null");
        }
    }
}
