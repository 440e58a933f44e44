/*
 * Implements ChallengeProvider over HTTP by calling the inherited Retrofit service built from
 * WFChallengeService. For the challenge fetch, list arguments are joined into comma-separated
 * query strings and the result is returned as an Observable. Opt-in, opt-out and cooldown bypass
 * calls are enqueued asynchronously and report back through the supplied callback, wrapped in
 * WFServiceCallback.
 */
package com.meldelix.words2.challenge.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {
  @Inject
  public WFChallengeProvider(@Named("wf_okhttp_client") OkHttpClient client,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory converterFactory) {
    super(client, gameType, baseUrl, converterFactory);
  }

  @Override
  public Class<WFChallengeService> getServiceClass() {
    return WFChallengeService.class;
  }

  @Override
  public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypes, List<String> futureChallengeTypes) {
    // Passes null for expired types, so the recently expired query parameter is left off the
    // request.
    return fetchUserChallenges(challengeTypes, futureChallengeTypes, null);
  }

  @Override
  public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypes, List<String> futureChallengeTypes, List<String> expiredTypes) {
    // A null list stays a null string, which Retrofit omits from the query; an empty list becomes
    // an empty string and is still sent. For example, WeeklyChallenge and EventChallenge join to
    // WeeklyChallenge,EventChallenge.
    String challengeTypesString = null;
    String futureChallengeTypesString = null;
    String expiredTypesString = null;
    if (challengeTypes != null) {
      challengeTypesString = TextUtils.join(",", challengeTypes);
    }
    if (futureChallengeTypes != null) {
      futureChallengeTypesString = TextUtils.join(",", futureChallengeTypes);
    }
    if (expiredTypes != null) {
      expiredTypesString = TextUtils.join(",", expiredTypes);
    }
    return service.fetchUserChallenges(challengeTypesString, futureChallengeTypesString, expiredTypesString);
  }

  @Override
  public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
    // The type is sent by its server key, not by its integer value or enum name.
    service.optInWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
    service.optOutWithchallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void bypassAttemptWaitCooldown(@NonNull String challengeId, @NonNull String goalIndex, @NonNull IRemoteServiceCallback<JSONObject> callback) {
    // Both ids are passed on as the strings given, with no conversion.
    service.bypassAttemptWaitCooldown(challengeId, goalIndex).enqueue(new WFServiceCallback<>(callback));
  }
}
