/*
 * Logs solo series errors through ExceptionLogger. It either passes a caught throwable straight
 * through, or builds a no-goals exception tagged with the current user id.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;

/**
 * Small class responsible for logging solo series exceptions.
 */

public class SoloSeriesExceptionLoggerHelper {

  private ExceptionLogger exceptionLogger;
  private IUserCenter userCenter;

  @Inject
  public SoloSeriesExceptionLoggerHelper(ExceptionLogger exceptionLogger, IUserCenter userCenter) {
    this.exceptionLogger = exceptionLogger;
    this.userCenter = userCenter;
  }

  public void logNoGoalsException(long challengeId, String thrower) {
    // Stays 0 when no user is found, so the no-goals exception is still logged, just without a
    // real user id.
    long userId = 0L;
    try {
      userId = this.userCenter.getUserId();
    } catch (UserNotFoundException ignored) {
    }
    SoloSeriesEventNoGoalsException exception = new SoloSeriesEventNoGoalsException(userId, challengeId, thrower);
    this.exceptionLogger.caughtException(exception);
  }

  public void caughtException(Throwable exception) {
    this.exceptionLogger.caughtException(exception);
  }
}
