package com.meldelix.wwf3.coop.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.widget.Title;
import com.meldelix.wwf3.common.widget.TwoButton;

/**
 * The co-op rejoin dialog: a title with the header and body the presenter chose, and two buttons
 * (rejoin / dismiss) that report back to the presenter, as the two-button dialog does.
 */
public class CoopRejoinDialogView extends DialogMvpView<CoopRejoinGameDialogPresenter, DialogMvpModel.DialogMvpData> {

    public CoopRejoinDialogView(@NonNull final CoopRejoinGameDialogPresenter presenter, final Activity activity) {
        super(presenter, activity);
    }

    public void setupView(final String header, final String body) {
        // super.init() runs before the layout is set. The title and buttons can only be found
        // after setContentView.
        super.init();
        this.setContentView(R.layout.dialog_two_buttons);
        ((Title) findViewById(R.id.dialog_twobutton_title)).init(header, body);
        ((TwoButton) findViewById(R.id.dialog_twobutton_buttons)).init(this);
    }

    /**
     * Shows or hides the dialog's window content (View.VISIBLE / INVISIBLE / GONE) without
     * dismissing it.
     */
    public void setDialogVisibility(final int visibility) {
        // With no window yet, the call does nothing. Hiding the decor view leaves the dialog open
        // and restorable with View.VISIBLE.
        if (getWindow() != null) {
            getWindow().getDecorView().setVisibility(visibility);
        }
    }

    @Override
    public void onPositiveButtonPressed() {
        this.mPresenter.onPositiveButtonClicked();
    }

    @Override
    public void onNegativeButtonPressed() {
        this.mPresenter.onNegativeButtonClicked();
    }
}
