/*
 * Backs the co-op entry cell in a carousel list. The constructor reads all text, the visibility
 * flag and the image choices from CoopEOSConfig and CoopManager once. The getters then return
 * those stored values, so later config changes are not reflected in an existing presenter. A click
 * records an entry-point event and opens the join-game dialog for LIGHTNING_ROUND.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

public class W3CoopCarouselCellPresenter extends RecyclerViewPresenter<Void> implements W3CoopCarouselCellViewHolder.Presenter {
    private final CoopTaxonomyHelper mCoopTaxonomyHelper;
    private String mHeaderText;
    private boolean mShouldShow;
    private final CoopJoinGameDialogNavigator mNavigator;
    private boolean mShouldShowTryFreeTag;

    /**
     * Drawable resource IDs, chosen once from the sponsored-content flag.
     */
    private int mLeftShieldImageId;
    private int mRightShieldImageId;
    private int mBackgroundImageId;

    @Inject
    public W3CoopCarouselCellPresenter(CoopManager coopManager,
                                       CoopEOSConfig coopEOSConfig,
                                       CoopTaxonomyHelper coopTaxonomyHelper,
                                       CoopJoinGameDialogNavigator joinGameDialogNavigator) {
        // Binds this presenter to W3CoopCarouselCellViewHolder in the base recycler presenter.
        super(W3CoopCarouselCellViewHolder.class);

        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mNavigator = joinGameDialogNavigator;
        // The cell is shown only if both the co-op feature and the carousel flag are on.
        mShouldShow = coopManager.isCoopFeatureEnabled() && coopEOSConfig.isFeatureCarouselEnabled();
        mHeaderText = coopEOSConfig.getFeatureCarouselTitle();
        // title and subtitle are not declared here, so they are fields of the superclass, filled
        // from config.
        title = coopEOSConfig.getFeatureTitle();
        subtitle = coopEOSConfig.getFeatureCarouselDescription();
        mShouldShowTryFreeTag = coopEOSConfig.shouldShowTryFreeTag();
        // When sponsored content is enabled, all three images switch together to the sponsored
        // set; otherwise the default set is used.
        mBackgroundImageId = coopEOSConfig.isSponsoredContentEnabled() ? R.drawable.bg_progressive_carousel : R.drawable.bg_tvt_feature_carousel;
        mLeftShieldImageId = coopEOSConfig.isSponsoredContentEnabled() ? R.drawable.icon_progressive_carousel_01 : R.drawable.icon_tvt_feature_carousel_02;
        mRightShieldImageId = coopEOSConfig.isSponsoredContentEnabled() ? R.drawable.icon_progressive_carousel_02 :  R.drawable.icon_tvt_feature_carousel_01;
    }

    @Override
    public void onCellClicked() {
        // Tracking and navigation both always use LIGHTNING_ROUND, whatever the config says.
        mCoopTaxonomyHelper.trackEntryPointInteractions("feature_carousel", "clicked", CoopGameType.LIGHTNING_ROUND);
        mNavigator.execute(CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.builder()
                .sourceType(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS)
                .coopGameType(CoopGameType.LIGHTNING_ROUND)
                .build());
    }

    @Override
    public String getHeader() {
        return mHeaderText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return subtitle;
    }

    @Override
    public int getBackgroundImageResourceId() {
        return mBackgroundImageId;
    }

    @Override
    public int getLeftShieldImageResourceId() {
        return mLeftShieldImageId;
    }

    @Override
    public int getRightShieldImageResourceId() {
        return mRightShieldImageId;
    }

    @Override
    public boolean shouldShowTryFreeTag() {
        return mShouldShowTryFreeTag;
    }

    /**
     * Not part of the view-holder interface; callers decide from this whether to include the cell
     * at all.
     */
    public boolean shouldShow() {
        return mShouldShow;
    }
}
