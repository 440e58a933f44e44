/*
 * Stand-in for com.google.android.exoplayer2.text.Subtitle of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.text;

public interface Subtitle {
  java.util.List<com.google.android.exoplayer2.text.Cue> getCues(long p0);
  long getEventTime(int p0);
  int getEventTimeCount();
  int getNextEventTimeIndex(long p0);
}
