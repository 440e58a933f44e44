/*
 * Stand-in for com.amazon.device.ads.DTBAdSize of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBAdSize {
  private int width;
  private int height;
  private String slotUUID;

  public DTBAdSize() {}

  /** A banner slot of the given size. */
  public DTBAdSize(int width, int height, String slotUUID) {
    this.width = width;
    this.height = height;
    this.slotUUID = slotUUID;
  }

  public static class DTBInterstitialAdSize extends DTBAdSize {
    public DTBInterstitialAdSize() {}

    /** An interstitial slot: no fixed size. */
    public DTBInterstitialAdSize(String slotUUID) {
      super(0, 0, slotUUID);
    }
  }
}
