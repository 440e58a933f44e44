/*
 * Stand-in for com.google.android.exoplayer2.text.CaptionStyleCompat of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.text;

public class CaptionStyleCompat {
  public int a_4;
  public android.graphics.Bitmap a_5;
  public int b;
  public int c;
  public float d;
  public int e;
  public CaptionStyleCompat() {}
}
