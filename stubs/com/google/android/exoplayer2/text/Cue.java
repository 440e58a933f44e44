/*
 * Stand-in for com.google.android.exoplayer2.text.Cue of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.text;

public class Cue {
  public CharSequence a_31;
  public int a_4;
  public android.graphics.Bitmap a_5;
  public float a_6;
  public int a_7;
  public Object a_8;
  public int b;
  public float b_3;
  public int c;
  public float c_3;
  public float d;
  public Object d_3;
  public Cue() {}
}
