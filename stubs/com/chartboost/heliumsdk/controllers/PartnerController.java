/*
 * Stand-in for com.chartboost.heliumsdk.controllers.PartnerController of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.controllers;

public class PartnerController {
  public PartnerController() {}
  public com.chartboost.heliumsdk.domain.PartnerAdapter get(String p0) { return new com.chartboost.heliumsdk.domain.PartnerAdapter(); }
  public com.chartboost.heliumsdk.controllers.PartnerController getAdapters() { return this; }
}
