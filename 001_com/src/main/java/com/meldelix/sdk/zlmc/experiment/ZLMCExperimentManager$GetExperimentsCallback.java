package com.meldelix.sdk.zlmc.experiment;

import java.util.List;

/**
 * Implementations receive the events that parameterizeExperimentGetMultiCallback forwards
 * one-to-one.
 */
public interface ZLMCExperimentManager$GetExperimentsCallback {
    public void onError(int statusCode, String errorMessage);

    public void onCancelled();

    public void onComplete(List<Experiment> list);

    public void onPostExecute(List<Experiment> list);
}
