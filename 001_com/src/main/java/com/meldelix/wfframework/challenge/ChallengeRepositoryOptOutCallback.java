/*
 * Receives the raw JSON reply to an opt-out request made through
 * ChallengeRepository.optOutWithChallengeType and passes the outcome to an optional caller
 * callback. The reply is parsed with the same parseOptInStates as opt-in, on a new thread, and
 * stored; the stored status for the requested type is then posted to the main looper. Errors are
 * also posted to the main looper, so the caller's callback runs on the main thread on both paths;
 * a null callback drops the result.
 */
package com.meldelix.wfframework.challenge;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.Map;

import org.json.JSONObject;

public final class ChallengeRepositoryOptOutCallback extends RemoteServiceCallback<JSONObject> {

    final ChallengeRepository        repository;
    final RemoteServiceCallback callback;
    final ChallengeType              type;

    ChallengeRepositoryOptOutCallback(ChallengeRepository repository, RemoteServiceCallback callback, ChallengeType type) {
        this.repository = repository;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void onError(int tarvnRequestId, RemoteServiceErrorCode errorCode, String errorMessage) {
        (new Handler(Looper.getMainLooper())).post(() -> notifyError(this.callback, tarvnRequestId, errorCode, errorMessage));
    }

    public static void notifyError(@Nullable RemoteServiceCallback callback, int tarvnRequestId, RemoteServiceErrorCode errorCode, String errorMessage) {
        if(callback != null) {
            callback.onError(tarvnRequestId, errorCode, errorMessage);
        }

    }

    /**
     * Progress updates are ignored; only onComplete and onError reach the caller.
     */
    @Override
    public final void onPostExecute(int requestId, int status, int progress, boolean firstFlag, boolean secondFlag, JSONObject result) {
    }

    /**
     * A fresh thread per response keeps parsing and storage off the thread that delivers
     * onComplete.
     */
    @Override
    public final void onComplete(int tarvnRequestId, JSONObject jsonResponse) {
        (new Thread(() -> handleOptOutResponse(this, jsonResponse, this.type, this.callback, tarvnRequestId))).start();
    }

    public static void handleOptOutResponse(ChallengeRepositoryOptOutCallback optOutCallback, @NonNull JSONObject jsonResponse, @Nullable ChallengeType type, RemoteServiceCallback callback, int tarvnRequestId) {
        Map<ChallengeType, ChallengeOptInStatus> parsedStates = optOutCallback.repository.serializer.parseOptInStates(jsonResponse);
        optOutCallback.repository.storageService.storeOptInStates(parsedStates);
        // The reported value is the opt-in status that storage holds for this type after the
        // parsed states are stored, not a separate opt-out flag.
        ChallengeOptInStatus optInStatus = optOutCallback.repository.storageService.getOptInStatusForChallengeType(type);
        (new Handler(Looper.getMainLooper())).post(() -> notifyComplete(callback, tarvnRequestId, optInStatus));
    }

    public static void notifyComplete(@Nullable RemoteServiceCallback callback, int tarvnRequestId, ChallengeOptInStatus optOutStatus) {
        if(callback != null) {
            callback.onComplete(tarvnRequestId, optOutStatus);
        }

    }
}
