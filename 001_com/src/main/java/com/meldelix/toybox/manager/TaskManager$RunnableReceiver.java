package com.meldelix.toybox.manager;

import android.support.annotation.NonNull;

/**
 * Lets one object serve as both the task body and its result receiver.
 */
public abstract class TaskManager$RunnableReceiver implements TaskManager$IResultReceiver, Runnable {

    @Override
    abstract public void receiveTaskTokenResult(@NonNull TaskManager$TaskToken token);

}
