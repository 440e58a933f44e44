/*
 * Shows the host's reward list in a rewards dialog instead of laying out the rewards itself. In
 * onStart it hides the mystery box animation and builds the dialog data. It then opens either the
 * watch-to-earn variant or the plain summary dialog. The dialog callback logs a tracking event
 * from the launching intent's extras and then runs the activity's exit flow. Injection in
 * onCreateView must happen before onStart, which uses the injected fields.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows mystery box rewards in a summary dialog and hands control back to the
 * {@link MysteryBoxActivity} once the dialog reports back.
 */
public class RewardsSummaryFragment extends Fragment {
    @Inject
    RewardsSummaryDialogNavigatorFactory summaryDialogNavigatorFactory;
    @Inject
    WatchToEarnRewardsDialogNavigatorFactory watchToEarnDialogNavigatorFactory;
    @Inject
    MysteryBoxTaxonomyHelper taxonomyHelper;
    @Inject
    WatchToEarnManager watchToEarnManager;

    /**
     * Held directly, unlike the weak reference in RewardsAnimationFragment. It is set only when
     * the host implements the interface.
     */
    private OpenMysteryBoxPresenter.FragmentQueueManager queueManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        W3ComponentProvider.get().inject(this);

        // Empty placeholder view; the rewards are shown in their own dialogs
        return new View(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // A host that does not implement the queue manager gets no dialog and no exit flow.
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            queueManager = (OpenMysteryBoxPresenter.FragmentQueueManager) getActivity();
            List<MysteryBoxRewardViewModel> rewardsList = queueManager.getFragmentData().mysteryBoxRewardViewModelList();
            if (rewardsList != null) {
                // Hide the mystery box animation behind the rewards dialog.
                if (getActivity() instanceof MysteryBoxActivity) {
                    MysteryBoxActivity activity = (MysteryBoxActivity) getActivity();
                    // Only the animation container is hidden, and a null openMysteryBoxFragment is
                    // skipped.
                    if (activity.openMysteryBoxFragment != null) {
                        activity.openMysteryBoxFragment.mMysteryBoxAnimationContainer.setVisibility(View.GONE);
                    }
                }

                // Shared by both dialog paths: no popup manager, a transparent background, and
                // onRewardsOverlayClick as the result callback.
                RewardsSummaryDialogNavigatorData.Builder builder = RewardsSummaryDialogNavigatorData.builder()
                        .mysteryBoxRewards(rewardsList)
                        .usePopupManager(false)
                        .backgroundResourceId(R.color.transparent)
                        .isShowingWatchToEarnRewards(false)
                        .callback(integer -> onRewardsOverlayClick(integer));

                // The watch-to-earn dialog is used only when the rewards are a daily login bonus
                // and the manager allows that surfacing location. Only this path sets
                // surfacingLocation.
                if (queueManager.getFragmentData().isDailyLoginBonus() && watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_BONUS)) {
                    RewardsSummaryDialogNavigatorData data = builder.surfacingLocation(WatchToEarnSurfacingLocation.DAILY_BONUS)
                            .build();
                    // Both dialog paths cast the host to Words2UXBaseActivity, so the host must
                    // extend it.
                    watchToEarnDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(data);
                } else {
                    summaryDialogNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(builder.build());
                }
            } else if (getActivity() instanceof MysteryBoxActivity) {
                ((MysteryBoxActivity) getActivity()).runExitFlowOnUiThread();
            }
        }
    }

    private void onRewardsOverlayClick(Integer rewardIndex) {
        // Each value stays null when there is no activity or intent, or when the extra is absent.
        // The tracking call is made either way.
        String packageId = null;
        String taxonomyClass = null;
        String taxonomyGenus = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            packageId = getActivity().getIntent().getStringExtra("intent_package_id");
            taxonomyClass = getActivity().getIntent().getStringExtra("intent_taxonomy_class");
            taxonomyGenus = getActivity().getIntent().getStringExtra("intent_taxonomy_genus");
        }
        taxonomyHelper.trackRewardsGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);

        // Hand control back to the activity
        if (getActivity() instanceof MysteryBoxActivity) {
            ((MysteryBoxActivity) getActivity()).runExitFlowOnUiThread();
        }
    }
}
