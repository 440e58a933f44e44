/*
 * Swaps the referrals screen content for a mystery-box version whenever a box reward type is
 * available. updateRecyclerViewContent asks the reward-type use case. onRewardTypeLoaded either
 * sets up the sender or recipient dialog with type-specific text and gift art, or, for NONE, falls
 * back to the base list content. It also bases the Facebook Messenger invite button on
 * SharingUtils.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;

public class W3ReferralsPresenter extends W2ReferralsPresenter {

    /**
     * Kept as W3ReferralsManager so the flow checks and the getTitleText and getSubtitleText calls
     * with a type are available here.
     */
    private final W3ReferralsManager referralsManager2;
    private final GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    public W3ReferralsPresenter(W2ReferralsView view, Words2Application app,
            W3ReferralsManager referralsManager,
            Words2ConnectivityManager connectivityManager,
            SimpleRewardItemPresenterFactory simpleRewardItemPresenterFactory,
            ConfirmationDialogNavigator confirmationDialogNavigator,
            GetReferralsSimpleRewardItemDataUseCase getReferralsSimpleRewardItemDataUseCase,
            Words2UserCenter userCenter,
            Words2ZTrackHelper zTrackHelper,
            ReferralsTaxonomyHelper taxonomyHelper,
            @Named("is_tablet") boolean isTablet,
            GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
            CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
            ReferralsEOSConfig referralsEOSConfig
    ) {
        super(view, app, referralsManager, connectivityManager, simpleRewardItemPresenterFactory,
                confirmationDialogNavigator, getReferralsSimpleRewardItemDataUseCase, userCenter,
                zTrackHelper, taxonomyHelper, isTablet, createGameAgainstUserNavigatorFactory, referralsEOSConfig);
        this.referralsManager2 = referralsManager;
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public void updateRecyclerViewContent()
    {
        // The subscription goes to registerSubscription; Actions.empty() ignores errors, so a
        // failed lookup leaves the content not updated.
        registerSubscription(mysteryBoxRewardTypeUseCase.execute(null, this::onRewardTypeLoaded, Actions.empty()));
    }

    private void onRewardTypeLoaded(MysteryBoxType type) {
        // NONE means no box reward, so the base presenter builds the usual recycler content
        // instead.
        if (type != MysteryBoxType.NONE) {

            // Sender is checked before recipient; if the manager is in neither flow, no dialog is
            // set up but the gift drawables below are still set.
            if (referralsManager2.isInSenderFlow()) {
                W3ReferralsPresenter.this.view.setupSenderDialog(referralsManager2.getTitleText(type),
                        referralsManager2.getSubtitleText(type));
            } else if (referralsManager2.isInRecipientFlow()) {
                W3ReferralsPresenter.this.view.setupRecipientDialog(referralsManager2.getTitleText(type),
                        referralsManager2.getSubtitleText(type));
            }
            // One resource id is used for both the main gift and the avatar gift.
            int giftDrawableResource = type.getLargeImageResId();
            W3ReferralsPresenter.this.view.setMainGiftDrawable(giftDrawableResource);
            W3ReferralsPresenter.this.view.setReferralsAvatarGiftDrawable(giftDrawableResource);
        } else {
            super.updateRecyclerViewContent();
        }
    }

    @Override
    public boolean shouldShowFBMessengerInviteButton() {
        // Depends only on the app context, not on referral state.
        return SharingUtils.shouldShowFBMessenger(app);
    }
}
