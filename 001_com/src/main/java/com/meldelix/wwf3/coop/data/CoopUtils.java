package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CoopUtils {
  public final ServerTimeProvider serverTimeProvider;
  public final ExceptionLogger exceptionLogger;

  @Inject
  public CoopUtils(ServerTimeProvider serverTimeProvider,
                   ExceptionLogger exceptionLogger) {
    this.serverTimeProvider = serverTimeProvider;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Returns whole seconds left in the lobby, from 0 to 149. A null end time, or any result outside
   * that range, is logged and gives 150.
   */
  public int getLobbyCountdownTime(@Nullable String lobbyEndTime) {
    long remainingTime = -1;
    if (lobbyEndTime != null) {
      Date lobbyEndDate = DateUtils.dateFromISO8601(lobbyEndTime);
      // Uses server-adjusted time so that client clock skew does not shift the countdown. Integer
      // division truncates, so 2.9 s left reads as 2.
      remainingTime = (lobbyEndDate.getTime() - serverTimeProvider.getClientServerAdjustedTime()) / 1000;
      // A negative value means the lobby has ended. A value of 150 or more is also rejected, so
      // 150 is the largest value ever returned.
      if (remainingTime >= 0 && remainingTime < 150) {
        return (int) remainingTime;
      }
    }
    // Missing or out-of-range end time: report it and fall back to the full lobby time
    exceptionLogger.log("CoopUtils : Remaining lobby time is invalid , reported time :" + remainingTime);
    return 150;
  }

  /**
   * Seconds elapsed since the match start, as a float. The result is always at least 1.0, so
   * callers that divide by it never divide by zero.
   */
  public float getMatchDurationInSeconds(String matchStartTime) {
    float matchDuration = 1.0f;
    if (matchStartTime != null) {
      // Dividing by 1000f keeps milliseconds, so 2500 ms gives 2.5. A start time in the future
      // gives a negative value, which is clamped below.
      matchDuration = (serverTimeProvider.getClientServerAdjustedTime() - DateUtils.dateFromISO8601(matchStartTime).getTime()) / 1000f;
      if (matchDuration <= 0) {
        matchDuration = 1.0f;
      }
    }
    return matchDuration;
  }
}
