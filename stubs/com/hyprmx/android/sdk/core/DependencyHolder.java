/*
 * Stand-in for com.hyprmx.android.sdk.core.DependencyHolder of HyprMX SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.hyprmx.android.sdk.core;

public class DependencyHolder {
  public static final DependencyHolder INSTANCE = new DependencyHolder();
  public DependencyHolder() {}
  public String getDistributorId() { return ""; }
  public com.hyprmx.android.sdk.model.PreloadedVastData getPreloadedData() { return new com.hyprmx.android.sdk.model.PreloadedVastData(); }
}
