/*
 * Fills the injected fields of a W2TheirProfileFragment from providers. injectMembers first sets
 * the presenter through the MvpFragment injector, then sets spanSize and adapter, each read from
 * its provider at call time. The static helpers set one field each, for callers that inject fields
 * one at a time.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TheirProfileFragment_MembersInjector implements MembersInjector<W2TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;
  private final Provider<Integer> spanSizeProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2TheirProfileFragment_MembersInjector(Provider<TheirProfileViewPresenter> presenterProvider, Provider<Integer> spanSizeProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
    // Java assertions only run when enabled. Otherwise a null provider is accepted here and fails
    // later, at its first get() call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2TheirProfileFragment> create(Provider<TheirProfileViewPresenter> presenterProvider, Provider<Integer> spanSizeProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
      return new W2TheirProfileFragment_MembersInjector(presenterProvider, spanSizeProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W2TheirProfileFragment instance) {  
    // Fails fast with a clear message instead of a NullPointerException deep inside a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    // The Integer from the provider is unboxed into the int field, so a null value would throw
    // here.
    instance.spanSize = spanSizeProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectMSpanSize(W2TheirProfileFragment instance, Provider<Integer> spanSizeProvider) {
    instance.spanSize = spanSizeProvider.get();
  }

  /**
   * Unlike the other helpers, this one receives the value itself rather than a provider.
   */
  public static void injectMChatMuteEOSConfig(W2TheirProfileFragment instance, ChatMuteEOSConfig chatMuteEOSConfig) {
    instance.chatMuteEOSConfig = chatMuteEOSConfig;
  }

  public static void injectMAdapter(W2TheirProfileFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
