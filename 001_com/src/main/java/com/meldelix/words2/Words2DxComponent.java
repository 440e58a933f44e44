/*
 * Declares the app-wide Dagger graph: a singleton-scoped component built from the listed network,
 * app, challenge, badge, scheduler, inventory, zoom and economy modules. Dagger reads its methods
 * by their shape, not their names. No-argument methods that return a type expose a binding to code
 * outside the graph. Void inject methods fill the @Inject members of objects created outside
 * Dagger. Methods that return a subcomponent build child graphs that add a screen's module to
 * these bindings. Every returned or injected type needs a binding in the modules or an @Inject
 * constructor, or generation fails at compile time, and @Singleton bindings are shared only within
 * one component instance.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.SchedulersDxModule;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.wfframework.WFDxComponent;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.badge.BadgeDxModule;
import com.meldelix.wfframework.challenge.ChallengeDxModule;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.economy.EconomyDxModule;
import com.meldelix.wfframework.inventory.InventoryDxModule;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.permissions.PermissionsManager;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.wfframework.xpromo.XPromoRepository;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ConversationCenter;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.ChallengeManager;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.EndOfGameZoomListener;
import com.meldelix.words2.economy.EconomyInitializer;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.inventory.ui.view.CoinBalanceDxComponent;
import com.meldelix.words2.leaderboard.LeaderboardDxModule;
import com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.CommsChannelManager;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.protocol.W2ProtocolDxComponent;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.store.PurchaseFlowDxComponent;
import com.meldelix.words2.store.PurchaseFlowDxModule;
import com.meldelix.words2.store.StoreDxComponent;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.store.ui.StoreBannerViewHolder;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.ui.ads.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.chat.ui.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.ui.editprofile.EditProfileDxModule;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.friendslist.ui.FriendsListDxComponent;
import com.meldelix.words2.friendslist.ui.FriendsListDxModule;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.ui.main.creategame.CreateActivity;
import com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxModule;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.GameViewHolder;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.ui.mfs.MultiFriendSelectorManager;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.ui.referrals.W2ReferralsDxModule;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.settings.ui.SettingsFragmentDxComponent;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.zoom.ZoomDxModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger component for accessing objects provided by Dagger in Words With Friends.
 * provide* methods below are picked up by Dagger to allow injection.
 */
@Singleton
@Component(modules = {NetworkDxModule.class, Words2AppDxModule.class, ChallengeDxModule.class,
        BadgeDxModule.class, SchedulersDxModule.class, InventoryDxModule.class, ZoomDxModule.class, EconomyDxModule.class})
public interface Words2DxComponent extends WFDxComponent {

    // Members-injects the application object. Its @Inject fields stay null until this runs, so it
    // must be called before anything in the application reads them.
    void inject(Words2Application words2Application);
    // Overrides the framework component's declaration, so code holding only a WFDxComponent
    // reaches this same IChatCenter binding.
    @Override
    IChatCenter provideChatCenter();
    // Words2DxComponent$ returns this method's result as IRemoteService, so the declared type here
    // must stay assignable to that interface or that class stops compiling.
    IWords2RemoteService provideRemoteService();
    LegacyC2dmManager provideLegacyC2dmManager();
    GcmManager provideGcmManager();
    AdmManager provideAdmManager();
    W2LapserInviteManager provideLapserInviteManager();
    W2AfterTurnLapserManager provideAfterTurnLapserManager();
    Words2GameCenter provideGameCenter();
    Words2ConversationCenter provideConversationCenter();

    Words2ConnectivityManager provideWords2ConnectivityManager();
    AppIconBadgeManager provideAppIconBadgeManager();
    AuthSessionManager provideAuthSessionManager();
    W2BadgeManager provideBadgeManager();
    MigrationManager provideMigrationManager();
    XPromoManager provideXPromoManager();
    ZADEAdManager provideZADEAdManager();
    FastModeManager provideFastModeManager();
    // Dagger matches provision methods by signature, not by name, so this get-prefixed method
    // works like the provide methods around it; renaming it affects only its callers.
    Words2HouseAdsManager getWords2HouseAdsManager();
    Words2Watch2EarnManager provideWordsWatch2EarnManager();
    RateMeManager provideRateMeManager();
    TosManager provideTosManager();
    ActivityLifecycleListener provideActivityLifecycleListener();

    AppTrackingManager provideAppTrackingManager();
    EventChallengeManager provideEventChallengeManager();
    EntryNotifManager provideEntryNotifManager();
    DiscoverManager provideDiscoverManager();
    NoTurnUXManager provideNoTurnUxManager();
    Words2AdsPrestitialManager provideWords2AdsPrestitialManager();
    UserStatsManager provideUserStatsManager();
    ImageLoaderManager provideImageLoaderManager();
    // Because this binding lives in the root graph, subcomponents such as the one from
    // newLeaderboardActivityComponent can inject LeaderboardManager directly. A subcomponent
    // module that binds it again is a duplicate-binding error.
    LeaderboardManager provideLeaderboardManager();

    // The qualifier is part of the binding key. Only a String bound with exactly
    // @Named("application_name") satisfies this method; an unqualified String binding does not.
    @Named("application_name") String provideApplicationName();
    Words2ZoomController provideWords2ZoomController();
    Words2ZTrackHelper provideWords2ZTrackHelper();

