/*
 * Presenter for a one-button dialog that reports true to its result callback when the button is
 * pressed. Callers set the title, subtitle and an optional cancel listener through the setters
 * first. prepareForShow then pushes those values into the view on top of dialogViews, but only
 * while that view is still uninitialized. buildDialogView creates the view from the activity held
 * in activityRef.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView, DialogMvpModel$DialogMvpData, Boolean> {
    private String title;
    private String subtitle;
    private DialogInterface.OnCancelListener cancelListener;

    public SingleButtonDialogPresenter(DialogMvpPresenter$DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    @NonNull
    @Override
    protected SingleButtonDialogView buildDialogView() {
        // Fails with an explicit message instead of passing a null activity into the view
        // constructor.
        if(activityRef.get() == null){
            throw new NullPointerException("Current Activity is null");
        }
        return new SingleButtonDialogView(this, activityRef.get());
    }

    @Override
    @UiThread
    protected void prepareForShow() {
        // Only the top of dialogViews is examined. Skipping an already initialized view avoids
        // inflating and binding it a second time when it is shown again.
        if (!dialogViews.peek().isInitialized()) {
            DialogMvpView view = dialogViews.peek();
            // A top view of any other type falls back to the base class preparation.
            if (view instanceof SingleButtonDialogView) {
                SingleButtonDialogView dialogView = (SingleButtonDialogView) view;
                dialogView.init(title, subtitle);
                // The listener is applied only here, so setCancelListener must be called before
                // the first show; a listener set afterwards never reaches an initialized view.
                if (cancelListener != null) {
                    dialogView.setOnCancelListener(cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    /**
     * Returns this so calls can be chained. The values take effect only at the next prepareForShow
     * of an uninitialized view.
     */
    public SingleButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    // ------------ callbacks from the dialog view.

    public void onClickPositiveButton() {
        // With no result callback, the press is silently dropped.
        if (this.resultCallback != null) {
            this.resultCallback.onComplete(true);
        }
    }
}
