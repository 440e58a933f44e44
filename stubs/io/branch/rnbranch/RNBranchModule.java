/*
 * Stand-in for io.branch.rnbranch.RNBranchModule of Branch SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package io.branch.rnbranch;

public class RNBranchModule {
  public RNBranchModule() {}
  public static Object initSession(android.net.Uri p0, Object p1, Object p2) { return null; }
}
