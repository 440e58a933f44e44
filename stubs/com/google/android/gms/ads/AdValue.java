/*
 * Stand-in for com.google.android.gms.ads.AdValue of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads;

public class AdValue {
  /** How exact the reported value is. */
  public interface PrecisionType {
    int UNKNOWN = 0;
    int ESTIMATED = 1;
    int PUBLISHER_PROVIDED = 2;
    int PRECISE = 3;
  }
  public AdValue() {}
  public String getCurrencyCode() { return null; }
  public int getPrecisionType() { return PrecisionType.UNKNOWN; }
  public int getValueMicros() { return 0; }
}
