/*
 * Drives a dialog that offers up to three ways to start new games: friend cells for the react,
 * no-turn or new-react flows, an optional cross-promotion cell and a smart-match cell.
 * buildDialogView creates the view and injects dependencies. initDialogData then picks and trims
 * the cell presenters, and updateDialogView sets the title, buttons and view tracking and
 * registers this presenter as each cell's Interactor. Checkbox changes move a counter that enables
 * the start button. The start action fires a create request for every checked cell, opens the
 * first game created within four seconds and dismisses the dialog, while a static flag tells other
 * code whether such a dialog is on screen.
 */
package com.meldelix.words2.reactdialog.ui;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenter;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

public class FindMoreGamesDialogPresenter extends DialogMvpPresenter<DialogMvpModel, FindMoreGamesDialogView, DialogMvpModel.DialogMvpData, Void> implements FindMoreGamesCellPresenter.Interactor {
    // Maximum number of cells shown in the dialog
    private static final int MAX_CELLS_COUNT = 3;

    @Inject
    GameCreateManager gameCreateManager;

    @Inject
    GameNavigator gameNavigator;

    @Inject
    FindMoreGamesReactCellPresenterFactory reactCellPresenterFactory;

    @Inject
    FindMoreGamesNoTurnCellPresenterFactory noTurnCellPresenterFactory;

    @Inject
    FindMoreGamesXPromoCellPresenterFactory xPromoCellPresenterFactory;

    @Inject
    FindMoreGamesSmartMatchCellPresenterFactory smartMatchCellPresenterFactory;

    @Inject
    NewReactCellPresenterFactory newReactCellPresenterFactory;

    @Inject
    GameCenter gameCenter;

    @Inject
    EOSManager eosManager;

    @Inject
    ExceptionLogger exceptionLogger;

    @Inject
    ReactFriendsManager reactFriendsManager;

    @Inject
    PopupManager popupManager;

    @Inject
    FindMoreGamesTaxonomyHelper taxonomyHelper;

    @Inject
    NoTurnUXManager noTurnUxManager;

    @Inject
    NewReactManager newReactManager;

    /**
     * Set only in buildDialogView; every later method dereferences it without a check, so they all
     * require the view to have been built first.
     */
    @Nullable
    private FindMoreGamesDialogView dialogView;

    @Inject
    XPromoManager xPromoManager;

    /**
     * Tablets never get the cross-promotion cell; see shouldShowXPromoCell.
     */
    @Inject
    @Named("is_tablet")
    boolean isTablet;

    /**
     * The cells actually shown, in display order; after trimming it becomes a subList view of the
     * original list.
     */
    protected List<FindMoreGamesCellPresenter> cellPresenters = new ArrayList<>();
    /**
     * Refilled by collectCheckedCells before the start and negative actions; read by
     * emitCreatedGames, trackStartGame and the new-react manager.
     */
    private List<FindMoreGamesCellPresenter> selectedCells = new ArrayList<>();
    protected boolean useCheckboxes;

    /**
     * Starts equal to the number of shown cells, so every cell counts as checked at first; each
     * onChecked moves it by one, and the start button is enabled only while it is above zero.
     */
    private int checkedCount;
    /**
     * Static, so it is shared by all presenters: set true when a view is built and false on
     * dismiss.
     */
    private static boolean showingDialog = false;
    protected FindMoreGamesDialogType dialogType;
    /**
     * True only if a smart-match cell survives the trim to three cells; it switches the subtitle.
     */
    private boolean hasSmartMatch;
    private List<? extends FindMoreGamesFriend> friends;

    /**
     * Each type carries its title and subtitle string resources. REACT_DISCOVER reuses the REACT
     * strings but matches no case in initDialogData, so it gets no friend cells.
     */
    public enum FindMoreGamesDialogType {
        REACT(R.string.reactux_title, R.string.reactux_title_text),
        NOTURN(R.string.noturn_title, R.string.noturn_subtitle),
        REACT_DISCOVER(R.string.reactux_title, R.string.reactux_title_text),
        NEW_REACT(R.string.new_react_title, R.string.empty_string);

