/*
 * Stand-in for com.pelvatix.ads.ErrorInfo of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class ErrorInfo {
  private final String who;
  private final String description;
  private final int errorCode;
  public ErrorInfo(String who, String description, int errorCode) {
    this.who = who;
    this.description = description;
    this.errorCode = errorCode;
  }
  public ErrorInfo() { this("", "", 0); }
  public int getErrorCode() { return errorCode; }
  @Override
  public String toString() { return "ErrorInfo{who='" + who + "', description='" + description + "', errorCode=" + errorCode + "}"; }
}
