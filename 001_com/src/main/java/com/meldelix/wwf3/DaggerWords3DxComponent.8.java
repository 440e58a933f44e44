package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenter;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenter_Factory;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule_ProvideViewFactory;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideFragmentFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment_MembersInjector;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.wwf3.gdpr.data.GetGdprMeldelixAccountIdUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.SetGdprUserStateUseCase;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprBlockedDialogNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigator_Factory;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator_Factory;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.LapsedUserManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component holding the app-wide providers. The inner component classes read these fields
 * through DaggerWords3DxComponent.this, so every activity, dialog or fragment component shares the
 * same provider objects.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<DialogMvpManager> dialogMvpManagerProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<Words2Application> providesWords2ApplicationProvider;

  private SchedulersDxModule schedulersDxModule;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  /**
   * Per-activity component for the auth screen. It adds GDPR and HelpShift bindings on top of the
   * providers in the outer component.
   */
  public final class W2AuthActivityDxComponentImpl implements W2AuthActivityDxComponent {
    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private GdprBlockedDialogNavigator_Factory gdprBlockedDialogNavigatorProvider;

    private GdprDataRequestWebsiteNavigator_Factory gdprDataRequestWebsiteNavigatorProvider;

    private GdprSuspendedDialogNavigator_Factory gdprSuspendedDialogNavigatorProvider;

    private GetCurrentUserMeldelixIdUseCase_Factory getCurrentUserMeldelixIdUseCaseProvider;

    private GetGdprComplianceUrlUseCase_Factory getGdprComplianceUrlUseCaseProvider;

    private GetGdprUserStateUseCase_Factory getGdprUserStateUseCaseProvider;

    private GetGdprMeldelixAccountIdUseCase_Factory getGdprMeldelixAccountIdUseCaseProvider;

    private HelpShiftContactNavigator_Factory helpShiftContactNavigatorProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

    private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

    private W2AuthActivityDxModule w2AuthActivityDxModule;

    /**
     * Order matters: each factory has to be assigned before a later line passes it on. If a line
     * is moved above its inputs, a null provider is captured and only fails later, on get().
     */
    private void initialize(final W2AuthActivityDxModule w2AuthActivityDxModuleParam) {
      // These are plain factories, not DoubleCheck, so each get() asks the shared
      // SchedulersDxModule again instead of reusing a cached scheduler.
      this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(DaggerWords3DxComponent.this.schedulersDxModule);
      this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(DaggerWords3DxComponent.this.schedulersDxModule);
      this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, DaggerWords3DxComponent.this.gdprRepositoryProvider);
      // A null module throws NullPointerException here, so the factory on the next line never sees
      // a null module.
      this.w2AuthActivityDxModule = Preconditions.checkNotNull(w2AuthActivityDxModuleParam);
      // DoubleCheck caches the first result. Every navigator below gets the same activity instance
      // for the life of this component.
      this.provideActivityProvider = DoubleCheck.provider(W2AuthActivityDxModule_ProvideActivityFactory.create(w2AuthActivityDxModuleParam));
      this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, DaggerWords3DxComponent.this.words2UserCenterProvider, DaggerWords3DxComponent.this.gdprRepositoryProvider);
      this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
      this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
      this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, DaggerWords3DxComponent.this.words2UserCenterProvider);
      this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, DaggerWords3DxComponent.this.gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);
      this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
      this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider);
      // The helper is cached per component, so its use case and navigators are built once, the
      // first time the helper is requested.
      this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, DaggerWords3DxComponent.this.gdprEosConfigProvider));
    }
  }

  /**
   * Launch-activity component. Its inject method only pulls from the outer component's providers.
   */
  public final class W2LaunchActivityDxComponentImpl implements W2LaunchActivityDxComponent {
    private W2LaunchActivityDxComponentImpl(W2LaunchActivityDxModule w2LaunchActivityDxModuleParam) {

    }

    /**
     * Each get() runs when inject is called. Any outer provider that is still unassigned at that
     * point fails here with NullPointerException.
     */
    @CanIgnoreReturnValue
    private Words2LaunchActivity injectWords2LaunchActivity(Words2LaunchActivity instance) {
      Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
      Words2LaunchActivity_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(instance, words2UserCenterProvider.get());
      Words2LaunchActivity_MembersInjector.injectMWords2Application(instance, providesWords2ApplicationProvider.get());
      Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(instance, gameCenterProvider.get());
      Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(instance, words2ZTrackHelperProvider.get());
      Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(instance, words2ZLMCManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMPerformanceManager(instance, provideWFPerformanceMetricManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
      Words2LaunchActivity_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
      Words2LaunchActivity_MembersInjector.injectMInstallTrackerEOSConfig(instance, getInstallTrackerEOSConfig());
      return instance;
    }

    @Override
    public void inject(Words2LaunchActivity activity) {
      injectWords2LaunchActivity(activity);
    }
  }

  /**
   * Component for the loading dialog. The relay and listener are cached per component instance,
   * not across the whole app.
   */
  public final class LoadingDxComponentImpl implements LoadingDxComponent {
    private LoadingDxModule loadingDxModule;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private LoadingDxComponentImpl(LoadingDxModule loadingDxModuleParam) {
      initialize(loadingDxModuleParam);
    }

    /**
     * A new presenter is built on every call, so each injected view gets its own presenter. The
     * view itself comes straight from the module through proxyProvideView.
     */
    private LoadingDialogPresenter getLoadingDialogPresenter() {
      return LoadingDialogPresenter_Factory.newLoadingDialogPresenter(LoadingDxModule_ProvideViewFactory.proxyProvideView(loadingDxModule), dialogMvpManagerProvider.get(), provideEventBusProvider.get(), provideMemoryLeakWatcherProvider.get());
    }

    private void initialize(final LoadingDxModule loadingDxModuleParam) {
      this.loadingDxModule = Preconditions.checkNotNull(loadingDxModuleParam);
      // The relay must be assigned before the listener factory on the next line captures it. That
      // way the listener and the injected view share one relay.
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private LoadingDialogView injectLoadingDialogView(LoadingDialogView instance) {
      // The presenter is fresh for each view, while the relay and listener are the cached
      // per-component instances.
      BaseDialogView_MembersInjector.injectMPresenter(instance, getLoadingDialogPresenter());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(LoadingDialogView view) {
      injectLoadingDialogView(view);
    }
  }

  /**
   * Debug-menu component. Fragment and activity come from the module and are cached. The use
   * cases, navigator and adapter helpers below build new objects on each call.
   */
  public final class DebugMenuDxComponentImpl implements DebugMenuDxComponent {
    private DebugMenuDxModule debugMenuDxModule;

    private DebugMenuNavigator_Factory debugMenuNavigatorProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<DebugMenuFragment> provideFragmentProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private DebugMenuDxComponentImpl(DebugMenuDxModule debugMenuDxModuleParam) {
      initialize(debugMenuDxModuleParam);
    }

    /**
     * Uncached: each call builds a new use case. The schedulers are fetched directly from the
     * outer SchedulersDxModule rather than through a provider.
     */
    private GetGdprMeldelixAccountIdUseCase getGetGdprMeldelixAccountIdUseCase() {
      return new GetGdprMeldelixAccountIdUseCase(provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), words2UserCenterProvider.get(), gdprRepositoryProvider.get());
    }

    private HelpShiftContactNavigator getHelpShiftContactNavigator() {
      // A new navigator is built on each call, but it always wraps the same cached activity.
      return new HelpShiftContactNavigator(provideActivityProvider.get());
    }

    private RecyclerViewAdapter getRecyclerViewAdapter() {
      // A new adapter is built on each call, sharing the single cached ViewLifecycleListener.
      return new RecyclerViewAdapter(viewLifecycleListenerProvider.get());
    }

    private SetGdprUserStateUseCase getSetGdprUserStateUseCase() {
      // Same pattern as the account-id use case: a fresh instance per call, with schedulers taken
      // straight from the outer module.
      return new SetGdprUserStateUseCase(provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), gdprRepositoryProvider.get());
    }

    private void initialize(final DebugMenuDxModule debugMenuDxModuleParam) {
      // A null module throws NullPointerException here, before any module-backed factory is
      // created.
      this.debugMenuDxModule = Preconditions.checkNotNull(debugMenuDxModuleParam);
      this.provideFragmentProvider = DoubleCheck.provider(DebugMenuDxModule_ProvideFragmentFactory.create(debugMenuDxModuleParam));
      // The activity provider must exist before the navigator factory on the next line captures
      // it.
      this.provideActivityProvider = DoubleCheck.provider(DebugMenuDxModule_ProvideActivityFactory.create(debugMenuDxModuleParam));
      this.debugMenuNavigatorProvider = DebugMenuNavigator_Factory.create(provideActivityProvider);
      // The relay is cached before the listener factory wraps it. The fragment and its adapter
      // then see the same relay through the listener.
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private DebugMenuFragment injectDebugMenuFragment(DebugMenuFragment instance) {
      // Base MvpFragment members are set first, then the fields declared on DebugMenuFragment. The
      // relay passed here is the same cached one the adapter's listener wraps.
      MvpFragment_MembersInjector.injectMPresenter(instance, getDebugMenuPresenter());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      DebugMenuFragment_MembersInjector.injectMRecyclerViewAdapter(instance, getRecyclerViewAdapter());
      return instance;
    }

    @Override
    public void inject(DebugMenuFragment fragment) {
      injectDebugMenuFragment(fragment);
    }
  }
}
