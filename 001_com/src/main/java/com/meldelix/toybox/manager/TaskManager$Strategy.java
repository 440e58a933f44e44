package com.meldelix.toybox.manager;

/**
 * POOL runs on the shared executor. QUEUE posts to the handler thread for the token's priority.
 */
public enum TaskManager$Strategy {
    QUEUE,
    POOL
}
