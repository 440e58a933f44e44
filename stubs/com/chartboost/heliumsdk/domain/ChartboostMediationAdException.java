/*
 * Stand-in for com.chartboost.heliumsdk.domain.ChartboostMediationAdException of Chartboost Helium SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.chartboost.heliumsdk.domain;

public class ChartboostMediationAdException extends RuntimeException {
  public com.chartboost.heliumsdk.domain.ChartboostMediationAdException getChartboostMediationError() { return this; }
  public Object getCode() { return null; }
}
