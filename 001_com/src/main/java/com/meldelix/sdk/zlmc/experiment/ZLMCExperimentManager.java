package com.meldelix.sdk.zlmc.experiment;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.List;

public class ZLMCExperimentManager {
    private static final String logTag = ZLMCExperimentManager.class.getSimpleName();

    /**
     * Adapts the public callback to the service callback type by passing each of the four events
     * straight through without changing them.
     */
    public static PBRRemoteServiceCallback<List<Experiment>> parameterizeExperimentGetMultiCallback(
            final ZLMCExperimentManager.GetExperimentsCallback callback) {
        return new PBRRemoteServiceCallback<List<Experiment>>() {
            public void onError(int statusCode, String errorMessage) {
                callback.onError(statusCode, errorMessage);
            }

            public void onCancelled() {
                callback.onCancelled();
            }

            public void onComplete(List<Experiment> result) {
                callback.onComplete(result);
            }

            public void onPostExecute(List<Experiment> result) {
                callback.onPostExecute(result);
            }
        };
    }

    /**
     * Results come back on the UI thread because the request runs with
     * BackgroundThreadCallbackToUIThread.
     */
    public static void getExperiments(Context context, SocialUtil.SNID snid, List<String> ids, long uid, boolean includeDescription,
            ZLMCExperimentManager.GetExperimentsCallback callback) {
        ZLMCHttpRemoteService.getInstance().experimentGetMultiCommand(context, snid, uid, includeDescription,
                parameterizeExperimentGetMultiCallback(callback), ids, ThreadMode.BackgroundThreadCallbackToUIThread);
    }

    /**
     * The network is always Anonymous here, and the session token and uid are passed to the
     * anonymous request.
     */
    public static void getExperimentsAnonymous(Context context, List<String> ids, ZLMCExperimentManager.GetExperimentsCallback callback,
            String sessionToken, long uid) {
        ZLMCHttpRemoteService.getInstance().experimentGetMultiCommandAnon(context, SocialUtil.SNID.Anonymous,
                parameterizeExperimentGetMultiCallback(callback), ids, ThreadMode.BackgroundThreadCallbackToUIThread,
                sessionToken, uid);
    }

    /**
     * Implementations receive the events that parameterizeExperimentGetMultiCallback forwards
     * one-to-one.
     */
    public interface GetExperimentsCallback {
        public void onError(int statusCode, String errorMessage);

        public void onCancelled();

        public void onComplete(List<Experiment> list);

        public void onPostExecute(List<Experiment> list);
    }
}
