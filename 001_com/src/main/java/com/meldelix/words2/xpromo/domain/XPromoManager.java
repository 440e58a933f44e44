/*
 * Decides whether cross-promotion is shown to the current user, keeps the latest milestone data
 * for the games-list, no-turn and after-turn cells, and queues completed-milestone reward dialogs.
 * The constructor limits the friend ids to send, hooks into XPromoEOSConfig so an EOS assignment
 * recomputes state, runs refreshState, and loads cached data if enabled. Once enabled it listens
 * for app-foreground and games-list-synced events, which start syncGames through the shouldSync
 * throttle. A sync with new data replaces syncData, refills the reward queue and dispatches
 * XPROMO_DATA_SYNCED. PopupManager calls onQuery and onShowPopup, and each shown popup takes one
 * reward from the queue. onLogout drops all data and unsubscribes.
 */
package com.meldelix.words2.xpromo.domain;

import android.app.Activity;
import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.wwf3.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class XPromoManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {

    /**
     * These are handled only after refreshState has found the feature enabled and registered for
     * them.
     */
    private static final Event.Type[] eventTypes = new Event.Type[]{
            Event.Type.APP_FOREGROUNDED,
            Event.Type.GAMES_LIST_SYNCED
    };

    // Dependencies
    private Words2Application app;
    private EventBus eventBus;
    private PopupManager popupManager;
    private LapsedUserManager lapsedUserManager;
    private XPromoEOSConfig eosConfig;
    private Words2ZTrackHelper trackHelper;
    private XPromoRepository repository;
    private ExceptionLogger exceptionLogger;
    /**
     * The first getMaxFriendRequest() ids of the app friends list, fixed at construction and sent
     * with each fetch.
     */
    private List<Long> friendIdsToRequest;

    // State
    private boolean xPromoEnabled;
    /**
     * True when ads are not shown; such users are gated unless EOS allows showing to paid users.
     */
    private boolean userIsPaid;
    /**
     * True for a new or lapsed user, a device language outside the eligible list, or a paid user
     * without show_for_paid; recomputed by refreshState.
     */
    private boolean userGated;
    /**
     * Set by refreshState (to the enabled state) and at the start of syncGames; cleared when a
     * fetch reports an error or data.
     */
    private boolean waitingForDataSync;

    /**
     * Taken from the EOS refresh timer, or 120 when that value is 0.
     */
    private long refreshIntervalSeconds;
    /**
     * Start time of the latest fetch; it is 0 before the first one, so the first interval check
     * passes.
     */
    private long lastSyncTimeMillis;
    /**
     * Null until a sync delivers data and again after logout. Each non-null sync refills it from
     * completedMilestones, and each shown popup takes one entry.
     */
    private Queue<XPromoCompletedMilestone> pendingCompletedMilestones;

    /**
     * Filled on demand by getUser2 and cleared by onLogout.
     */
    private User cachedUser;
    /**
     * Latest milestone data, from the cache at construction or from fetches; while it is null the
     * detail getters return null.
     */
    private XPromoMilestoneSyncData syncData;

    @Inject
    public XPromoManager(Words2Application app,
                         XPromoRepository xPromoRepository,
                         Words2ZTrackHelper words2ZTrackHelper,
                         EventBus eventBus,
                         PopupManager popupManager,
                         XPromoEOSConfig eosConfig,
                         ExceptionLogger exceptionLogger,
                         @Named("should_show_ads") boolean shouldShowAds) {

        this.app = app;
        this.eventBus = eventBus;
        this.trackHelper = words2ZTrackHelper;
        this.repository = xPromoRepository;
        this.eosConfig = eosConfig;
        this.popupManager = popupManager;
        this.lapsedUserManager = LapsedUserManager.sharedInstance();
        this.exceptionLogger = exceptionLogger;

        // The same id is reported back to popupManager when onShowPopup cannot show a dialog.
        this.popupManager.registerPopupQuery("XPromoRewardDialog", this);

        // An ads-enabled build state means a free user, so paid is its negation.
        this.userIsPaid = !shouldShowAds;
        int friendsRequestCount = this.eosConfig.getMaxFriendRequest();
        List<Long> friends = this.app.getUserCenter().getAllAppFriends();
        // subList gives a view over the fetched list, and min keeps the end index in range. With a
        // limit of 500 and 30 friends, all 30 ids are kept; with 800 friends, only the first 500.
        // The limit is read once, before any later EOS reload.
        this.friendIdsToRequest = friends.subList(0, Math.min(friendsRequestCount, friends.size()));

        // Recomputes state whenever the config reloads its values after an EOS assignment.
        this.eosConfig.setEOSAssignedListener(new XPromoEOSConfig.EOSAssignedListener() {
            @Override
            public void onXPromoEOSAssigned() {
                refreshState();
            }
        });

        refreshState();

        if(isXPromoEnabled()) {
            // Cached data is read only if the feature is enabled at construction; an error from
            // the cache leaves syncData null.
            this.repository.getXPromoDataFromCache(new XPromoRepository.XPromoDataSyncedCallback() {
                @Override
                public void onError(String error) {
                }

                @Override
                public void onDataSynced(XPromoMilestoneSyncData result, boolean shouldRefreshCache) {
                    syncData = result;
                }
            });
        }
    }

    /**
     * Runs from the constructor and again from the EOS listener; it is synchronized so those
     * updates do not interleave. A timer of 300 gives 300 seconds, and a timer of 0 gives 120.
     */
    private synchronized void refreshState() {
        this.refreshIntervalSeconds = eosConfig.getSyncRefreshTimer() == 0 ? 120 : eosConfig.getSyncRefreshTimer();

        this.userGated = lapsedUserManager.isUserNew() || lapsedUserManager.isUserLapsed()
                || !LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes())
                || (userIsPaid && !eosConfig.isShowForPaid());

        // Tablets are excluded whatever the EOS flag says.
        this.xPromoEnabled = eosConfig.isXPromoEnabled()
                && !userGated
                && !app.isTablet();

        if (xPromoEnabled) {
            // Handler only gets registered if XPromo is enabled
            eventBus.registerEvent(eventTypes, this);
        } else {
            repository.clearData();
        }

        // An enabled manager reports waiting until a sync callback clears the flag; a disabled one
        // has nothing to wait for.
        waitingForDataSync = xPromoEnabled;
    }

    /**
     * Start Public methods
     */

    public boolean isXPromoEnabled() {
        return this.xPromoEnabled;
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

    // data retrievers
    public List<XPromoMilestone> getNetworkCellDetails() {
        // Returns null, not an empty list, when there is no data yet.
        if (syncData != null) {
            return syncData.gamelistMilestones();
        }

        return null;
    }

    /**
     * Gives the games-list milestones only to a caller asking for the section the cell currently
     * belongs to, and null to any other. If the first milestone is actionable, only a YOUR_MOVES
     * request gets the list.
     */
    public List<XPromoMilestone> getNetworkCellDetails(XPromoNetworkCellLocation xPromoNetworkCellLocation) {
        if (getNetworkCellLocation() == xPromoNetworkCellLocation) {
            return getNetworkCellDetails();
        } else {
            return null;
        }
    }

    public XPromoMilestone getNoTurnCellDetail() {
        // Only the first no-turn milestone is used; null when there is no data or the list is
        // empty.
        if (syncData != null && !ListUtils.isEmpty(syncData.noTurnUXMilestones())) {
            return syncData.noTurnUXMilestones().get(0);
        }

        return null;
    }

    public XPromoMilestone getAfterTurnCellDetail() {
        // Only the first after-turn milestone is used; null when there is no data or the list is
        // empty.
        if (syncData != null && !ListUtils.isEmpty(syncData.afterTurnUXMilestones())) {
            return syncData.afterTurnUXMilestones().get(0);
        }

        return null;
    }

    public XPromoNetworkCellLocation getNetworkCellLocation() {
        // No milestones or a network cell switched off in EOS both give INVALID, before any
        // placement rule applies.
        if (ListUtils.isEmpty(getNetworkCellDetails()) || !isNetworkCellEnabled()) {
            return XPromoNetworkCellLocation.INVALID;
        }

        // Actionable cells always go to the your-moves section
        if (getNetworkCellDetails().get(0).milestoneState() == XPromoMilestone.MilestoneState.ACTIONABLE) {
            return XPromoNetworkCellLocation.YOUR_MOVES;
        }

        // Otherwise the EOS placement string, "top" by default, is mapped through fromServerKey.
        return XPromoNetworkCellLocation.fromServerKey(eosConfig.getNetworkCellLocation());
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

    /**
     * Start event handler methods
     */

    @SuppressWarnings("unchecked")
    @Override
    public void onEventDispatched(Event event) {
        // Event types other than these two fall through the switch and are ignored.
        switch(event.getEventType()) {
            case APP_FOREGROUNDED:
                // Foregrounding skips the interval check but still needs the feature enabled and
                // no reward dialog showing.
                if (shouldSync(true)) {
                    syncGames();
                }
                break;
            case GAMES_LIST_SYNCED:
                // A games-list sync starts a fetch only after the refresh interval has passed.
                if (shouldSync(false)) {
                    syncGames();
                }
                break;
        }
    }

    /**
     * IPopupReceiver callback methods
     */

    @Override
    public void onShowPopup(String id, Context context) {
        // The conditions are checked again at show time because they can change after onQuery.
        // When they fail, the manager reports a dismissal under its registered id.
        if (canShowRewardPopup()) {
            // poll cannot return null here because canShowRewardPopup confirmed the queue is not
            // empty; the remaining milestones wait for later popups.
            final XPromoCompletedMilestone completedMilestone = pendingCompletedMilestones.poll();

            switch (completedMilestone.rewardType()) {
                case WC_POINTS:
                default:
                    break;
            }

            // A single reward item with a fixed icon and the milestone's reward caption.
            ClaimRewardItemData rewardItemData = ClaimRewardItemData.builder()
                    .rewardItemIconResource(R.drawable.icon_lobby_create_on)
                    .rewardItemCaption(completedMilestone.rewardCaption()).build();

            // The avatar user is null when getUser2 finds no user.
            ClaimRewardDialogData dialogData = ClaimRewardDialogData.builder()
                    .titleText(completedMilestone.title())
                    .subHeaderText(completedMilestone.caption())
                    .rewardTitleText(completedMilestone.rewardTitle())
                    .avatarUser(getUser2())
                    .rewardItemData(Collections.singletonList(rewardItemData)).build();

            // On claim, the milestone is acknowledged with its game id, the user id and its
            // milestone id. A "clicked" redemption event is tracked whether or not a user was
            // found.
            ClaimRewardDialogPresenter presenter = new ClaimRewardDialogPresenter<>(dialogData, completedMilestone, new ClaimRewardDialogPresenter.Listener<XPromoCompletedMilestone>() {
                @Override
                public void onRewardClaim(XPromoCompletedMilestone model) {
                    // getUser2 can return null, and then no acknowledgement is sent.
                    User user = getUser2();
                    if (user != null) {
                        repository.acknowledgeXPromoMilestone(model.gameId(), user.getUserId(), model.milestoneId());
                    }
                    trackHelper.countFlowsXPromo("network_cell",
                            "redemption_dialog",
                            "clicked",
                            null,
                            String.valueOf(model.gameId()),
                            String.valueOf(model.rewardValue()));
                }

                @Override
                public void onInfoButtonClicked() {
                }
            });

            presenter.setAutoDismissWhenOffline(true);
            // Shown on the current activity, which canShowRewardPopup checked is present and not
            // finishing.
            presenter.show(app.getCurrentActivity());

            // One "viewed" event per shown dialog, tagged with the game id and the reward value.
            trackHelper.countFlowsXPromo("network_cell",
                    "redemption_dialog",
                    "viewed",
                    null,
                    String.valueOf(completedMilestone.gameId()),
                    String.valueOf(completedMilestone.rewardValue()));
        } else {
            popupManager.popupDismissed("XPromoRewardDialog");
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String id) {
        // Reports DOESNT_WANT_TO_SHOW unless a reward is queued and can be shown now.
        PopupManager.QueryState result = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;

        if (canShowRewardPopup()) {
            result = PopupManager.QueryState.WANT_TO_SHOW;
        }

        return result;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public boolean isShowingPopup() {
        // Reads the presenter's static flag, so any dialog that flag tracks counts as showing.
        return ClaimRewardDialogPresenter.isShowingDialog();
    }

    /**
     * In order: something queued, no dialog already showing, a live activity, and not on the
     * gameboard.
     */
    private boolean canShowRewardPopup() {
        if (pendingCompletedMilestones == null || pendingCompletedMilestones.isEmpty()) {
            return false;
        }

        if (isShowingPopup()) {
            return false;
        }

        Activity currentActivity = app.getCurrentActivity();
        // Reward popups need a live activity and are not shown on the gameboard
        if (currentActivity == null || currentActivity != null && currentActivity.isFinishing() || app.isOnGameboard()) {
            return false;
        }

        return true;
    }

    /**
     * Private methods
     */
    private void syncGames() {
        // The time is taken when the request starts, so the next games-list trigger counts the
        // interval from the start of this fetch.
        waitingForDataSync = true;
        lastSyncTimeMillis = System.currentTimeMillis();
        repository.fetchXPromoGames(friendIdsToRequest, new XPromoRepository.XPromoDataSyncedCallback() {
            @Override
            public void onError(final String message) {
                // Only the flag is cleared; syncData and the reward queue keep their earlier
                // contents.
                exceptionLogger.caughtException(new Exception(this.getClass() + " : Failed to fetch and parse XPromo sync data. Error: " + message));
                waitingForDataSync = false;
            }

            @Override
            public void onDataSynced(XPromoMilestoneSyncData result, boolean wasSyncSuccessful) {
                // A true flag, or a null result, replaces syncData, and a null result clears the
                // data. A non-null result with a false flag keeps the old data.
                if (wasSyncSuccessful || result == null) {
                    syncData = result;

                    if(syncData != null) {
                        // The queue is rebuilt from scratch, so rewards not yet shown from the
                        // previous sync are replaced.
                        pendingCompletedMilestones = new LinkedList<>(syncData.completedMilestones());

                        List<XPromoMilestone> milestones = syncData.gamelistMilestones();
                        if (!ListUtils.isEmpty(milestones)) {
                            for (XPromoMilestone milestone : milestones) {
                                // One "viewed" event per games-list milestone, tagged with the
                                // cell's current location key.
                                trackHelper.countFlowsXPromo("gameslist",
                                        "network_cell",
                                        getNetworkCellLocation().getServerKey(),
                                        milestone.milestoneName(),
                                        "viewed",
                                        String.valueOf(milestone.gameId()));
                            }
                        }

                        // Listeners are told only when non-null data arrived.
                        eventBus.dispatchEvent(new Event(Event.Type.XPROMO_DATA_SYNCED));
                    }
                }

                // Runs for every data callback, including those that kept the old data, and
                // records whether the cell sits at TOP now.
                repository.setIsNetworkCellPreviouslyOnTop(getNetworkCellLocation()
                        == XPromoNetworkCellLocation.TOP);
                waitingForDataSync = false;
            }
        });
    }

    /**
     * Does nothing when the milestone is null or no user can be found.
     */
    public void activateMilestone(XPromoMilestone milestone) {
        User user = getUser2();
        if (milestone != null && user != null) {
            repository.activateXPromoMilestone(milestone.gameId(), user.getUserId(), milestone.milestoneName(), milestone.gameName());
        }
    }

    /**
     * With a 120-second interval and a last fetch at 1,000,000 ms, a games-list trigger fetches
     * only after 1,120,000 ms, while a foreground trigger fetches at once. Neither fetches while a
     * reward dialog is showing.
     */
    private boolean shouldSync(boolean fromAppforeground) {
        return isXPromoEnabled()
                && (System.currentTimeMillis() > lastSyncTimeMillis + refreshIntervalSeconds * 1000 || fromAppforeground)
                && !isShowingPopup();
    }

    /**
     * Caches the first user found. On UserNotFoundException it returns null without caching, so
     * the next call tries again. It reads through Words2Application.getInstance() rather than the
     * injected app.
     */
    private User getUser2() {
        if (cachedUser == null) {
            try {
                cachedUser = Words2Application.getInstance().getUserCenter().getUser();
            } catch (UserNotFoundException e) {
                return null;
            }
        }

        return cachedUser;
    }

    /**
     * Disables the feature, drops the user, the data and the queue, clears the repository and
     * removes this handler from all events. The feature stays off until refreshState runs again.
     */
    public void onLogout() {
        cachedUser = null;
        xPromoEnabled = false;
        pendingCompletedMilestones = null;
        syncData = null;
        repository.clearData();
        eventBus.deregisterHandler(this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\n");
        stringBuilder.append("<===================XPromo State Log=================>\n");
        stringBuilder.append("Is XPromo Enabled     : " + isXPromoEnabled());
        stringBuilder.append("\n");
        stringBuilder.append("Is XPromo EOS Enabled : " + eosConfig.isXPromoEnabled());
        stringBuilder.append("\n");
        User user = getUser2();
        if (user != null) {
            stringBuilder.append("UserID                : " + user.getUserId());
            stringBuilder.append("\n");
        }
        stringBuilder.append("Is User Gated         : " + userGated);
        stringBuilder.append("\n");
        stringBuilder.append("Is User New           : " + lapsedUserManager.isUserNew());
        stringBuilder.append("\n");
        stringBuilder.append("Is User Lapsed        : " + lapsedUserManager.isUserLapsed());
        stringBuilder.append("\n");
        stringBuilder.append("Is User Paid          : " + userIsPaid);
        stringBuilder.append("\n");
        stringBuilder.append("Language Supported    : " + LocalizationManager.containsDeviceLanguage(eosConfig.getEligibleLanguageCodes()));
        stringBuilder.append("\n");
        stringBuilder.append("NC Prev top           : " + isNetworkCellPreviouslyOnTop());
        stringBuilder.append("\n");

        return stringBuilder.toString();
    }
}
