/*
 * Stand-in for com.pelvatix.ads.ErrorInfo of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class ErrorInfo {
  public ErrorInfo(String p0, String p1, int p2) {}
  public ErrorInfo() {}
  public Object getErrorCode() { return null; }
}
