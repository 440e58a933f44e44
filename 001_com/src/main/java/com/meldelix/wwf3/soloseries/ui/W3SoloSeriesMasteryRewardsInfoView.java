/*
 * A frame layout that lists the current event's mastery rewards as a three-column grid.
 * Construction inflates the layout into itself, binds the recycler view and injects the presenter
 * factory and state manager. The list itself only appears after setupView, which reads the open
 * event from the state manager, builds one item presenter per mastery reward and hands them to a
 * new adapter tied to the parent's lifecycle.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterData;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3SoloSeriesMasteryRewardsInfoView extends FrameLayout {

    @BindView(R.id.star_rewards_recyclerView)
    protected RecyclerView mRecyclerView;

    @Inject
    protected W3SoloSeriesStarRewardsItemPresenterFactory presenterFactory;
    @Inject
    protected SoloSeriesStateManager stateManager;

    /**
     * Both the adapter and the lifecycle listener are null until setupView runs, so the grid has
     * no adapter before then.
     */
    private RecyclerViewAdapter adapter;
    protected ViewLifecycleListener lifecycleListener;

    public W3SoloSeriesMasteryRewardsInfoView(Context context) {
        super(context);
        initView(context);
    }

    public W3SoloSeriesMasteryRewardsInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public W3SoloSeriesMasteryRewardsInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.solo_series_mastery_rewards_view, this, true);
        // In the layout editor, only the inflated layout is shown, with no binding or injection,
        // so mRecyclerView and the injected fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            W3ComponentProvider.get().inject(this);
        }
    }

    /**
     * Each call builds a new listener and adapter and replaces the old ones. The adapter must be
     * set before getLayoutManager, since its span lookup reads this field.
     */
    public void setupView(ViewLifecycleRelay parentViewLifecycle, InfoViewContext infoViewContext) {
        this.lifecycleListener = new ViewLifecycleListener(parentViewLifecycle);
        this.adapter = new RecyclerViewAdapter(lifecycleListener);

        this.mRecyclerView.setLayoutManager(getLayoutManager());
        this.mRecyclerView.setAdapter(adapter);

        // With change animations off, a changed row is redrawn in place rather than cross-faded.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // When there is no open event or it has no mastery rewards, the list stays empty and the
        // grid shows nothing.
        List presenters = new ArrayList<>();
        W3SoloSeriesEventController activeEvent = stateManager.getCurrentState().currentOpenEvent();
        if (activeEvent != null) {
            List<ChallengeIntervalRewardController> intervalRewardControllers = activeEvent.getMasteryRewards();
            if (!ListUtils.isEmpty(intervalRewardControllers)) {
                boolean hasMasteryBadge = activeEvent.hasMasteryBadge();
                for (ChallengeIntervalRewardController rewardController : intervalRewardControllers) {
                    String rewardId = rewardController.getUniqueIdForRewardType();
                    // The reward id is used both to pick the mystery box type and to look up the
                    // reward's star threshold and whether it is the final reward.
                    MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(rewardId);

                    // the final mastery reward also shows the event's mastery badge, if it has one
                    int starThreshold = activeEvent.getStarThreshold(rewardId);
                    boolean isFinalMasteryReward = activeEvent.isFinalMasteryReward(rewardId);
                    // Every reward other than the final one gets a null badge.
                    BadgeController masteryBadge = isFinalMasteryReward && hasMasteryBadge ? activeEvent.getMasteryBadge() : null;

                    // Only MASTERY_REWARDS_MINI_DIALOG gets the mini-dialog text color; any other
                    // context, null included, gets the intro-dialog color.
                    W3SoloSeriesStarRewardsItemPresenterData data = W3SoloSeriesStarRewardsItemPresenterData.builder()
                            .mysteryBoxType(mysteryBoxType)
                            .starThreshold(starThreshold)
                            .badgeController(masteryBadge)
                            .textColorResId(infoViewContext == InfoViewContext.MASTERY_REWARDS_MINI_DIALOG ? R.color.star_rewards_item_text_mini_dialog : R.color.star_rewards_item_text_intro_dialog)
                            .build();
                    presenters.add(presenterFactory.create(data));
                }
            }
        }
        // A full-data change notice is used because the whole presenter list is replaced at once.
        this.adapter.setPresenters(presenters);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The grid has three columns, and each item's presenter sets how many it spans: a span of 3
     * fills a whole row, and a span of 1 takes one third.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This reads the adapter field when the lookup runs, so it depends on the adapter
                // that setupView sets.
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        return layoutManager;
    }

    /**
     * Tells setupView which dialog hosts the list, and so which text color the items use.
     */
    public enum InfoViewContext {
        MASTERY_REWARDS_MINI_DIALOG,
        MASTERY_REWARDS_INTRO_DIALOG
    }
}
