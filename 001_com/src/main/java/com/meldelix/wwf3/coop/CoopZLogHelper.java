/*
 * Turns co-op network responses, HTTP and game errors, and zoom events into CoopZLog records and
 * passes them to ZLogManager. Errors go out immediately, and successful responses and zoom events
 * go out batched. Each record is serialized with the injected Gson, parsed back into a JsonObject
 * and attached through withRawJson before it is sent. The class also gathers per-party performance
 * data. startCoopPerfTracking sets the party, onPlayerTransitionToBoardFromLobby starts the move
 * clock, trackMovePlayedTime adds intervals and onGWFPollOnParty counts polls. sendGamePerfZLog
 * then sends a CoopGamePerfZLog and resets all of it, so tracking only works when calls come in
 * that order.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.words2.zoom.data.CoopZoomMessage;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava.HttpException;

@Singleton
public class CoopZLogHelper {
    private final ZLogManager mZLogManager;
    private final JsonParser mJsonParser;
    /**
     * Whole seconds between consecutive moves, appended by trackMovePlayedTime and cleared by
     * resetTrackingInfo.
     */
    private List<Long> mMovePlayedTimeStamps;
    /**
     * Stamped on game-error logs and the performance log; while it equals UNDEFINED_PARTY_ID,
     * sendGamePerfZLog sends nothing.
     */
    private long mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    private final Gson mGson;

    private int mGWFPollOnPartyCount;

    private static final String ZOOM_EVENT_METHOD_NAME = "zoom_event_received";
    private static final String GAME_ERROR_METHOD_NAME = "in_game_error";
    /**
     * Epoch millis of the last move or of entering the board; 0 means the move clock has not
     * started.
     */
    private long mLastMovePlayedTime;

    @Inject
    public CoopZLogHelper(ZLogManager zLogManager, @Named("w3_autovalue_gson") Gson gson) {
        mZLogManager = zLogManager;
        mJsonParser = new JsonParser();
        mMovePlayedTimeStamps = new ArrayList<>();
        mGson = gson;
    }

    /**
     * Only HttpException is logged; any other throwable is ignored. No party id is set, so the
     * record keeps the builder default of -1.
     */
    public void onHTTPExceptions(String method, String parameters, Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException)throwable;
            CoopZLog coopZLog = CoopZLog.builder()
                                        .errorCode(httpException.code())
                                        .errorDetails(httpException.message())
                                        .method(method)
                                        .params(parameters)
                                        .build();
            // Round-trips through a JSON string so that jsonValue holds exactly the keys and
            // values Gson writes for this record.
            CoopZLog coopZLogWithRawJson = coopZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopZLog)).getAsJsonObject());
            mZLogManager.sendZLogImmediate(coopZLogWithRawJson);
        }
    }

    /**
     * Uses the tracked party id, which is UNDEFINED_PARTY_ID if startCoopPerfTracking has not been
     * called or tracking was reset.
     */
    public void onCoopException(CoopExceptionMessage coopExceptionMessage) {
        CoopZLog coopZLog = CoopZLog.builder()
                                    .partyId(mCurrentPartyId)
                                    .errorCode(coopExceptionMessage.getErrorType().getErrorCode())
                                    .errorDetails(coopExceptionMessage.getMessage())
                                    .method(GAME_ERROR_METHOD_NAME)
                                    .build();
        CoopZLog coopZLogWithRawJson = coopZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopZLog)).getAsJsonObject());
        mZLogManager.sendZLogImmediate(coopZLogWithRawJson);
    }

    public void onSuccessfulNetworkResponse(Long partyId, String method, @Nullable String params, String responseData) {
        CoopZLog coopZLog = CoopZLog.builder()
                                    .partyId(partyId)
                                    .data(toPrettyJson(responseData))
                                    .method(method)
                                    .params(params)
                                    .build();
        CoopZLog coopZLogWithRawJson = coopZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopZLog)).getAsJsonObject());
        // Successful responses are batched rather than sent at once, unlike the error paths.
        mZLogManager.sendZLogBatched(coopZLogWithRawJson);
    }

    public void onZoomMessageReceived(Long partyId, CoopZoomMessage.CoopZoomEventType eventType, String responseData) {
        CoopZLog coopZLog = CoopZLog.builder()
                                    .partyId(partyId)
                                    .data(toPrettyJson(responseData))
                                    .method(ZOOM_EVENT_METHOD_NAME)
                                    .zoomEventType(eventType)
                                    .build();
        CoopZLog coopZLogWithRawJson = coopZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopZLog)).getAsJsonObject());
        mZLogManager.sendZLogBatched(coopZLogWithRawJson);
    }

    /**
     * Removes every double quote, so {"a":"b"} becomes {a:b}. The result is plain text for the
     * data field and no longer parses as JSON.
     */
    private String toPrettyJson(String jsonString) {
        return jsonString.replace("\"","");
    }

    public void startCoopPerfTracking(long partyId) {
        mCurrentPartyId = partyId;
    }

    public void onPlayerTransitionToBoardFromLobby() {
        mLastMovePlayedTime = System.currentTimeMillis();
    }

    /**
     * Records the seconds elapsed since the previous move, if tracking has started.
     */
    public void trackMovePlayedTime() {
        // Nothing is recorded until onPlayerTransitionToBoardFromLobby has started the clock, or
        // after a reset has set it back to 0.
        if (mLastMovePlayedTime == 0) {
            return;
        }
        long currTime = System.currentTimeMillis();
        long movePlayedTime = currTime - mLastMovePlayedTime;
        // Integer division truncates the interval, so 2500 ms is stored as 2 and 900 ms as 0.
        mMovePlayedTimeStamps.add(movePlayedTime / 1000);
        // Restarts the clock so that the next call measures only the time since this move.
        mLastMovePlayedTime = System.currentTimeMillis();
    }

    public void onGWFPollOnParty() {
        mGWFPollOnPartyCount++;
    }


    /**
     * Sends the collected performance data for the current party and resets tracking.
     */
    public synchronized void sendGamePerfZLog() {
        // Without a party nothing is sent, and the counters and intervals gathered so far are
        // kept.
        if (mCurrentPartyId == CoopParty.UNDEFINED_PARTY_ID) {
            return;
        }
        CoopGamePerfZLog coopGamePerfZLog = CoopGamePerfZLog.builder()
                                                        .gwfPollOnPartyCount(mGWFPollOnPartyCount)
                                                        .movePlayedIntervals(mMovePlayedTimeStamps)
                                                        .partyId(mCurrentPartyId).build();
        CoopGamePerfZLog coopZLogWithRawJson = coopGamePerfZLog.withRawJson(mJsonParser.parse(mGson.toJson(coopGamePerfZLog)).getAsJsonObject());
        mZLogManager.sendZLogImmediate(coopZLogWithRawJson);
        // Resets after sending, so the next party starts with an empty list, a zero poll count and
        // a stopped clock.
        resetTrackingInfo();
    }

    private void resetTrackingInfo() {
        mLastMovePlayedTime = 0;
        mGWFPollOnPartyCount = 0;
        mMovePlayedTimeStamps.clear();
        // Any later sendGamePerfZLog returns early until startCoopPerfTracking sets a new party.
        mCurrentPartyId = CoopParty.UNDEFINED_PARTY_ID;
    }
}
