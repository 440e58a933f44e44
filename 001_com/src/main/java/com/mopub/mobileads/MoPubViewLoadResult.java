/*
 * Lists the outcomes of a load attempt: seven failure or skip reasons plus SUCCESS.
 */
package com.mopub.mobileads;

public enum MoPubViewLoadResult {
  CONTROLLER_DESTROYED,
  VIEW_DESTROYED,
  EMPTY_AD_UNIT,
  NETWORK_UNAVAILABLE,
  INVALID_URL,
  WATERFALL_CANCELLED,
  ALREADY_LOADING,
  SUCCESS;
}
