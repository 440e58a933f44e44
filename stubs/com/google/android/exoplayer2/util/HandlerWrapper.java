/*
 * Stand-in for com.google.android.exoplayer2.util.HandlerWrapper of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public interface HandlerWrapper {
  android.os.Looper getLooper();
  android.os.Message obtainMessage(int p0);
  android.os.Message obtainMessage(int p0, Object p1);
  android.os.Message obtainMessage(int p0, int p1, int p2);
  android.os.Message obtainMessage(int p0, int p1, int p2, Object p3);
  boolean post(Runnable p0);
  boolean postDelayed(Runnable p0, long p1);
  void removeCallbacksAndMessages(Object p0);
  void removeMessages(int p0);
  boolean sendEmptyMessage(int p0);
  boolean sendEmptyMessageAtTime(int p0, long p1);
}
