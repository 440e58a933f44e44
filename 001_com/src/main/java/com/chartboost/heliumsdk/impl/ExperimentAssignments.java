/*
 * Sync response that passes the shared sync fields to BaseSyncResponse and wraps each experiment
 * name in an ExperimentConfig, which Gson serializes under "assignments".
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExperimentAssignments extends BaseSyncResponse {

    @SerializedName("assignments")
    private List<ExperimentConfig> assignments = new ArrayList<>();

    public ExperimentAssignments(int syncVersion, int format, int minimumNativeVersion, long serverSeconds, long expiresIn,
                                 String minimumNativeErrorCode, List<String> experimentAssignmentNames, Map<String, Object> clientSchedules) {
        super(syncVersion, format, minimumNativeVersion, serverSeconds, expiresIn, minimumNativeErrorCode, clientSchedules);
        // A null name list throws NullPointerException here.
        for (String experimentAssignmentName: experimentAssignmentNames) {
            assignments.add(new ExperimentConfig(experimentAssignmentName));
        }
    }

}
