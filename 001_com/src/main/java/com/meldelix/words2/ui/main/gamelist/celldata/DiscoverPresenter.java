package com.meldelix.words2.ui.main.gamelist.celldata;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.UiThread;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.UserCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.DiscoverUser.SourceSetType;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogData;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.DiscoverProfileCardData;
import com.meldelix.words2.navigators.DiscoverProfileCardNavigator;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.DiscoverViewHolder;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presents the Discover strip in the game list: keeps the user list and page index, and drives
 * timed auto-rotation through a main-thread Handler. It also drops users from the strip when a
 * USER_BLOCKED event is dispatched.
 */
public class DiscoverPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, DiscoverProfileCardBrowserDialog.Listener, DiscoverViewHolder.Presenter {

    private static final String logTag = DiscoverPresenter.class.getSimpleName();

    /**
     * Injected Variables
     */
    DiscoverManager discoverManager;
    private DiscoverProfileCardNavigator profileCardNavigator;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private CreateGameAgainstUserDialogNavigator createGameDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    private boolean isTablet;

    /* List of discover users. */
    private List<DiscoverUser> discoverUsers;
    private int leftScrollMargin;
    private int rightScrollMargin;
    private int discoverEntryCellWidth;
    private boolean hasNewUsers;

    /* Discover card rotation Fields */
    private Runnable rotateRunnable;
    private Handler rotateHandler;

    // The current page in the discover cell.
    int pageIndex = 0;

    // Whether the page index should be advanced.
    boolean shouldAdvance = false;

    @Inject
    public DiscoverPresenter(DiscoverManager discoverManager, DiscoverProfileCardNavigator profileCardNavigator, CreateGameAgainstUserNavigator createGameNavigator, CreateGameAgainstUserDialogNavigator createGameDialogNavigator, Words2ConnectivityManager connectivityManager, @Named("is_tablet") boolean isTablet) {
        super(DiscoverViewHolder.class);
        this.discoverManager = discoverManager;
        this.createGameNavigator = createGameNavigator;
        this.createGameDialogNavigator = createGameDialogNavigator;
        this.profileCardNavigator = profileCardNavigator;
        this.connectivityManager = connectivityManager;
        this.isTablet = isTablet;

        // Registers for USER_BLOCKED so blocked users can be removed from the strip already on
        // screen.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.USER_BLOCKED}, this);
    }

    public void setDiscoverEntryCellWidth(int discoverEntryCellWidth) {
        this.discoverEntryCellWidth = discoverEntryCellWidth;
    }

    @Override
    public int getDiscoverEntryCellWidth() {
        return this.discoverEntryCellWidth;
    }

    @Override
    public int getPageSize() {
        return discoverManager.getPageSize();
    }

    @Override
    public boolean shouldAddCellMargins() {
        return isTablet;
    }

    public void setLeftScrollMargin(int leftScrollMargin) {
        this.leftScrollMargin = leftScrollMargin;
    }

    @Override
    public int getLeftScrollMargin() {
        return this.leftScrollMargin;
    }

    public void setRightScrollMargin(int rightScrollMargin) {
        this.rightScrollMargin = rightScrollMargin;
    }

    @Override
    public int getRightScrollMargin() {
        return this.rightScrollMargin;
    }

    @Override
    public int getBackgroundResource() {
        return isTablet ? 0 : R.drawable.background_discover_entry;
    }

    @Override
    public int getLayoutHeight() {
        return isTablet ? Words2UXMetrics.size90dp : Words2UXMetrics.size180dp;
    }

    /**
     * Advances only when cached users are still valid and a list is loaded. Otherwise it fetches
     * again, and the callback re-renders and reschedules.
     */
    public void updateDiscoverCell() {
        if (discoverManager.areCurrentUsersValid() && !ListUtils.isEmpty(discoverUsers)) {
            advancePage();
        } else {
            requestSetDiscoverUsers();
        }
    }

