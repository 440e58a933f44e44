/*
 * Holds eight providers for Words2AuthFragment and, on injectMembers, pulls an instance from each
 * and hands it to a per-field static setter that assigns it on the fragment. Construction,
 * directly or through create, only records the providers; lookups happen at injection time, in
 * declaration order. The captcha navigator factory and taxonomy helper types resolve from this
 * same package, which is why they have no imports.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Words2AuthFragment_MembersInjector implements MembersInjector<Words2AuthFragment> {
  /**
   * Fixed at construction and never reassigned; get is called on them only inside injectMembers.
   */
  public final Provider<VibrationManager> vibrationManagerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<CaptchaConfig> captchaConfigProvider;

  public final Provider<LoginEOSConfig> loginEOSConfigProvider;

  public final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;

  public final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  public final Provider<Words2UserCenter> words2UserCenterProvider;

  /**
   * Assigns the providers unchanged. A null provider is accepted here and only surfaces as a
   * NullPointerException during injection.
   */
  public Words2AuthFragment_MembersInjector(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2UserCenter> words2UserCenterProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.captchaConfigProvider = captchaConfigProvider;
    this.loginEOSConfigProvider = loginEOSConfigProvider;
    this.captchaWebViewNavigatorFactoryProvider = captchaWebViewNavigatorFactoryProvider;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
  }

  /**
   * Static entry point for the component; it forwards its arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<Words2AuthFragment> create(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider,
      Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<Words2UserCenter> words2UserCenterProvider) {
    return new Words2AuthFragment_MembersInjector(
        vibrationManagerProvider, 
        facebookManagerProvider, 
        configManagerProvider, 
        captchaConfigProvider, 
        loginEOSConfigProvider, 
        captchaWebViewNavigatorFactoryProvider, 
        captchaTaxonomyHelperProvider, 
        words2UserCenterProvider);
  }

  /**
   * Providers are queried one after another in field order. An exception from any of them aborts
   * the rest, leaving the fragment partly injected.
   */
  @Override
  public void injectMembers(Words2AuthFragment instance) {
    injectMVibrationManager(instance, vibrationManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMCaptchaConfig(instance, captchaConfigProvider.get());
    injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    injectMCaptchaWebViewNavigatorFactory(instance, captchaWebViewNavigatorFactoryProvider.get());
    injectMCaptchaTaxonomyHelper(instance, captchaTaxonomyHelperProvider.get());
    injectMWordsUserCenter(instance, words2UserCenterProvider.get());
  }

  /**
   * Static setters let a single dependency be assigned without an injector instance; each one
   * overwrites the field, even with null.
   */
  public static void injectMVibrationManager(Words2AuthFragment instance,
      VibrationManager mVibrationManager) {
    instance.vibrationManager = mVibrationManager;
  }

  public static void injectMFacebookManager(Words2AuthFragment instance,
      FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2AuthFragment instance,
      ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMCaptchaConfig(Words2AuthFragment instance,
      CaptchaConfig mCaptchaConfig) {
    instance.captchaConfig = mCaptchaConfig;
  }

  public static void injectMLoginEOSConfig(Words2AuthFragment instance,
      LoginEOSConfig mLoginEOSConfig) {
    instance.loginEOSConfig = mLoginEOSConfig;
  }

  /**
   * The target field is named captchaNavigatorFactory, shorter than the setter's name. Renaming
   * either side means updating this assignment.
   */
  public static void injectMCaptchaWebViewNavigatorFactory(Words2AuthFragment instance,
      CaptchaWebViewNavigatorFactory mCaptchaNavigatorFactory) {
    instance.captchaNavigatorFactory = mCaptchaNavigatorFactory;
  }

  /**
   * Direct field write, so captchaTaxonomyHelper on the fragment must stay visible to this
   * package.
   */
  public static void injectMCaptchaTaxonomyHelper(Words2AuthFragment instance,
      CaptchaTaxonomyHelper mCaptchaTaxonomyHelper) {
    instance.captchaTaxonomyHelper = mCaptchaTaxonomyHelper;
  }

  public static void injectMWordsUserCenter(Words2AuthFragment instance,
      Words2UserCenter mWordsUserCenter) {
    Objects.requireNonNull(instance);
  }
}
