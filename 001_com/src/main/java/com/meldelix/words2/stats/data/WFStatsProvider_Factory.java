/*
 * Supplies WFStatsProvider instances through Dagger's Factory interface. The constructor or the
 * static create stores four providers. Each get call asks every provider for a current value and
 * passes the HTTP client, base URL, API key and converter factory to the WFStatsProvider
 * constructor in that order.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFStatsProvider_Factory implements Factory<WFStatsProvider> {
  @Override
  public WFStatsProvider get() {
    // get keeps no instance, so each call builds a new WFStatsProvider from whatever the providers
    // return at that moment.
    return new WFStatsProvider(
        httpClient.get(), baseUrl.get(), apiKey.get(), serviceConverterFactory.get());
  }

  private final Provider<OkHttpClient> httpClient;
  private final Provider<String> baseUrl;
  private final Provider<String> apiKey;
  private final Provider<WFServiceConverterFactory> serviceConverterFactory;

  public WFStatsProvider_Factory(
      Provider<OkHttpClient> httpClient,
      Provider<String> baseUrl,
      Provider<String> apiKey,
      Provider<WFServiceConverterFactory> serviceConverterFactory) {
    this.httpClient = httpClient;
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.serviceConverterFactory = serviceConverterFactory;
  }

  public static Factory<WFStatsProvider> create(
      Provider<OkHttpClient> httpClient,
      Provider<String> baseUrl,
      Provider<String> apiKey,
      Provider<WFServiceConverterFactory> serviceConverterFactory) {
    return new WFStatsProvider_Factory(
        httpClient, baseUrl, apiKey, serviceConverterFactory);
  }
}
