/*
 * Single enum instance runs tasks on a pool of three threads, created on the first execute call.
 */
package com.meldelix.sdk.economy.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
* Manage a task pool
*/
public enum TaskPool {
  INSTANCE;

  private ExecutorService executor;


  private TaskPool() {
  }

  public final void execute(Runnable task) {
    if (executor == null) {
      executor = Executors.newFixedThreadPool(3);
    }

    // Null tasks are silently ignored.
    if (task != null) {
      executor.execute(task);
    }
  }
}
