/*
 * Stand-in for io.fabric.sdk.android.Fabric of Fabric, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package io.fabric.sdk.android;

public class Fabric {
  public Fabric() {}
}
