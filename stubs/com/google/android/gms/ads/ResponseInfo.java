/*
 * Stand-in for com.google.android.gms.ads.ResponseInfo of Google Mobile Ads (not served here): what an ad response
 * says about the network that served it. No ad is served here, so both are empty.
 */
package com.google.android.gms.ads;

public class ResponseInfo {
  public ResponseInfo() {}
  public String getMediationAdapterClassName() { return ""; }
  public String getResponseId() { return ""; }
}
