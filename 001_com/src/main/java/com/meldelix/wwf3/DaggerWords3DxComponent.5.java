package com.meldelix.wwf3;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.wwf3.base.olddialogmvp.DialogMvpManager;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDefaultValueFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideHintFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideTitleFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.game.domain.GameCenter;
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
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity_MembersInjector;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.LapsedUserManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The nested component classes are inner classes, so each needs an enclosing
 * instance and reads its provider fields directly. Those fields must be assigned before any
 * subcomponent is created.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
    private Provider<DefaultConfigManager> defaultConfigManagerProvider;

    private Provider<GameCenter> gameCenterProvider;

    private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

    private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

    private Provider<GameSyncManager> gameSyncManagerProvider;

    private Provider<GameObservers> gameObserversProvider;

    private Provider<Words2Application> providesWords2ApplicationProvider;

    private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

    private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

    private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

    private Provider<W3FragmentManager> w3FragmentManagerProvider;

    private Provider<Words2UserCenter> words2UserCenterProvider;

    private Provider<GdprRepository> gdprRepositoryProvider;

    private Provider<GdprEosConfig> gdprEosConfigProvider;

    private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

    private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

    private Provider<AuthSessionManager> authSessionManagerProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<DialogMvpManager> dialogMvpManagerProvider;

    private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

    private Provider<ExceptionLogger> provideExceptionLoggerProvider;

    private Provider<RNHelper> provideRNHelperProvider;

    private Provider<LapsedUserManager> lapsedUserManagerProvider;

    private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

    private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

    private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

    private Provider<ActivityManager> provideActivityManagerProvider;

    private Provider<UtilityCenter> utilityCenterProvider;

    /**
     * Read by subcomponents when they build their own scheduler factories. It must be non-null by
     * then.
     */
    private SchedulersDxModule schedulersDxModule;

    @Override
    public void inject(RNHelper rNHelper) {
    }

    @Override
    public void inject(RequestFreshnessService requestFreshnessService) {
    }

    @Override
    public void inject(RNConversationBridge rNConversationBridge) {
    }

    @Override
    public void inject(RNInventoryBridge rNInventoryBridge) {
    }

    @Override
    public void inject(W3RNAuthBridgeDelegate w3RNAuthBridgeDelegate) {
    }

    /**
     * Activity-bound bindings for the auth screen. One instance serves one activity, since the
     * activity provider and GDPR helper are memoized here.
     */
    public final class W3AuthActivityDxComponentImpl implements W3AuthActivityDxComponent {
        private GdprSuspendedDialogNavigator_Factory gdprSuspendedDialogNavigatorProvider;

        private GetGdprUserStateUseCase_Factory getGdprUserStateUseCaseProvider;

        private GetGdprMeldelixAccountIdUseCase_Factory getGdprMeldelixAccountIdUseCaseProvider;

        private Provider<Words2UXBaseActivity> provideActivityProvider;

        private GdprDataRequestWebsiteNavigator_Factory gdprDataRequestWebsiteNavigatorProvider;

        private GetGdprComplianceUrlUseCase_Factory getGdprComplianceUrlUseCaseProvider;

        private GetCurrentUserMeldelixIdUseCase_Factory getCurrentUserMeldelixIdUseCaseProvider;

        private GdprBlockedDialogNavigator_Factory gdprBlockedDialogNavigatorProvider;

        private Provider<GdprActivityHelper> gdprActivityHelperProvider;

        private HelpShiftContactNavigator_Factory helpShiftContactNavigatorProvider;

        private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

        private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

        private W3AuthActivityDxModule w3AuthActivityDxModule;

        /**
         * Order matters: each create() receives the field's value at the moment it is called. If a
         * line moves above the one that assigns a provider it takes, the factory gets null. Outer
         * fields read here must already be set on the enclosing component.
         */
        private void initialize(final W3AuthActivityDxModule w3AuthActivityDxModule) {
            // Scheduler factories are rebuilt for this subcomponent from the enclosing component's
            // module instance.
            this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(DaggerWords3DxComponent.this.schedulersDxModule);
            this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(DaggerWords3DxComponent.this.schedulersDxModule);
            this.getGdprUserStateUseCaseProvider = GetGdprUserStateUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, gdprRepositoryProvider);
            // A null module throws NullPointerException here. That is before the activity factory
            // on the next line is created.
            this.w3AuthActivityDxModule = Preconditions.checkNotNull(w3AuthActivityDxModule);
            // DoubleCheck memoizes the module's activity, so every navigator built below shares
            // one activity instance for the life of this subcomponent. Without it, each navigator
            // could be handed a separate result of the module's provider method.
            this.provideActivityProvider = DoubleCheck.provider(W3AuthActivityDxModule_ProvideActivityFactory.create(w3AuthActivityDxModule));
            // The use cases are not wrapped in DoubleCheck, so each get() on them yields a new
            // instance.
            this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, words2UserCenterProvider, gdprRepositoryProvider);
            this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
            // The suspended and blocked navigators both receive the same memoized activity
            // provider, so they act on one activity.
            this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
            this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, words2UserCenterProvider);
            // Depends on the Meldelix-id use case built just above, so it must stay after it.
            this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);
            this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
            this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, gdprTaxonomyHelperProvider);
            // Memoized per subcomponent, so the whole GDPR graph under it is built once, on the
            // first get() in injectW3AuthActivity, not here. Later injections through this
            // subcomponent get the same helper.
            this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, gdprEosConfigProvider));
        }

        @Override
        public void inject(W3AuthActivity w3AuthActivity) {
            injectW3AuthActivity(w3AuthActivity);
        }

        /**
         * Inherited members are set first, then those declared on W3AuthActivity. Each get() runs
         * now, so a provider that fails aborts injection with the activity partly filled. The
         * instance is returned only for chaining, and callers may drop it.
         */
        @CanIgnoreReturnValue
        private W3AuthActivity injectW3AuthActivity(W3AuthActivity instance) {
            Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
            Words2AuthActivity_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
            Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
            Words2AuthActivity_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
            Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
            Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
            Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
            Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
            // First call here triggers construction of the memoized GDPR helper and its use cases.
            Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
            Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(instance, provideWFPerformanceMetricManagerProvider.get());
            W3AuthActivity_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
            W3AuthActivity_MembersInjector.injectMAuthSessionManager(instance, authSessionManagerProvider.get());
            W3AuthActivity_MembersInjector.injectMActivityLifeCycleListener(instance, activityLifecycleListenerProvider.get());
            return instance;
        }

        /**
         * Private, so only the enclosing component can build it. The module is consumed entirely
         * inside initialize.
         */
        private W3AuthActivityDxComponentImpl(W3AuthActivityDxModule w3AuthActivityDxModule) {
            initialize(w3AuthActivityDxModule);
        }
    }

    /**
     * Launch injection reads only providers of the enclosing component.
     */
    public final class W3LaunchActivityDxComponentImpl implements W3LaunchActivityDxComponent {
        private W3LaunchActivityDxComponentImpl(W3LaunchActivityDxModule w3LaunchActivityDxModule) {
        }

        @Override
        public void inject(Words3LaunchActivity words3LaunchActivity) {
            injectWords3LaunchActivity(words3LaunchActivity);
        }

        @CanIgnoreReturnValue
        private Words3LaunchActivity injectWords3LaunchActivity(Words3LaunchActivity instance) {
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
            // Unlike its neighbours, this value comes from a method on the enclosing component
            // rather than a provider field. It is computed anew on every injection.
            Words2LaunchActivity_MembersInjector.injectMInstallTrackerEOSConfig(instance, getInstallTrackerEOSConfig());
            Words3LaunchActivity_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
            Words3LaunchActivity_MembersInjector.injectMActivityManager(instance, provideActivityManagerProvider.get());
            return instance;
        }
    }

    /**
     * Holds the module that supplies the dialog's view, texts and callback, plus view lifecycle
     * bindings scoped to this dialog component.
     */
    public final class DebugMenuDialogDxComponentImpl implements DebugMenuDialogDxComponent {
        private DebugMenuDialogDxModule debugMenuDialogDxModule;

        private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

        private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

        /**
         * Builds a new presenter on every call. The module must already be set by initialize, or
         * null is passed to each module proxy.
         */
        private DebugMenuDialogPresenter getDebugMenuDialogPresenter() {
            // View, title, hint, default value and callback come straight from the module, so they
            // follow whatever module this component was given.
            return DebugMenuDialogPresenter_Factory.newDebugMenuDialogPresenter(DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory.proxyProvideDebugMenuDialogView(debugMenuDialogDxModule), dialogMvpManagerProvider.get(), provideEventBusProvider.get(), provideMemoryLeakWatcherProvider.get(), DebugMenuDialogDxModule_ProvideTitleFactory.proxyProvideTitle(debugMenuDialogDxModule), DebugMenuDialogDxModule_ProvideHintFactory.proxyProvideHint(debugMenuDialogDxModule), DebugMenuDialogDxModule_ProvideDefaultValueFactory.proxyProvideDefaultValue(debugMenuDialogDxModule), DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory.proxyProvideDebugMenuDialogCallback(debugMenuDialogDxModule));
        }

        /**
         * The relay is created before the listener because the listener factory takes the relay
         * provider.
         */
        private void initialize(final DebugMenuDialogDxModule debugMenuDialogDxModule) {
            this.debugMenuDialogDxModule = Preconditions.checkNotNull(debugMenuDialogDxModule);
            // Memoized so that the listener and any other user within this dialog component
            // observe one relay.
            this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
            this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
        }
    }
}
