/*
 * Coordinates one co-op party at a time for the current user. It subscribes to the repository's
 * network message stream, routes each message through processCoopGameUpdates, and republishes
 * party, board and error messages on a shared relay that the UI observes. The current party,
 * player, user and results cache are shared state. They are reset by
 * clearPartyDataAndSubscriptions before each new subscription and on detach, leave, cancellation
 * and most errors; logout clears the same data and subscriptions plus the repository's persisted
 * data. Game-state transitions drive the polling rate, board publishing and match tracking, while
 * handleError decides whether a failure ends the party.
 */
package com.meldelix.wwf3.coop.domain;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopMessageType;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Singleton scope means every injected caller shares the same party state and relay.
 */
@Singleton
public class CoopManager {
    public static final String LOG_TAG = "CoopManager";

    private final CoopRepository mCoopRepository;
    private final CoopUtils mCoopUtils;
    private final IUserCenter mUserCenter;
    private final CoopResultsGenerator mCoopResultsGenerator;
    private final ExceptionLogger mExceptionLogger;
    private final CoopEOSConfig mCoopEOSConfig;
    private final PublishRelay<CoopMessage> mRelay;
    private final CoopTaxonomyHelper mCoopTaxonomyHelper;
    private final CoopZLogHelper mCoopZLogHelper;

    /**
     * Results cache, filled by generatePartyResults and emptied in place, not replaced, by
     * clearCurrentPartyData.
     */
    private HashMap<Long, List<CoopProfileCardData>> mCurrentPartyResults;

    /**
     * Last party accepted by onPartyDataSync; null means no party is attached, which several
     * methods check before use.
     */
    private CoopParty mCurrentParty;
    /**
     * The current user's player in the party, set when the game reaches IN_PROGRESS and null until
     * then.
     */
    private CoopPlayer mCurrentPlayer;
    /**
     * Lazily loaded by getUser and dropped with the party data, so the next game reads the user
     * again.
     */
    private User mUser;
    /**
     * Holds the network-message subscription; it is cleared rather than unsubscribed so the same
     * composite can take the next party's subscription.
     */
    private CompositeSubscription mCoopGameUpdatesSubscription;

    @Inject
    public CoopManager (CoopRepository coopRepository,
                        CoopUtils coopUtils,
                        IUserCenter userCenter,
                        ExceptionLogger exceptionLogger,
                        CoopResultsGenerator generator,
                        CoopEOSConfig coopEOSConfig,
                        CoopTaxonomyHelper coopTaxonomyHelper,
                        CoopZLogHelper coopZLogHelper,
                        @Named("COOP_MANAGER_RELAY") PublishRelay<CoopMessage> relay) {
        mCoopRepository = coopRepository;
        mCoopUtils = coopUtils;
        mUserCenter = userCenter;
        mCoopResultsGenerator = generator;
        mExceptionLogger = exceptionLogger;
        mCoopEOSConfig = coopEOSConfig;
        mRelay = relay;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCurrentPartyResults = new HashMap<>();
        mCoopZLogHelper = coopZLogHelper;

        mCoopGameUpdatesSubscription = new CompositeSubscription();
    }

    /**
     * Co-op is offered only when the remote config enables it and the device game language is
     * English.
     */
    public boolean isCoopFeatureEnabled() {
        return mCoopEOSConfig.isCoopEnabled() && LocalizationManager.isDeviceGameLanguageEnglish();
    }

    public boolean isCoopFeatureInteracted() {
        return mCoopRepository.isCoopFeaturedInteracted();
    }

    /**
     * Order matters: the relay subscription step first wipes any previous party, so mCurrentParty
     * is null and the given party takes the first-time setup path in onPartyDataSync; then the
     * feature is marked interacted and the relay is returned for the caller to observe.
     */
    public Observable<CoopMessage> onAttachedToGameboard(CoopParty party) {
        // Attempt to clear all previous party data and existing subscriptions
        safeSubscribeToNetworkRelay();
        // Replicate the PARTY_SYNC event on the relay sourcing both Gameboard + Lobby Activities
        onPartyDataSync(CoopPartyMessage.create(party, CoopMessageType.USER_PARTY_JOIN));
        setCoopFeatureInteracted();
        return mRelay;
    }