    ILocalStorage provideLocalStorage();
    // The concrete class is a separate binding key from IWords2RemoteService. Whether this method
    // and provideRemoteService return one shared instance depends on how the modules bind the two
    // types.
    Words2ZLMCHttpRemoteService provideWords2ZLMCRemoteService();
    // Words2DxComponent$ calls this method and hands the result out as IUserCenter.
    Words2UserCenter provideUserCenter();
    ChallengeManager provideChallengeManager();


    ServerTimeProvider provideServerTime();
    ChallengeRepository provideChallengeRepository();
    XPromoRepository provideXPromoRepository();
    // Overriding keeps one InventoryManager binding for both framework code that sees
    // WFDxComponent and app code that sees this interface.
    @Override
    InventoryManager provideInventoryManager();
    EndOfGameZoomListener provideEndOfGameZoomListener();
    EconomyManager provideEconomyManager();
    PermissionsManager providePermissionManager();

    EconomyInitializer provideEconomyInitializer();
    Words2EconomyManager provideWords2EconomyManager();
    Words2IAPManager provideWords2IAPManager();
    Words2StoreManager provideWords2StoreManager();

    // Activity/Fragment/DialogFragment/adapters component linking
    void inject(AdminPreferencesActivity target);
    // Members injection works on the declared parameter type. Passing a subclass fills only the
    // @Inject members visible on the class named here, so each concrete target type needs its own
    // method.
    void inject(StoreBannerViewHolder target);
    // Android creates activities itself, not Dagger, so each activity listed here must call its
    // matching inject method before it reads any injected field.
    void inject(Words2UXAddWordsActivity target);
    void inject(AuthWidgetFacebookAttachButton target);
    void inject(Words2AuthActivity target);
    void inject(Words2AuthFragment target);
    void inject(Words2UXChatActivity target);
    void inject(DictionaryFragment target);
    void inject(Words2UXDictionaryActivity target);
    void inject(NewEditProfileFragmentActivity target);
    void inject(W2FriendsListActivity target);
    void inject(FTUEV3FriendsListActivity target);
    void inject(FTUEV3FriendsListFragment target);
    void inject(Words2LaunchActivity target);
    void inject(CreateActivity target);
    // View holders are built by adapter code, so that code must call inject on each holder before
    // the holder uses its injected members.
    void inject(EventViewHolder target);
    void inject(GameViewHolder target);
    void inject(LeaderboardActivity target);
    void inject(ProfileActivity target);
    void inject(W2ProfileBadgesSectionViewHolder target);
    void inject(Words2UXSettingsActivity target);
    void inject(Words2StoreActivity target);
    void inject(W2UXTheirProfileActivity target);

    // Subcomponent factories.
    SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule settingsDxModule);
    // Each call builds a new child graph from the given module plus every binding of this
    // component. Dagger chooses the child by return type, so a name such as
    // newSettingsActivityComponent returning a fragment component does not matter. A null module
    // is rejected with a NullPointerException.
    FriendsListDxComponent newFriendsListDxComponent(FriendsListDxModule friendsListDxModule);
    ChatDxComponent newChatDxComponent(ChatDxModule chatDxModule);
    TheirProfileDxComponent newTheirProfileDxComponent(TheirProfileDxModule theirProfileDxModule);
    GameListViewDxComponent newGameListViewComponent(GameListViewDxModule gameListViewDxModule);
    ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule profileViewDxModule);
    EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule editProfileDxModule);
    StoreDxComponent newStoreDxComponent(W2StoreDxModule storeDxModule);
    LeaderboardFragmentDxComponent newLeaderboardActivityComponent(LeaderboardDxModule leaderboardDxModule);
    W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(W2CreateGameFragmentDxModule w2CreateGameFragmentDxModule);
    PurchaseFlowDxComponent newPurchaseFlowDxComponent(PurchaseFlowDxModule purchaseFlowDxModule);
    W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsDxModule w2ReferralsDxModule);
    SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule settingsLanguageDxModule);

    StickersManager provideStickersManager();
    SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule sectionEntryYourProfileDxModule);
    // Like the factories above, each call returns a fresh subcomponent. Bindings scoped inside it
    // last only as long as the caller keeps that instance.
    TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule theirProfileViewDxModule);
    BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule gridDxModule);
    W2ReferralsSenderManager provideReferralsSenderManager();
    W2ReferralsManager provideReferralsManager();
    W2ContactsManager provideW2ContactsManager();
    // This factory takes no module argument, so every module the subcomponent uses must be one
    // Dagger can create on its own, for example one with a no-argument constructor or only static
    // or abstract provider methods.
    CoinBalanceDxComponent newCoinBalanceDxComponent();

    // A @Singleton-scoped binding returns the same object on every call to this component. An
    // unscoped one gives a new object per call, so callers that expect shared state depend on the
    // binding's scope.
    CommsChannelManager provideCommsChannelManager();
    MultiFriendSelectorManager provideMultiFriendSelectorManager();
    W2ProtocolDxComponent newW2ProtocolDxComponent(W2ProtocolDxModule w2ProtocolDxModule);
    DailyDripManager provideDailyDripManager();
    CreateGameHeatTestManager provideCreateGameHeatTestManager();
    MatchOfTheDayManager provideMatchOfTheDayManager();
    WeeklyChallengeManager provideWeeklyChallengeManager();
    BrandedSoloPlayManager provideBrandedSoloPlayManager();
}
