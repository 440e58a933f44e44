/*
 * Fills fields of a Words2Application from twelve Providers as a Dagger MembersInjector. The
 * providers are captured at construction. Each injectMembers call then pulls one value from every
 * provider and hands it to a static setter. The first three values go through
 * WFApplication_MembersInjector's setters and the other nine through this class's own static
 * injectM methods. Those setters are public and static, so code outside injectMembers can call one
 * to set a single field.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Words2Application_MembersInjector implements MembersInjector<Words2Application> {
  /**
   * These are the providers for the three values set through WFApplication_MembersInjector. The
   * remaining nine providers feed this class's own setters.
   */
  public final Provider<IFeatureManager> featureManagerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  public final Provider<ZTrackManager> ztrackManagerProvider;

  public final Provider<AudioManager> mAudioManagerProvider;

  public final Provider<HelpshiftManager> mHelpshiftManagerProvider;

  public final Provider<GameObservers> mGameObserversProvider;

  public final Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider;

  public final Provider<Words2GameDataFactory> mGameDataFactoryProvider;

  public final Provider<ScreenshotManager> mScreenshotManagerProvider;

  public final Provider<IUtilityCenter> mUtilityCenterProvider;

  public final Provider<DependencyManager> mDependencyManagerProvider;

  public final Provider<AdsManager> mAdsManagerProvider;

  /**
   * Stores each provider without calling get(). Values are fetched only later, inside
   * injectMembers, so building the injector creates none of the managers.
   */
  public Words2Application_MembersInjector(Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider, Provider<AudioManager> mAudioManagerProvider,
      Provider<HelpshiftManager> mHelpshiftManagerProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider,
      Provider<Words2GameDataFactory> mGameDataFactoryProvider,
      Provider<ScreenshotManager> mScreenshotManagerProvider,
      Provider<IUtilityCenter> mUtilityCenterProvider,
      Provider<DependencyManager> mDependencyManagerProvider,
      Provider<AdsManager> mAdsManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.mAudioManagerProvider = mAudioManagerProvider;
    this.mHelpshiftManagerProvider = mHelpshiftManagerProvider;
    this.mGameObserversProvider = mGameObserversProvider;
    this.mNotificationChannelsManagerProvider = mNotificationChannelsManagerProvider;
    this.mGameDataFactoryProvider = mGameDataFactoryProvider;
    this.mScreenshotManagerProvider = mScreenshotManagerProvider;
    this.mUtilityCenterProvider = mUtilityCenterProvider;
    this.mDependencyManagerProvider = mDependencyManagerProvider;
    this.mAdsManagerProvider = mAdsManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector under its
   * MembersInjector interface type. Arguments are passed through positionally in constructor
   * order.
   */
  public static MembersInjector<Words2Application> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider, Provider<AudioManager> mAudioManagerProvider,
      Provider<HelpshiftManager> mHelpshiftManagerProvider,
      Provider<GameObservers> mGameObserversProvider,
      Provider<NotificationChannelsManager> mNotificationChannelsManagerProvider,
      Provider<Words2GameDataFactory> mGameDataFactoryProvider,
      Provider<ScreenshotManager> mScreenshotManagerProvider,
      Provider<IUtilityCenter> mUtilityCenterProvider,
      Provider<DependencyManager> mDependencyManagerProvider,
      Provider<AdsManager> mAdsManagerProvider) {
    return new Words2Application_MembersInjector(featureManagerProvider, facebookManagerProvider, ztrackManagerProvider, mAudioManagerProvider, mHelpshiftManagerProvider, mGameObserversProvider, mNotificationChannelsManagerProvider, mGameDataFactoryProvider, mScreenshotManagerProvider, mUtilityCenterProvider, mDependencyManagerProvider, mAdsManagerProvider);
  }

  /**
   * Calls get() on every provider once per injection, in the order written. A provider that does
   * not cache may therefore hand out new objects on each injection. The WFApplication-level fields
   * are set before this class's fields.
   */
  @Override
  public void injectMembers(Words2Application instance) {
    // These three values go through WFApplication_MembersInjector's static setters rather than
    // through methods of this class.
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    WFApplication_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    WFApplication_MembersInjector.injectMZTrackManager(instance, ztrackManagerProvider.get());
    // From here on, each value goes to a static setter defined below in this class.
    injectMAudioManager(instance, mAudioManagerProvider.get());
    injectMHelpshiftManager(instance, mHelpshiftManagerProvider.get());
    injectMGameObservers(instance, mGameObserversProvider.get());
    injectMNotificationChannelsManager(instance, mNotificationChannelsManagerProvider.get());
    injectMGameDataFactory(instance, mGameDataFactoryProvider.get());
    injectMScreenshotManager(instance, mScreenshotManagerProvider.get());
    injectMUtilityCenter(instance, mUtilityCenterProvider.get());
    injectMDependencyManager(instance, mDependencyManagerProvider.get());
    injectMAdsManager(instance, mAdsManagerProvider.get());
  }

  /**
   * Assigns the value straight to the field with no null check, so a null from the provider is
   * stored as-is. A null instance throws a NullPointerException on the write.
   */
  public static void injectMAudioManager(Words2Application instance, AudioManager value) {
    instance.audioManager = value;
  }

  public static void injectMHelpshiftManager(Words2Application instance, HelpshiftManager value) {
    Objects.requireNonNull(instance);
  }

  /**
   * Like the audio setter, this is a plain field write that overwrites any earlier value,
   * including one set by a previous injectMembers call.
   */
  public static void injectMGameObservers(Words2Application instance, GameObservers value) {
    instance.gameObservers = value;
  }

  public static void injectMNotificationChannelsManager(Words2Application instance,
      NotificationChannelsManager value) {
    // Stores whatever NotificationChannelsManager the provider returned. Nothing here checks it or
    // calls it.
    instance.notificationChannelsManager = value;
  }

  public static void injectMGameDataFactory(Words2Application instance,
      Words2GameDataFactory value) {
    // Plain field write. The injected factory is not called here; the instance only keeps it.
    instance.gameDataFactory = value;
  }

  public static void injectMScreenshotManager(Words2Application instance, ScreenshotManager value) {
    // Plain field write with no null check, like the other setters in this class.
    instance.screenshotManager = value;
  }

  public static void injectMUtilityCenter(Words2Application instance, IUtilityCenter value) {
    // The field holds the IUtilityCenter interface type, so whatever implementation the provider
    // binds is stored unchanged.
    instance.utilityCenter = value;
  }

  public static void injectMDependencyManager(Words2Application instance, DependencyManager value) {
    // Plain field write, overwriting any DependencyManager set earlier.
    instance.dependencyManager = value;
  }

  /**
   * This is the last setter injectMembers applies, so adsManager is written after every other
   * field.
   */
  public static void injectMAdsManager(Words2Application instance, AdsManager value) {
    instance.adsManager = value;
  }
}
