package com.meldelix.wwf3.dependency.ui;

import com.meldelix.wwf3.protocol.IProtocol;

import java.util.List;

/**
 * Readiness checks and FTUE bookkeeping that the UI queries before showing first-time guidance.
 */
public interface DependencyProtocol extends IProtocol {
  /**
   * Determines if the Hamburger Menu FTUE is ready to be shown
   */
  boolean isHamburgerMenuFtueReady();

  /**
   * Determines if the Dictionary FTUE is ready to be shown
   */
  boolean isDictionaryFtueReady();

  /**
   * Determines if the after turn ux should be shown
   */
  boolean isAfterTurnUXReady();

  /**
   * Finishes each of the given FTUE tasks that has already been seen, then runs the runnable if one is given.
   */
  void finishGameboardFtueTasksIfSeen(List<String> taskNames, Runnable finishTasksRunnable);

  /**
   * Called when an FTUE is viewed
   */
  void onFtueViewed(final String taskName);
}
