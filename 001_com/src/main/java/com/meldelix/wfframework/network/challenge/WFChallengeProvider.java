/*
 * Implements the challenge operations over HTTP using the Retrofit service held by the base
 * provider. Each method enqueues an asynchronous call and wraps the caller's callback in
 * WFServiceCallback, which carries the call's outcome back to it. Opt-in and opt-out send the
 * challenge type's server key as a query parameter.
 */
package com.meldelix.wfframework.network.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

    public WFChallengeProvider(String baseUrl, String authToken) {
        super(baseUrl, authToken);
    }

    @VisibleForTesting
    public WFChallengeProvider(OkHttpClient client) {
        super(client);
    }

    /**
     * Names the interface for the base provider's service field, so it must be the interface whose
     * methods are called below.
     */
    @Override
    protected Class<WFChallengeService> getServiceClass() {
        return WFChallengeService.class;
    }

    @Override
    public void fetchUserChallenges(@NonNull IRemoteServiceCallback<JSONObject> callback) {
        service.fetchUserChallenges()
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        // getServerKey supplies the value sent in the query string, not the enum itself.
        service.optInWithchallengeType(challengeType.getServerKey())
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        service.optOutWithchallengeType(challengeType.getServerKey())
                .enqueue(new WFServiceCallback<>(callback));
    }

}
