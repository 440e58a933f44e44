/*
 * Stand-in for com.adjust.sdk.AdjustEventSuccess of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class AdjustEventSuccess {
  public String adid;
  public AdjustEventSuccess() {}
}
