/*
 * Callback that receives a finished TaskToken once its task ends.
 */
package com.meldelix.toybox.manager;

import android.support.annotation.NonNull;

public interface TaskManager$IResultReceiver {
    void receiveTaskTokenResult(@NonNull final TaskManager.TaskToken token);
}
