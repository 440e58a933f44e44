/*
 * Stand-in for com.mbridge.msdk.MBridgeSDK of Mintegral (MBridge) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mbridge.msdk;

public class MBridgeSDK {
  public MBridgeSDK() {}
}
