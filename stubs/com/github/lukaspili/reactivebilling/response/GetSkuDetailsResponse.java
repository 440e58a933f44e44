/*
 * Stand-in for com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.response;

public class GetSkuDetailsResponse extends Response {
  private final java.util.List<com.github.lukaspili.reactivebilling.model.SkuDetails> list;

  public GetSkuDetailsResponse(int responseCode, java.util.List<com.github.lukaspili.reactivebilling.model.SkuDetails> list) {
    super(responseCode);
    this.list = list;
  }

  public java.util.List<com.github.lukaspili.reactivebilling.model.SkuDetails> getList() { return list; }
}
