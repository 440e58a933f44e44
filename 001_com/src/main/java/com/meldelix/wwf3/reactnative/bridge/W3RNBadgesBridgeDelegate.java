/*
 * Handles badge-case taps forwarded from React Native. Each handler first gets the current
 * activity and returns early if there is none or it is finishing. It then records the tapped
 * filter family through FilterDrawerTaxonomyHelper and opens a screen through a navigator built
 * for that activity. The three targets are the active event challenge web view, the weekly
 * challenge dialog and the solo series ladder. Collaborators arrive through the injected
 * constructor and are kept for the delegate's lifetime.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;

import javax.inject.Inject;

public class W3RNBadgesBridgeDelegate implements RNBadgesBridge.IDelegate {

    Words2Application application;
    /**
     * Declared with the general EventChallengeManager type, but the constructor fills it with the
     * ScoreEventChallengeManager it is given.
     */
    EventChallengeManager eventChallengeManager;
    FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper;
    EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory;
    WeeklyChallengeDialogNavigatorFactory weeklyChallengeDialogNavigatorFactory;
    W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory;

    @Inject
    public W3RNBadgesBridgeDelegate(Words2Application application,
                                  ScoreEventChallengeManager eventChallengeManager,
                                  FilterDrawerTaxonomyHelper filterDrawerTaxonomyHelper,
                                  EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
                                  WeeklyChallengeDialogNavigatorFactory weeklyChallengeDialogNavigatorFactory,
                                  W3SoloSeriesNavigatorFactory soloSeriesNavigatorFactory) {
        this.application = application;
        this.eventChallengeManager = eventChallengeManager;
        this.filterDrawerTaxonomyHelper = filterDrawerTaxonomyHelper;
        this.eventChallengeWebViewNavigatorFactory = eventChallengeWebViewNavigatorFactory;
        this.weeklyChallengeDialogNavigatorFactory = weeklyChallengeDialogNavigatorFactory;
        this.soloSeriesNavigatorFactory = soloSeriesNavigatorFactory;
    }

    @Override
    public void showCurrentChallengeInfo() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // A finishing activity cannot reliably host a new screen, so the tap is dropped and
        // nothing is recorded for it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With no active challenge, nothing is recorded or opened and the tap does nothing. The
        // filter family is logged only together with an actual navigation.
        EventChallengeController currentChallenge = eventChallengeManager.getActiveChallenge();
        if (currentChallenge != null) {
            filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.EVENTS);
            eventChallengeWebViewNavigatorFactory.create(activity).execute(currentChallenge);
        }
    }

    @Override
    public void showWeeklyChallengeDialogFromBadgeCase() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The filter family is recorded before navigation, so the record exists even if the dialog
        // then fails to open.
        filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.WEEKLY_CHALLENGE);
        // The false argument is passed straight to the weekly challenge navigator, which defines
        // its meaning.
        weeklyChallengeDialogNavigatorFactory.create(activity).execute(false);
    }

    @Override
    public void showSoloSeriesLadder() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        filterDrawerTaxonomyHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.SOLO_CHALLENGE);
        // Solo series navigation takes no argument, so null is passed.
        soloSeriesNavigatorFactory.create(activity).execute(null);
    }
}
