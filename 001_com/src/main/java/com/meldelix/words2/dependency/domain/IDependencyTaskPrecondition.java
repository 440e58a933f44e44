/*
 * Callbacks DependencyManager invokes when the task a listener is registered under reaches Ready
 * or Finished.
 */
package com.meldelix.words2.dependency.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IDependencyTaskPrecondition {

    void onTaskReady(@NonNull String taskId);

    void onTaskFinished(@Nullable String taskId);
}
