package com.meldelix.wfframework.datamodel.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServerTimeProvider {

  /**
   * Stays zero until the first server time arrives, so the adjusted time equals the device time
   * until then.
   */
  private long mClientOffsetFromServer = 0;

  @Inject
  public ServerTimeProvider() {

  }

  /**
   * This calculates the millisecond difference between the device's current time and the time the server
   * gives us. The offset is later applied to the current system time to get the adjusted
   * "current" time.
   *
   * @param totalSeconds the total seconds from epoch of the current server time.
   */
  public void calculateClientOffsetFromServer(long totalSeconds) {
    // A positive offset means the device clock is ahead. For example, device 1000000 ms and server
    // 990 s gives an offset of 10000 ms.
    mClientOffsetFromServer = System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(totalSeconds, TimeUnit.SECONDS);
  }

  /**
   * @return The adjusted milliseconds since epoch time
   */
  public long getClientServerAdjustedTime() {
    // Uses the offset from the latest call, so a device clock change after that call shifts this
    // result too.
    return System.currentTimeMillis() - mClientOffsetFromServer;
  }

  /**
   * @return The adjusted date of the milliseconds since epoch time
   */
  public Date getClientServerAdjustedDate() {
    // A new Date on each call, so callers may change it without affecting later results.
    return new Date(getClientServerAdjustedTime());
  }
}
