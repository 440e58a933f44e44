/*
 * Receives calls from the React Native achievements screens and turns them into native actions.
 * These actions open the list, map, tier carousel, book detail and profile card browser, report
 * list and map entry to the popup manager, publish two badge counts and store fetched progress.
 * Each show method builds its navigator on the calling thread from the application's current
 * activity, then posts execute to the UI thread with UIUtils.runOnUIThread. Values returned to
 * JavaScript go through a Promise that is also resolved on the UI thread.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.common.collect.Lists;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorData;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigator;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3AchievementsRNBridge extends W2AchievementsRNBridge {
    private AchievementsEOSConfig achievementsEOSConfig;
    private AchievementTiersCarouselDialogNavigatorFactory tiersCarouselNavigatorFactory;
    private AchievementBookDetailDialogNavigatorFactory bookDetailNavigatorFactory;
    private AchievementsProfileCardBrowserNavigatorFactory profileCardBrowserNavigatorFactory;
    private AchievementsListNavigatorFactory listNavigatorFactory;
    private AchievementsMapNavigatorFactory mapNavigatorFactory;
    private AchievementsUIManager uiManager;
    private RNHelper rnHelper;
    private Words2Application application;
    private RNUtilityHelper rnUtilityHelper;
    private AchievementsRepository achievementsRepository;
    private SystemTimeProvider systemTimeProvider;

    private RNObservableInt listBadgeCount;
    private RNObservableInt mapBadgeCount;

    private AchievementsListPopupManager listPopupManager;


    @Inject
    public W3AchievementsRNBridge(AchievementsEOSConfig achievementsEOSConfig,
                                  AchievementTiersCarouselDialogNavigatorFactory tiersCarouselNavigatorFactory,
                                  AchievementBookDetailDialogNavigatorFactory bookDetailNavigatorFactory,
                                  AchievementsProfileCardBrowserNavigatorFactory profileCardBrowserNavigatorFactory,
                                  AchievementsListNavigatorFactory listNavigatorFactory,
                                  AchievementsMapNavigatorFactory mapNavigatorFactory,
                                  Words2Application application,
                                  RNHelper rnHelper,
                                  RNUtilityHelper rnUtilityHelper,
                                  AchievementsUIManager achievementsUIManager,
                                  AchievementsRepository achievementsRepository,
                                  SystemTimeProvider systemTimeProvider,
                                  AchievementsListPopupManager listPopupManager) {
        this.achievementsEOSConfig = achievementsEOSConfig;
        this.tiersCarouselNavigatorFactory = tiersCarouselNavigatorFactory;
        this.bookDetailNavigatorFactory = bookDetailNavigatorFactory;
        this.profileCardBrowserNavigatorFactory = profileCardBrowserNavigatorFactory;
        this.listNavigatorFactory = listNavigatorFactory;
        this.mapNavigatorFactory = mapNavigatorFactory;
        this.uiManager = achievementsUIManager;
        this.rnHelper = rnHelper;
        this.application = application;
        this.rnUtilityHelper = rnUtilityHelper;
        this.achievementsRepository = achievementsRepository;
        this.systemTimeProvider = systemTimeProvider;

        // Starting counts are read from the UI manager once, when the bridge is built. After that
        // only the two update methods below change them, and this class does not consult the
        // manager again.
        this.listBadgeCount = new RNObservableInt("achievements.listBadgeCount", this.uiManager.getListBadgeCount());
        this.mapBadgeCount = new RNObservableInt("achievements.mapBadgeCount", uiManager.getMapBadgeCount());

        this.listPopupManager = listPopupManager;
    }

    @Override
    public void showAchievementList() {
        // The activity is captured now, on the caller's thread. If the current activity changes
        // before the UI thread runs execute, the navigator still targets the one captured here.
        final AchievementsListNavigator navigator = listNavigatorFactory.create(application.getCurrentActivity());
        UIUtils.runOnUIThread(() -> navigator.execute(null));
    }

    @Override
    public void showAchievementMap() {
        final AchievementsMapNavigator navigator = mapNavigatorFactory.create(application.getCurrentActivity());
        // AchievementsMapNavigator never reads this null argument and starts
        // AchievementsMapActivity only when getActivity returns non-null, so a missing current
        // activity makes this call do nothing.
        UIUtils.runOnUIThread(() -> navigator.execute(null));
    }

    @Override
    public void toggleAchievementList() {
        // Despite the toggle name, this only reports entry into the list to the popup manager;
        // this method starts no navigator itself.
        listPopupManager.onEnterList();
    }

    @Override
    public void toggleAchievementMap() {
        // Same pattern for the map: entry is reported to the popup manager and no navigator is
        // created here.
        listPopupManager.onEnterMap();
    }

    @Override
    public void getVariables(Promise promise) {
        // Both flags are read synchronously on the calling thread and only the resolution is
        // posted, so JavaScript receives the values as they were at call time.
        final boolean isDisplayLevelsEnabled = achievementsEOSConfig.isDisplayLevelsEnabled();
        final boolean isReactNativeEnabled = achievementsEOSConfig.isReactNativeEnabled();

        final WritableMap variables = new WritableNativeMap();
        variables.putBoolean("displayLevels", isDisplayLevelsEnabled);
        variables.putBoolean("reactNativeEnabled", isReactNativeEnabled);

        UIUtils.runOnUIThread(() -> promise.resolve(variables));
    }

    @Override
    public void showProfileCardsForUsers(final ReadableArray readableArray) {
        // The JavaScript array is converted to Integer values, then Lists.transform wraps them in
        // a lazy view that widens each to long when read, so [12, 34] is seen as 12L and 34L. The
        // data object is given that view.
        final AchievementsProfileCardBrowserNavigatorData data = AchievementsProfileCardBrowserNavigatorData.create(
                Lists.transform(rnUtilityHelper.reactArrayToJavaIntCollection(readableArray), Integer::longValue));
        final AchievementsProfileCardBrowserNavigator navigator = profileCardBrowserNavigatorFactory.create(application.getCurrentActivity());
        UIUtils.runOnUIThread(() -> navigator.execute(data));
    }

    @Override
    public void showTierBrowserForAchievementId(final Double masterAchievementId) {
        // JavaScript numbers arrive as Double and longValue drops any fraction, so 42.0 becomes 42
        // and 3.9 becomes 3. A null argument throws NullPointerException before any navigator is
        // made.
        final long id = masterAchievementId.longValue();
        final AchievementTiersCarouselDialogNavigator navigator = tiersCarouselNavigatorFactory.create(application.getCurrentActivity());
        final AchievementTiersCarouselDialogNavigatorData data = AchievementTiersCarouselDialogNavigatorData.create(id);

        UIUtils.runOnUIThread(() -> navigator.execute(data));
    }

    @Override
    public void showBookDetailViewForLevel(final Double levelNumber, final Promise promise) {
        final long level = levelNumber.longValue();
        final AchievementBookDetailDialogNavigator dialogNavigator = bookDetailNavigatorFactory.create(application.getCurrentActivity());
        // The promise resolves with true only after execute has returned on the UI thread, so the
        // JavaScript caller waits for that step. If execute throws, the promise is never settled.
        UIUtils.runOnUIThread(() -> {
            dialogNavigator.execute(level);
            promise.resolve(true);
        });
    }

    @Override
    public void updateAchievementsListBadgeCount(final int count) {
        // Writes into the existing observable rather than replacing it; the UI manager's own count
        // is not touched here.
        listBadgeCount.set(count);
    }

    @Override
    public void updateAchievementsMapBadgeCount(final int count) {
        mapBadgeCount.set(count);
    }

    @Override
    public void onFetchAchievementProgress(final AchievementsResponse response) {
        // Progress is stored before the fetch time is recorded, so an exception while storing
        // leaves the previous timestamp in place.
        achievementsRepository.updateAchievementProgress(response);
        achievementsRepository.setAchievementsProgressLastFetchTime(systemTimeProvider.getSystemTime());
    }


}
