/*
 * Stand-in for com.amazon.device.ads.DTBInterstitialActivity of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. An Activity (its callers look
 * up its views); no custom close button is ever asked for.
 */
package com.amazon.device.ads;

import android.app.Activity;

public class DTBInterstitialActivity extends Activity {
  public DTBInterstitialActivity() {}
  public boolean getUseCustomClose() { return false; }
}
