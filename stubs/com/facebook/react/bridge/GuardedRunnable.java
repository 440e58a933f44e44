/* Stand-in for React Native's com.facebook.react.bridge.GuardedRunnable: a Runnable whose work is runGuarded. */
package com.facebook.react.bridge;

public abstract class GuardedRunnable implements Runnable {
  public GuardedRunnable(ReactContext reactContext) {}

  @Override
  public final void run() {
    // Exceptions propagate; React Native passes them to the context's exception handler.
    runGuarded();
  }

  public abstract void runGuarded();
}
