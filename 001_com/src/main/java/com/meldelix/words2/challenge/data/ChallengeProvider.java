/*
 * Declares the remote calls for challenges. Fetching a user's challenges, with or without
 * reward-type filters, returns an rx Observable of JSON, while opting in or out of a challenge
 * type and bypassing an attempt cooldown report their JSON result through a callback.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ChallengeProvider {

    Observable<JSONObject> fetchUserChallenges(final List<String> challengeIds, final List<String> types, final List<String> rewardTypeFilters);

    Observable<JSONObject> fetchUserChallenges(final List<String> challengeIds, final List<String> types);

    void optOutWithChallengeType(@NonNull final ChallengeType type, @NonNull final IRemoteServiceCallback<JSONObject> callback);
    void optInWithChallengeType(@NonNull final ChallengeType type, @NonNull final IRemoteServiceCallback<JSONObject> callback);

    void bypassAttemptWaitCooldown( @NonNull final String challengeId, @NonNull final String locale, @NonNull final IRemoteServiceCallback<JSONObject> callback );
}
