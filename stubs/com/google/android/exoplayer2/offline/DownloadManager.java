/*
 * Stand-in for com.google.android.exoplayer2.offline.DownloadManager of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.offline;

public class DownloadManager {
  public int a;
  public Object a_11;
  public float a_6;
  public int a_7;
  public Object a_8;
  public Object a_9;
  public int b;
  public DownloadManager() {}
  public Object a(com.google.android.exoplayer2.offline.DownloadAction p0) { return null; }
  public Object c() { return null; }
  public android.content.Intent d(com.google.android.gms.tasks.Task p0) { return null; }
  public String e() { return ""; }

  public static class Listener {
    public Listener() {}
    public void verify() {}
  }

  public static class Task {
    public Task() {}
  }
}
