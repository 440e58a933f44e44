/*
 * Fills a W3AuthFragment's injected fields from eleven stored Dagger providers. Building the
 * injector, directly or through create, only stores the providers. injectMembers later calls get()
 * on every one of them and passes each value to a static field writer. The first eight values go
 * through Words2AuthFragment_MembersInjector's writers, and the last three through this class's
 * writers for fields that W3AuthFragment declares itself. Those three fields are read in
 * W3AuthFragment.onCreateView when no auth flow is set, so they must be filled before then.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthFragment_MembersInjector
    implements MembersInjector<W3AuthFragment> {
  public final Provider<VibrationManager> vibrationManagerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<CaptchaConfig> captchaConfigProvider;

  public final Provider<LoginEOSConfig> loginEOSConfigProvider;

  public final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;

  public final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  public final Provider<Words2UserCenter> wordsUserCenterProvider;

  public final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  public final Provider<RNDataSyncHelper> rnDataSyncHelperProvider;

  public final Provider<RNHelper> rnHelperProvider;

  /**
   * Keeps the eleven providers without calling them. The parameter order matches create and is
   * also the order in which injectMembers fetches the values.
   */
  public W3AuthFragment_MembersInjector(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2UserCenter> wordsUserCenterProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<RNDataSyncHelper> rnDataSyncHelperProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.captchaConfigProvider = captchaConfigProvider;
    this.loginEOSConfigProvider = loginEOSConfigProvider;
    this.captchaWebViewNavigatorFactoryProvider = captchaWebViewNavigatorFactoryProvider;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
    this.wordsUserCenterProvider = wordsUserCenterProvider;
    this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
    this.rnDataSyncHelperProvider = rnDataSyncHelperProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor. Each call yields a separate injector that reads
   * from the same provider objects.
   */
  public static MembersInjector<W3AuthFragment> create(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2UserCenter> wordsUserCenterProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
      Provider<RNDataSyncHelper> rnDataSyncHelperProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3AuthFragment_MembersInjector(
        vibrationManagerProvider,
        facebookManagerProvider,
        configManagerProvider,
        captchaConfigProvider,
        loginEOSConfigProvider,
        captchaWebViewNavigatorFactoryProvider,
        captchaTaxonomyHelperProvider,
        wordsUserCenterProvider,
        zisAuthEOSConfigProvider,
        rnDataSyncHelperProvider,
        rnHelperProvider);
  }

  @Override
  public void injectMembers(W3AuthFragment instance) {
    // get() runs once per field on every injectMembers call. Injecting the same fragment twice
    // therefore fetches the values again and overwrites the earlier ones.
    Words2AuthFragment_MembersInjector.injectMVibrationManager(
        instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(
        instance, facebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(
        instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(
        instance, captchaWebViewNavigatorFactoryProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(
        instance, captchaTaxonomyHelperProvider.get());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, wordsUserCenterProvider.get());
    // These three writes target the fields declared on W3AuthFragment, and they run after all
    // eight base-class writes.
    W3AuthFragment_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    W3AuthFragment_MembersInjector.injectMRNDataSyncHelper(instance, rnDataSyncHelperProvider.get());
    W3AuthFragment_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Plain assignment with no null check. A null from the provider would make the isZisEnabled()
   * call in onCreateView throw NullPointerException.
   */
  public static void injectMZisAuthEOSConfig(
      W3AuthFragment instance, ZisAuthEOSConfig zisAuthEOSConfig) {
    instance.zisAuthEOSConfig = zisAuthEOSConfig;
  }

  public static void injectMRNDataSyncHelper(
      W3AuthFragment instance, RNDataSyncHelper rnDataSyncHelper) {
    instance.rnDataSyncHelper = rnDataSyncHelper;
  }

  /**
   * Same plain assignment. onCreateView reads rnHelper only on the ZIS branch, before the RN login
   * is launched.
   */
  public static void injectMRNHelper(W3AuthFragment instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}
