/*
 * Dagger members injector for W3TheirProfileFragment that fills fields declared on its base
 * classes through their static helpers. It stores six providers. injectMembers passes the
 * presenter, span size and adapter providers themselves to the helpers, and resolves only the
 * chat-mute config with get before handing it over.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3TheirProfileFragment_MembersInjector implements MembersInjector<W3TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * Boxed Integer provider for the span size written into the base fragment.
   */
  private final Provider<Integer> spanSizeProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;
  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public W3TheirProfileFragment_MembersInjector(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.adapterProvider = adapterProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  /**
   * Forwards the six providers unchanged to the constructor.
   */
  public static MembersInjector<W3TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new W3TheirProfileFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        spanSizeProvider,
        adapterProvider,
        chatMuteEOSConfigProvider);
  }

  @Override
  public void injectMembers(W3TheirProfileFragment instance) {
    // These three helpers receive Provider objects rather than values, so this call does not
    // invoke get on them.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    W2TheirProfileFragment_MembersInjector.injectMSpanSize(instance, spanSizeProvider);
    W2TheirProfileFragment_MembersInjector.injectMAdapter(instance, adapterProvider);
    // Resolved here with get, so each injection takes one value from the chat-mute provider.
    W2TheirProfileFragment_MembersInjector.injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }
}
