/*
 * Holds the title, subtitle, button text, cancel settings and dismiss flag that a caller sets,
 * then applies them to a SingleButtonDialogView when the base presenter prepares it for display.
 * The view is built from the current activity, and prepareForShow pushes the stored values into
 * the top view of the stack only while that view reports it is not yet initialized, so values set
 * after that are not pushed by this class. A button press reaches onClickPositiveButton, which
 * reports true to the callback. The view reads dismissOnAction directly to decide whether to close
 * first.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

/**
 * Display a dialog with a title and a single button.
 */
public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView,
        DialogMvpModel.DialogMvpData, Boolean> {
    /**
     * Text for the dialog; each stays null until its setter runs, and setTitle sets title and
     * subtitle together.
     */
    private String title;
    private String subtitle;
    private String buttonText;

    // True if the dialog should be dismissed when the button is pressed.
    // True by default.
    boolean dismissOnAction = true;

    /**
     * Applied to the view in prepareForShow; false unless setCancelable is called.
     */
    private boolean cancelable;
    /**
     * Optional; when null, prepareForShow leaves the view's cancel listener unchanged.
     */
    private DialogInterface.OnCancelListener cancelListener;

    public SingleButtonDialogPresenter(DialogResultCallback<Boolean> callback) {
        super(callback);
    }

    @NonNull
    @Override
    protected SingleButtonDialogView buildDialogView() {
        // Without an activity no view can be built, so this throws a NullPointerException instead
        // of returning null.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        return new SingleButtonDialogView(this, activity);
    }

    @UiThread
    @Override
    public void prepareForShow() {
        // Only a view that is not initialized is configured, so a repeat call for the same view
        // does not run init and set its content again.
        if (!mDialogViewStack.peek().isInitialized()) {
            DialogMvpView view = mDialogViewStack.peek();
            // A top view of another type falls back to the base preparation.
            if (view instanceof SingleButtonDialogView) {
                SingleButtonDialogView dialogView = (SingleButtonDialogView) view;
                dialogView.init(title, subtitle, buttonText);
                dialogView.setCancelable(cancelable);
                if (cancelListener != null) {
                    dialogView.setOnCancelListener(cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    // This dialog needs no model.
    @NonNull
    @Override
    public DialogMvpModel buildModel() {
        return null;
    }

    /**
     * Returns this so it can be chained; the other setters return nothing.
     */
    public SingleButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Reports true on each press; with no callback the press is ignored here.
     */
    public void onClickPositiveButton() {
        if (mCallback != null) {
            mCallback.onComplete(true);
        }
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDismissOnAction(boolean dismissOnAction) {
        this.dismissOnAction = dismissOnAction;
    }
}
