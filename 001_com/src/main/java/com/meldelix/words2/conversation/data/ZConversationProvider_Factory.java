/*
 * Dagger factory that builds a new ZConversationProvider on every get call, taking the base URL,
 * client id and converter factory from their providers at that moment. create is the static entry
 * point that wraps the three providers.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZConversationProvider_Factory implements Factory<ZConversationProvider> {
  /**
   * Supplies the base URL handed to the provider's constructor.
   */
  private final Provider<String> urlProvider;

  private final Provider<Integer> clientIdProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZConversationProvider_Factory(
      Provider<String> urlProvider,
      Provider<Integer> clientIdProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.urlProvider = urlProvider;
    this.clientIdProvider = clientIdProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ZConversationProvider get() {
    // The Integer from clientIdProvider is unboxed into the int parameter, so a null from it would
    // throw NullPointerException here.
    return new ZConversationProvider(
        urlProvider.get(), clientIdProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<ZConversationProvider> create(
      Provider<String> urlProvider,
      Provider<Integer> clientIdProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZConversationProvider_Factory(urlProvider, clientIdProvider, converterFactoryProvider);
  }
}
