/*
 * Decides whether cross-promotion content is shown for the current user and device, keeps the
 * latest milestone data from XPromoRepository, and turns completed milestones into reward dialogs.
 * refreshState combines the XPromoEOSConfig values with user, language, payment and tablet checks;
 * it runs at construction and again when the config reports an EOS assignment. While enabled,
 * app-foreground and games-list-sync events trigger fetches through requestXPromoGames. The fetch
 * callback replaces syncData, refills the pendingMilestones queue and asks PopupManager to queue
 * the reward dialog. PopupManager then calls onQuery and onShowPopup, which both rely on
 * canShowRewardPopup; onLogout clears this state and stops event handling.
 */
package com.meldelix.words2.ui.xpromo;

import android.app.Activity;
import android.content.Context;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wfframework.xpromo.XPromoRepository;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCompletedMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestoneSyncData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoNetworkCellLocation;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardDialogData;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardDialogPresenter;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardItemData;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardItemPresenter;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.XPromoEOSAssignedListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class XPromoManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final Event.Type[] subscribedEvents = { Event.Type.APP_FOREGROUNDED, Event.Type.GAMES_LIST_SYNCED };
    /**
     * Latest milestone data, null until the cache or a fetch supplies it; the cell getters treat
     * null as nothing to show.
     */
    XPromoMilestoneSyncData syncData;
    private User currentUser;
    /**
     * Completed milestones still waiting for a reward dialog, in the order the sync returned them;
     * null before the first fetch and after logout.
     */
    Queue<XPromoCompletedMilestone> pendingMilestones;
    private boolean xPromoEnabledState;
    private long refreshIntervalSeconds;
    /**
     * Milliseconds since the epoch of the last fetch request, 0 before the first one, so the first
     * games-list sync always passes the elapsed-time check.
     */
    private long lastSyncTime;
    private boolean userGated;
    /**
     * True from an enabling refreshState or a fetch request until that fetch's callback or error
     * runs.
     */
    boolean waitingForDataSync = false;
    Words2Application app;
    EventBus eventBus;
    Words2ZTrackHelper trackHelper;
    XPromoRepository repository;
    private XPromoEOSConfig eosConfig;
    PopupManager popupManager;
    private LapsedUserManager lapsedUserManager;
    ExceptionLogger exceptionLogger;
    private boolean userPaid;
    /**
     * Holds at most getMaxFriendRequest ids, taken once in the constructor.
     */
    private List<Long> friendIds;

    @Inject
    public XPromoManager(Words2Application words2Application,
                         XPromoRepository xPromoRepository,
                         Words2ZTrackHelper xpromoTracking,
                         EventBus eventBus,
                         PopupManager manager,
                         XPromoEOSConfig eosConfig,
                         ExceptionLogger exceptionLogger,
                         @Named("should_show_ads") boolean shouldShowAds) {

        app = words2Application;
        this.eventBus = eventBus;
        trackHelper = xpromoTracking;
        repository = xPromoRepository;
        this.eosConfig = eosConfig;
        popupManager = manager;
        lapsedUserManager = LapsedUserManager.sharedInstance();
        this.exceptionLogger = exceptionLogger;

        // Registering under this key lets PopupManager query and show the reward dialog through
        // onQuery and onShowPopup.
        popupManager.registerPopupQuery("XPromoRewardDialog", this);
        // A user who is not shown ads counts as paid.
        userPaid = !shouldShowAds;

        int maxNumberOfFriendsToGWF = eosConfig.getMaxFriendRequest();
        List<Long> allAppFriends = app.getUserCenter().getAllAppFriends();
        // Keeps the first min(limit, size) friends. With 800 friends and a limit of 500, the first
        // 500 are sent; with 300 friends, all 300 are sent. subList returns a view of the user
        // center's list, not a copy.
        friendIds = allAppFriends.subList(0, Math.min(maxNumberOfFriendsToGWF, allAppFriends.size()));

        // Set before the first refreshState so that a later EOS assignment recomputes the enabled
        // state from the new values.
        this.eosConfig.setEOSAssignedListener(new XPromoEOSAssignedListener() {
            @Override
            public void onXPromoEOSAssigned() {
                refreshState();
            }
        });
        refreshState();
        if (isXPromoEnabled()) {
            // Cached data fills syncData for the cell getters straight away but leaves
            // pendingMilestones untouched, so it raises no reward dialog; cache errors are
            // ignored.
            xPromoRepository.getXPromoDataFromCache(new XPromoRepository.XPromoDataSyncedCallback() {
                @Override
                public void onDataSynced(XPromoMilestoneSyncData syncData, boolean isFreshData) {
                    XPromoManager.this.syncData = syncData;
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    /**
     * Refresh the XPromo enabled state
     */
    final synchronized void refreshState() {
        // A refresh timer of 0 means 120 seconds; any other value is used as given, e.g. 300 gives
        // 300 seconds.
        refreshIntervalSeconds = eosConfig.getSyncRefreshTimer() == 0 ? 120L : eosConfig.getSyncRefreshTimer();
        // The user is gated when new, lapsed, using a device language outside the eligible codes,
        // or paid while show_for_paid is off.
        userGated = lapsedUserManager.isUserNew() ||
                    lapsedUserManager.isUserLapsed() ||
                    !LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes()) ||
                    (userPaid && !eosConfig.isShowForPaid());
        // Tablets get no cross-promotion, whatever the EOS settings.
        xPromoEnabledState = eosConfig.isXPromoEnabled() && !userGated && !app.isTablet();
        // Only an enabled manager listens for foreground and sync events; a disabled one also
        // drops the repository's stored data.
        if (xPromoEnabledState) {
            eventBus.registerEvent(XPromoManager.subscribedEvents, this);
        } else {
            repository.clearData();
        }
        // When enabled, data is expected, so the manager counts as waiting until a fetch callback
        // clears the flag.
        waitingForDataSync = xPromoEnabledState;
    }

    public boolean isXPromoEnabled() {
        return xPromoEnabledState;
    }

    public boolean isNetworkCellEnabled() {
        return eosConfig.isNetworkCellEnabled();
    }

    public boolean isNoTurnCellEnabled() {
        return eosConfig.isNoTurnCellEnabled();
    }

    public boolean isAfterTurnCellEnabled() {
        return eosConfig.isAfterTurnCellEnabled();
    }

    public boolean isCarouselEnabled() {
        return eosConfig.isCarouselEnabled();
    }

    public List<XPromoMilestone> getNetworkCellDetails() {
        return syncData != null ? syncData.gamelistMilestones() : null;
    }

    public List<XPromoMilestone> getNetworkCellDetails(XPromoNetworkCellLocation location) {
        // Returns the list only for the location the cell currently resolves to; a caller asking
        // about any other location gets null.
        return getNetworkCellLocation() == location ? getNetworkCellDetails() : null;
    }

    public XPromoMilestone getNoTurnCellDetail() {
        // Only the first no-turn milestone is used; the result is null when there is no data or
        // the list is empty.
        return syncData != null && !ListUtils.isEmpty(syncData.noTurnUXMilestones()) ? syncData.noTurnUXMilestones().get(0) : null;
    }

    public XPromoMilestone getAfterTurnCellDetail() {
        return syncData != null && !ListUtils.isEmpty(syncData.afterTurnUXMilestones()) ? syncData.afterTurnUXMilestones().get(0) : null;
    }

    public XPromoNetworkCellLocation getNetworkCellLocation() {
        // Returns INVALID when there are no game-list milestones or the network cell is off, and
        // YOUR_MOVES when the first milestone is ACTIONABLE. Otherwise it returns the EOS location
        // string mapped by fromServerKey, which is "top" by default.
        return !ListUtils.isEmpty(getNetworkCellDetails()) && isNetworkCellEnabled() ?
                (getNetworkCellDetails().get(0).milestoneState() == XPromoMilestone.MilestoneState.ACTIONABLE ?
                    XPromoNetworkCellLocation.YOUR_MOVES : XPromoNetworkCellLocation.fromServerKey(eosConfig.getNetworkCellLocation())) :
                    XPromoNetworkCellLocation.INVALID;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return repository.isNetworkCellPreviouslyOnTop();
    }

    public String getWidgetHeaderTitleString() {
        return eosConfig.getWidgetHeaderTitle();
    }

    public boolean isWaitingForDataSync() {
        return waitingForDataSync;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                if (shouldRefresh(true)) {
                    requestXPromoGames();
                }
                break;
            case GAMES_LIST_SYNCED:
                // With the default 120 seconds, a games-list sync 90 seconds after the last
                // request is skipped and one 130 seconds after it fetches.
                if (shouldRefresh(false)) {
                    requestXPromoGames();
                }
                break;
        }
    }

    public void activateMilestone(XPromoMilestone milestone) {
        if (milestone == null) {
            return;
        }
        // getUser2 can return null when no user is found, and then nothing is activated.
        User user = getUser2();
        if (user == null) {
            return;
        }
        repository.activateXPromoMilestone(milestone.gameId(), user.getUserId(), milestone.milestoneName(), milestone.gameName());
    }

    private void requestXPromoGames() {
        // Both are set before the request, so the interval counts from the start of the fetch and
        // a games-list sync arriving during the fetch is throttled.
        waitingForDataSync = true;
        lastSyncTime = System.currentTimeMillis();
        repository.fetchXPromoGames(friendIds, new XPromoRepository.XPromoDataSyncedCallback() {
            @Override
            public void onDataSynced(XPromoMilestoneSyncData syncData, boolean isFreshData) {
                // Data that is not fresh replaces nothing, so the current milestones and the
                // pending queue survive; a null result clears both.
                if (isFreshData || syncData == null) {
                    XPromoManager.this.syncData = syncData;

                    // Copying into a LinkedList gives a first-in, first-out queue that onShowPopup
                    // drains one milestone per dialog.
                    pendingMilestones = XPromoManager.this.syncData != null ? new LinkedList<>(XPromoManager.this.syncData.completedMilestones()) : null;

                    if (XPromoManager.this.syncData != null) {
                        List<XPromoMilestone> xPromoMilestones = XPromoManager.this.syncData.gamelistMilestones();
                        if (!ListUtils.isEmpty(xPromoMilestones)) {
                            for (XPromoMilestone milestone : xPromoMilestones) {
                                // Counts one viewed event per game-list milestone, tagged with the
                                // location computed from the new data.
                                trackHelper.countFlowsXPromo(
                                        "gameslist",
                                        "network_cell",
                                        XPromoManager.this.getNetworkCellLocation().getServerKey(),
                                        milestone.milestoneName(),
                                        "viewed",
                                        String.valueOf(milestone.gameId()));
                            }
                        }
                        // Other components hear about new data only when it is non-null.
                        eventBus.dispatchEvent(new Event(Event.Type.XPROMO_DATA_SYNCED));
                    }

                }

                // Tried after every successful callback, fresh or not, so milestones still queued
                // from an earlier fetch can be offered again.
                if (canShowRewardPopup()) {
                    popupManager.queueDialog("XPromoRewardDialog", app);
                }
                // Stores whether the cell now resolves to TOP; a null result resolves to INVALID
                // and stores false.
                repository.setIsNetworkCellPreviouslyOnTop(getNetworkCellLocation() == XPromoNetworkCellLocation.TOP);
                waitingForDataSync = false;
            }

            @Override
            public void onError(String error) {
                // A failure keeps the previous syncData and queue and only ends the waiting state.
                exceptionLogger.caughtException(new Exception(String.valueOf(getClass()) + " : Failed to fetch and parse XPromo sync data. Error: " + error));
                waitingForDataSync = false;
            }
        });
    }

    @Override
    public void onShowPopup(Context context) {
        // Checked again because app state can change between queueing the dialog and showing it;
        // the check also ensures pendingMilestones has an entry for poll.
        if (canShowRewardPopup()) {
            // poll removes the head, so this queue does not offer the same entry twice.
            XPromoCompletedMilestone milestone = pendingMilestones.poll();
            switch (milestone.rewardType()) {
                case WC_POINTS:
                default:
                    // All reward types currently use the same icon.
            }
            ClaimRewardItemData item = ClaimRewardItemData.builder()
                    .rewardItemIconResource(R.drawable.icn_feature_mega_moves)
                    .rewardItemCaption(milestone.rewardCaption()).build();
            List<RecyclerViewPresenter> dialogData = new ArrayList<>();
            dialogData.add(new ClaimRewardItemPresenter(item));

            ClaimRewardDialogData data = ClaimRewardDialogData.builder()
                    .titleText(milestone.title())
                    .subHeaderText(milestone.caption())
                    .rewardTitleText(milestone.rewardTitle())
                    .avatarUser(getUser2())
                    .recyclerViewPresenters(dialogData)
                    .build();
            ClaimRewardDialogPresenter presenter = new ClaimRewardDialogPresenter<>(data, milestone, new ClaimRewardDialogPresenter.Listener<XPromoCompletedMilestone>() {
                @Override
                public void onRewardClaim(XPromoCompletedMilestone eventLandingPageData) {
                    // The acknowledgement is skipped when no user is found, but the click is still
                    // tracked.
                    User user = getUser2();
                    if (user != null) {
                        repository.acknowledgeXPromoMilestone(eventLandingPageData.gameId(), user.getUserId(), eventLandingPageData.milestoneId());
                    }

                    trackHelper.countFlowsXPromo(
                            "network_cell",
                            "redemption_dialog",
                            "clicked",
                            null,
                            String.valueOf(eventLandingPageData.gameId()),
                            String.valueOf(eventLandingPageData.rewardValue()));
                }

                @Override
                public void onInfoButtonClicked() {
                }
            });
            presenter.setAutoDismissWhenOffline(true);
            presenter.show(app.getCurrentActivity());

            trackHelper.countFlowsXPromo(
                    "network_cell",
                    "redemption_dialog",
                    "viewed",
                    null,
                    String.valueOf(milestone.gameId()),
                    String.valueOf(milestone.rewardValue()));
        }
    }

    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> popupCallback) {
        if (popupCallback != null) {
            PopupManager.QueryState queryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            // Every reason canShowRewardPopup has for refusing is reported as DOESNT_WANT_TO_SHOW;
            // a null callback gets no answer.
            popupCallback.onQueryComplete("XPromoRewardDialog", canShowRewardPopup() ? PopupManager.QueryState.WANT_TO_SHOW : queryState);
        }
    }

    @Override
    public boolean isShowingPopup() {
        return ClaimRewardDialogPresenter.isShowingDialog();
    }

    final boolean canShowRewardPopup() {
        // No dialog when the queue is missing or empty, or when a claim dialog is already showing.
        if (pendingMilestones == null || pendingMilestones.isEmpty() || isShowingPopup()) {
            return false;
        }

        Activity activity = app.getCurrentActivity();
        // Also no dialog without a current activity that is still running, or while the gameboard
        // is on screen.
        if (activity == null || (activity != null && activity.isFinishing()) || app.isOnGameboard()) {
            return false;
        }

        return true;
    }

    private boolean shouldRefresh(boolean fromForeground) {
        // Seconds are converted to milliseconds. Both event paths need xpromo enabled and no
        // dialog showing, but a foreground event skips the elapsed-time check.
        return isXPromoEnabled() && ((System.currentTimeMillis() > (lastSyncTime + refreshIntervalSeconds * 1000)) || fromForeground) && !isShowingPopup();
    }

    final User getUser2() {
        // The user is fetched once and cached; a UserNotFoundException returns null without
        // caching anything, so the next call tries again.
        if (currentUser == null) {
            try {
                currentUser = Words2Application.getInstance().getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                return null;
            }
        }
        return currentUser;
    }

    // Used to handle xpromo removal upon logout
    public void onLogout() {
        // Clearing the cached user makes getUser2 load the next account. Deregistering stops
        // foreground and sync fetches until refreshState registers again.
        currentUser = null;
        xPromoEnabledState = false;
        pendingMilestones = null;
        syncData = null;
        repository.clearData();
        eventBus.deregisterHandler(this);
    }

    /**
     * Diagnostic state dump; calling getUser2 here may load and cache the user as a side effect.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n<===================XPromo State Log=================>\n");
        builder.append("Is XPromo Enabled     : " + isXPromoEnabled()).append("\n");
        builder.append("Is XPromo EOS Enabled : " + eosConfig.isXPromoEnabled()).append("\n");
        User user = getUser2();
        if(user != null) {
            builder.append("UserID                : " + user.getUserId()).append("\n");
    }
        builder.append("Is User Gated         : " + userGated).append("\n");
        builder.append("Is User New           : " + lapsedUserManager.isUserNew()).append("\n");
        builder.append("Is User Lapsed        : " + lapsedUserManager.isUserLapsed()).append("\n");
        builder.append("Is User Paid          : " + userPaid).append("\n");
        builder.append("Language Supported    : " + LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes())).append("\n");
        builder.append("NC Prev top           : " + isNetworkCellPreviouslyOnTop()).append("\n");
        return builder.toString();
    }
}
