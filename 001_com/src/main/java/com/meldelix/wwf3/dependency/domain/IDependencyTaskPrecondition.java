/*
 * Callback through which a task hears that it became Ready or Finished.
 */
package com.meldelix.wwf3.dependency.domain;

public interface IDependencyTaskPrecondition {
    void onTaskFinished(String taskId);
    void onTaskReady(String taskId);
}
