/*
 * Stand-in for io.invertase.firebase.common.ReactNativeFirebaseModule of React Native Firebase, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package io.invertase.firebase.common;

public class ReactNativeFirebaseModule {
  public ReactNativeFirebaseModule() {}
  /**
   * Does nothing here; the module's own rejects the promise.
   */
  public static Object rejectPromiseWithExceptionMap(Object p0, Exception p1) { return null; }
}
