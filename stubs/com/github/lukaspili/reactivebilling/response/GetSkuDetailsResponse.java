/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.response;

public class GetSkuDetailsResponse {
  public GetSkuDetailsResponse() {}
  public java.util.List<com.github.lukaspili.reactivebilling.model.SkuDetails> getList() { return new java.util.ArrayList<>(); }
  public boolean isSuccess() { return false; }
}
