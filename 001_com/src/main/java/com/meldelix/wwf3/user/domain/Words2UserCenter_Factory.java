/*
 * Builds Words2UserCenter objects for Dagger from seventeen providers, one per constructor
 * parameter. The constructor only stores the providers. get() hands them to provideInstance, which
 * calls each provider's get() in the constructor's parameter order and passes the results to the
 * Words2UserCenter constructor. create() is the static way to obtain a factory, while
 * newWords2UserCenter skips providers and takes ready instances. The factory holds no instance of
 * its own, so each get() runs the constructor again, including its event bus registration.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.UserRepository;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is the one method the injection graph calls to obtain
 * an object.
 */
public final class Words2UserCenter_Factory implements Factory<Words2UserCenter> {
  /**
   * Supplies the first constructor argument; the provider fields after it follow the constructor's
   * parameter order.
   */
  public final Provider<ILocalStorage> storageProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<UserDataManager> userDataManagerProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * The bus this provider returns is the one each built object subscribes to in its constructor.
   */
  public final Provider<EventBus> eventBusProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<IFeatureManager> featureManagerProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The application the built object uses to resolve string resources such as the coach's display
   * name.
   */
  public final Provider<Words2Application> applicationProvider;

  public final Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  public final Provider<ZLMCManager> zlmcManagerProvider;

  /**
   * This provider and the taxonomy helper provider feed only the subclass; every other dependency
   * is also passed on to the UserCenter base constructor.
   */
  public final Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public final Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;

  /**
   * Nothing is resolved here: no provider's get() is called, so no dependency is created until
   * get() is called on this factory.
   */
  public Words2UserCenter_Factory(
      Provider<ILocalStorage> storageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZLiveSSOManager> zLiveSSOManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {
    // Each argument is stored in the field of the same name, with no null checks.
    this.storageProvider = storageProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.zLiveSSOManagerProvider = zLiveSSOManagerProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.userPreferencesFactoryProvider = userPreferencesFactoryProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.userTaxonomyHelperProvider = userTaxonomyHelperProvider;
  }

  /**
   * Because it delegates to provideInstance, the providers are queried again on every call and
   * each call yields a separate Words2UserCenter.
   */
  @Override
  public Words2UserCenter get() {
    return provideInstance(
        storageProvider,
        userRepositoryProvider,
        userDataManagerProvider,
        authRepositoryProvider,
        sessionManagerProvider,
        eventBusProvider,
        facebookManagerProvider,
        featureManagerProvider,
        configManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        zLiveSSOManagerProvider,
        zlmcManagerProvider,
        userPreferencesFactoryProvider,
        zTrackManagerProvider,
        gdprRepositoryProvider,
        userTaxonomyHelperProvider);
  }

  /**
   * Static counterpart to the constructor, taking the same seventeen providers in the same order
   * and keeping no cache between calls.
   */
  public static Words2UserCenter_Factory create(
      Provider<ILocalStorage> storageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZLiveSSOManager> zLiveSSOManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {
    return new Words2UserCenter_Factory(
        storageProvider,
        userRepositoryProvider,
        userDataManagerProvider,
        authRepositoryProvider,
        sessionManagerProvider,
        eventBusProvider,
        facebookManagerProvider,
        featureManagerProvider,
        configManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        zLiveSSOManagerProvider,
        zlmcManagerProvider,
        userPreferencesFactoryProvider,
        zTrackManagerProvider,
        gdprRepositoryProvider,
        userTaxonomyHelperProvider);
  }

  /**
   * Resolves every provider in argument order before construction, so a provider that throws stops
   * the process before the Words2UserCenter constructor runs.
   */
  public static Words2UserCenter provideInstance(
      Provider<ILocalStorage> storageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZLiveSSOManager> zLiveSSOManagerProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<Words2UserPreferencesFactory> userPreferencesFactoryProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<UserTaxonomyHelper> userTaxonomyHelperProvider) {
    // The resolved values go straight to the constructor, which forwards most of them to
    // UserCenter and registers the new object on the event bus.
    return new Words2UserCenter(
        storageProvider.get(),
        userRepositoryProvider.get(),
        userDataManagerProvider.get(),
        authRepositoryProvider.get(),
        sessionManagerProvider.get(),
        eventBusProvider.get(),
        facebookManagerProvider.get(),
        featureManagerProvider.get(),
        configManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        zLiveSSOManagerProvider.get(),
        zlmcManagerProvider.get(),
        userPreferencesFactoryProvider.get(),
        zTrackManagerProvider.get(),
        gdprRepositoryProvider.get(),
        userTaxonomyHelperProvider.get());
  }

  /**
   * Takes already resolved instances instead of providers. The result matches provideInstance when
   * its providers return these same objects.
   */
  public static Words2UserCenter newWords2UserCenter(
      ILocalStorage iLocalStorage,
      UserRepository userRepository,
      UserDataManager userDataManager,
      AuthRepository authRepository,
      SessionManager sessionManager,
      EventBus eventBus,
      FacebookManager facebookManager,
      IFeatureManager featureManager,
      ConfigManager configManager,
      ExceptionLogger exceptionLogger,
      Words2Application application,
      ZLiveSSOManager zLiveSSOManager,
      ZLMCManager zlmcManager,
      Words2UserPreferencesFactory userPreferencesFactory,
      ZTrackManager zTrackManager,
      GdprRepository gdprRepository,
      UserTaxonomyHelper userTaxonomyHelper) {
    // A plain constructor call; nothing is cached or shared between calls, so each call registers
    // one more event handler.
    return new Words2UserCenter(
        iLocalStorage,
        userRepository,
        userDataManager,
        authRepository,
        sessionManager,
        eventBus,
        facebookManager,
        featureManager,
        configManager,
        exceptionLogger,
        application,
        zLiveSSOManager,
        zlmcManager,
        userPreferencesFactory,
        zTrackManager,
        gdprRepository,
        userTaxonomyHelper);
  }
}
