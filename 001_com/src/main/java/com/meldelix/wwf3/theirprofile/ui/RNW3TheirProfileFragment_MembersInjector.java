/*
 * Dagger members injector for RNW3TheirProfileFragment. It holds one provider per injected field,
 * and injectMembers pulls a value from each and writes it into the fragment. Fields declared by
 * the MVP base fragment and the React Native base fragment are filled through those classes' own
 * static injector helpers. Only chatMuteEOSConfig is set here directly.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNBaseFragment_MembersInjector;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNW3TheirProfileFragment_MembersInjector implements MembersInjector<RNW3TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  public RNW3TheirProfileFragment_MembersInjector(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  /**
   * Static entry point that only forwards all six providers to the constructor, in the same order.
   */
  public static MembersInjector<RNW3TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new RNW3TheirProfileFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        rnHelperProvider,
        applicationProvider,
        chatMuteEOSConfigProvider);
  }

  @Override
  public void injectMembers(RNW3TheirProfileFragment instance) {
    // Order runs from the outermost base class inward: presenter, lifecycle relay and exception
    // logger for the MVP base, then the React Native helper and application, then this fragment's
    // own field. Each provider's get is called exactly once per injection.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNBaseFragment_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    RNBaseFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
    injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this injector is in the
   * fragment's package. Being public and static, it can be called without an injector instance.
   */
  public static void injectMChatMuteEOSConfig(
      RNW3TheirProfileFragment instance, ChatMuteEOSConfig chatMuteEOSConfig) {
    instance.chatMuteEOSConfig = chatMuteEOSConfig;
  }
}
