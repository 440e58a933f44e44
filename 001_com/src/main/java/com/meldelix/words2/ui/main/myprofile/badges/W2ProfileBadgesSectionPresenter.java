/*
 * Supplies the data and actions for the badges cell of a profile screen: up to three
 * weekly-challenge badge images, the total badge count, the current weekly badge image and a
 * first-time overlay. setUser starts the load: when cached badge metadata exists it calls
 * loadBadgeUserData, whose callback fills the fields and refreshes the cell, and when it is
 * missing it fetches the profile instead. The BADGE_META_DATA_PROCESSED event is registered in the
 * constructor and dropped in onDestroy, and it re-runs that load when metadata arrives later. The
 * two FTUE flags are driven by onViewActive, onFTUEShown, onViewPaused and the section click.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeMetaDataController;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.navigators.WebViewNavigator;
import com.meldelix.words2.navigators.WebViewNavigatorData;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigator;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.usecase.FetchProfileUseCase;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class W2ProfileBadgesSectionPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, Words2AnalyticsConstants, W2ProfileBadgesSectionViewHolder.Presenter {

    @NonNull private final Words2Application application;
    @NonNull private final Words2UserCenter userCenter;
    @NonNull private final W2BadgeManager badgeManager;
    @NonNull private final W2BadgeCaseNavigator badgeCaseNavigator;
    @NonNull private final W2BadgeTaxonomyHelper badgeTaxonomyHelper;
    @NonNull private final WebViewNavigator webViewNavigator;
    @NonNull private final EventBus eventBus;
    @NonNull private final FetchProfileUseCase fetchProfileUseCase;
    @NonNull private final GetBadgeUserDatasForUserUseCase badgeUserDataUseCase;

    /**
     * Set by setUser and null until then; the click and event handlers do nothing while it is
     * null.
     */
    @Nullable private User user;
    /**
     * The last metadata used to load badges. setUser compares its badge count with a fresh lookup
     * to decide whether to reload.
     */
    @Nullable private BadgeMetaDataController badgeMetaData;

    @NonNull private List<String> badgeImageUrls = new ArrayList<>();
    /**
     * Taken once in the constructor from the weekly challenge's badge. It stays null when there is
     * no challenge or no badge.
     */
    @Nullable private String currentBadgeImageUrl;
    private int totalBadgeCount;

    /**
     * shouldShowFtue asks the view to show the overlay, and ftueShowing records that it is on
     * screen. onFTUEShown moves from the first to the second, and a pause or a section click
     * clears the second.
     */
    private boolean shouldShowFtue;
    private boolean ftueShowing;

    @Inject
    public W2ProfileBadgesSectionPresenter(@NonNull Words2Application application,
                                           @NonNull Words2UserCenter userCenter,
                                           @NonNull WeeklyChallengeManager weeklyChallengeManager,
                                           @NonNull W2BadgeManager badgeManager,
                                           @NonNull GetBadgeUserDatasForUserUseCase badgeUserDataUseCase,
                                           @NonNull FetchProfileUseCase fetchProfileUseCase,
                                           @NonNull W2BadgeCaseNavigator badgeCaseNavigator,
                                           @NonNull W2BadgeTaxonomyHelper badgeTaxonomyHelper,
                                           @NonNull WebViewNavigator webViewNavigator,
                                           @NonNull EventBus eventBus) {
        super(W2ProfileBadgesSectionViewHolder.class);
        this.application = application;
        this.userCenter = userCenter;
        this.badgeManager = badgeManager;
        this.badgeUserDataUseCase = badgeUserDataUseCase;
        this.fetchProfileUseCase = fetchProfileUseCase;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.badgeTaxonomyHelper = badgeTaxonomyHelper;
        this.webViewNavigator = webViewNavigator;
        this.eventBus = eventBus;

        // Registered here and removed only in onDestroy, so onDestroy must run for this presenter
        // to stop receiving events.
        eventBus.registerEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);

        this.ftueShowing = false;
        this.shouldShowFtue = false;

        final ChallengeController challenge = weeklyChallengeManager.getWeeklyChallenge();
        if (null != challenge && null != challenge.getBadge()) {
            this.currentBadgeImageUrl = W2BadgeUtils.getImageUrl(challenge.getBadge(),
                    WFApplication.getInstance().shouldShowAds());
        }
    }

    @NonNull
    @Override
    public EventBus getEventBus() {
        return eventBus;
    }

    // Presenter

    @Override
    @StringRes
    public int getHeaderSubtitleResId() {
        return R.string.profile_badges_subtitle;
    }

    @Override
    @StringRes
    public int getFtueTitleResId() {
        return R.string.profile_badges_ftue_title;
    }

    @Override
    @StringRes
    public int getFtueMessageResId() {
        return R.string.profile_badges_ftue_message;
    }

    @Override
    public void onRecentBadgesClicked() {
        if (null != user) {

            // Tracked before ftueShowing is cleared, so the event records whether the overlay was
            // up at the moment of the click.
            badgeTaxonomyHelper.trackProfileBadgesSectionClick(ftueShowing);
            ftueShowing = false;

            badgeCaseNavigator.execute(W2BadgeCaseNavigatorData.create(user.getUserId()));
        }
    }

    @Override
    public void onLearnMoreButtonClicked() {
        badgeTaxonomyHelper.trackBadgesFAQButtonClicked();

        WebViewNavigatorData data
                = WebViewNavigatorData.builder()
                .title(Words2Application.getInstance().getResources().getString(R.string.badges_faq))
                .sendCookie(false).url(
                        Words2Config.getBadgeFAQUrl(LocalizationManager.getDeviceUIGameLanguage()))
                .build();
        webViewNavigator.execute(data);
    }

    // View Holder Presenter

    @Override
    public void setUser(@NonNull final User user) {
        this.user = user;
        final BadgeMetaDataController retrievedData
                = badgeManager.getBadgeMetaDataForUser(this.user.getUserId());
        if (retrievedData == null) {
            // Without cached metadata no badges are loaded here; the fetched profile is only
            // attached to the user and saved locally.
            fetchProfileUseCase.execute(
                    Long.toString(this.user.getMeldelixAccountId()),
                    this::applyProfile);
        } else {
            // Reloads only when nothing is held yet or when the badge count differs. Example:
            // holding 5 and retrieving 5 skips the load, while retrieving 6 replaces the metadata
            // and reloads.
            boolean shouldUpdate = badgeMetaData == null;
            if (!shouldUpdate) shouldUpdate =
                    badgeMetaData.getNumBadges() != retrievedData.getNumBadges();

            if (shouldUpdate) {
                this.badgeMetaData = retrievedData;
                loadBadgeUserData();
            }
        }
    }

    private void applyProfile(@NonNull final Profile profile) {
        user.setProfile(profile);
        // Creates a local record only if none exists. The flag says whether this is the same
        // object as the user centre's user, and a UserNotFoundException is swallowed, which leaves
        // no record.
        if (!application.getLocalStorage().hasUser(user.getUserId())) {
            try {
                application.getLocalStorage().createUser(user, user == userCenter.getUser());
            } catch (UserNotFoundException e) {
                // ignore
            }
        }
    }

    private void loadBadgeUserData() {
        badgeUserDataUseCase.execute(
                user.getUserId(),
                this::applyBadgeData);
    }

    /**
     * Needs badgeMetaData to be set; both callers of loadBadgeUserData assign it first.
     */
    private void applyBadgeData(@NonNull final Map<BadgeType, List<BadgeUserDataController>> badgeUserData) {
        final List<BadgeUserDataController> weeklyBadgeData
                = badgeUserData.get(BadgeType.WEEKLY_CHALLENGE);

        totalBadgeCount = badgeMetaData.getNumBadges();

        final List<String> badgeUrls = new ArrayList<>();
        // Keeps only the first three weekly-challenge entries in list order, so 5 entries give 3
        // urls and 2 entries give 2.
        final int count = Math.min(3, weeklyBadgeData.size());
        for (int i = 0; i < count; i++) {
            badgeUrls.add(
                    W2BadgeUtils.getImageUrl(
                            weeklyBadgeData.get(i).getBadge(),
                            WFApplication.getInstance().shouldShowAds()));
        }
        // Replaces the list instead of changing it, so a list handed out earlier by
        // getBadgeImageUrls stays as it was.
        badgeImageUrls = badgeUrls;

        updateCellSafe();
    }

    @Override
    public boolean hasUser() {
        return user != null;
    }

    @Override
    public boolean shouldShowFTUE() {
        return this.shouldShowFtue;
    }

    @Override
    public boolean isShowingFTUE() {
        return ftueShowing;
    }

    @Override
    public void onFTUEShown() {
        this.ftueShowing = true;
        this.shouldShowFtue = false;

        // Mark the FTUE overlay as seen
        badgeManager.markBadgeSectionFtueOverlaySeen();

        // Update tracker
        badgeTaxonomyHelper.trackBadgeSectionFtueOverlayViewed();

        // Let everyone know the unseen badge count changed
        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    @NonNull
    @Override
    public List<String> getBadgeImageUrls() {
        return badgeImageUrls;
    }

    @Nullable
    @Override
    public String getCurrentBadgeImageUrl() {
        return currentBadgeImageUrl;
    }

    @Override
    public int getTotalBadgeCount() {
        return totalBadgeCount;
    }

    // Lifecycle

    @Override
    public void onDestroy() {
        eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);
    }

    @Override
    public void onViewActive() {
        // Re-read on every activation. The cell is refreshed only when the overlay is due, not
        // when the flag turns false.
        shouldShowFtue = badgeManager.shouldShowBadgeSectionFtueOverlay();
        if (shouldShowFtue) {
            updateCellSafe();
        }
    }

    @Override
    public void onViewPaused() {
        ftueShowing = false;
    }

    // IEventHandler

    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_PROCESSED:
                // Only parametized events are handled, and their parameter is read as a user id.
                if (event instanceof ParametizedEvent) {
                    Long paramObject = (Long) ((ParametizedEvent) event).getParamObject();
                    // A parameter of 0 applies to any user; any other id must match this user.
                    if (user != null && (paramObject == user.getUserId() || paramObject == 0)) {
                        // The metadata is re-read with no count comparison, so every matching
                        // event reloads the badges whenever metadata exists.
                        this.badgeMetaData = badgeManager.getBadgeMetaDataForUser(user.getUserId());
                        if (null != badgeMetaData) {
                            loadBadgeUserData();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }
}
