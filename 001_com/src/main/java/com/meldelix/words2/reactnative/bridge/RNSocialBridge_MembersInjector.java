/*
 * Fills the eight injected fields of an RNSocialBridge from Dagger providers. Both the constructor
 * and create only store the providers, so no dependency is obtained until injectMembers runs. That
 * method asks each provider for one value and passes it to the matching static inject method,
 * which assigns the bridge's field directly. Because the bridge declares those fields without an
 * access modifier, this class has to live in the same package.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSocialBridge_MembersInjector implements MembersInjector<RNSocialBridge> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches from them again;
   * whether that yields a new object or a shared one is up to the provider.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<DiscoverProfileCardNavigatorFactory> discoverProfileCardNavigatorFactoryProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNSocialBridge_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<DiscoverProfileCardNavigatorFactory> discoverProfileCardNavigatorFactoryProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.discoverProfileCardNavigatorFactoryProvider = discoverProfileCardNavigatorFactoryProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; every provider has a distinct type,
   * so two swapped arguments fail to compile instead of crossing dependencies.
   */
  public static MembersInjector<RNSocialBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<DiscoverProfileCardNavigatorFactory> discoverProfileCardNavigatorFactoryProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNSocialBridge_MembersInjector(
        applicationProvider,
        rnUtilityHelperProvider,
        createGameNavigatorFactoryProvider,
        settingsNavigatorFactoryProvider,
        referralsManagerProvider,
        discoverProfileCardNavigatorFactoryProvider,
        discoverManagerProvider,
        exceptionLoggerProvider);
  }

  /**
   * Assigns the fields in provider order, from application to exception logger. No step reads
   * another field, so the order has no effect unless a provider throws, which leaves the later
   * fields unassigned. RNSocialBridge.showDiscoverBrowser uses mDiscoverManager,
   * mDiscoverProfileCardNavigatorFactory, mApplication and mExceptionLogger together, so partial
   * injection would break it.
   */
  @Override
  public final void injectMembers(RNSocialBridge instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMCreateGameNavigatorFactory(instance, createGameNavigatorFactoryProvider.get());
    injectMSettingsNavigatorFactory(instance, settingsNavigatorFactoryProvider.get());
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMDiscoverProfileCardNavigatorFactory(instance, discoverProfileCardNavigatorFactoryProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Each setter overwrites its field with the given value, null included, and can be called alone
   * to replace one dependency, for example with a test double.
   */
  public static void injectMApplication(RNSocialBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Sets the helper that showCreateGameDialog uses to resolve an id into a user.
   */
  public static void injectMRNUtilityHelper(RNSocialBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  /**
   * Sets the factory that showCreateGameDialog uses to open the create-game dialog.
   */
  public static void injectMCreateGameNavigatorFactory(RNSocialBridge instance,
      CreateGameAgainstUserDialogNavigatorFactory mCreateGameNavigatorFactory) {
    instance.mCreateGameNavigatorFactory = mCreateGameNavigatorFactory;
  }

  /**
   * Sets the factory that navigateToDiscoverSettings uses.
   */
  public static void injectMSettingsNavigatorFactory(RNSocialBridge instance,
      SettingsNavigatorFactory mSettingsNavigatorFactory) {
    instance.mSettingsNavigatorFactory = mSettingsNavigatorFactory;
  }

  /**
   * Sets the manager behind shouldShowReferralsCell and handleReferralsClicked.
   */
  public static void injectMReferralsManager(RNSocialBridge instance,
      W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMDiscoverProfileCardNavigatorFactory(RNSocialBridge instance,
      DiscoverProfileCardNavigatorFactory mDiscoverProfileCardNavigatorFactory) {
    instance.mDiscoverProfileCardNavigatorFactory = mDiscoverProfileCardNavigatorFactory;
  }

  public static void injectMDiscoverManager(RNSocialBridge instance,
      DiscoverManager mDiscoverManager) {
    instance.mDiscoverManager = mDiscoverManager;
  }

  public static void injectMExceptionLogger(RNSocialBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
