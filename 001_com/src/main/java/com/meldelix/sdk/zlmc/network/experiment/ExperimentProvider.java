/*
 * Declares the asynchronous lookup of experiment variants for a user, reporting the resulting
 * Experiment list through a callback rather than a return value.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.util.List;

public interface ExperimentProvider {
  /**
   * Fetches the variants of the given experiments.
   */
  void fetchExperiments(SocialUtil.SNID snid, Long zid, Long partitionId, boolean logWithSnUid, List<String> experiments,
      PBRRemoteServiceCallback<List<Experiment>> callback);
}
