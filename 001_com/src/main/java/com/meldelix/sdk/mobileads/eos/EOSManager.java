/*
 * Fetches experiment assignments for a player and keeps the latest map. start first opens an
 * anonymous session through the auth provider, then hands the session's API token to EOSService.
 * When the fetch completes, the returned map replaces the stored one and the listener is told. The
 * listener also fires when the session fails, with whatever map is already held, so callers hear
 * back on either path.
 */
package com.meldelix.sdk.mobileads.eos;

import com.meldelix.sdk.mobileads.auth.AbstractAuthCallback;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AuthProvider;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.List;
import java.util.Map;

public class EOSManager {

    private static final String LOG_TAG = EOSManager.class.getSimpleName();

    /**
     * Null until a fetch completes; each completion replaces it whole, and may set it to null when
     * the result could not be read.
     */
    private Map<String, EOSAssignment> assignments;
    private EOSService service;

    private FetchAssignmentsListener fetchAssignmentsListener;

    public EOSManager() {
        service = new EOSService();
    }

    private void raiseEvent() {
        if (fetchAssignmentsListener != null) {
            fetchAssignmentsListener.onFetchAssignmentsComplete(this.assignments);
        }
    }

    /**
     * Returns null both before any fetch and when the experiment key is absent.
     */
    public EOSAssignment getAssignment(String key) {
        if (assignments != null && assignments.containsKey(key)) {
            return assignments.get(key);
        }
        return null;
    }

    public Map<String, EOSAssignment> getAssignments() {
        return assignments;
    }

    public void start(AuthProvider provider, final String appId, final String playerId, final int clientId, final Map<String, String> gameAttributes,
                      final Map<String, String> zadeAttribues, final List<String> experiments, final FetchAssignmentsListener fetchAssignmentsListener) {

        // Stored before the session starts so raiseEvent can reach it from either callback; a
        // later start call replaces it.
        this.fetchAssignmentsListener = fetchAssignmentsListener;

        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, String.format("Fetching initializing auth session"));
        }

        // Initialize an auth session
        provider.initializeUserSession(new AbstractAuthCallback(false) {

            @Override
            public void onError(String errorMessage) {
                if (AdLog.isEnabled()) {
                    AdLog.d(LOG_TAG, String.format("Auth initialize session Error: {0}", errorMessage));
                }

                // Reports the failure by passing the current map, which is null if no fetch has
                // succeeded.
                raiseEvent();
            }

            @Override
            public void onSuccess(AnonymousSession session) {
                service.fetchAssignments(session.getApiToken(), appId, playerId, clientId, gameAttributes, zadeAttribues, experiments,
                        new CompletionBlock<FetchAssignmentsResult>() {

                            @Override
                            public void onComplete(FetchAssignmentsResult data) {

                                if (AdLog.isEnabled()) {
                                    AdLog.i(LOG_TAG, String.format("Fetching assignment list"));
                                }

                                assignments = data.getAssignments();
                                raiseEvent();
                            }
                        });
            }

        });
}

}
