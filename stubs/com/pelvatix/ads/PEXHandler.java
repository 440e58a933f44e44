/*
 * Stand-in for com.pelvatix.ads.PEXHandler of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads;

public class PEXHandler {
  public PEXHandler() {}
  public Object execute(android.content.Context p0, com.pelvatix.ads.PEXHandler.PEXHandlerListener p1, org.json.JSONObject p2) { return null; }
  public Object prepare(com.pelvatix.ads.PEXHandler.PEXPrepareListener p0, Object p1, Object p2) { return null; }
  public Object release() { return null; }

  public static class PEXHandlerListener {
    public PEXHandlerListener() {}
  }

  public static class PEXPrepareListener {
    public PEXPrepareListener() {}
    public void onComplete(com.pelvatix.ads.ErrorInfo p0) {}
  }
}