    /**
     * Team size is read before safeSubscribeToNetworkRelay because that call nulls mCurrentParty,
     * so a current party must exist on entry. The joined party's messages go through the same
     * processCoopGameUpdates path as network messages, and a join failure is reported as
     * UNABLE_TO_JOIN_MATCH.
     */
    public void onRematch() {
        int teamSize = mCurrentParty.teamSize();
        safeSubscribeToNetworkRelay();

        mCoopRepository.joinAvailableParty(teamSize)
                       .subscribe(this::processCoopGameUpdates,
                                  exception -> handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.UNABLE_TO_JOIN_MATCH, exception)));
    }

    /**
     * Synchronized with processCoopGameUpdates so a leave cannot interleave with a message being
     * applied. The resign request runs on the executor scheduler with its result ignored and
     * errors only logged, while local state is cleared at once without waiting for it.
     */
    public synchronized void leaveCurrentGame() {
        if (mCurrentParty != null) {
            mCoopRepository.resignFromPartyById(mCurrentParty.id())
                           .subscribeOn(W2Schedulers.executorScheduler())
                           .subscribe(response -> {},
                                      mExceptionLogger::caughtException);
           // Attempt to clean up previous party and subscriptions.
            clearPartyDataAndSubscriptions();
        } else {
            Log.e(LOG_TAG, "leaveCurrentGame: Attempting to leave a game after detaching from gameboard");
        }
    }

    public void onDetachedFromGameboard() {
        clearPartyDataAndSubscriptions();
    }

    public void logout() {
        clearCurrentPartyData();
        clearSubscriptions();

        mCoopRepository.clearPersistentData();
    }

    /**
     * Returns the live cache map itself; it is empty before results are generated and after party
     * data is cleared.
     */
    public HashMap<Long, List<CoopProfileCardData>> getCurrentPartyResults() {
        return mCurrentPartyResults;
    }

    /**
     * Deferred so the party's ids are read from mCurrentParty when subscribed, not when the
     * observable is built; the mapped result also replaces the cache as a side effect.
     */
    private Observable<HashMap<Long, List<CoopProfileCardData>>> generatePartyResults(final String originLabel) {
        return Observable.defer(() -> mCoopRepository.fetchPVPUserStats(mCoopUtils.getGWFIdsFromParty(mCurrentParty))
                .map(rankedStatsGB -> {
                    mCurrentPartyResults = mCoopResultsGenerator.generateResults(originLabel, mCurrentParty, rankedStatsGB, mCurrentPlayer);
                    return mCurrentPartyResults;
                }));
    }

    /**
     * Emits the cached map when it is non-empty, otherwise concat moves on to generation. Because
     * generation is deferred and first() stops after the first item, the stats request is only
     * made when the cache is empty.
     */
    public Observable<HashMap<Long, List<CoopProfileCardData>>> getOrGeneratePartyResults(final String originLabel) {
        return Observable.concat(mCurrentPartyResults.isEmpty() ? Observable.empty() : Observable.just(mCurrentPartyResults),
                                 generatePartyResults(originLabel)).first();
    }

    /**
     * With no party attached, null is passed and the utility decides the countdown.
     */
    public int getLobbyCountdownTime() {
        return mCoopUtils.getLobbyCountdownTime(mCurrentParty == null ? null : mCurrentParty.lobbyEndTime());
    }

    /**
     * Clearing first empties the composite before the new subscription is added, so this class
     * holds at most one network subscription. Any error on the stream is wrapped as FATAL, which
     * clears the party through handleError.
     */
    private void safeSubscribeToNetworkRelay() {
        // Clean up old party data if any and old subscriptions
        clearPartyDataAndSubscriptions();
        mCoopGameUpdatesSubscription.add(mCoopRepository.getCoopNetworkMessages()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::processCoopGameUpdates,
                           exception -> handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.FATAL, exception))));
    }

    /**
     * Synchronized so messages arriving on the executor thread and leave requests update party
     * state one at a time.
     */
    private synchronized void processCoopGameUpdates(final CoopMessage coopMessage) {
        // Party-type messages go through onPartyDataSync, which filters repeats before relaying; a
        // newly assigned board is requested from the repository instead of being relayed; board
        // syncs and other types are relayed as they are.
        switch (coopMessage.messageType()) {
            case USER_PARTY_JOIN:
            case PLAYER_LEAVE:
            case PLAYER_JOIN:
            case PLAYER_TIMEOUT:
            case PARTY_DATA_SYNC:
                onPartyDataSync((CoopPartyMessage) coopMessage);
                break;
            case NEW_BOARD_ASSIGNED:
                final CoopBoardMessage assignedBoardMsg = (CoopBoardMessage) coopMessage;
                new StringBuilder("CoopManager -> Assigned new board Data sync with ID : ")
                        .append(assignedBoardMsg.assignedBoardId());
                // If the party was cleared before this message arrived, there is no party id to
                // request the board for.
                if (mCurrentParty != null) {
                    mCoopRepository.publishGameboardDataById(mCurrentParty.id(), assignedBoardMsg.assignedBoardId());
                }
                break;
            case BOARD_DATA_SYNC:
                final CoopBoardMessage boardDataSyncMsg = (CoopBoardMessage) coopMessage;
                mRelay.call(coopMessage);
                new StringBuilder("CoopManager -> New board Data sync with ID : ")
                        .append(boardDataSyncMsg.assignedBoardId());
                break;
            case EXCEPTION:
                handleError((CoopExceptionMessage) coopMessage);
                break;
            // MOVE_PLAYED has no break, so after adjusting the polling rate it falls into default
            // and is relayed too.
            case MOVE_PLAYED:
                // Speedup the rates if almost complete
                adjustGWFPollingRates(((CoopMovePlayedMessage) coopMessage).party());
            default:
                mRelay.call(coopMessage);
        }
    }

    /**
     * Same relay as returned by onAttachedToGameboard; being a publish relay, it only delivers
     * messages sent after subscribing.
     */
    public Observable<CoopMessage> getCoopGameUpdates() {
        return mRelay;
    }

    /**
     * A message is dropped if equal to the current party; otherwise polling is retuned, a user
     * join subscribes to the party's network updates, setup or state-change handling runs, and the
     * party is stored and relayed. Example: a PLAYER_JOIN whose party differs from the stored one
     * but keeps SEARCHING_FOR_PLAYERS passes the check, skips handleGameStateChange, and is stored
     * and relayed after the polling step.
     */
    private void onPartyDataSync(CoopPartyMessage partyMessage) {
        final CoopParty party = partyMessage.party();
        // Repeats are dropped here, so they are neither stored nor relayed again.
        if (party.equals(mCurrentParty)) {
            return;
        }

        party.toPrettyString(false);

        adjustGWFPollingRates(party);

        // Only the joining message opens the party's network topic; later party messages rely on
        // that subscription.
        if (partyMessage.messageType() == CoopMessageType.USER_PARTY_JOIN) {
            mCoopRepository.publishCoopNetworkUpdatesById(party.id(), party.zoomTopic(), false);
        }

        if (mCurrentParty == null) {
            // Start tracking game performance before polling for network updates
            mCoopZLogHelper.startCoopPerfTracking(party.id());

            mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
            // This is the first time the game is being set up. So handle the event as if game state is changing
            handleGameStateChange(party);
        } else {
            // Evaluate game state if it has changed since the last event occurred
            if (party.gameState() != mCurrentParty.gameState()) {
                handleGameStateChange(party);
            }
        }

        // Stored only after the state checks, because they compare the new party's state against
        // the previous one held here.
        mCurrentParty = party;
        mRelay.call(partyMessage);
    }

    /**
     * Chooses the polling frequency from config by state: IN_PROGRESS uses the speed-up rate once
     * the utility reports the game almost complete for the configured points remaining, else the
     * normal in-game rate; SEARCHING_FOR_PLAYERS uses the lobby rate; other states leave the rate
     * unchanged.
     */
    void adjustGWFPollingRates(CoopParty updatedParty) {
        switch (updatedParty.gameState()) {
            case IN_PROGRESS:
                // If the game is almost complete speedup GWF polling rates to get networks updates more quickly
                if (mCoopUtils.isGameAlmostComplete(updatedParty, mCoopEOSConfig.getSpeedUpPointsRemaining())) {
                    mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getInGamePollingSpeedupFrequency());
                } else {
                    mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getInGamePollingFrequency());
                }
                break;
            case SEARCHING_FOR_PLAYERS:
                mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
            default:
                // No Op
        }
    }

    /**
     * IN_PROGRESS locates this user's player and publishes its board, COMPLETE stops subscriptions
     * and tracks the match while keeping party data so results can still be generated, and
     * CANCELLED clears everything. A missing player or a player without a game id is reported
     * through handleError, which clears the party.
     */
    void handleGameStateChange(CoopParty updatedParty) {
        switch (updatedParty.gameState()) {
            case IN_PROGRESS:
                // Find the current user's player among the party's teams
                mCurrentPlayer = mCoopUtils.getPlayerFromTeamsById(updatedParty.teams(), getUser().getUserId());
                if (mCurrentPlayer == null) {
                    handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.NO_ASSIGNED_TEAM,
                                                         new NullPointerException("Cannot find my player ID in partyID : " + updatedParty.id())));
                    // Leaving here skips the game-id check, which would otherwise dereference the
                    // null player.
                    break;
                }
                // Send ZLog before game begins for performance tracking
                if (mCurrentPlayer.gameId() == null) {
                    handleError(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.NO_ASSIGNED_BOARD,
                                                         new NullPointerException("No game assigned for partyID :" + updatedParty.id())));
                } else {
                    mCoopZLogHelper.onPlayerTransitionToBoardFromLobby();
                    mCoopRepository.publishGameboardDataById(updatedParty.id(), mCurrentPlayer.gameId());
                }
                break;
            case COMPLETE:
                clearSubscriptions();
                mCoopTaxonomyHelper.trackMatchComplete(updatedParty.id(), mCoopUtils.getCoopGameTypeForParty(mCurrentParty));
                break;
            case CANCELLED:
                clearPartyDataAndSubscriptions();
                break;
            default:
                // No Op
        }
    }

    /**
     * NO_OP errors are ignored entirely. Every other error is logged, and also sent through the
     * ZLog helper when that logging is enabled and the type's error code is not -1.
     */
    private void handleError(CoopExceptionMessage exceptionMessage) {
        final CoopExceptionMessage.ErrorType errorType = exceptionMessage.getErrorType();
        if (errorType == CoopExceptionMessage.ErrorType.NO_OP) {
            return;
        }
        mExceptionLogger.caughtException(LOG_TAG, exceptionMessage);
        if (mCoopEOSConfig.isSplunkLoggingEnabled() && errorType.getErrorCode() != -1) {
            mCoopZLogHelper.onCoopException(exceptionMessage);
        }

        // Zoom errors keep the current party; any other error clears it and is passed on to the relay
        if (errorType != CoopExceptionMessage.ErrorType.ZOOM_ERROR) {
            clearPartyDataAndSubscriptions();
            mRelay.call(exceptionMessage);
        }
    }

    private void setCoopFeatureInteracted() {
        mCoopRepository.setCoopFeatureInteracted();
    }

    /**
     * Full reset used on attach, rematch, leave, detach, cancellation and non-Zoom errors.
     */
    private void clearPartyDataAndSubscriptions() {
        clearCurrentPartyData();
        clearSubscriptions();
    }

    /**
     * Clears the results map in place, so a caller still holding it from getCurrentPartyResults
     * sees it emptied.
     */
    private void clearCurrentPartyData() {
        mCurrentParty = null;
        mCurrentPlayer = null;
        mUser = null;
        mCurrentPartyResults.clear();
    }


    /**
     * Sends the performance log first when enabled, then stops this class's and the repository's
     * subscriptions, and restores the lobby polling rate so polling does not stay at an in-game
     * speed.
     */
    private void clearSubscriptions() {
        if (mCoopEOSConfig.isSplunkLoggingEnabled()) {
            mCoopZLogHelper.sendGamePerfZLog();
        }
        mCoopGameUpdatesSubscription.clear();
        mCoopRepository.clearSubscriptions();
        mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
    }

    /**
     * Loads the user once and caches it; if the user center throws UserNotFoundException the
     * result stays null and the next call tries again.
     */
    private User getUser() {
        if (mUser == null) {
            try {
                mUser = mUserCenter.getUser();
            } catch (UserNotFoundException e) {
                //do nothing
            }
        }
        return mUser;
    }

    /**
     * Active means a party exists and its state is SEARCHING_FOR_PLAYERS or IN_PROGRESS; any other
     * state, including null, counts as inactive.
     */
    public boolean isGameActive() {
        if (mCurrentParty == null) {
            return false;
        } else {
            CoopGameState gameState = mCurrentParty.gameState();
            return gameState != null && (gameState == CoopGameState.SEARCHING_FOR_PLAYERS ||
                                         gameState == CoopGameState.IN_PROGRESS);
        }
    }

    /**
     * Like the countdown, passes null to the utility when no party is attached.
     */
    public float getMatchDurationInSeconds() {
        return mCoopUtils.getMatchDurationInSeconds(mCurrentParty == null ? null : mCurrentParty.lobbyEndTime());
    }

    /**
     * A LIGHTNING_DUEL team has one player; every other type uses the configured team size.
     */
    public int getTeamSizeForGameType(final CoopGameType coopGameType) {
        if (coopGameType == CoopGameType.LIGHTNING_DUEL) {
            return 1;
        }
        return mCoopEOSConfig.getTeamSize();
    }
}
