/*
 * Builds a header plus up to countCellCreate() new-game suggestion cells. Candidates come from the
 * user center's react friends, with discover users as a fallback when there are too few. The
 * result is empty when the config disables these cells, when the player has three or more
 * your-turn games, or while discover data is missing. In that last case it may start one discover
 * request, whose completion dispatches an event on the bus. Candidates who are opponents in a
 * your-turn game are skipped, and when discover is the source, users found in the popup list are
 * skipped too.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactNewGamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactNewGamePresenterFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReactNewGameSection implements Section {

    private final ReactNewGamePresenterFactory presenterFactory;
    private final W2GameListCache gameListCache;
    private final W2ReactUXEOSConfig uxConfig;
    private final LapsedUserManager lapsedUserManager;
    private final Words2UserCenter userCenter;
    private final DiscoverManager discoverManager;
    private final Words2ConnectivityManager connectivityManager;
    private final ReactFriendsManager reactFriendsManager;
    private TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.return_create_header);
    /**
     * Set once a request has been sent and never reset in this class, so one section instance
     * sends at most one discover request.
     */
    private boolean discoverRequested = false;
    final EventBus eventBus;

    @Inject
    public ReactNewGameSection(final ReactNewGamePresenterFactory presenterFactory,
                               final W2GameListCache gameListCache,
                               final W2ReactUXEOSConfig uxConfig,
                               final LapsedUserManager lapsedUserManager,
                               final Words2UserCenter userCenter,
                               final DiscoverManager discoverManager,
                               final EventBus eventBusProvider,
                               final Words2ConnectivityManager connectivityManager,
                               final ReactFriendsManager reactFriendsManager) {
        this.presenterFactory = presenterFactory;
        this.gameListCache = gameListCache;
        this.uxConfig = uxConfig;
        this.lapsedUserManager = lapsedUserManager;
        this.userCenter = userCenter;
        this.discoverManager = discoverManager;
        this.eventBus = eventBusProvider;
        this.connectivityManager = connectivityManager;
        this.reactFriendsManager = reactFriendsManager;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> reactCellsPresenters = new ArrayList<>();

        int presentersCount = this.uxConfig.countCellCreate();
        // A zero count or a disabled create-game cell yields an empty list.
        if (!this.uxConfig.showCellCreateGame() || presentersCount == 0 || this.presenterFactory == null) {
            return reactCellsPresenters;
        }

        List<Game> games = this.gameListCache.getYourTurnGames(false);
        // With three or more your-turn games there are no suggestions, and the lapsed state is
        // exited.
        if (games.size() >= 3) {
            this.lapsedUserManager.exitLapsedState();
            return reactCellsPresenters;
        }

        List<ReactNoTurnSuggestedFriend> popupUsers = this.userCenter.getReactFriends();
        List<ReactNoTurnSuggestedFriend> presenterUsers = popupUsers;
        boolean includePopupUsers = this.uxConfig.showReactPopup();
        boolean popupUsersExist = !ListUtils.isEmpty(popupUsers);
        List<DiscoverUser> discoverUsers = null;
        int offset = 0;
        boolean notInGameMatches = false;

        // Example with presentersCount 2 and the popup enabled: 4 popup users is fewer than 2 + 3,
        // so discover is used. With 5 popup users this test fails and the next branch starts at
        // index 3.
        if (!popupUsersExist || popupUsers.size() < presentersCount ||
                (includePopupUsers && popupUsers.size() < presentersCount + 3)) {
            // either no popup-users or not enough popup-users meet our criteria
            // we should therefore load discover if it hasn't already been loaded and enabled
            discoverUsers = this.discoverManager.getCurrentSetOfUsers();
            // With no discover users the list is empty. A request goes out only if none was sent
            // before, discover is enabled, the device is connected and no network error is
            // recorded.
            if (ListUtils.isEmpty(discoverUsers)) {
                if (!discoverRequested &&
                        this.discoverManager.isDiscoverEnabled() &&
                        this.connectivityManager.isConnected() &&
                        !this.discoverManager.isNetworkError()) {
                    // initiate a discover request
                    this.discoverRequested = true;
                    String countryCode = LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode();
                    // Errors are ignored. Because discoverRequested stays true, this section never
                    // sends another request.
                    this.discoverManager.requestDiscoverUsers(countryCode, new AppModelCallback<DiscoverData>() {
                        @Override
                        public void onComplete(DiscoverData result) {
                            eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String message) {}
                    });
                }
                return reactCellsPresenters;
            }
            // Discover users are converted with presentersCount + 3 as the limit argument.
            // notInGameMatches then marks discover as the source for the popup filter below.
            presenterUsers = this.reactFriendsManager.convertDiscoverUsersToReactUsers(discoverUsers, presentersCount + 3);
            if (ListUtils.isEmpty(presenterUsers)) {
                return reactCellsPresenters;
            }
            notInGameMatches = true;
        } else if (includePopupUsers && popupUsersExist) {
            offset = 3; // jump past the 3 popup users for react popup cells
        }


        int cellCount = 0;
        for (int i = offset; i < presenterUsers.size(); i++) {
            ReactNoTurnSuggestedFriend presenterUser = presenterUsers.get(i);
            boolean addCell = true;
            int gamesSize = games.size();
            // Matches on opponent id against the same your-turn games checked above.
            for (int j = 0; j < gamesSize; j++) {
                if (games.get(j).getOpponentId() == presenterUser.getGwfId()) {
                    addCell = false;
                    // A skipped opponent still increments cellCount. It uses up a slot and shifts
                    // the index given to later cells.
                    cellCount++;
                    break;
                }
            }

            // if we're using discover backup, don't add the popup cells
            if (addCell && notInGameMatches && includePopupUsers && popupUsersExist) {
                // Compared by getGwfId, the same key used for the opponent check.
                for (int j = 0, count = popupUsers.size(); j < count; j++) {
                    ReactNoTurnSuggestedFriend reactUser = popupUsers.get(j);
                    if (reactUser.getGwfId() == presenterUser.getGwfId()) {
                        addCell = false;
                        break;
                    }
                }
            }

            if (addCell) {
                // cellCount is the number of slots used so far, counting skipped opponents as
                // well.
                ReactNewGamePresenter presenter = this.presenterFactory.create(presenterUser, cellCount);
                // i indexes presenterUsers and is reused for discoverUsers. The bounds check keeps
                // it inside the discover list, which is non-null only on the discover path.
                if (discoverUsers != null && i < discoverUsers.size()) {
                    presenter.setUser(discoverUsers.get(i).getUser());
                }
                reactCellsPresenters.add(presenter);
                cellCount++;
            }
            // The loop stops once presentersCount slots are used, or when the candidates run out.
            if (cellCount >= presentersCount) {
                break;
            }
        }
        // The header is put first only when at least one cell was added, so a section with no
        // cells shows no header.
        if (reactCellsPresenters.size() > 0) {
            reactCellsPresenters.add(0, headerPresenter);
        }

        return reactCellsPresenters;
    }
}
