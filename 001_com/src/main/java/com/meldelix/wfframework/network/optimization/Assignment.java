/*
 * Names one experiment for the assignments list, serialized under "experiment".
 */
package com.meldelix.wfframework.network.optimization;

import com.google.gson.annotations.SerializedName;

public class Assignment {
    @SerializedName("experiment")
    String experiment;

    public Assignment(String experiment) {
        this.experiment = experiment;
    }
}
