/*
 * Dialog view with a fixed layout that binds title and subtitle TextViews and a TwoButton widget,
 * fills them from init and reports each button press to its presenter after dismissing. Either
 * init must run before showing, because the fields stay null until binding.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView extends DialogMvpView<TwoButtonImageDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_twobutton_title_text)
    TextView mTitle;
    @BindView(R.id.twobutton_image_textview_subtitle)
    TextView mSubtitle;
    @BindView(R.id.dialog_twobutton_buttons)
    TwoButton mButtons;

    public TwoButtonImageDialogView(@NonNull TwoButtonImageDialogPresenter twoButtonDialogPresenter, Activity activity, int themeId) {
        super(twoButtonDialogPresenter, activity, themeId);
    }

    public void init(@Nullable String title, @Nullable CharSequence subtitle, boolean stackButtonsVertically) {
        super.init();

        // Content must be set before binding, since the binding searches the window's decor view
        // for required ids and throws when they are missing.
        setContentView(R.layout.dialog_two_button_image);

        ButterKnife.bind(this);
        mTitle.setText(title);
        // This overload sets the subtitle exactly as given, with no HTML parsing.
        mSubtitle.setText(subtitle);
        mButtons.init(this);
    }

    public void init(@Nullable String title, @Nullable CharSequence subtitle, @Nullable CharSequence secondButtonText, @Nullable CharSequence firstButtonText, boolean stackButtonsVertically) {
        super.init();

        setContentView(R.layout.dialog_two_button_image);

        ButterKnife.bind(this);
        mTitle.setText(title);
        // The subtitle is turned into a string and parsed as HTML, so markup becomes styled spans;
        // a null subtitle stays null instead of reaching fromHtml.
        mSubtitle.setText(subtitle != null ? Html.fromHtml(subtitle.toString()) : null, TextView.BufferType.SPANNABLE);
        // The buttons widget receives the third argument of this method first and the fourth
        // second.
        mButtons.init(this, secondButtonText, firstButtonText);
    }

    @Override
    public void onPositiveButtonPressed() {
        // Closes the dialog, then reports TRUE through the presenter.
        dismiss();
        mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Closes the dialog, then reports FALSE through the presenter.
        dismiss();
        mPresenter.onClickNegativeButton();
    }

}
