/*
 * Sends GDPR pin requests through GdprService against the base URL injected as dapi_base_url.
 * getServiceClass names GdprService as the service type for the base provider, and fetchPin asks
 * the server to return any existing pin.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.data.GdprPinResponse;
import com.meldelix.wwf3.gdpr.data.GdprService;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GdprServiceProvider extends MeldelixApiBaseProvider<GdprService> {
  @Inject
  public GdprServiceProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory converterFactory) {
    super(baseUrl, converterFactory);
  }

  /** Asks for the player's GDPR pin; the server sends back the current one if it exists. */
  public Observable<GdprPinResponse> fetchPin(int appId, long meldelixAccountId) {
    // A new body map is built on each call, so requests share no state.
    Map<String, Object> body = new HashMap<>();
    body.put("send_current_if_exists", Boolean.TRUE);
    // appId fills two parameters of the service call.
    return service.fetchPin(appId, appId, meldelixAccountId, body);
  }

  @Override
  public Class<GdprService> getServiceClass() {
    return GdprService.class;
  }
}
