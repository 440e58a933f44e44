/*
 * Stand-in for com.pelvatix.ads.utils.HttpUtils of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.utils;

public class HttpUtils {
  public HttpUtils() {}
  public static com.pelvatix.ads.utils.HttpUtils.Response getFileFromGetRequest(String p0, java.io.File p1, int p2) { return new com.pelvatix.ads.utils.HttpUtils.Response(); }

  public static class Response {
    public Response() {}
  }
}
