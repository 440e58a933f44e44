/*
 * Dagger factory whose get builds a new TaskManager on every call; the single enum constant holds
 * no state.
 */
package com.meldelix.toybox.manager;

import dagger.internal.Factory;

public enum TaskManager_Factory implements Factory<TaskManager> {

  INSTANCE;

  @Override
  public final TaskManager get()
  {
    return new TaskManager();
  }

  public static Factory<TaskManager> create()
  {
    return INSTANCE;
  }
}
