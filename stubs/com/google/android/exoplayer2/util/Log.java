/*
 * Stand-in for com.google.android.exoplayer2.util.Log of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class Log {
  public Log() {}
  public static String e(String p0, String p1, Throwable p2) { return ""; }
  public static rx.Observable<com.github.lukaspili.reactivebilling.response.PurchaseResponse> w(String p0, String p1) { return rx.Observable.empty(); }
}
