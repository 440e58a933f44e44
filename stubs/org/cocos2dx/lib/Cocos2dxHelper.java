/*
 * Stand-in for org.cocos2dx.lib.Cocos2dxHelper of the cocos2d-x engine, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
  public Cocos2dxHelper() {}
  public static Object caughtException(Object p0) { return null; }
  /**
   * Always null here; cocos2d-x gives its activity.
   */
  public static android.app.Activity getActivity() { return null; }
  public static Object initWithApplication(Object p0) { return null; }
  public static Object setActivity(Object p0) { return null; }
  public static Object stopAllEffects() { return null; }
}
