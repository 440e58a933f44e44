/*
 * Holds one experiment's name, variant number and description, with getters and a readable
 * toString.
 */
package com.meldelix.sdk.zlmc.experiment;

public class Experiment {
    protected String experimentName;
    /**
     * A boxed Integer, so the variant can be null if the caller passes null.
     */
    protected Integer experimentVariant;
    protected String experimentDescription;

    public Experiment(String experimentName, Integer experimentVariant, String experimentDescription) {
        this.experimentName = experimentName;
        this.experimentVariant = experimentVariant;
        this.experimentDescription = experimentDescription;
    }

    public String getExperimentName() {
        return experimentName;
    }

    public Integer getExperimentVariant() {
        return experimentVariant;
    }

    public String getExperimentDescription() {
        return experimentDescription;
    }

    @Override
    public String toString() {
        // The labels carry an m prefix that the field names themselves lack.
        return "Experiment [mExperimentName=" + experimentName + ", mExperimentVariant=" + experimentVariant + ", mExperimentDescription="
                + experimentDescription + "]";
    }


}
