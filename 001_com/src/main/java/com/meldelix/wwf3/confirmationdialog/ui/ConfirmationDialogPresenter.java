package com.meldelix.wwf3.confirmationdialog.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpPresenter;

/**
 * Presenter for the single-button confirmation dialog; the view gets its settings when it is
 * built.
 */
public class ConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
            ConfirmationDialogView,
            DialogMvpModel.DialogMvpData,
            Object> {

    @Nullable public String title;
    @Nullable public String message;
    @Nullable public String buttonText;
    public int subtitleTextSize;
    public boolean showCheckmark;
    public int dismissDelayMillis = -1;

    /**
     * This constructor does not call super with a callback, so onClose has nothing to notify.
     * dismissDelayMillis stays -1, so the view keeps its button and does not dismiss itself.
     */
    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String message) {
        this.title = title;
        this.message = message;
    }

    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String message, @Nullable String buttonText, int subtitleTextSize, DialogResultCallback<Object> callback, boolean showCheckmark, int dismissDelayMillis) {
        super(callback);
        this.title = title;
        this.message = message;
        this.subtitleTextSize = subtitleTextSize;
        this.buttonText = buttonText;
        this.showCheckmark = showCheckmark;
        this.dismissDelayMillis = dismissDelayMillis;
    }

    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String message, DialogResultCallback<Object> callback) {
        super(callback);
        this.title = title;
        this.message = message;
    }

    /**
     * Closing always reports completion with a null result, whatever the dialog showed.
     */
    @Override
    public void onClose() {
        if(resultCallback != null) {
            resultCallback.onComplete(null);
        }
    }

    @Override
    @NonNull
    public ConfirmationDialogView buildDialogView() {
        // activityRef is read at build time, so the activity must still be alive then.
        ConfirmationDialogView view = new ConfirmationDialogView(this, activityRef.get());
        view.init(title, message, buttonText, showCheckmark, dismissDelayMillis);
        // Applied after init, because the title widget is bound inside init. A size of 0 is no
        // dimen resource, so the subtitle keeps the layout's size.
        if (subtitleTextSize != 0) {
            view.setSubtitleTextSize(subtitleTextSize);
        }
        return view;
    }
}
