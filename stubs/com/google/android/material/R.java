/*
 * Stand-in for com.google.android.material.R of an outside library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.material;

public class R {
  public static Object attr;
  public static Object integer;
}
