/*
 * Stand-in for com.google.android.gms.plus.Plus of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.plus;

public class Plus {
  public static int API;
  public static Object AccountApi;
  public static Object PeopleApi;
  public static int SCOPE_PLUS_LOGIN;
  public Plus() {}
}
