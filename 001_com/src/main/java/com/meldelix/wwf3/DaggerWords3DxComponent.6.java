package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProtocol;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule_ProvideW3ProtocolFactory;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.game.domain.GameCreateManager;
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
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip_MembersInjector;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root dependency graph. Each Provider field is a binding that nested components read through
 * DaggerWords3DxComponent.this, so these fields must be set before any nested component runs
 * initialize or inject.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private SchedulersDxModule schedulersDxModule;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<EntryNotifManager> entryNotifManagerProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  private Provider<CoopUtils> coopUtilsProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

  private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<DependencyProtocol> provideDependencyProtocolProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<ZLogManager> zLogManagerProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Non-static inner class, so it shares the root component's providers rather than holding
   * copies.
   */
  public final class TooltipDxComponentImpl implements TooltipDxComponent {
    /**
     * Private, so only the enclosing component can create instances.
     */
    private TooltipDxComponentImpl() {}

    /**
     * Returns the same instance it was given; callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private Words3UXTooltip injectWords3UXTooltip(Words3UXTooltip instance) {
      // The connectivity manager is fetched when inject runs, so the tooltip gets whatever the
      // root binding yields at that moment.
      Words3UXTooltip_MembersInjector.injectMConnectionManager(
          instance, words2ConnectivityManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(Words3UXTooltip tooltip) {
      injectWords3UXTooltip(tooltip);
    }
  }

  /**
   * Per-activity component. Providers wrapped in DoubleCheck here are memoized for the life of one
   * component instance, so separate activities injected through separate instances do not share
   * them.
   */
  public final class W3UXActivityDxComponentImpl implements W3UXActivityDxComponent {
    private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

    private W3ProtocolDxModule w3ProtocolDxModule;

    private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private GetGdprMeldelixAccountIdUseCase_Factory getGdprMeldelixAccountIdUseCaseProvider;

    private HelpShiftContactNavigator_Factory helpShiftContactNavigatorProvider;

    private GdprSuspendedDialogNavigator_Factory gdprSuspendedDialogNavigatorProvider;

    private GetGdprUserStateUseCase_Factory getGdprUserStateUseCaseProvider;

    private GdprDataRequestWebsiteNavigator_Factory gdprDataRequestWebsiteNavigatorProvider;

    private GetGdprComplianceUrlUseCase_Factory getGdprComplianceUrlUseCaseProvider;

    private GetCurrentUserMeldelixIdUseCase_Factory getCurrentUserMeldelixIdUseCaseProvider;

    private GdprBlockedDialogNavigator_Factory gdprBlockedDialogNavigatorProvider;

    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private Provider<CoopProtocol> provideW3ProtocolProvider;

    private W2MoveProtocol_Factory w2MoveProtocolProvider;

    private Provider<MoveProtocol> provideMoveProtocolProvider;

    private W2ProtocolDxModule w2ProtocolDxModule;

    private Provider<W2ProtocolProvider> w2ProtocolProvider;

    /**
     * A new helper is built on every call; nothing here caches it.
     */
    private CurrencyTaxonomyHelper getCurrencyTaxonomyHelper() {
      return new CurrencyTaxonomyHelper(getTaxonomyUseCase());
    }

    /**
     * A new navigator per call, but it always wraps the one activity memoized by
     * provideActivityProvider.
     */
    private DebugMenuNavigator getDebugMenuNavigator() {
      return DebugMenuNavigator_Factory.newDebugMenuNavigator(provideActivityProvider.get());
    }

    /**
     * A new wrapper per call around the single memoized CoopProtocol.
     */
    private W3ProtocolProvider getW3ProtocolProvider() {
      return new W3ProtocolProvider(provideW3ProtocolProvider.get());
    }

    /**
     * Order matters. Each create call captures the provider references it is passed at that
     * moment. A provider used as an argument must already be assigned above, or the factory would
     * hold null and fail on its first get.
     */
    private void initialize(W2ProtocolDxModule module) {
      // Throws NullPointerException on a null module before any factory captures it.
      this.w2ProtocolDxModule = Preconditions.checkNotNull(module);
      // Not memoized. Each get builds a fresh move protocol, but only provideMoveProtocolProvider
      // below calls it, and that call is cached.
      this.w2MoveProtocolProvider =
          W2MoveProtocol_Factory.create(
              DaggerWords3DxComponent.this.provideExceptionLoggerProvider,
              DaggerWords3DxComponent.this.moveManagerProvider);
      // DoubleCheck memoizes the first result, so every consumer in this component sees one
      // MoveProtocol.
      this.provideMoveProtocolProvider =
          DoubleCheck.provider(
              W2ProtocolDxModule_ProvideMoveProtocolFactory.create(
                  w2ProtocolDxModule, w2MoveProtocolProvider));
      // Must follow provideMoveProtocolProvider, which it takes as an argument.
      this.w2ProtocolProvider =
          DoubleCheck.provider(
              W2ProtocolProvider_Factory.create(
                  provideMoveProtocolProvider,
                  DaggerWords3DxComponent.this.provideDependencyProtocolProvider));
      // Scheduler factories are built from the root's SchedulersDxModule. They are unscoped, so
      // each get calls the module again.
      this.provideSubscribeSchedulerProvider =
          SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(
              DaggerWords3DxComponent.this.schedulersDxModule);
      this.provideObserverSchedulerProvider =
          SchedulersDxModule_ProvideObserverSchedulerFactory.create(
              DaggerWords3DxComponent.this.schedulersDxModule);
      // Uses the two scheduler factories just above. Moving this line above them would capture
      // null fields.
      this.getGdprUserStateUseCaseProvider =
          GetGdprUserStateUseCase_Factory.create(
              DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider,
              provideSubscribeSchedulerProvider,
              provideObserverSchedulerProvider,
              DaggerWords3DxComponent.this.gdprRepositoryProvider);
      // Memoized so every navigator below receives the same activity. It must be assigned before
      // helpShiftContactNavigatorProvider and the other navigator factories that take it.
      this.provideActivityProvider =
          DoubleCheck.provider(
              W2ProtocolDxModule_ProvideActivityFactory.create(w2ProtocolDxModule));
      this.getGdprMeldelixAccountIdUseCaseProvider =
          GetGdprMeldelixAccountIdUseCase_Factory.create(
              DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider,
              provideSubscribeSchedulerProvider,
              provideObserverSchedulerProvider,
              DaggerWords3DxComponent.this.words2UserCenterProvider,
              DaggerWords3DxComponent.this.gdprRepositoryProvider);
      // The navigator factories are unscoped. Each GdprActivityHelper construction gets new
      // navigator instances, but the helper itself is memoized below.
      this.helpShiftContactNavigatorProvider =
          HelpShiftContactNavigator_Factory.create(provideActivityProvider);
      this.gdprSuspendedDialogNavigatorProvider =
          GdprSuspendedDialogNavigator_Factory.create(
              provideActivityProvider,
              getGdprMeldelixAccountIdUseCaseProvider,
              DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider,
              helpShiftContactNavigatorProvider);
      this.getCurrentUserMeldelixIdUseCaseProvider =
          GetCurrentUserMeldelixIdUseCase_Factory.create(
              DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider,
              provideSubscribeSchedulerProvider,
              provideObserverSchedulerProvider,
              DaggerWords3DxComponent.this.words2UserCenterProvider);
      this.getGdprComplianceUrlUseCaseProvider =
          GetGdprComplianceUrlUseCase_Factory.create(
              DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider,
              provideSubscribeSchedulerProvider,
              provideObserverSchedulerProvider,
              DaggerWords3DxComponent.this.gdprRepositoryProvider,
              getCurrentUserMeldelixIdUseCaseProvider);
      this.gdprDataRequestWebsiteNavigatorProvider =
          GdprDataRequestWebsiteNavigator_Factory.create(
              provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
      this.gdprBlockedDialogNavigatorProvider =
          GdprBlockedDialogNavigator_Factory.create(
              provideActivityProvider,
              gdprDataRequestWebsiteNavigatorProvider,
              DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider);
      // The last GDPR binding, since it depends on every GDPR factory created above. It is
      // memoized, so the activity holds the same helper on every injection through this component.
      this.gdprActivityHelperProvider =
          DoubleCheck.provider(
              GdprActivityHelper_Factory.create(
                  getGdprUserStateUseCaseProvider,
                  gdprSuspendedDialogNavigatorProvider,
                  gdprBlockedDialogNavigatorProvider,
                  DaggerWords3DxComponent.this.gdprEosConfigProvider));
      // This module is created here rather than supplied by the caller, unlike w2ProtocolDxModule.
      this.w3ProtocolDxModule = new W3ProtocolDxModule();
      // Memoized CoopProtocol built from root-level RN and party bridge bindings.
      // getW3ProtocolProvider reads it lazily, so it is created at first injection, not during
      // initialize.
      this.provideW3ProtocolProvider =
          DoubleCheck.provider(
              W3ProtocolDxModule_ProvideW3ProtocolFactory.create(
                  w3ProtocolDxModule,
                  DaggerWords3DxComponent.this.provideRNHelperProvider,
                  DaggerWords3DxComponent.this.w3PartyBridgeDelegateProvider,
                  DaggerWords3DxComponent.this.coopUtilsProvider));
    }

    /**
     * Field injection only; the activity must already be constructed. It returns the same instance
     * so calls can be chained.
     */
    @CanIgnoreReturnValue
    private Words3UXActivity injectWords3UXActivity(Words3UXActivity instance) {
      // Fields set through Words2UXActivity_MembersInjector are all assigned before those from
      // Words3UXActivity_MembersInjector below.
      Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(
          instance, w2ProtocolProvider.get());
      Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(
          instance, getCurrencyTaxonomyHelper());
      Words2UXActivity_MembersInjector.injectMPerformanceManager(
          instance, DaggerWords3DxComponent.this.provideWFPerformanceMetricManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMUtilityCenter(
          instance, DaggerWords3DxComponent.this.utilityCenterProvider.get());
      Words2UXActivity_MembersInjector.injectMExceptionLogger(
          instance, DaggerWords3DxComponent.this.provideExceptionLoggerProvider.get());
      Words2UXActivity_MembersInjector.injectMFacebookManager(
          instance, DaggerWords3DxComponent.this.defaultFacebookManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMConfigManager(
          instance, DaggerWords3DxComponent.this.defaultConfigManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMEntryNotifManager(
          instance, DaggerWords3DxComponent.this.entryNotifManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMZLMCManager(
          instance, DaggerWords3DxComponent.this.words2ZLMCManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMSyncServiceManager(
          instance, DaggerWords3DxComponent.this.syncServiceManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMDeepLinkManager(
          instance, DaggerWords3DxComponent.this.w3DeepLinkManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMPopupManager(
          instance, DaggerWords3DxComponent.this.popupManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMZLogManager(
          instance, DaggerWords3DxComponent.this.zLogManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMGameCreateManager(
          instance, DaggerWords3DxComponent.this.gameCreateManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMGdprActivityHelper(
          instance, gdprActivityHelperProvider.get());
      Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(
          instance, DaggerWords3DxComponent.this.activityLifecycleListenerProvider.get());
      Words2UXActivity_MembersInjector.injectMSettingsManager(
          instance, DaggerWords3DxComponent.this.rNSettingsManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMEventBus(
          instance, DaggerWords3DxComponent.this.provideEventBusProvider.get());
      Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(
          instance, DaggerWords3DxComponent.this.reactNativeEOSConfigProvider.get());
      Words2UXActivity_MembersInjector.injectMRNHelper(
          instance, DaggerWords3DxComponent.this.provideRNHelperProvider.get());
      Words2UXActivity_MembersInjector.injectMAdsManager(
          instance, DaggerWords3DxComponent.this.adsManagerProvider.get());
      Words2UXActivity_MembersInjector.injectMTrackHelper(
          instance, DaggerWords3DxComponent.this.words2ZTrackHelperProvider.get());
      // Each injection gets a new W3ProtocolProvider wrapper, while the wrapped CoopProtocol stays
      // the one memoized instance.
      Words3UXActivity_MembersInjector.injectMW3ProtocolProvider(instance, getW3ProtocolProvider());
      // words2ZTrackHelperProvider and provideRNHelperProvider are each read twice, once per
      // injector. Whether both fields receive the same object depends on how the root binding is
      // scoped.
      Words3UXActivity_MembersInjector.injectMWords2ZTrackHelper(
          instance, DaggerWords3DxComponent.this.words2ZTrackHelperProvider.get());
      Words3UXActivity_MembersInjector.injectMRNHelper(
          instance, DaggerWords3DxComponent.this.provideRNHelperProvider.get());
      // Built through getDebugMenuNavigator, so it is a new navigator bound to the memoized
      // activity.
      Words3UXActivity_MembersInjector.injectMDebugMenuNavigator(instance, getDebugMenuNavigator());
      Words3UXActivity_MembersInjector.injectMForceUpdateManager(
          instance, DaggerWords3DxComponent.this.forceUpdateManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(Words3UXActivity activity) {
      injectWords3UXActivity(activity);
    }
  }

  /**
   * Per-dialog component. It reads root bindings through the enclosing instance, and its own relay
   * and listener providers are set once in initialize from the given module.
   */
  public final class DebugMenuDialogDxComponentImpl implements DebugMenuDialogDxComponent {
    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    /**
     * initialize must run here, before inject can be called, or the provider fields would still be
     * null.
     */
    private DebugMenuDialogDxComponentImpl(DebugMenuDialogDxModule module) {
      initialize(module);
    }

    /**
     * Returns the same view instance it was given.
     */
    @CanIgnoreReturnValue
    private DebugMenuDialogView injectDebugMenuDialogView(DebugMenuDialogView instance) {
      // The presenter is built by getDebugMenuDialogPresenter on each injection. The relay and
      // listener then come from this component's own providers.
      BaseDialogView_MembersInjector.injectMPresenter(instance, getDebugMenuDialogPresenter());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(
          instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(
          instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(DebugMenuDialogView debugMenuDialogView) {
      injectDebugMenuDialogView(debugMenuDialogView);
    }
  }
}
