/*
 * Fills the nineteen @Inject fields of RNProfileBridge under the Dagger MembersInjector contract.
 * Each field has one Provider, passed in through the constructor or the static create factory in a
 * fixed order. injectMembers asks every provider for a value once per call and writes it through a
 * static setter for that field. The setters assign package-private fields directly, so this class
 * must stay in the bridge's package. Adding, removing or renaming an @Inject field in the bridge
 * needs a matching provider field, constructor and create parameter, setter, and line in
 * injectMembers.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNProfileBridge_MembersInjector implements MembersInjector<RNProfileBridge> {
  /**
   * One provider per injected field. get() is not called until injectMembers runs, so building
   * this injector creates none of the dependencies.
   */
  private final Provider<HelpNavigatorFactory> helpNavigatorProvider;

  private final Provider<HelpshiftManager> helpshiftManagerProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorProvider;

  private final Provider<EditProfileNavigatorFactory> editProfileNavigatorProvider;

  private final Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorNavigatorProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Supplies mEventBus, which the bridge constructor uses to register for events right after
   * injection, so this provider must yield a working bus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers and calls none of them. Every parameter has a distinct type, so
   * swapped arguments fail to compile instead of wiring the wrong dependency.
   */
  public RNProfileBridge_MembersInjector(
      Provider<HelpNavigatorFactory> helpNavigatorProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorProvider,
      Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorNavigatorProvider,
      Provider<StoreNavigatorFactory> storeNavigatorProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    this.helpNavigatorProvider = helpNavigatorProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.editProfileNavigatorProvider = editProfileNavigatorProvider;
    this.languageSelectorNavigatorProvider = languageSelectorNavigatorProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.badgeCaseNavigatorProvider = badgeCaseNavigatorProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that does the same as the constructor: it takes the same nineteen providers in
   * the same order and returns the injector through its MembersInjector interface.
   */
  public static MembersInjector<RNProfileBridge> create(
      Provider<HelpNavigatorFactory> helpNavigatorProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorProvider,
      Provider<LanguageSelectorActivityNavigatorFactory> languageSelectorNavigatorProvider,
      Provider<StoreNavigatorFactory> storeNavigatorProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    return new RNProfileBridge_MembersInjector(
        helpNavigatorProvider,
        helpshiftManagerProvider,
        settingsNavigatorProvider,
        editProfileNavigatorProvider,
        languageSelectorNavigatorProvider,
        storeNavigatorProvider,
        badgeCaseNavigatorProvider,
        featuredUserManagerProvider,
        createGameDialogNavigatorProvider,
        discoverManagerProvider,
        customTilesRepositoryProvider,
        applicationProvider,
        userCenterProvider,
        exceptionLoggerProvider,
        trackHelperProvider,
        eventBusProvider,
        rnHelperProvider,
        rnUtilityHelperProvider,
        gsonProvider);
  }

  /**
   * Calls each provider's get() exactly once per call, so injecting two bridges asks every
   * provider twice; whether that yields shared or new objects depends on how each binding is
   * scoped. Every field is written before the method returns and none is read here, so the order
   * of these lines does not change the result.
   */
  @Override
  public final void injectMembers(RNProfileBridge instance) {
    injectMHelpNavigator(instance, helpNavigatorProvider.get());
    injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    injectMSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectMEditProfileNavigator(instance, editProfileNavigatorProvider.get());
    injectMLanguageSelectorActivityNavigator(instance, languageSelectorNavigatorProvider.get());
    injectMStoreNavigator(instance, storeNavigatorProvider.get());
    injectMBadgeCaseNavigator(instance, badgeCaseNavigatorProvider.get());
    injectMFeaturedUserManager(instance, featuredUserManagerProvider.get());
    injectMCreateGameAgainstUserDialogNavigatorFactory(instance, createGameDialogNavigatorProvider.get());
    injectMDiscoverManager(instance, discoverManagerProvider.get());
    injectMCustomTilesRepository(instance, customTilesRepositoryProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMZTrackHelper(instance, trackHelperProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter lets other code set one field without a full injection. It overwrites the
   * field every time, and writes null if null is passed.
   */
  public static void injectMHelpNavigator(RNProfileBridge instance,
      HelpNavigatorFactory mHelpNavigator) {
    instance.mHelpNavigator = mHelpNavigator;
  }

  public static void injectMHelpshiftManager(RNProfileBridge instance,
      HelpshiftManager mHelpshiftManager) {
    instance.mHelpshiftManager = mHelpshiftManager;
  }

  public static void injectMSettingsNavigator(RNProfileBridge instance,
      SettingsNavigatorFactory mSettingsNavigator) {
    instance.mSettingsNavigator = mSettingsNavigator;
  }

  public static void injectMEditProfileNavigator(RNProfileBridge instance,
      EditProfileNavigatorFactory mEditProfileNavigator) {
    instance.mEditProfileNavigator = mEditProfileNavigator;
  }

  public static void injectMLanguageSelectorActivityNavigator(RNProfileBridge instance,
      LanguageSelectorActivityNavigatorFactory mLanguageSelectorActivityNavigator) {
    instance.mLanguageSelectorActivityNavigator = mLanguageSelectorActivityNavigator;
  }

  public static void injectMStoreNavigator(RNProfileBridge instance,
      StoreNavigatorFactory mStoreNavigator) {
    instance.mStoreNavigator = mStoreNavigator;
  }

  public static void injectMBadgeCaseNavigator(RNProfileBridge instance,
      W2BadgeCaseNavigatorFactory mBadgeCaseNavigator) {
    instance.mBadgeCaseNavigator = mBadgeCaseNavigator;
  }

  public static void injectMFeaturedUserManager(RNProfileBridge instance,
      FeaturedUserManager mFeaturedUserManager) {
    instance.mFeaturedUserManager = mFeaturedUserManager;
  }

  public static void injectMCreateGameAgainstUserDialogNavigatorFactory(RNProfileBridge instance,
      CreateGameAgainstUserDialogNavigatorFactory mCreateGameAgainstUserDialogNavigatorFactory) {
    instance.mCreateGameAgainstUserDialogNavigatorFactory = mCreateGameAgainstUserDialogNavigatorFactory;
  }

  /**
   * The discover manager is called only from onFetchUserData, after the user data has been stored.
   */
  public static void injectMDiscoverManager(RNProfileBridge instance,
      DiscoverManager mDiscoverManager) {
    instance.mDiscoverManager = mDiscoverManager;
  }

  /**
   * Receives the tile-style opt-in flag that JS sends through setOptedIntoTileStyles.
   */
  public static void injectMCustomTilesRepository(RNProfileBridge instance,
      W2CustomTilesRepository mCustomTilesRepository) {
    instance.mCustomTilesRepository = mCustomTilesRepository;
  }

  /**
   * Supplies the object that every screen-opening bridge method asks for the current activity.
   */
  public static void injectMApplication(RNProfileBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The user center handles the bridge's user lookups, locale reads and user-data updates.
   */
  public static void injectMUserCenter(RNProfileBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  /**
   * The bridge sends each caught lookup, conversion and parse failure to this logger.
   */
  public static void injectMExceptionLogger(RNProfileBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMZTrackHelper(RNProfileBridge instance,
      Words2ZTrackHelper mZTrackHelper) {
    instance.mZTrackHelper = mZTrackHelper;
  }

  public static void injectMEventBus(RNProfileBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * RNHelper is the bridge's only channel for sending native events to JS.
   */
  public static void injectMRNHelper(RNProfileBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMRNUtilityHelper(RNProfileBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  /**
   * Must receive the named Gson instance described at gsonProvider; the compiler would accept any
   * Gson here.
   */
  public static void injectMGson(RNProfileBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
