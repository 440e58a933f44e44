/*
 * Declares the challenge operations callers use: fetching the user's challenges, and opting in to
 * or out of one challenge type. Each answers through a callback carrying JSON.
 */
package com.meldelix.wfframework.network.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONObject;

public interface ChallengeProvider {

    void fetchUserChallenges(@NonNull IRemoteServiceCallback<JSONObject> callback);

    void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);

    void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback);

}