    public void setDiscoverUsers(List<DiscoverUser> discoverUsers) {
        // Generate a large enough index that we'll never reach it so we don't have to handle
        // wrapping around to 0 correctly (cycling backwards incorrectly.)

        // Since the list size may not be a multiple of the page size, we need
        // to ensure that the starting index is a multiple of the user list size in order for the
        // page to start at index 0, not something random.
        this.discoverUsers = discoverUsers;
        // Any new list, including one rebuilt after blocking, marks the cell as having new users
        // until the view clears the flag.
        hasNewUsers = true;
        if (!ListUtils.isEmpty(discoverUsers)) {
            // 1073741823 is 2^30 - 1, so repeated advances stay far from int overflow. Rounding
            // down to a multiple of the size makes index modulo size equal 0. For example, a size
            // of 10 gives 1073741820, and a size of 7 gives 1073741823 because that value divides
            // evenly by 7. On an empty or null list the previous index is kept.
            pageIndex = 1073741823 - (1073741823 % discoverUsers.size());
        }

        // This runs even when the list is empty, so each such call on a phone lowers the kept
        // index by one more.
        if (!isTablet) {
            // Ensure swipes work left to right (vs. right to left) on non-tablets.
            --pageIndex;
        }
    }

    @Override
    public void setHasNewDiscoverUsers(boolean value) {
        hasNewUsers = value;
    }

    @Override
    public boolean hasNewDiscoverUsers() {
        return hasNewUsers;
    }

