/*
 * Implements the challenge operations by handing each one to the application's remote service. It
 * passes the application instance as the context and asks for the work to run on a background
 * thread with the callback delivered on the UI thread.
 */
package com.meldelix.wfframework.network.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import org.json.JSONObject;

public class LegacyChallengeProvider implements ChallengeProvider {

    @Override
    public void fetchUserChallenges(@NonNull IRemoteServiceCallback<JSONObject> callback) {
        // Each method looks up the application singleton at call time rather than holding a
        // reference, so this class keeps no state of its own.
        WFApplication.getInstance().getRemoteService().getChallenges(WFApplication.getInstance(), callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void optInWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        WFApplication.getInstance().getRemoteService().optInChallenges(WFApplication.getInstance(), challengeType, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

    @Override
    public void optOutWithChallengeType(@NonNull ChallengeType challengeType, @NonNull IRemoteServiceCallback<JSONObject> callback) {
        WFApplication.getInstance().getRemoteService().optOutChallenges(WFApplication.getInstance(), challengeType, callback, ThreadMode.BackgroundThreadCallbackToUI);
    }

}
