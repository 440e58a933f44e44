/*
 * Stand-in for com.pelvatix.ads.nativeplacement.VASDisplayMediaView of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.nativeplacement;

public abstract class VASDisplayMediaView extends android.widget.FrameLayout {
  public VASDisplayMediaView(android.content.Context context) { super(context); }
  /** Frees what the media view holds; the base holds nothing. */
  public void release() { }
}
