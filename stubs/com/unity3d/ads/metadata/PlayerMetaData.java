/*
 * Stand-in for com.unity3d.ads.metadata.PlayerMetaData of Unity Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.unity3d.ads.metadata;

public class PlayerMetaData {
  public PlayerMetaData() {}
  public Object commit() { return null; }
  public Object setServerId(String p0) { return null; }
}
