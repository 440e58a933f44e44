/*
 * A one-button confirmation dialog that a presenter constructs. init must run once, right after
 * construction. It sets the content view, binds the widgets with ButterKnife, then fills the
 * title, message and button. It can also show an optional checkmark and, given a non-negative
 * delay, hide the button and dismiss itself.
 */
package com.meldelix.wwf3.confirmationdialog.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf3.common.widget.Title;

public class ConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_confirmation_title)
    public Title mTitle;

    @BindView(R.id.dialog_confirmation_button)
    public OneButton mButton;

    @BindView(R.id.dialog_confirmation_checkmark)
    @Nullable
    public ImageView mCheckMark;

    public ConfirmationDialogView(@NonNull DialogMvpPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    public void init(@Nullable String title, @Nullable String message, @Nullable String buttonText, boolean showCheckmark, int dismissDelayMillis) {
        super.init();
        setContentView(R.layout.dialog_confirmation);
        // Binding has to follow setContentView, because the bound widgets exist only once the
        // layout is inflated.
        ButterKnife.bind(this);

        mTitle.init(title, message);
        mButton.init(this, buttonText);
      // The checkmark is optional in the layout, so it is null-checked. When it is not requested,
      // it keeps whatever visibility the layout gives it.
      if (showCheckmark && mCheckMark != null) {
            mCheckMark.setVisibility(View.VISIBLE);
        }

        // a non-negative delay hides the button and dismisses the dialog automatically
        if(dismissDelayMillis > -1) {
            mButton.setVisibility(View.GONE);
            // With a delay of 0, the dismiss is posted to run on the UI thread at once; 2000
            // closes the dialog after two seconds. The default -1 skips this block and keeps the
            // button.
            UIUtils.runOnUIThreadDelayed(this::dismiss, dismissDelayMillis);
        }
    }

    @Override
    public void onPositiveButtonPressed() {
        this.dismiss();
    }

    /**
     * Must follow init, since mTitle is null until binding.
     */
    public void setSubtitleTextSize(int textSize) {
        mTitle.setSubtitleTextSize(textSize);
    }

}
