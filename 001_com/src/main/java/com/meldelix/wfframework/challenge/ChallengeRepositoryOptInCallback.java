/*
 * Receives the raw JSON reply to an opt-in request made through
 * ChallengeRepository.optInWithChallengeType and passes the outcome to an optional caller
 * callback. On completion, a new thread parses opt-in states with the repository's serializer,
 * stores them, reads back the status for the requested type and posts it to the main looper.
 * Errors are posted to the main looper directly, so the caller's callback runs on the main thread
 * on both paths; a null callback drops the result.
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

public final class ChallengeRepositoryOptInCallback extends RemoteServiceCallback<JSONObject> {

    final ChallengeRepository        repository;
    final RemoteServiceCallback callback;
    final ChallengeType              type;

    ChallengeRepositoryOptInCallback(ChallengeRepository repository, RemoteServiceCallback callback, ChallengeType type) {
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
    public final void onComplete(final int tarvnRequestId, final JSONObject jsonResponse) {
        (new Thread(() -> handleOptInResponse(this, jsonResponse, this.type, this.callback, tarvnRequestId))).start();
    }

    public static void handleOptInResponse(ChallengeRepositoryOptInCallback optInCallback, @NonNull JSONObject jsonResponse, @Nullable ChallengeType type, RemoteServiceCallback callback, int tarvnRequestId) {
        Map<ChallengeType, ChallengeOptInStatus> parsedStates = optInCallback.repository.serializer.parseOptInStates(jsonResponse);
        optInCallback.repository.storageService.storeOptInStates(parsedStates);
        // The status is read back from storage after storing, so the reported value is whatever
        // storage holds for this type once the parsed states are in.
        ChallengeOptInStatus optInStatus = optInCallback.repository.storageService.getOptInStatusForChallengeType(type);
        (new Handler(Looper.getMainLooper())).post(() -> notifyComplete(callback, tarvnRequestId, optInStatus));
    }

    public static void notifyComplete(@Nullable RemoteServiceCallback callback, int tarvnRequestId, ChallengeOptInStatus optInStatus) {
        if(callback != null) {
            callback.onComplete(tarvnRequestId, optInStatus);
        }

    }
}
