/*
 * Presents the profile's badges cell: it holds up to three weekly challenge badge images, the
 * user's total badge count and the first-time overlay flags that the view holder reads. Loading
 * starts from setUser or from a BADGE_META_DATA_PROCESSED event for this user. Both paths need
 * badge metadata for the user, then request cached badge data and fresh badge data, and each
 * result rebuilds the image list and refreshes the cell. The event registration made in the
 * constructor is removed in onDetachedFromAdapter. The overlay state moves from shouldShowFtue,
 * set when the section becomes visible, to showingFtue once the view reports the overlay shown.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class W2ProfileBadgesSectionPresenter extends RecyclerViewPresenter<Void>
        implements Words2AnalyticsConstants, EventBus.IEventHandler, W2ProfileBadgesSectionViewHolder.Presenter {

    private final Words2Application app;
    private final Words2UserCenter userCenter;
    private final W2BadgeManager badgeManager;
    private final GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase;
    private final GetCachedBadgeUserDatasForUserUseCase getCachedBadgeUserDatasUseCase;
    private final FetchProfileUseCase fetchProfileUseCase;
    private final W2BadgeCaseNavigator badgeCaseNavigator;
    private final W2BadgeTaxonomyHelper badgeTaxonomyHelper;
    private final WebViewNavigator webViewNavigator;
    private final EventBus eventBus;

    /**
     * showingFtue means the overlay is on screen now.
     */
    private boolean showingFtue;
    /**
     * shouldShowFtue means the overlay is due and not yet shown.
     */
    private boolean shouldShowFtue;

    /**
     * Set only from the badge manager. updateBadgeImageUrls reads its badge count, so it must be
     * non-null before loadBadges runs.
     */
    private BadgeMetaDataController badgeMetaData;
    private List<String> badgeImageUrls = new ArrayList<>();
    /**
     * Stays 0 until the first badge data arrives, which is how onCachedBadgesLoaded recognises the
     * initial load.
     */
    private int totalBadges;
    /**
     * Image of the current weekly challenge badge, resolved once at construction. It stays null
     * when there is no challenge or the challenge has no badge.
     */
    private String currentBadgeImageUrl;

    private User user;

    @Inject
    public W2ProfileBadgesSectionPresenter(Words2Application app,
                                      Words2UserCenter userCenter,
                                      WeeklyChallengeManager weeklyChallengeManager,
                                      W2BadgeManager badgeManager,
                                      GetBadgeUserDatasForUserUseCase getBadgeUserDatasUseCase,
                                      GetCachedBadgeUserDatasForUserUseCase getCachedBadgeUserDatasUseCase,
                                      FetchProfileUseCase fetchProfileUseCase,
                                      W2BadgeCaseNavigator badgeCaseNavigator,
                                      W2BadgeTaxonomyHelper badgeTaxonomyHelper,
                                      WebViewNavigator webViewNavigator,
                                      EventBus eventBus) {
        super(W2ProfileBadgesSectionViewHolder.class);
        this.app = app;
        this.userCenter = userCenter;
        this.badgeManager = badgeManager;
        this.getBadgeUserDatasUseCase = getBadgeUserDatasUseCase;
        this.getCachedBadgeUserDatasUseCase = getCachedBadgeUserDatasUseCase;
        this.fetchProfileUseCase = fetchProfileUseCase;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.badgeTaxonomyHelper = badgeTaxonomyHelper;
        this.webViewNavigator = webViewNavigator;
        this.eventBus = eventBus;
        // Kept registered while the presenter is attached to the adapter; onDetachedFromAdapter
        // removes it.
        this.eventBus.registerEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);

        showingFtue = false;
        shouldShowFtue = false;

        // The weekly challenge manager is used only here and is not kept.
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge != null && weeklyChallenge.getBadge() != null) {
            this.currentBadgeImageUrl = W2BadgeUtils.getImageUrl(weeklyChallenge.getBadge(), WFApplication.getInstance().shouldShowAds());
        }
    }

    @StringRes
    @Override
    public int getHeaderSubtitleResId() {
        return R.string.profile_badges_subtitle;
    }

    @StringRes
    @Override
    public int getFtueTitleResId() {
        return R.string.profile_badges_ftue_title;
    }

    @StringRes
    @Override
    public int getFtueMessageResId() {
        return R.string.profile_badges_ftue_message;
    }

    @Override
    public EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public void onRecentBadgesClicked() {
        // Ignored until a user is set. The click is tracked with whether the overlay was showing,
        // and that flag is cleared before the user's badge case opens.
        if (user != null) {
            badgeTaxonomyHelper.trackProfileBadgesSectionClick(showingFtue);
            showingFtue = false;
            badgeCaseNavigator.execute(W2BadgeCaseNavigatorData.create(user.getUserId()));
        }
    }

    @Override
    public void onLearnMoreButtonClicked() {
        badgeTaxonomyHelper.trackBadgesFAQButtonClicked();
        // Opens the badges FAQ in a web view, with the title from resources and the URL chosen by
        // the device UI game language.
        WebViewNavigatorData navigatorData = WebViewNavigatorData.builder()
                .title(Words2Application.getInstance().getResources().getString(R.string.badges_faq))
                .url(Words2Config.getBadgeFAQUrl(LocalizationManager.getDeviceUIGameLanguage()))
                .build();
        webViewNavigator.execute(navigatorData);
    }

    @Override
    public void setUser(@NonNull final User user) {
        this.user = user;
        // When the manager has no metadata for this user yet, only the profile is fetched and
        // stored. Badges then load only through a later call here with metadata present, or
        // through the processed event.
        BadgeMetaDataController currentBadgeMetaData = badgeManager.getBadgeMetaDataForUser(this.user.getUserId());
        if (currentBadgeMetaData == null) {
            fetchProfileUseCase.execute(Long.toString(this.user.getMeldelixAccountId()), profile -> cacheProfile(profile));
        } else {
            // Reloads only when no metadata was held before or the badge count differs, so a
            // repeated setUser with the same count does no work.
            boolean statsChanged = badgeMetaData == null || badgeMetaData.numBadges() != currentBadgeMetaData.numBadges();

            if (statsChanged) {
                badgeMetaData = currentBadgeMetaData;
                loadBadges();
            }
        }
    }

    /**
     * Attaches the fetched profile to the user and adds the user to local storage if missing,
     * flagging whether it is the same object the user center returns. A UserNotFoundException from
     * storage is swallowed, so the profile is then set on the user object only.
     */
    private void cacheProfile(Profile profile) {
        user.setProfile(profile);

        if(!app.getLocalStorage().hasUser(user.getUserId())) {
            try {
                app.getLocalStorage().createUser(user, user == userCenter.getUser());
            } catch (UserNotFoundException e) {
                // No user found, do nothing
            }
        }
    }

    /**
     * Requests cached data and fresh data for the user. Either callback may rebuild the image
     * list, but the cached one is skipped once a count has been set.
     */
    private void loadBadges() {
        getCachedBadgeUserDatasUseCase.execute(this.user.getUserId(), badgeUserData -> onCachedBadgesLoaded(badgeUserData));

        getBadgeUserDatasUseCase.execute(this.user.getUserId(), badgeUserData -> updateBadgeImageUrls(badgeUserData));
    }

    private void onCachedBadgesLoaded(Map<BadgeType, List<BadgeUserDataController>> badgeUserData) {
        // Ignore values other than initial load, we only want to populate the empty badges
        if (totalBadges == 0) {
            updateBadgeImageUrls(badgeUserData);
        }
    }

    /**
     * Expects badgeMetaData to be set and the map to hold a WEEKLY_CHALLENGE list. Takes at most
     * its first three entries: a list of five gives three URLs, a list of one gives one. The list
     * is replaced rather than edited, so a list handed out earlier by getBadgeImageUrls keeps its
     * old contents.
     */
    private void updateBadgeImageUrls(Map<BadgeType, List<BadgeUserDataController>> badgeUserData) {
        List<BadgeUserDataController> weeklyChallengeBadgeUserData = badgeUserData.get(BadgeType.WEEKLY_CHALLENGE);

        // The total comes from the metadata rather than from the map passed in.
        totalBadges = badgeMetaData.numBadges();
        List<String> imageUrls = new ArrayList<>();

        int numBadges = Math.min(3, weeklyChallengeBadgeUserData.size());
        for (int i = 0; i < numBadges; i++) {
            BadgeUserDataController badgeUserDataController = weeklyChallengeBadgeUserData.get(i);
            imageUrls.add(W2BadgeUtils.getImageUrl(badgeUserDataController.badgeController(),
                    WFApplication.getInstance().shouldShowAds()));
        }

        badgeImageUrls = imageUrls;
        // Asks the base presenter to refresh the cell after both values have changed.
        updateCellSafe();
    }

    @Override
    public boolean hasUser() {
        return user != null;
    }

    @Override
    public boolean shouldShowFTUE() {
        return shouldShowFtue;
    }

    @Override
    public boolean isShowingFTUE() {
        return showingFtue;
    }

    /**
     * Called when the view shows the overlay. It marks the overlay as seen with the badge manager,
     * tracks the view and dispatches UNSEEN_BADGE_COUNT_UPDATED on the bus.
     */
    @Override
    public void onFTUEShown() {
        showingFtue = true;
        shouldShowFtue = false;

        badgeManager.markBadgeSectionFtueOverlaySeen();
        badgeTaxonomyHelper.trackBadgeSectionFtueOverlayViewed();

        eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    @Override
    public List<String> getBadgeImageUrls() {
        return badgeImageUrls;
    }

    @Override
    public String getCurrentBadgeImageUrl() {
        return currentBadgeImageUrl;
    }

    @Override
    public int getTotalBadgeCount() {
        return totalBadges;
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();

        // Pairs with the registration in the constructor, so a detached presenter no longer
        // reloads badges on metadata events.
        eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);
    }

    @Override
    public void onBecameVisible() {
        // Re-reads whether the overlay is due each time the section becomes visible, and refreshes
        // the cell only when it is.
        shouldShowFtue = badgeManager.shouldShowBadgeSectionFtueOverlay();

        if (shouldShowFtue) {
            updateCellSafe();
        }
    }

    @Override
    public void onHidden() {
        // Only the showing flag is cleared. Whether the overlay is due is decided again on the
        // next onBecameVisible.
        showingFtue = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_PROCESSED:
                // Only parametrised events carry the user id, so a plain event of this type is
                // ignored. The parameter must be a Long.
                if (event instanceof ParametizedEvent) {
                    ParametizedEvent defaultParametizedEvent = (ParametizedEvent) event;
                    Long userId = (Long) defaultParametizedEvent.getParamObject();
                    // A user id of 0 matches any user, so every presenter that has a user reloads.
                    // Otherwise the id must equal the shown user's id. Metadata is re-read from
                    // the manager rather than taken from the event.
                    if (this.user != null && (userId.longValue() == this.user.getUserId() || userId.longValue() == 0)) {
                        badgeMetaData = badgeManager.getBadgeMetaDataForUser(this.user.getUserId());
                        if (badgeMetaData != null) {
                            loadBadges();
                        }
                    }
                }
                break;
        }
    }
}
