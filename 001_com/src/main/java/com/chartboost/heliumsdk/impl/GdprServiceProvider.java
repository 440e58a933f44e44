package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.data.GdprService;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Provides GdprService from the base URL injected under the name "dapi_base_url".
 */
public class GdprServiceProvider extends MeldelixApiBaseProvider<GdprService> {
  @Inject
  public GdprServiceProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory converterFactory) {
    super(baseUrl, converterFactory);
  }

  @Override
  public Class<GdprService> getServiceClass() {
    return GdprService.class;
  }
}
