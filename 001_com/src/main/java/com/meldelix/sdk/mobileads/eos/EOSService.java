/*
 * Sends one assignments request at a time on the shared service thread pool and hands the parsed
 * result to the caller's completion block; mRequestInProgress and mCompletionBlock carry the state
 * between the request and onResult.
 */
package com.meldelix.sdk.mobileads.eos;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.service.ApiToken;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.List;
import java.util.Map;

public class EOSService {

    private static final String LOG_TAG = EOSService.class.getSimpleName();

    private boolean mRequestInProgress = false;
    private CompletionBlock<FetchAssignmentsResult> mCompletionBlock;


    public void fetchAssignments(ApiToken apiToken, String appId, String playerId, int clientId, Map<String, String> customAttributes,
            Map<String, String> zadeAttributes, List<String> experiments, final CompletionBlock<FetchAssignmentsResult> completionBlock) {

        // Stored before the in-progress check, so a call made while a request runs sends nothing
        // new but redirects that request's result to this latest block.
        mCompletionBlock = completionBlock;

        if (mRequestInProgress) {
            return;
        }

        mRequestInProgress = true;

        ApiCall<FetchAssignmentsResult> eos = new FetchAssignmentsCall(apiToken, appId, playerId, clientId, customAttributes, zadeAttributes, experiments);
        eos.execute(ServiceThreadPoolExecutor.getSharedThreadPool(), new CompletionBlock<FetchAssignmentsResult>() {

            @Override
            public void onComplete(FetchAssignmentsResult data) {

                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, String.format("EOS Service assignment call completed."));
                }

                onResult(data);
            }

            // Marks the completion as wanting a background thread rather than the main thread.
            @Override
            public boolean runOnBackgroundThread() {
                return true;
            }
        });
    }

    public void onResult(FetchAssignmentsResult data) {
        // Cleared before the callback runs, so the block itself can start another fetch.
        mRequestInProgress = false;
        mCompletionBlock.onComplete(data);
    }
}
