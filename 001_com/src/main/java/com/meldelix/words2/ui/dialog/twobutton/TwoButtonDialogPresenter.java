/*
 * Presenter for a two-button dialog that reports true to its result callback for the positive
 * button and false for the negative one. Title, subtitle, button texts and an optional cancel
 * listener are stored by the setters, then pushed by prepareForShow into the view on top of
 * dialogViews while it is still uninitialized. buildDialogView creates that view from the activity
 * in activityRef.
 */
package com.meldelix.words2.ui.dialog.twobutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter$DialogResultCallback;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel$DialogMvpData, Boolean> {
    private String title;
    private String subtitle;
    private String positiveButtonText;
    private String negativeButtonText;
    private DialogInterface.OnCancelListener cancelListener;

    public TwoButtonDialogPresenter(DialogMvpPresenter$DialogResultCallback<Boolean> resultCallback) {
        super(resultCallback);
    }

    @NonNull
    @Override
    protected DialogMvpModel buildModel() {
        return null;
    }

    @NonNull
    @Override
    protected TwoButtonDialogView buildDialogView() {
        // Fails with a clear message rather than building the view with a null activity.
        if(activityRef.get() == null){
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonDialogView(this, activityRef.get());
    }

    @Override
    @UiThread
    protected void prepareForShow() {
        // Only an uninitialized top view is set up, so showing it again does not re-inflate it or
        // re-bind it.
        if (!dialogViews.peek().isInitialized()) {
            DialogMvpView view = dialogViews.peek();
            if (view instanceof TwoButtonDialogView) {
                TwoButtonDialogView dialogView = (TwoButtonDialogView) view;
                // The four-argument init is always used. After only the two-argument setTitle,
                // both button texts are still null or hold whatever an earlier call stored.
                dialogView.init(title, subtitle, positiveButtonText, negativeButtonText);
                if (cancelListener != null) {
                    dialogView.setOnCancelListener(cancelListener);
                }
            } else {
                super.prepareForShow();
            }
        }
    }

    /**
     * Leaves positiveButtonText and negativeButtonText unchanged, so texts from an earlier
     * four-argument call stay in effect.
     */
    public TwoButtonDialogPresenter setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    /**
     * The negative text comes before the positive one here. Both are stored by name, so later
     * calls pass them in the order the view expects.
     */
    public TwoButtonDialogPresenter setTitle(String title, String subtitle, String negativeButtonText,
                                             String positiveButtonText) {
        this.title = title;
        this.subtitle = subtitle;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    /**
     * Must be set before the first show, because prepareForShow applies it only when it
     * initializes the view.
     */
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void onClickPositiveButton() {
        if (this.resultCallback != null) {
            this.resultCallback.onComplete(true);
        }
    }

    public void onClickNegativeButton() {
        // Reports false. Cancelling through the cancel listener does not pass through here.
        if (this.resultCallback != null) {
            this.resultCallback.onComplete(false);
        }
    }
}
