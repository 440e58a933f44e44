/*
 * Stand-in for com.mintegral.msdk.MIntegralSDK of Mintegral SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mintegral.msdk;

public class MIntegralSDK {
  public MIntegralSDK() {}
}
