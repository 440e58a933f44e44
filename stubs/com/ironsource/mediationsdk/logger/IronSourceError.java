/*
 * Stand-in for com.ironsource.mediationsdk.logger.IronSourceError of IronSource SDK, which no registry serves here:
 * an error code with its message. Written from the calls in this program: only the members that it uses.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
  private final int code;
  private final String message;

  public IronSourceError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public IronSourceError() { this(0, ""); }

  @Override
  public String toString() { return "errorCode:" + code + ", errorMessage:" + message; }
}
