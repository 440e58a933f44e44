/*
 * Drives a horizontally scrolling carousel of suggested opponents: it turns the manager's cached
 * or freshly requested discover data into entry cells, gives the view holder layout values that
 * differ between tablet and phone, and moves the shown position forward on a main-thread timer.
 * The `index` field is the shared cursor; `setDiscoverUsers` resets it, `advancePage` adds one
 * page to it, and `scrollingStateIdle` realigns it after a manual drag. The rotation timer is
 * stopped whenever the user touches the list or opens a profile card, and restarted when scrolling
 * goes idle, the view becomes visible, a fetch ends or the card is dismissed. Tapping a cell's
 * action opens a create-game dialog for that user, and blocked users are removed from the cells
 * when the event bus reports a block.
 */
package com.meldelix.words2.discover.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.UiThread;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscoverPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, DiscoverEntryCell.Interactor, DiscoverProfileCardBrowserDialog.Listener, DiscoverViewHolder.Presenter {
    private static final String TAG = "DiscoverPresenter";
    private DiscoverManager discoverManager;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private CreateGameAgainstUserDialogNavigator createGameDialogNavigator;
    private DiscoverProfileCardNavigator profileCardNavigator;
    /**
     * Created together with `handler` on the first successful timer start and reused afterwards,
     * so `removeCallbacks` can always find the pending post.
     */
    private Runnable rotateRunnable;
    private Words2ConnectivityManager connectivityManager;
    private List<DiscoverEntryCell> entryCells;
    private Handler handler;
    private boolean hasNewDiscoverUsers;
    private int discoverEntryCellWidth;
    private int leftScrollMargin;
    private int rightScrollMargin;
    private int index = 0;//Item displayed. Start on 0
    private boolean shouldAdvance = false;
    private DiscoverData discoverData;
    private final IUserCenter userCenter;
    private DiscoverEntryCellFactory entryCellFactory;
    private boolean isTablet;
    private String fromScreen;

    @Inject
    public DiscoverPresenter(DiscoverManager discoverManager,
                             DiscoverProfileCardNavigator profileCardNavigator,
                             CreateGameAgainstUserNavigator createGameNavigator,
                             CreateGameAgainstUserDialogNavigator createGameDialogNavigator,
                             Words2ConnectivityManager connectivityManager,
                             IUserCenter userCenter,
                             DiscoverEntryCellFactory entryCellFactory,
                             @Named("is_tablet") boolean isTablet) {
        super(DiscoverViewHolder.class);
        this.discoverManager = discoverManager;
        this.createGameNavigator = createGameNavigator;
        this.createGameDialogNavigator = createGameDialogNavigator;
        this.profileCardNavigator = profileCardNavigator;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.entryCellFactory = entryCellFactory;
        this.isTablet = isTablet;
        showOverlayWhenOffline = false;

        // The presenter subscribes to block events as soon as it is built, before any cells exist;
        // `onEventDispatched` ignores the event while the cell list is empty.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.USER_BLOCKED}, this);
    }

    public void setDiscoverEntryCellWidth(int width) {
        this.discoverEntryCellWidth = width;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
        this.discoverManager.setFromScreen(fromScreen);
    }

    @Override
    public int getDiscoverEntryCellWidth() {
        return this.discoverEntryCellWidth;
    }

    @Override
    public int getPageSize() {
        return this.discoverManager.getPageSize();
    }

    @Override
    public boolean shouldAddCellMargins() {
        return this.isTablet;
    }

    public void setLeftScrollMargin(int margin) {
        this.leftScrollMargin = margin;
    }

    @Override
    public int getLeftScrollMargin() {
        return this.leftScrollMargin;
    }

    public void setRightScrollMargin(int margin) {
        this.rightScrollMargin = margin;
    }

    @Override
    public int getRightScrollMargin() {
        return this.rightScrollMargin;
    }

    @Override
    public int getBackgroundResource() {
        // Tablets get 0 here instead of a color resource id; phones get the translucent black
        // background.
        return this.isTablet ? 0 : R.color.black_35;
    }

    @Override
    public int getLayoutHeight() {
        return this.isTablet ? Words2UXMetrics.ninetyDp : Words2UXMetrics.hundredEightyDp;
    }

    @Override
    public SnappingRecyclerView.SnapMode getSnapMode() {
        return SnappingRecyclerView.SnapMode.NONE;
    }

    @Override
    public int getLeftMarginDecoration() {
        return Words2UXMetrics.tenDp;
    }

    @Override
    public String getFromScreen() {
        return this.fromScreen;
    }

    public void updateDiscoverCell() {
        // A fetch is started if the manager's users are no longer valid or no cells have been
        // built yet; otherwise the carousel just moves one page on.
        boolean hasEntryCellsValidData = discoverManager.areCurrentUsersValid() && !ListUtils.isEmpty(entryCells);

        if (!hasEntryCellsValidData) {
            requestSetDiscoverUsers();
        } else {
            advancePage();
        }
    }

    /**
     * Rebuilds every cell from the given data, so cells from earlier data are dropped. A null user
     * in the list is skipped, so there can be fewer cells than users.
     */
    public void setDiscoverUsers(DiscoverData discoverData) {
        int width = this.getDiscoverEntryCellWidth();

        List<DiscoverEntryCell> entryCells = new ArrayList<>();
        List<DiscoverUser> userNames = discoverData.getDiscoverUsers();
        for (int i = 0; i < userNames.size(); i++) {
            DiscoverUser discoverUser = null;
            if (i < userNames.size()) {
                discoverUser = userNames.get(i);
            }

            if (discoverUser != null) {
                DiscoverEntryCell cell = this.entryCellFactory.create();
                cell.setWidth(width);
                cell.setDiscoverUser(discoverUser);
                cell.setInteractor(this);
                cell.setFromScreen(getFromScreen());
                entryCells.add(cell);
            }
        }
        this.entryCells = entryCells;
        this.discoverData = discoverData;
        this.hasNewDiscoverUsers = true;

        // Set the index after updating the cells
        if (!ListUtils.isEmpty(entryCells)) {
            // Start near the middle of the int range, aligned to a multiple of the data size
            final int integerWithMaxDigits = Integer.MAX_VALUE / 2;
            // The index starts far from zero so the carousel can scroll either way. It is aligned
            // to the user count so position 0 of the data comes first: with 4 users, 1073741823 %
            // 4 = 3, so the index becomes 1073741820.
            this.index = integerWithMaxDigits - (integerWithMaxDigits % userNames.size());
        }

        // On phones the start moves back by one position, for example 1073741820 becomes
        // 1073741819. This step also runs when no cells were built.
        if (!this.isTablet) {
            this.index--;
        }
    }

    @Override
    public void setHasNewDiscoverUsers(boolean newUsers) {
        this.hasNewDiscoverUsers = newUsers;
    }

    @Override
    public boolean hasNewDiscoverUsers() {
        return this.hasNewDiscoverUsers;
    }

    /**
     * Builds cells lazily when the view asks for them. If the cache is invalid, an async fetch is
     * started and the current list, which may be null or empty, is returned at once; the callback
     * fills it later. If cells exist but the manager's cached data no longer equals the data they
     * were built from, they are rebuilt.
     */
    @Override
    public List<DiscoverEntryCell> getDiscoverUsers() {
        if (ListUtils.isEmpty(entryCells)) {
            if (!discoverManager.areCurrentUsersValid()) {
                requestSetDiscoverUsers();
            } else {
                setDiscoverUsers(discoverManager.getCachedDiscoverData());
            }
        } else {
            if (!(discoverManager.getCachedDiscoverData()).equals(this.discoverData)) {
                setDiscoverUsers(discoverManager.getCachedDiscoverData());
            }
        }
        return this.entryCells;
    }

    @Override
    public boolean shouldAdvancePage() {
        return this.shouldAdvance;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public void advancePage() {
        // Runs on the UI thread because the timer and other callers may call this from elsewhere.
        // Nothing changes while the view is hidden.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    shouldAdvance = true;

                    //move to next page
                    index += discoverManager.getPageSize();

                    updateCellSafe();
                }
            }
        });
    }

    @Override
    public void onDiscoverViewProfileClicked(DiscoverUser discoverUser) {
        // The timer is stopped so the carousel does not move behind the profile card. The
        // presenter is passed as the card's listener, so the card's callbacks come back to this
        // class.
        cancelRotateTimer();

        profileCardNavigator.execute(
                DiscoverProfileCardData.create(
                        discoverUser,
                        this,
                        DiscoverProfileCardData.EntryPoint.DISCOVER));
    }

    @Override
    public void onDiscoverViewCTAClicked(DiscoverUser discoverUser) {

        DiscoverManager.getInstance().logLastInteractionTime();

        User opponent;
        // The locally known user is preferred. If there is none, the discover entry's user is
        // stored as an opponent so the create-game flow has a record to use.
        try {
            opponent = this.userCenter.getUser(discoverUser.getUser().getUserId());
        } catch (UserNotFoundException e) {
            opponent = discoverUser.getUser();
            this.userCenter.createOrUpdateOpponentUser(opponent);
        }

        LocalizationEvent.Subtype subtype;
        DiscoverUser.SourceSetType sourceSetType = discoverUser.getSourceSetType();
        GameCreateType gameCreateType;
        // The source set picks both the analytics subtype and the game create type. Any source not
        // listed here, including a null one, falls into the secondary pair.
        if (sourceSetType == DiscoverUser.SourceSetType.PLAYING_NOW) {
            subtype = LocalizationEvent.Subtype.Discover_CreateGame;
            gameCreateType = GameCreateType.Discover;
        } else if (sourceSetType == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
            subtype = LocalizationEvent.Subtype.Discover_Alpha_CreateGame;
            gameCreateType = GameCreateType.DiscoverAlpha;
        } else if (sourceSetType == DiscoverUser.SourceSetType.NEW_FRIEND) {
            subtype = LocalizationEvent.Subtype.Discover_New_CreateGame;
            gameCreateType = GameCreateType.DiscoverNew;
        } else if (sourceSetType == DiscoverUser.SourceSetType.REACT_FRIEND) {
            subtype = LocalizationEvent.Subtype.Discover_React_CreateGame;
            gameCreateType = GameCreateType.DiscoverReact;
        } else {
            subtype = LocalizationEvent.Subtype.Discover_Secondary_CreateGame;
            gameCreateType = GameCreateType.DiscoverSecondary;
        }

        // `getServerKey` is called on the source set directly, so a null source set throws here
        // even though the branches above would accept it.
        this.discoverManager.setLastCreateType(sourceSetType.getServerKey());

        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(opponent,
                19,
                subtype,
                gameCreateType,
                "discover");
        this.createGameDialogNavigator.execute(data);
    }

    @Override
    public void onBecameVisible() {
        if (!ListUtils.isEmpty(entryCells)) {
            startDiscoverRotateTimer();
        }
    }

    @Override
    public void onHidden() {
        cancelRotateTimer();
    }

    @Override
    public void userStartedInteraction() {
        cancelRotateTimer();
    }

    @Override
    public void scrollingStateIdle(boolean draggedLeft, int currentPage) {
        // After a leftward drag, the index is set one page behind the page that is now shown, so
        // the next `advancePage` lands on it again. For example, with a page size of 2 and page 10
        // showing, the index becomes 8 and the next advance takes it to 10. A rightward drag
        // leaves the index unchanged.
        if (draggedLeft) {
            this.index = currentPage - this.discoverManager.getPageSize();
        }
        startDiscoverRotateTimer();
    }

    public void requestSetDiscoverUsers() {
        GameLanguage language = LocalizationManager.getDefaultLanguageForLocalUser();
        DiscoverManager.getInstance().requestDiscoverUsers(language.toLanguageCode(),
                new AppModelCallback<DiscoverData>() {
                    @Override
                    public void onComplete(DiscoverData data) {
                        // Cells are built and the view is refreshed before the timer restarts, so
                        // the first rotation acts on the new data.
                        setDiscoverUsers(data);
                        updateCellSafe();
                        startDiscoverRotateTimer();
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String message) {
                        // The timer is restarted even when the fetch fails, so rotation goes on
                        // with whatever cells are already present.
                        startDiscoverRotateTimer();
                    }
                });
    }

    @UiThread
    public void startDiscoverRotateTimer() {
        // All four conditions must hold; if any fails, nothing is scheduled and any post that is
        // already pending stays in place.
        if (this.discoverManager.isDiscoverEnabled()
                && isVisible()
                && DiscoverManager.getInstance().shouldUpdateWidget()
                && connectivityManager.isConnected()) {
            if (this.handler == null) {
                this.rotateRunnable = new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.runOnUIThreadImmediate(new Runnable() {
                            @Override
                            public void run() {
                                // Visibility is checked again when the delay ends, because the
                                // view may have been hidden while the post was waiting.
                                if (isVisible()) {
                                    advancePage();
                                }
                            }
                        });
                    }
                };
                this.handler = new Handler(Looper.getMainLooper());
            } else {
                // Any pending post is removed before a new one is added, so repeated starts leave
                // only one rotation scheduled.
                this.handler.removeCallbacks(this.rotateRunnable);
            }
            // The runnable only calls `advancePage`, which does not reschedule in this class, so
            // each start gives one delayed advance.
            this.handler.postDelayed(this.rotateRunnable, this.discoverManager.getGLWidgetRefreshMillis());
        }
    }

    private void cancelRotateTimer() {
        // A null handler means the timer has never been started, so there is nothing to cancel.
        if (null != this.handler) {
            this.handler.removeCallbacks(this.rotateRunnable);
        }
    }

    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        discoverManager.handleDiscoverProfileCardStartGameRequested(userId, sourceSetType);
    }

    @Override
    public void onDiscoverProfileCardGameStarted() {
    }


    @Override
    public void onDiscoverProfileCardDismissed() {
        // The widget-update flag is one of the conditions checked in `startDiscoverRotateTimer`,
        // so it is set before the restart is attempted.
        discoverManager.setShouldUpdateWidget(true);

        startDiscoverRotateTimer();
    }

    @Override
    public void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser) {
        onDiscoverViewProfileClicked(discoverUser);
    }

    @Override
    public void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser) {
        onDiscoverViewCTAClicked(discoverUser);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_BLOCKED: {
                if (!ListUtils.isEmpty(this.entryCells)) {
                    // Blocked cells are collected first and removed afterwards, so the list is not
                    // changed while the loop is walking it by index.
                    List<DiscoverEntryCell> cellList = new LinkedList<>();
                    for (int i = 0; i < this.entryCells.size(); i++) {
                        DiscoverEntryCell cell = this.entryCells.get(i);
                        long userId = cell.getDiscoverUser().getUser().getUserId();
                        if (BlockUsersManager.getInstance().isUserBlocked(userId)) {
                            cellList.add(cell);
                        }
                    }
                    if (cellList.size() > 0) {
                        this.entryCells.removeAll(cellList);
                        // The new-users flag is set again so the view treats the shortened list as
                        // new data when it refreshes.
                        this.hasNewDiscoverUsers = true;

                        updateCellSafe();
                        startDiscoverRotateTimer();
                    }
                }

                break;
            }
            default:
                break;
        }
    }
}
