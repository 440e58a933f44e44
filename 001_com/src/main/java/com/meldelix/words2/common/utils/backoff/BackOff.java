/*
 * Contract for a resettable source of long millisecond delays, one per call.
 */
package com.meldelix.words2.common.utils.backoff;

public interface BackOff {
  long nextBackOffMillis();

  void reset();
}
