/*
 * The dialog view for the star rewards mini dialog. It is created through create, and its
 * collaborators are injected in buildObjectGraph through a component built around this view. In
 * init it sets up the window and inflates and binds the layout. Its presenter later calls
 * setupView to fill in the texts and the mastery rewards info view. The button click and the back
 * key both go to the presenter, which dismisses the dialog.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;

public class W3SoloSeriesStarRewardsDialogView extends BaseDialogView<W3SoloSeriesStarRewardsDialogPresenter, BaseDialogPresenterData, Void> {

    @BindView(R.id.star_rewards_title)
    TextView mTitle;

    @BindView(R.id.star_rewards_description)
    TextView mDescription;

    @BindView(R.id.mastery_rewards_info_view)
    W3SoloSeriesMasteryRewardsInfoView mMasteryRewardsInfoView;

    /**
     * Kept to look up the string resources in setupView.
     */
    private Activity activity;

    /**
     * The only way to make this view, because the constructor is private.
     */
    public static W3SoloSeriesStarRewardsDialogView create(Activity activity) {
        return new W3SoloSeriesStarRewardsDialogView(activity);
    }

    private W3SoloSeriesStarRewardsDialogView(Activity activity) {
        super(activity, null, null);
        this.activity = activity;
    }

    @Override
    public void buildObjectGraph() {
        // Builds the dialog's component from a module wrapping this view and injects into this
        // instance. This is what makes presenter usable in onButtonPressed.
        W3ComponentProvider.get()
                .provideW3SoloSeriesStarRewardsDxComponent(
                        new W3SoloSeriesStarRewardsDxModule(this))
                .inject(this);
    }

    @Override
    public void init() {
        super.init();

        // Window can be null, so gravity is only set when one exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        // Touching outside does not close the dialog, so it closes only through the button or the
        // back key, both of which go through the presenter.
        setCanceledOnTouchOutside(false);

        keepStatusBar();

        // The layout must be set before ButterKnife.bind, because binding looks up the title,
        // description, info view and button inside it and fails if any is missing.
        setContentView(R.layout.dialog_star_rewards);
        ButterKnife.bind(this);
    }

    /**
     * Called by the presenter in onShow. It relies on init having bound the fields, or the text
     * calls would hit null fields.
     */
    public void setupView() {
        mTitle.setText(activity.getString(R.string.star_rewards_title));
        mDescription.setText(activity.getString(R.string.star_rewards_description));

        // Passes the base class's lifecycleRelay and a fixed context value, so the info view is
        // set up for the mini dialog case.
        mMasteryRewardsInfoView.setupView(lifecycleRelay, W3SoloSeriesMasteryRewardsInfoView.InfoViewContext.MASTERY_REWARDS_MINI_DIALOG);
    }

    @OnClick(R.id.star_rewards_button)
    public void onButtonPressed() {
        presenter.onButtonPressed();
    }

    /**
     * Replaces the default back handling without calling super. Back therefore closes the dialog
     * through the presenter, which also records "closed".
     */
    @Override
    public void onBackPressed() {
        onButtonPressed();
    }
}
