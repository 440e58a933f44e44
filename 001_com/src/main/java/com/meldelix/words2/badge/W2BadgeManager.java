package com.meldelix.words2.badge;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;

import android.content.Context;
import android.util.Log;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.wfframework.badge.BadgeMetaDataController;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeFtueState;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * W2BadgeManager is the gatekeeper class for Badge Data and management. It decides whether the badge
 * feature is enabled and acts as a proxy for interactions with the Badge Repository.
 *
 * @see BadgeRepository
 * @see EOSManager
 */

@Singleton
public class W2BadgeManager implements IEventHandler, W2BadgeConstants {

    private static String TAG = W2BadgeManager.class.getSimpleName();

    private final BadgeRepository badgeRepository;
    private boolean badgesEnabled;
    private boolean ftueOverlayEnabled;
    private boolean badgeCaseFtueEnabled;
    private boolean initialized;
    private final EOSManager eosManager;
    private final EventBus eventBus;
    private final WeeklyChallengeManager weeklyChallengeManager;
    private final Words2UserCenter userCenter;
    private final Context context;
    private final boolean isTablet;

    @Inject
    public W2BadgeManager(BadgeRepository badgeRepository, EOSManager eosManager,
                          EventBus eventBus, WeeklyChallengeManager weeklyChallengeManager,
                          Words2UserCenter userCenter, Words2Application application,
                          @Named("is_tablet") boolean isTablet) {
        this.badgeRepository = badgeRepository;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.weeklyChallengeManager = weeklyChallengeManager;
        // The weekly challenge checks receive this instance here, so they hold a reference to a
        // manager whose initialize() may not have run yet.
        WeeklyChallengeUtils.setBadgeManager(this);
        this.userCenter = userCenter;
        this.context = application;
        this.isTablet = isTablet;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeMetaDataEvent = ((BadgeEvent) event);
                    try {
                        // The metadata may belong to any user, so the Meldelix account id is resolved
                        // to a local user id before the repository is updated; if no user matches,
                        // nothing is stored and no PROCESSED event is sent.
                        long userId = userCenter.getUserByMeldelixId(badgeMetaDataEvent.getMeldelixAccountId()).getUserId();
                        badgeRepository.onBadgeMetaDataReceived(userId, badgeMetaDataEvent.getParamObject()); // updates badge repository with server response
                        // BADGE_META_DATA_PROCESSED is dispatched only after the repository holds
                        // the new data, carrying the resolved local user id.
                        eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.BADGE_META_DATA_PROCESSED, userId));
                    }
                    catch(UserNotFoundException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                break;
            case BADGE_USER_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeDataEvent = ((BadgeEvent) event);
                    try {
                        // User badge data is always stored against the current local user, not a
                        // user taken from the event.
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgeDataEvent.getParamObject());
                    }
                    catch(UserNotFoundException e) { } // no current user: the badge data is dropped
                }
                break;
            case GRANT_BADGE:
                if (event instanceof GrantBadgeEvent) {
                    long badgeId = ((GrantBadgeEvent) event).getParamObject();
                    // A badge id of -1 is never granted.
                    if (badgeId != -1L) {
                        try {
                            badgeRepository.grantBadgeToUser(userCenter.getUserId(), badgeId);
                        }
                        catch(UserNotFoundException e) { } // no current user: the grant is dropped
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the flags off and deregisters the three handlers, so badge events that arrive after
     * logout are ignored until initialize() runs again; badgeCaseFtueEnabled is left unchanged.
     */
    public void onLogout() {
        this.badgesEnabled = false;
        this.ftueOverlayEnabled = false;
        this.badgeRepository.clearData();

        this.eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
        this.eventBus.deregisterEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
        this.eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        this.initialized = false;
    }

    /**
     * Synchronized and guarded by the initialized flag, so repeated calls register the handlers
     * only once; onLogout() clears the flag so the next login reads the optimization again.
     */
    public synchronized void initialize() {
        if (!this.initialized) {
            // without an optimization the feature follows the weekly challenge and both FTUEs are on
            Optimization wwf2WeeklyChallengeBadgesOptimization = eosManager.getOptimization("wwf2_weekly_challenge_badges");
            if (wwf2WeeklyChallengeBadgesOptimization != null) {
                boolean enableBadgesExperience = wwf2WeeklyChallengeBadgesOptimization.getVariable("badges_experience", false);
                // both the badges experience and the weekly challenge must be enabled for badges to be enabled
                boolean wcEnabled = this.weeklyChallengeManager.isEnabled();
                this.badgesEnabled = enableBadgesExperience && wcEnabled;
                this.ftueOverlayEnabled = wwf2WeeklyChallengeBadgesOptimization.getVariable("badge_section_ftue_overlay", false);
                this.badgeCaseFtueEnabled = wwf2WeeklyChallengeBadgesOptimization.getVariable("badge_case_ftue", false);
            } else {
                this.badgesEnabled = this.weeklyChallengeManager.isEnabled();
                this.ftueOverlayEnabled = true;
                this.badgeCaseFtueEnabled = true;
            }

            // When the feature is off, initialized stays false, so a later call re-evaluates the
            // optimization and the weekly challenge state instead of caching the disabled result.
            if (isFeatureEnabled()) {
                this.eventBus.registerEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
                this.eventBus.registerEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
                this.eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
                this.initialized = true;

                // An unseen overlay counts toward the unseen badge count, so listeners are told to
                // refresh it as soon as the feature turns on.
                if(!hasViewedBadgeSectionFtueOverlay()){
                    eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
                }
            }
        }
    }

    public boolean shouldFetchBadgeDataFromUsers() {
        return isFeatureEnabled();
    }

    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        return this.badgeRepository.getBadgeMetaDataForUser(userId);
    }

    // tablets never take part in the badge feature
    public boolean isFeatureEnabled() {
        return !this.isTablet && this.badgesEnabled;
    }

    public boolean shouldShowBadgeSectionFtueOverlay() {
        boolean featureEnabled = isFeatureEnabled();
        boolean overlayOptimization = this.ftueOverlayEnabled;
        boolean hasSeenOverlay = hasViewedBadgeSectionFtueOverlay();
        boolean shouldShow = featureEnabled && overlayOptimization && !hasSeenOverlay;
        return shouldShow;
    }

    public boolean shouldShowBadgeCaseFtue() {
        boolean shouldShowFtue = false;
        // FTUE states are ordered by value, so reaching a later state also counts as having seen
        // every earlier one.
        boolean hasSeenCaseFtue = getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_CASE_SEEN.getValue();
        // The case FTUE needs both the optimization flag and the badge_case_should_show_ftue
        // resource; unlike the overlay, it does not check isFeatureEnabled().
        boolean testingMode = badgeCaseFtueEnabled && context.getResources().getBoolean(R.bool.badge_case_should_show_ftue);

        if (testingMode && !hasSeenCaseFtue) {
            shouldShowFtue = true;
        }

        return shouldShowFtue;
    }

    public boolean hasViewedBadgeSectionFtueOverlay() {
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    public void markBadgeSectionFtueOverlaySeen(){
        setBadgeFtueState(BadgeFtueState.BADGE_SECTION_SEEN);
    }

    public void markBadgeCaseFtueSeen(){
        setBadgeFtueState(BadgeFtueState.BADGE_CASE_SEEN);
    }

    /**
     * Saves a Badge FTUE state for the local user.
     * @param state the new state; it must be later than the current one and not past BADGE_CASE_SEEN
     */
    public void setBadgeFtueState(BadgeFtueState state) {
        BadgeFtueState currentState = getBadgeFtueState();
        int newStateValue = state.getValue();
        // Only moves the state forward: setting the current state again, an earlier one, or one
        // past BADGE_CASE_SEEN is rejected. For example, calling markBadgeSectionFtueOverlaySeen()
        // after BADGE_CASE_SEEN has been saved is reported and leaves the state as it is.
        if (newStateValue > currentState.getValue() && newStateValue <= BadgeFtueState.BADGE_CASE_SEEN.getValue()) {
            badgeRepository.setBadgeFtueState(state);
        }
        else {
            // report the invalid state change with a stack trace instead of throwing
            String message = "ERROR: Trying to set Badges FTUE to a previous or invalid state: " + state.toString() + "\n" + Utils.getStackTraceString("BadgeFtueState", Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(message));
        }
    }

    public BadgeFtueState getBadgeFtueState() {
        return this.badgeRepository.getBadgeFtueState();
    }
}
