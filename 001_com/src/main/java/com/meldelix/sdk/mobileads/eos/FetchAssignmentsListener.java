package com.meldelix.sdk.mobileads.eos;

import java.util.Map;

/**
 * Receives the player's experiment assignments, by experiment name.
 */
public interface FetchAssignmentsListener {

    /**
     * All assignments arrive together in one map, not in one call per experiment.
     */
    void onFetchAssignmentsComplete(Map<String, EOSAssignment> assignmentMap);
}
