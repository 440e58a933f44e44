/*
 * Fills the injectable fields of the profile fragment from six providers. injectMembers first sets
 * the presenter, lifecycle relay and exception logger through the base fragment's injector. It
 * then sets the three fields declared on the fragment itself, each through a static helper that
 * assigns the field directly. Every provider is queried once per injectMembers call, so injecting
 * the same fragment twice may hand it new instances, depending on the providers' scopes.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TheirProfileFragment_MembersInjector implements MembersInjector<W2TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  public W2TheirProfileFragment_MembersInjector(Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.adapterProvider = adapterProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  public static MembersInjector<W2TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new W2TheirProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, spanSizeProvider, adapterProvider, chatMuteEOSConfigProvider);
  }

  @Override
  public final void injectMembers(W2TheirProfileFragment instance) {
    // The order follows the class hierarchy: fields of the base fragment first, then those of the
    // subclass.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // The Integer from the provider is unboxed for the int parameter, so a null span size throws a
    // NullPointerException here.
    injectMSpanSize(instance, spanSizeProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, so those fields must stay reachable from
   * this package; making them private would break the setters.
   */
  public static void injectMSpanSize(W2TheirProfileFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }

  public static void injectMAdapter(W2TheirProfileFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMChatMuteEOSConfig(W2TheirProfileFragment instance,
      ChatMuteEOSConfig chatMuteEOSConfig) {
    instance.chatMuteEOSConfig = chatMuteEOSConfig;
  }
}
