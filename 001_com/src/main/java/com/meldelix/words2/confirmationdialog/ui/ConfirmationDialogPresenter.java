package com.meldelix.words2.confirmationdialog.ui;
import com.meldelix.wwf3.confirmationdialog.ui.ConfirmationDialogView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class ConfirmationDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, ConfirmationDialogView,
        DialogMvpModel.DialogMvpData, Object> {
    private String title;
    private String subtitle;
    private String buttonText;
    private int subtitleTextSize;
    private boolean showCheckMark;
    private int dismissDelay = -1;

    /**
     * buttonText stays null, subtitleTextSize 0 (the layout's size) and dismissDelay -1, so the
     * view keeps its button and stays open until it is pressed.
     */
    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String subtitle, DialogResultCallback<Object> callback) {
        super(callback);
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * @param title      Title text
     * @param subtitle   Subtitle text
     * @param buttonText button text
     * @param subtitleTextSize text size of the subtitle
     * @param callback   notified when the dialog closes
     * @param showCheckMark if true, show the checkmark
     * @param dismissDelay delay after which the dialog dismisses itself; negative keeps it open
     */
    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String subtitle,
                                       @Nullable String buttonText, int subtitleTextSize,
                                       DialogResultCallback<Object> callback,
                                       boolean showCheckMark, int dismissDelay) {
        super(callback);
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleTextSize = subtitleTextSize;
        this.buttonText = buttonText;
        this.showCheckMark = showCheckMark;
        this.dismissDelay = dismissDelay;
    }

    /**
     * No callback is passed, so onClose has nothing to notify; the other defaults match the
     * two-argument-plus-callback form, including no automatic dismissal.
     */
    public ConfirmationDialogPresenter(@Nullable String title, @Nullable String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    protected ConfirmationDialogView buildDialogView() {
        // Needs the activity still referenced by mActivity; the view is built from fields captured
        // at construction.
        ConfirmationDialogView view = new ConfirmationDialogView(this, mActivity.get());
        view.init(this.title, this.subtitle, this.buttonText, this.showCheckMark, this.dismissDelay);
        // Applied after init, because init binds mTitle. A size of 0 is no dimen resource, so the
        // subtitle keeps the layout's size.
        if (this.subtitleTextSize != 0) {
            view.setSubtitleTextSize(this.subtitleTextSize);
        }
        return view;
    }

    @Override
    public void onClose() {
        // The callback is optional; completion carries no result value.
        if (mCallback != null) {
            mCallback.onComplete(null);
        }
    }
}
