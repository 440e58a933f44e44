/*
 * The Android dialog that shows the multiplier-event reward. init inflates the layout and binds
 * the description text and multiplier image through ButterKnife. buildObjectGraph builds a
 * subcomponent around this view and its data to inject the presenter. loadViewData, called by the
 * presenter when the dialog shows, fills both widgets from the presenter's active challenge. The
 * two buttons pass their clicks straight to the presenter.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierView;

public class MultiplierEventChallengeRewardDialogView extends BaseDialogView<MultiplierEventChallengeRewardDialogPresenter, MultiplierEventChallengeRewardDialogData, Void> {

    @BindView(R.id.description)
    TextView mTextViewDescription;

    @BindView(R.id.center_image)
    WordsLivePrizeMultiplierView mImageCenterMultiplier;

    public MultiplierEventChallengeRewardDialogView(@NonNull Activity activity,
                                                    @NonNull MultiplierEventChallengeRewardDialogData data) {
        super(activity, data);
    }

    @Override
    public void init() {
        super.init();
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the ids.
        setContentView(R.layout.multiplier_event_challenge_reward_dialog_view);
        ButterKnife.bind(this);
    }

    @Override
    public void buildObjectGraph() {
        // Passes this view and its presenterData to the module, so the subcomponent can supply
        // both when it builds and injects the presenter.
        W3ComponentProvider.get().newMultiplierEventChallengeRewardDialogComponent(new MultiplierEventChallengeRewardDialogDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        Window window = getWindow();
        if (window != null) {
            // Dim amounts run from 0 to 1, so 0.9 darkens almost everything behind the dialog.
            window.setDimAmount(0.9F);
        }
        setCancelable(true);
    }

    public void loadViewData() {
        MultiplierEventChallengeController activeChallenge = presenter.getActiveChallenge();
        // Without an active challenge, both texts are empty strings. The description still shows,
        // with blanks where the values would be, and the image gets empty text.
        String multiplierText = activeChallenge != null ? activeChallenge.getMultiplierText() : "";
        String gameMonthDayText = activeChallenge != null ? activeChallenge.getWordsLiveGameMonthDayText() : "";
        // The format arguments are, in order, the multiplier text and then the Words Live game
        // month-day text.
        mTextViewDescription.setText(getContext().getString(R.string.words_live_prize_multiplier_reward_dialog_description, multiplierText, gameMonthDayText));
        mImageCenterMultiplier.setMultiplierText(multiplierText);
    }

    @OnClick(R.id.positive_cta)
    public void onPositiveCTAClicked() {
        presenter.onPositiveCTAClicked();
    }

    @OnClick(R.id.negative_cta)
    public void onNegativeCTAClicked() {
        presenter.onNegativeCTAClicked();
    }
}
