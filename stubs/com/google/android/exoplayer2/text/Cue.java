/*
 * Stand-in for com.google.android.exoplayer2.text.Cue of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.text;

public class Cue {
  public Object a_31;
  public Object a_4;
  public Object a_5;
  public Object a_6;
  public Object a_7;
  public Object a_8;
  public Object b;
  public Object b_3;
  public Object c;
  public Object c_3;
  public Object d;
  public Object d_3;
}
