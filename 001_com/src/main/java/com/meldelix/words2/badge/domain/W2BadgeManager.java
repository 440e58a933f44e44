/*
 * Connects badge events on the event bus to BadgeRepository and decides which badge FTUE screens
 * should show. initialize registers this object for three event types, but only when the feature
 * switch is on. onEventDispatched then stores metadata, user badge data and grants in the
 * repository under a resolved user ID. setBadgeFtueState only ever moves the stored FTUE state
 * forward, and onLogout clears the repository and undoes the registration.
 */
package com.meldelix.words2.badge.domain;

import android.util.Log;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.words2.badge.data.BadgeFtueState;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeSyncResultEvent;
import com.meldelix.words2.badge.data.GrantBadgeEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2BadgeManager implements W2BadgeConstants, EventBus.IEventHandler {

    private static String logTag = "W2BadgeManager";

    private final Words2UserCenter userCenter;
    private final BadgeRepository badgeRepository;
    private W2BadgeEOSConfig eosConfig;
    private final EventBus eventBus;
    /**
     * This is set only after a successful registration. A call made while the feature is off
     * leaves it false, so a later call tries again.
     */
    private boolean initialized;

    @Inject
    public W2BadgeManager(
        BadgeRepository badgeRepository,
        W2BadgeEOSConfig eosConfig,
        EventBus eventBus,
        Words2UserCenter userCenter) {
        this.badgeRepository = badgeRepository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.userCenter = userCenter;
    }

    @Override
    public void onEventDispatched(Event event) {
        Event.Type eventType = event.getEventType();
        switch (eventType) {
            case BADGE_META_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent) event;
                    try {
                        // Metadata may belong to any account, so the Meldelix ID is resolved to a
                        // local user ID first.
                        long localUserId = userCenter.getUserByMeldelixId(badgeEvent.getMeldelixAccountId()).getUserId();
                        badgeRepository.onBadgeMetaDataReceived(localUserId, badgeEvent.getParamObject());

                        // Dispatch event for local user
                        eventBus.dispatchEvent(
                                new ParametizedEvent<>(Event.Type.BADGE_META_DATA_PROCESSED, localUserId)
                        );
                    } catch (UserNotFoundException e) {
                        // The account lookup failed, so nothing is stored and no processed event
                        // is sent.
                        Log.e(logTag, e.getMessage());
                        return;
                    }
                }
                break;
            case BADGE_USER_DATA_RECEIVED:
                if (event instanceof BadgeEvent) {
                    BadgeEvent badgeEvent = (BadgeEvent) event;
                    try {
                        // User data is stored under userCenter's current user ID rather than under
                        // an ID resolved from the event.
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgeEvent.getParamObject());
                        // This break leaves the whole switch, so a BadgeEvent never reaches the
                        // BadgeSyncResultEvent check below.
                        break;
                    } catch (UserNotFoundException e) {
                        return;
                    }
                }
                // This is reached only when a BADGE_USER_DATA_RECEIVED event is not a BadgeEvent.
                // A BadgeSyncResultEvent supplies its data through getBadgeData.
                if (event instanceof BadgeSyncResultEvent) {
                    BadgeSyncResultEvent badgeSyncResultEvent = (BadgeSyncResultEvent) event;
                    try {
                        badgeRepository.onBadgeDataReceived(userCenter.getUserId(), badgeSyncResultEvent.getBadgeData());
                    } catch (UserNotFoundException e) {
                        return;
                    }
                }
                break;
            case GRANT_BADGE:
                if (event instanceof GrantBadgeEvent) {
                    long badgeId = ((GrantBadgeEvent) event).getParamObject();

                    // A badge ID of -1 is skipped, and any other value, zero included, is passed
                    // to the repository.
                    if (badgeId != -1) {
                        try {
                            badgeRepository.grantBadgeToUser(userCenter.getUserId(), badgeId);
                        } catch (UserNotFoundException e) {
                            return;
                        }
                    }
                }
                break;
        }
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }

        if (eosConfig.isFeatureEnabled()) {
            eventBus.registerEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
            eventBus.registerEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
            eventBus.registerEvent(Event.Type.GRANT_BADGE, this);
            initialized = true;

            // This runs once per successful initialize, and only while the section overlay has not
            // been viewed.
            if (!hasViewedBadgeSectionFtueOverlay()) {
                eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
            }
        }
    }

    public boolean shouldFetchBadgeDataFromUsers() {
        return eosConfig.isFeatureEnabled();
    }

    public BadgeMetaDataController getBadgeMetaDataForUser(long userId) {
        return badgeRepository.getBadgeMetaDataForUser(userId);
    }

    /**
     * Get Access to the should show ftue overlay
     * @return shouldShowBadgeSectionFtueOverlay
     */
    public boolean shouldShowBadgeSectionFtueOverlay() {
        // All three conditions must hold: the feature is on (which also means the device is not a
        // tablet), the overlay switch is on, and the stored state has not yet reached
        // BADGE_SECTION_SEEN.
        return eosConfig.isFeatureEnabled()
                && eosConfig.isFTUEOverlayEnabled()
                && !hasViewedBadgeSectionFtueOverlay();
    }

    public boolean shouldShowBadgeCaseFtue() {
        // Unlike the section overlay check, this skips isFeatureEnabled, so neither the tablet
        // check nor the weekly challenge gate applies here.
        boolean hasViewedBadgeCaseFtue = getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_CASE_SEEN.getValue();
        return eosConfig.isBadgeCaseFtueEnabled()
                && !hasViewedBadgeCaseFtue;
    }

    /**
     * Get Access to has viewed badge section ftue overlay
     * @return hasViewedBadgeSectionFtueOverlay
     */
    public boolean hasViewedBadgeSectionFtueOverlay() {
        // The comparison uses getValue, so any state whose value is at least that of
        // BADGE_SECTION_SEEN counts as viewed.
        return getBadgeFtueState().getValue() >= BadgeFtueState.BADGE_SECTION_SEEN.getValue();
    }

    /**
     * Sets the badge FTUE state to BadgeFtueState.BADGE_SECTION_SEEN via {@link #setBadgeFtueState}
     */
    public void markBadgeSectionFtueOverlaySeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_SECTION_SEEN);
    }

    public void markBadgeCaseFtueSeen() {
        setBadgeFtueState(BadgeFtueState.BADGE_CASE_SEEN);
    }

    /**
     * Persists a later Badges FTUE state; a previous or invalid state is reported as an error
     */
    public void setBadgeFtueState(BadgeFtueState badgeFtueState) {
        BadgeFtueState oldState = getBadgeFtueState();
        int oldValue     = oldState.getValue();
        int newValue     = badgeFtueState.getValue();
        // Only a strictly larger value that does not exceed BADGE_CASE_SEEN's value is accepted.
        // Setting the stored state again, for example marking the section seen twice, fails the
        // first test and is reported instead of written.
        if (    (newValue > oldValue) &&
                (newValue <= BadgeFtueState.BADGE_CASE_SEEN.getValue())
                )
        {
            badgeRepository.setBadgeFtueState(badgeFtueState);
        }
        else
        {
            String errorString = "ERROR: Trying to set Badges FTUE to a previous or invalid state: " + badgeFtueState.toString() + "\n" +
                Utils.getStackTraceString( "BadgeFtueState", Thread.currentThread() );
            // The error is reported through the application with the current thread's stack trace
            // attached. Nothing is thrown to the caller, and the stored state stays unchanged.
            Words2Application.getInstance().caughtException( new Exception(errorString) );
        }
    }

    public BadgeFtueState getBadgeFtueState() {
        return badgeRepository.getBadgeFtueState();
    }

    /**
     * The repository data is cleared first, then all three registrations are removed and the flag
     * is reset, so the next initialize registers again under the same feature rules.
     */
    public void onLogout() {
        badgeRepository.clearData();
        eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.BADGE_USER_DATA_RECEIVED, this);
        eventBus.deregisterEvent(Event.Type.GRANT_BADGE, this);
        initialized = false;
    }
}
