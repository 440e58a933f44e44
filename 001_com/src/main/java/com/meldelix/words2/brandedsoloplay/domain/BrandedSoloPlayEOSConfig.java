/*
 * Reads the integer "variant" value of the branded solo-play optimization from EOSManager. When
 * the value is absent, it falls back to 0.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BrandedSoloPlayEOSConfig
{
  private static final String EOS_TEST_NAME = "wwf2_branded_soloplay";

  private static final String VARIANT_NAME  = "variant";
  private static final int    DEFAULT_VALUE = 0;
  private EOSManager eosManager;

  @Inject
  public BrandedSoloPlayEOSConfig(EOSManager eosManager)
  {
    this.eosManager = eosManager;
  }

  /**
   * BrandedSoloPlayManager treats 0 and 1 as disabled, so the default of 0 leaves the feature off.
   */
  public int getOptimizationVariant()
  {
    return EOSManager.getOptimizationVariable(eosManager.getOptimization(EOS_TEST_NAME),
                                              VARIANT_NAME, DEFAULT_VALUE);
  }
}
