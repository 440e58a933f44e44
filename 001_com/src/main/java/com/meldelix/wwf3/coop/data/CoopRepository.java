/*
 * Shared gateway for coop networking that starts and stops the party update stream and turns each
 * network result or failure into a CoopMessage on the injected relay, which getCoopNetworkMessages
 * exposes. publishCoopNetworkUpdatesById asks CoopZoomProvider to listen on a topic, fetches the
 * party once, then checks every three seconds whether to fetch again. That fetch runs only when
 * forced, or when Zoom has been silent for the configured interval. Every subscription made here
 * goes into one CompositeSubscription, and clearSubscriptions stops polling, pending calls and the
 * Zoom listener together. The remaining methods pass through to the provider, the stats provider
 * or local storage.
 */
package com.meldelix.wwf3.coop.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CoopRepository {

    private static final String LOG_TAG = "CoopRepository";

    /**
     * The timer fires every 3 seconds only to re-check shouldPollGWF; the real fetch rate comes
     * from mGWFPollingInterval.
     */
    private static final int NETWORK_LOOP_INTERVAL = 3;

    @NonNull
    private final W3CoopProvider mCoopProvider;
    @NonNull
    private final CoopZoomProvider mCoopZoomProvider;
    @NonNull
    private final W3CoopStorage mCoopStorage;
    @NonNull
    private final W2BuzzStatsProvider mStatsProvider;
    /**
     * Holds the polling timer and every in-flight call. clear() unsubscribes them all but leaves
     * the container usable for the next publishCoopNetworkUpdatesById.
     */
    @NonNull
    private final CompositeSubscription mCompositeSubscription;
    @NonNull
    private final PublishRelay<CoopMessage> mNetworkRelay;
    @NonNull
    private final CoopZLogHelper mCoopZLogHelper;
    /**
     * Starts at 0, so the first gate check after Zoom goes quiet passes at once, because the
     * elapsed time is then the whole clock value.
     */
    private long mLastGWFPollTime;
    private long mGWFPollingInterval;

    @Inject
    public CoopRepository(@NonNull CoopZoomProvider coopZoomProvider,
                          @NonNull W3CoopProvider coopProvider,
                          @NonNull W3CoopStorage coopStorage,
                          @NonNull W2BuzzStatsProvider statsProvider,
                          @NonNull CoopEOSConfig coopEOSConfig,
                          @NonNull CoopZLogHelper coopZLogHelper,
                          @Named("COOP_NETWORK_RELAY") @NonNull PublishRelay<CoopMessage> networkRelay) {

        mCoopProvider = coopProvider;
        mCoopZoomProvider = coopZoomProvider;
        mStatsProvider = statsProvider;
        mCoopStorage = coopStorage;
        mNetworkRelay = networkRelay;
        mCoopZLogHelper = coopZLogHelper;
        // The interval must be set here, before any polling can start.
        setGWFPollingFrequency(coopEOSConfig.getLobbyPollingFrequency());
        mCompositeSubscription = new CompositeSubscription();
    }

    @NonNull
    public Observable<CoopMessage> getCoopNetworkMessages() {
        // The relay delivers only to current subscribers, so callers must subscribe before
        // starting updates or they miss the messages emitted earlier.
        return mNetworkRelay;
    }

    public Observable<CoopMessage> joinAvailableParty(int previousGameId) {
        // Nothing is sent until the caller subscribes. The result is wrapped as a USER_PARTY_JOIN
        // message and returned directly instead of going through the relay. It is not added to the
        // composite, so clearSubscriptions does not cancel it.
        return mCoopProvider.joinAvailableParty(previousGameId).subscribeOn(W2Schedulers.executorScheduler())
                .map((party) -> CoopPartyMessage.create(party, CoopMessageType.USER_PARTY_JOIN));
    }

    /**
     * Entry point for CoopRepository to start receiving game status updates
     * 1). Notifies Coop Zoom to poll events of given topic
     * 2). Notifies repository to poll for game status periodically with the given interval
     *
     * @param partyId ID of the party we wish to poll for events with
     */
    public void publishCoopNetworkUpdatesById(long partyId, String topic, boolean forcePollParty) {
        // Notify Coop Zoom to poll events of given topic
        mCoopZoomProvider.subscribeZoomMessagesByTopic(topic, partyId);

        // The Zoom listener above is replaced by the provider itself, so this clear only cancels
        // this repository's previous polling timer and in-flight calls. Without it, the old timer
        // would keep polling the old party id alongside the new one.
        if (mCompositeSubscription.hasSubscriptions()) {
            Log.w(LOG_TAG, "publishCoopNetworkUpdatesById: clearSubscriptions  must be called before attempting to poll again");
            mCompositeSubscription.clear();
        }

        // Get party data initially
        publishPartyDataById(partyId);

        // Then, poll for party data periodically
        Subscription gwfPolling = Observable.interval(NETWORK_LOOP_INTERVAL, TimeUnit.SECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter((tick) -> shouldPollGWF(forcePollParty))
                .subscribe((tick) -> {
                    // Each tick that passes the gate logs the poll and starts an asynchronous
                    // fetch. The poll time is recorded at once, before the response comes back.
                    mCoopZLogHelper.onGWFPollOnParty();
                    publishPartyDataById(partyId);
                    mLastGWFPollTime = System.currentTimeMillis();
                });

        mCompositeSubscription.add(gwfPolling);
    }

    public void setGWFPollingFrequency(int pollingFrequencyInSeconds) {
        // Multiplying by 1000L does the arithmetic in long, so large second values do not overflow
        // int; 30 becomes 30000 ms.
        mGWFPollingInterval = pollingFrequencyInSeconds * 1000L;
    }

    private boolean shouldPollGWF(boolean forcePollGWF) {
        // Example with a 30000 ms interval: if Zoom delivered a message 10 s ago, it counts as
        // responsive and nothing is fetched. If Zoom has been silent for 40 s and the last poll
        // was 31 s ago, the fetch runs. forcePollGWF skips both checks, so every 3-second tick
        // fetches.
        return forcePollGWF || (!mCoopZoomProvider.isZoomResponsive(mGWFPollingInterval) && System.currentTimeMillis() - mLastGWFPollTime > mGWFPollingInterval);
    }

    private void publishPartyDataById(long partyId) {
        // A failure becomes a PARTY_SYNC_FAIL message on the relay rather than an error, so one
        // failed poll does not end the stream seen by getCoopNetworkMessages. Successes are marked
        // as coming from polling.
        Subscription gwfApiCall = mCoopProvider.getPartyDataById(partyId).subscribeOn(W2Schedulers.executorScheduler())
            .subscribe((party) -> mNetworkRelay.call(CoopPartyMessage.create(party, CoopMessageType.PARTY_DATA_SYNC).setIsFromPolling(true)),
                        (e) -> mNetworkRelay.call(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.PARTY_SYNC_FAIL, e, "Unable to retrieve party data with id "+partyId)));

        mCompositeSubscription.add(gwfApiCall);
    }

    public void publishGameboardDataById(long userId, long gameId) {
        // Follows the same pattern as the party fetch: the result goes out as BOARD_DATA_SYNC, and
        // any failure goes out as GAME_BOARD_SYNC_FAIL naming the gameId.
        Subscription gwfApiCall = mCoopProvider.getGameboardDataById(userId, gameId).subscribeOn(W2Schedulers.executorScheduler())
                .subscribe((gameboard) -> mNetworkRelay.call(CoopBoardMessage.create(CoopMessageType.BOARD_DATA_SYNC, gameboard)),
                        (e) -> mNetworkRelay.call(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.GAME_BOARD_SYNC_FAIL, e, "Unable to retrieve gameboard data with id "+gameId)));

        mCompositeSubscription.add(gwfApiCall);
    }

    public void sendMovePlayed(final String moveJson) {
        // The move time is tracked before the request is sent. Any failure of the send is reported
        // as MOVE_INVALID, whatever its cause.
        mCoopZLogHelper.trackMovePlayedTime();
        Subscription sentMoveSubscription =
            mCoopProvider.sendMovePlayed(moveJson).subscribeOn(W2Schedulers.executorScheduler())
                .subscribe((response) -> mNetworkRelay.call(CoopBoardMessage.create(response)),
                    (e) -> mNetworkRelay.call(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.MOVE_INVALID, e)));
        mCompositeSubscription.add(sentMoveSubscription);
    }

    /**
     * Unlike the other calls, no scheduler is applied here, so the caller's subscribeOn decides
     * where the request runs; the subscription is not tracked here.
     */
    public Observable<Response<Void>> resignFromPartyById(long partyId) {
        return mCoopProvider.leavePartyById(partyId);
    }

    public Observable<HashMap<Long, UserStats>> fetchPVPUserStats(List<Long> userIdsToFetch) {
        // Only the move score graph data source is requested for the given users.
        List<String> dataSourcesToFetch = Arrays.asList("moveScoreGraph");
        return mStatsProvider.fetchBigDataUserStatsObservable(userIdsToFetch, dataSourcesToFetch);
    }

    public void clearSubscriptions() {
        // Also stops the Zoom listener, so afterwards no polling, pending call or Zoom message
        // from this repository remains active.
        mCompositeSubscription.clear();
        mCoopZoomProvider.unsubscribeZoomMessages();
    }

    public boolean isCoopFeaturedInteracted() {
        return mCoopStorage.isCoopFeaturedInteracted();
    }

    public void setCoopFeatureInteracted() {
        mCoopStorage.setCoopFeatureInteracted();
    }

    public void clearPersistentData() {
        mCoopStorage.clear();
    }
}