    @Override
    protected void onBecameVisible() {
        // Starts rotation only with users loaded. When the list is empty, getDiscoverUsers starts
        // the load instead.
        if (!ListUtils.isEmpty(discoverUsers)) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    protected void onHidden() {
        cancelRotateTimer();
    }

    @Override
    public void onViewActive() {
        if (isVisible()) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    public void onViewPaused() {
        cancelRotateTimer();
    }

    /**
     * Touch cancels auto-rotation so the strip doesn't move under the user's finger.
     * scrollingStateIdle restarts it.
     */
    @Override
    public void userStartedInteraction() {
        cancelRotateTimer();
    }

    @Override
    public boolean shouldAdvancePage() {
        return shouldAdvance;
    }

    @Override
    public int getIndex() {
        return pageIndex;
    }

    @Override
    public void scrollingStateIdle(boolean isScrolling, int firstVisibleItemPos) {
        // Reset the page position to ensure we do not scroll to far
        if (isScrolling) {
            // Sets the index one page behind the first visible item, so the next advancePage lands
            // on what the user scrolled to rather than jumping from the old index.
            pageIndex = firstVisibleItemPos - discoverManager.getPageSize();
        }
        // resume rotation regardless
        startDiscoverRotateTimer();
    }

    @Override
    public void advancePage() {
        // Index changes and the cell refresh must happen on the UI thread, because the view reads
        // pageIndex and shouldAdvance while it binds.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                // Ensure we are still rendering the discover cell.
                if (isVisible()) {
                    // Once set, this stays true: nothing here resets it to false.
                    shouldAdvance = true;
                    pageIndex += discoverManager.getPageSize();
                    updateCellSafe();
                }
            }
        });
    }

    @Override
    public List<DiscoverUser> getDiscoverUsers() {
        // On an empty or null list this may start an asynchronous request and still return null or
        // empty. The caller must cope with that until onComplete sets the users and refreshes the
        // cell.
        if (ListUtils.isEmpty(discoverUsers)) {
            if (!discoverManager.areCurrentUsersValid()) {
                requestSetDiscoverUsers();
            } else {
                setDiscoverUsers(discoverManager.getCachedDiscoverUsers());
            }
        }
        return discoverUsers;
    }

    @Override
    public void onDiscoverViewProfileClicked(DiscoverUser discoverUser) {
        // Rotation stays paused while the profile card is open. onDiscoverProfileCardDismissed
        // restarts it.
        cancelRotateTimer();
        profileCardNavigator.execute(DiscoverProfileCardData.create(discoverUser, this));
    }

    @Override
    public void onDiscoverViewCTAClicked(DiscoverUser discoverUser) {
        DiscoverManager.getInstance().logLastInteractionTime();

        User opponent = null;

        // attempt to grab the existing opponent.
        UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        // Uses the cached opponent when there is one. Otherwise it stores the server's user
        // object, so the game created next has a local opponent record.
        try {
            opponent = userCenter.getUser(discoverUser.getUser().getUserId());

            // Opponent does not exist in cache
        } catch (UserNotFoundException e) {
            // Resort to using the user object returned by the server
            opponent = discoverUser.getUser();

            // Add this opponent to the model.
            userCenter.createOrUpdateOpponentUser(opponent);
        }

        Subtype metricsEvent;
        CreateType createType;
        SourceSetType sourceSetType = discoverUser.getSourceSetType();
        // Any source set not listed here, including a null one, falls through to the secondary
        // metrics event and create type. A null value would still fail at getServerKey below.
        if (sourceSetType == SourceSetType.PLAYING_NOW) {
            metricsEvent = Subtype.Discover_CreateGame;
            createType = CreateType.Discover;
        } else if (sourceSetType == SourceSetType.ACTIVE_FRIEND) {
            metricsEvent = Subtype.Discover_Alpha_CreateGame;
            createType = CreateType.DiscoverAlpha;
        } else if (sourceSetType == SourceSetType.NEW_FRIEND) {
            metricsEvent = Subtype.Discover_New_CreateGame;
            createType = CreateType.DiscoverNew;
        } else if (sourceSetType == SourceSetType.REACT_FRIEND) {
            metricsEvent = Subtype.Discover_React_CreateGame;
            createType = CreateType.DiscoverReact;
        } else {
            // secondary set
            metricsEvent = Subtype.Discover_Secondary_CreateGame;
            createType = CreateType.DiscoverSecondary;
        }

        // Store the last type so the metrics layer can read when tracking the game created.
        discoverManager.setLastCreateType(sourceSetType.getServerKey());

        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(opponent, 19, metricsEvent, createType, "discover");
        createGameDialogNavigator.execute(data);
    }

    /**
     * A no-op until the first start has created the handler.
     */
    private void cancelRotateTimer() {
        if (rotateHandler != null) {
            rotateHandler.removeCallbacks(rotateRunnable);
        }
    }

    /**
     * Starts the discover rotating after the widget refresh interval of the discover manager.
     */
    @UiThread
    public void startDiscoverRotateTimer() {
        // skip this cycle if we know the discover isn't going to be visible anyway
        if(!discoverManager.isDiscoverEnabled() || !isVisible()) {
            // Each early return leaves no callback queued, so rotation stops until something calls
            // this method again.
            return;
        }

        // skip if no update is needed yet.
        if(!DiscoverManager.getInstance().shouldUpdateWidget()) {
            return;
        }

        // skip the update cycle if the user is offline
        if(!connectivityManager.isConnected()) {
            return;
        }

        // The handler and runnable are created lazily, once, on the first start that passes the
        // checks. Later calls remove the pending post before posting again, so at most one
        // rotation is queued at a time.
        if (rotateHandler == null) {
            rotateRunnable = new Runnable() {
                @Override
                public void run() {
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            // In case the screen has gone away since this rotateRunnable was started
                            if (isVisible()) {
                                // advancePage checks visibility again on the UI thread, which
                                // covers a hide between this post and its run.
                                advancePage();
                            }
                        }
                    });
                }
            };
            rotateHandler = new Handler(Looper.getMainLooper());
        } else {
            rotateHandler.removeCallbacks(rotateRunnable);
        }
        // Each run advances only once. Rotation continues only because updateDiscoverCell or
        // another caller restarts the timer.
        rotateHandler.postDelayed(rotateRunnable, discoverManager.getGLWidgetRefreshMillis());
    }

    public void requestSetDiscoverUsers() {
        GameLanguage gameLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
        // The request uses the local user's default game language, so the suggested users match
        // the language the game will be created in.
        DiscoverManager.getInstance().requestDiscoverUsers(gameLanguage.toLanguageCode(), new AppModelCallback<DiscoverData>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMsg) {
                // Try again on the next rotation cycle.
                startDiscoverRotateTimer();
            }

            @Override
            public void onComplete(DiscoverData response) {
                // Resets the index to the start of the new list before the cell redraws.
                setDiscoverUsers(response.getDiscoverUsers());
                updateCellSafe();

                // in case the user is staying on this screen, schedule the next one.
                startDiscoverRotateTimer();
            }
        });
    }

    @Override
    public void onDiscoverProfileCardStartGameRequested(long ownerId, SourceSetType fromSourceSet) {
        CreateType createType;
        // Mirrors the mapping in onDiscoverViewCTAClicked, using the profile-card create types.
        // Unknown source sets fall back to the secondary type.
        if (fromSourceSet == SourceSetType.PLAYING_NOW) {
            createType = CreateType.DiscoverProfileCard;
        } else if (fromSourceSet == SourceSetType.ACTIVE_FRIEND) {
            createType = CreateType.DiscoverProfileCardAlpha;
        } else if (fromSourceSet == SourceSetType.NEW_FRIEND) {
            createType = CreateType.DiscoverProfileCardNew;
        } else if (fromSourceSet == SourceSetType.REACT_FRIEND) {
            createType = CreateType.DiscoverProfileCardReact;
        } else {
            createType = CreateType.DiscoverProfileCardSecondary;
        }

        // Store the last type so the metrics layer can read when tracking the game created.
        discoverManager.setLastCreateType(fromSourceSet.getServerKey());

        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(ownerId, createType, LocalizationManager.getDefaultLanguageForLocalUser(), "discover");
        createGameNavigator.execute(data);
    }

    /**
     * Called when the profile card is dismissed.
     */
    @Override
    public void onDiscoverProfileCardDismissed() {
        // Forces the next start to pass the shouldUpdateWidget check, so rotation resumes right
        // after the card closes.
        discoverManager.setShouldUpdateWidget(true);
        // Let the Discover widget resume.
        startDiscoverRotateTimer();
    }

    @Override
    public void onDiscoverProfileCardGameStarted() {
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_BLOCKED:
                // No discover users loaded yet, nothing to remove
                if (discoverUsers == null) {
                    break;
                }

                // Remove blocked users from Discover
                List<DiscoverUser> usersToRemove = new LinkedList<>();
                for(int i = 0; i < discoverUsers.size(); i++) {
                    DiscoverUser currentUser = discoverUsers.get(i);
                    long currentUserId = currentUser.getUser().getUserId();
                    if(BlockUsersManager.getInstance().isUserBlocked(currentUserId)) {
                        usersToRemove.add(currentUser);
                    }
                }

                // If blocked users were found remove them from Discover
                if(usersToRemove.size() > 0) {
                    // Works on a copy, so the list the view may still be rendering is never
                    // changed in place. Going through setDiscoverUsers also resets the index for
                    // the shorter list.
                    List<DiscoverUser> updatedDiscoverList = new LinkedList<DiscoverUser>(discoverUsers);
                    updatedDiscoverList.removeAll(usersToRemove);
                    setDiscoverUsers(updatedDiscoverList);
                    updateCellSafe();
                    startDiscoverRotateTimer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Override methods
     */
    @Override
    public SnappingRecyclerView.SnapMode getSnapMode() {
        return SnappingRecyclerView.SnapMode.NONE;
    }

    @Override
    public int getLeftMarginDecoration() {
        return Words2UXMetrics.size10dp;
    }
}
