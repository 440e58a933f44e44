/*
 * Shows the games-list achievements intro dialog. On creation it asks W3ComponentProvider for a
 * component built from a module that wraps this dialog, and that component fills the injected
 * fields. onCreate then sets the layout, binds the views, shrinks the description's layout on
 * smaller devices, and fades in the title, description and button. refreshContent fills the text
 * and avatar from the presenter's fields, so it needs onCreate and the presenter's data first. A
 * tap on the close button runs onCloseClicked and then closeButtonClicked. The first reports the
 * dismissal and takes the normal back path; the second calls presenter.close.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * DialogView to show the Achievements "Games you Play list" ftue dialog
 */
public class AchievementsGameslistFtueDialogView extends BaseDialogView<AchievementsGameslistFtueDialogPresenter, AchievementsGameslistFtueDialogPresenterData, Void> {
    @BindView(R.id.achievement_ftue_button)
    Button mCloseButton;

    @BindView(R.id.achievement_ftue_description)
    TextView mDescription;

    @BindView(R.id.achievement_ftue_header)
    TextView mTitle;

    @BindView(R.id.achievement_ftue_image)
    AvatarView mUserProfilePicture;

    /**
     * Used by onBackPressed, so it must be injected before the dialog can be dismissed that way.
     */
    @Inject
    PopupManager popupManager;

    public AchievementsGameslistFtueDialogView(Activity activity, AchievementsGameslistFtueDialogPresenterData dialogData) {
        super(activity, dialogData);
    }

    public static AchievementsGameslistFtueDialogView create(Activity activity, AchievementsGameslistFtueDialogPresenterData dialogData) {
        return new AchievementsGameslistFtueDialogView(activity, dialogData);
    }

    @OnClick({2131296323})
    void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void buildObjectGraph() {
        // Passing this into the module lets the component hand this same dialog instance to the
        // objects it builds.
        W3ComponentProvider.get().newAchievementFtueComponent(new AchievementsGameslistFtueDxModule(this)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        getWindow().setDimAmount(0.9f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.achievement_launch_ftue);
        ButterKnife.bind(this);
        // The new params use wrap-content for both sizes and replace the description's existing
        // params entirely, adding a 40-pixel bottom margin.
        if (UIUtils.isDeviceMediumOrLess()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 40);
            mDescription.setLayoutParams(layoutParams);
        }
        // Each view starts invisible so the fade-in starts from a hidden view and does not flash
        // at full opacity first.
        mTitle.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mTitle, 400, 400);
        mDescription.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mDescription, 400, 400);
        mCloseButton.setVisibility(View.INVISIBLE);
        W2AnimationUtils.fadeInView(getContext(), mCloseButton, 400, 1100);
    }

    final void refreshContent() {
        bindDescription();
        bindProfilePicture();
    }

    private void bindDescription() {
        // Builds HTML from the presenter's fields. For example, 12 games played shows as "you have
        // played 12 games". If level holds a fraction, the (int) cast truncates it, so 7.9 shows
        // as Level 7. If sinceDate is a null reference, it appears as the text null.
        mDescription.setText(Html.fromHtml("<b>Complete Achievements</b> by doing what you love in Words With Friends to <b>Level Up!</b> Since <b>" + this.presenter.sinceDate + "</b>,<b> you have played </b><b>" + String.valueOf(this.presenter.gamesPlayed) + " games</b> and completed <b>" + String.valueOf(this.presenter.achievementsCompleted) + " Achievements.</b> You are now <b>Level " + String.valueOf((int) this.presenter.level) + "!</b>"));
    }

    private void bindProfilePicture() {
        this.mUserProfilePicture.loadAvatar(this.presenter.avatarData);
    }

    @Override
    public void onBackPressed() {
        // The dismissal is reported under this fixed key before the base class handles the back
        // press.
        this.popupManager.popupDismissed("AchievementsLaunchFTUE");
        super.onBackPressed();
    }

    @OnClick({2131296323})
    void closeButtonClicked() {
        this.presenter.close();
    }
}
