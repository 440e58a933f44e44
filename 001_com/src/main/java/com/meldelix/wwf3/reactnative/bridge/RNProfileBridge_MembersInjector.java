/*
 * Fills the twelve injectable fields of an RNProfileBridge from providers held since construction.
 * injectMembers asks each provider for one value in a fixed order and stores it through a matching
 * static setter. The setters can also be called on their own to set a single field without
 * touching the rest.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.wwf3.helpshift.ui.HelpSectionNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing but the provider references, so one instance can inject any number of bridges.
 * Whether those bridges share objects or each get new ones depends on how each provider is bound.
 */
public final class RNProfileBridge_MembersInjector implements MembersInjector<RNProfileBridge> {
  /**
   * Supplies the help navigator factory. Like every provider field here, it is final and assigned
   * only in the constructor.
   */
  public final Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider;

  public final Provider<HelpSectionNavigatorFactory> helpSectionNavigatorFactoryProvider;

  public final Provider<HelpshiftManager> helpshiftManagerProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<ISerializer> serializerProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores the providers as given without calling get on any of them, so nothing is resolved until
   * injectMembers runs. A null provider is accepted here and fails only later, with a
   * NullPointerException, when injectMembers dereferences it.
   */
  public RNProfileBridge_MembersInjector(
      Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider,
      Provider<HelpSectionNavigatorFactory> helpSectionNavigatorFactoryProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ISerializer> serializerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    this.helpNavigatorFactoryProvider = helpNavigatorFactoryProvider;
    this.helpSectionNavigatorFactoryProvider = helpSectionNavigatorFactoryProvider;
    this.helpshiftManagerProvider = helpshiftManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.serializerProvider = serializerProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that passes its twelve providers, in the same order, to the constructor and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<RNProfileBridge> create(
      Provider<HelpNavigatorFactory> helpNavigatorFactoryProvider,
      Provider<HelpSectionNavigatorFactory> helpSectionNavigatorFactoryProvider,
      Provider<HelpshiftManager> helpshiftManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ISerializer> serializerProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<Gson> gsonProvider) {
    return new RNProfileBridge_MembersInjector(
        helpNavigatorFactoryProvider,
        helpSectionNavigatorFactoryProvider,
        helpshiftManagerProvider,
        applicationProvider,
        userCenterProvider,
        exceptionLoggerProvider,
        zTrackHelperProvider,
        eventBusProvider,
        rnHelperProvider,
        serializerProvider,
        rnUtilityHelperProvider,
        gsonProvider);
  }

  /**
   * Assigns all twelve fields of the given bridge, calling each provider's get exactly once per
   * invocation. If a provider throws, the fields later in this sequence keep their previous
   * values, while those before it already hold the new ones.
   */
  @Override
  public void injectMembers(RNProfileBridge instance) {
    // This order fixes when each provider is asked for its value, which matters only if a get has
    // side effects. The setters themselves do not depend on one another.
    injectMHelpNavigator(instance, helpNavigatorFactoryProvider.get());
    injectMHelpSectionNavigator(instance, helpSectionNavigatorFactoryProvider.get());
    injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMZTrackHelper(instance, zTrackHelperProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMSerializer(instance, serializerProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  /**
   * Each setter below writes one field directly with no null check, so passing null clears that
   * dependency on the bridge.
   */
  public static void injectMHelpNavigator(RNProfileBridge instance,
      HelpNavigatorFactory mHelpNavigator) {
    instance.mHelpNavigator = mHelpNavigator;
  }

  public static void injectMHelpSectionNavigator(RNProfileBridge instance,
      HelpSectionNavigatorFactory mHelpSectionNavigator) {
    instance.mHelpSectionNavigator = mHelpSectionNavigator;
  }

  public static void injectMHelpshiftManager(RNProfileBridge instance,
      HelpshiftManager mHelpshiftManager) {
    instance.mHelpshiftManager = mHelpshiftManager;
  }

  public static void injectMApplication(RNProfileBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMUserCenter(RNProfileBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMExceptionLogger(RNProfileBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMZTrackHelper(RNProfileBridge instance, Words2ZTrackHelper mZTrackHelper) {
    instance.mZTrackHelper = mZTrackHelper;
  }

  public static void injectMEventBus(RNProfileBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMRNHelper(RNProfileBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMSerializer(RNProfileBridge instance, ISerializer mSerializer) {
    instance.mSerializer = mSerializer;
  }

  public static void injectMRNUtilityHelper(RNProfileBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  /**
   * Last in the sequence run by injectMembers. The Gson instance is stored as is, so any
   * configuration it carries comes from the provider's binding.
   */
  public static void injectMGson(RNProfileBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
