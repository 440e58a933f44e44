/*
 * Backs a list cell that shows how many mystery boxes are waiting to be claimed and, on a tap,
 * opens the claim screen for each id in turn. The first accepted tap opens the first id and
 * subscribes to the flow-finished use case. Each later result from that use case opens the next id
 * until all have been shown. nextIndex is the cursor shared by the click handler and those
 * results. Every screen except the last gets a Next button label.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.rewarddrawer.RewardDrawerTaxonomyHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Actions;

@AutoFactory
public class UnclaimedMysteryBoxPresenter extends RecyclerViewPresenter implements UnclaimedMysteryBoxViewHolder.Presenter {
    private Words2Application application;
    private ClaimableMysteryBoxNavigatorFactory navigatorFactory;
    /**
     * Set to true by the first tap that opens a screen. Nothing here sets it back, so later taps
     * on this presenter do nothing.
     */
    private AtomicBoolean claimInProgress = new AtomicBoolean(false);
    private List<Long> claimableIds;
    /**
     * Index of the next id to open; it moves forward by one for each opened screen and never goes
     * back.
     */
    private int nextIndex;
    /**
     * Size of the id list taken at construction; both the displayed count and the stopping point
     * use it.
     */
    private int totalCount;
    private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private RewardDrawerTaxonomyHelper taxonomyHelper;
    @PluralsRes
    private int textResId;

    public UnclaimedMysteryBoxPresenter(@Provided ClaimableMysteryBoxNavigatorFactory navigatorFactory, @Provided Words2Application application, @Provided OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase, @Provided RewardDrawerTaxonomyHelper taxonomyHelper, List<Long> claimableIds, @PluralsRes int textResId) {
        super(UnclaimedMysteryBoxViewHolder.class);
        this.navigatorFactory = navigatorFactory;
        this.application = application;
        this.claimableIds = claimableIds;
        this.totalCount = this.claimableIds.size();
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.textResId = textResId;
    }

    @PluralsRes
    @Override
    public int getText() {
        return textResId;
    }

    @Override
    public int getNumUnclaimedMysteryBoxes() {
        return totalCount;
    }

    @DrawableRes
    @Override
    public int getIconResId() {
        return R.drawable.icon_unclaimed_box;
    }

    @ColorRes
    @Override
    public int getTextColor() {
        return R.color.white;
    }

    @Override
    public void onClaimClicked() {
        // With an empty list a tap has no effect.
        if(claimableIds.size() > 0) {
            Words2UXBaseActivity currentActivity = application.getCurrentActivity();
            // The flag is tested last, so a tap with no usable activity leaves it false and a
            // later tap can still start the flow.
            if (currentActivity != null && !currentActivity.isFinishing() && !claimInProgress.getAndSet(true)) {
                // Each result from the use case opens the next id; its errors go to a no-op
                // handler.
                registerSubscription(flowFinishedUseCase.execute(null, result -> claimNext(currentActivity, result), Actions.empty()));
                // This is the same test claimNext uses, applied to index 0: with 3 ids the first
                // screen shows the Next label, and with 1 id it does not.
                boolean hasMultiple = totalCount > 1;

                openNavigator(currentActivity, claimableIds.get(nextIndex), hasMultiple);
                nextIndex++;
                taxonomyHelper.onUnclaimedMysteryBoxesCellClicked();
            }
        }
    }

    private void claimNext(Words2UXBaseActivity currentActivity, Boolean result) {
        if (nextIndex < totalCount) {
            // With 3 ids, the first result opens index 1 with Next (1 < 2), and the second opens
            // index 2 without it (2 < 2 is false). Any later result finds nextIndex at 3 and does
            // nothing.
            boolean hasMultiple = nextIndex < totalCount - 1;
            openNavigator(currentActivity, claimableIds.get(nextIndex), hasMultiple);

            nextIndex++;
        }
    }

    private void openNavigator(Words2UXBaseActivity currentActivity, long id, boolean hasMultiple) {
        // A fresh navigator is created for each box, bound to the activity captured at the first
        // tap.
        ClaimableMysteryBoxNavigator unclaimedMysteryBoxNavigator = navigatorFactory.create(currentActivity);
        ClaimableMysteryBoxNavigatorData.Builder builder =
                ClaimableMysteryBoxNavigatorData.builder()
                        .claimableId(id);
        if (hasMultiple) {
            builder = builder.confirmationButtonTextOverrideResource(R.string.unclaimed_mystery_box_next);
        }
        unclaimedMysteryBoxNavigator.execute(builder.build());
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter presenter) {
        // Any two instances count as the same item, whatever their ids or counts.
        return presenter instanceof UnclaimedMysteryBoxPresenter;
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.seventyDp;
    }
}
