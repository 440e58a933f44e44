/*
 * Stand-in for com.google.android.gms.ads.BaseAdView of Google Mobile Ads (play-services-ads is not served here):
 * the banner view. It keeps the ad unit id and the listeners it is given; with no ad server, no ad loads.
 * Only the members the program calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public class BaseAdView extends ViewGroup {
  private String adUnitId;
  private OnPaidEventListener onPaidEventListener;
  private final ResponseInfo responseInfo = new ResponseInfo();

  public BaseAdView(Context context) { super(context); }

  public ResponseInfo getResponseInfo() { return responseInfo; }

  /**
   * Resettable here; the SDK throws IllegalStateException if set twice.
   */
  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

  public String getAdUnitId() { return adUnitId; }

  public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}
}
