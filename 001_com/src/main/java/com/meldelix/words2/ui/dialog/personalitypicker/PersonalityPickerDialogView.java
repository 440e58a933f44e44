/*
 * Lays out the personality picker dialog and turns button clicks into personality choices for its
 * presenter. init sets the layout and binds the fields through ButterFork, then fills the title
 * and subtitle from PersonalityManager strings. Each of the three click handlers passes one
 * Personality to onPersonalitySelected, and a back press becomes an opt-out.
 */
package com.meldelix.words2.ui.dialog.personalitypicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.ButterFork;
import butterfork.OnClick;

import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.Personality;
import com.meldelix.words2.managers.PersonalityManager;
import com.meldelix.words2.managers.PersonalityManager.EOS_VARIABLE;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

public class PersonalityPickerDialogView extends DialogMvpView<PersonalityPickerDialogPresenter, DialogMvpModel.DialogMvpData> {

    @Bind("textview_personality_dialog_title") TextView mTitle;
    @Bind("textview_personality_dialog_subtitle") TextView mSubTitle;

    public PersonalityPickerDialogView(@NonNull PersonalityPickerDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Touching outside does not dismiss the dialog, so leaving without a choice goes through
        // onBackPressed and the opt-out.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_personality_picker);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout; before this call mTitle and mSubTitle are null.
        ButterFork.bind(this);

        // The title string is used as a format pattern: with the name "Player1" and a pattern such
        // as "Hi %s!", the title becomes "Hi Player1!".
        String title = PersonalityManager.getInstance().getString(EOS_VARIABLE.DIALOG_TITLE);
        try {
            String name = Words2Application.getInstance().getUserCenter().getUser().getShortDisplayName();
            if (TextUtils.isEmpty(name))
                mTitle.setText(getContext().getString(R.string.dialog_personality_picker_alt_title));
            else
                mTitle.setText(String.format(title, name));
        } catch (UserNotFoundException e) {
            // When no user is found, the title falls back to the same alternate string used for an
            // empty name.
            mTitle.setText(getContext().getString(R.string.dialog_personality_picker_alt_title));
        }

        String subTitle = PersonalityManager.getInstance().getString(EOS_VARIABLE.DIALOG_SUBTITLE);
        // The subtitle can carry HTML markup, which Html.fromHtml renders into styled text.
        mSubTitle.setText(Html.fromHtml(subTitle));
    }

    @OnClick("competitive_button")
    public void onCompetitiveSelected() {
        mPresenter.onPersonalitySelected(Personality.COMPETITIVE);
    }

    @OnClick("mental_challenge_button")
    public void onMentalChallengeSelected() {
        mPresenter.onPersonalitySelected(Personality.MENTAL_CHALLENGE);
    }

    @OnClick("socialize_button")
    public void onSocialSelected() {
        mPresenter.onPersonalitySelected(Personality.SOCIAL);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the dialog's default back handling happens before the opt-out is
        // recorded.
        super.onBackPressed();
        mPresenter.onOptOut();
    }
}
