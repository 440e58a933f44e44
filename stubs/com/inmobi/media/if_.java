/*
 * Stand-in for the InMobi SDK's crash event com.inmobi.media."if" (a Java keyword, so named if_ where the
 * program names it; the InMobi SDK is not served here): an exception to be reported.
 */
package com.inmobi.media;

public class if_ {
  public final Throwable exception;

  public if_(Throwable exception) { this.exception = exception; }
}
