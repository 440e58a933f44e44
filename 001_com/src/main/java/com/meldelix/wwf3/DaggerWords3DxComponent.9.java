package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GetGdprMeldelixAccountIdUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprBlockedDialogNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigator_Factory;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator_Factory;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.move.ui.MoveProtocol;
import com.meldelix.wwf3.move.ui.W2MoveProtocol_Factory;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideMoveProtocolFactory;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.wwf3.protocol.W2ProtocolProvider_Factory;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.wwf3.reactnative.RNDxComponent;
import com.meldelix.wwf3.reactnative.RNDxModule;
import com.meldelix.wwf3.reactnative.RNDxModule_ProvideViewFactory;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.reactnative.RNFragmentPresenter;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The three nested classes are inner, not static, so each one is tied to one
 * instance of this class and reads its provider fields directly. Anything these fields hand out is
 * shared by every activity and fragment built from that instance.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * Both the root and the UX activity component build their scheduler factories from this module.
   * The activity component reads it when it is initialized, so it must already be set by then.
   */
  private SchedulersDxModule schedulersDxModule;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<ZLogManager> zLogManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<EntryNotifManager> entryNotifManagerProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<GameObservers> gameObserversProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private Provider<W3FragmentManager> w3FragmentManagerProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<DependencyProtocol> provideDependencyProtocolProvider;

  private Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

  private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  /**
   * Injects Words2AuthActivity using only the root's providers plus its own GDPR helper provider.
   */
  public final class W2AuthActivityDxComponentImpl implements W2AuthActivityDxComponent {
    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private W2AuthActivityDxComponentImpl(W2AuthActivityDxModule w2AuthActivityDxModule) {
      initialize(w2AuthActivityDxModule);
    }

    @Override
    public void inject(Words2AuthActivity words2AuthActivity) {
      injectWords2AuthActivity(words2AuthActivity);
    }

    /**
     * Members are written one after another in the order below. The activity comes back only so
     * calls can be chained, and callers may ignore it.
     */
    @CanIgnoreReturnValue
    private Words2AuthActivity injectWords2AuthActivity(Words2AuthActivity instance) {
      Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
      Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
      Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
      Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(instance, provideWFPerformanceMetricManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component for Words2UXActivity. Providers wrapped in DoubleCheck here give one
   * instance per component instance. Providers built from plain factories give a new object on
   * every get().
   */
  public final class W2UXActivityDxComponentImpl implements W2UXActivityDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private W2ProtocolDxModule w2ProtocolDxModule;

    private Provider<MoveProtocol> provideMoveProtocolProvider;

    private W2MoveProtocol_Factory w2MoveProtocolProvider;

    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private GetCurrentUserMeldelixIdUseCase_Factory getCurrentUserMeldelixIdUseCaseProvider;

    private GetGdprMeldelixAccountIdUseCase_Factory getGdprMeldelixAccountIdUseCaseProvider;

    private HelpShiftContactNavigator_Factory helpShiftContactNavigatorProvider;

    private GdprSuspendedDialogNavigator_Factory gdprSuspendedDialogNavigatorProvider;

    private GetGdprComplianceUrlUseCase_Factory getGdprComplianceUrlUseCaseProvider;

    private GdprDataRequestWebsiteNavigator_Factory gdprDataRequestWebsiteNavigatorProvider;

    private GdprBlockedDialogNavigator_Factory gdprBlockedDialogNavigatorProvider;

    private GetGdprUserStateUseCase_Factory getGdprUserStateUseCaseProvider;

    /**
     * These scheduler factories have the same names as the root fields and hide them. Each
     * activity component builds its own pair from the root's schedulersDxModule.
     */
    private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

    private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

    private Provider<W2ProtocolProvider> w2ProtocolProvider;

    private W2UXActivityDxComponentImpl(W2ProtocolDxModule w2ProtocolDxModule) {
      initialize(w2ProtocolDxModule);
    }

    /**
     * Each create() call receives the current value of the fields passed to it. A provider must
     * therefore be assigned before any line that uses it, or the dependent factory keeps a null
     * provider and fails on its first get(). This order also relies on the root's providers being
     * set before this component is built.
     */
    private void initialize(final W2ProtocolDxModule w2ProtocolDxModule) {
      // A null module fails here with a NullPointerException, before any provider is wired.
      this.w2ProtocolDxModule = Preconditions.checkNotNull(w2ProtocolDxModule);
      // This factory is not cached, so every get() builds a new W2MoveProtocol from the shared
      // exception logger and move manager.
      this.w2MoveProtocolProvider = W2MoveProtocol_Factory.create(provideExceptionLoggerProvider, moveManagerProvider);

      // Cached, so whatever the module returns on the first get() is reused for the whole life of
      // this component.
      this.provideMoveProtocolProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideMoveProtocolFactory.create(w2ProtocolDxModule, w2MoveProtocolProvider));

      // One protocol provider per activity component. It joins the cached move protocol with the
      // root's shared dependency protocol.
      this.w2ProtocolProvider = DoubleCheck.provider(W2ProtocolProvider_Factory.create(provideMoveProtocolProvider, provideDependencyProtocolProvider));

      this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(schedulersDxModule);

      this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(schedulersDxModule);

      // Each use case gets the memory leak watcher and both schedulers. The use cases themselves
      // are not cached, so each get() builds a fresh one.
      this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, gdprRepositoryProvider);

      // The activity from the module is cached. It must be assigned before the navigators below,
      // because they take this provider.
      this.provideActivityProvider = DoubleCheck.provider(W2ProtocolDxModule_ProvideActivityFactory.create(w2ProtocolDxModule));

      this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, words2UserCenterProvider, gdprRepositoryProvider);

      this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);

      this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);

      // Assigned before line 230 because the compliance URL use case takes it as an input.
      this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, words2UserCenterProvider);

      this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);

      this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);

      this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, gdprTaxonomyHelperProvider);

      // A single GDPR helper per activity component. It is built lazily on the first get() from
      // the use case, the two navigators and the root's EOS config.
      this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, gdprEosConfigProvider));
    }

    @Override
    public void inject(Words2UXActivity words2UXActivity) {
      injectWords2UXActivity(words2UXActivity);
    }

    @CanIgnoreReturnValue
    private Words2UXActivity injectWords2UXActivity(Words2UXActivity instance) {
      // Each get() on a DoubleCheck provider returns that component's single instance. Injecting
      // twice therefore gives the same objects, except for the currency helper.
      Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(instance, w2ProtocolProvider.get());
      // Not from a provider. A new CurrencyTaxonomyHelper is built on every injection.
      Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(instance, getCurrencyTaxonomyHelper());
      Words2UXActivity_MembersInjector.injectMPerformanceManager(instance, provideWFPerformanceMetricManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
      Words2UXActivity_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      Words2UXActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMEntryNotifManager(instance, entryNotifManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMZLogManager(instance, zLogManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
      Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
      Words2UXActivity_MembersInjector.injectMSettingsManager(instance, rNSettingsManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
      Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
      Words2UXActivity_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
      Words2UXActivity_MembersInjector.injectMAdsManager(instance, adsManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMTrackHelper(instance, words2ZTrackHelperProvider.get());
      return instance;
    }

    /**
     * Unscoped: every call builds a new helper around the use case returned by the enclosing
     * component's getTaxonomyUseCase().
     */
    private CurrencyTaxonomyHelper getCurrencyTaxonomyHelper() {
      return new CurrencyTaxonomyHelper(getTaxonomyUseCase());
    }
  }

  /**
   * Fragment-level component. The view and the lifecycle relay are cached per component instance.
   */
  public final class RNDxComponentImpl implements RNDxComponent {
    private Provider<RNFragment> provideViewProvider;

    private RNDxModule rNDxModule;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private void initialize(final RNDxModule rNDxModule) {
      // The field is set only after the null check, and the view factory on the next line reads
      // it. Swapping these two lines would hand the factory a null module.
      this.rNDxModule = Preconditions.checkNotNull(rNDxModule);
      this.provideViewProvider = DoubleCheck.provider(RNDxModule_ProvideViewFactory.create(this.rNDxModule));

      // One relay per component, built on the first get(). It does not depend on the module.
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    /**
     * A new presenter on each call, always wrapping the same cached RNFragment of this component.
     */
    private RNFragmentPresenter getRNFragmentPresenter() {
      return new RNFragmentPresenter(provideViewProvider.get());
    }
  }
}
