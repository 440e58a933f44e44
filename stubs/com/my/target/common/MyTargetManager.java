/*
 * Stand-in for com.my.target.common.MyTargetManager of the myTarget SDK, which no registry serves here: the
 * SDK's entry class. This program only names the class itself.
 */
package com.my.target.common;

public final class MyTargetManager {
  private MyTargetManager() {}
}