        @StringRes
        private int mTitleResource;

        @StringRes
        private int mSubtitleResource;

        FindMoreGamesDialogType(@StringRes int titleResource, @StringRes int subtitleResource) {
            mTitleResource = titleResource;
            mSubtitleResource = subtitleResource;
        }

        public final int getTitleResource() {
            return mTitleResource;
        }

        public final int getSubtitleResource() {
            return mSubtitleResource;
        }
    }

    /**
     * Keeps at most the first three friends; e.g. five incoming friends become entries 0 to 2, so
     * friends.size() reported in later tracking never exceeds 3.
     */
    public FindMoreGamesDialogPresenter(@NonNull FindMoreGamesDialogData data) {
        setAutoDismissWhenOffline(true);
        dialogType = data.getDialogType();
        friends = data.getCellData();
        //Limit the friends we are passing in
        if (friends.size() > 3) {
            friends = friends.subList(0, 3);
        }
    }

    protected void injectProtocolComponent() {
        W2ComponentProvider.get()
                .newFindMoreGamesDxComponent(new FindMoreGamesDxModule(this))
                .inject(this);
    }

    @Override
    @NonNull
    protected FindMoreGamesDialogView buildDialogView() {
        // The view cannot be built without an activity, so a missing one fails at once instead of
        // later inside the view.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new FindMoreGamesDialogView(this, activity);
        // Order matters here: the view must exist and the fields be injected before the cells are
        // built, and the cells must exist before the view is configured.
        injectProtocolComponent();
        initDialogData();
        updateDialogView();
        showingDialog = true;

        return dialogView;
    }

