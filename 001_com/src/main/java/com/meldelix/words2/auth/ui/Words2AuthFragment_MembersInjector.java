/*
 * Fills each @Inject field of Words2AuthFragment from its own Provider, following the dagger
 * MembersInjector contract. The constructor and create store thirteen providers. injectMembers
 * resolves each one with get() and hands the value to a static setter that writes the fragment's
 * package-visible field. The fragment's fields therefore must stay non-private for these setters
 * to compile. The setters are public and static, so a single field can be set on its own without
 * the rest.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthFragment_MembersInjector implements MembersInjector<Words2AuthFragment> {
  private final Provider<VibrationManager> vibrationManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<CaptchaConfig> captchaConfigProvider;
  private final Provider<LoginEOSConfig> loginEOSConfigProvider;
  /**
   * CaptchaWebViewNavigatorFactory, CaptchaTaxonomyHelper and FirebasePhoneAuthNavigatorFactory
   * have no import, so Java resolves them in this same package.
   */
  private final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;
  private final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;
  private final Provider<FirebaseAuthManager> firebaseAuthManagerProvider;
  private final Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider;
  private final Provider<FirebasePhoneAuthNavigatorFactory> firebasePhoneAuthNavigatorFactoryProvider;
  private final Provider<Words2InstallTracker> words2InstallTrackerProvider;
  private final Provider<Words2UserCenter> words2UserCenterProvider;
  private final Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider;

  /**
   * Parameter order must match create and the order used for injection. Adjacent providers of
   * different types would fail to compile if swapped, but same-typed ones would not.
   */
  public Words2AuthFragment_MembersInjector(Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<FirebaseAuthManager> firebaseAuthManagerProvider,
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider,
      Provider<FirebasePhoneAuthNavigatorFactory> firebasePhoneAuthNavigatorFactoryProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.captchaConfigProvider = captchaConfigProvider;
    this.loginEOSConfigProvider = loginEOSConfigProvider;
    this.captchaWebViewNavigatorFactoryProvider = captchaWebViewNavigatorFactoryProvider;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
    this.firebaseAuthManagerProvider = firebaseAuthManagerProvider;
    this.phoneAuthEOSConfigProvider = phoneAuthEOSConfigProvider;
    this.firebasePhoneAuthNavigatorFactoryProvider = firebasePhoneAuthNavigatorFactoryProvider;
    this.words2InstallTrackerProvider = words2InstallTrackerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.onboardingV2EOSConfigProvider = onboardingV2EOSConfigProvider;
  }

  /**
   * Static factory taking the same thirteen providers in the same order; it only calls the
   * constructor.
   */
  public static MembersInjector<Words2AuthFragment> create(
      Provider<VibrationManager> vibrationManagerProvider,
      Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEOSConfigProvider,
      Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider,
      Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider,
      Provider<FirebaseAuthManager> firebaseAuthManagerProvider,
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider,
      Provider<FirebasePhoneAuthNavigatorFactory> firebasePhoneAuthNavigatorFactoryProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<OnboardingV2EOSConfig> onboardingV2EOSConfigProvider) {
    return new Words2AuthFragment_MembersInjector(vibrationManagerProvider, facebookManagerProvider, configManagerProvider, captchaConfigProvider, loginEOSConfigProvider, captchaWebViewNavigatorFactoryProvider, captchaTaxonomyHelperProvider, firebaseAuthManagerProvider, phoneAuthEOSConfigProvider, firebasePhoneAuthNavigatorFactoryProvider, words2InstallTrackerProvider, words2UserCenterProvider, onboardingV2EOSConfigProvider);
  }

  @Override
  public final void injectMembers(Words2AuthFragment instance) {
    injectMVibrationManager(instance, vibrationManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMCaptchaConfig(instance, captchaConfigProvider.get());
    injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    injectMCaptchaWebViewNavigatorFactory(instance, captchaWebViewNavigatorFactoryProvider.get());
    injectMCaptchaTaxonomyHelper(instance, captchaTaxonomyHelperProvider.get());
    injectMFirebaseAuthManager(instance, firebaseAuthManagerProvider.get());
    injectMPhoneAuthEOSConfig(instance, phoneAuthEOSConfigProvider.get());
    injectMFirebasePhoneAuthNavigatorFactory(instance, firebasePhoneAuthNavigatorFactoryProvider.get());
    // Setter names drop the 2 (injectMWordsInstallTracker, injectMWordsUserCenter) while the
    // fields keep it (words2InstallTracker, words2UserCenter); callers must use the names as
    // written.
    injectMWordsInstallTracker(instance, words2InstallTrackerProvider.get());
    injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    injectMOnboardingV2EOSConfig(instance, onboardingV2EOSConfigProvider.get());
  }

  public static void injectMVibrationManager(Words2AuthFragment instance,
      VibrationManager mVibrationManager) {
    // Each setter is a single assignment with no null check, so a provider returning null leaves
    // that field null.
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
    // The captcha config, navigator factory and taxonomy helper are injected separately; the
    // fragment needs all three set before it handles onCaptchaResult.
    instance.captchaConfig = mCaptchaConfig;
  }

  public static void injectMLoginEOSConfig(Words2AuthFragment instance,
      LoginEOSConfig mLoginEOSConfig) {
    instance.loginEOSConfig = mLoginEOSConfig;
  }

  public static void injectMCaptchaWebViewNavigatorFactory(Words2AuthFragment instance,
      CaptchaWebViewNavigatorFactory mCaptchaWebViewNavigatorFactory) {
    instance.captchaWebViewNavigatorFactory = mCaptchaWebViewNavigatorFactory;
  }

  public static void injectMCaptchaTaxonomyHelper(Words2AuthFragment instance,
      CaptchaTaxonomyHelper mCaptchaTaxonomyHelper) {
    instance.captchaTaxonomyHelper = mCaptchaTaxonomyHelper;
  }

  public static void injectMFirebaseAuthManager(Words2AuthFragment instance,
      FirebaseAuthManager mFirebaseAuthManager) {
    // The same FirebaseAuthManager type is imported by the activity but not injected there; only
    // the fragment receives an instance through this setter.
    instance.firebaseAuthManager = mFirebaseAuthManager;
  }

  public static void injectMPhoneAuthEOSConfig(Words2AuthFragment instance,
      PhoneAuthEOSConfig mPhoneAuthEOSConfig) {
    instance.phoneAuthEOSConfig = mPhoneAuthEOSConfig;
  }

  public static void injectMFirebasePhoneAuthNavigatorFactory(Words2AuthFragment instance,
      FirebasePhoneAuthNavigatorFactory mFirebasePhoneAuthNavigatorFactory) {
    // Set independently of phoneAuthEOSConfig; nothing here checks that the phone-auth config and
    // its navigator factory agree.
    instance.firebasePhoneAuthNavigatorFactory = mFirebasePhoneAuthNavigatorFactory;
  }

  public static void injectMWordsInstallTracker(Words2AuthFragment instance,
      Words2InstallTracker mWordsInstallTracker) {
    instance.words2InstallTracker = mWordsInstallTracker;
  }

  public static void injectMWordsUserCenter(Words2AuthFragment instance,
      Words2UserCenter mWordsUserCenter) {
    instance.words2UserCenter = mWordsUserCenter;
  }

  public static void injectMOnboardingV2EOSConfig(Words2AuthFragment instance,
      OnboardingV2EOSConfig mOnboardingV2EOSConfig) {
    // Last field written by injectMembers; after this returns, all thirteen fields hold the values
    // their providers returned.
    instance.onboardingV2EOSConfig = mOnboardingV2EOSConfig;
  }
}
