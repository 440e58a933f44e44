/*
 * Stand-in for com.fyber.Fyber of Fyber SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.fyber;

public class Fyber {
  public static String RELEASE_VERSION_STRING;
  public Fyber() {}
}
