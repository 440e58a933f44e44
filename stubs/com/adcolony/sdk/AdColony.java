/*
 * Stand-in for com.adcolony.sdk.AdColony of AdColony SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adcolony.sdk;

public class AdColony {
  public AdColony() {}
}
