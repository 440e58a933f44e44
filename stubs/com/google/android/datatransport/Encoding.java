/*
 * Stand-in for com.google.android.datatransport.Encoding of an outside library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.datatransport;

public class Encoding {
  public Encoding() {}
  public static Object of(String p0) { return null; }
}
