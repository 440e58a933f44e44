/*
 * Gson payload holding one experiment name under the JSON key "experiment".
 */
package com.chartboost.heliumsdk.impl;

import com.google.gson.annotations.SerializedName;

public class ExperimentConfig {

  @SerializedName("experiment")
  private String experiment;

  public ExperimentConfig(String experiment) {
    this.experiment = experiment;
  }

}
