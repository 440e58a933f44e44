/*
 * Shows the username-search dialog: a text box, a progress bar and a two-button row, placed near
 * the top of the screen with the keyboard open. Both the positive button and finishing the text
 * box send the entered text to the presenter's search. Calls to update mirror the model's working
 * flag onto the progress bar and the buttons.
 */
package com.meldelix.words2.ui.dialog.usernamesearch;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogModel.UsernameSearchData;
import com.meldelix.words2.ui.dialog.widgets.EditTextBox;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogView extends DialogMvpView<UsernameSearchDialogPresenter, UsernameSearchData> {
    @BindView(R.id.dialog_username_search_edit_box) EditTextBox mEditTextBox;
    @BindView(R.id.dialog_username_search_progressbar) ProgressBar mProgressBar;
    @BindView(R.id.dialog_username_search_two_button) TwoButton mTwoButton;

    public UsernameSearchDialogView(@NonNull UsernameSearchDialogPresenter presenter, @NonNull Activity activity) {
        super(presenter, activity);
    }

    public UsernameSearchDialogView(@NonNull UsernameSearchDialogPresenter presenter, @NonNull Activity activity, int themeResId) {
        super(presenter, activity, themeResId);
    }

    @Override
    public void init() {
        super.init();
        Window window = getWindow();
        // The offset is one eighth of the full screen height from system metrics, e.g. 240 px on a
        // 1920 px tall screen, measured from the top because of the TOP gravity set below.
        window.getAttributes().y = Resources.getSystem().getDisplayMetrics().heightPixels / 8;
        window.setGravity(Gravity.TOP);
        // Keeps the keyboard shown and stops the window from resizing or panning when it opens, so
        // the dialog stays at its fixed offset.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.setCanceledOnTouchOutside(false);

        // The layout must be set before binding, because the bind looks up the fields by id in the
        // content; the widgets are initialised only after binding since the fields are null until
        // then.
        setContentView(R.layout.dialog_username_search_new);
        ButterKnife.bind(this);

        mTwoButton.init(this);
        mEditTextBox.init(this);
    }

    @Override
    public void update(@NonNull UsernameSearchData data) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when a
        // search starts or ends.
        mProgressBar.setVisibility(data.isWorking() ? View.VISIBLE : View.INVISIBLE);
        // Receives the inverse of the working flag: true while idle, false during a search.
        mTwoButton.update(!data.isWorking());
    }

    @Override
    public void onPositiveButtonPressed() { onEditTextBoxComplete(getEditTextBoxText()); }
    @Override
    public void onNegativeButtonPressed() { dismiss(); }
    @Override
    public void onEditTextBoxComplete(@NonNull String text) { presenter.searchUsername(text); }
    @NonNull
    @Override
    public String getEditTextBoxText() { return mEditTextBox.getText().toString(); }
}
