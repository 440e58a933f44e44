package com.meldelix.wwf3;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAllProfileFramesPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugShowProfileTilesPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearOfflineGamesPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentCountPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentCountPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprBlockedDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateBlockedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateNonePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSetStateSuspendedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprStatePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprStatePresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSuspendedDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugForceLapsedPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugForceLapsedPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugTriggerUnlapsePresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsCategoryPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceCrashPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceNativeCrashPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugGamelistConfigPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugInlineNotificationPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugLaunchChuckPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugSplashScreenDelayPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserInfoPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserInfoPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection_Factory;
import com.meldelix.wwf3.eos.domain.EOSManager;
import com.meldelix.wwf3.game.domain.SoloModeManager;
import com.meldelix.wwf3.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;
import com.meldelix.wwf3.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.wwf3.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection_Factory;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.wwf3.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import javax.inject.Provider;

/**
 * Root of the app's dependency graph. It holds the app-wide providers and the two modules whose
 * bindings are called directly. The inner component classes are non-static, so each one reads
 * these fields through DaggerWords3DxComponent.this and keeps the outer instance alive as long as
 * it lives.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
    private Provider<Words2UserCenter> words2UserCenterProvider;

    private Provider<DefaultConfigManager> defaultConfigManagerProvider;

    private Provider<EOSManager> eOSManagerProvider;

    private Provider<GdprRepository> gdprRepositoryProvider;

    private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

    private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

    private Provider<SoloModeManager> soloModeManagerProvider;

    /**
     * Kept as a module instance rather than a provider because its binding is invoked on the
     * module each time it is needed, as in getDebugThreadInfoSection.
     */
    private Words2AppDxModule words2AppDxModule;

    /**
     * Kept as a module instance because every use-case builder below asks it for a fresh subscribe
     * and observer scheduler on each call.
     */
    private SchedulersDxModule schedulersDxModule;

    private Provider<Words2Application> providesWords2ApplicationProvider;

    public final class W3UXActivityDxComponentImpl implements W3UXActivityDxComponent {
        /**
         * initialize runs inside the private constructor, so the providers are set before inject
         * can be reached.
         */
        private W3UXActivityDxComponentImpl(W2ProtocolDxModule w2ProtocolDxModule) {
            initialize(w2ProtocolDxModule);
        }

        @Override
        public void inject(Words3UXActivity w3UXActivity) {
            injectWords3UXActivity(w3UXActivity);
        }
    }

    /**
     * Graph for the debug menu screen. Every private getter builds a new object on each call;
     * nothing built here is cached by this class. Values are shared only where a provider hands
     * back the same object.
     */
    public final class DebugMenuDxComponentImpl implements DebugMenuDxComponent {
        private Provider<Words2UXBaseActivity> provideActivityProvider;

        private Provider<DebugMenuFragment> provideFragmentProvider;

        private DebugMenuDxModule debugMenuDxModule;

        /**
         * Held as the factory type itself, not a built navigator, so the presenter factories below
         * receive something they can ask for navigators later.
         */
        private DebugMenuNavigator_Factory debugMenuNavigatorProvider;

        private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

        private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

        private DebugMenuNavigator getDebugMenuNavigator() {
            // A new navigator wraps whatever activity the provider returns at call time.
            // getDebugAppTrackingPresenter and getDebugGamelistConfigPresenter therefore each get
            // their own navigator.
            return DebugMenuNavigator_Factory.newDebugMenuNavigator(provideActivityProvider.get());
        }

        private DebugMenuTableOfContentsCellPresenterFactory getDebugMenuTableOfContentsCellPresenterFactory() {
            // Receives the navigator factory rather than a navigator, so no navigator is built
            // when this factory is created.
            return new DebugMenuTableOfContentsCellPresenterFactory(debugMenuNavigatorProvider);
        }

        private GetCurrentUserMeldelixIdUseCase getGetCurrentUserMeldelixIdUseCase() {
            // Use-case arguments follow the same sequence in every builder here: memory leak
            // watcher, subscribe scheduler, observer scheduler, then the use case's own
            // dependencies. Keep the subscribe scheduler before the observer scheduler when adding
            // or editing one.
            return GetCurrentUserMeldelixIdUseCase_Factory.newGetCurrentUserMeldelixIdUseCase(
                    DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(),
                    SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    DaggerWords3DxComponent.this.words2UserCenterProvider.get());
        }

        private GetGdprComplianceUrlUseCase getGetGdprComplianceUrlUseCase() {
            // The nested meldelixId use case is built fresh, with its own scheduler pair, every time
            // a compliance URL use case is made.
            return new GetGdprComplianceUrlUseCase(
                    DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(),
                    SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    DaggerWords3DxComponent.this.gdprRepositoryProvider.get(),
                    getGetCurrentUserMeldelixIdUseCase());
        }

        /**
         * Each call builds the whole chain anew: navigator, then compliance URL use case, then
         * meldelixId use case.
         */
        private GdprDataRequestWebsiteNavigator getGdprDataRequestWebsiteNavigator() {
            return new GdprDataRequestWebsiteNavigator(
                    provideActivityProvider.get(),
                    getGetGdprComplianceUrlUseCase());
        }

        private GdprSuspendedDialogNavigator getGdprSuspendedDialogNavigator() {
            return new GdprSuspendedDialogNavigator(
                    provideActivityProvider.get(),
                    getGetGdprMeldelixAccountIdUseCase(),
                    DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider.get(),
                    getHelpShiftContactNavigator());
        }

        private GdprBlockedDialogNavigator getGdprBlockedDialogNavigator() {
            // Builds a new data-request navigator, and with it the full use-case chain, for each
            // blocked-dialog navigator.
            return new GdprBlockedDialogNavigator(
                    provideActivityProvider.get(),
                    getGdprDataRequestWebsiteNavigator(),
                    DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider.get());
        }

        private GetGdprUserStateUseCase getGetGdprUserStateUseCase() {
            return new GetGdprUserStateUseCase(
                    DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(),
                    SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule),
                    DaggerWords3DxComponent.this.gdprRepositoryProvider.get());
        }

        private DebugGdprStatePresenter getDebugGdprStatePresenter() {
            // Reads state only. The three set-state presenters below are the ones that change it,
            // and each calls getSetGdprUserStateUseCase separately.
            return DebugGdprStatePresenter_Factory.newDebugGdprStatePresenter(getGetGdprUserStateUseCase());
        }

        private DebugGdprSetStateSuspendedPresenter getDebugGdprSetStateSuspendedPresenter() {
            return new DebugGdprSetStateSuspendedPresenter(getSetGdprUserStateUseCase());
        }

        private DebugGdprSuspendedDialogPresenter getDebugGdprSuspendedDialogPresenter() {
            return new DebugGdprSuspendedDialogPresenter(getGdprSuspendedDialogNavigator());
        }

        private DebugGdprSetStateNonePresenter getDebugGdprSetStateNonePresenter() {
            return new DebugGdprSetStateNonePresenter(getSetGdprUserStateUseCase());
        }

        private DebugGdprSetStateBlockedPresenter getDebugGdprSetStateBlockedPresenter() {
            return new DebugGdprSetStateBlockedPresenter(getSetGdprUserStateUseCase());
        }

        private DebugGdprBlockedDialogPresenter getDebugGdprBlockedDialogPresenter() {
            return new DebugGdprBlockedDialogPresenter(getGdprBlockedDialogNavigator());
        }

        private DebugForceLapsedPresenter getDebugForceLapsedPresenter() {
            return DebugForceLapsedPresenter_Factory.newDebugForceLapsedPresenter(DaggerWords3DxComponent.this.defaultConfigManagerProvider.get());
        }

        private DebugMenuPresenter getDebugMenuPresenter() {
            // Assembles the whole menu in one call, so every section, presenter and use case in
            // this class is built here. Arguments are positional and must keep the order the
            // factory declares.
            return DebugMenuPresenter_Factory.newDebugMenuPresenter(
                    provideFragmentProvider.get(),
                    getDebugMenuTableOfContentsCellPresenterFactory(),
                    getDebugAvatarSection(),
                    getDebugClearDataSection(),
                    getDebugExperimentSection(),
                    getDebugLapsedSection(),
                    getDebugLogsSection(),
                    getDebugOtherOptionsSection(),
                    getDebugTextPageSection(),
                    getDebugUserSection(),
                    getDebugGdprSection(),
                    getDebugClientConfigsSection(),
                    getDebugThreadInfoSection());
        }

        private DebugExperimentDetailsTextSection getDebugExperimentDetailsTextSection() {
            return new DebugExperimentDetailsTextSection(DaggerWords3DxComponent.this.eOSManagerProvider.get());
        }

        private DebugAppTrackingTextSection getDebugAppTrackingTextSection() {
            return DebugAppTrackingTextSection_Factory.newDebugAppTrackingTextSection(DaggerWords3DxComponent.this.providesWords2ApplicationProvider.get());
        }

        private DebugUserInfoPresenter getDebugUserInfoPresenter() {
            return DebugUserInfoPresenter_Factory.newDebugUserInfoPresenter(DaggerWords3DxComponent.this.words2UserCenterProvider.get());
        }

        private DebugSplashScreenDelayPresenter getDebugSplashScreenDelayPresenter() {
            // Gets the config manager from the outer graph and the current activity from this
            // screen's provider.
            return new DebugSplashScreenDelayPresenter(DaggerWords3DxComponent.this.defaultConfigManagerProvider.get(), provideActivityProvider.get());
        }

        private DebugExperimentCountPresenter getDebugExperimentCountPresenter() {
            return DebugExperimentCountPresenter_Factory.newDebugExperimentCountPresenter(DaggerWords3DxComponent.this.eOSManagerProvider.get());
        }

        private DebugExperimentDetailsPresenterFactory getDebugExperimentDetailsPresenterFactory() {
            // Like the table-of-contents factory, it takes the navigator factory, not a built
            // navigator.
            return new DebugExperimentDetailsPresenterFactory(debugMenuNavigatorProvider);
        }

        private DebugClearOfflineGamesPresenter getDebugClearOfflineGamesPresenter() {
            return new DebugClearOfflineGamesPresenter(DaggerWords3DxComponent.this.soloModeManagerProvider.get());
        }

        private DebugClearDataSection getDebugClearDataSection() {
            return DebugClearDataSection_Factory.newDebugClearDataSection(getDebugClearOfflineGamesPresenter());
        }

        private DebugLogsSection getDebugLogsSection() {
            // The category presenter factory takes no dependencies, so it is made in place.
            return DebugLogsSection_Factory.newDebugLogsSection(new DebugLogsCategoryPresenterFactory());
        }

        private DebugUserSection getDebugUserSection() {
            return DebugUserSection_Factory.newDebugUserSection(getDebugUserInfoPresenter());
        }

        private DebugGdprSection getDebugGdprSection() {
            // The six GDPR presenters are passed in one fixed order: two dialogs, the state
            // reader, then the none, suspended and blocked setters.
            return DebugGdprSection_Factory.newDebugGdprSection(
                    getDebugGdprBlockedDialogPresenter(),
                    getDebugGdprSuspendedDialogPresenter(),
                    getDebugGdprStatePresenter(),
                    getDebugGdprSetStateNonePresenter(),
                    getDebugGdprSetStateSuspendedPresenter(),
                    getDebugGdprSetStateBlockedPresenter());
        }

        private DebugClientConfigsSection getDebugClientConfigsSection() {
            // The client configs presenter has no dependencies and is built by its factory in
            // place.
            return DebugClientConfigsSection_Factory.newDebugClientConfigsSection(DebugClientConfigsPresenter_Factory.newDebugClientConfigsPresenter());
        }

        private DebugExperimentSection getDebugExperimentSection() {
            // The EOS manager goes both to the count presenter and straight to the section.
            return DebugExperimentSection_Factory.newDebugExperimentSection(
                    getDebugExperimentCountPresenter(),
                    getDebugExperimentDetailsPresenterFactory(),
                    DaggerWords3DxComponent.this.eOSManagerProvider.get());
        }

        private DebugAppTrackingPresenter getDebugAppTrackingPresenter() {
            return new DebugAppTrackingPresenter(getDebugMenuNavigator());
        }

        private DebugGamelistConfigPresenter getDebugGamelistConfigPresenter() {
            return new DebugGamelistConfigPresenter(getDebugMenuNavigator());
        }

        private DebugInlineNotificationPresenter getDebugInlineNotificationPresenter() {
            return new DebugInlineNotificationPresenter(provideActivityProvider.get());
        }

        private DebugOtherOptionsSection getDebugOtherOptionsSection() {
            // The chuck, crash and native-crash presenters take no dependencies. Only the last
            // four reach into this screen's activity or navigator.
            return DebugOtherOptionsSection_Factory.newDebugOtherOptionsSection(
                    DebugLaunchChuckPresenter_Factory.newDebugLaunchChuckPresenter(),
                    new DebugForceCrashPresenter(),
                    new DebugForceNativeCrashPresenter(),
                    getDebugAppTrackingPresenter(),
                    getDebugGamelistConfigPresenter(),
                    getDebugSplashScreenDelayPresenter(),
                    getDebugInlineNotificationPresenter());
        }

        private DebugAvatarSection getDebugAvatarSection() {
            return DebugAvatarSection_Factory.newDebugAvatarSection(
                    DebugShowProfileTilesPresenter_Factory.newDebugShowProfileTilesPresenter(),
                    DebugAllProfileFramesPresenter_Factory.newDebugAllProfileFramesPresenter());
        }

        private DebugThreadInfoSection getDebugThreadInfoSection() {
            // Uses the application context from the app module, not this screen's activity, so the
            // section does not hold onto the activity.
            return DebugThreadInfoSection_Factory.newDebugThreadInfoSection(
                    new DebugMenuTextViewPresenterFactory(),
                    Words2AppDxModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(DaggerWords3DxComponent.this.words2AppDxModule));
        }

        private DebugLapsedSection getDebugLapsedSection() {
            return DebugLapsedSection_Factory.newDebugLapsedSection(
                    getDebugForceLapsedPresenter(),
                    new DebugTriggerUnlapsePresenter());
        }

        private DebugTextPageSection getDebugTextPageSection() {
            // App tracking text comes first and experiment details second, matching the factory's
            // parameter order.
            return DebugTextPageSection_Factory.newDebugTextPageSection(
                    getDebugAppTrackingTextSection(),
                    getDebugExperimentDetailsTextSection());
        }
    }
}
