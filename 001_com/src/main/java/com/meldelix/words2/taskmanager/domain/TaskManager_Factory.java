/*
 * Supplies TaskManager objects for Dagger; get and newTaskManager each build a new TaskManager,
 * and create always returns the one shared factory.
 */
package com.meldelix.words2.taskmanager.domain;

import dagger.internal.Factory;

public final class TaskManager_Factory implements Factory<TaskManager> {
  private static final TaskManager_Factory INSTANCE = new TaskManager_Factory();

  @Override
  public final TaskManager get() {
    return new TaskManager();
  }

  public static Factory<TaskManager> create() {
    return INSTANCE;
  }

  public static TaskManager newTaskManager() {
    return new TaskManager();
  }
}
