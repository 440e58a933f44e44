/*
 * Stand-in for com.adjust.sdk.OnDeviceIdsRead of Adjust SDK, which no registry serves here: the
 * callback Adjust.getGoogleAdId answers with the Google advertising id. Only the called member.
 */
package com.adjust.sdk;

public interface OnDeviceIdsRead {
  void onGoogleAdIdRead(String googleAdId);
}
