/*
 * Stand-in for com.mopub.mobileads.MoPubErrorCode of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
  MRAID_LOAD_ERROR, ADAPTER_NOT_FOUND, INTERNAL_ERROR, CANCELLED, ADAPTER_CONFIGURATION_ERROR, NETWORK_NO_FILL, UNSPECIFIED, NO_CONNECTION, NETWORK_TIMEOUT, NETWORK_INVALID_STATE;
  /** A number for the error, one per constant (its position). */
  public int getIntCode() { return ordinal(); }
}