    @CallSuper
    protected void initDialogData() {
        // Computed first because every cell factory below receives this flag.
        useCheckboxes = shouldUseCheckboxes();

        List<FindMoreGamesCellPresenter> reactCells = new ArrayList<>();
        // One friend cell per friend, chosen by dialog type; each friend is cast to the type its
        // factory expects, so the friend data must match the dialog type or the cast throws.
        for (FindMoreGamesFriend findMoreGamesFriend: friends) {
            switch (dialogType) {
                case REACT:
                    reactCells.add(reactCellPresenterFactory.create(
                            (ReactNoTurnSuggestedFriend) findMoreGamesFriend, useCheckboxes));
                    break;
                case NOTURN:
                    reactCells.add(noTurnCellPresenterFactory.create(
                            (ReactNoTurnSuggestedFriend) findMoreGamesFriend, useCheckboxes));
                    break;
                case NEW_REACT:
                    reactCells.add(newReactCellPresenterFactory.create(
                            (NewReactFriend) findMoreGamesFriend, useCheckboxes));
                    break;
            }
        }

        List<FindMoreGamesCellPresenter> featureCells = getFeatureCells();
        List<FindMoreGamesCellPresenter> smartMatchCell = new ArrayList<>();

        // Add smart match cell, if applicable
        if (dialogType != FindMoreGamesDialogType.NEW_REACT) {
            smartMatchCell.add(smartMatchCellPresenterFactory.create(useCheckboxes));
        }

        // add react cells, ensure a react cell even if we have more than max feature cells
        int reactCellCount = Math.min(Math.max(MAX_CELLS_COUNT - featureCells.size(), 1), reactCells.size());
        // Friend cells fill whatever room the feature cells leave, but at least one when any
        // friend exists: with one cross-promo cell, min(max(3-1,1),2 friends)=2; with four feature
        // cells, max(-1,1)=1; with no friends, min(...,0)=0.
        List<FindMoreGamesCellPresenter> finalReactCells = reactCells.subList(0, reactCellCount);
        // The order decides what survives the trim below. With three friend cells and no feature
        // cell the list holds 3+1=4 entries, so the smart-match cell is cut and hasSmartMatch
        // stays false.
        cellPresenters.addAll(finalReactCells);
        cellPresenters.addAll(featureCells);
        cellPresenters.addAll(smartMatchCell);

        // Limit the cells shown
        if (cellPresenters.size() > MAX_CELLS_COUNT) {
            cellPresenters = cellPresenters.subList(0, MAX_CELLS_COUNT);
        }

        // Only cells that survived the trim set hasSmartMatch or send the cross-promo view event.
        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            switch (cellPresenter.getCellType()) {
                case SMART_MATCH:
                    hasSmartMatch = true;
                    break;
                case XPROMO:
                    // An XPROMO cell exists only when shouldShowXPromoCell saw a non-null detail,
                    // so the detail is read again here for the view event.
                    final XPromoMilestone milestone = xPromoManager.getNoTurnCellDetail();
                    taxonomyHelper.trackFlowsXPromo("noturn_ux",
                            "view",
                            "network_cell",
                            milestone.milestoneName(),
                            null,
                            String.valueOf(milestone.gameId()));
                    break;
            }
        }
    }

    /**
     * Uses the state built by initDialogData, so it must run after it.
     */
    private void updateDialogView() {
        dialogView.setTitle(dialogType.getTitleResource());

        dialogView.setSubtitle(hasSmartMatch
            ? R.string.noturn_subtitle_with_smartmatch
            : dialogType.getSubtitleResource());

        // Without checkboxes the start button is hidden, which leaves each cell's own CTA
        // (onCTAClicked) as the way to act.
        if (!useCheckboxes) {
          dialogView.hideStartButton();
        } else {
            dialogView.setNegativeButtonColor(R.color.transparent);
        }

        // View tracking and manager updates per type; REACT_DISCOVER records nothing here.
        switch (dialogType) {
            case REACT:
                reactFriendsManager.saveLastViewedDialog();
                taxonomyHelper.trackReactEvent(dialogType, "view",
                        null, String.valueOf(friends.size()));
                break;
            case NOTURN:
                eosManager.sendViewEvent(false, "wwf2_noturn_ux", null);
                noTurnUxManager.saveLastViewedDialog();
                noTurnUxManager.setDialogShowing(true);
                Words2Callbacks.onNoTurnUXOpened();
                taxonomyHelper.trackNoTurnUX("view", null, String.valueOf(friends.size()));
                break;
            case NEW_REACT:
                newReactManager.onDialogShown();
                dialogView.setTitleBackgroundImage(R.drawable.bg_dialog_welcomewagon);
                break;
        }

        dialogView.updateCells(cellPresenters);
        // Cells report CTA taps and checkbox changes back through this presenter.
        for (RecyclerViewPresenter cellPresenter : cellPresenters) {
            cellPresenter.setInteractor(this);
        }
        checkedCount = cellPresenters.size();
    }

    /**
     * Overridable; here it yields at most one cell, the no-turn cross-promo cell.
     */
    protected List<FindMoreGamesCellPresenter> getFeatureCells() {
        List<FindMoreGamesCellPresenter> featureCells = new ArrayList<>();
        if (shouldShowXPromoCell()) {
            featureCells.add(xPromoCellPresenterFactory.create(xPromoManager.getNoTurnCellDetail()));
        }

        return featureCells;
    }

    /**
     * Every CTA is disabled before dismissing, so a second tap on another cell cannot trigger
     * another action. selectedCells is not refreshed on this path, so any count tracked here comes
     * from the last collection, empty if none has run.
     */
    @Override
    public void onCTAClicked(FindMoreGamesCellPresenter.FindMoreGamesCellType celltype) {
        // Disable all CTAs
        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            cellPresenter.disableCTA();
        }

        // Passes true only for smart-match, react and no-turn cells, so a cross-promo CTA in a
        // NOTURN dialog logs no start_game click.
        trackStartGame(celltype == FindMoreGamesCellPresenter.FindMoreGamesCellType.SMART_MATCH
                || celltype == FindMoreGamesCellPresenter.FindMoreGamesCellType.REACT
                || celltype == FindMoreGamesCellPresenter.FindMoreGamesCellType.NOTURN);

        // And dismiss the dialog
        dialogView.dismiss();
    }

    /**
     * Position is zero-based and is reported one-based, e.g. position 0 is tracked as "1"; the
     * event goes through trackReactEvent for every dialog type.
     */
    @Override
    public void onChecked(boolean checked, int position) {
        String checkedState = checked ? "check" : "uncheck";
        taxonomyHelper.trackReactEvent(dialogType, "click",
                checkedState, String.valueOf(position + 1));
        checkedCount = checked ? checkedCount + 1 : checkedCount - 1;
        dialogView.setStartButtonEnabled(checkedCount > 0);
    }

    /**
     * Start clicks are disabled first so a repeated tap cannot send a second round of create
     * requests.
     */
    protected void onStartClicked() {
        dialogView.setStartClickability(false);
        collectCheckedCells();

        if (dialogType == FindMoreGamesDialogType.NEW_REACT) {
            newReactManager.onDialogButtonClicked(true, selectedCells);
        }

        trackStartGame(false);

        // The source sends one create request per selected cell. first() takes whichever game
        // completes first and timeout stops waiting after four seconds. If nothing was selected or
        // no request succeeds, the timeout ends the stream and the empty error handler drops it,
        // so no game opens.
        Observable.<Game>unsafeCreate(subscriber -> {
            emitCreatedGames(subscriber);
        }).first().timeout(4L, TimeUnit.SECONDS)
                .subscribe(game -> {
                    openGame(game);
                }, (Throwable error) -> {
                });

        // Dismiss the dialog immediately
        dialogView.dismiss();
    }

    /**
     * Checked cells are collected here too, so the new-react manager learns the selection even
     * when the user declines.
     */
    protected void onNegativeButtonClicked() {
        collectCheckedCells();

        if (dialogType == FindMoreGamesDialogType.NOTURN) {
            taxonomyHelper.trackNoTurnUX("click", "close", null);
            noTurnUxManager.logZeroInteraction();
        } else  if (dialogType == FindMoreGamesDialogType.NEW_REACT) {
            newReactManager.onDialogButtonClicked(false, selectedCells);
        }
    }

    /**
     * Rebuilds the selection from the shown cells' current checkbox state, in display order.
     */
    private void collectCheckedCells() {
        selectedCells.clear();
        for (FindMoreGamesCellPresenter cellPresenter : cellPresenters) {
            if (cellPresenter.isChecked()) {
                selectedCells.add(cellPresenter);
            }
        }
    }

    /**
     * One callback is shared by every request. Each success emits the game and completes the
     * subscriber, and first() upstream keeps only the earliest. A failed request emits nothing,
     * and a UserNotFoundException from one cell is logged while the loop goes on to the next cell.
     */
    private void emitCreatedGames(Subscriber subscriber) {
        final AppModelCallback<Game> createCallback = new AppModelCallback<Game>() {
            @Override
            public final void onComplete(@NonNull Game game) {
                if (dialogType == FindMoreGamesDialogType.NEW_REACT) {
                    newReactManager.onGameCreation(game);
                }
                subscriber.onNext(game);
                subscriber.onCompleted();
            }

            @Override
            public final void onError(@NonNull AppModelErrorCode errorCode, @Nullable String message) {
                // Errors are ignored
            }
        };

        for (FindMoreGamesCellPresenter presenter : selectedCells) {
            try {
                switch (presenter.getCellType()) {
                    case SMART_MATCH:
                        // REACT dialogs create LapserUx games; every other type uses the no-turn
                        // smart-match create type.
                        gameCreateManager.createRandomGame(
                                createCallback,
                                (dialogType == FindMoreGamesDialogType.REACT)
                                        ? GameCreateType.LapserUx
                                        : GameCreateType.NoTurnUXGameslistSmartMatch,
                                GameCreateSubType.ImmediateMatchOrFail,
                                LocalizationManager.getDefaultLanguageForLocalUser());
                        if (dialogType == FindMoreGamesDialogType.NOTURN) {
                            taxonomyHelper.trackNoTurnUX("smart_match", null, null);
                        }
                        break;
                    case REACT:
                    case NOTURN:
                        // Game create request with friend
                        ReactNoTurnSuggestedFriend noTurnSuggestedFriend = ((FindMoreGamesReactCellPresenter) presenter).getFriend();
                        GameCreateType gametype = (dialogType == FindMoreGamesDialogType.REACT)
                                ? GameCreateType.LapserUx
                                : GameCreateType.NoTurnUXGameslist;
                        createGameAgainstFriend(
                                noTurnSuggestedFriend.getGwfId(),
                                gametype,
                                createCallback);
                        if (dialogType == FindMoreGamesDialogType.NOTURN) {
                            taxonomyHelper.trackNoTurnUX("friends", null, String.valueOf(noTurnSuggestedFriend.getPlayedGames()));
                        }
                        break;
                    case NEW_REACT:
                        NewReactFriend newReactFriend =
                                ((NewReactCellPresenter) presenter).getFriend();
                        createGameAgainstFriend(
                                newReactFriend.gwfId(),
                                GameCreateType.NewReact,
                                createCallback);
                        break;
                }
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }
    }

    /**
     * Opens the game by id; it runs from the subscription, after the dialog has already been
     * dismissed.
     */
    private void openGame(Game game){
        gameNavigator.execute(game.getGameId());
    }

    /**
     * Shared by the friend cases: it asks the game-create manager for a game against the given id
     * in the local user's default language, with no extra game data.
     */
    private void createGameAgainstFriend(long gwfId, GameCreateType gametype,
                                         AppModelCallback<Game> createCallback) throws UserNotFoundException{

        gameCreateManager.createGameAgainstUser(
                gwfId,
                gametype,
                createCallback,
                ThreadMode.BackgroundThreadCallbackToUI,
                LocalizationManager.getDefaultLanguageForLocalUser(),
                GameData.NO_GAME_DATA);
    }

    /**
     * REACT always logs start_game with the selected-cell count. NOTURN always sends the EOS
     * result event and resets the zero-interaction count, but logs start_game only when the flag
     * is true. Other types record nothing.
     */
    private void trackStartGame(boolean trackStartWithNoTurn) {
        switch (dialogType) {
            case REACT:
                taxonomyHelper.trackReactEvent(dialogType,
                        "click",
                        "start_game", String.valueOf(
                                selectedCells.size()));
                break;
            case NOTURN:
                eosManager.sendResultEvent(false, "wwf2_noturn_ux", null);
                noTurnUxManager.resetZeroInteraction();
                if (trackStartWithNoTurn) {
                     // only track startGame with NoTurn UX cells
                    taxonomyHelper.trackNoTurnUX("click",
                            "start_game",
                            String.valueOf(selectedCells.size()));
                }
                break;
        }
    }

    @Override
    public FindMoreGamesDialogType getDialogType() {
        return dialogType;
    }

    /**
     * NOTURN clears the manager's showing state through the component provider rather than the
     * injected field. For every type the static flag is cleared and the dismissal is reported
     * under "NoTurnUX".
     */
    protected void onDismiss() {
        if (dialogType == FindMoreGamesDialogType.REACT) {
            taxonomyHelper.trackReactEvent(dialogType, "click",
                    "close", null);
        } else if (dialogType == FindMoreGamesDialogType.NOTURN){
            W2ComponentProvider.get().provideNoTurnUxManager().setDialogShowing(false);
            Words2Callbacks.onNoTurnUXDismissed();
        }
        showingDialog = false;
        popupManager.popupDismissed("NoTurnUX");
    }

    public static boolean isShowingDialog() {
        return showingDialog;
    }

    /**
     * Overridable; false exactly when the cross-promo cell is shown.
     */
    protected boolean shouldUseCheckboxes() {
        // Checkboxes are not shown when the XPromo cell is shown
        return !shouldShowXPromoCell();
    }

    /**
     * All four conditions must hold, so REACT and NEW_REACT dialogs and any tablet never get the
     * cross-promo cell.
     */
    protected boolean shouldShowXPromoCell() {
        return (dialogType == FindMoreGamesDialogType.NOTURN
            && xPromoManager.getNoTurnCellDetail() != null
            && xPromoManager.isNoTurnCellEnabled()
            && !isTablet);
    }
}
