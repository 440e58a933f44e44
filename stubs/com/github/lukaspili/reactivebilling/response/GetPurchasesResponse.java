/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.GetPurchasesResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.github.lukaspili.reactivebilling.response;

public class GetPurchasesResponse {
  public GetPurchasesResponse() {}
  public java.util.List<PurchaseResponse> getList() { return new java.util.ArrayList<>(); }

  public static class PurchaseResponse {
    public PurchaseResponse() {}
  }
}
