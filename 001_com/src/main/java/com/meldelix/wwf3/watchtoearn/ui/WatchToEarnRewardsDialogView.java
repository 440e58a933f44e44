/*
 * Dialog view that adds a watch-to-earn button row and a limit text to the rewards summary layout.
 * After the base init, it gives the button layout a dismiss action, the presenter's surfacing
 * location and the showing flag. The positive button and the back press each run the base
 * behaviour first, then tell the button layout about the click or record a declined event.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView;

public class WatchToEarnRewardsDialogView extends RewardsSummaryDialogView {

    private final boolean showingWatchToEarnRewards;

    /**
     * This field and mButtonLayout are package-visible because the view binding class assigns and
     * clears them directly.
     */
    @BindView(R.id.rewards_summary_w2e_limit_text)
    TextView mWatchToEarnLimitTextView;

    @BindView(R.id.w2e_buttons)
    WatchToEarnButtonLayout mButtonLayout;

    /**
     * Typed as the watch-to-earn presenter so init and onBackPressed can read its package-visible
     * fields.
     */
    private WatchToEarnRewardsDialogPresenter presenter;

    public WatchToEarnRewardsDialogView(final WatchToEarnRewardsDialogPresenter presenter,
                                        final Activity activity,
                                        final int backgroundResourceId,
                                        final boolean showingWatchToEarnRewards) {
        super(presenter, activity, backgroundResourceId);
        this.presenter = presenter;
        this.showingWatchToEarnRewards = showingWatchToEarnRewards;
    }

    @Override
    public void init() {
        // Runs before the button layout is used, so the base setup is done by the time
        // mButtonLayout is initialized. mButtonLayout must already be bound at this point.
        super.init();
        // Passing this::dismiss lets the button layout close the dialog itself.
        mButtonLayout.initialize(this::dismiss,
                                 presenter.surfacingLocation,
                                 showingWatchToEarnRewards);
    }

    @Override
    @OnClick(R.id.rewards_summary_dialog_button)
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        mButtonLayout.onGreatClicked();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Recorded after the base back handling, so the declined event is tracked even though the
        // base class deals with the press first.
        presenter.taxonomyHelper.trackW2ELoopDeclined();
    }

    @Override
    public int getLayoutRes() {
        // Selects a layout that must contain the w2e_buttons, limit text and positive button ids,
        // or the required lookups in the binding throw.
        return R.layout.dialog_rewards_summary_watch_to_earn;
    }
}
