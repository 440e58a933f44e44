/*
 * Contract for dependency protocols: three readiness queries, plus callbacks that mark FTUE tasks
 * finished and may run a follow-up Runnable.
 */
package com.meldelix.words2.dependency.ui;

import com.meldelix.words2.protocol.IProtocol;

import java.util.List;

public interface DependencyProtocol extends IProtocol {
    boolean isDictionaryFtueReady();
    boolean isAfterTurnUXReady();
    boolean isHamburgerMenuFtueReady();

    void onFtueViewed(String ftue);

    void finishGameboardFtueTasksIfSeen(List<String> tasksToTest, Runnable runnable);
}
