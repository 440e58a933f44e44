/*
 * Converter factory for the experiment service that registers ExperimentsConverter so responses
 * decode into List<Experiment>.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.sdk.zlmc.network.converters.ExperimentsConverter;
import com.meldelix.toybox.network.ServiceConverterFactory;

public class ZExperimentServiceConverterFactory extends ServiceConverterFactory<Void> {

  public ZExperimentServiceConverterFactory() {
    addCustomResponseConverter(new ExperimentsConverter());
  }
}
