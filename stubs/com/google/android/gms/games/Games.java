/*
 * Stand-in for com.google.android.gms.games.Games of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.games;

public class Games {
  public static int API;
  public static int SCOPE_GAMES;
  public Games() {}
}
