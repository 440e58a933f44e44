/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.Response of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.response;

public class Response {
  private final int responseCode;

  public Response(int responseCode) { this.responseCode = responseCode; }

  /** 0 is Play's OK. */
  public int getResponseCode() { return responseCode; }
  public boolean isSuccess() { return responseCode == 0; }
}
