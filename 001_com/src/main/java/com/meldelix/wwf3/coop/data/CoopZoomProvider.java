/*
 * Listens to the shared Zoom message stream for one coop topic and republishes matching events as
 * typed CoopMessage objects on the injected relay. subscribeZoomMessagesByTopic replaces any
 * earlier listener and filters on message type and topic. Each match goes to handleZoomMessage,
 * which parses the payload with Gson and records when the last message arrived. CoopRepository
 * reads that time through isZoomResponsive to decide whether to fall back to polling. Listening
 * continues until unsubscribeZoomMessages is called.
 */
package com.meldelix.wwf3.coop.data;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.zoom.data.CoopZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Func1;

@Singleton
public class CoopZoomProvider {

    private static final String LOG_TAG = "CoopZoomProvider";

    private long mCurrentUserId;
    /**
     * Used only to tag log entries; it does not affect which messages pass the filter.
     */
    private long mCurrentPartyId;

    @NonNull
    private final Words2ZoomController mZoomController;

    @NonNull
    private final CoopEOSConfig mCoopEOSConfig;

    @NonNull
    private final CoopZLogHelper mCoopZLogHelper;

    @NonNull
    private final PublishRelay<CoopMessage> mMessageRelay;

    @NonNull
    private final Gson mGson;

    /**
     * Null while not listening; replaced on each subscribe.
     */
    @Nullable private Subscription mZoomRelaySubscription;
    /**
     * Time of the last handled message in ms; starting at 0 makes isZoomResponsive false until the
     * first message arrives.
     */
    private long mLastResponseTime;

    @Inject
    public CoopZoomProvider(@NonNull Words2ZoomController zoomController,
                            @NonNull CoopEOSConfig coopEOSConfig,
                            @NonNull CoopZLogHelper coopZLogHelper,
                            @Named("COOP_NETWORK_RELAY") @NonNull PublishRelay<CoopMessage> messageRelay,
                            @Named("w3_autovalue_gson") @NonNull Gson gson) {
        mZoomController = zoomController;
        mMessageRelay = messageRelay;
        mCoopZLogHelper = coopZLogHelper;
        mCoopEOSConfig = coopEOSConfig;
        mGson = gson;
    }

    public synchronized void subscribeZoomMessagesByTopic(final String gwfCooptopic, final long partyId) {
        // Dropping the old listener first keeps two topics from feeding the relay at once.
        unsubscribeZoomMessages();
        mCurrentPartyId = partyId;
        // Creates subscription to Zoom Messages to manage (i.e handle or throw away) any incoming zoom messages
        mZoomRelaySubscription = mZoomController.getZoomMessages()
            .subscribeOn(W2Schedulers.executorScheduler())
            .filter(applyZoomMessageFilter(gwfCooptopic))
            .map((zoomMessage) -> (CoopZoomMessage) zoomMessage)
            .subscribe(this::handleZoomMessage,
                (e) -> mMessageRelay.call(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.ZOOM_ERROR, e)));
    }

    /**
     * Example: with interval 30000 and the last message 12 s ago, 12000 < 30000 gives true. A long
     * interval passed in is widened to float.
     */
    public boolean isZoomResponsive(float interval) {
        return System.currentTimeMillis() - mLastResponseTime < interval;
    }

    public void unsubscribeZoomMessages() {
        if (mZoomRelaySubscription != null) {
            // Setting the field to null makes a second call a no-op.
            mZoomRelaySubscription.unsubscribe();
            mZoomRelaySubscription = null;
        }
    }

    private void handleZoomMessage(@NonNull CoopZoomMessage coopMessage) {
        Log.d(LOG_TAG, "CoopZoomProvider -> onNext: " + coopMessage);
        // The payload is serialized back to JSON for this log call only when the config flag is
        // on.
        if (mCoopEOSConfig.isSplunkLoggingEnabled()) {
            mCoopZLogHelper.onZoomMessageReceived(mCurrentPartyId, coopMessage.eventType(), mGson.toJson(coopMessage.data()));
        }

        // PARTY_MOVE becomes CoopMovePlayedMessage, the four party lifecycle events become
        // CoopPartyMessage, and every other event type is dropped. A parse exception thrown here
        // reaches the error handler, which emits ZOOM_ERROR and ends this subscription.
        switch (coopMessage.eventType()) {
            case PARTY_MOVE:
                mMessageRelay.call(mGson.fromJson(coopMessage.data(), CoopMovePlayedMessage.class));
                break;
            case PARTY_JOIN:
            case PARTY_LEAVE:
            case PARTY_START:
            case PARTY_FINISH:
                mMessageRelay.call(mGson.fromJson(coopMessage.data(), CoopPartyMessage.class));
                break;
            default:
                break;
        }
        // Updated for every matching message, dropped types included, so any traffic on the topic
        // holds back the repository's polling.
        mLastResponseTime = System.currentTimeMillis();
    }

    private Func1<ZoomMessage, Boolean> applyZoomMessageFilter(final String topic) {
        // Short-circuit order matters: a message that is not COOP makes the first test true, so
        // the cast to CoopZoomMessage is never reached for it. Only COOP messages with an equal
        // topic pass.
        return (zoomMessage) -> !(zoomMessage.messageType() != ZoomMessageType.COOP
                        || !((CoopZoomMessage) zoomMessage).topic().equals(topic));
    }
}
