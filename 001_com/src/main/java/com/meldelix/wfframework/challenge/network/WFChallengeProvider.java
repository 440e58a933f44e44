/*
 * Implements ChallengeProvider on top of WFBaseProvider, turning each challenge call into a
 * request on the WFChallengeService interface that this class names as its service class. Fetching
 * challenges returns the service's Observable directly. Opt-in and opt-out are enqueued
 * asynchronously and report through the caller's IRemoteServiceCallback, wrapped in a
 * WFServiceCallback.
 */
package com.meldelix.wfframework.challenge.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

    /**
     * Dependencies arrive by injection under the named qualifiers and go unchanged to the base
     * provider.
     */
    @Inject
    public WFChallengeProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                               @Named("game_type") String game,
                               @Named("base_url") String baseUrl,
                               WFServiceConverterFactory converterFactory) {
        super (okHttpClient, game, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFChallengeService> getServiceClass() {
        return WFChallengeService.class;
    }

    /**
     * Fetches all active challenges for the current logged in user.
     *
     * @return Observable of the resulting JSONObject.
     */
    @Override
    public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypes) {
        // Joins the requested types into one comma-separated query value, e.g. ["weekly", "event"]
        // becomes "weekly,event". A null list stays null, which Retrofit leaves out of the query;
        // an empty list gives an empty string.
        String challengeTypesString = null;
        if (challengeTypes != null) {
            challengeTypesString = TextUtils.join(",", challengeTypes);
        }
        return service.fetchUserChallenges(challengeTypesString);
    }

    @Override
    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        // The type's server key, e.g. "WeeklyChallenge" for WEEKLY, is sent as the challenge_type
        // query parameter, and enqueue returns at once.
        service.optInWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        service.optOutWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<>(callback));
    }
}
