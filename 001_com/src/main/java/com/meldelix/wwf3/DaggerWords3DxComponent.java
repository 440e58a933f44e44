package com.meldelix.wwf3;

import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.mysterybox.ui.RewardsAnimationFragment;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardFragment;
import com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewHolder;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsView;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewHolder;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule;
import com.meldelix.wwf3.inventory.ui.InventoryBarDxComponent;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDxComponent;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxComponent;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxComponent;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxComponent;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxComponent;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.W3ProgressBarDrawable_Factory;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardFragment_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.RewardsSummaryFragment_MembersInjector;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewHolder_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewHolder_MembersInjector;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;
import com.meldelix.words2.reactnative.bridge.RNAchievementBridge;
import com.meldelix.words2.reactnative.bridge.RNAchievementBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge;
import com.meldelix.words2.reactnative.bridge.RNBadgesBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNDailyLoginBonusBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyLoginBonusBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge;
import com.meldelix.words2.reactnative.bridge.RNMysteryBoxBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNStreaksBridge;
import com.meldelix.words2.reactnative.bridge.RNStreaksBridge_MembersInjector;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity_MembersInjector;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.myprofile.ui.ProfileActivity_MembersInjector;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge_Factory;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxComponent;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.settings.ui.SettingsFragmentDxComponent;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule;
import com.meldelix.words2.claimable.data.ExtendedClaimSerializer;
import com.meldelix.words2.claimable.data.ExtendedClaimSerializer_Factory;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.claimable.domain.ClaimableManager_Factory;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge;
import com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog_MembersInjector;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig_Factory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory_Factory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory_Factory;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity_MembersInjector;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.DictionaryFragment_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment_MembersInjector;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge;
import com.meldelix.words2.reactnative.bridge.RNLapserInviteBridge_MembersInjector;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector;
import com.meldelix.words2.store.ui.StoreActivity;
import com.meldelix.words2.store.ui.StoreActivity_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge;
import com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.data.ChatV2EOSConfig_Factory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory_Factory;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.ui.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.words2.chat.ui.ChatDxModule_ProvideActivityFactory;
import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.words2.chat.ui.ChatFragment_MembersInjector;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.data.ChatMuteRepository_Factory;
import com.meldelix.words2.chatmute.data.ChatMuteStorageService;
import com.meldelix.words2.chatmute.data.ChatMuteStorageService_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper_Factory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesCallbackFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesDataFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule_ProvidesViewFactory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenter;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenter_Factory;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogView;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxComponent;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesDataFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogDxModule_ProvidesViewFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenter;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenter_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogView;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import com.meldelix.words2.dictionary.data.DictionaryRepository_Factory;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider_Factory;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager_Factory;
import com.meldelix.words2.economy.EconomyInitializer;
import com.meldelix.words2.game.gameboard.GameboardNavigationDelegate;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator_Factory;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory_Factory;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigatorFactory_Factory;
import com.meldelix.words2.game.gameboard.GameboardNavigationDelegate_Factory;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig_Factory;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager_Factory;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository_Factory;
import com.meldelix.words2.leaderboard.data.WFLeaderboardProvider;
import com.meldelix.words2.leaderboard.data.WFLeaderboardProvider_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager_Factory;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper_Factory;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.playersafety.domain.BlockChatManager_Factory;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig_Factory;
import com.meldelix.words2.managers.NoTurnUXManager_Factory;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2IAPManager_Factory;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.managers.Words2StoreManager_Factory;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig_Factory;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.rateme.domain.RateMeManager_Factory;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.taskmanager.domain.TaskManager_Factory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory_Factory;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity_MembersInjector;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity_MembersInjector;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.ui.storeold.Words2StoreActivity_MembersInjector;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity;
import com.meldelix.words2.ui.theirprofile.W2UXTheirProfileActivity_MembersInjector;
import com.meldelix.words2.ui.ads.Words2Watch2EarnManager_Factory;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory_Factory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideSourceFactory;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogPresenter_Factory;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.xpromo.data.WFXPromoProvider;
import com.meldelix.words2.xpromo.data.WFXPromoProvider_Factory;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.xpromo.data.XPromoRepository_Factory;
import com.meldelix.words2.xpromo.data.XPromoStorageService;
import com.meldelix.words2.xpromo.data.XPromoStorageService_Factory;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig_Factory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoManager_Factory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator_Factory;
import com.chartboost.heliumsdk.impl.PreferencesHolder;
import com.chartboost.heliumsdk.impl.GdprServiceProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.words2.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.avatar.ui.AvatarView_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenter;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenter_Factory;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule_ProvideViewFactory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.wwf3.conversation.domain.IConversationNotificationManager;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.CoopUtils_Factory;
import com.meldelix.wwf3.coop.ui.CoopProtocol;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule_ProvideW3ProtocolFactory;
import com.meldelix.wwf3.coop.ui.W3ProtocolProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule_ProvideFragmentFactory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment_MembersInjector;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDefaultValueFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideHintFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideTitleFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter_Factory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;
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
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.DependencyDxModule;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule;
import com.meldelix.words2.dependency.data.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.GameModule;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.domain.NudgeManager_Factory;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.words2.gdpr.GdprDxModule;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase;
import com.meldelix.words2.gdpr.data.GetGdprMeldelixAccountIdUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf3.gdpr.domain.GetGdprComplianceUrlUseCase_Factory;
import com.meldelix.wwf3.gdpr.domain.GetGdprPinUseCase;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase;
import com.meldelix.wwf3.gdpr.domain.GetGdprUserStateUseCase_Factory;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper;
import com.meldelix.wwf3.gdpr.ui.GdprActivityHelper_Factory;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator;
import com.meldelix.wwf3.gdpr.ui.GdprDataRequestWebsiteNavigator_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprDescriptionPresenter_Factory;
import com.meldelix.words2.gdpr.ui.GdprMeldelixIdPresenter;
import com.meldelix.words2.gdpr.ui.GdprPinPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter;
import com.meldelix.words2.gdpr.ui.GdprRequestDataButtonPresenter_Factory;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataDxModule_ProvideViewFactory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragmentPresenter;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragmentPresenter_Factory;
import com.meldelix.wwf3.gdpr.ui.GdprRequestDataFragment_MembersInjector;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator_Factory;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.helpshift.domain.IHelpshiftNotificationManager;
import com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory;
import com.meldelix.wwf3.helpshift.ui.HelpSectionNavigatorFactory;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpShiftContactNavigator_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity_MembersInjector;
import com.meldelix.wwf3.log.data.LogProvider;
import com.meldelix.wwf3.log.data.WFLogProvider;
import com.meldelix.wwf3.log.domain.ZLogManager;
import com.meldelix.wwf3.log.domain.ZLogManager_Factory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.move.ui.MoveProtocol;
import com.meldelix.wwf3.move.ui.W2MoveProtocol;
import com.meldelix.wwf3.move.ui.W2MoveProtocol_Factory;
import com.meldelix.wwf3.network.RequestFreshnessService;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.permissions.domain.PermissionsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideMoveProtocolFactory;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.wwf3.protocol.W2ProtocolProvider_Factory;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.FcmManager;
import com.meldelix.wwf3.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.reactnative.RNBaseFragment_MembersInjector;
import com.meldelix.wwf3.reactnative.RNDxComponent;
import com.meldelix.wwf3.reactnative.RNDxModule;
import com.meldelix.wwf3.reactnative.RNDxModule_ProvideViewFactory;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.reactnative.RNFragmentPresenter;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.reactnative.RNObservableDouble;
import com.meldelix.wwf3.reactnative.RNObservableInt;
import com.meldelix.words2.reactnative.RNObservableManager;
import com.meldelix.wwf3.reactnative.RNObservableString;
import com.meldelix.words2.reactnative.RNObservable_MembersInjector;
import com.meldelix.words2.reactnative.RNResponseInterceptor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper_Factory;
import com.meldelix.wwf3.reactnative.RNUtilityHelper_MembersInjector;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.words2.reactnative.WFGlideModule;
import com.meldelix.words2.reactnative.WFGlideModule_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPerformanceBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge;
import com.meldelix.wwf3.reactnative.bridge.RNProfileBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNRateMeBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge_MembersInjector;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNTapjoyBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate_MembersInjector;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService_Factory;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection_Factory;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip_MembersInjector;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase_Factory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.useragent.data.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.utility.domain.IUtilityCenter;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.zoom.ZoomDxModule;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager_Factory;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager_Factory;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig_Factory;
import com.meldelix.wwf3.ads.domain.ZADEAdManager_Factory;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;
import com.meldelix.wwf3.analytics.data.WFTrackProvider_Factory;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.wwf3.analytics.data.ZTrackRepository_Factory;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager_Factory;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig;
import com.meldelix.wwf3.analytics.domain.InstallTrackerEOSConfig_Factory;
import com.meldelix.wwf3.analytics.domain.LegacyZTrackManager_Factory;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase_Factory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager_Factory;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.data.AuthRepository_Factory;
import com.meldelix.wwf3.auth.data.CaptchaConfig_Factory;
import com.meldelix.wwf3.auth.data.WFAuthProvider;
import com.meldelix.wwf3.auth.data.WFAuthProvider_Factory;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig_Factory;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig_Factory;
import com.meldelix.wwf3.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.wwf3.auth.domain.ZisSecurityChallengeEOSConfig_Factory;
import com.meldelix.wwf3.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.wwf3.auth.ui.CaptchaTaxonomyHelper_Factory;
import com.meldelix.wwf3.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.wwf3.auth.ui.CaptchaWebViewNavigatorFactory_Factory;
import com.meldelix.words2.base.audio.DefaultAudioManager_Factory;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager_Factory;
import com.meldelix.words2.block.domain.BlockUsersManager_Factory;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig_Factory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory_Factory;
import com.meldelix.words2.common.utils.IDatabaseStats;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wwf3.config.data.ConfigRepository;
import com.meldelix.wwf3.config.data.ConfigRepository_Factory;
import com.meldelix.words2.config.data.WFConfigProvider;
import com.meldelix.words2.config.data.WFConfigProvider_Factory;
import com.meldelix.words2.config.domain.DefaultConfigManager_Factory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager_Factory;
import com.meldelix.wwf3.conversation.domain.ConversationNotificationManager_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager_Factory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory_Factory;
import com.meldelix.wwf3.debuggingtools.LoggingInterceptor_Factory;
import com.meldelix.words2.debuggingtools.NetworkLogManager;
import com.meldelix.words2.debuggingtools.NetworkLogManager_Factory;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager_Factory;
import com.meldelix.wwf3.dependency.DependencyDxModule_ProvideDependencySharedPreferencesFactory;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory;
import com.meldelix.words2.dependency.data.DependencyRepository_Factory;
import com.meldelix.words2.dependency.data.DependencyStorageService;
import com.meldelix.words2.dependency.data.DependencyStorageService_Factory;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig_Factory;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.domain.DependencyPreconditionFactory_Factory;
import com.meldelix.wwf3.dependency.domain.MovesSinceTaskPreconditionFactory;
import com.meldelix.wwf3.dependency.domain.MovesSinceTaskPreconditionFactory_Factory;
import com.meldelix.wwf3.dependency.domain.TotalMovesPreconditionFactory;
import com.meldelix.wwf3.dependency.domain.TotalMovesPreconditionFactory_Factory;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager_Factory;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol_Factory;
import com.meldelix.wwf3.economy.domain.AdsManager_Factory;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager_Factory;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.words2.eos.domain.EOSManager_Factory;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager_Factory;
import com.meldelix.words2.fastmode.domain.FastModeManager_Factory;
import com.meldelix.wwf3.features.domain.FeatureManager_Factory;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager_Factory;
import com.meldelix.words2.game.GameModule_ProvideGameDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvideMoveDatabaseStorageFactory;
import com.meldelix.words2.game.GameModule_ProvidePartialMoveDatabaseStorageFactory;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.data.GameRepository_Factory;
import com.meldelix.words2.game.domain.GameAlarmManager_Factory;
import com.meldelix.wwf3.game.domain.GameCenter_Factory;
import com.meldelix.words2.game.domain.GameCreateManager_Factory;
import com.meldelix.wwf3.game.domain.GameListEOSConfig;
import com.meldelix.wwf3.game.domain.GameListEOSConfig_Factory;
import com.meldelix.wwf3.game.domain.GameNotificationManager_Factory;
import com.meldelix.words2.game.domain.GameObservers_Factory;
import com.meldelix.words2.game.domain.GameSimulator_Factory;
import com.meldelix.wwf3.game.domain.GameSyncManager_Factory;
import com.meldelix.wwf3.game.domain.GameVersionManager_Factory;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig_Factory;
import com.meldelix.words2.game.domain.SoloModeManager_Factory;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate_Factory;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate_Factory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory_Factory;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.game.ui.Words2GameDataFactory_Factory;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper_Factory;
import com.meldelix.wwf3.gameslist.ui.GameListCache_Factory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprUserStateRelayFactory;
import com.meldelix.wwf3.gdpr.data.GdprProvider_Factory;
import com.meldelix.words2.gdpr.data.GdprRepository_Factory;
import com.meldelix.wwf3.gdpr.data.GdprUserState;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig_Factory;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper_Factory;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager_Factory;
import com.meldelix.wwf3.helpshift.domain.RegisterHelpshiftUseCase;
import com.meldelix.wwf3.helpshift.domain.RegisterHelpshiftUseCase_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager_Factory;
import com.meldelix.wwf3.log.data.WFLogProvider_Factory;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveRepository_Factory;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;
import com.meldelix.wwf3.move.domain.MoveManager_Factory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory_Factory;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProvider;
import com.meldelix.wwf3.network.W3GsonAdapterFactoryProvider_Factory;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory_Factory;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository_Factory;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider_Factory;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager;
import com.meldelix.words2.networkaccount.domain.NetworkAccountManager_Factory;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.words2.permissions.data.PermissionsRepository_Factory;
import com.meldelix.wwf3.permissions.data.PermissionsStorage_Factory;
import com.meldelix.words2.permissions.domain.PermissionsManager_Factory;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.words2.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory_Factory;
import com.meldelix.words2.popups.domain.PopupManager_Factory;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper_Factory;
import com.meldelix.wwf3.pushnotification.domain.AdmManager_Factory;
import com.meldelix.wwf3.pushnotification.domain.FcmManager_Factory;
import com.meldelix.wwf3.pushnotification.domain.NotificationChannelsManager_Factory;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.reactnative.RNObservableManager_Factory;
import com.meldelix.words2.reactnative.RNResponseInterceptor_Factory;
import com.meldelix.words2.reactnative.RNSettingsManager_Factory;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig_Factory;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_Factory;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig_Factory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager_Factory;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig_Factory;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener_Factory;
import com.meldelix.wwf3.screenshot.domain.ScreenshotManager_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig_Factory;
import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingListener;
import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingListener_Factory;
import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingTaxonomyHelper;
import com.meldelix.wwf3.screenshot.domain.ScreenshotSharingTaxonomyHelper_Factory;
import com.meldelix.words2.serialization.Words2Serializer;
import com.meldelix.words2.serialization.Words2Serializer_Factory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider_Factory;
import com.meldelix.words2.session.data.SessionRepository;
import com.meldelix.words2.session.data.SessionRepository_Factory;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.words2.session.data.WFSessionProvider_Factory;
import com.meldelix.words2.session.domain.SessionManager;
import com.meldelix.words2.session.domain.SessionManager_Factory;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncServiceManager_Factory;
import com.meldelix.wwf3.tapjoy.domain.TapjoyManager_Factory;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.data.UserRepository_Factory;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.words2.user.data.WFUserProvider_Factory;
import com.meldelix.words2.user.domain.LapsedUserManager_Factory;
import com.meldelix.words2.user.domain.UserTaxonomyHelper;
import com.meldelix.words2.user.domain.UserTaxonomyHelper_Factory;
import com.meldelix.words2.user.domain.Words2UserCenter_Factory;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider_Factory;
import com.meldelix.words2.userdata.data.UserDataRepository;
import com.meldelix.words2.userdata.data.UserDataRepository_Factory;
import com.meldelix.wwf3.userdata.data.WFUserDataProvider;
import com.meldelix.wwf3.userdata.data.WFUserDataProvider_Factory;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userdata.domain.UserDataManager_Factory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.utility.domain.UtilityCenter_Factory;
import com.meldelix.words2.vibration.domain.VibrationManager_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager_Factory;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory_Factory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager_Factory;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.zlmc.data.ZProfileProvider;
import com.meldelix.words2.zlmc.data.ZProfileProvider_Factory;
import com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager_Factory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory_Factory;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.domain.Words2ZoomController_Factory;
import okhttp3.OkHttpClient;
import rx.Scheduler;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2InstallTracker_Factory;
import com.meldelix.words2.branch.domain.W2BranchManager_Factory;
import com.meldelix.words2.Words2AppDxModule_ProvideBranchFactory;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager_Factory;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.MigrationManager_Factory;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager_Factory;
import com.meldelix.words2.mysterybox.data.MysteryBoxDatabaseStorage;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository_Factory;
import com.meldelix.words2.newreact.domain.NewReactEOSConfig;
import com.meldelix.words2.newreact.domain.NewReactEOSConfig_Factory;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.domain.NewReactManager_Factory;
import com.meldelix.words2.newreact.domain.NewReactTaxonomyHelper;
import com.meldelix.words2.newreact.domain.NewReactTaxonomyHelper_Factory;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager;
import com.meldelix.words2.onboarding.domain.OnboardingV2Manager_Factory;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager_Factory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase_Factory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager_Factory;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogFactoryDxModule;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import dagger.internal.InstanceFactory;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository_Factory;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.economy.EconomyDxModule_ProvideSharedPreferencsFactory;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository_Factory;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.EconomyRepository_Factory;
import com.meldelix.words2.economy.data.EconomyStorage;
import com.meldelix.words2.economy.data.EconomyStorage_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider;
import com.meldelix.words2.economy.data.WFEconomyProvider_Factory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig_Factory;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.domain.EconomyManager_Factory;
import com.meldelix.words2.economy.domain.PackageMapper;
import com.meldelix.words2.economy.domain.PackageMapper_Factory;
import com.meldelix.words2.economy.domain.ProductMapper;
import com.meldelix.words2.economy.domain.ProductMapper_Factory;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.domain.BundleEOSConfig_Factory;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.BundleManager_Factory;
import com.meldelix.words2.challenge.ChallengeDxModule;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedChallengeTypesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory;
import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeSharedPreferencesFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.WFChallengeProvider;
import com.meldelix.words2.challenge.data.WFChallengeProvider_Factory;
import com.meldelix.words2.challenge.data.ChallengeSerializer;
import com.meldelix.words2.challenge.data.ChallengeSerializer_Factory;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.data.ChallengeStorageService_Factory;
import com.meldelix.words2.challenge.data.ChallengeRepository_Factory;
import com.meldelix.words2.challenge.domain.ChallengeManager_Factory;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.WFBadgeProvider;
import com.meldelix.words2.badge.data.WFBadgeProvider_Factory;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeRepository_Factory;
import java.util.List;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMapper_Factory;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper_Factory;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper_Factory;
import com.meldelix.words2.badge.data.BadgeCache;
import com.meldelix.words2.badge.data.BadgeCache_Factory;
import com.meldelix.words2.badge.data.BadgeUserDataCache;
import com.meldelix.words2.badge.data.BadgeUserDataCache_Factory;
import com.meldelix.words2.badge.data.BadgeMetaDataCache;
import com.meldelix.words2.badge.data.BadgeMetaDataCache_Factory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig_Factory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig_Factory;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig_Factory;
import com.meldelix.words2.badge.domain.W2BadgeManager_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig_Factory;
import com.meldelix.words2.fab.domain.FABEOSConfig_Factory;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory_Factory;
import com.meldelix.words2.discover.domain.DiscoverManager_Factory;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.stats.data.WFRivalryStatsCache;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsCache_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage_Factory;
import com.meldelix.words2.stats.data.StatsRepository_Factory;
import com.meldelix.words2.stats.domain.StatsManager_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager_Factory;
import com.meldelix.words2.stats.data.WFStatsProvider;
import com.meldelix.words2.stats.data.WFStatsProvider_Factory;
import com.meldelix.words2.stats.data.RivalryStatsDxModule;
import com.meldelix.words2.stats.data.RivalryStatsDxModule_ProvideSharedPreferencesFactory;
import dagger.internal.DelegateFactory;
import com.meldelix.wwf3.common.network.WFServiceAuthInterceptor_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityLifecycleListener_Factory;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialEOSConfig_Factory;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.game.data.WFGameProvider;
import com.meldelix.words2.game.data.WFGameProvider_Factory;
import com.meldelix.words2.move.data.WFMoveProvider;
import com.meldelix.words2.move.data.WFMoveProvider_Factory;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.group.data.WFGroupProvider_Factory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.group.data.GroupRepository_Factory;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig_Factory;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.auth.domain.FirebaseAuthManager_Factory;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage_Factory;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SmartMatchManager_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteEOSConfig;
import com.meldelix.words2.smsinvite.domain.SmsInviteEOSConfig_Factory;
import com.meldelix.words2.contacts.W2ContactsRepository;
import com.meldelix.words2.contacts.W2ContactsRepository_Factory;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.contacts.W2ContactsManager_Factory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.BuzzStatsRepository_Factory;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.userstats.domain.UserStatsManager_Factory;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayEOSConfig;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayEOSConfig_Factory;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager_Factory;
import com.meldelix.words2.conversation.data.ZConversationProvider;
import com.meldelix.words2.conversation.data.ZConversationProvider_Factory;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.data.ConversationRepository_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig_Factory;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter_Factory;
import com.meldelix.words2.chat.data.WFChatProvider;
import com.meldelix.words2.chat.data.WFChatProvider_Factory;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.chat.data.ChatRepository_Factory;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.ChatCenter_Factory;
import com.meldelix.words2.serialization.Serializer;
import com.meldelix.words2.serialization.Serializer_Factory;
import com.meldelix.words2.inventory.InventoryDxModule;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.words2.inventory.data.WFInventoryProvider_Factory;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory;
import com.meldelix.words2.inventory.data.InventoryItemMapper;
import com.meldelix.words2.inventory.data.InventoryItemMapper_Factory;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.InventoryRepository_Factory;
import com.meldelix.words2.claimable.data.ClaimableItemMapper;
import com.meldelix.words2.claimable.data.ClaimableItemMapper_Factory;
import com.meldelix.words2.claimable.data.ClaimableRepository;
import com.meldelix.words2.claimable.data.ClaimableRepository_Factory;
import com.meldelix.words2.inventory.domain.InventoryManager_Factory;
import com.meldelix.words2.ui.chat.stickers.StickersManager;
import com.meldelix.words2.ui.chat.stickers.StickersManager_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRequestProvider_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper_Factory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider_Factory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogPresenterFactory_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig_Factory;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory_Factory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager_Factory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotifsEOSConfig_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager_Factory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager_Factory;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager_Factory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager_Factory;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase_Factory;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase_Factory;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase_Factory;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase_Factory;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase_Factory;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase_Factory;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView_MembersInjector;
import com.meldelix.words2.badge.ui.BadgeCaseView;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase_Factory;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory_Factory;
import com.meldelix.words2.badge.ui.BadgeDetailViewNavigator;
import com.meldelix.words2.badge.ui.BadgeDetailViewNavigator_Factory;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory_Factory;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragmentPresenter;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragmentPresenter_Factory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ProvideActivityFactory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ProvideSpanSizeFactory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ProvideBadgeSpanSizeFactory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ShouldShowBadgeTypeFactory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ProvideBadgeCaseViewFactory;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule_ProvidesShowOfflineDialogFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragment;
import com.meldelix.words2.badge.ui.W2BadgeCaseFragment_MembersInjector;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter;
import com.meldelix.words2.languageselector.ui.SettingsLanguageFragmentPresenter_Factory;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule_ProvideFragmentViewFactory;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule_ProvideActivityFactory;
import com.meldelix.words2.languageselector.ui.W2SettingsLanguageSelectorFragment;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.words2.economy.domain.GrantPackageUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.wwf3.customtile.data.WFCustomTileProvider_Factory;
import com.meldelix.wwf3.customtile.data.CustomTileStorageService_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper_Factory;
import com.meldelix.wwf3.customtile.data.CustomTileRepository_Factory;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase_Factory;
import com.meldelix.words2.economy.domain.GrantPackageUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileSpecialRewardHandlerFactory_Factory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager_Factory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxEOSConfig_Factory;
import com.meldelix.words2.customtile.CustomTileDxModule;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory;
import com.meldelix.words2.customtile.CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogView;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogPresenter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogPresenter_Factory;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase_Factory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogPresenter;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogPresenter_Factory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewDialogView_MembersInjector;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogView;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GetActiveTilesetUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase;
import com.meldelix.wwf3.customtile.domain.GameboardEquipTilesetUseCase_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenter;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenter_Factory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule_ProvideRarityFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogPresenterDataFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragment;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.game.ui.GameNavigator_Factory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator_Factory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory_Factory;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigatorFactory_Factory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator_Factory;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesErrorDialogNavigator_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellPresenterFactory_Factory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellPresenterFactory_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesBannerCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesBannerCellPresenterFactory_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.InfoCellPresenterFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.InfoCellPresenterFactory_Factory;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogNavigatorFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesPresenter;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesPresenter_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragment_MembersInjector;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopZoomProvider;
import com.meldelix.wwf3.coop.data.W3CoopProvider;
import com.meldelix.wwf3.coop.data.W3CoopStorage;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.domain.CoopResultsGenerator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.SearchGameDialogPresenterFactory;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;
import com.meldelix.wwf3.coop.CoopDxModule;
import com.meldelix.wwf3.coop.ui.CoopErrorDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.CoopFeatureDisabledDialogNavigatorFactory;
import com.meldelix.wwf3.coop.data.CoopEOSConfig_Factory;
import com.meldelix.wwf3.coop.CoopZLogHelper_Factory;
import com.meldelix.wwf3.coop.data.CoopZoomProvider_Factory;
import com.meldelix.wwf3.coop.data.W3CoopProvider_Factory;
import com.meldelix.wwf3.coop.data.W3CoopStorage_Factory;
import com.meldelix.wwf3.coop.data.CoopRepository_Factory;
import com.meldelix.wwf3.coop.domain.CoopResultsGenerator_Factory;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper_Factory;
import com.meldelix.wwf3.coop.domain.CoopManager_Factory;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory_Factory;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase_Factory;
import com.meldelix.wwf3.coop.ui.SearchGameDialogPresenterFactory_Factory;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig_Factory;
import com.meldelix.wwf3.coop.CoopDxModule_ProvideNetworkRelayFactory;
import com.meldelix.wwf3.coop.CoopDxModule_ProvideCoopGameFragmentRelayFactory;
import com.meldelix.wwf3.coop.data.CoopMessage;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesReactCellPresenterFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesReactCellPresenterFactory_Factory;
import com.meldelix.words2.xpromo.ui.XPromoNavigator;
import com.meldelix.words2.xpromo.ui.XPromoNavigator_Factory;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory_Factory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator_Factory;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory_Factory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesNoTurnCellPresenterFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesNoTurnCellPresenterFactory_Factory;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory_Factory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule_ProvideActivityFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule_ProvideDialogTypeFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter_MembersInjector;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator_Factory;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesCoopCellPresenterFactory;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesCoopCellPresenterFactory_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator_Factory;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesSoloSeriesCellPresenterFactory;
import com.meldelix.wwf3.reactdialog.ui.FindMoreGamesSoloSeriesCellPresenterFactory_Factory;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogPresenter;
import com.meldelix.wwf3.reactdialog.ui.W3FindMoreGamesDialogPresenter_MembersInjector;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.words2.dailydrip.data.DailyDripStorageService;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripManager;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusStorageService;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProductMapper;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.W3DailyLoginBonusRNBridge;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.data.WFDailyLoginBonusProvider;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase_Factory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase_Factory;
import com.meldelix.words2.dailydrip.data.DailyDripStorageService_Factory;
import com.meldelix.words2.dailydrip.data.DailyDripRepository_Factory;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig_Factory;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripManager_Factory;
import com.meldelix.wwf3.dailydrip.domain.GrantDailyDripMysteryBoxUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusEOSConfig_Factory;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusStorageService_Factory;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository_Factory;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory_Factory;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory_Factory;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusProductMapper_Factory;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper_Factory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantDailyLoginBonusMysteryBoxUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.W3DailyLoginBonusRNBridge_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.domain.BridgedDailyLoginBonusFlowFinishedUseCase_Factory;
import com.meldelix.wwf3.dailyloginbonus.data.WFDailyLoginBonusProvider_Factory;
import com.meldelix.words2.dailydrip.DailyDripDxModule;
import com.meldelix.words2.dailydrip.DailyDripDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.dailydrip.domain.DailyDripManager_Factory;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper_Factory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxFragment;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxPresenterFactory_Factory;
import com.meldelix.wwf3.mysterybox.ui.OpenGrantableMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenGrantableMysteryBoxPresenterFactory_Factory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxPresenter;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideTaxonomyGenusFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideTitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideClaimableIdFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideActivityFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvidePackageIdFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideSubtitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule_ProvideTaxonomyClassFactory;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxFragment_MembersInjector;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxFragment;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxPresenterFactory_Factory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxPresenter;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTaxonomyClassFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideTaxonomyGenusFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideSubtitleOverrideFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvidePackageIdFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxModule_ProvideClaimableIdFactory;
import com.meldelix.wwf3.mysterybox.ui.CollectMysteryBoxFragment_MembersInjector;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselItemPresenterFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnEOSConfig;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogPresenterFactory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryItemPresenterFactory_Factory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogPresenterFactory_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnEOSConfig_Factory;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogPresenterFactory_Factory;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper_Factory;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory_Factory;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory_Factory;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory_Factory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory_Factory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper_Factory;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory_Factory;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig_Factory;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager_Factory;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider;
import com.meldelix.words2.achievements.data.AchievementsStorageService;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementTierMapper;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.AchievementDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementTierDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseStorage;
import com.meldelix.words2.achievements.data.AchievementsProvider;
import com.meldelix.words2.achievements.data.GwfAchievementsProvider_Factory;
import com.meldelix.words2.achievements.data.AchievementsStorageService_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementTierMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper_Factory;
import com.meldelix.words2.base.SystemTimeProvider_Factory;
import com.meldelix.words2.achievements.data.AchievementsRepository_Factory;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig_Factory;
import com.meldelix.words2.achievements.AchievementsDxModule;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory;
import com.meldelix.words2.achievements.AchievementsDxModule_ProvideAchievementsProviderFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory_Factory;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory_Factory;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase_Factory;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase_Factory;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory_Factory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig_Factory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeCompletionDialogPresenterFactory_Factory;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager_Factory;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory;
import com.meldelix.wwf3.streaks.data.StreaksRepository;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.wwf2.free.StreaksStorage;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper_Factory;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigatorFactory_Factory;
import com.meldelix.wwf3.streaks.data.StreaksRepository_Factory;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig_Factory;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig_Factory;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper_Factory;
import com.meldelix.wwf3.streaks.domain.StreaksManager_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.streaks.data.StreaksStorage_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNBadgesBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNCreateGameBridgeDelegate_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNStreaksBridgeDelegate_Factory;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper_Factory;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase_Factory;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.common.RxSubscriptionHandler_Factory;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper_Factory;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.AchievementsManager_Factory;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigator_Factory;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule_ProvideActivityFactory;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile_MembersInjector;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory_Factory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase_Factory;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper_Factory;
import com.meldelix.words2.referrals.ui.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsPresenter_Factory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideViewFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsViewDxModule_ProvideActivityFactory;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment_MembersInjector;
import com.meldelix.words2.editprofile.ui.EditProfileFragmentView;
import com.meldelix.words2.editprofile.ui.EditProfileImageNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileImageNavigator_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileSelectorNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileSelectorNavigator_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileUsernamePicturePresenter;
import com.meldelix.words2.editprofile.ui.EditProfileUsernamePicturePresenter_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileBaseCellPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileBaseCellPresenter_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileCountryPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCountryPresenter_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileGenderPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileGenderPresenter_Factory;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileCollegePresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCollegePresenter_Factory;
import com.meldelix.words2.editprofile.ui.EditProfilePasswordPresenter;
import com.meldelix.words2.editprofile.ui.EditProfilePasswordPresenter_Factory;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase_Factory;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragmentPresenter;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragmentPresenter_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileFragmentPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvideActivityFactory;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvidePresenterFactory;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule_ProvideViewFactory;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment;
import com.meldelix.words2.editprofile.ui.W2EditProfileFragment_MembersInjector;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity_MembersInjector;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity_MembersInjector;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxComponent;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragment;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewPresenter;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxComponent;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryView;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryPresenter;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryPresenter_Factory;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragment;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.inventory.ui.CoinBalanceView;
import com.meldelix.words2.inventory.ui.CoinBalanceView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementGameslistFtueDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxComponent;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxComponent;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxModule;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxComponent;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueView;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import com.meldelix.wwf3.navigators.W3ProfileNavigator_Factory;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigatorFactory_Factory;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager_Factory;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase_Factory;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory_Factory;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase;
import com.meldelix.words2.achievements.domain.GetLevelXpGoalUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtuePresenter;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtuePresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader_Factory;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogView;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogPresenter;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule_ProvideCallbackFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogView;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogPresenter;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogView;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetCompletedDateForLevelUseCase_Factory;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase;
import com.meldelix.wwf3.achievements.domain.GetXpStatusForLevelUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogPresenter;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogView;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogPresenter;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule_ProvideNewLevelFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogView_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogView;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementTierCardPresenterFactory_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogPresenter;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideAchievementIdFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideViewFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager;
import com.meldelix.wwf3.achievements.domain.AchievementsListPopupManager_Factory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListActivity_MembersInjector;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapActivity;
import com.meldelix.wwf3.achievements.ui.achievementslist.BaseAchievementActivity_MembersInjector;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListFragment;
import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase_Factory;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase_Factory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardPresenterFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardPresenterFactory_Factory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListPresenter;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListPresenter_Factory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule_ProvideSpanSizeFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule_ProvideViewFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsListFragment_MembersInjector;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementHeader;
import com.meldelix.wwf3.achievements.ui.AchievementHeader_MembersInjector;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder_MembersInjector;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory_Factory;
import com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge_Factory;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar_MembersInjector;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxComponent;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxComponent;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserPresenter;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserPresenter_Factory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator_Factory;
import com.meldelix.wwf3.coop.ui.CoopProfileCardCellFactory;
import com.meldelix.wwf3.coop.ui.CoopProfileCardCellFactory_Factory;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule_ProvideGameListViewFactory;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserFragment;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserFragment_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEPresenter;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEPresenter_Factory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEFragment;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory_Factory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig_Factory;
import com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager;
import com.meldelix.wwf3.instantgamerules.domain.InstantGameRulesManager_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorFactory_Factory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper_Factory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveImageLoaderManager;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager_Factory;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierEOSConfig_Factory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper_Factory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager_Factory;
import com.meldelix.wwf3.streaks.ui.StreakView;
import com.meldelix.wwf3.streaks.ui.StreakView_MembersInjector;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder_MembersInjector;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification_MembersInjector;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxComponent;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxComponent;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogData;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogView;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogPresenter;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogPresenter_Factory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogView;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogPresenter_Factory;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule_ProvideViewFactory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogView;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase;
import com.meldelix.wwf3.streaks.domain.SetHasSeenStreaksFtueUseCase_Factory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver;
import com.meldelix.wwf3.streaks.domain.StreaksPopupReceiver_Factory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogPresenter;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogPresenter_Factory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogView_MembersInjector;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEView;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigator_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigator_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEPresenter;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEPresenter_Factory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFTUERulesDialogEOSConfig_Factory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesActivityFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule_ProvidesDataFactory;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEView_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase_Factory;
import com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate_MembersInjector;
import com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate_Factory;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxComponent;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxComponent;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxComponent;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxComponent;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogView;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver_Factory;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogPresenter;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogPresenter_Factory;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory;
import com.meldelix.wwf2.free.CustomTileInfoDialogData;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogView;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogPresenter;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDialogPresenter_Factory;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule_ProvideDataFactory;
import com.meldelix.wwf3.customtile.ui.infodialog.CustomTileInfoDxModule_ProvideViewFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogView;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase_Factory;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase_Factory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogPresenter;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogPresenter_Factory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogView;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogData;
import com.meldelix.wwf3.memories.ui.MemoriesDialogView;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig_Factory;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper_Factory;
import com.meldelix.wwf3.memories.data.MemoriesProvider;
import com.meldelix.wwf3.memories.data.MemoriesProvider_Factory;
import com.meldelix.wwf3.memories.data.MemoriesStorage;
import com.meldelix.wwf3.memories.data.MemoriesStorage_Factory;
import com.meldelix.wwf3.memories.data.MemoriesRepository;
import com.meldelix.wwf3.memories.data.MemoriesRepository_Factory;
import com.meldelix.wwf3.memories.domain.MemoriesManager;
import com.meldelix.wwf3.memories.domain.MemoriesManager_Factory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogPresenter;
import com.meldelix.wwf3.memories.ui.MemoriesDialogPresenter_Factory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule_ProvidesDataFactory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogDxModule_ProvidesViewFactory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogView_MembersInjector;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfile;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder_MembersInjector;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView_MembersInjector;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity_MembersInjector;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxComponent;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEFragment;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEPresenter;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEPresenter_Factory;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule_ProvideFTUEFragmentFactory;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEFragment_MembersInjector;
import com.meldelix.words2.reactnative.RNReactViewHolder;
import com.meldelix.words2.reactnative.RNReactViewHolder_MembersInjector;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder_MembersInjector;
import com.meldelix.words2.chat.ChatDxComponentV2;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.chat.ui.NewChatFragmentView;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator_Factory;
import com.meldelix.words2.chat.ui.ChatFragmentPresenter;
import com.meldelix.words2.chat.ui.ChatFragmentPresenter_Factory;
import com.meldelix.words2.chat.ChatDxModuleV2_ProvideChatFragmentViewFactory;
import com.meldelix.words2.chat.ChatDxModuleV2_ProvideActivityFactory;
import com.meldelix.words2.chat.ui.ChatFragmentV2;
import com.meldelix.words2.chat.ui.ChatFragmentV2_MembersInjector;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase_Factory;
import com.meldelix.wwf3.welcomeftue.ui.W3WelcomeFtueNavigatorFactory;
import com.meldelix.wwf3.welcomeftue.ui.W3WelcomeFtueNavigatorFactory_Factory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsCompletionDialogPresenterFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsCompletionDialogPresenterFactory_Factory;
import io.branch.referral.Branch;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager_Factory;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase_Factory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxComponent;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideViewFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsViewDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsFragment;
import com.meldelix.wwf3.referrals.ui.W3ReferralsPresenter;

// Generated Dagger component that creates and hands out the app-wide dependencies.
/**
 * Holds one Provider per binding and wires dependencies into objects that are constructed
 * elsewhere, such as views and bridges. Each inject method writes fields into an existing instance
 * instead of creating one.
 *
 * Component for the app's object graph. It keeps one javax.inject.Provider per binding and fills
 * objects that are created elsewhere, such as fragments, services and React Native bridges, by
 * setting their members. Each dependency is fetched from its Provider when an inject method runs,
 * not when the object is created.
 *
 * Implements Words3DxComponent with Dagger's javax.inject.Provider. Each provideX method returns
 * whatever its Provider field yields, and each inject(X) fills the members of an instance built
 * elsewhere. Whether a Provider hands back one shared instance or a new one per call depends on
 * how it was built in the initialize steps, not on anything in these methods.
 *
 * Root component. The nested component classes are inner classes, so each needs an enclosing
 * instance and reads its provider fields directly. Those fields must be assigned before any
 * subcomponent is created.
 *
 * Root dependency graph. Each Provider field is a binding that nested components read through
 * DaggerWords3DxComponent.this, so these fields must be set before any nested component runs
 * initialize or inject.
 *
 * Root of the app's dependency graph. It holds the app-wide providers and the two modules whose
 * bindings are called directly. The inner component classes are non-static, so each one reads
 * these fields through DaggerWords3DxComponent.this and keeps the outer instance alive as long as
 * it lives.
 *
 * Root component holding the app-wide providers. The inner component classes read these fields
 * through DaggerWords3DxComponent.this, so every activity, dialog or fragment component shares the
 * same provider objects.
 *
 * Root component. The three nested classes are inner, not static, so each one is tied to one
 * instance of this class and reads its provider fields directly. Anything these fields hand out is
 * shared by every activity and fragment built from that instance.
 *
 * Root component. The nested subcomponents are inner (non-static) classes because they read this
 * root's providers and modules through DaggerWords3DxComponent.this, so each one belongs to
 * exactly one root.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  /**
   * These fields are null until initialization fills them. Every inject method below calls get()
   * on them, so injecting before initialization completes throws a NullPointerException.
   */
  private Provider<Words2Application> providesWords2ApplicationProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private Provider<DefaultConfigManager> defaultConfigManagerProvider;

  private Provider<AuthSessionManager> authSessionManagerProvider;

  private Provider<Words2UserCenter> words2UserCenterProvider;

  private Provider<ExceptionLogger> provideExceptionLoggerProvider;

  private Provider<W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<ZLiveSSOManager> zLiveSSOManagerProvider;

  private Provider<RNObservableManager> rNObservableManagerProvider;

  private Provider<W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<GameObservers> gameObserversProvider;

  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private Provider<GameListCache> gameListCacheProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private Provider<EOSManager> eOSManagerProvider;

  private Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  private Provider<RNHelper> provideRNHelperProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  private Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

  private Provider<Words2UserPreferences> provideWords2UserPreferencesProvider;

  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;

  private Provider<W3DeepLinkManager> w3DeepLinkManagerProvider;

  private Provider<UIStringFactory> uIStringFactoryProvider;

  private Provider<ZLogManager> zLogManagerProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<CoopUtils> coopUtilsProvider;
  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<DefaultAudioManager> defaultAudioManagerProvider;

  private Provider<FastModeManager> fastModeManagerProvider;

  private Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private Provider<GameCreateManager> gameCreateManagerProvider;

  private Provider<GameRepository> gameRepositoryProvider;

  private Provider<HelpshiftManager> helpshiftManagerProvider;

  private Provider<LoginEOSConfig> loginEOSConfigProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Two Provider<Gson> fields exist, this one and provideW3AutovalueGsonProvider. Because both
   * have the same type, passing one where the other is expected still compiles, but the receiver
   * then gets a Gson built from a different provider. Keep each call site on the field it uses
   * now.
   *
   * None of the Provider fields has an initializer, so each stays null until an initialize step
   * assigns it. Any method that reads a field before its step has run would throw a
   * NullPointerException.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * This Gson goes only to W3RNGameListBridgeDelegate. RNProfileBridge gets provideGsonProvider
   * instead.
   */
  private Provider<Gson> provideW3AutovalueGsonProvider;

  private Provider<RNDataSyncHelper> rNDataSyncHelperProvider;

  private Provider<RNSettingsManager> rNSettingsManagerProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<TapjoyManager> tapjoyManagerProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<W2ReferralsManager> w2ReferralsManagerProvider;

  private Provider<Words2HttpRemoteService> words2HttpRemoteServiceProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  /**
   * This module instance is the one read directly by injectWFGlideModule for the base URL. The
   * Provider fields below are only read in this file, never reassigned, so they must be set before
   * any inject or provide method runs.
   *
   * The module is read directly for values that are not wrapped in a Provider: isTablet, the base
   * URL and the SKU.
   *
   * Kept as a module instance rather than a provider because its binding is invoked on the
   * module each time it is needed, as in getDebugThreadInfoSection.
   */
  private Words2AppDxModule words2AppDxModule;

  private Provider<String> provideApplicationNameProvider;

  private Provider<W3FragmentManager> w3FragmentManagerProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private Provider<AdmManager> admManagerProvider;

  private Provider<FcmManager> fcmManagerProvider;

  private Provider<EntryNotifManager> entryNotifManagerProvider;

  private Provider<W3DependencyManager> w3DependencyManagerProvider;

  private Provider<DependencyRepository> dependencyRepositoryProvider;

  private Provider<GameSimulator> gameSimulatorProvider;

  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;

  private Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<DialogMvpManager> dialogMvpManagerProvider;

  private Provider<CustomTileAssetManager> customTileAssetManagerProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<GameNotificationManager> gameNotificationManagerProvider;

  private Provider<GameAlarmManager> gameAlarmManagerProvider;

  private Provider<Words2HouseAdsManager> words2HouseAdsManagerProvider;

  private Provider<BlockUsersManager> blockUsersManagerProvider;

  private Provider<GameboardDataDelegate> gameboardDataDelegateProvider;

  private Provider<GameboardInterstitialDelegate> gameboardInterstitialDelegateProvider;

  private Provider<GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider;

  private Provider<GameboardChatDelegate> gameboardChatDelegateProvider;

  private Provider<WFUserAgentProvider> wFUserAgentProvider;

  private Provider<RequestFreshnessService> provideRequestFreshnessServiceProvider;

  private Provider<RNResponseInterceptor> rNResponseInterceptorProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<SoloModeManager> soloModeManagerProvider;

  private Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private Provider<ZLMCHttpRemoteService> zLMCHttpRemoteServiceProvider;

  private Provider<ILocalStorage> provideLocalStorageProvider;

  private Provider<PermissionsManager> permissionsManagerProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

  private Provider<GdprRepository> gdprRepositoryProvider;

  private Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<Words2ZoomController> words2ZoomControllerProvider;

  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  private SchedulersDxModule_ProvideSubscribeSchedulerFactory provideSubscribeSchedulerProvider;

  private SchedulersDxModule_ProvideObserverSchedulerFactory provideObserverSchedulerProvider;

  private Provider<MemoryLeakMonitor> provideMemoryLeakWatcherProvider;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  /**
   * Read by subcomponents when they build their own scheduler factories. It must be non-null by
   * then.
   *
   * Kept as a module instance because every use-case builder below asks it for a fresh subscribe
   * and observer scheduler on each call.
   *
   * Both the root and the UX activity component build their scheduler factories from this module.
   * The activity component reads it when it is initialized, so it must already be set by then.
   */
  private SchedulersDxModule schedulersDxModule;

  private Provider<DependencyProtocol> provideDependencyProtocolProvider;

  private NetworkDxModule networkDxModule;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<String> provideGameNameProvider;

  private Provider<String> provideDatabaseHandlerProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<Integer> provideDatabaseVersionProvider;

  private Provider<Integer> provideDatabaseTrackerReportModeProvider;

  private Provider<Boolean> provideDebugModeProvider;

  private Provider<IDatabaseStats> provideDatabaseStatsProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<UserDatabaseStorage> provideUserDatabaseStorageProvider;

  private Provider<WFApplication> provideWFApplicationProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<String> provideGameTypeProvider;

  private Provider<String> provideDapiBaseUrlProvider;

  private Provider<Words2Serializer> words2SerializerProvider;

  private Provider<W3GsonAdapterFactoryProvider> w3GsonAdapterFactoryProviderProvider;

  private Provider<WFServiceConverterFactory> wFServiceConverterFactoryProvider;

  private Provider<WFUserProvider> wFUserProviderProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WFUserDataProvider> wFUserDataProviderProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<WFAuthProvider> wFAuthProviderProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<WFSessionProvider> wFSessionProviderProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<BaseApplication> providesBaseApplicationProvider;

  private Provider<OptimizationEnvironment> provideOptimizationEnvironmentProvider;

  private Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;

  private Provider<ZOptimizationProvider> zOptimizationProviderProvider;

  private Provider<ZisSecurityChallengeEOSConfig> zisSecurityChallengeEOSConfigProvider;

  private Provider<ZLiveSSO> provideZLiveSSOProvider;

  private Provider<Words2UserPreferencesFactory> words2UserPreferencesFactoryProvider;

  private Provider<WFTrackProvider> wFTrackProviderProvider;

  private Provider<ZTrackRepository> zTrackRepositoryProvider;

  private Provider<String> provideBaseUrlProvider;

  private Provider<GdprServiceProvider> gdprProviderProvider;

  private Provider<Relay<GdprUserState, GdprUserState>> provideGdprUserStateRelayProvider;

  private Provider<Relay<Long, Long>> provideGdprMeldelixAccountIdRelayProvider;

  private Provider<Integer> providesMeldelixWordsAppIdProvider;

  private Provider<Scheduler> provideSubscribeSchedulerProvider2;

  private Provider<Scheduler> provideObserverSchedulerProvider2;

  private Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private Provider<UserTaxonomyHelper> userTaxonomyHelperProvider;

  private Provider<GameDatabaseStorage> provideGameDatabaseStorageProvider;

  private Provider<PartialMoveDatabaseStorage> providePartialMoveDatabaseStorageProvider;

  private Provider<MoveDatabaseStorage> provideMoveDatabaseStorageProvider;

  private Provider<DailyChallengeGameNavigatorFactory> dailyChallengeGameNavigatorFactoryProvider;

  private Provider<RNUtilityHelper> rNUtilityHelperProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<WFConfigProvider> wFConfigProviderProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;

  private Provider<RichNotificationConfig> richNotificationConfigProvider;

  private Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;

  private Provider<W3ShortcutManager> w3ShortcutManagerProvider;

  private Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;

  private Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider;

  private Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private Provider<W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider;

  private Provider<InstallTrackerEOSConfig> installTrackerEOSConfigProvider;

  private Provider<Integer> providesMeldelixAppIdProvider;

  private Provider<SocialUtil.SNID> providesGWFSnidProvider;

  private Provider<PushNotifManager> providePushNotifManagerProvider;

  private Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;

  private Provider<W3RNConverter> w3RNConverterProvider;

  private Provider<SmsInviteManager> smsInviteManagerProvider;

  private Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private Provider<String> provideUserAgentProvider;

  private Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;

  private Provider<SharedPreferences> provideDependencySharedPreferencesProvider;

  private Provider<DependencyStorageService> dependencyStorageServiceProvider;

  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;

  private Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;

  private Provider<DependencyPreconditionFactory> dependencyPreconditionFactoryProvider;

  private Provider<DependencyEOSConfig> dependencyEOSConfigProvider;

  private Provider<W3DependencyProtocol> w3DependencyProtocolProvider;

  private Provider<GameListEOSConfig> gameListEOSConfigProvider;

  private Provider<Screenshot2DebugMailListener> screenshot2DebugMailListenerProvider;

  private Provider<ScreenshotSharingEOSConfig> screenshotSharingEOSConfigProvider;

  private Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  private Provider<ScreenshotSharingTaxonomyHelper> screenshotSharingTaxonomyHelperProvider;

  private Provider<ScreenshotSharingListener> screenshotSharingListenerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PreferencesHolder> permissionsStorageProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  private Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;

  private Provider<RequestPermissionNavigatorFactory> requestPermissionNavigatorFactoryProvider;

  private Provider<String> provideNetworkAccountRouteProvider;

  private Provider<ZNetworkAccountProvider> zNetworkAccountProviderProvider;

  private Provider<NetworkAccountRepository> networkAccountRepositoryProvider;

  private Provider<NetworkAccountManager> networkAccountManagerProvider;

  private Provider<W3GameModeDataHelper> w3GameModeDataHelperProvider;

  private Provider<ZProfileProvider> zProfileProviderProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  private Provider<PublishRelay<ZoomMessage>> provideZoomRelayProvider;

  private Provider<NetworkLogManager> networkLogManagerProvider;

  private Provider<W3RNAuthBridgeDelegate> w3RNAuthBridgeDelegateProvider;

  private Provider<WordRivalsGameNavigatorFactory> wordRivalsGameNavigatorFactoryProvider;

  private Provider<W3RNGameListBridgeDelegate> w3RNGameListBridgeDelegateProvider;

  private Provider<Words2GameDataFactory> words2GameDataFactoryProvider;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  private Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;

  private Provider<ZADEAdEOSConfig> zADEAdEOSConfigProvider;

  private Provider<Words2AdsPrestitialEOSConfig> words2AdsPrestitialEOSConfigProvider;

  private Provider<InventoryManager> inventoryManagerProvider;

  private Provider<WFGameProvider> wFGameProviderProvider;

  private Provider<WFMoveProvider> wFMoveProviderProvider;

  private Provider<WFGroupProvider> wFGroupProviderProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;

  private Provider<FirebaseAuthManager> firebaseAuthManagerProvider;

  private Provider<MatchOfTheDayStorage> matchOfTheDayStorageProvider;

  private Provider<SmartMatchManager> smartMatchManagerProvider;

  private Provider<SmsInviteEOSConfig> smsInviteEOSConfigProvider;

  private Provider<W2ContactsRepository> w2ContactsRepositoryProvider;

  private Provider<W2ContactsManager> w2ContactsManagerProvider;

  private Provider<W2BuzzStatsProvider> w2BuzzStatsProviderProvider;

  private Provider<BuzzStatsStorageService> buzzStatsStorageServiceProvider;

  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  private Provider<UserStatsManager> userStatsManagerProvider;

  private Provider<BrandedSoloPlayEOSConfig> brandedSoloPlayEOSConfigProvider;

  private Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private Provider<ZConversationProvider> zConversationProviderProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  private Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<WFChatProvider> wFChatProviderProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ChatCenter> chatCenterProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<InventoryDatabaseStorage> provideInventoryDatabaseStorageProvider;

  private Provider<Relay<String, String>> providePersistenceRelayProvider;

  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<WFInventoryProvider> wFInventoryProviderProvider;

  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;

  private Provider<InventoryItemMapper> inventoryItemMapperProvider;

  private Provider<InventoryRepository> inventoryRepositoryProvider;

  private Provider<ClaimableItemMapper> claimableItemMapperProvider;

  private Provider<ClaimableRepository> claimableRepositoryProvider;

  private Provider<Integer> provideClientIdProvider;

  private Provider<StickersManager> stickersManagerProvider;

  /**
   * Builds the first half of the providers, in dependency order: a provider is handed only
   * providers that are already assigned. Bindings whose class is not in the program yet stand as
   * DelegateFactory until their line is written.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkDxModule = builder.networkDxModule;
    this.words2AppDxModule = builder.words2AppDxModule;
    this.schedulersDxModule = builder.schedulersDxModule;
    this.provideSubscribeSchedulerProvider = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    this.provideObserverSchedulerProvider = SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    this.zADEAdEOSConfigProvider = new DelegateFactory<>();
    this.words2AdsPrestitialEOSConfigProvider = new DelegateFactory<>();
    this.inventoryManagerProvider = new DelegateFactory<>();
    // Words2HttpRemoteService has no binding in this component yet (its factory takes the older
    // generation's network providers): a delegate to fill once they are bound.
    this.words2HttpRemoteServiceProvider = new DelegateFactory<>();
    this.w3DependencyManagerProvider = new DelegateFactory<>();
    this.legacyZTrackManagerProvider = new DelegateFactory<>();
    this.lapsedUserManagerProvider = new DelegateFactory<>();
    this.featureManagerProvider = new DelegateFactory<>();
    this.blockUsersManagerProvider = new DelegateFactory<>();
    this.wFGameProviderProvider = new DelegateFactory<>();
    this.wFMoveProviderProvider = new DelegateFactory<>();
    this.wFGroupProviderProvider = new DelegateFactory<>();
    this.groupRepositoryProvider = new DelegateFactory<>();
    this.friendsListOrderingEOSConfigProvider = new DelegateFactory<>();
    this.firebaseAuthManagerProvider = new DelegateFactory<>();
    this.matchOfTheDayStorageProvider = new DelegateFactory<>();
    this.smartMatchManagerProvider = new DelegateFactory<>();
    this.smsInviteEOSConfigProvider = new DelegateFactory<>();
    this.w2ContactsRepositoryProvider = new DelegateFactory<>();
    this.w2ContactsManagerProvider = new DelegateFactory<>();
    this.w2BuzzStatsProviderProvider = new DelegateFactory<>();
    this.buzzStatsStorageServiceProvider = new DelegateFactory<>();
    this.buzzStatsRepositoryProvider = new DelegateFactory<>();
    this.userStatsManagerProvider = new DelegateFactory<>();
    this.brandedSoloPlayEOSConfigProvider = new DelegateFactory<>();
    this.brandedSoloPlayManagerProvider = new DelegateFactory<>();
    this.zConversationProviderProvider = new DelegateFactory<>();
    this.conversationRepositoryProvider = new DelegateFactory<>();
    this.chatMuteEOSConfigProvider = new DelegateFactory<>();
    this.conversationCenterProvider = new DelegateFactory<>();
    this.wFChatProviderProvider = new DelegateFactory<>();
    this.chatRepositoryProvider = new DelegateFactory<>();
    this.chatCenterProvider = new DelegateFactory<>();
    this.serializerProvider = new DelegateFactory<>();
    this.providesWords2ApplicationProvider = Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule);
    this.provideExceptionLoggerProvider = Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule);
    this.activityLifecycleListenerProvider = DoubleCheck.provider(ActivityLifecycleListener_Factory.create(providesWords2ApplicationProvider, provideExceptionLoggerProvider));
    this.provideApplicationContextProvider = Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    this.provideGameNameProvider = Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule);
    this.defaultConfigManagerProvider = DoubleCheck.provider(DefaultConfigManager_Factory.create(provideApplicationContextProvider, provideGameNameProvider));
    this.authSessionManagerProvider = DoubleCheck.provider(AuthSessionManager_Factory.create());
    this.provideDatabaseHandlerProvider = Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    this.provideDatabaseNameProvider = Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    this.provideDatabaseVersionProvider = Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    this.provideDatabaseTrackerReportModeProvider = Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    this.provideDebugModeProvider = Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    this.provideDatabaseStatsProvider = Words2AppDxModule_ProvideDatabaseStatsFactory.create(builder.words2AppDxModule);
    this.localStorageProvider = DoubleCheck.provider(LocalStorage_Factory.create(provideApplicationContextProvider, provideDatabaseHandlerProvider, provideDatabaseNameProvider, provideDatabaseVersionProvider, provideDatabaseTrackerReportModeProvider, provideDebugModeProvider, provideDatabaseStatsProvider, provideExceptionLoggerProvider, (Provider) legacyZTrackManagerProvider, (Provider) featureManagerProvider, (Provider) defaultConfigManagerProvider));
    this.provideLocalStorageProvider = Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule, localStorageProvider);
    this.provideUserDatabaseStorageProvider = Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule, provideLocalStorageProvider);
    this.provideWFApplicationProvider = Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    this.provideOkHttpClientProvider = new DelegateFactory<>();
    this.provideGameTypeProvider = Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    this.provideDapiBaseUrlProvider = Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    this.provideBaseUrlProvider = Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    this.w3GsonAdapterFactoryProviderProvider = W3GsonAdapterFactoryProvider_Factory.create();
    this.wFServiceConverterFactoryProvider = DoubleCheck.provider(WFServiceConverterFactory_Factory.create((Provider) serializerProvider, (Provider) w3GsonAdapterFactoryProviderProvider));
    this.wFUserProviderProvider = DoubleCheck.provider(WFUserProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideUserDatabaseStorageProvider, (Provider) defaultConfigManagerProvider, (Provider) wFUserProviderProvider, provideExceptionLoggerProvider));
    this.provideEventBusProvider = Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule);
    this.serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create(provideApplicationContextProvider));
    // The built Words2Serializer (words2) is the one its callers take; its factory asks for the
    // event bus, logger, server time and feature manager, so it follows the server time line.
    this.provideGsonProvider = DoubleCheck.provider(Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
    // The built Words2Serializer (words2) is the one its callers take; it extends the built words2
    // Serializer, so its factory asks for what Serializer_Factory does (after the Gson it takes).
    this.words2SerializerProvider = Words2Serializer_Factory.create(MembersInjectors.<Words2Serializer>noOp(), provideEventBusProvider, provideExceptionLoggerProvider, (Provider) featureManagerProvider, provideGsonProvider);
    this.wFUserDataProviderProvider = DoubleCheck.provider(WFUserDataProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, provideEventBusProvider, provideExceptionLoggerProvider, serverTimeProvider, provideGsonProvider));
    this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create((Provider) wFUserDataProviderProvider));
    this.userDataManagerProvider = DoubleCheck.provider(UserDataManager_Factory.create(userDataRepositoryProvider));
    this.wFAuthProviderProvider = DoubleCheck.provider(WFAuthProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create((Provider) wFAuthProviderProvider));
    this.wFSessionProviderProvider = DoubleCheck.provider(WFSessionProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, (Provider) defaultConfigManagerProvider));
    this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepository_Factory.create((Provider) wFSessionProviderProvider));
    this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(sessionRepositoryProvider));
    this.providesBaseApplicationProvider = Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule);
    this.defaultFacebookManagerProvider = DoubleCheck.provider(DefaultFacebookManager_Factory.create(provideEventBusProvider, providesBaseApplicationProvider, provideExceptionLoggerProvider));
    ((DelegateFactory<FeatureManager>) featureManagerProvider).setDelegatedProvider(DoubleCheck.provider(FeatureManager_Factory.create()));
    this.provideRNHelperProvider = Words2AppDxModule_ProvideRNHelperFactory.create(builder.words2AppDxModule);
    this.provideOptimizationEnvironmentProvider = Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    this.meldelixApiConverterFactoryProvider = DoubleCheck.provider(MeldelixApiConverterFactory_Factory.create((Provider) words2SerializerProvider, (Provider) w3GsonAdapterFactoryProviderProvider));
    this.zOptimizationProviderProvider = ZOptimizationProvider_Factory.create(provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider);
    this.eOSManagerProvider = DoubleCheck.provider(EOSManager_Factory.create(provideEventBusProvider, provideOptimizationEnvironmentProvider, (Provider) defaultConfigManagerProvider, zOptimizationProviderProvider));
    this.zisSecurityChallengeEOSConfigProvider = DoubleCheck.provider(ZisSecurityChallengeEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.words2ZLMCManagerProvider = DoubleCheck.provider(Words2ZLMCManager_Factory.create(authRepositoryProvider, (Provider) featureManagerProvider, serverTimeProvider, provideEventBusProvider, provideExceptionLoggerProvider, provideRNHelperProvider, zisSecurityChallengeEOSConfigProvider));
    this.provideZLiveSSOProvider = Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule);
    this.zLiveSSOManagerProvider = DoubleCheck.provider(ZLiveSSOManager_Factory.create(provideApplicationContextProvider, authRepositoryProvider, (Provider) words2ZLMCManagerProvider, provideZLiveSSOProvider, provideExceptionLoggerProvider));
    this.words2UserPreferencesFactoryProvider = Words2UserPreferencesFactory_Factory.create(provideApplicationContextProvider);
    this.wFTrackProviderProvider = DoubleCheck.provider(WFTrackProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.zTrackRepositoryProvider = DoubleCheck.provider(ZTrackRepository_Factory.create(wFTrackProviderProvider));
    ((DelegateFactory<LegacyZTrackManager>) legacyZTrackManagerProvider).setDelegatedProvider(DoubleCheck.provider(LegacyZTrackManager_Factory.create(zTrackRepositoryProvider, provideEventBusProvider, provideExceptionLoggerProvider, provideRNHelperProvider)));
    this.gdprProviderProvider = GdprProvider_Factory.create(provideBaseUrlProvider, meldelixApiConverterFactoryProvider);
    this.provideGdprUserStateRelayProvider = GdprDxModule_ProvideGdprUserStateRelayFactory.create(builder.gdprDxModule);
    this.provideGdprMeldelixAccountIdRelayProvider = GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory.create(builder.gdprDxModule);
    this.providesMeldelixWordsAppIdProvider = Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory.create(builder.words2AppDxModule, providesWords2ApplicationProvider);
    this.gdprRepositoryProvider = DoubleCheck.provider(GdprRepository_Factory.create(gdprProviderProvider, provideGdprUserStateRelayProvider, provideGdprMeldelixAccountIdRelayProvider, provideApplicationContextProvider, providesMeldelixWordsAppIdProvider, provideGsonProvider, provideExceptionLoggerProvider));
    this.words2ZTrackHelperProvider = DoubleCheck.provider(Words2ZTrackHelper_Factory.create(providesWords2ApplicationProvider, (Provider) defaultConfigManagerProvider, (Provider) legacyZTrackManagerProvider, lapsedUserManagerProvider, authSessionManagerProvider, provideExceptionLoggerProvider));
    this.provideMemoryLeakWatcherProvider = DoubleCheck.provider(Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    this.provideSubscribeSchedulerProvider2 = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    this.provideObserverSchedulerProvider2 = SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    this.taxonomyUseCaseProvider = TaxonomyUseCase_Factory.create(words2ZTrackHelperProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.userTaxonomyHelperProvider = UserTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.words2UserCenterProvider = DoubleCheck.provider(Words2UserCenter_Factory.create(provideLocalStorageProvider, userRepositoryProvider, userDataManagerProvider, groupRepositoryProvider, authRepositoryProvider, sessionManagerProvider, provideEventBusProvider, (Provider) defaultFacebookManagerProvider, (Provider) featureManagerProvider, (Provider) defaultConfigManagerProvider, provideExceptionLoggerProvider, blockUsersManagerProvider, eOSManagerProvider, serverTimeProvider, providesWords2ApplicationProvider, words2ZTrackHelperProvider, zLiveSSOManagerProvider, (Provider) words2ZLMCManagerProvider, words2UserPreferencesFactoryProvider, (Provider) legacyZTrackManagerProvider, friendsListOrderingEOSConfigProvider, gdprRepositoryProvider, userTaxonomyHelperProvider, firebaseAuthManagerProvider));
    this.gameVersionManagerProvider = DoubleCheck.provider(GameVersionManager_Factory.create(provideWFApplicationProvider, provideEventBusProvider, provideExceptionLoggerProvider));
    this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create((Provider) featureManagerProvider, provideApplicationContextProvider));
    this.words2ConnectivityManagerProvider = DoubleCheck.provider(Words2ConnectivityManager_Factory.create(provideApplicationContextProvider, provideEventBusProvider));
    this.provideGameDatabaseStorageProvider = GameModule_ProvideGameDatabaseStorageFactory.create(builder.gameModule, provideLocalStorageProvider);
    this.providePartialMoveDatabaseStorageProvider = GameModule_ProvidePartialMoveDatabaseStorageFactory.create(builder.gameModule, provideLocalStorageProvider);
    this.provideMoveDatabaseStorageProvider = GameModule_ProvideMoveDatabaseStorageFactory.create(builder.gameModule, provideLocalStorageProvider);
    this.gameRepositoryProvider = DoubleCheck.provider(GameRepository_Factory.create((Provider) wFGameProviderProvider, provideGameDatabaseStorageProvider, providePartialMoveDatabaseStorageProvider, provideMoveDatabaseStorageProvider));
    this.moveRepositoryProvider = DoubleCheck.provider(MoveRepository_Factory.create((Provider) wFMoveProviderProvider, providePartialMoveDatabaseStorageProvider, provideMoveDatabaseStorageProvider));
    this.gameCenterProvider = DoubleCheck.provider(GameCenter_Factory.create(words2UserCenterProvider, (Provider) gameVersionManagerProvider, provideLocalStorageProvider, provideExceptionLoggerProvider, (Provider) notificationManagerProvider, (Provider) defaultConfigManagerProvider, providesWords2ApplicationProvider, (Provider) legacyZTrackManagerProvider, words2ConnectivityManagerProvider, words2ZTrackHelperProvider, buzzStatsRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, provideEventBusProvider));
    this.w3PartyBridgeDelegateProvider = DoubleCheck.provider(W3PartyBridgeDelegate_Factory.create(gameCenterProvider, provideRNHelperProvider));
    this.rNObservableManagerProvider = DoubleCheck.provider(RNObservableManager_Factory.create(provideRNHelperProvider));
    this.dailyChallengeGameNavigatorFactoryProvider = DailyChallengeGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.rNUtilityHelperProvider = RNUtilityHelper_Factory.create(words2UserCenterProvider, provideExceptionLoggerProvider);
    this.w3RNDailyChallengeBridgeDelegateProvider = DoubleCheck.provider(W3RNDailyChallengeBridgeDelegate_Factory.create(providesWords2ApplicationProvider, dailyChallengeGameNavigatorFactoryProvider, rNUtilityHelperProvider, provideExceptionLoggerProvider));
    this.provideWFPerformanceMetricManagerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory.create(builder.words2AppDxModule));
    this.gameObserversProvider = DoubleCheck.provider(GameObservers_Factory.create());
    this.isTabletProvider = Words2AppDxModule_IsTabletFactory.create(builder.words2AppDxModule);
    this.gameListCacheProvider = DoubleCheck.provider(GameListCache_Factory.create(isTabletProvider, provideExceptionLoggerProvider, gameCenterProvider, (Provider) gameVersionManagerProvider, moveRepositoryProvider));
    this.wFConfigProviderProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, provideGsonProvider));
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create((Provider) wFConfigProviderProvider));
    this.utilityCenterProvider = DoubleCheck.provider(UtilityCenter_Factory.create((Provider) defaultConfigManagerProvider, configRepositoryProvider, provideApplicationContextProvider));
    this.provideApplicationNameProvider = Words2AppDxModule_ProvideApplicationNameFactory.create(builder.words2AppDxModule);
    this.moveManagerProvider = DoubleCheck.provider(MoveManager_Factory.create(provideExceptionLoggerProvider, gameCenterProvider, provideLocalStorageProvider, gameRepositoryProvider, gameVersionManagerProvider, provideEventBusProvider, (Provider) legacyZTrackManagerProvider, providesWords2ApplicationProvider, provideApplicationNameProvider, moveRepositoryProvider, gameObserversProvider, provideRNHelperProvider, rNUtilityHelperProvider));
    ((DelegateFactory<LapsedUserManager>) lapsedUserManagerProvider).setDelegatedProvider(DoubleCheck.provider(LapsedUserManager_Factory.create((Provider) defaultConfigManagerProvider, gameRepositoryProvider)));
    this.popupTaxonomyHelperProvider = PopupTaxonomyHelper_Factory.create((Provider) legacyZTrackManagerProvider, lapsedUserManagerProvider);
    this.provideWords2UserPreferencesProvider = Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppDxModule);
    this.zADEAdManagerProvider = DoubleCheck.provider(ZADEAdManager_Factory.create(zADEAdEOSConfigProvider, words2ZTrackHelperProvider));
    this.adsManagerProvider = DoubleCheck.provider(AdsManager_Factory.create(provideWords2UserPreferencesProvider, provideEventBusProvider, providesWords2ApplicationProvider, zADEAdManagerProvider, words2ZTrackHelperProvider));
    this.forceUpdateManagerProvider = DoubleCheck.provider(ForceUpdateManager_Factory.create(activityLifecycleListenerProvider));
    this.popupManagerProvider = DoubleCheck.provider(PopupManager_Factory.create(provideEventBusProvider, eOSManagerProvider, provideExceptionLoggerProvider, (Provider) defaultConfigManagerProvider, providesWords2ApplicationProvider, (Provider) words2UserCenterProvider, popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider, provideRNHelperProvider));
    this.provideActivityManagerProvider = Words2AppDxModule_ProvideActivityManagerFactory.create(builder.words2AppDxModule);
    this.richNotificationConfigProvider = DoubleCheck.provider(RichNotificationConfig_Factory.create());
    this.imageLoaderManagerProvider = DoubleCheck.provider(ImageLoaderManager_Factory.create(provideApplicationContextProvider));
    this.appIconBadgeManagerProvider = DoubleCheck.provider(AppIconBadgeManager_Factory.create(provideApplicationContextProvider));
    this.reactNativeEOSConfigProvider = DoubleCheck.provider(ReactNativeEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.fastModeManagerProvider = DoubleCheck.provider(FastModeManager_Factory.create(popupManagerProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.rNSettingsManagerProvider = DoubleCheck.provider(RNSettingsManager_Factory.create(providesWords2ApplicationProvider, provideWords2UserPreferencesProvider, matchOfTheDayStorageProvider, fastModeManagerProvider));
    this.gameNotificationManagerProvider = DoubleCheck.provider(GameNotificationManager_Factory.create(provideActivityManagerProvider, providesWords2ApplicationProvider, localStorageProvider, words2ZTrackHelperProvider, words2UserCenterProvider, provideExceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, (Provider) legacyZTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider, provideRNHelperProvider));
    this.reconcileGamesEOSConfigProvider = DoubleCheck.provider(ReconcileGamesEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w3ShortcutManagerProvider = W3ShortcutManager_Factory.create((Provider) words2UserCenterProvider);
    this.gameSyncManagerProvider = DoubleCheck.provider(GameSyncManager_Factory.create(words2UserCenterProvider, gameCenterProvider, provideLocalStorageProvider, providesWords2ApplicationProvider, (Provider) legacyZTrackManagerProvider, gameRepositoryProvider, provideEventBusProvider, featureManagerProvider, provideExceptionLoggerProvider, provideApplicationNameProvider, (Provider) defaultConfigManagerProvider, gameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileGamesEOSConfigProvider, (Provider) w3ShortcutManagerProvider, gameListCacheProvider, provideRNHelperProvider, provideWords2UserPreferencesProvider));
    this.zisAuthEOSConfigProvider = DoubleCheck.provider(ZisAuthEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    ((DelegateFactory<ZADEAdEOSConfig>) zADEAdEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(ZADEAdEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider)));
    ((DelegateFactory<Words2AdsPrestitialEOSConfig>) words2AdsPrestitialEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(Words2AdsPrestitialEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider)));
    this.words2AdsPrestitialManagerProvider = DoubleCheck.provider(Words2AdsPrestitialManager_Factory.create(popupManagerProvider, words2AdsPrestitialEOSConfigProvider, inventoryManagerProvider, provideWords2UserPreferencesProvider, rNSettingsManagerProvider));
    this.personalChallengeEOSConfigProvider = DoubleCheck.provider(PersonalChallengeEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider));
    this.words2UXActivityNavigatorFactoryProvider = Words2UXActivityNavigatorFactory_Factory.create();
    this.words3UXActivityNavigatorFactoryProvider = Words3UXActivityNavigatorFactory_Factory.create();
    this.gameNavigatorFactoryProvider = GameNavigatorFactory_Factory.create(gameCenterProvider);
    this.w3ProfileNavigatorFactoryProvider = W3ProfileNavigatorFactory_Factory.create();
    this.installTrackerEOSConfigProvider = InstallTrackerEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider);
    this.w3DeepLinkManagerProvider = DoubleCheck.provider(W3DeepLinkManager_Factory.create(provideExceptionLoggerProvider, providesWords2ApplicationProvider, words2UserCenterProvider, eOSManagerProvider, provideEventBusProvider, words2ZTrackHelperProvider, words2UXActivityNavigatorFactoryProvider, words3UXActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, w3ProfileNavigatorFactoryProvider, gameCenterProvider, provideRNHelperProvider, installTrackerEOSConfigProvider));
    this.providesMeldelixAppIdProvider = Words2AppDxModule_ProvidesMeldelixAppIdFactory.create(builder.words2AppDxModule);
    this.providesGWFSnidProvider = Words2AppDxModule_ProvidesGWFSnidFactory.create(builder.words2AppDxModule);
    this.wFLogProvider = DoubleCheck.provider(WFLogProvider_Factory.create(providesMeldelixAppIdProvider, providesGWFSnidProvider, provideDapiBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.captchaConfigProvider = DoubleCheck.provider(CaptchaConfig_Factory.create(eOSManagerProvider));
    this.defaultAudioManagerProvider = DoubleCheck.provider(DefaultAudioManager_Factory.create(providesBaseApplicationProvider));
    this.syncServiceManagerProvider = DoubleCheck.provider(SyncServiceManager_Factory.create((Provider) defaultConfigManagerProvider, providesWords2ApplicationProvider, gameSyncManagerProvider));
    this.soloModeManagerProvider = DoubleCheck.provider(SoloModeManager_Factory.create(provideExceptionLoggerProvider, gameRepositoryProvider, providesWords2ApplicationProvider, words2UserCenterProvider, gameNotificationManagerProvider, (Provider) legacyZTrackManagerProvider, moveRepositoryProvider));
    this.gameAlarmManagerProvider = DoubleCheck.provider(GameAlarmManager_Factory.create(providesWords2ApplicationProvider, gameObserversProvider, syncServiceManagerProvider, gameRepositoryProvider, soloModeManagerProvider, moveRepositoryProvider));
    this.gameCreateManagerProvider = DoubleCheck.provider(GameCreateManager_Factory.create(gameRepositoryProvider, userRepositoryProvider, providesWords2ApplicationProvider, words2UserCenterProvider, gameCenterProvider, (Provider) legacyZTrackManagerProvider, provideExceptionLoggerProvider, provideEventBusProvider, gameObserversProvider, gameAlarmManagerProvider, smartMatchManagerProvider));
    this.providePushNotifManagerProvider = Words2AppDxModule_ProvidePushNotifManagerFactory.create(builder.words2AppDxModule);
    this.registerHelpshiftUseCaseProvider = RegisterHelpshiftUseCase_Factory.create(providesWords2ApplicationProvider, provideExceptionLoggerProvider, provideMemoryLeakWatcherProvider, providePushNotifManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.helpshiftManagerProvider = DoubleCheck.provider(HelpshiftManager_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, registerHelpshiftUseCaseProvider, provideExceptionLoggerProvider));
    this.loginEOSConfigProvider = DoubleCheck.provider(LoginEOSConfig_Factory.create(eOSManagerProvider));
    this.provideW3AutovalueGsonProvider = Words3AppDxModule_ProvideW3AutovalueGsonFactory.create(builder.words3AppDxModule);
    this.w3RNConverterProvider = W3RNConverter_Factory.create(words2UserCenterProvider, moveRepositoryProvider, gameRepositoryProvider, provideWords2UserPreferencesProvider, providesWords2ApplicationProvider, provideExceptionLoggerProvider, rNSettingsManagerProvider);
    this.rNDataSyncHelperProvider = DoubleCheck.provider(RNDataSyncHelper_Factory.create(provideRNHelperProvider, providesWords2ApplicationProvider, provideEventBusProvider, gameCenterProvider, gameObserversProvider, words2ConnectivityManagerProvider, gameListCacheProvider, provideExceptionLoggerProvider, utilityCenterProvider, notificationManagerProvider, moveManagerProvider, popupManagerProvider, gameSyncManagerProvider, reactNativeEOSConfigProvider, w3RNConverterProvider, eOSManagerProvider, zisAuthEOSConfigProvider));
    this.tapjoyManagerProvider = DoubleCheck.provider(TapjoyManager_Factory.create(provideRNHelperProvider, providesWords2ApplicationProvider, words2UserCenterProvider));
    this.vibrationManagerProvider = DoubleCheck.provider(VibrationManager_Factory.create(providesBaseApplicationProvider, (Provider) defaultConfigManagerProvider, rNSettingsManagerProvider));
    this.smsInviteManagerProvider = DoubleCheck.provider(SmsInviteManager_Factory.create(provideEventBusProvider, smsInviteEOSConfigProvider, words2UserCenterProvider, isTabletProvider, w2ContactsManagerProvider, provideApplicationContextProvider, words2ZTrackHelperProvider));
    this.referralsEOSConfigProvider = DoubleCheck.provider(ReferralsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, providesWords2ApplicationProvider));
    this.wFUserAgentProvider = DoubleCheck.provider(WFUserAgentProvider_Factory.create(provideWFApplicationProvider, (Provider) defaultConfigManagerProvider));
    this.provideUserAgentProvider = NetworkDxModule_ProvideUserAgentFactory.create(builder.networkDxModule, (Provider) wFUserAgentProvider);
    ((DelegateFactory<OkHttpClient>) provideOkHttpClientProvider).setDelegatedProvider(DoubleCheck.provider(NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule, provideWFApplicationProvider, WFServiceAuthInterceptor_Factory.create((Provider) defaultFacebookManagerProvider, authSessionManagerProvider, provideUserAgentProvider, isTabletProvider, InstanceFactory.create(builder.networkDxModule.provideGwfPlatform())))));
    this.w3FragmentManagerProvider = DoubleCheck.provider(W3FragmentManager_Factory.create());
    this.notificationChannelsManagerProvider = DoubleCheck.provider(NotificationChannelsManager_Factory.create(provideApplicationContextProvider, provideExceptionLoggerProvider));
    this.admManagerProvider = DoubleCheck.provider(AdmManager_Factory.create(provideApplicationContextProvider));
    this.fcmManagerProvider = DoubleCheck.provider(FcmManager_Factory.create(provideApplicationContextProvider, providesWords2ApplicationProvider));
    this.entryNotifEOSConfigProvider = DoubleCheck.provider(EntryNotifEOSConfig_Factory.create(eOSManagerProvider));
    this.entryNotifManagerProvider = DoubleCheck.provider(EntryNotifManager_Factory.create((Provider) defaultConfigManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider, providesWords2ApplicationProvider, popupManagerProvider, gameCenterProvider, words2UserCenterProvider, provideActivityManagerProvider, words2ConnectivityManagerProvider, w2ContactsManagerProvider, provideExceptionLoggerProvider, provideWords2UserPreferencesProvider, gameNotificationManagerProvider, rNSettingsManagerProvider));
    this.provideDependencySharedPreferencesProvider = DoubleCheck.provider(DependencyDxModule_ProvideDependencySharedPreferencesFactory.create(builder.dependencyDxModule));
    this.dependencyStorageServiceProvider = DoubleCheck.provider(DependencyStorageService_Factory.create(provideDependencySharedPreferencesProvider));
    this.dependencyRepositoryProvider = DoubleCheck.provider(DependencyRepository_Factory.create(dependencyStorageServiceProvider, provideEventBusProvider, userStatsManagerProvider));
    this.movesSinceTaskPreconditionFactoryProvider = MovesSinceTaskPreconditionFactory_Factory.create((Provider) w3DependencyManagerProvider, dependencyRepositoryProvider);
    this.totalMovesPreconditionFactoryProvider = TotalMovesPreconditionFactory_Factory.create(dependencyRepositoryProvider);
    this.dependencyPreconditionFactoryProvider = DoubleCheck.provider(DependencyPreconditionFactory_Factory.create(movesSinceTaskPreconditionFactoryProvider, totalMovesPreconditionFactoryProvider));
    this.dependencyEOSConfigProvider = DoubleCheck.provider(DependencyEOSConfig_Factory.create(eOSManagerProvider, dependencyPreconditionFactoryProvider));
    this.w3DependencyProtocolProvider = W3DependencyProtocol_Factory.create();
    this.provideDependencyProtocolProvider = W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory.create(builder.w3DependencyProtocolDxModule, w3DependencyProtocolProvider);
    ((DelegateFactory<W3DependencyManager>) w3DependencyManagerProvider).setDelegatedProvider(DoubleCheck.provider(W3DependencyManager_Factory.create(dependencyRepositoryProvider, dependencyEOSConfigProvider, provideEventBusProvider, provideDependencyProtocolProvider)));
    this.gameListEOSConfigProvider = DoubleCheck.provider(GameListEOSConfig_Factory.create(eOSManagerProvider));
    this.gameSimulatorProvider = DoubleCheck.provider(GameSimulator_Factory.create(moveRepositoryProvider, provideLocalStorageProvider, gameListEOSConfigProvider));
    this.watchToEarnManagerProvider = DoubleCheck.provider(WatchToEarnManager_Factory.create(providesWords2ApplicationProvider, provideRNHelperProvider, com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository_Factory.create(com.meldelix.wwf3.watchtoearn.data.WatchToEarnStorageService_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider))));
    this.dialogMvpManagerProvider = DoubleCheck.provider(DialogMvpManager_Factory.create(popupManagerProvider));
    this.customTileAssetManagerProvider = DoubleCheck.provider(CustomTileAssetManager_Factory.create(provideApplicationContextProvider, imageLoaderManagerProvider));
    this.screenshot2DebugMailListenerProvider = Screenshot2DebugMailListener_Factory.create(provideApplicationContextProvider, provideBaseUrlProvider, (Provider) defaultConfigManagerProvider, words2UserCenterProvider, reactNativeEOSConfigProvider);
    this.words2HouseAdsManagerProvider = DoubleCheck.provider(Words2HouseAdsManager_Factory.create());
    this.screenshotSharingEOSConfigProvider = DoubleCheck.provider(ScreenshotSharingEOSConfig_Factory.create(provideEventBusProvider));
    this.twoButtonDialogNavigatorFactoryProvider = TwoButtonDialogNavigatorFactory_Factory.create();
    this.confirmationDialogNavigatorFactoryProvider = ConfirmationDialogNavigatorFactory_Factory.create();
    this.screenshotSharingTaxonomyHelperProvider = ScreenshotSharingTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, providesWords2ApplicationProvider, gameCenterProvider);
    this.screenshotSharingListenerProvider = ScreenshotSharingListener_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, words2HouseAdsManagerProvider, screenshotSharingEOSConfigProvider, twoButtonDialogNavigatorFactoryProvider, confirmationDialogNavigatorFactoryProvider, screenshotSharingTaxonomyHelperProvider, provideEventBusProvider, dialogMvpManagerProvider, popupManagerProvider);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(Words2AppDxModule_ProvideSharedPreferencesFactory.create(builder.words2AppDxModule));
    this.permissionsStorageProvider = PermissionsStorage_Factory.create(provideSharedPreferencesProvider);
    this.permissionsRepositoryProvider = PermissionsRepository_Factory.create(permissionsStorageProvider);
    this.updatePermissionRequestedTimestampUseCaseProvider = UpdatePermissionRequestedTimestampUseCase_Factory.create(permissionsRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.requestPermissionNavigatorFactoryProvider = RequestPermissionNavigatorFactory_Factory.create(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCaseProvider, provideEventBusProvider);
    this.screenshotManagerProvider = DoubleCheck.provider(ScreenshotManager_Factory.create(provideApplicationContextProvider, (Provider) featureManagerProvider, screenshot2DebugMailListenerProvider, screenshotSharingListenerProvider, screenshotSharingEOSConfigProvider, requestPermissionNavigatorFactoryProvider, providesWords2ApplicationProvider, provideExceptionLoggerProvider));
    this.provideNetworkAccountRouteProvider = Words2AppDxModule_ProvideNetworkAccountRouteFactory.create(builder.words2AppDxModule);
    this.zNetworkAccountProviderProvider = ZNetworkAccountProvider_Factory.create(provideDapiBaseUrlProvider, provideNetworkAccountRouteProvider, (Provider) serializerProvider, meldelixApiConverterFactoryProvider);
    this.networkAccountRepositoryProvider = DoubleCheck.provider(NetworkAccountRepository_Factory.create((Provider) zNetworkAccountProviderProvider));
    this.networkAccountManagerProvider = DoubleCheck.provider(NetworkAccountManager_Factory.create(networkAccountRepositoryProvider));
    ((DelegateFactory<BlockUsersManager>) blockUsersManagerProvider).setDelegatedProvider(DoubleCheck.provider(BlockUsersManager_Factory.create(provideEventBusProvider, provideWFApplicationProvider, networkAccountManagerProvider)));
    this.w3GameModeDataHelperProvider = DoubleCheck.provider(W3GameModeDataHelper_Factory.create(gameCenterProvider));
    this.gameboardDataDelegateProvider = DoubleCheck.provider(GameboardDataDelegate_Factory.create((Provider) w3GameModeDataHelperProvider));
    this.gameboardInterstitialDelegateProvider = DoubleCheck.provider(GameboardInterstitialDelegate_Factory.create(providesWords2ApplicationProvider, rNSettingsManagerProvider));
    this.gameboardChatDelegateProvider = DoubleCheck.provider(GameboardChatDelegate_Factory.create());
    this.gameboardLifecycleDelegateProvider = DoubleCheck.provider(GameboardLifecycleDelegate_Factory.create(gameboardDataDelegateProvider, gameboardChatDelegateProvider, reactNativeEOSConfigProvider));
    this.provideRequestFreshnessServiceProvider = Words2AppDxModule_ProvideRequestFreshnessServiceFactory.create(builder.words2AppDxModule);
    this.rNResponseInterceptorProvider = DoubleCheck.provider(RNResponseInterceptor_Factory.create(provideRNHelperProvider));
    this.gdprTaxonomyHelperProvider = DoubleCheck.provider(GdprTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    this.zProfileProviderProvider = ZProfileProvider_Factory.create(provideDapiBaseUrlProvider, provideNetworkAccountRouteProvider, meldelixApiConverterFactoryProvider);
    this.zLMCHttpRemoteServiceProvider = DoubleCheck.provider(ZLMCHttpRemoteService_Factory.create(zProfileProviderProvider));
    this.providesApplicationProvider = Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppDxModule);
    this.permissionsManagerProvider = DoubleCheck.provider(PermissionsManager_Factory.create(providesApplicationProvider, (Provider) legacyZTrackManagerProvider));
    this.zoomClientSessionFactoryProvider = ZoomClientSessionFactory_Factory.create(provideExceptionLoggerProvider, provideGsonProvider, (Provider) serializerProvider, provideEventBusProvider);
    this.provideZoomRelayProvider = DoubleCheck.provider(ZoomDxModule_ProvideZoomRelayFactory.create(builder.zoomDxModule));
    this.words2ZoomControllerProvider = DoubleCheck.provider(Words2ZoomController_Factory.create(zoomClientSessionFactoryProvider, provideZoomRelayProvider, activityLifecycleListenerProvider, words2ConnectivityManagerProvider, provideExceptionLoggerProvider, words2UserCenterProvider, reactNativeEOSConfigProvider));
    this.conversationNotificationManagerProvider = DoubleCheck.provider(ConversationNotificationManager_Factory.create(conversationCenterProvider, words2UserCenterProvider, gameCenterProvider, (Provider) notificationManagerProvider, providesWords2ApplicationProvider, provideActivityManagerProvider, words2ZoomControllerProvider, conversationRepositoryProvider, provideEventBusProvider, provideApplicationNameProvider, provideExceptionLoggerProvider, gameNotificationManagerProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider));
    this.networkLogManagerProvider = DoubleCheck.provider(NetworkLogManager_Factory.create());
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptor_Factory.create(networkLogManagerProvider));
    this.gdprEosConfigProvider = DoubleCheck.provider(GdprEosConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.w3RNAuthBridgeDelegateProvider = W3RNAuthBridgeDelegate_Factory.create(rNDataSyncHelperProvider);
    this.wordRivalsGameNavigatorFactoryProvider = WordRivalsGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.w3RNGameListBridgeDelegateProvider = W3RNGameListBridgeDelegate_Factory.create(providesWords2ApplicationProvider, gameNavigatorFactoryProvider, w3DeepLinkManagerProvider, words2UserCenterProvider, rNUtilityHelperProvider, gameCreateManagerProvider, provideExceptionLoggerProvider, wordRivalsGameNavigatorFactoryProvider, provideW3AutovalueGsonProvider, (Provider) serializerProvider, gameSyncManagerProvider, moveManagerProvider, gameCenterProvider, gameRepositoryProvider, provideEventBusProvider);
    this.words2GameDataFactoryProvider = Words2GameDataFactory_Factory.create(provideExceptionLoggerProvider, serverTimeProvider, (Provider) conversationCenterProvider, (Provider) chatCenterProvider, (Provider) words2UserCenterProvider, (Provider) gameVersionManagerProvider, provideApplicationContextProvider, brandedSoloPlayManagerProvider, moveRepositoryProvider, gameRepositoryProvider);
    this.captchaTaxonomyHelperProvider = CaptchaTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.captchaWebViewNavigatorFactoryProvider = CaptchaWebViewNavigatorFactory_Factory.create(provideBaseUrlProvider, captchaTaxonomyHelperProvider, provideExceptionLoggerProvider);
    ((DelegateFactory<WFGameProvider>) wFGameProviderProvider).setDelegatedProvider(DoubleCheck.provider(WFGameProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider, serverTimeProvider, provideEventBusProvider)));
    ((DelegateFactory<WFMoveProvider>) wFMoveProviderProvider).setDelegatedProvider(DoubleCheck.provider(WFMoveProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider)));
    ((DelegateFactory<WFGroupProvider>) wFGroupProviderProvider).setDelegatedProvider(DoubleCheck.provider(WFGroupProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider)));
    ((DelegateFactory<GroupRepository>) groupRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(GroupRepository_Factory.create((Provider) wFGroupProviderProvider)));
    ((DelegateFactory<FriendsListOrderingEOSConfig>) friendsListOrderingEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(FriendsListOrderingEOSConfig_Factory.create()));
    ((DelegateFactory<FirebaseAuthManager>) firebaseAuthManagerProvider).setDelegatedProvider(DoubleCheck.provider(FirebaseAuthManager_Factory.create()));
    ((DelegateFactory<MatchOfTheDayStorage>) matchOfTheDayStorageProvider).setDelegatedProvider(MatchOfTheDayStorage_Factory.create(providesWords2ApplicationProvider));
    ((DelegateFactory<SmartMatchManager>) smartMatchManagerProvider).setDelegatedProvider(DoubleCheck.provider(SmartMatchManager_Factory.create(provideEventBusProvider)));
    ((DelegateFactory<SmsInviteEOSConfig>) smsInviteEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(SmsInviteEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider)));
    ((DelegateFactory<W2ContactsRepository>) w2ContactsRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(W2ContactsRepository_Factory.create(zNetworkAccountProviderProvider)));
    ((DelegateFactory<W2ContactsManager>) w2ContactsManagerProvider).setDelegatedProvider(DoubleCheck.provider(W2ContactsManager_Factory.create(w2ContactsRepositoryProvider, (Provider) defaultFacebookManagerProvider)));
    ((DelegateFactory<W2BuzzStatsProvider>) w2BuzzStatsProviderProvider).setDelegatedProvider(W2BuzzStatsProvider_Factory.create(provideDapiBaseUrlProvider, meldelixApiConverterFactoryProvider));
    ((DelegateFactory<BuzzStatsStorageService>) buzzStatsStorageServiceProvider).setDelegatedProvider(BuzzStatsStorageService_Factory.create(provideSharedPreferencesProvider));
    ((DelegateFactory<BuzzStatsRepository>) buzzStatsRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(BuzzStatsRepository_Factory.create((Provider) w2BuzzStatsProviderProvider, buzzStatsStorageServiceProvider)));
    ((DelegateFactory<UserStatsManager>) userStatsManagerProvider).setDelegatedProvider(DoubleCheck.provider(UserStatsManager_Factory.create(provideApplicationContextProvider, words2UserCenterProvider, provideExceptionLoggerProvider, buzzStatsRepositoryProvider)));
    ((DelegateFactory<BrandedSoloPlayEOSConfig>) brandedSoloPlayEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(BrandedSoloPlayEOSConfig_Factory.create(eOSManagerProvider)));
    ((DelegateFactory<BrandedSoloPlayManager>) brandedSoloPlayManagerProvider).setDelegatedProvider(DoubleCheck.provider(BrandedSoloPlayManager_Factory.create(brandedSoloPlayEOSConfigProvider, userRepositoryProvider, gameRepositoryProvider)));
    this.provideClientIdProvider = Words2AppDxModule_ProvideClientIdFactory.create(builder.words2AppDxModule);
    ((DelegateFactory<ZConversationProvider>) zConversationProviderProvider).setDelegatedProvider(ZConversationProvider_Factory.create(provideDapiBaseUrlProvider, provideClientIdProvider, meldelixApiConverterFactoryProvider));
    ((DelegateFactory<ConversationRepository>) conversationRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(ConversationRepository_Factory.create(provideLocalStorageProvider, zConversationProviderProvider, provideExceptionLoggerProvider)));
    ((DelegateFactory<ChatMuteEOSConfig>) chatMuteEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(ChatMuteEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider)));
    ((DelegateFactory<ConversationCenter>) conversationCenterProvider).setDelegatedProvider(DoubleCheck.provider(ConversationCenter_Factory.create(provideExceptionLoggerProvider, (Provider) featureManagerProvider, provideEventBusProvider, (Provider) words2UserCenterProvider, gameCenterProvider, conversationRepositoryProvider, brandedSoloPlayManagerProvider, chatMuteEOSConfigProvider)));
    ((DelegateFactory<WFChatProvider>) wFChatProviderProvider).setDelegatedProvider(DoubleCheck.provider(WFChatProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider)));
    ((DelegateFactory<ChatRepository>) chatRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(ChatRepository_Factory.create((Provider) wFChatProviderProvider, localStorageProvider)));
    ((DelegateFactory<ChatCenter>) chatCenterProvider).setDelegatedProvider(DoubleCheck.provider(ChatCenter_Factory.create(provideLocalStorageProvider, chatRepositoryProvider, provideExceptionLoggerProvider, (Provider) words2UserCenterProvider, provideEventBusProvider, (Provider) featureManagerProvider, gameRepositoryProvider, provideApplicationContextProvider)));
    ((DelegateFactory<Serializer>) serializerProvider).setDelegatedProvider(Serializer_Factory.create(provideEventBusProvider, provideExceptionLoggerProvider, (Provider) featureManagerProvider, provideGsonProvider));
    this.provideInventoryDatabaseStorageProvider = DoubleCheck.provider(InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule, provideLocalStorageProvider));
    this.providePersistenceRelayProvider = DoubleCheck.provider(InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    this.provideSharedPrefProvider = InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    this.wFInventoryProviderProvider = DoubleCheck.provider(WFInventoryProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.pendingInventoryStorageProvider = PendingInventoryStorage_Factory.create(provideSharedPrefProvider);
    this.inventoryItemMapperProvider = InventoryItemMapper_Factory.create();
    this.inventoryRepositoryProvider = DoubleCheck.provider(InventoryRepository_Factory.create(wFInventoryProviderProvider, provideInventoryDatabaseStorageProvider, pendingInventoryStorageProvider, providePersistenceRelayProvider, inventoryItemMapperProvider));
    // The built W2ReferralsManager (words2/ui) takes the inventory repository, so it follows it.
    // The referrals manager is the app generation's W3ReferralsManager (a W2ReferralsManager): its
    // delegate is set in initialize7, where its graph is written.
    this.w2ReferralsManagerProvider = new DelegateFactory<>();
    this.claimableItemMapperProvider = ClaimableItemMapper_Factory.create();
    this.claimableRepositoryProvider = DoubleCheck.provider(ClaimableRepository_Factory.create(claimableItemMapperProvider));
    ((DelegateFactory<InventoryManager>) inventoryManagerProvider).setDelegatedProvider(DoubleCheck.provider(InventoryManager_Factory.create(inventoryRepositoryProvider, words2UserCenterProvider, serverTimeProvider, provideExceptionLoggerProvider, claimableRepositoryProvider, serializerProvider, provideEventBusProvider, provideRNHelperProvider)));
    this.stickersManagerProvider = DoubleCheck.provider(StickersManager_Factory.create());
  }

  /**
   * Assigns the last three providers, each wrapped once. Running this again would replace the
   * cached providers, and with them the shared instances they hold.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // DoubleCheck.provider builds the wrapped object on the first get() and returns that same
    // object on every later call. Its locking makes concurrent first calls still yield one
    // instance, so UIStringFactory is shared across the whole component.
    this.uIStringFactoryProvider = DoubleCheck.provider(UIStringFactory_Factory.create());
    // ZLogManager_Factory.create receives the current values of wFLogProvider, serverTimeProvider
    // and provideEventBusProvider, not the fields themselves. Those three must already be assigned
    // when this line runs; assigning any of them later would leave this factory holding whatever
    // the field held before.
    this.zLogManagerProvider =
        DoubleCheck.provider(
            ZLogManager_Factory.create(
                wFLogProvider, serverTimeProvider, provideEventBusProvider));
    // The same rule applies here: serverTimeProvider and provideExceptionLoggerProvider are read
    // once at this point, so both must be set before this line.
    this.coopUtilsProvider =
        DoubleCheck.provider(
            CoopUtils_Factory.create(serverTimeProvider, provideExceptionLoggerProvider));
  }

  /**
   * All inject methods follow this pattern: they set fields on the given object and return that
   * same object, so callers may ignore the result. Dependencies are fetched in the order written.
   * If a get() throws, the fields set before it stay set and the instance is left partly injected.
   */
  @CanIgnoreReturnValue
  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    AvatarView_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileFrameViewLoader injectProfileFrameViewLoader(ProfileFrameViewLoader instance) {
    ProfileFrameViewLoader_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AuthWidgetFacebookAttachButton injectAuthWidgetFacebookAttachButton(
      AuthWidgetFacebookAttachButton instance) {
    AuthWidgetFacebookAttachButton_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  /**
   * RNObservableString, RNObservableInt, RNObservableDouble and RNObservableBoolean all go through
   * RNObservable_MembersInjector. All four therefore receive the same observable manager through
   * the same member.
   */
  @CanIgnoreReturnValue
  private RNObservableString injectRNObservableString(RNObservableString instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableInt injectRNObservableInt(RNObservableInt instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableDouble injectRNObservableDouble(RNObservableDouble instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableBoolean injectRNObservableBoolean(RNObservableBoolean instance) {
    RNObservable_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAppBridge injectRNAppBridge(RNAppBridge instance) {
    RNAppBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNAppBridge_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    RNAppBridge_MembersInjector.injectMWords2UserPreferences(instance, provideWords2UserPreferencesProvider.get());
    RNAppBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNAppBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    RNAppBridge_MembersInjector.injectMAppIconBadgeManager(instance, appIconBadgeManagerProvider.get());
    RNAppBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    // getInstallTrackerEOSConfig() is called again on every injection rather than read from a
    // provider field, so its lookup runs once per RNAppBridge.
    RNAppBridge_MembersInjector.injectMInstallTrackerEOSConfig(instance, getInstallTrackerEOSConfig());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAuthBridge injectRNAuthBridge(RNAuthBridge instance) {
    // The delegate comes from getW3RNAuthBridgeDelegate(), called once per injection.
    // RNPartyBridge and RNDailyChallengeBridge differ: their delegates come from provider fields.
    RNAuthBridge_MembersInjector.injectMDelegate(instance, getW3RNAuthBridgeDelegate());
    RNAuthBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    RNAuthBridge_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    RNAuthBridge_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMAuthSessionManager(instance, authSessionManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNAuthBridge_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
    RNAuthBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNAuthBridge_MembersInjector.injectMZLiveSsoManager(instance, zLiveSSOManagerProvider.get());
    // provideRNUtilityHelper() likewise runs once per injected bridge. The same call also feeds
    // RNDeepLinkBridge and RNLeaderboardBridge.
    RNAuthBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNAuthBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNDeepLinkBridge injectRNDeepLinkBridge(RNDeepLinkBridge instance) {
    RNDeepLinkBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNDeepLinkBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNDeepLinkBridge_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNAdsBridge injectRNAdsBridge(RNAdsBridge instance) {
    RNAdsBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNAdsBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsManager(instance, adsManagerProvider.get());
    RNAdsBridge_MembersInjector.injectMAdsPrestitialManager(instance, words2AdsPrestitialManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPGLBridge injectRNPGLBridge(RNPGLBridge instance) {
    RNPGLBridge_MembersInjector.injectMPersonalChallengeEOSConfig(instance, personalChallengeEOSConfigProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPartyBridge injectRNPartyBridge(RNPartyBridge instance) {
    RNPartyBridge_MembersInjector.injectMDelegate(instance, w3PartyBridgeDelegateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNDailyChallengeBridge injectRNDailyChallengeBridge(RNDailyChallengeBridge instance) {
    RNDailyChallengeBridge_MembersInjector.injectMDelegate(instance, w3RNDailyChallengeBridgeDelegateProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPerformanceBridge injectRNPerformanceBridge(
      RNPerformanceBridge instance) {
    RNPerformanceBridge_MembersInjector.injectMPerformanceMetricsManager(instance, provideWFPerformanceMetricManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNGameListBridge injectRNGameListBridge(RNGameListBridge instance) {
    RNGameListBridge_MembersInjector.injectMDelegate(instance, getW3RNGameListBridgeDelegate());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNHybridPopupBridge injectRNHybridPopupBridge(RNHybridPopupBridge instance) {
    RNHybridPopupBridge_MembersInjector.injectMDelegate(instance, getW3RNHybridPopupBridgeDelegate());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNObservableBridge injectRNObservableBridge(RNObservableBridge instance) {
    RNObservableBridge_MembersInjector.injectMObservableManager(instance, rNObservableManagerProvider.get());
    return instance;
  }

  /**
   * Seventeen dependencies are fetched one after another. A failure in any later get() leaves the
   * earlier ones already set on instance.
   */
  @CanIgnoreReturnValue
  private RNDataSyncHelper injectRNDataSyncHelper(
      RNDataSyncHelper instance) {
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gameListCacheProvider.get());
    RNDataSyncHelper_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    // getW3RNConverter() is called per injection rather than read from a field.
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, getW3RNConverter());
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eOSManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNGameboardBridge injectRNGameboardBridge(RNGameboardBridge instance) {
    RNGameboardBridge_MembersInjector.injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNLeaderboardBridge injectRNLeaderboardBridge(RNLeaderboardBridge instance) {
    RNLeaderboardBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNLeaderboardBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    return instance;
  }

  /**
   * Sets the auth fragment's members on the given instance and returns that same instance, so
   * callers may ignore the result. The instance must be non-null, since every step sets a member
   * on it. If any get() throws, the members set before it stay set and the rest are left
   * untouched.
   */
  @CanIgnoreReturnValue
  private W3AuthFragment injectW3AuthFragment(W3AuthFragment instance) {
    // The instance is passed to Words2AuthFragment_MembersInjector, so it is handled as that type
    // here. Its members are all set before the W3AuthFragment-specific ones at the end.
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    // These three members are the only ones set through W3AuthFragment_MembersInjector.
    W3AuthFragment_MembersInjector.injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
    W3AuthFragment_MembersInjector.injectMRNDataSyncHelper(instance, rNDataSyncHelperProvider.get());
    W3AuthFragment_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  /**
   * Sets the SyncService's members on the given instance and returns the same instance. Both the
   * user center and the config manager are read from the same Providers that the auth fragment and
   * the RN bridges use.
   */
  @CanIgnoreReturnValue
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    SyncService_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    SyncService_MembersInjector.injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    SyncService_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    return instance;
  }

  /**
   * The converter needs both the move and game repositories as well as user preferences and the RN
   * settings manager. All seven members are set before the instance is returned.
   */
  @CanIgnoreReturnValue
  private W3RNConverter injectW3RNConverter(W3RNConverter instance) {
    W3RNConverter_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNConverter_MembersInjector.injectMMoveRepository(instance, moveRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNConverter_MembersInjector.injectMWords2UserPreferences(instance, provideWords2UserPreferencesProvider.get());
    W3RNConverter_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNConverter_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    W3RNConverter_MembersInjector.injectMSettingsManager(instance, rNSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Sets the profile bridge's members, then returns the same instance.
   */
  @CanIgnoreReturnValue
  private RNProfileBridge injectRNProfileBridge(RNProfileBridge instance) {
    // Both help navigator factories are built with new on every call, so each RNProfileBridge gets
    // its own factory objects rather than ones taken from a Provider.
    RNProfileBridge_MembersInjector.injectMHelpNavigator(instance, new HelpNavigatorFactory());
    RNProfileBridge_MembersInjector.injectMHelpSectionNavigator(instance, new HelpSectionNavigatorFactory());
    RNProfileBridge_MembersInjector.injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    RNProfileBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNProfileBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNProfileBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNProfileBridge_MembersInjector.injectMZTrackHelper(instance, words2ZTrackHelperProvider.get());
    RNProfileBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    RNProfileBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    // The serializer and the RN utility helper come from this component's own methods, not from
    // Provider fields, and are obtained once per injection.
    RNProfileBridge_MembersInjector.injectMSerializer(instance, serializerProvider.get());
    RNProfileBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    // This is the plain Gson from provideGsonProvider, not the autovalue one.
    RNProfileBridge_MembersInjector.injectMGson(instance, provideGsonProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNRateMeBridge injectRNRateMeBridge(RNRateMeBridge instance) {
    RNRateMeBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  /**
   * RNSettingsManager is filled here, and W3RNConverter also receives one through
   * rNSettingsManagerProvider.
   */
  @CanIgnoreReturnValue
  private RNSettingsManager injectRNSettingsManager(RNSettingsManager instance) {
    RNSettingsManager_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSettingsManager_MembersInjector.injectMUserPreferences(instance, provideWords2UserPreferencesProvider.get());
    RNSettingsManager_MembersInjector.injectMMatchOfTheDayStorage(instance, matchOfTheDayStorageProvider.get());
    RNSettingsManager_MembersInjector.injectMFastModeManager(instance, fastModeManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNSocialBridge injectRNSocialBridge(RNSocialBridge instance) {
    RNSocialBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSocialBridge_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    RNSocialBridge_MembersInjector.injectMCreateGameNavigatorFactory(instance, createGameAgainstUserDialogNavigatorFactoryProvider.get());
    RNSocialBridge_MembersInjector.injectMSettingsNavigatorFactory(instance, settingsNavigatorFactoryProvider.get());
    RNSocialBridge_MembersInjector.injectMReferralsManager(instance, w2ReferralsManagerProvider.get());
    RNSocialBridge_MembersInjector.injectMDiscoverProfileCardNavigatorFactory(instance, com.meldelix.words2.discover.ui.DiscoverProfileCardNavigatorFactory_Factory.create(discoverManagerProvider, words2ZTrackHelperProvider).get());
    RNSocialBridge_MembersInjector.injectMDiscoverManager(instance, discoverManagerProvider.get());
    RNSocialBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNSoundBridge injectRNSoundBridge(RNSoundBridge instance) {
    RNSoundBridge_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    RNSoundBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * The delegate comes from getW3RNSoloChallengeBridgeDelegate(), not from a Provider field, and
   * is set between the RN helper and the event bus.
   */
  @CanIgnoreReturnValue
  private RNSoloChallengeBridge injectRNSoloChallengeBridge(RNSoloChallengeBridge instance) {
    RNSoloChallengeBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNSoloChallengeBridge_MembersInjector.injectMDelegate(instance, getW3RNSoloChallengeBridgeDelegate());
    RNSoloChallengeBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNTapjoyBridge injectRNTapjoyBridge(RNTapjoyBridge instance) {
    RNTapjoyBridge_MembersInjector.injectMTapjoyManager(instance, tapjoyManagerProvider.get());
    return instance;
  }

  /**
   * Sets only the user center and exception logger on an RNUtilityHelper passed in from outside.
   * Bridges that need a helper get theirs from provideRNUtilityHelper() instead.
   */
  @CanIgnoreReturnValue
  private RNUtilityHelper injectRNUtilityHelper(RNUtilityHelper instance) {
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * The watch-to-earn delegate comes from getW3RNWatchToEarnBridgeDelegate(), not from a Provider
   * field.
   */
  @CanIgnoreReturnValue
  private RNWatchToEarnBridge injectRNWatchToEarnBridge(RNWatchToEarnBridge instance) {
    RNWatchToEarnBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNWatchToEarnBridge_MembersInjector.injectMDelegate(instance, getW3RNWatchToEarnBridgeDelegate());
    return instance;
  }

  /**
   * The game navigator factory comes from getGameNavigatorFactory(), which
   * W3RNGameListBridgeDelegate also calls for its own copy.
   */
  @CanIgnoreReturnValue
  private RNReferralsBridge injectRNReferralsBridge(RNReferralsBridge instance) {
    RNReferralsBridge_MembersInjector.injectMReferralsManager(instance, w2ReferralsManagerProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNReferralsBridge_MembersInjector.injectMGameNavigatorFactory(instance, getGameNavigatorFactory());
    return instance;
  }

  @CanIgnoreReturnValue
  private W3PartyBridgeDelegate injectW3PartyBridgeDelegate(W3PartyBridgeDelegate instance) {
    W3PartyBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3PartyBridgeDelegate_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNWithFriendsDeviceInfo injectRNWithFriendsDeviceInfo(RNWithFriendsDeviceInfo instance) {
    RNWithFriendsDeviceInfo_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  /**
   * The daily challenge navigator factory and the RN utility helper come from this component's
   * methods. The application and the exception logger come from Provider fields.
   */
  @CanIgnoreReturnValue
  private W3RNDailyChallengeBridgeDelegate injectW3RNDailyChallengeBridgeDelegate(W3RNDailyChallengeBridgeDelegate instance) {
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMDailyChallengeGameNavigatorFactory(instance, getDailyChallengeGameNavigatorFactory());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    return instance;
  }

  /**
   * This is the largest injection in the component, with fifteen members. Any failing get() stops
   * it partway and leaves the remaining members unset.
   */
  @CanIgnoreReturnValue
  private W3RNGameListBridgeDelegate injectW3RNGameListBridgeDelegate(W3RNGameListBridgeDelegate instance) {
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, getGameNavigatorFactory());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, provideRNUtilityHelper());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    // The word rivals navigator factory comes from getWordRivalsGameNavigatorFactory(), while the
    // regular game navigator factory above comes from getGameNavigatorFactory().
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(instance, getWordRivalsGameNavigatorFactory());
    // This is the only member here set through a method without the M prefix. It receives the
    // autovalue Gson, not the one RNProfileBridge gets.
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(instance, provideW3AutovalueGsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(instance, serializerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  /**
   * Sets only the force update manager on the popup delegate and returns the same instance.
   */
  @CanIgnoreReturnValue
  private W3RNHybridPopupBridgeDelegate injectW3RNHybridPopupBridgeDelegate(W3RNHybridPopupBridgeDelegate instance) {
    W3RNHybridPopupBridgeDelegate_MembersInjector.injectMForceUpdateManager(instance, forceUpdateManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private W3RNWatchToEarnBridgeDelegate injectW3RNWatchToEarnBridgeDelegate(
      W3RNWatchToEarnBridgeDelegate instance) {
    // The application instance and the watch-to-earn manager are both fetched at injection time. A
    // bridge delegate injected before these providers can build their objects would fail here.
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMApplication(
        instance, providesWords2ApplicationProvider.get());
    W3RNWatchToEarnBridgeDelegate_MembersInjector.injectMWatchToEarnManager(
        instance, watchToEarnManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WFGlideModule injectWFGlideModule(WFGlideModule instance) {
    // The base URL is read straight from words2AppDxModule through the factory's proxy method on
    // every injection. It is not cached in a provider field, so a module that returns a different
    // value later is seen by the next injected WFGlideModule.
    WFGlideModule_MembersInjector.injectMGwfBaseUrl(
        instance, Words2AppDxModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(words2AppDxModule));
    // The user agent comes from getNamedString(), not from provideApplicationNameProvider, even
    // though both supply a String.
    WFGlideModule_MembersInjector.injectMUserAgent(instance, getNamedString());
    WFGlideModule_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2Application injectWords2Application(Words2Application instance) {
    // The three WFApplication_MembersInjector calls run before the
    // Words2Application_MembersInjector ones. Each get() may construct its dependency on first
    // use, so reordering these lines changes the order in which those objects are built.
    WFApplication_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());

    WFApplication_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());

    WFApplication_MembersInjector.injectMZTrackManager(instance, legacyZTrackManagerProvider.get());
    Words2Application_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    Words2Application_MembersInjector.injectMHelpshiftManager(instance, helpshiftManagerProvider.get());
    Words2Application_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    Words2Application_MembersInjector.injectMNotificationChannelsManager(
        instance, notificationChannelsManagerProvider.get());
    // The game data factory is obtained through getWords2GameDataFactory() rather than a stored
    // provider field.
    Words2Application_MembersInjector.injectMGameDataFactory(
        instance, getWords2GameDataFactory());
    Words2Application_MembersInjector.injectMScreenshotManager(instance, screenshotManagerProvider.get());
    Words2Application_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    Words2Application_MembersInjector.injectMDependencyManager(instance, w3DependencyManagerProvider.get());
    Words2Application_MembersInjector.injectMAdsManager(instance, adsManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2AuthFragment injectWords2AuthFragment(Words2AuthFragment instance) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(instance, defaultConfigManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, captchaConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, loginEOSConfigProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(
        instance, getCaptchaWebViewNavigatorFactory());
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(
        instance, getCaptchaTaxonomyHelper());
    Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, words2UserCenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXWebviewActivity injectWords2UXWebviewActivity(
      Words2UXWebviewActivity instance) {
    Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXWebviewFragment injectWords2UXWebviewFragment(
      Words2UXWebviewFragment instance) {
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(instance, w3DeepLinkManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(final SyncService target) {
    injectSyncService(target);
  }

  /**
   * Each call builds a new subcomponent around the given module. Nothing is cached, so two calls
   * with the same module still give two components.
   */
  @Override
  public W2AuthActivityDxComponent newW2AuthActivityDxComponent(
      final W2AuthActivityDxModule w2AuthActivityDxModule) {
    return new W2AuthActivityDxComponentImpl(w2AuthActivityDxModule);
  }

  @Override
  public W3AuthActivityDxComponent newW3AuthActivityDxComponent(
      final W3AuthActivityDxModule w3AuthActivityDxModule) {
    return new W3AuthActivityDxComponentImpl(w3AuthActivityDxModule);
  }

  @Override
  public W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(
      final W2LaunchActivityDxModule w2LaunchActivityDxModule) {
    return new W2LaunchActivityDxComponentImpl(w2LaunchActivityDxModule);
  }

  @Override
  public W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(
      final W3LaunchActivityDxModule w3LaunchActivityDxModule) {
    return new W3LaunchActivityDxComponentImpl(w3LaunchActivityDxModule);
  }

  @Override
  public GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(
      final GdprRequestDataDxModule gdprRequestDataDxModule) {
    return new GdprRequestDataDxComponentImpl(gdprRequestDataDxModule);
  }

  @Override
  public LoadingDxComponent newLoadingDialogDxComponent(
      final LoadingDxModule loadingDialogDxModule) {
    return new LoadingDxComponentImpl(loadingDialogDxModule);
  }

  @Override
  public W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module) {
    return new W2UXActivityDxComponentImpl(module);
  }

  @Override
  public W3UXActivityDxComponent newW3UXActivityComponent(
      final W2ProtocolDxModule w2ProtocolDxModule) {
    return new W3UXActivityDxComponentImpl(w2ProtocolDxModule);
  }

  @Override
  public DebugMenuDxComponent newDebugMenuDxComponent(
      final DebugMenuDxModule debugMenuDxModule) {
    return new DebugMenuDxComponentImpl(debugMenuDxModule);
  }

  @Override
  public TooltipDxComponent newTooltipDxComponent() {
    return new TooltipDxComponentImpl();
  }

  @Override
  public RNDxComponent newReactNativeDxComponent(
      final RNDxModule reactNativeDxModule) {
    return new RNDxComponentImpl(reactNativeDxModule);
  }

  @Override
  public DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(
      final DebugMenuDialogDxModule debugMenuDialogDxModule) {
    return new DebugMenuDialogDxComponentImpl(debugMenuDialogDxModule);
  }

  @Override
  public GameSimulator provideGameSimulator() {
    return gameSimulatorProvider.get();
  }

  @Override
  public Words2Application provideApplication() {
    return providesWords2ApplicationProvider.get();
  }

  @Override
  public String provideApplicationName() {
    return provideApplicationNameProvider.get();
  }

  @Override
  public IFeatureManager provideFeatureManager() {
    return featureManagerProvider.get();
  }

  @Override
  public EventBus provideEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public FacebookManager provideFacebookManager() {
    return defaultFacebookManagerProvider.get();
  }

  @Override
  public GameCenter provideGameCenter() {
    return gameCenterProvider.get();
  }

  @Override
  public AdsManager provideAdsManager() {
    return adsManagerProvider.get();
  }

  @Override
  public AdmManager provideAdmManager() {
    return admManagerProvider.get();
  }

  @Override
  public FcmManager provideFcmManager() {
    return fcmManagerProvider.get();
  }

  @Override
  public ExceptionLogger provideExceptionLogger() {
    return provideExceptionLoggerProvider.get();
  }

  @Override
  public EOSManager provideEOSManager() {
    return eOSManagerProvider.get();
  }

  @Override
  public EntryNotifManager provideEntryNotifManager() {
    return entryNotifManagerProvider.get();
  }

  /**
   * Callers get the DependencyManager interface, backed by the W3DependencyManager provider that
   * injectWords2Application also injects into the application.
   */
  @Override
  public DependencyManager provideDependencyManager() {
    return w3DependencyManagerProvider.get();
  }

  @Override
  public DependencyRepository provideDependencyRepository() {
    return dependencyRepositoryProvider.get();
  }

  @Override
  public AudioManager provideAudioManager() {
    return defaultAudioManagerProvider.get();
  }

  @Override
  public IConversationNotificationManager provideConversationNotificationManager() {
    return conversationNotificationManagerProvider.get();
  }

  @Override
  public IGameVersionManager provideGameVersionManager() {
    return gameVersionManagerProvider.get();
  }

  /**
   * Unlike the other accessors, this builds a new AfterMoveEventDispatcher on every call, so two
   * callers never share one. Only its three constructor arguments come from providers.
   */
  @Override
  public AfterMoveEventDispatcher provideAfterMoveEventDispatcher() {
    return new AfterMoveEventDispatcher(
        provideEventBusProvider.get(),
        gameObserversProvider.get(),
        gameCenterProvider.get());
  }

  @Override
  public ActivityLifecycleListener provideActivityLifecycleListener() {
    return activityLifecycleListenerProvider.get();
  }

  @Override
  public DialogMvpManager provideDialogMvpManager() {
    return dialogMvpManagerProvider.get();
  }

  @Override
  public CustomTileAssetManager provideCustomTileAssetManager() {
    return customTileAssetManagerProvider.get();
  }

  @Override
  public GameNotificationManager provideGameNotificationManager() {
    return gameNotificationManagerProvider.get();
  }

  @Override
  public GameAlarmManager provideGameAlarmManager() {
    return gameAlarmManagerProvider.get();
  }

  /**
   * The declared type is W2DeepLinkManager, but the value comes from the W3DeepLinkManager
   * provider. This is the same provider that injectWords2UXWebviewFragment uses, so changing the
   * binding changes both.
   */
  @Override
  public W2DeepLinkManager provideDeepLinkManager() {
    return w3DeepLinkManagerProvider.get();
  }

  @Override
  public GameObservers provideGameObservers() {
    return gameObserversProvider.get();
  }

  @Override
  public ConfigManager provideConfigManager() {
    return defaultConfigManagerProvider.get();
  }

  @Override
  public GameSyncManager provideGameSyncManager() {
    return gameSyncManagerProvider.get();
  }

  @Override
  public FastModeManager provideFastModeManager() {
    return fastModeManagerProvider.get();
  }

  @Override
  public BlockUsersManager provideBlockUsersManager() {
    return blockUsersManagerProvider.get();
  }

  @Override
  public GameRepository provideGameRepository() {
    return gameRepositoryProvider.get();
  }

  @Override
  public GameCreateManager provideGameCreateManager() {
    return gameCreateManagerProvider.get();
  }

  @Override
  public AuthSessionManager provideAuthSessionManager() {
    return authSessionManagerProvider.get();
  }

  @Override
  public AppIconBadgeManager provideAppIconBadgeManager() {
    return appIconBadgeManagerProvider.get();
  }

  @Override
  public GameboardDataDelegate provideGameboardDataDelegate() {
    return gameboardDataDelegateProvider.get();
  }

  @Override
  public GameboardInterstitialDelegate provideGameboardInterstitialDelegate() {
    return gameboardInterstitialDelegateProvider.get();
  }

  @Override
  public GameboardLifecycleDelegate provideGameboardLifecycleDelegate() {
    return gameboardLifecycleDelegateProvider.get();
  }

  @Override
  public Words2HouseAdsManager getWords2HouseAdsManager() {
    return words2HouseAdsManagerProvider.get();
  }

  @Override
  public GameboardChatDelegate provideGameboardChatDelegate() {
    return gameboardChatDelegateProvider.get();
  }

  @Override
  public void inject(Words2Application application) {
    // Members are filled through the private injectWords2Application helper. The application
    // instance itself is created outside this component.
    injectWords2Application(application);
  }

  @Override
  public IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
    // Shares helpshiftManagerProvider with provideHelpshiftManager. Callers asking for
    // IHelpshiftNotificationManager and for HelpshiftManager are served by the same provider, so a
    // change of binding has to cover both.
    return helpshiftManagerProvider.get();
  }

  @Override
  public boolean provideIsTablet() {
    // Reads the module field on every call rather than caching it here. The result is whatever the
    // module holds at the moment of the call.
    return words2AppDxModule.isTablet;
  }

  @Override
  public String provideServerBaseUrl() {
    // Computed through the module's factory on every call. This component stores no URL of its
    // own.
    return Words2AppDxModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(words2AppDxModule);
  }

  @Override
  public HelpshiftManager provideHelpshiftManager() {
    return helpshiftManagerProvider.get();
  }

  @Override
  public TapjoyManager provideTapjoyManager() {
    return tapjoyManagerProvider.get();
  }

  @Override
  public ZLMCManager provideZLMCManager() {
    // The ZLMCManager type is served by the Words2ZLMCManager provider.
    return words2ZLMCManagerProvider.get();
  }

  @Override
  public ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
    return zLMCHttpRemoteServiceProvider.get();
  }

  @Override
  public ZADEAdManager provideZADEAdManager() {
    return zADEAdManagerProvider.get();
  }

  @Override
  public ServerTimeProvider provideServerTime() {
    return serverTimeProvider.get();
  }

  @Override
  public Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
    return words2AdsPrestitialManagerProvider.get();
  }

  @Override
  public Words2ZTrackHelper provideWords2ZTrackHelper() {
    return words2ZTrackHelperProvider.get();
  }

  @Override
  public ZTrackManager provideZTrackManager() {
    // The ZTrackManager type is served by legacyZTrackManagerProvider, not by a separate
    // ZTrackManager binding.
    return legacyZTrackManagerProvider.get();
  }

  @Override
  public WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
    // Field and method names differ (Metric vs Metrics), but both refer to the same
    // WFPerformanceMetricsManager binding.
    return provideWFPerformanceMetricManagerProvider.get();
  }

  @Override
  public void inject(Words2AuthFragment words2AuthFragment) {
    // Every inject overload delegates to a matching private injectX helper. Adding an injectable
    // type means adding both the interface overload and its helper.
    injectWords2AuthFragment(words2AuthFragment);
  }

  @Override
  public void inject(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
    injectAuthWidgetFacebookAttachButton(authWidgetFacebookAttachButton);
  }

  @Override
  public void inject(Words2UXWebviewActivity words2UXWebviewActivity) {
    injectWords2UXWebviewActivity(words2UXWebviewActivity);
  }

  @Override
  public void inject(Words2UXWebviewFragment words2UXWebviewFragment) {
    injectWords2UXWebviewFragment(words2UXWebviewFragment);
  }

  @Override
  public MoveManager provideMoveManager() {
    return moveManagerProvider.get();
  }

  @Override
  public MoveRepository provideMoveRepository() {
    return moveRepositoryProvider.get();
  }

  @Override
  public SyncServiceManager provideSyncServiceManager() {
    return syncServiceManagerProvider.get();
  }

  @Override
  public VibrationManager provideVibrationManager() {
    return vibrationManagerProvider.get();
  }

  @Override
  public PopupManager providePopUpManager() {
    return popupManagerProvider.get();
  }

  @Override
  public Gson provideWFGson() {
    // Exposed as provideWFGson and served by provideGsonProvider, so callers that need this Gson
    // setup should go through this method rather than create their own Gson.
    return provideGsonProvider.get();
  }

  @Override
  public RNUtilityHelper provideRNUtilityHelper() {
    // Unlike the Provider-backed methods, this builds a fresh RNUtilityHelper on every call and
    // injects its members before returning it. Two calls never return the same object, so no state
    // is shared between callers.
    return injectRNUtilityHelper(RNUtilityHelper_Factory.newRNUtilityHelper());
  }

  @Override
  public RNHelper provideRNHelper() {
    return provideRNHelperProvider.get();
  }

  @Override
  public void inject(ProfileFrameViewLoader profileFrameViewLoader) {
    injectProfileFrameViewLoader(profileFrameViewLoader);
  }

  @Override
  public void inject(RNLeaderboardBridge rnLeaderboardBridge) {
    injectRNLeaderboardBridge(rnLeaderboardBridge);
  }

  @Override
  public LoggingInterceptor provideLoggingInterceptor() {
    return loggingInterceptorProvider.get();
  }

  @Override
  public RNResponseInterceptor provideRNResponseInterceptor() {
    return rNResponseInterceptorProvider.get();
  }

  @Override
  public void inject(RNRateMeBridge rnRateMeBridge) {
    injectRNRateMeBridge(rnRateMeBridge);
  }

  @Override
  public void inject(RNGameListBridge rnGameListBridge) {
    injectRNGameListBridge(rnGameListBridge);
  }

  @Override
  public void inject(RNSoloChallengeBridge rnSoloChallengeBridge) {
    injectRNSoloChallengeBridge(rnSoloChallengeBridge);
  }

  @Override
  public void inject(RNAppBridge rnAppBridge) {
    injectRNAppBridge(rnAppBridge);
  }

  @Override
  public void inject(RNGameboardBridge rnGameboardBridge) {
    injectRNGameboardBridge(rnGameboardBridge);
  }

  @Override
  public void inject(RNSocialBridge rnSocialBridge) {
    injectRNSocialBridge(rnSocialBridge);
  }

  @Override
  public void inject(RNUtilityHelper rnUtilityHelper) {
    // Callers that already hold an RNUtilityHelper use this overload. provideRNUtilityHelper
    // creates and injects a new one instead.
    injectRNUtilityHelper(rnUtilityHelper);
  }

  @Override
  public void inject(RNWithFriendsDeviceInfo rnWithFriendsDeviceInfo) {
    injectRNWithFriendsDeviceInfo(rnWithFriendsDeviceInfo);
  }

  @Override
  public void inject(RNObservableBridge rnObservableBridge) {
    injectRNObservableBridge(rnObservableBridge);
  }

  @Override
  public void inject(RNPerformanceBridge rnPerformanceBridge) {
    injectRNPerformanceBridge(rnPerformanceBridge);
  }

  @Override
  public void inject(RNHybridPopupBridge rnHybridPopupBridge) {
    injectRNHybridPopupBridge(rnHybridPopupBridge);
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(RNObservableInt rnObservableInt) {
    injectRNObservableInt(rnObservableInt);
  }

  @Override
  public void inject(RNObservableString rnObservableString) {
    injectRNObservableString(rnObservableString);
  }

  @Override
  public void inject(RNObservableDouble rnObservableDouble) {
    injectRNObservableDouble(rnObservableDouble);
  }

  @Override
  public void inject(RNObservableBoolean rnObservableBoolean) {
    injectRNObservableBoolean(rnObservableBoolean);
  }

  @Override
  public ReactNativeEOSConfig provideReactNativeEOSConfig() {
    return reactNativeEOSConfigProvider.get();
  }

  @Override
  public UserAgentProvider provideUserAgent() {
    // The UserAgentProvider type is served by the WFUserAgentProvider binding.
    return wFUserAgentProvider.get();
  }

  @Override
  public void inject(RNProfileBridge rnProfileBridge) {
    injectRNProfileBridge(rnProfileBridge);
  }

  @Override
  public RNHelper.RNDataSyncHelper provideRNDataSyncHelper() {
    // Delegates to provideBridgeRNDataSyncHelper, so both the RNHelper.RNDataSyncHelper view and
    // the RNDataSyncHelper view come from rNDataSyncHelperProvider. Rewiring one of them without
    // the other would split the two callers onto different sources.
    return provideBridgeRNDataSyncHelper();
  }

  @Override
  public void inject(RNDeepLinkBridge rnDeepLinkBridge) {
    injectRNDeepLinkBridge(rnDeepLinkBridge);
  }

  @Override
  public Words2Application.WordsSku provideWordsSku() {
    // Computed through the module's ProvideGameSu factory on every call, the same way as the base
    // URL.
    return Words2AppDxModule_ProvideGameSuFactory.proxyProvideGameSu(words2AppDxModule);
  }

  @Override
  public void inject(RNAdsBridge rnAdsBridge) {
    injectRNAdsBridge(rnAdsBridge);
  }

  @Override
  public void inject(RNReferralsBridge rnReferralsBridge) {
    injectRNReferralsBridge(rnReferralsBridge);
  }

  @Override
  public void inject(RNWatchToEarnBridge rnWatchToEarnBridge) {
    injectRNWatchToEarnBridge(rnWatchToEarnBridge);
  }

  @Override
  public void inject(RNDailyChallengeBridge rnDailyChallengeBridge) {
    injectRNDailyChallengeBridge(rnDailyChallengeBridge);
  }

  @Override
  public void inject(WFGlideModule wfGlideModule) {
    injectWFGlideModule(wfGlideModule);
  }

  @Override
  public void inject(RNAuthBridge rnAuthBridge) {
    injectRNAuthBridge(rnAuthBridge);
  }

  @Override
  public void inject(RNSoundBridge rnSoundBridge) {
    injectRNSoundBridge(rnSoundBridge);
  }

  @Override
  public void inject(RNSettingsManager rnSettingsManager) {
    injectRNSettingsManager(rnSettingsManager);
  }

  @Override
  public RNSettingsManager provideSettingsManager() {
    return rNSettingsManagerProvider.get();
  }

  @Override
  public W2ReferralsManager provideReferralsManager() {
    return w2ReferralsManagerProvider.get();
  }

  @Override
  public ImageLoaderManager provideImageLoaderManager() {
    return imageLoaderManagerProvider.get();
  }

  @Override
  public INotificationManager provideNotificationManager() {
    // The INotificationManager type is served by the NotificationManager provider.
    return notificationManagerProvider.get();
  }

  @Override
  public ILocalStorage provideLocalStorage() {
    return provideLocalStorageProvider.get();
  }

  @Override
  public void inject(RNPGLBridge rnpglBridge) {
    injectRNPGLBridge(rnpglBridge);
  }

  @Override
  public void inject(RNPartyBridge rnPartyBridge) {
    injectRNPartyBridge(rnPartyBridge);
  }

  @Override
  public LogProvider provideLogProvider() {
    // The LogProvider type is served by the WFLogProvider binding.
    return wFLogProvider.get();
  }

  @Override
  public Words2ZoomController provideWords2ZoomController() {
    return words2ZoomControllerProvider.get();
  }

  @Override
  public void inject(RNTapjoyBridge rnTapjoyBridge) {
    injectRNTapjoyBridge(rnTapjoyBridge);
  }

  @Override
  public GdprTaxonomyHelper provideGdprTaxonomyHelper() {
    return gdprTaxonomyHelperProvider.get();
  }

  @Override
  public ScreenshotManager provideScreenshotManager() {
    return screenshotManagerProvider.get();
  }

  @Override
  public GdprRepository provideGdprRepository() {
    return gdprRepositoryProvider.get();
  }

  @Override
  public SoloModeManager provideSoloModeManager() {
    return soloModeManagerProvider.get();
  }

  @Override
  public RequestFreshnessService provideRequestFreshnessService() {
    // Served by provideRequestFreshnessServiceProvider, the same field any other code in this
    // component reads for RequestFreshnessService.
    return provideRequestFreshnessServiceProvider.get();
  }

  @Override
  public void inject(W3RNGameListBridgeDelegate w3RNGameListBridgeDelegate) {
    injectW3RNGameListBridgeDelegate(w3RNGameListBridgeDelegate);
  }

  @Override
  public void inject(W3RNHybridPopupBridgeDelegate w3RNHybridPopupBridgeDelegate) {
    injectW3RNHybridPopupBridgeDelegate(w3RNHybridPopupBridgeDelegate);
  }

  @Override
  public void inject(RNDataSyncHelper rnDataSyncHelper) {
    // Fills members of an existing RNDataSyncHelper. The instance returned by
    // provideBridgeRNDataSyncHelper comes from its Provider and does not pass through here.
    injectRNDataSyncHelper(rnDataSyncHelper);
  }

  @Override
  public RNDataSyncHelper provideBridgeRNDataSyncHelper() {
    // This is the single source for RNDataSyncHelper. provideRNDataSyncHelper returns through this
    // method as well.
    return rNDataSyncHelperProvider.get();
  }

  @Override
  public void inject(W3RNDailyChallengeBridgeDelegate w3RNDailyChallengeBridgeDelegate) {
    // Fills members of a delegate the caller already holds, independent of the provider-backed
    // instance returned by provideRNDailyChallengeBridge.
    injectW3RNDailyChallengeBridgeDelegate(w3RNDailyChallengeBridgeDelegate);
  }

  @Override
  public W3RNDailyChallengeBridgeDelegate provideRNDailyChallengeBridge() {
    // Returns the W3RNDailyChallengeBridgeDelegate binding under this method name. The inject
    // overload for the same type only fills members of an instance the caller already holds.
    return w3RNDailyChallengeBridgeDelegateProvider.get();
  }

  @Override
  public W3PartyBridgeDelegate providePartyBridgeDelegate() {
    // Provider-backed counterpart to inject(W3PartyBridgeDelegate). The two paths can yield
    // different objects unless that provider returns one shared instance.
    return w3PartyBridgeDelegateProvider.get();
  }

  @Override
  public void inject(W3RNWatchToEarnBridgeDelegate w3RNWatchToEarnBridgeDelegate) {
    injectW3RNWatchToEarnBridgeDelegate(w3RNWatchToEarnBridgeDelegate);
  }

  @Override
  public void inject(W3RNConverter w3RNConverter) {
    injectW3RNConverter(w3RNConverter);
  }

  @Override
  public PermissionsManager providePermissionManager() {
    return permissionsManagerProvider.get();
  }

  @Override
  public Words2UserCenter provideUserCenter() {
    return words2UserCenterProvider.get();
  }

  @Override
  public LapsedUserManager provideLapsedUserManager() {
    return lapsedUserManagerProvider.get();
  }

  @Override
  public void inject(W3AuthFragment w3AuthFragment) {
    injectW3AuthFragment(w3AuthFragment);
  }

  @Override
  public void inject(W3PartyBridgeDelegate w3PartyBridgeDelegate) {
    // Fills members of a delegate the caller already holds, independent of the instance returned
    // by providePartyBridgeDelegate.
    injectW3PartyBridgeDelegate(w3PartyBridgeDelegate);
  }

  // AvatarViewLoader has no injected members.
  @Override
  public void inject(AvatarViewLoader avatarViewLoader) {}

  @Override
  public Words2ConnectivityManager provideWords2ConnectivityManager() {
    return words2ConnectivityManagerProvider.get();
  }

  @Override
  public WatchToEarnManager provideWatchToEarnManager() {
    return watchToEarnManagerProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  private InstallTrackerEOSConfig getInstallTrackerEOSConfig() {
    return installTrackerEOSConfigProvider.get();
  }

  private W3RNAuthBridgeDelegate getW3RNAuthBridgeDelegate() {
    return w3RNAuthBridgeDelegateProvider.get();
  }

  private W3RNConverter getW3RNConverter() {
    return w3RNConverterProvider.get();
  }

  private W3RNSoloChallengeBridgeDelegate getW3RNSoloChallengeBridgeDelegate() {
    return new W3RNSoloChallengeBridgeDelegate(providesWords2ApplicationProvider.get());
  }

  private W3RNHybridPopupBridgeDelegate getW3RNHybridPopupBridgeDelegate() {
    return injectW3RNHybridPopupBridgeDelegate(new W3RNHybridPopupBridgeDelegate());
  }

  private W3RNWatchToEarnBridgeDelegate getW3RNWatchToEarnBridgeDelegate() {
    return injectW3RNWatchToEarnBridgeDelegate(new W3RNWatchToEarnBridgeDelegate());
  }

  private W3RNGameListBridgeDelegate getW3RNGameListBridgeDelegate() {
    return w3RNGameListBridgeDelegateProvider.get();
  }

  private Words2GameDataFactory getWords2GameDataFactory() {
    return words2GameDataFactoryProvider.get();
  }

  private Words2Serializer getWords2Serializer() {
    return words2SerializerProvider.get();
  }

  @Override
  public Words2Serializer provideWords2Serializer() {
    return getWords2Serializer();
  }

  private TaxonomyUseCase getTaxonomyUseCase() {
    return taxonomyUseCaseProvider.get();
  }

  private GameNavigatorFactory getGameNavigatorFactory() {
    return gameNavigatorFactoryProvider.get();
  }

  private CaptchaWebViewNavigatorFactory getCaptchaWebViewNavigatorFactory() {
    return captchaWebViewNavigatorFactoryProvider.get();
  }

  private CaptchaTaxonomyHelper getCaptchaTaxonomyHelper() {
    return captchaTaxonomyHelperProvider.get();
  }

  private WordRivalsGameNavigatorFactory getWordRivalsGameNavigatorFactory() {
    return wordRivalsGameNavigatorFactoryProvider.get();
  }

  private DailyChallengeGameNavigatorFactory getDailyChallengeGameNavigatorFactory() {
    return dailyChallengeGameNavigatorFactoryProvider.get();
  }

  private String getNamedString() {
    return provideUserAgentProvider.get();
  }

  /**
   * This constructor is private, so instances can only come through Builder, which supplies the
   * module and any other inputs the initialize steps read.
   */
  private DaggerWords3DxComponent(Builder builder) {
    // The three initialize steps must keep this order. Each one assigns only its own share of the
    // Provider fields, so a Provider built in a later step can depend on fields an earlier step
    // has already set, but not the other way round.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
    initialize5(builder);
    initialize6(builder);
    initialize7(builder);
  }

  @Override
  public void inject(RNHelper rNHelper) {
  }

  @Override
  public void inject(RequestFreshnessService requestFreshnessService) {
  }

  @Override
  public void inject(RNConversationBridge rNConversationBridge) {
    com.meldelix.words2.reactnative.bridge.RNConversationBridge_MembersInjector.injectMRNHelper(rNConversationBridge, provideRNHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNConversationBridge_MembersInjector.injectMDelegate(rNConversationBridge, getW3RNConversationBridgeDelegate());
  }

  @Override
  public void inject(RNInventoryBridge rNInventoryBridge) {
    com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector.injectMDelegate(rNInventoryBridge, getW3RNInventoryBridgeDelegate());
    com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector.injectMInventoryManager(rNInventoryBridge, inventoryManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector.injectMRNUtilityHelper(rNInventoryBridge, rNUtilityHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector.injectMExceptionLogger(rNInventoryBridge, provideExceptionLoggerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNInventoryBridge_MembersInjector.injectMGson(rNInventoryBridge, provideGsonProvider.get());
  }

  @Override
  public void inject(W3RNAuthBridgeDelegate w3RNAuthBridgeDelegate) {
  }

  /**
   * Activity-bound bindings for the auth screen. One instance serves one activity, since the
   * activity provider and GDPR helper are memoized here.
   */
  public final class W3AuthActivityDxComponentImpl implements W3AuthActivityDxComponent {
    private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

    private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

    private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

    private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

    private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

    private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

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
      this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) words2UserCenterProvider, gdprRepositoryProvider);
      this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
      // The suspended and blocked navigators both receive the same memoized activity
      // provider, so they act on one activity.
      this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
      this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) words2UserCenterProvider);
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
      Words2AuthActivity_MembersInjector.injectMStickersManager(instance, stickersManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
      Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
      // First call here triggers construction of the memoized GDPR helper and its use cases.
      Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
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
   *
   * Per-dialog component. It reads root bindings through the enclosing instance, and its own relay
   * and listener providers are set once in initialize from the given module.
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

    private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

    private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

    private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

    private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

    private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

    private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

    private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

    private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private Provider<CoopProtocol> provideW3ProtocolProvider;

    private Provider<W2MoveProtocol> w2MoveProtocolProvider;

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
              (Provider) DaggerWords3DxComponent.this.words2UserCenterProvider,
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
              (Provider) DaggerWords3DxComponent.this.words2UserCenterProvider);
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
                  (Provider) DaggerWords3DxComponent.this.w3PartyBridgeDelegateProvider,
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
    /**
     * initialize runs inside the private constructor, so the providers are set before inject
     * can be reached.
     */
    private W3UXActivityDxComponentImpl(W2ProtocolDxModule w2ProtocolDxModule) {
      initialize(w2ProtocolDxModule);
    }
  }

  /**
   * Graph for the debug menu screen. Every private getter builds a new object on each call;
   * nothing built here is cached by this class. Values are shared only where a provider hands
   * back the same object.
   *
   * Debug-menu component. Fragment and activity come from the module and are cached. The use
   * cases, navigator and adapter helpers below build new objects on each call.
   */
  public final class DebugMenuDxComponentImpl implements DebugMenuDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<DebugMenuFragment> provideFragmentProvider;

    private DebugMenuDxModule debugMenuDxModule;

    /**
     * Held as the factory type itself, not a built navigator, so the presenter factories below
     * receive something they can ask for navigators later.
     */
    private Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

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

  /**
   * Per-activity component for the auth screen. It adds GDPR and HelpShift bindings on top of the
   * providers in the outer component.
   *
   * Injects Words2AuthActivity using only the root's providers plus its own GDPR helper provider.
   */
  public final class W2AuthActivityDxComponentImpl implements W2AuthActivityDxComponent {
    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

    private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

    private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

    private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

    private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

    private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

    private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

    private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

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
      this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) DaggerWords3DxComponent.this.words2UserCenterProvider, DaggerWords3DxComponent.this.gdprRepositoryProvider);
      this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);
      this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);
      this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) DaggerWords3DxComponent.this.words2UserCenterProvider);
      this.getGdprComplianceUrlUseCaseProvider = GetGdprComplianceUrlUseCase_Factory.create(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, DaggerWords3DxComponent.this.gdprRepositoryProvider, getCurrentUserMeldelixIdUseCaseProvider);
      this.gdprDataRequestWebsiteNavigatorProvider = GdprDataRequestWebsiteNavigator_Factory.create(provideActivityProvider, getGdprComplianceUrlUseCaseProvider);
      this.gdprBlockedDialogNavigatorProvider = GdprBlockedDialogNavigator_Factory.create(provideActivityProvider, gdprDataRequestWebsiteNavigatorProvider, DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider);
      // The helper is cached per component, so its use case and navigators are built once, the
      // first time the helper is requested.
      this.gdprActivityHelperProvider = DoubleCheck.provider(GdprActivityHelper_Factory.create(getGdprUserStateUseCaseProvider, gdprSuspendedDialogNavigatorProvider, gdprBlockedDialogNavigatorProvider, DaggerWords3DxComponent.this.gdprEosConfigProvider));
    }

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
      Words2AuthActivity_MembersInjector.injectMStickersManager(instance, stickersManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
      Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
      Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, gdprActivityHelperProvider.get());
      return instance;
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
   * Per-activity component for Words2UXActivity. Providers wrapped in DoubleCheck here give one
   * instance per component instance. Providers built from plain factories give a new object on
   * every get().
   */
  public final class W2UXActivityDxComponentImpl implements W2UXActivityDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private W2ProtocolDxModule w2ProtocolDxModule;

    private Provider<MoveProtocol> provideMoveProtocolProvider;

    private Provider<W2MoveProtocol> w2MoveProtocolProvider;

    private Provider<GdprActivityHelper> gdprActivityHelperProvider;

    private Provider<GetCurrentUserMeldelixIdUseCase> getCurrentUserMeldelixIdUseCaseProvider;

    private Provider<GetGdprMeldelixAccountIdUseCase> getGdprMeldelixAccountIdUseCaseProvider;

    private Provider<HelpShiftContactNavigator> helpShiftContactNavigatorProvider;

    private Provider<GdprSuspendedDialogNavigator> gdprSuspendedDialogNavigatorProvider;

    private Provider<GetGdprComplianceUrlUseCase> getGdprComplianceUrlUseCaseProvider;

    private Provider<GdprDataRequestWebsiteNavigator> gdprDataRequestWebsiteNavigatorProvider;

    private Provider<GdprBlockedDialogNavigator> gdprBlockedDialogNavigatorProvider;

    private Provider<GetGdprUserStateUseCase> getGdprUserStateUseCaseProvider;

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

      this.getGdprMeldelixAccountIdUseCaseProvider = GetGdprMeldelixAccountIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) words2UserCenterProvider, gdprRepositoryProvider);

      this.helpShiftContactNavigatorProvider = HelpShiftContactNavigator_Factory.create(provideActivityProvider);

      this.gdprSuspendedDialogNavigatorProvider = GdprSuspendedDialogNavigator_Factory.create(provideActivityProvider, getGdprMeldelixAccountIdUseCaseProvider, gdprTaxonomyHelperProvider, helpShiftContactNavigatorProvider);

      // Assigned before line 230 because the compliance URL use case takes it as an input.
      this.getCurrentUserMeldelixIdUseCaseProvider = GetCurrentUserMeldelixIdUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider, provideObserverSchedulerProvider, (Provider) words2UserCenterProvider);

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

    @CanIgnoreReturnValue
    private RNFragment injectRNFragment(RNFragment instance) {
      // A new presenter is built per injection; the relay, logger, helper and application come
      // from their providers.
      MvpFragment_MembersInjector.injectMPresenter(instance, getRNFragmentPresenter());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      RNBaseFragment_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
      RNBaseFragment_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
      return instance;
    }

    @Override
    public void inject(RNFragment rnFragment) {
      injectRNFragment(rnFragment);
    }

    private RNDxComponentImpl(RNDxModule rNDxModule) {
      initialize(rNDxModule);
    }
  }

  /**
   * Subcomponent for the GDPR request-data screen. The view, activity, relay, listener and adapter
   * are cached per instance; everything else is rebuilt on each request.
   */
  public final class GdprRequestDataDxComponentImpl implements GdprRequestDataDxComponent {
    private GdprRequestDataDxModule gdprRequestDataDxModule;

    private Provider<GdprRequestDataFragment> provideViewProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    /**
     * Fields must be assigned in this order. Each factory captures the providers assigned above
     * it, so moving a line above one it depends on would hand that factory a null provider.
     */
    private void initialize(final GdprRequestDataDxModule gdprRequestDataDxModule) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.gdprRequestDataDxModule = Preconditions.checkNotNull(gdprRequestDataDxModule);
      this.provideViewProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideViewFactory.create(this.gdprRequestDataDxModule));
      this.provideActivityProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideActivityFactory.create(this.gdprRequestDataDxModule));
      // DoubleCheck caches the first get(). The fragment and the lifecycle listener behind the
      // adapter therefore share one relay for the life of this subcomponent instance.
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(this.viewLifecycleRelayProvider));
      // This factory is not cached itself. Every get() on it would make a new adapter, so only the
      // DoubleCheck wrapper on the next line keeps it to one per subcomponent.
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(this.viewLifecycleListenerProvider);
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory.create(this.gdprRequestDataDxModule, recyclerViewAdapterProvider));
    }

    @CanIgnoreReturnValue
    private GdprRequestDataFragment injectGdprRequestDataFragment(GdprRequestDataFragment instance) {
      // A new presenter, with all its child presenters and use cases, is built on every inject
      // call. Only the providers cached in initialize hand back shared instances.
      MvpFragment_MembersInjector.injectMPresenter(instance, getGdprRequestDataFragmentPresenter());
      // This relay is the same instance the adapter's lifecycle listener was built with, because
      // both come from the cached viewLifecycleRelayProvider.
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      GdprRequestDataFragment_MembersInjector.injectMAdapter(instance, provideRecyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(GdprRequestDataFragment gdprRequestDataFragment) {
      injectGdprRequestDataFragment(gdprRequestDataFragment);
    }

    /**
     * The activity comes from the cached provider, so this navigator and the offline dialog
     * navigator use the same activity instance.
     */
    private GdprDataRequestWebsiteNavigator getGdprDataRequestWebsiteNavigator() {
      return new GdprDataRequestWebsiteNavigator(provideActivityProvider.get(), getGetGdprComplianceUrlUseCase());
    }

    /**
     * Each call returns a new use case. One fragment injection makes three of them: one each for
     * the ID presenter, the compliance URL use case and the PIN use case.
     */
    private GetCurrentUserMeldelixIdUseCase getGetCurrentUserMeldelixIdUseCase(
        ) {
      return GetCurrentUserMeldelixIdUseCase_Factory.newGetCurrentUserMeldelixIdUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), DaggerWords3DxComponent.this.words2UserCenterProvider.get());
    }

    private GdprMeldelixIdPresenter getGdprMeldelixIdPresenter() {
      return new GdprMeldelixIdPresenter(getGetCurrentUserMeldelixIdUseCase(), DaggerWords3DxComponent.this.provideExceptionLoggerProvider.get(), DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    /**
     * The result is typed as Object and is only passed on as a constructor argument, so nothing
     * here relies on its concrete type.
     */
    private Object getGdprDescriptionPresenter() {
      return GdprDescriptionPresenter_Factory.newGdprDescriptionPresenter(DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    private GetGdprComplianceUrlUseCase getGetGdprComplianceUrlUseCase() {
      return new GetGdprComplianceUrlUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), DaggerWords3DxComponent.this.gdprRepositoryProvider.get(), getGetCurrentUserMeldelixIdUseCase());
    }

    private GetGdprPinUseCase getGetGdprPinUseCase() {
      return new GetGdprPinUseCase(DaggerWords3DxComponent.this.provideMemoryLeakWatcherProvider.get(), SchedulersDxModule_ProvideSubscribeSchedulerFactory.proxyProvideSubscribeScheduler(DaggerWords3DxComponent.this.schedulersDxModule), SchedulersDxModule_ProvideObserverSchedulerFactory.proxyProvideObserverScheduler(DaggerWords3DxComponent.this.schedulersDxModule), getGetCurrentUserMeldelixIdUseCase(), DaggerWords3DxComponent.this.gdprRepositoryProvider.get());
    }

    private GdprPinPresenter getGdprPinPresenter() {
      return new GdprPinPresenter(getGetGdprPinUseCase(), DaggerWords3DxComponent.this.provideExceptionLoggerProvider.get(), DaggerWords3DxComponent.this.uIStringFactoryProvider.get());
    }

    private GdprRequestDataButtonPresenter getGdprRequestDataButtonPresenter() {
      return GdprRequestDataButtonPresenter_Factory.newGdprRequestDataButtonPresenter(getGdprDataRequestWebsiteNavigator(), DaggerWords3DxComponent.this.gdprTaxonomyHelperProvider.get());
    }

    /**
     * A new navigator factory is created on every call; nothing shares it.
     */
    private OfflineDialogNavigator getOfflineDialogNavigator() {
      return new OfflineDialogNavigator(provideActivityProvider.get(), new Words2UXActivityNavigatorFactory());
    }

    private GdprRequestDataFragmentPresenter getGdprRequestDataFragmentPresenter(
        ) {
      return GdprRequestDataFragmentPresenter_Factory.newGdprRequestDataFragmentPresenter(provideViewProvider.get(), Words2AppDxModule_ProvideSpacerFactoryFactory.proxyProvideSpacerFactory(DaggerWords3DxComponent.this.words2AppDxModule), getGdprDescriptionPresenter(), getGdprMeldelixIdPresenter(), getGdprPinPresenter(), getGdprRequestDataButtonPresenter(), getOfflineDialogNavigator(), DaggerWords3DxComponent.this.words2ConnectivityManagerProvider.get());
    }

    private GdprRequestDataDxComponentImpl(GdprRequestDataDxModule gdprRequestDataDxModule) {
      initialize(gdprRequestDataDxModule);
    }
  }

  /**
   * Collects the modules for one component. Calling build() twice creates two components that
   * share the same module instances.
   */
  public static final class Builder {
    private NetworkDxModule networkDxModule;

    private Words2AppDxModule words2AppDxModule;

    private GdprDxModule gdprDxModule;

    private SchedulersDxModule schedulersDxModule;

    private GameModule gameModule;

    private DependencyDxModule dependencyDxModule;

    private W3DependencyProtocolDxModule w3DependencyProtocolDxModule;

    private Words3AppDxModule words3AppDxModule;

    private ZoomDxModule zoomDxModule;

    private InventoryDxModule inventoryDxModule;

    private EconomyDxModule economyDxModule;

    private ChallengeDxModule challengeDxModule;

    private BadgeDxModule badgeDxModule;

    private DailyDripDxModule dailyDripDxModule;

    private Builder() {
    }

    /**
     * Only words2AppDxModule, dependencyDxModule, inventoryDxModule, economyDxModule, challengeDxModule,
     * badgeDxModule and dailyDripDxModule have no default, and build() throws
     * IllegalStateException naming the missing class if one is unset. The others are filled
     * with new instances, so the component never receives a null module.
     */
    public Words3DxComponent build() {
      if (words2AppDxModule == null) {
        throw new IllegalStateException(Words2AppDxModule.class.getCanonicalName() + " must be set");
      }
      if (networkDxModule == null) {
        this.networkDxModule = new NetworkDxModule();
      }
      if (gdprDxModule == null) {
        this.gdprDxModule = new GdprDxModule();
      }
      if (schedulersDxModule == null) {
        this.schedulersDxModule = new SchedulersDxModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (dependencyDxModule == null) {
        throw new IllegalStateException(DependencyDxModule.class.getCanonicalName() + " must be set");
      }
      if (inventoryDxModule == null) {
        throw new IllegalStateException(InventoryDxModule.class.getCanonicalName() + " must be set");
      }
      if (economyDxModule == null) {
        throw new IllegalStateException(EconomyDxModule.class.getCanonicalName() + " must be set");
      }
      if (challengeDxModule == null) {
        throw new IllegalStateException(ChallengeDxModule.class.getCanonicalName() + " must be set");
      }
      if (badgeDxModule == null) {
        throw new IllegalStateException(BadgeDxModule.class.getCanonicalName() + " must be set");
      }
      if (dailyDripDxModule == null) {
        throw new IllegalStateException(DailyDripDxModule.class.getCanonicalName() + " must be set");
      }
      if (w3DependencyProtocolDxModule == null) {
        this.w3DependencyProtocolDxModule = new W3DependencyProtocolDxModule();
      }
      if (words3AppDxModule == null) {
        this.words3AppDxModule = new Words3AppDxModule();
      }
      if (zoomDxModule == null) {
        this.zoomDxModule = new ZoomDxModule();
      }
      // At this point every module field of the builder is non-null.
      return new DaggerWords3DxComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException, so passing null cannot be used to get
     * the default module; leaving the call out does that. Setters return this for chaining, and a
     * later call replaces an earlier one.
     */
    public Builder networkDxModule(NetworkDxModule networkDxModule) {
      this.networkDxModule = Preconditions.checkNotNull(networkDxModule);
      return this;
    }

    public Builder words2AppDxModule(Words2AppDxModule words2AppDxModule) {
      this.words2AppDxModule = Preconditions.checkNotNull(words2AppDxModule);
      return this;
    }

    public Builder gdprDxModule(GdprDxModule gdprDxModule) {
      this.gdprDxModule = Preconditions.checkNotNull(gdprDxModule);
      return this;
    }

    public Builder schedulersDxModule(SchedulersDxModule schedulersDxModule) {
      this.schedulersDxModule = Preconditions.checkNotNull(schedulersDxModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder dependencyDxModule(DependencyDxModule dependencyDxModule) {
      this.dependencyDxModule = Preconditions.checkNotNull(dependencyDxModule);
      return this;
    }

    public Builder w3DependencyProtocolDxModule(W3DependencyProtocolDxModule w3DependencyProtocolDxModule) {
      this.w3DependencyProtocolDxModule = Preconditions.checkNotNull(w3DependencyProtocolDxModule);
      return this;
    }

    public Builder words3AppDxModule(Words3AppDxModule words3AppDxModule) {
      this.words3AppDxModule = Preconditions.checkNotNull(words3AppDxModule);
      return this;
    }

    public Builder inventoryDxModule(InventoryDxModule inventoryDxModule) {
      this.inventoryDxModule = Preconditions.checkNotNull(inventoryDxModule);
      return this;
    }

    public Builder economyDxModule(EconomyDxModule economyDxModule) {
      this.economyDxModule = Preconditions.checkNotNull(economyDxModule);
      return this;
    }

    public Builder challengeDxModule(ChallengeDxModule challengeDxModule) {
      this.challengeDxModule = Preconditions.checkNotNull(challengeDxModule);
      return this;
    }

    public Builder badgeDxModule(BadgeDxModule badgeDxModule) {
      this.badgeDxModule = Preconditions.checkNotNull(badgeDxModule);
      return this;
    }

    public Builder dailyDripDxModule(DailyDripDxModule dailyDripDxModule) {
      this.dailyDripDxModule = Preconditions.checkNotNull(dailyDripDxModule);
      return this;
    }

    public Builder zoomDxModule(ZoomDxModule zoomDxModule) {
      this.zoomDxModule = Preconditions.checkNotNull(zoomDxModule);
      return this;
    }
  }

  private Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private Provider<Words2Watch2EarnManager> words2Watch2EarnManagerProvider;

  private Provider<W2LapserInviteEOSConfig> w2LapserInviteEOSConfigProvider;

  private Provider<W2LapserInviteManager> w2LapserInviteManagerProvider;

  private Provider<WFXPromoProvider> wFXPromoProviderProvider;

  private Provider<XPromoStorageService> xPromoStorageServiceProvider;

  private Provider<XPromoRepository> xPromoRepositoryProvider;

  private Provider<XPromoEOSConfig> xPromoEOSConfigProvider;

  private Provider<Boolean> shouldShowAdsProvider;

  private Provider<XPromoManager> xPromoManagerProvider;

  private Provider<Words2StoreManager> words2StoreManagerProvider;

  private Provider<TaskManager> taskManagerProvider;

  private Provider<Words2ZLMCHttpRemoteService> words2ZLMCHttpRemoteServiceProvider;

  private Provider<Words2IAPManager> words2IAPManagerProvider;

  private Provider<RateMeEOSConfig> rateMeEOSConfigProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<RateMeManager> rateMeManagerProvider;

  private Provider<W2AfterTurnLapserEOSConfig> w2AfterTurnLapserEOSConfigProvider;

  private Provider<W2AfterTurnLapserManager> w2AfterTurnLapserManagerProvider;

  private Provider<W2DictionaryProvider> w2DictionaryProviderProvider;

  private Provider<DictionaryRepository> dictionaryRepositoryProvider;

  private Provider<DictionaryManager> dictionaryManagerProvider;

  private Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private Provider<GameboardNavigationDelegate> gameboardNavigationDelegateProvider;

  private Provider<WFLeaderboardProvider> wFLeaderboardProviderProvider;

  private Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private Provider<LeaderboardManager> leaderboardManagerProvider;

  private Provider<Boolean> isSmallTabletProvider;

  private Provider<Words2Application.WordsSku> provideGameSuProvider;

  private Provider<ChatEOSConfig> chatEOSConfigProvider;

  private Provider<BlockChatManager> blockChatManagerProvider;

  private Provider<ChatMuteStorageService> chatMuteStorageServiceProvider;

  private Provider<ChatMuteRepository> chatMuteRepositoryProvider;

  private Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;

  private Provider<CreateGameSearchUserNameNavigatorFactory> createGameSearchUserNameNavigatorFactoryProvider;

  private Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;

  private Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

  private Provider<EconomyManager> economyManagerProvider;

  private Provider<DiscoverManager> discoverManagerProvider;

  private Provider<ChallengeRepository> challengeRepositoryProvider;

  private Provider<ChallengeManager> challengeManagerProvider;

  private Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private Provider<EventChallengeManager> eventChallengeManagerProvider;

  private Provider<W2BadgeManager> w2BadgeManagerProvider;

  private Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private Provider<ChatV2EOSConfig> chatV2EOSConfigProvider;

  private Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactoryProvider;

  private Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

  private Provider<DiscoverProfileCardCellFactory> discoverProfileCardCellFactoryProvider;

  private Provider<ExtendedClaimSerializer> extendedClaimSerializerProvider;

  private Provider<ClaimableManager> claimableManagerProvider;

  /**
   * The words2 generation's provision members (Words2DxComponent's last block), built the way the
   * words2 component built them, from the built copies' factories and the providers assigned in
   * the steps before. Words2HttpRemoteService (NoTurnUXManager's and provideRemoteService's) is the
   * DelegateFactory of the first step: its factory takes the wfframework network providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final Builder builder) {
    this.noTurnUXManagerProvider = DoubleCheck.provider(NoTurnUXManager_Factory.create(words2HttpRemoteServiceProvider));
    this.words2Watch2EarnManagerProvider = DoubleCheck.provider(Words2Watch2EarnManager_Factory.create());
    this.w2LapserInviteEOSConfigProvider = DoubleCheck.provider(W2LapserInviteEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w2LapserInviteManagerProvider = DoubleCheck.provider(W2LapserInviteManager_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, words2ZTrackHelperProvider, w2LapserInviteEOSConfigProvider, (Provider) defaultFacebookManagerProvider, gameRepositoryProvider));
    this.wFXPromoProviderProvider = DoubleCheck.provider(WFXPromoProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.xPromoStorageServiceProvider = DoubleCheck.provider(XPromoStorageService_Factory.create(provideWFApplicationProvider, provideExceptionLoggerProvider));
    this.xPromoRepositoryProvider = DoubleCheck.provider(XPromoRepository_Factory.create(wFXPromoProviderProvider, xPromoStorageServiceProvider, (Provider) words2UserCenterProvider, provideExceptionLoggerProvider));
    this.xPromoEOSConfigProvider = DoubleCheck.provider(XPromoEOSConfig_Factory.create(providesWords2ApplicationProvider, provideEventBusProvider));
    this.shouldShowAdsProvider = Words2AppDxModule_ShouldShowAdsFactory.create(builder.words2AppDxModule);
    this.xPromoManagerProvider = DoubleCheck.provider(XPromoManager_Factory.create(providesWords2ApplicationProvider, xPromoRepositoryProvider, words2ZTrackHelperProvider, provideEventBusProvider, popupManagerProvider, xPromoEOSConfigProvider, provideExceptionLoggerProvider, shouldShowAdsProvider));
    this.words2StoreManagerProvider = DoubleCheck.provider(Words2StoreManager_Factory.create());
    this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create());
    this.words2ZLMCHttpRemoteServiceProvider = DoubleCheck.provider(Words2ZLMCHttpRemoteService_Factory.create(w2BuzzStatsProviderProvider, zProfileProviderProvider));
    this.words2IAPManagerProvider = DoubleCheck.provider(Words2IAPManager_Factory.create(words2StoreManagerProvider));
    this.rateMeEOSConfigProvider = DoubleCheck.provider(RateMeEOSConfig_Factory.create(eOSManagerProvider));
    this.provideVersionNameProvider = Words2AppDxModule_ProvideVersionNameFactory.create(builder.words2AppDxModule);
    this.rateMeManagerProvider = DoubleCheck.provider(RateMeManager_Factory.create(popupManagerProvider, provideWords2UserPreferencesProvider, rateMeEOSConfigProvider, lapsedUserManagerProvider, providesWords2ApplicationProvider, words2ConnectivityManagerProvider, provideVersionNameProvider));
    this.w2AfterTurnLapserEOSConfigProvider = DoubleCheck.provider(W2AfterTurnLapserEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w2AfterTurnLapserManagerProvider = DoubleCheck.provider(W2AfterTurnLapserManager_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, gameCenterProvider, w2AfterTurnLapserEOSConfigProvider, gameRepositoryProvider));
    this.w2DictionaryProviderProvider = DoubleCheck.provider(W2DictionaryProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.dictionaryRepositoryProvider = DoubleCheck.provider(DictionaryRepository_Factory.create((Provider) w2DictionaryProviderProvider));
    this.dictionaryManagerProvider = DoubleCheck.provider(DictionaryManager_Factory.create(dictionaryRepositoryProvider, providesWords2ApplicationProvider));
    this.theirProfileNavigatorFactoryProvider = TheirProfileNavigatorFactory_Factory.create();
    this.gameboardNavigationDelegateProvider = DoubleCheck.provider(GameboardNavigationDelegate_Factory.create(providesWords2ApplicationProvider, reactNativeEOSConfigProvider, theirProfileNavigatorFactoryProvider));
    this.wFLeaderboardProviderProvider = DoubleCheck.provider(WFLeaderboardProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.leaderboardRepositoryProvider = DoubleCheck.provider(LeaderboardRepository_Factory.create(wFLeaderboardProviderProvider));
    this.leaderboardManagerProvider = DoubleCheck.provider(LeaderboardManager_Factory.create(leaderboardRepositoryProvider));
    this.isSmallTabletProvider = Words2AppDxModule_IsSmallTabletFactory.create(builder.words2AppDxModule);
    this.provideGameSuProvider = Words2AppDxModule_ProvideGameSuFactory.create(builder.words2AppDxModule);
    this.chatEOSConfigProvider = DoubleCheck.provider(ChatEOSConfig_Factory.create(eOSManagerProvider, provideGameSuProvider));
    this.blockChatManagerProvider = DoubleCheck.provider(BlockChatManager_Factory.create(words2UserCenterProvider, gameCenterProvider, provideLocalStorageProvider, chatEOSConfigProvider, gameRepositoryProvider, moveRepositoryProvider, reactNativeEOSConfigProvider));
    this.chatMuteStorageServiceProvider = DoubleCheck.provider(ChatMuteStorageService_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider));
    this.chatMuteRepositoryProvider = DoubleCheck.provider(ChatMuteRepository_Factory.create(chatMuteStorageServiceProvider, chatMuteEOSConfigProvider));
    this.chatMuteTaxonomyHelperProvider = ChatMuteTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.createGameSearchUserNameNavigatorFactoryProvider = CreateGameSearchUserNameNavigatorFactory_Factory.create();
    this.createGameErrorDialogNavigatorFactoryProvider = new DelegateFactory<>();
    ((DelegateFactory<CreateGameErrorDialogNavigatorFactory>) createGameErrorDialogNavigatorFactoryProvider).setDelegatedProvider(CreateGameErrorDialogNavigatorFactory_Factory.create(createGameSearchUserNameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider));
    this.matchOfTheDayTaxonomyHelperProvider = MatchOfTheDayTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.chatV2EOSConfigProvider = DoubleCheck.provider(ChatV2EOSConfig_Factory.create(eOSManagerProvider));
    this.createSoloPlayNavigatorFactoryProvider = CreateSoloPlayNavigatorFactory_Factory.create(gameCreateManagerProvider, provideEventBusProvider);
    this.createRandomGameNavigatorFactoryProvider = CreateRandomGameNavigatorFactory_Factory.create(provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
    this.discoverEOSConfigProvider = DoubleCheck.provider(DiscoverEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, providesWords2ApplicationProvider, isTabletProvider));
    this.discoverProfileCardCellFactoryProvider = DiscoverProfileCardCellFactory_Factory.create(discoverEOSConfigProvider);
    this.extendedClaimSerializerProvider = DoubleCheck.provider(ExtendedClaimSerializer_Factory.create(provideGsonProvider, provideExceptionLoggerProvider));
    this.claimableManagerProvider = DoubleCheck.provider(ClaimableManager_Factory.create(wFInventoryProviderProvider, claimableRepositoryProvider, extendedClaimSerializerProvider, provideExceptionLoggerProvider));
    // Delegates set in initialize5: EconomyManager (its EconomyGooglePlayManager takes
    // Words2InstallTracker, still without one), ChallengeRepository, ChallengeManager, W2BadgeManager,
    // DiscoverManager and MatchOfTheDayManager. The weekly and event challenge graphs are not written yet.
    this.economyManagerProvider = new DelegateFactory<>();
    this.discoverManagerProvider = new DelegateFactory<>();
    this.challengeRepositoryProvider = new DelegateFactory<>();
    this.challengeManagerProvider = new DelegateFactory<>();
    this.weeklyChallengeManagerProvider = new DelegateFactory<>();
    this.eventChallengeManagerProvider = new DelegateFactory<>();
    this.w2BadgeManagerProvider = new DelegateFactory<>();
    this.matchOfTheDayManagerProvider = new DelegateFactory<>();
  }

  @Override
  public com.meldelix.words2.noturnux.domain.NoTurnUXManager provideNoTurnUxManager() {
    return noTurnUxManagerProvider.get();
  }

  @Override
  public W2ContactsManager provideW2ContactsManager() {
    return w2ContactsManagerProvider.get();
  }

  @Override
  public IWords2RemoteService provideRemoteService() {
    return words2HttpRemoteServiceProvider.get();
  }

  @Override
  public StickersManager provideStickersManager() {
    return stickersManagerProvider.get();
  }

  @Override
  public BrandedSoloPlayManager provideBrandedSoloPlayManager() {
    return brandedSoloPlayManagerProvider.get();
  }

  @Override
  public NudgeManager provideNudgeManager() {
    return NudgeManager_Factory.create(gameRepositoryProvider, providesWords2ApplicationProvider).get();
  }

  @Override
  public XPromoRepository provideXPromoRepository() {
    return xPromoRepositoryProvider.get();
  }

  @Override
  public Words2Watch2EarnManager provideWordsWatch2EarnManager() {
    return words2Watch2EarnManagerProvider.get();
  }

  @Override
  public InventoryManager provideInventoryManager() {
    return inventoryManagerProvider.get();
  }

  @Override
  public W2LapserInviteManager provideLapserInviteManager() {
    return w2LapserInviteManagerProvider.get();
  }

  @Override
  public XPromoManager provideXPromoManager() {
    return xPromoManagerProvider.get();
  }

  @Override
  public Words2StoreManager provideWords2StoreManager() {
    return words2StoreManagerProvider.get();
  }

  @Override
  public TaskManager provideTaskManager() {
    return taskManagerProvider.get();
  }

  @Override
  public EconomyInitializer provideEconomyInitializer() {
    return EconomyInitializer.getInstance();
  }

  @Override
  public ConversationCenter provideConversationCenter() {
    return conversationCenterProvider.get();
  }

  @Override
  public IChatCenter provideChatCenter() {
    return chatCenterProvider.get();
  }

  @Override
  public Words2ZLMCHttpRemoteService provideWords2ZLMCRemoteService() {
    return words2ZLMCHttpRemoteServiceProvider.get();
  }

  @Override
  public Words2IAPManager provideWords2IAPManager() {
    return words2IAPManagerProvider.get();
  }

  @Override
  public RateMeManager provideRateMeManager() {
    return rateMeManagerProvider.get();
  }

  @Override
  public W2AfterTurnLapserManager provideAfterTurnLapserManager() {
    return w2AfterTurnLapserManagerProvider.get();
  }

  @Override
  public DictionaryManager provideDictionaryManager() {
    return dictionaryManagerProvider.get();
  }

  @Override
  public GameboardNavigationDelegate provideGameboardNavigationDelegate() {
    return gameboardNavigationDelegateProvider.get();
  }

  @Override
  public LeaderboardManager provideLeaderboardManager() {
    return leaderboardManagerProvider.get();
  }

  @Override
  public void inject(W2FriendsListActivity w2FriendsListActivity) {
    injectW2FriendsListActivity(w2FriendsListActivity);
  }

  @Override
  public void inject(Words2UXSettingsActivity words2UXSettingsActivity) {
    injectWords2UXSettingsActivity(words2UXSettingsActivity);
  }

  @Override
  public void inject(Words2StoreActivity words2StoreActivity) {
    injectWords2StoreActivity(words2StoreActivity);
  }

  @Override
  public void inject(W2UXTheirProfileActivity w2UXTheirProfileActivity) {
    injectW2UXTheirProfileActivity(w2UXTheirProfileActivity);
  }

  @CanIgnoreReturnValue
  private W2FriendsListActivity injectW2FriendsListActivity(W2FriendsListActivity instance) {
    W2FriendsListActivity_MembersInjector.injectMFacebookManager(instance, (Provider) defaultFacebookManagerProvider);
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXSettingsActivity injectWords2UXSettingsActivity(Words2UXSettingsActivity instance) {
    Words2UXSettingsActivity_MembersInjector.injectMFacebookManager(instance, (Provider) defaultFacebookManagerProvider);
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2StoreActivity injectWords2StoreActivity(Words2StoreActivity instance) {
    Words2StoreActivity_MembersInjector.injectMStoreManager(instance, words2StoreManagerProvider);
    Words2StoreActivity_MembersInjector.injectMWords2Watch2EarnManager(instance, words2Watch2EarnManagerProvider);
    return instance;
  }

  @CanIgnoreReturnValue
  private W2UXTheirProfileActivity injectW2UXTheirProfileActivity(W2UXTheirProfileActivity instance) {
    W2UXTheirProfileActivity_MembersInjector.injectMIsTablet(instance, isTabletProvider);
    W2UXTheirProfileActivity_MembersInjector.injectMIsSmallTablet(instance, isSmallTabletProvider);
    return instance;
  }

  @Override
  public TwoButtonAvatarDialogDxComponent newTwoButtonAvatarDialogDxComponent(
      TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule) {
    return new TwoButtonAvatarDialogDxComponentImpl(twoButtonAvatarDialogDxModule);
  }

  /**
   * The avatar two-button dialog's graph: the view, its data and result callback come from the
   * module; a new presenter is built for each injected view, as the loading dialog's is.
   */
  public final class TwoButtonAvatarDialogDxComponentImpl implements TwoButtonAvatarDialogDxComponent {
    private Provider<TwoButtonAvatarDialogView> providesViewProvider;

    private Provider<BaseDialogPresenter.DialogResultCallback<Void>> providesCallbackProvider;

    private Provider<TwoButtonAvatarDialogPresenterData> providesDataProvider;

    private Provider<TwoButtonAvatarDialogPresenter> twoButtonAvatarDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private TwoButtonAvatarDialogDxComponentImpl(
        TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule) {
      initialize(twoButtonAvatarDialogDxModule);
    }

    private void initialize(final TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModuleParam) {
      TwoButtonAvatarDialogDxModule twoButtonAvatarDialogDxModule = Preconditions.checkNotNull(twoButtonAvatarDialogDxModuleParam);
      this.providesViewProvider = TwoButtonAvatarDialogDxModule_ProvidesViewFactory.create(twoButtonAvatarDialogDxModule);
      this.providesCallbackProvider = TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory.create(twoButtonAvatarDialogDxModule);
      this.providesDataProvider = TwoButtonAvatarDialogDxModule_ProvidesDataFactory.create(twoButtonAvatarDialogDxModule);
      this.twoButtonAvatarDialogPresenterProvider = TwoButtonAvatarDialogPresenter_Factory.create(providesViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, providesCallbackProvider, providesDataProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private TwoButtonAvatarDialogView injectTwoButtonAvatarDialogView(
        TwoButtonAvatarDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, twoButtonAvatarDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(TwoButtonAvatarDialogView target) {
      injectTwoButtonAvatarDialogView(target);
    }
  }

  /**
   * SecurityMenuDialogPresenterFactory has no checked-in factory; it is built through its @Inject
   * constructor on every call, as an unscoped binding.
   */
  private SecurityMenuDialogPresenterFactory getSecurityMenuDialogPresenterFactory() {
    return new SecurityMenuDialogPresenterFactory(conversationCenterProvider, chatMuteTaxonomyHelperProvider);
  }

  @Override
  public ChatDxComponent newChatDxComponent(ChatDxModule chatDxModule) {
    return new ChatDxComponentImpl(chatDxModule);
  }

  /**
   * The chat fragment's graph: the activity comes from the module, and the navigators that need it
   * are built here; the managers and repositories are this component's.
   */
  public final class ChatDxComponentImpl implements ChatDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;

    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private ChatDxComponentImpl(ChatDxModule chatDxModule) {
      initialize(chatDxModule);
    }

    private void initialize(final ChatDxModule chatDxModuleParam) {
      ChatDxModule chatDxModule = Preconditions.checkNotNull(chatDxModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(ChatDxModule_ProvideActivityFactory.create(chatDxModule));
      this.words2UXActivityNavigatorProvider = Words2UXActivityNavigator_Factory.create(provideActivityProvider);
      this.createGameAgainstUserNavigatorProvider = CreateGameAgainstUserNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
    }

    @CanIgnoreReturnValue
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectMBrandedSoloPlayManager(instance, brandedSoloPlayManagerProvider.get());
      ChatFragment_MembersInjector.injectMWords2UXActivityNavigator(instance, words2UXActivityNavigatorProvider.get());
      ChatFragment_MembersInjector.injectMCreateGameAgainstUserNavigator(instance, createGameAgainstUserNavigatorProvider.get());
      ChatFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      ChatFragment_MembersInjector.injectMChatCenter(instance, chatCenterProvider.get());
      ChatFragment_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
      ChatFragment_MembersInjector.injectMLocalStorage(instance, provideLocalStorageProvider.get());
      ChatFragment_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
      ChatFragment_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
      ChatFragment_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
      ChatFragment_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
      ChatFragment_MembersInjector.injectMBlockChatManager(instance, blockChatManagerProvider.get());
      ChatFragment_MembersInjector.injectMStickersManager(instance, stickersManagerProvider.get());
      ChatFragment_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
      ChatFragment_MembersInjector.injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
      ChatFragment_MembersInjector.injectMSecurityMenuDialogPresenterFactory(instance, getSecurityMenuDialogPresenterFactory());
      ChatFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
      ChatFragment_MembersInjector.injectMChatMuteRepository(instance, chatMuteRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }
  }

  @Override
  public EconomyManager provideEconomyManager() {
    return economyManagerProvider.get();
  }

  @Override
  public DiscoverManager provideDiscoverManager() {
    return discoverManagerProvider.get();
  }

  @Override
  public ChallengeRepository provideChallengeRepository() {
    return challengeRepositoryProvider.get();
  }

  @Override
  public ChallengeManager provideChallengeManager() {
    return challengeManagerProvider.get();
  }

  @Override
  public WeeklyChallengeManager provideWeeklyChallengeManager() {
    return weeklyChallengeManagerProvider.get();
  }

  @Override
  public EventChallengeManager provideEventChallengeManager() {
    return eventChallengeManagerProvider.get();
  }

  @Override
  public W2BadgeManager provideBadgeManager() {
    return w2BadgeManagerProvider.get();
  }

  @Override
  public MatchOfTheDayManager provideMatchOfTheDayManager() {
    return matchOfTheDayManagerProvider.get();
  }

  @Override
  public SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(
      SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
    return new SingleButtonImageDialogDxComponentImpl(singleButtonImageDialogDxModule);
  }

  /**
   * The single-button image dialog's graph, as the avatar two-button dialog's: view, data and
   * callback from the module, a presenter per view.
   */
  public final class SingleButtonImageDialogDxComponentImpl implements SingleButtonImageDialogDxComponent {
    private Provider<SingleButtonImageDialogView> providesViewProvider;

    private Provider<BaseDialogPresenter.DialogResultCallback<Void>> providesCallbackProvider;

    private Provider<SingleButtonImageDialogPresenterData> providesDataProvider;

    private Provider<SingleButtonImageDialogPresenter> singleButtonImageDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private SingleButtonImageDialogDxComponentImpl(
        SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
      initialize(singleButtonImageDialogDxModule);
    }

    private void initialize(final SingleButtonImageDialogDxModule singleButtonImageDialogDxModuleParam) {
      SingleButtonImageDialogDxModule singleButtonImageDialogDxModule = Preconditions.checkNotNull(singleButtonImageDialogDxModuleParam);
      this.providesViewProvider = SingleButtonImageDialogDxModule_ProvidesViewFactory.create(singleButtonImageDialogDxModule);
      this.providesCallbackProvider = SingleButtonImageDialogDxModule_ProvidesCallbackFactory.create(singleButtonImageDialogDxModule);
      this.providesDataProvider = SingleButtonImageDialogDxModule_ProvidesDataFactory.create(singleButtonImageDialogDxModule);
      this.singleButtonImageDialogPresenterProvider = SingleButtonImageDialogPresenter_Factory.create(providesViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, providesCallbackProvider, providesDataProvider, imageLoaderManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private SingleButtonImageDialogView injectSingleButtonImageDialogView(
        SingleButtonImageDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, singleButtonImageDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(SingleButtonImageDialogView singleButtonImageDialogView) {
      injectSingleButtonImageDialogView(singleButtonImageDialogView);
    }
  }

  @Override
  public UserNameSearchDxComponent newUserNameSearchDxComponent(
      UserNameSearchDxModule userNameSearchDxModule) {
    return new UserNameSearchDxComponentImpl(userNameSearchDxModule);
  }

  /**
   * The username search dialog's graph: view, source and game callback from the module, a
   * presenter per view.
   */
  public final class UserNameSearchDxComponentImpl implements UserNameSearchDxComponent {
    private Provider<UsernameSearchDialogView> provideUserNameSearchDialogViewProvider;

    private Provider<String> provideSourceProvider;

    private Provider<AppModelCallback<Game>> provideGameCreateUserNameCallbackProvider;

    private Provider<LocalizationGridDialogNavigatorFactory> localizationGridDialogNavigatorFactoryProvider;

    private Provider<UsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private UserNameSearchDxComponentImpl(UserNameSearchDxModule userNameSearchDxModule) {
      initialize(userNameSearchDxModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserNameSearchDxModule userNameSearchDxModuleParam) {
      UserNameSearchDxModule userNameSearchDxModule = Preconditions.checkNotNull(userNameSearchDxModuleParam);
      this.provideUserNameSearchDialogViewProvider = UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory.create(userNameSearchDxModule);
      this.provideSourceProvider = UserNameSearchDxModule_ProvideSourceFactory.create(userNameSearchDxModule);
      this.provideGameCreateUserNameCallbackProvider = UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory.create(userNameSearchDxModule);
      this.localizationGridDialogNavigatorFactoryProvider = LocalizationGridDialogNavigatorFactory_Factory.create();
      this.usernameSearchDialogPresenterProvider = UsernameSearchDialogPresenter_Factory.create(provideUserNameSearchDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideSourceProvider, provideGameCreateUserNameCallbackProvider, words2ConnectivityManagerProvider, (Provider) words2UserCenterProvider, words2ZTrackHelperProvider, provideExceptionLoggerProvider, localizationGridDialogNavigatorFactoryProvider, providesWords2ApplicationProvider, (Provider) defaultAudioManagerProvider, fastModeManagerProvider, gameCreateManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private UsernameSearchDialogView injectUsernameSearchDialogView(
        UsernameSearchDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, usernameSearchDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(UsernameSearchDialogView usernameSearchDialogView) {
      injectUsernameSearchDialogView(usernameSearchDialogView);
    }
  }

  @Override
  public void inject(Words2UXDictionaryActivity words2UXDictionaryActivity) {
    injectWords2UXDictionaryActivity(words2UXDictionaryActivity);
  }

  @Override
  public void inject(DictionaryFragment dictionaryFragment) {
    injectDictionaryFragment(dictionaryFragment);
  }

  @Override
  public void inject(FTUEV3FriendsListActivity fTUEV3FriendsListActivity) {
    injectFTUEV3FriendsListActivity(fTUEV3FriendsListActivity);
  }

  @Override
  public void inject(FTUEV3FriendsListFragment fTUEV3FriendsListFragment) {
    injectFTUEV3FriendsListFragment(fTUEV3FriendsListFragment);
  }

  @Override
  public void inject(Words2UXChatActivity words2UXChatActivity) {
    injectWords2UXChatActivity(words2UXChatActivity);
  }

  @Override
  public void inject(RNLapserInviteBridge rNLapserInviteBridge) {
    injectRNLapserInviteBridge(rNLapserInviteBridge);
  }

  @Override
  public void inject(NewEditProfileFragmentActivity newEditProfileFragmentActivity) {
    injectNewEditProfileFragmentActivity(newEditProfileFragmentActivity);
  }

  @Override
  public void inject(StoreActivity storeActivity) {
    injectStoreActivity(storeActivity);
  }

  @Override
  public void inject(RNPracticeModeBridge rNPracticeModeBridge) {
    injectRNPracticeModeBridge(rNPracticeModeBridge);
  }

  @CanIgnoreReturnValue
  private Words2UXDictionaryActivity injectWords2UXDictionaryActivity(Words2UXDictionaryActivity instance) {
    Words2UXDictionaryActivity_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DictionaryFragment injectDictionaryFragment(DictionaryFragment instance) {
    DictionaryFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FTUEV3FriendsListActivity injectFTUEV3FriendsListActivity(FTUEV3FriendsListActivity instance) {
    FTUEV3FriendsListActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FTUEV3FriendsListFragment injectFTUEV3FriendsListFragment(FTUEV3FriendsListFragment instance) {
    FTUEV3FriendsListFragment_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private Words2UXChatActivity injectWords2UXChatActivity(Words2UXChatActivity instance) {
    Words2UXChatActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    Words2UXChatActivity_MembersInjector.injectMChatCenter(instance, chatCenterProvider.get());
    Words2UXChatActivity_MembersInjector.injectMChatV2EOSConfig(instance, chatV2EOSConfigProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNLapserInviteBridge injectRNLapserInviteBridge(RNLapserInviteBridge instance) {
    RNLapserInviteBridge_MembersInjector.injectMLapserInviteManager(instance, w2LapserInviteManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewEditProfileFragmentActivity injectNewEditProfileFragmentActivity(NewEditProfileFragmentActivity instance) {
    NewEditProfileFragmentActivity_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMIsSmallTablet(instance, isSmallTabletProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StoreActivity injectStoreActivity(StoreActivity instance) {
    StoreActivity_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    StoreActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNPracticeModeBridge injectRNPracticeModeBridge(RNPracticeModeBridge instance) {
    RNPracticeModeBridge_MembersInjector.injectMCreateSoloPlayNavigatorFactory(instance, createSoloPlayNavigatorFactoryProvider.get());
    RNPracticeModeBridge_MembersInjector.injectMCreateGameErrorDialogNavigatorFactory(instance, createGameErrorDialogNavigatorFactoryProvider.get());
    RNPracticeModeBridge_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    RNPracticeModeBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    return instance;
  }

  @Override
  public void inject(W2ProfileBadgesSectionViewHolder w2ProfileBadgesSectionViewHolder) {
    injectW2ProfileBadgesSectionViewHolder(w2ProfileBadgesSectionViewHolder);
  }

  @Override
  public void inject(RNSmartMatchBridge rNSmartMatchBridge) {
    injectRNSmartMatchBridge(rNSmartMatchBridge);
  }

  @Override
  public void inject(DiscoverProfileCardBrowserDialog discoverProfileCardBrowserDialog) {
    injectDiscoverProfileCardBrowserDialog(discoverProfileCardBrowserDialog);
  }

  @CanIgnoreReturnValue
  private W2ProfileBadgesSectionViewHolder injectW2ProfileBadgesSectionViewHolder(W2ProfileBadgesSectionViewHolder instance) {
    W2ProfileBadgesSectionViewHolder_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RNSmartMatchBridge injectRNSmartMatchBridge(RNSmartMatchBridge instance) {
    RNSmartMatchBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNSmartMatchBridge_MembersInjector.injectMCreateRandomGameNavigatorFactory(instance, createRandomGameNavigatorFactoryProvider.get());
    RNSmartMatchBridge_MembersInjector.injectMSmartMatchManager(instance, smartMatchManagerProvider.get());
    RNSmartMatchBridge_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DiscoverProfileCardBrowserDialog injectDiscoverProfileCardBrowserDialog(DiscoverProfileCardBrowserDialog instance) {
    DiscoverProfileCardBrowserDialog_MembersInjector.injectZlmcHttpRemoteService(instance, words2ZLMCHttpRemoteServiceProvider.get());
    DiscoverProfileCardBrowserDialog_MembersInjector.injectMDiscoverProfileCardCellFactory(instance, discoverProfileCardCellFactoryProvider.get());
    return instance;
  }

  @Override
  public SmartMatchManager provideSmartMatchManager() {
    return smartMatchManagerProvider.get();
  }

  @Override
  public ClaimableManager provideClaimableManager() {
    return claimableManagerProvider.get();
  }

  @Override
  public BuzzStatsRepository provideBuzzStatsRepository() {
    return buzzStatsRepositoryProvider.get();
  }

  private Provider<WFEconomyProvider> wFEconomyProviderProvider;

  private Provider<SharedPreferences> provideSharedPreferencsProvider;

  private Provider<EconomyStorage> economyStorageProvider;

  private Provider<ProductMapper> productMapperProvider;

  private Provider<PackageMapper> packageMapperProvider;

  private Provider<EconomyRepository> economyRepositoryProvider;

  private Provider<WFEconomyGooglePlayProvider> wFEconomyGooglePlayProviderProvider;

  private Provider<WFEconomyGooglePlayPurchaseProvider> wFEconomyGooglePlayPurchaseProviderProvider;

  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;

  private Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;

  private Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<BundleEOSConfig> bundleEOSConfigProvider;

  private Provider<BundleManager> bundleManagerProvider;

  private Provider<W2CustomTilesRepository> w2CustomTilesRepositoryProvider;

  private Provider<WFApplication.AppSku> provideAppSkuProvider;

  private Provider<String> provideClientStringProvider;

  private Provider<Integer> provideVersionCodeProvider;

  private Provider<ChallengeDatabaseStorage> provideChallengeDatabaseStorageProvider;

  private Provider<ChallengeGoalDatabaseStorage> provideChallengeGoalDatabaseStorageProvider;

  private Provider<ChallengeRewardDatabaseStorage> provideChallengeRewardDatabaseStorageProvider;

  private Provider<ChallengeIntervalRewardDatabaseStorage> provideChallengeIntervalRewardDatabaseStorageProvider;

  private Provider<SharedPreferences> provideChallengeSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider3;

  private Provider<List<String>> provideSupportedChallengeTypesProvider;

  private Provider<List<String>> provideSupportedFutureChallengeTypesProvider;

  private Provider<List<String>> provideSupportedExpiredChallengeTypesProvider;

  private Provider<BadgeDatabaseStorage> provideBadgeDatabaseStorageProvider;

  private Provider<BadgeUserDataDatabaseStorage> provideBadgeUserDataDatabaseStorageProvider;

  private Provider<BadgeMetaDataDatabaseStorage> provideBadgeMetaDataDatabaseStorageProvider;

  private Provider<SharedPreferences> provideBadgeSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider4;

  private Provider<WFChallengeProvider> wFChallengeProviderProvider;

  private Provider<WFBadgeProvider> wFBadgeProviderProvider;

  private Provider<BadgeMapper> badgeMapperProvider;

  private Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider;

  private Provider<BadgeUserDataMapper> badgeUserDataMapperProvider;

  private Provider<BadgeCache> badgeCacheProvider;

  private Provider<BadgeUserDataCache> badgeUserDataCacheProvider;

  private Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider;

  private Provider<BadgeRepository> badgeRepositoryProvider;

  private Provider<ChallengeSerializer> challengeSerializerProvider;

  private Provider<ChallengeStorageService> challengeStorageServiceProvider;

  private Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider;

  private Provider<W2BadgeEOSConfig> w2BadgeEOSConfigProvider;

  private Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private Provider<FABEOSConfig> fABEOSConfigProvider;

  private Provider<FeaturedUserManager> featuredUserManagerProvider;

  private Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private Provider<MatchOfTheDayRepository> matchOfTheDayRepositoryProvider;

  private Provider<WFRivalryStatsCache> wFRivalryStatsCacheProvider;

  private Provider<WFRivalryStatsStorage> wFRivalryStatsStorageProvider;

  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<StatsManager> statsManagerProvider;

  private Provider<WFStatsProvider> wFStatsProviderProvider;

  private Provider<SharedPreferences> provideRivalryStatsSharedPreferencesProvider;

  private Provider<GameMigrator> gameMigratorProvider;

  private Provider<EconomyStartupProcessor> economyStartupProcessorProvider;

  private Provider<Words2EconomyManager> words2EconomyManagerProvider;

  private Provider<Words2InstallTracker> words2InstallTrackerProvider;

  private Provider<FindMoreGamesDialogFactory> provideW3FindMoreGamesFactoryProvider;

  private Provider<ReactFriendsEOSConfig> reactFriendsEOSConfigProvider;

  private Provider<FindMoreGamesTaxonomyHelper> findMoreGamesTaxonomyHelperProvider;

  private Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private Provider<MultiFriendSelectorManager> multiFriendSelectorManagerProvider;

  private Provider<MigrationManager> migrationManagerProvider;

  private Provider<OnboardingV2Manager> onboardingV2ManagerProvider;

  private Provider<NewReactEOSConfig> newReactEOSConfigProvider;

  private Provider<NewReactTaxonomyHelper> newReactTaxonomyHelperProvider;

  private Provider<FindMoreGamesDialogNavigatorFactory> findMoreGamesDialogNavigatorFactoryProvider;

  private Provider<NewReactManager> newReactManagerProvider;

  private Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;

  private Provider<MysteryBoxDatabaseStorage> provideMysteryBoxDatabaseStorageProvider;

  private Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  private Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  private Provider<W3SoloSeriesManager> w3SoloSeriesManagerProvider;

  private Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  /**
   * The old economy (the economy SDK's wrapper, with its migrator and startup processor, both
   * singletons of their own), the friends dialogs' managers, migration, onboarding, and the
   * Words3 mystery box and event carousel, the new economy (EconomyManager) and the challenge and
   * badge repositories with ChallengeManager and W2BadgeManager, DiscoverManager (featured users) and
   * MatchOfTheDayManager (rivalry stats on RivalryStatsDxModule's preferences). The DelegateFactory
   * fields (WeeklyChallengeManager and EventChallengeManager of initialize4, AchievementsEOSConfig,
   * ScoreEventChallengeManager, W3SoloSeriesManager, SoloSeriesStateManager) get their delegates later.
   */
  @SuppressWarnings("unchecked")
  private void initialize5(final Builder builder) {
    this.gameMigratorProvider = InstanceFactory.create(GameMigrator.getInstance());
    this.economyStartupProcessorProvider = InstanceFactory.create(EconomyStartupProcessor.getInstance());
    this.words2EconomyManagerProvider = DoubleCheck.provider(Words2EconomyManager_Factory.create(gameMigratorProvider, words2StoreManagerProvider, economyStartupProcessorProvider));
    this.words2InstallTrackerProvider = new DelegateFactory<>();
    this.wordsLiveNotificationEOSConfigProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    // The words live repository: its storage service and request provider, on W3NetworkDxModule's words live client.
    this.wordsLiveRepositoryProvider = DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveRepository_Factory.create(DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveStorageService_Factory.create(providesWords2ApplicationProvider)), DoubleCheck.provider(com.meldelix.wwf3.wordslive.data.WordsLiveRequestProvider_Factory.create(DoubleCheck.provider(W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory.create(new W3NetworkDxModule(), provideWFApplicationProvider)), provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider))));
    // Its Adjust settings are the first commit's Words2Constants$W2AdjustConfig (adjustConfig below); its
    // W2BranchManager is built on the module's Branch.
    ((DelegateFactory<Words2InstallTracker>) words2InstallTrackerProvider).setDelegatedProvider(DoubleCheck.provider(Words2InstallTracker_Factory.create(providesWords2ApplicationProvider, providesMeldelixAppIdProvider, () -> adjustConfig(providesWords2ApplicationProvider.get().isAmazon()), (Provider) defaultFacebookManagerProvider, DoubleCheck.provider(W2BranchManager_Factory.create(Words2AppDxModule_ProvideBranchFactory.create(builder.words2AppDxModule), words2UserCenterProvider, providesWords2ApplicationProvider, provideEventBusProvider, provideUserAgentProvider)), provideEventBusProvider, authSessionManagerProvider, words2UserCenterProvider)));
    // The new economy: its provider, the "economy_ftue_state" preferences of EconomyDxModule (handed
    // to the Builder like InventoryDxModule), Google Play billing, EOS, bundles and custom tiles.
    this.wFEconomyProviderProvider = DoubleCheck.provider(WFEconomyProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, provideGsonProvider, wFServiceConverterFactoryProvider));
    this.provideSharedPreferencsProvider = EconomyDxModule_ProvideSharedPreferencsFactory.create(builder.economyDxModule);
    this.economyStorageProvider = EconomyStorage_Factory.create(provideSharedPreferencsProvider);
    this.productMapperProvider = ProductMapper_Factory.create();
    this.packageMapperProvider = PackageMapper_Factory.create(productMapperProvider);
    this.economyRepositoryProvider = DoubleCheck.provider(EconomyRepository_Factory.create(wFEconomyProviderProvider, economyStorageProvider, packageMapperProvider, provideEventBusProvider, provideGsonProvider));
    this.wFEconomyGooglePlayProviderProvider = DoubleCheck.provider(WFEconomyGooglePlayProvider_Factory.create(providesWords2ApplicationProvider));
    this.wFEconomyGooglePlayPurchaseProviderProvider = DoubleCheck.provider(WFEconomyGooglePlayPurchaseProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, provideGsonProvider, wFServiceConverterFactoryProvider));
    this.economyGooglePlayRepositoryProvider = DoubleCheck.provider(EconomyGooglePlayRepository_Factory.create(wFEconomyGooglePlayProviderProvider, wFEconomyGooglePlayPurchaseProviderProvider));
    this.economyGooglePlayManagerProvider = DoubleCheck.provider(EconomyGooglePlayManager_Factory.create(economyGooglePlayRepositoryProvider, economyRepositoryProvider, words2UserCenterProvider, (Provider) defaultFacebookManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider, words2InstallTrackerProvider, inventoryManagerProvider));
    this.economyEOSConfigProvider = DoubleCheck.provider(EconomyEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, economyRepositoryProvider, economyGooglePlayManagerProvider, (Provider) gameVersionManagerProvider, provideExceptionLoggerProvider, provideGameSuProvider, isTabletProvider));
    this.bundleEOSConfigProvider = DoubleCheck.provider(BundleEOSConfig_Factory.create(eOSManagerProvider, provideExceptionLoggerProvider, provideEventBusProvider));
    this.bundleManagerProvider = DoubleCheck.provider(BundleManager_Factory.create(inventoryManagerProvider, provideEventBusProvider, economyRepositoryProvider, bundleEOSConfigProvider, economyEOSConfigProvider, adsManagerProvider));
    this.w2CustomTilesRepositoryProvider = DoubleCheck.provider(W2CustomTilesRepository_Factory.create());
    ((DelegateFactory<EconomyManager>) economyManagerProvider).setDelegatedProvider(com.meldelix.wwf3.economy.W3EconomyDxModule_ProvideEconomyManagerFactory.create(null, storeW3EconomyManager()));
    // The challenge and badge repositories on ChallengeDxModule ("challenges_shared_preferences", no
    // restriction of the challenge types) and BadgeDxModule (its preferences and Gson), handed to the
    // Builder like InventoryDxModule; the client string is the game name with the SKU's qualifier, as
    // the words2 generation's component built it.
    this.provideAppSkuProvider = Words2AppDxModule_ProvideAppSkuFactory.create(builder.words2AppDxModule);
    this.provideClientStringProvider = DoubleCheck.provider(Words2AppDxModule_ProvideClientStringFactory.create(builder.words2AppDxModule, provideGameNameProvider, provideAppSkuProvider));
    this.provideVersionCodeProvider = DoubleCheck.provider(Words2AppDxModule_ProvideVersionCodeFactory.create(builder.words2AppDxModule));
    this.provideChallengeDatabaseStorageProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeDatabaseStorageFactory.create(builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeGoalDatabaseStorageProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory.create(builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeRewardDatabaseStorageProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory.create(builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeIntervalRewardDatabaseStorageProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory.create(builder.challengeDxModule, provideLocalStorageProvider));
    this.provideChallengeSharedPreferencesProvider = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeSharedPreferencesFactory.create(builder.challengeDxModule));
    this.provideGsonProvider3 = DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeDxModule));
    this.provideSupportedChallengeTypesProvider = ChallengeDxModule_ProvideSupportedChallengeTypesFactory.create(builder.challengeDxModule);
    this.provideSupportedFutureChallengeTypesProvider = ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory.create(builder.challengeDxModule);
    this.provideSupportedExpiredChallengeTypesProvider = ChallengeDxModule_ProvideSupportedExpiredChallengeTypesFactory.create(builder.challengeDxModule);
    this.provideBadgeDatabaseStorageProvider = DoubleCheck.provider(BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(builder.badgeDxModule, provideLocalStorageProvider));
    this.provideBadgeUserDataDatabaseStorageProvider = DoubleCheck.provider(BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(builder.badgeDxModule, provideLocalStorageProvider));
    this.provideBadgeMetaDataDatabaseStorageProvider = DoubleCheck.provider(BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(builder.badgeDxModule, provideLocalStorageProvider));
    this.provideBadgeSharedPreferencesProvider = DoubleCheck.provider(BadgeDxModule_ProvideBadgeSharedPreferencesFactory.create(builder.badgeDxModule));
    this.provideGsonProvider4 = DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeDxModule));
    this.wFChallengeProviderProvider = DoubleCheck.provider(WFChallengeProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.wFBadgeProviderProvider = DoubleCheck.provider(WFBadgeProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.badgeMapperProvider = DoubleCheck.provider(BadgeMapper_Factory.create());
    this.badgeMetaDataMapperProvider = DoubleCheck.provider(BadgeMetaDataMapper_Factory.create());
    this.badgeUserDataMapperProvider = DoubleCheck.provider(BadgeUserDataMapper_Factory.create());
    this.badgeCacheProvider = DoubleCheck.provider(BadgeCache_Factory.create());
    this.badgeUserDataCacheProvider = DoubleCheck.provider(BadgeUserDataCache_Factory.create());
    this.badgeMetaDataCacheProvider = DoubleCheck.provider(BadgeMetaDataCache_Factory.create());
    this.badgeRepositoryProvider = DoubleCheck.provider(BadgeRepository_Factory.create(wFBadgeProviderProvider, provideEventBusProvider, provideGsonProvider4, serverTimeProvider, provideBadgeSharedPreferencesProvider, provideBadgeDatabaseStorageProvider, provideBadgeUserDataDatabaseStorageProvider, provideBadgeMetaDataDatabaseStorageProvider, badgeMapperProvider, badgeMetaDataMapperProvider, badgeUserDataMapperProvider, badgeCacheProvider, badgeUserDataCacheProvider, badgeMetaDataCacheProvider));
    this.challengeSerializerProvider = DoubleCheck.provider(ChallengeSerializer_Factory.create(provideGsonProvider3, provideExceptionLoggerProvider, badgeRepositoryProvider));
    this.challengeStorageServiceProvider = DoubleCheck.provider(ChallengeStorageService_Factory.create(provideChallengeSharedPreferencesProvider, provideChallengeDatabaseStorageProvider, provideChallengeGoalDatabaseStorageProvider, provideChallengeRewardDatabaseStorageProvider, provideChallengeIntervalRewardDatabaseStorageProvider));
    this.eventChallengeConfigProvider = DoubleCheck.provider(EventChallengeConfig_Factory.create(providesWords2ApplicationProvider, eOSManagerProvider));
    ((DelegateFactory<ChallengeRepository>) challengeRepositoryProvider).setDelegatedProvider(DoubleCheck.provider(ChallengeRepository_Factory.create((Provider) wFChallengeProviderProvider, challengeSerializerProvider, challengeStorageServiceProvider, provideClientStringProvider, provideVersionCodeProvider, provideEventBusProvider, badgeRepositoryProvider, serverTimeProvider, provideExceptionLoggerProvider, eventChallengeConfigProvider, provideSupportedChallengeTypesProvider, provideSupportedFutureChallengeTypesProvider, provideSupportedExpiredChallengeTypesProvider)));
    ((DelegateFactory<ChallengeManager>) challengeManagerProvider).setDelegatedProvider(DoubleCheck.provider(ChallengeManager_Factory.create(challengeRepositoryProvider, provideEventBusProvider, words2ZTrackHelperProvider, words2ZoomControllerProvider, (Provider) featureManagerProvider, economyEOSConfigProvider, inventoryManagerProvider, words2UserCenterProvider, serverTimeProvider)));
    this.weeklyChallengeEOSConfigProvider = DoubleCheck.provider(WeeklyChallengeEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.w2BadgeEOSConfigProvider = DoubleCheck.provider(W2BadgeEOSConfig_Factory.create(providesWords2ApplicationProvider, eOSManagerProvider, provideEventBusProvider, weeklyChallengeEOSConfigProvider, isTabletProvider));
    ((DelegateFactory<W2BadgeManager>) w2BadgeManagerProvider).setDelegatedProvider(DoubleCheck.provider(W2BadgeManager_Factory.create(badgeRepositoryProvider, w2BadgeEOSConfigProvider, provideEventBusProvider, words2UserCenterProvider)));
    this.matchOfTheDayEOSConfigProvider = DoubleCheck.provider(MatchOfTheDayEOSConfig_Factory.create(providesWords2ApplicationProvider, economyEOSConfigProvider, inventoryManagerProvider, eOSManagerProvider, provideExceptionLoggerProvider, provideEventBusProvider));
    this.fABEOSConfigProvider = DoubleCheck.provider(FABEOSConfig_Factory.create(provideEventBusProvider));
    this.featuredUserManagerProvider = DoubleCheck.provider(FeaturedUserManager_Factory.create(matchOfTheDayEOSConfigProvider, fABEOSConfigProvider, provideEventBusProvider, words2ZLMCHttpRemoteServiceProvider));
    this.createGameAgainstUserNavigatorFactoryProvider = CreateGameAgainstUserNavigatorFactory_Factory.create(gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
    ((DelegateFactory<DiscoverManager>) discoverManagerProvider).setDelegatedProvider(DoubleCheck.provider(DiscoverManager_Factory.create(providesWords2ApplicationProvider, provideEventBusProvider, words2UserCenterProvider, serverTimeProvider, groupRepositoryProvider, blockUsersManagerProvider, words2ZTrackHelperProvider, words2ZLMCHttpRemoteServiceProvider, gameCenterProvider, provideExceptionLoggerProvider, featuredUserManagerProvider, discoverEOSConfigProvider, gameRepositoryProvider, createGameAgainstUserNavigatorFactoryProvider)));
    this.wFStatsProviderProvider = DoubleCheck.provider(WFStatsProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.provideRivalryStatsSharedPreferencesProvider = DoubleCheck.provider(RivalryStatsDxModule_ProvideSharedPreferencesFactory.create(new RivalryStatsDxModule(), provideApplicationContextProvider));
    this.matchOfTheDayRepositoryProvider = DoubleCheck.provider(MatchOfTheDayRepository_Factory.create(providesWords2ApplicationProvider, matchOfTheDayStorageProvider));
    this.wFRivalryStatsCacheProvider = DoubleCheck.provider(WFRivalryStatsCache_Factory.create());
    this.wFRivalryStatsStorageProvider = DoubleCheck.provider(WFRivalryStatsStorage_Factory.create(provideRivalryStatsSharedPreferencesProvider));
    this.statsRepositoryProvider = DoubleCheck.provider(StatsRepository_Factory.create((Provider) wFStatsProviderProvider, wFRivalryStatsCacheProvider, wFRivalryStatsStorageProvider, provideExceptionLoggerProvider));
    this.statsManagerProvider = DoubleCheck.provider(StatsManager_Factory.create(statsRepositoryProvider));
    ((DelegateFactory<MatchOfTheDayManager>) matchOfTheDayManagerProvider).setDelegatedProvider(DoubleCheck.provider(MatchOfTheDayManager_Factory.create(providesWords2ApplicationProvider, provideExceptionLoggerProvider, (Provider) defaultFacebookManagerProvider, words2ConnectivityManagerProvider, discoverManagerProvider, featuredUserManagerProvider, provideEventBusProvider, matchOfTheDayEOSConfigProvider, matchOfTheDayTaxonomyHelperProvider, gameCenterProvider, matchOfTheDayRepositoryProvider, statsManagerProvider, rNSettingsManagerProvider)));
    this.provideW3FindMoreGamesFactoryProvider = DoubleCheck.provider(W3FindMoreGamesDialogFactoryDxModule_ProvideW3FindMoreGamesFactoryFactory.create(new W3FindMoreGamesDialogFactoryDxModule()));
    this.reactFriendsEOSConfigProvider = DoubleCheck.provider(ReactFriendsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.findMoreGamesTaxonomyHelperProvider = FindMoreGamesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.reactFriendsManagerProvider = DoubleCheck.provider(ReactFriendsManager_Factory.create(lapsedUserManagerProvider, provideW3FindMoreGamesFactoryProvider, popupManagerProvider, reactFriendsEOSConfigProvider, provideEventBusProvider, providesWords2ApplicationProvider, words2UserCenterProvider, findMoreGamesTaxonomyHelperProvider));
    this.multiFriendSelectorManagerProvider = DoubleCheck.provider(MultiFriendSelectorManager_Factory.create(words2UserCenterProvider, provideExceptionLoggerProvider, (Provider) defaultFacebookManagerProvider));
    this.migrationManagerProvider = DoubleCheck.provider(MigrationManager_Factory.create((Provider) legacyZTrackManagerProvider));
    this.onboardingV2ManagerProvider = DoubleCheck.provider(OnboardingV2Manager_Factory.create(providesWords2ApplicationProvider));
    // The welcome FTUE's manager: its repository on the "ftue_v4" storage service and the onboarding EOS config.
    this.w3FTUEV4ManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager_Factory.create(DoubleCheck.provider(com.meldelix.wwf3.ftuev4.data.FTUEV4Repository_Factory.create(DoubleCheck.provider(com.meldelix.wwf3.ftuev4.data.FTUEV4StorageService_Factory.create(providesApplicationProvider)))), DoubleCheck.provider(com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider)), onboardingV2ManagerProvider));
    this.newReactEOSConfigProvider = DoubleCheck.provider(NewReactEOSConfig_Factory.create(provideEventBusProvider));
    this.newReactTaxonomyHelperProvider = NewReactTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.findMoreGamesDialogNavigatorFactoryProvider = FindMoreGamesDialogNavigatorFactory_Factory.create(provideW3FindMoreGamesFactoryProvider);
    this.newReactManagerProvider = DoubleCheck.provider(NewReactManager_Factory.create(popupManagerProvider, words2UserCenterProvider, newReactEOSConfigProvider, providesWords2ApplicationProvider, newReactTaxonomyHelperProvider, findMoreGamesDialogNavigatorFactoryProvider, words2ConnectivityManagerProvider, gameCenterProvider));
    this.achievementsEOSConfigProvider = new DelegateFactory<>();
    this.provideMysteryBoxDatabaseStorageProvider = DoubleCheck.provider(MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory.create(new MysteryBoxDxModule(), provideLocalStorageProvider));
    this.mysteryBoxRepositoryProvider = DoubleCheck.provider(MysteryBoxRepository_Factory.create(provideMysteryBoxDatabaseStorageProvider, provideExceptionLoggerProvider, claimableManagerProvider));
    this.mysteryBoxManagerProvider = DoubleCheck.provider(MysteryBoxManager_Factory.create(claimableManagerProvider, economyManagerProvider, provideExceptionLoggerProvider, mysteryBoxRepositoryProvider, provideEventBusProvider, provideRNHelperProvider));
    this.scoreEventChallengeManagerProvider = new DelegateFactory<>();
    this.eventCarouselDataUseCaseProvider = EventCarouselDataUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, scoreEventChallengeManagerProvider, providesWords2ApplicationProvider, serverTimeProvider);
    this.w3SoloSeriesManagerProvider = new DelegateFactory<>();
    this.soloSeriesStateManagerProvider = new DelegateFactory<>();
  }

  private Provider<W3SoloSeriesProtocol> w3SoloSeriesProtocolProvider;

  private Provider<W3SoloSeriesStorageService> w3SoloSeriesStorageServiceProvider;

  private Provider<W3SoloSeriesRequestProvider> w3SoloSeriesRequestProviderProvider;

  private Provider<W3SoloSeriesRepository> w3SoloSeriesRepositoryProvider;

  private Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;

  private Provider<W3SoloSeriesTaxonomyHelper> w3SoloSeriesTaxonomyHelperProvider;

  private Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  private Provider<SoloSeriesLottieDialogPresenterFactory> soloSeriesLottieDialogPresenterFactoryProvider;

  private Provider<W3SoloSeriesDialogPresenterFactory> w3SoloSeriesDialogPresenterFactoryProvider;

  private Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  private Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private Provider<SoloSeriesPollingManager> soloSeriesPollingManagerProvider;

  private Provider<SoloSeriesBotUnlockedAlarm> soloSeriesBotUnlockedAlarmProvider;

  private Provider<W3SoloSeriesNotifsEOSConfig> w3SoloSeriesNotifsEOSConfigProvider;

  private Provider<W3SoloSeriesNotificationsManager> w3SoloSeriesNotificationsManagerProvider;

  private Provider<W3SoloSeriesEventControllerFactory> w3SoloSeriesEventControllerFactoryProvider;

  private Provider<SoloSeriesExceptionLoggerHelper> soloSeriesExceptionLoggerHelperProvider;

  private Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private Provider<MysteryBoxCarouselManager> mysteryBoxCarouselManagerProvider;

  private Provider<WFCustomTileProvider> wFCustomTileProviderProvider;

  private Provider<CustomTileStorageService> customTileStorageServiceProvider;

  private Provider<CustomTilesetResponseToDBMapper> customTilesetResponseToDBMapperProvider;

  private Provider<CustomTilesetUserDataResponseToUserDataDBMapper> customTilesetUserDataResponseToUserDataDBMapperProvider;

  private Provider<CustomTilesetUserDataResponseToMetaDataDBMapper> customTilesetUserDataResponseToMetaDataDBMapperProvider;

  private Provider<CustomTileRepository> customTileRepositoryProvider;

  private Provider<GetCurrentUserIdUseCase> getCurrentUserIdUseCaseProvider;

  private Provider<GrantPackageUseCase> grantPackageUseCaseProvider;

  private Provider<CustomTileSpecialRewardHandlerFactory> customTileSpecialRewardHandlerFactoryProvider;

  private Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private Provider<TilesetCompletionDialogNavigatorFactory> tilesetCompletionDialogNavigatorFactoryProvider;

  private Provider<CustomTileManager> customTileManagerProvider;

  private Provider<MysteryBoxEOSConfig> mysteryBoxEOSConfigProvider;

  private Provider<CustomTilesetDatabaseStorage> provideCustomTilesetDatabaseStorageProvider;

  private Provider<CustomTilesetUserDataDatabaseStorage> provideCustomTilesetUserDataDatabaseStorageProvider;

  private Provider<CustomTilesetMetaDataDatabaseStorage> provideCustomTilesetMetaDataDatabaseStorageProvider;

  private Provider<CoopEOSConfig> coopEOSConfigProvider;

  private Provider<CoopZLogHelper> coopZLogHelperProvider;

  private Provider<CoopZoomProvider> coopZoomProviderProvider;

  private Provider<W3CoopProvider> w3CoopProviderProvider;

  private Provider<W3CoopStorage> w3CoopStorageProvider;

  private Provider<CoopRepository> coopRepositoryProvider;

  private Provider<CoopResultsGenerator> coopResultsGeneratorProvider;

  private Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private Provider<CoopManager> coopManagerProvider;

  private Provider<CoopGameNavigatorFactory> coopGameNavigatorFactoryProvider;

  private Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  private Provider<PublishRelay<CoopMessage>> provideNetworkRelayProvider;

  private Provider<PublishRelay<CoopMessage>> provideCoopGameFragmentRelayProvider;

  private Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;

  private Provider<DailyDripStorageService> dailyDripStorageServiceProvider;

  private Provider<DailyDripRepository> dailyDripRepositoryProvider;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private Provider<W3DailyDripEOSConfig> w3DailyDripEOSConfigProvider;

  private Provider<W3DailyDripManager> w3DailyDripManagerProvider;

  private Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;

  private Provider<DailyLoginBonusEOSConfig> dailyLoginBonusEOSConfigProvider;

  private Provider<DailyLoginBonusStorageService> dailyLoginBonusStorageServiceProvider;

  private Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider;

  private Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  private Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  private Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactoryProvider;

  private Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider;

  private Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private Provider<DailyLoginBonusCompletionDialogPresenterFactory> dailyLoginBonusCompletionDialogPresenterFactoryProvider;

  private Provider<DailyLoginBonusProductMapper> dailyLoginBonusProductMapperProvider;

  private Provider<DailyLoginBonusTaxonomyHelper> dailyLoginBonusTaxonomyHelperProvider;

  private Provider<DailyLoginBonusExtraDaysDialogNavigatorFactory> dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider;

  private Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private Provider<GrantDailyLoginBonusMysteryBoxUseCase> grantDailyLoginBonusMysteryBoxUseCaseProvider;

  private Provider<W3DailyLoginBonusRNBridge> w3DailyLoginBonusRNBridgeProvider;

  private Provider<GrantBridgedDailyLoginBonusMysteryBoxUseCase> grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider;

  private Provider<BridgedDailyLoginBonusFlowFinishedUseCase> bridgedDailyLoginBonusFlowFinishedUseCaseProvider;

  private Provider<WFDailyLoginBonusProvider> wFDailyLoginBonusProviderProvider;

  private Provider<RewardsSummaryItemPresenterFactory> rewardsSummaryItemPresenterFactoryProvider;

  private Provider<RewardsSummaryDialogPresenterFactory> rewardsSummaryDialogPresenterFactoryProvider;

  private Provider<WatchToEarnEOSConfig> watchToEarnEOSConfigProvider;

  private Provider<WatchToEarnRewardsDialogPresenterFactory> watchToEarnRewardsDialogPresenterFactoryProvider;

  private Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  private Provider<EventRewardDialogFactory> eventRewardDialogFactoryProvider;

  private Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider;

  private Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  private Provider<ScoreEventRewardsDialogPresenterFactory> scoreEventRewardsDialogPresenterFactoryProvider;

  private Provider<EventInlineEOSConfig> eventInlineEOSConfigProvider;

  private Provider<W3ScoreEventChallengeManager> w3ScoreEventChallengeManagerProvider;

  private Provider<GwfAchievementsProvider> gwfAchievementsProviderProvider;

  private Provider<AchievementsStorageService> achievementsStorageServiceProvider;

  private Provider<AchievementTierDatabaseModelMapper> achievementTierDatabaseModelMapperProvider;

  private Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierDatabaseModelMapperProvider;

  private Provider<AchievementAndTierDatabaseModelListMapper> achievementAndTierDatabaseModelListMapperProvider;

  private Provider<AchievementMapper> achievementMapperProvider;

  private Provider<AchievementTierMapper> achievementTierMapperProvider;

  private Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider;

  private Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider;

  private Provider<SystemTimeProvider> systemTimeProviderProvider;

  private Provider<AchievementsRepository> achievementsRepositoryProvider;

  private Provider<AchievementDatabaseStorage> provideAchievementDatabaseStorageProvider;

  private Provider<AchievementTierDatabaseStorage> provideAchievementTierDatabaseStorageProvider;

  private Provider<AchievementLevelsDatabaseStorage> provideAchievementLevelsDatabaseStorageProvider;

  private Provider<AchievementsProvider> provideAchievementsProviderProvider;

  private Provider<W2BadgeCaseNavigatorFactory> w2BadgeCaseNavigatorFactoryProvider;

  private Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactoryProvider;

  private Provider<WeeklyChallengeGoalPresenterFactory> weeklyChallengeGoalPresenterFactoryProvider;

  private Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private Provider<GetMysteryBoxRewardTypeUseCase> getMysteryBoxRewardTypeUseCaseProvider;

  private Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider;

  private Provider<W3WeeklyChallengeDialogPresenterFactory> w3WeeklyChallengeDialogPresenterFactoryProvider;

  private Provider<DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider;

  private Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

  private Provider<W3WeeklyChallengeCompletionDialogPresenterFactory> w3WeeklyChallengeCompletionDialogPresenterFactoryProvider;

  private Provider<W3WeeklyChallengeManager> w3WeeklyChallengeManagerProvider;

  private Provider<FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider;

  private Provider<W3SoloSeriesNavigatorFactory> w3SoloSeriesNavigatorFactoryProvider;

  private Provider<StreaksRepository> streaksRepositoryProvider;

  private Provider<StreaksEOSConfig> streaksEOSConfigProvider;

  private Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  private Provider<StreaksTaxonomyHelper> streaksTaxonomyHelperProvider;

  private Provider<StreaksManager> streaksManagerProvider;

  private Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider;

  private Provider<StreaksStorage> streaksStorageProvider;

  private Provider<AchievementClaimableItemMapper> achievementClaimableItemMapperProvider;

  private Provider<GetAchievementUserProgressUseCase> getAchievementUserProgressUseCaseProvider;

  private Provider<RxSubscriptionHandler> rxSubscriptionHandlerProvider;

  private Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider;

  private Provider<AchievementsManager> achievementsManagerProvider;

  private Provider<com.meldelix.words2.zlmc.domain.ProfilesController> provideProfilesControllerProvider;

  private Provider<AchievementImageLoader> achievementImageLoaderProvider;

  private Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider;

  private Provider<AchievementTiersCarouselDialogNavigatorFactory> achievementTiersCarouselDialogNavigatorFactoryProvider;

  private Provider<AchievementBookDetailDialogNavigatorFactory> achievementBookDetailDialogNavigatorFactoryProvider;

  private Provider<AchievementsProfileCardBrowserNavigatorFactory> achievementsProfileCardBrowserNavigatorFactoryProvider;

  private Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider;

  private Provider<AchievementsMapNavigatorFactory> achievementsMapNavigatorFactoryProvider;

  private Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

  private Provider<AchievementCompletedFtueNavigatorFactory> achievementCompletedFtueNavigatorFactoryProvider;

  private Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenAchievementCompletedFtueUseCaseProvider;

  private Provider<AchievementLevelupDialogNavigatorFactory> achievementLevelupDialogNavigatorFactoryProvider;

  private Provider<AchievementsUIManager> achievementsUIManagerProvider;

  private Provider<AchievementsListFtueDialogNavigatorFactory> achievementsListFtueDialogNavigatorFactoryProvider;

  private Provider<AchievementsListPopupManager> achievementsListPopupManagerProvider;

  private Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider;

  private Provider<InstantGameRulesManager> instantGameRulesManagerProvider;

  private Provider<WordsLiveFTUENavigatorFactory> wordsLiveFTUENavigatorFactoryProvider;

  private Provider<WordsLiveHelper> wordsLiveHelperProvider;

  private Provider<WordsLiveTaxonomyHelper> wordsLiveTaxonomyHelperProvider;

  private Provider<WordsLiveImageLoaderManager> wordsLiveImageLoaderManagerProvider;

  private Provider<WordsLiveNavigatorFactory> wordsLiveNavigatorFactoryProvider;

  private Provider<WordsLiveManager> wordsLiveManagerProvider;

  private Provider<WordsLivePrizeMultiplierEOSConfig> wordsLivePrizeMultiplierEOSConfigProvider;

  private Provider<MultiplierEventChallengeTaxonomyHelper> multiplierEventChallengeTaxonomyHelperProvider;

  private Provider<MultiplierEventChallengeRewardDialogNavigatorFactory> multiplierEventChallengeRewardDialogNavigatorFactoryProvider;

  private Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  private Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider;



  private Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;

  private Provider<W3WelcomeFtueNavigatorFactory> w3WelcomeFtueNavigatorFactoryProvider;

  private Provider<W3ReferralsCompletionDialogPresenterFactory> w3ReferralsCompletionDialogPresenterFactoryProvider;

  private Provider<io.branch.referral.Branch> provideBranchProvider;

  private Provider<W3ReferralsManager> w3ReferralsManagerProvider;

  private Provider<GetReferralsMysteryBoxRewardTypeUseCase> getReferralsMysteryBoxRewardTypeUseCaseProvider;

  /**
   * The solo series graph: the ladder's repository on the wf network client, its EOS configs and
   * taxonomy, and the state, UI state, active game and series managers (the three pending
   * DelegateFactory fields of initialize5 get their delegates here). The mystery box carousel
   * manager has no checked-in factory: its @Inject constructor is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize7(final Builder builder) {
    this.w3SoloSeriesProtocolProvider = W3SoloSeriesProtocol_Factory.create(providesWords2ApplicationProvider);
    this.w3SoloSeriesStorageServiceProvider = DoubleCheck.provider(W3SoloSeriesStorageService_Factory.create(providesWords2ApplicationProvider));
    this.w3SoloSeriesRequestProviderProvider = DoubleCheck.provider(W3SoloSeriesRequestProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.w3SoloSeriesRepositoryProvider = DoubleCheck.provider(W3SoloSeriesRepository_Factory.create(w3SoloSeriesStorageServiceProvider, w3SoloSeriesRequestProviderProvider));
    this.w3SoloSeriesEOSConfigProvider = DoubleCheck.provider(W3SoloSeriesEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider, provideExceptionLoggerProvider));
    this.w3SoloSeriesTaxonomyHelperProvider = W3SoloSeriesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.soloSeriesActiveGameManagerProvider = DoubleCheck.provider(SoloSeriesActiveGameManager_Factory.create(gameCenterProvider, words2UserCenterProvider, localStorageProvider, w3SoloSeriesProtocolProvider, soloSeriesStateManagerProvider, gameCreateManagerProvider, w3SoloSeriesEOSConfigProvider, w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, provideExceptionLoggerProvider));
    this.soloSeriesRequestProviderProvider = DoubleCheck.provider(SoloSeriesRequestProvider_Factory.create(provideBaseUrlProvider));
    this.soloSeriesLottieDialogPresenterFactoryProvider = SoloSeriesLottieDialogPresenterFactory_Factory.create(w3SoloSeriesTaxonomyHelperProvider, soloSeriesRequestProviderProvider, serverTimeProvider, imageLoaderManagerProvider, soloSeriesUIStateManagerProvider, soloSeriesStateManagerProvider);
    this.w3SoloSeriesDialogPresenterFactoryProvider = W3SoloSeriesDialogPresenterFactory_Factory.create(w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, soloSeriesStateManagerProvider);
    this.customTileEOSConfigProvider = DoubleCheck.provider(CustomTileEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.mysteryBoxCarouselManagerProvider = DoubleCheck.provider(() -> new MysteryBoxCarouselManager(mysteryBoxRepositoryProvider.get()));
    this.claimableMysteryBoxNavigatorFactoryProvider = ClaimableMysteryBoxNavigatorFactory_Factory.create(mysteryBoxManagerProvider, mysteryBoxCarouselManagerProvider, economyEOSConfigProvider, words2ConnectivityManagerProvider, popupManagerProvider, customTileEOSConfigProvider);
    this.onMysteryBoxFlowFinishedUseCaseProvider = OnMysteryBoxFlowFinishedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, mysteryBoxManagerProvider);
    ((DelegateFactory<SoloSeriesUIStateManager>) soloSeriesUIStateManagerProvider).setDelegatedProvider(DoubleCheck.provider(SoloSeriesUIStateManager_Factory.create(provideApplicationContextProvider, w3SoloSeriesRepositoryProvider, moveRepositoryProvider, w3SoloSeriesEOSConfigProvider, words2ConnectivityManagerProvider, provideEventBusProvider, serverTimeProvider, providesWords2ApplicationProvider, soloSeriesLottieDialogPresenterFactoryProvider, w3SoloSeriesDialogPresenterFactoryProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, soloSeriesActiveGameManagerProvider, provideExceptionLoggerProvider, popupManagerProvider, soloSeriesStateManagerProvider, challengeManagerProvider, gameCenterProvider, w3SoloSeriesTaxonomyHelperProvider, provideWords2UserPreferencesProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider)));
    this.soloSeriesPollingManagerProvider = DoubleCheck.provider(SoloSeriesPollingManager_Factory.create(syncServiceManagerProvider, soloSeriesActiveGameManagerProvider, w3SoloSeriesRepositoryProvider, w3SoloSeriesEOSConfigProvider, providesWords2ApplicationProvider, provideEventBusProvider, provideExceptionLoggerProvider, w3SoloSeriesTaxonomyHelperProvider, gameListCacheProvider, moveManagerProvider, gameObserversProvider, popupManagerProvider));
    this.soloSeriesBotUnlockedAlarmProvider = DoubleCheck.provider(SoloSeriesBotUnlockedAlarm_Factory.create(w3SoloSeriesRepositoryProvider, providesWords2ApplicationProvider, w3SoloSeriesTaxonomyHelperProvider, serverTimeProvider));
    this.w3SoloSeriesNotifsEOSConfigProvider = DoubleCheck.provider(W3SoloSeriesNotifsEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.w3SoloSeriesNotificationsManagerProvider = DoubleCheck.provider(W3SoloSeriesNotificationsManager_Factory.create(soloSeriesStateManagerProvider, provideWords2UserPreferencesProvider, soloSeriesBotUnlockedAlarmProvider, w3SoloSeriesNotifsEOSConfigProvider, rNSettingsManagerProvider));
    ((DelegateFactory<W3SoloSeriesManager>) w3SoloSeriesManagerProvider).setDelegatedProvider(DoubleCheck.provider(W3SoloSeriesManager_Factory.create(w3SoloSeriesEOSConfigProvider, w3SoloSeriesRepositoryProvider, challengeManagerProvider, words2ZoomControllerProvider, eOSManagerProvider, inventoryManagerProvider, soloSeriesUIStateManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesPollingManagerProvider, soloSeriesStateManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider, w3SoloSeriesNotificationsManagerProvider, w3SoloSeriesProtocolProvider, w3SoloSeriesNotifsEOSConfigProvider)));
    this.w3SoloSeriesEventControllerFactoryProvider = W3SoloSeriesEventControllerFactory_Factory.create(serverTimeProvider, providesWords2ApplicationProvider, soloSeriesActiveGameManagerProvider, w3SoloSeriesManagerProvider, provideExceptionLoggerProvider, badgeRepositoryProvider, words2UserCenterProvider, w3SoloSeriesEOSConfigProvider);
    this.soloSeriesExceptionLoggerHelperProvider = SoloSeriesExceptionLoggerHelper_Factory.create(provideExceptionLoggerProvider, (Provider) words2UserCenterProvider);
    ((DelegateFactory<SoloSeriesStateManager>) soloSeriesStateManagerProvider).setDelegatedProvider(DoubleCheck.provider(SoloSeriesStateManager_Factory.create(challengeRepositoryProvider, w3SoloSeriesRepositoryProvider, provideEventBusProvider, w3SoloSeriesEventControllerFactoryProvider, w3SoloSeriesTaxonomyHelperProvider, serverTimeProvider, claimableManagerProvider, soloSeriesExceptionLoggerHelperProvider, gameRepositoryProvider, mysteryBoxRepositoryProvider, mysteryBoxManagerProvider, gameSimulatorProvider)));
    // Custom tiles (repository on the wf network client and the local storage's tileset tables, the
    // manager) and the mystery box EOS config, for the dialogs and ladder below.
    this.provideCustomTilesetDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory.create(new CustomTileDxModule(), provideLocalStorageProvider);
    this.provideCustomTilesetUserDataDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory.create(new CustomTileDxModule(), provideLocalStorageProvider);
    this.provideCustomTilesetMetaDataDatabaseStorageProvider = CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory.create(new CustomTileDxModule(), provideLocalStorageProvider);
    this.wFCustomTileProviderProvider = WFCustomTileProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider);
    this.customTileStorageServiceProvider = CustomTileStorageService_Factory.create(providesWords2ApplicationProvider);
    this.customTilesetResponseToDBMapperProvider = DoubleCheck.provider(CustomTilesetResponseToDBMapper_Factory.create(provideExceptionLoggerProvider));
    this.customTilesetUserDataResponseToUserDataDBMapperProvider = DoubleCheck.provider(CustomTilesetUserDataResponseToUserDataDBMapper_Factory.create(provideExceptionLoggerProvider, words2UserCenterProvider));
    this.customTilesetUserDataResponseToMetaDataDBMapperProvider = DoubleCheck.provider(CustomTilesetUserDataResponseToMetaDataDBMapper_Factory.create(provideExceptionLoggerProvider, words2UserCenterProvider));
    this.customTileRepositoryProvider = DoubleCheck.provider(CustomTileRepository_Factory.create((Provider) wFCustomTileProviderProvider, customTileStorageServiceProvider, words2UserCenterProvider, serverTimeProvider, provideCustomTilesetDatabaseStorageProvider, provideCustomTilesetUserDataDatabaseStorageProvider, provideCustomTilesetMetaDataDatabaseStorageProvider, customTilesetResponseToDBMapperProvider, customTilesetUserDataResponseToUserDataDBMapperProvider, customTilesetUserDataResponseToMetaDataDBMapperProvider));
    this.getCurrentUserIdUseCaseProvider = GetCurrentUserIdUseCase_Factory.create(words2UserCenterProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.grantPackageUseCaseProvider = GrantPackageUseCase_Factory.create(provideMemoryLeakWatcherProvider, economyManagerProvider, getCurrentUserIdUseCaseProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.customTileSpecialRewardHandlerFactoryProvider = CustomTileSpecialRewardHandlerFactory_Factory.create(provideApplicationContextProvider, customTileAssetManagerProvider, customTileRepositoryProvider, words2UserCenterProvider);
    this.customTileTaxonomyHelperProvider = CustomTileTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.tilesetCompletionDialogNavigatorFactoryProvider = TilesetCompletionDialogNavigatorFactory_Factory.create();
    this.customTileManagerProvider = DoubleCheck.provider(CustomTileManager_Factory.create(providesWords2ApplicationProvider, customTileRepositoryProvider, customTileEOSConfigProvider, words2UserCenterProvider, inventoryManagerProvider, mysteryBoxManagerProvider, grantPackageUseCaseProvider, customTileSpecialRewardHandlerFactoryProvider, customTileTaxonomyHelperProvider, tilesetCompletionDialogNavigatorFactoryProvider, popupManagerProvider, onMysteryBoxFlowFinishedUseCaseProvider, provideExceptionLoggerProvider));
    this.mysteryBoxEOSConfigProvider = DoubleCheck.provider(MysteryBoxEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, provideW3AutovalueGsonProvider, provideExceptionLoggerProvider));
    // Co-op: the two named message relays of CoopDxModule, the co-op repository and manager, and
    // the search dialog's presenter factory (the two dialog navigator factories have no generated
    // factory: their @Inject constructors are called).
    this.provideNetworkRelayProvider = DoubleCheck.provider(CoopDxModule_ProvideNetworkRelayFactory.create(new CoopDxModule()));
    this.provideCoopGameFragmentRelayProvider = DoubleCheck.provider(CoopDxModule_ProvideCoopGameFragmentRelayFactory.create(new CoopDxModule()));
    this.coopEOSConfigProvider = DoubleCheck.provider(CoopEOSConfig_Factory.create(eOSManagerProvider, providesWords2ApplicationProvider));
    this.coopZLogHelperProvider = DoubleCheck.provider(CoopZLogHelper_Factory.create(zLogManagerProvider, provideW3AutovalueGsonProvider));
    this.coopZoomProviderProvider = DoubleCheck.provider(CoopZoomProvider_Factory.create(words2ZoomControllerProvider, coopEOSConfigProvider, coopZLogHelperProvider, provideNetworkRelayProvider, provideW3AutovalueGsonProvider));
    this.w3CoopProviderProvider = W3CoopProvider_Factory.create(provideGameTypeProvider, provideBaseUrlProvider, provideOkHttpClientProvider, coopZLogHelperProvider, coopEOSConfigProvider, provideW3AutovalueGsonProvider, wFServiceConverterFactoryProvider);
    this.w3CoopStorageProvider = W3CoopStorage_Factory.create(provideWFApplicationProvider, provideW3AutovalueGsonProvider, provideExceptionLoggerProvider);
    this.coopRepositoryProvider = DoubleCheck.provider(CoopRepository_Factory.create(coopZoomProviderProvider, w3CoopProviderProvider, w3CoopStorageProvider, w2BuzzStatsProviderProvider, coopEOSConfigProvider, coopZLogHelperProvider, provideNetworkRelayProvider));
    this.coopResultsGeneratorProvider = DoubleCheck.provider(CoopResultsGenerator_Factory.create(provideW3AutovalueGsonProvider, coopUtilsProvider));
    this.coopTaxonomyHelperProvider = CoopTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, providesWords2ApplicationProvider, words2ZTrackHelperProvider);
    this.coopManagerProvider = DoubleCheck.provider(CoopManager_Factory.create(coopRepositoryProvider, coopUtilsProvider, (Provider) words2UserCenterProvider, provideExceptionLoggerProvider, coopResultsGeneratorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, coopZLogHelperProvider, provideCoopGameFragmentRelayProvider));
    this.coopGameNavigatorFactoryProvider = CoopGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.searchCoopGameUseCaseProvider = SearchCoopGameUseCase_Factory.create(coopRepositoryProvider, provideMemoryLeakWatcherProvider, getCurrentUserIdUseCaseProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.qualityOfServiceEOSConfigProvider = DoubleCheck.provider(QualityOfServiceEOSConfig_Factory.create(eOSManagerProvider, providesWords2ApplicationProvider, provideEventBusProvider));
    this.coopErrorDialogNavigatorFactoryProvider = () -> new CoopErrorDialogNavigatorFactory(confirmationDialogNavigatorFactoryProvider, coopTaxonomyHelperProvider);
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = () -> new CoopFeatureDisabledDialogNavigatorFactory(confirmationDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider, coopTaxonomyHelperProvider);
    this.searchGameDialogPresenterFactoryProvider = SearchGameDialogPresenterFactory_Factory.create(coopTaxonomyHelperProvider, coopGameNavigatorFactoryProvider, coopErrorDialogNavigatorFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, searchCoopGameUseCaseProvider, provideExceptionLoggerProvider, coopEOSConfigProvider, coopUtilsProvider, coopManagerProvider);

    // Mystery boxes, daily drip and daily login bonus: the claim and flow use cases, the daily drip
    // manager (DelegateFactory of initialize5) on the "daily_drip" preferences of DailyDripDxModule,
    // the daily login bonus repository on its wf provider and its manager (a DelegateFactory: its
    // completion dialog factory and flow use case take it back), and the mystery box taxonomy helper.
    this.wFDailyLoginBonusProviderProvider = DoubleCheck.provider(WFDailyLoginBonusProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.dailyLoginBonusManagerProvider = new DelegateFactory<>();
    this.claimClaimableItemUseCaseProvider = ClaimClaimableItemUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyManagerProvider);
    this.mysteryBoxFlowFinishedUseCaseProvider = MysteryBoxFlowFinishedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, mysteryBoxManagerProvider);
    this.dailyDripStorageServiceProvider = DailyDripStorageService_Factory.create(DailyDripDxModule_ProvideSharedPreferencesFactory.create(builder.dailyDripDxModule));
    this.dailyDripRepositoryProvider = DoubleCheck.provider(DailyDripRepository_Factory.create(dailyDripStorageServiceProvider));
    this.currencyTaxonomyHelperProvider = CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    ((DelegateFactory<DailyDripManager>) dailyDripManagerProvider).setDelegatedProvider(DoubleCheck.provider(DailyDripManager_Factory.create(provideApplicationContextProvider, economyRepositoryProvider, economyEOSConfigProvider, inventoryRepositoryProvider, inventoryManagerProvider, (Provider) words2UserCenterProvider, provideEventBusProvider, currencyTaxonomyHelperProvider, (Provider) defaultConfigManagerProvider, provideExceptionLoggerProvider)));
    this.w3DailyDripEOSConfigProvider = DoubleCheck.provider(W3DailyDripEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, dailyDripManagerProvider));
    this.w3DailyDripManagerProvider = DoubleCheck.provider(W3DailyDripManager_Factory.create(dailyDripRepositoryProvider, w3DailyDripEOSConfigProvider, popupManagerProvider, mysteryBoxManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider));
    this.grantDailyDripMysteryBoxUseCaseProvider = GrantDailyDripMysteryBoxUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3DailyDripManagerProvider);
    this.dailyLoginBonusEOSConfigProvider = DoubleCheck.provider(DailyLoginBonusEOSConfig_Factory.create(eOSManagerProvider, economyEOSConfigProvider, provideExceptionLoggerProvider, provideW3AutovalueGsonProvider));
    this.dailyLoginBonusStorageServiceProvider = DailyLoginBonusStorageService_Factory.create(providesWords2ApplicationProvider);
    this.dailyLoginBonusRepositoryProvider = DoubleCheck.provider(DailyLoginBonusRepository_Factory.create((Provider) wFDailyLoginBonusProviderProvider, dailyLoginBonusStorageServiceProvider));
    this.dailyDripFlowFinishedUseCaseProvider = DailyDripFlowFinishedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3DailyDripManagerProvider);
    this.dailyLoginBonusFlowFinishedUseCaseProvider = DailyLoginBonusFlowFinishedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, dailyLoginBonusManagerProvider);
    this.openMysteryBoxNavigatorFactoryProvider = OpenMysteryBoxNavigatorFactory_Factory.create(mysteryBoxManagerProvider, popupManagerProvider, economyEOSConfigProvider, words2ConnectivityManagerProvider, mysteryBoxCarouselManagerProvider);
    this.grantableMysteryBoxNavigatorFactoryProvider = GrantableMysteryBoxNavigatorFactory_Factory.create(dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, economyEOSConfigProvider, customTileEOSConfigProvider, openMysteryBoxNavigatorFactoryProvider, words2ConnectivityManagerProvider);
    this.onMysteryBoxOpenedUseCaseProvider = OnMysteryBoxOpenedUseCase_Factory.create(mysteryBoxManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.dailyLoginBonusCompletionDialogPresenterFactoryProvider = DailyLoginBonusCompletionDialogPresenterFactory_Factory.create(dailyLoginBonusManagerProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, words2UserCenterProvider, provideExceptionLoggerProvider, popupManagerProvider, dailyLoginBonusFlowFinishedUseCaseProvider);
    this.dailyLoginBonusProductMapperProvider = DoubleCheck.provider(DailyLoginBonusProductMapper_Factory.create(provideExceptionLoggerProvider));
    this.dailyLoginBonusTaxonomyHelperProvider = DailyLoginBonusTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider = DailyLoginBonusExtraDaysDialogNavigatorFactory_Factory.create(uIStringFactoryProvider);
    ((DelegateFactory<DailyLoginBonusManager>) dailyLoginBonusManagerProvider).setDelegatedProvider(DoubleCheck.provider(DailyLoginBonusManager_Factory.create(popupManagerProvider, dailyLoginBonusEOSConfigProvider, w3DailyDripEOSConfigProvider, dailyLoginBonusRepositoryProvider, words2UserCenterProvider, serverTimeProvider, providesWords2ApplicationProvider, grantableMysteryBoxNavigatorFactoryProvider, dailyLoginBonusCompletionDialogPresenterFactoryProvider, provideW3AutovalueGsonProvider, badgeRepositoryProvider, dailyLoginBonusProductMapperProvider, inventoryManagerProvider, provideEventBusProvider, dailyLoginBonusTaxonomyHelperProvider, dailyLoginBonusExtraDaysDialogNavigatorFactoryProvider, eOSManagerProvider, provideExceptionLoggerProvider)));
    this.grantDailyLoginBonusMysteryBoxUseCaseProvider = GrantDailyLoginBonusMysteryBoxUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, dailyLoginBonusManagerProvider);
    this.w3DailyLoginBonusRNBridgeProvider = DoubleCheck.provider(W3DailyLoginBonusRNBridge_Factory.create(providesWords2ApplicationProvider, watchToEarnManagerProvider, inventoryManagerProvider, grantableMysteryBoxNavigatorFactoryProvider, provideRNHelperProvider, provideExceptionLoggerProvider));
    this.grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider = GrantBridgedDailyLoginBonusMysteryBoxUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3DailyLoginBonusRNBridgeProvider);
    ((DelegateFactory<MysteryBoxTaxonomyHelper>) mysteryBoxTaxonomyHelperProvider).setDelegatedProvider(DoubleCheck.provider(MysteryBoxTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, w3DailyDripManagerProvider)));
    this.bridgedDailyLoginBonusFlowFinishedUseCaseProvider = BridgedDailyLoginBonusFlowFinishedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3DailyLoginBonusRNBridgeProvider);
    // The rewards summary and watch-to-earn dialog navigator factories, the watch-to-earn taxonomy
    // helper and the star rewards item presenter factory (DelegateFactory fields declared above).
    this.rewardsSummaryItemPresenterFactoryProvider = RewardsSummaryItemPresenterFactory_Factory.create();
    this.rewardsSummaryDialogPresenterFactoryProvider = RewardsSummaryDialogPresenterFactory_Factory.create(rewardsSummaryItemPresenterFactoryProvider);
    ((DelegateFactory<RewardsSummaryDialogNavigatorFactory>) rewardsSummaryDialogNavigatorFactoryProvider).setDelegatedProvider(RewardsSummaryDialogNavigatorFactory_Factory.create(rewardsSummaryDialogPresenterFactoryProvider, provideExceptionLoggerProvider, popupManagerProvider));
    this.watchToEarnEOSConfigProvider = DoubleCheck.provider(WatchToEarnEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    ((DelegateFactory<WatchToEarnTaxonomyHelper>) watchToEarnTaxonomyHelperProvider).setDelegatedProvider(WatchToEarnTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, watchToEarnEOSConfigProvider));
    this.watchToEarnRewardsDialogPresenterFactoryProvider = WatchToEarnRewardsDialogPresenterFactory_Factory.create(rewardsSummaryItemPresenterFactoryProvider, watchToEarnManagerProvider, watchToEarnTaxonomyHelperProvider);
    ((DelegateFactory<WatchToEarnRewardsDialogNavigatorFactory>) watchToEarnRewardsDialogNavigatorFactoryProvider).setDelegatedProvider(WatchToEarnRewardsDialogNavigatorFactory_Factory.create(rewardsSummaryDialogPresenterFactoryProvider, provideExceptionLoggerProvider, popupManagerProvider, watchToEarnRewardsDialogPresenterFactoryProvider));
    ((DelegateFactory<W3SoloSeriesStarRewardsItemPresenterFactory>) w3SoloSeriesStarRewardsItemPresenterFactoryProvider).setDelegatedProvider(W3SoloSeriesStarRewardsItemPresenterFactory_Factory.create(soloSeriesStateManagerProvider, imageLoaderManagerProvider));
    // The score event challenge: the app generation's W3ScoreEventChallengeManager (the one the
    // mystery box presenters take) answers both the score event and the event challenge bindings.
    this.eventChallengeWebViewNavigatorFactoryProvider = EventChallengeWebViewNavigatorFactory_Factory.create(provideGameNameProvider, provideAppSkuProvider, provideVersionCodeProvider, (Provider) defaultFacebookManagerProvider, provideZLiveSSOProvider, provideBaseUrlProvider, (Provider) words2ZLMCManagerProvider);
    this.eventRewardDialogFactoryProvider = EventRewardDialogFactory_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
    this.eventRewardDialogNavigatorFactoryProvider = EventRewardDialogNavigatorFactory_Factory.create(eventRewardDialogFactoryProvider);
    this.eventChallengeTaxonomyHelperProvider = EventChallengeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.scoreEventRewardsDialogPresenterFactoryProvider = ScoreEventRewardsDialogPresenterFactory_Factory.create(claimableMysteryBoxNavigatorFactoryProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, scoreEventChallengeManagerProvider, soloSeriesRequestProviderProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEOSConfigProvider, mysteryBoxManagerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventCarouselDataUseCaseProvider, eventChallengeConfigProvider, eventChallengeTaxonomyHelperProvider);
    this.eventInlineEOSConfigProvider = DoubleCheck.provider(EventInlineEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.w3ScoreEventChallengeManagerProvider = DoubleCheck.provider(W3ScoreEventChallengeManager_Factory.create(providesWords2ApplicationProvider, challengeRepositoryProvider, words2ZoomControllerProvider, economyManagerProvider, economyEOSConfigProvider, customTileEOSConfigProvider, eventChallengeConfigProvider, imageLoaderManagerProvider, provideExceptionLoggerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventRewardDialogNavigatorFactoryProvider, challengeManagerProvider, provideEventBusProvider, eventChallengeTaxonomyHelperProvider, popupManagerProvider, words2UserCenterProvider, serverTimeProvider, inventoryManagerProvider, claimableManagerProvider, scoreEventRewardsDialogPresenterFactoryProvider, w2BadgeEOSConfigProvider, mysteryBoxRepositoryProvider, eventInlineEOSConfigProvider, mysteryBoxManagerProvider, words2InstallTrackerProvider));
    ((DelegateFactory<ScoreEventChallengeManager>) scoreEventChallengeManagerProvider).setDelegatedProvider((Provider) w3ScoreEventChallengeManagerProvider);
    ((DelegateFactory<EventChallengeManager>) eventChallengeManagerProvider).setDelegatedProvider((Provider) w3ScoreEventChallengeManagerProvider);
    // Achievements: the repository on the gwf achievements provider and the local storage's three
    // achievement tables (AchievementsDxModule), and the EOS config (DelegateFactory of initialize5).
    this.provideAchievementDatabaseStorageProvider = AchievementsDxModule_ProvideAchievementDatabaseStorageFactory.create(new AchievementsDxModule(), provideLocalStorageProvider);
    this.provideAchievementTierDatabaseStorageProvider = AchievementsDxModule_ProvideAchievementTierDatabaseStorageFactory.create(new AchievementsDxModule(), provideLocalStorageProvider);
    this.provideAchievementLevelsDatabaseStorageProvider = AchievementsDxModule_ProvideAchievementLevelsDatabaseStorageFactory.create(new AchievementsDxModule(), provideLocalStorageProvider);
    this.gwfAchievementsProviderProvider = DoubleCheck.provider(GwfAchievementsProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider));
    this.provideAchievementsProviderProvider = AchievementsDxModule_ProvideAchievementsProviderFactory.create(new AchievementsDxModule(), gwfAchievementsProviderProvider);
    this.achievementsStorageServiceProvider = AchievementsStorageService_Factory.create(provideApplicationContextProvider);
    this.achievementTierDatabaseModelMapperProvider = AchievementTierDatabaseModelMapper_Factory.create(provideGsonProvider);
    this.achievementAndTierDatabaseModelMapperProvider = AchievementAndTierDatabaseModelMapper_Factory.create(achievementTierDatabaseModelMapperProvider, provideGsonProvider);
    this.achievementAndTierDatabaseModelListMapperProvider = AchievementAndTierDatabaseModelListMapper_Factory.create(achievementAndTierDatabaseModelMapperProvider);
    this.achievementMapperProvider = AchievementMapper_Factory.create(provideGsonProvider, provideExceptionLoggerProvider);
    this.achievementTierMapperProvider = AchievementTierMapper_Factory.create();
    this.achievementWithTiersMapperProvider = AchievementWithTiersMapper_Factory.create(achievementMapperProvider, achievementTierMapperProvider);
    this.achievementLevelsModelMapperProvider = AchievementLevelsModelMapper_Factory.create();
    this.systemTimeProviderProvider = DoubleCheck.provider(SystemTimeProvider_Factory.create());
    this.achievementsRepositoryProvider = DoubleCheck.provider(AchievementsRepository_Factory.create(provideAchievementsProviderProvider, achievementsStorageServiceProvider, provideAchievementDatabaseStorageProvider, provideAchievementTierDatabaseStorageProvider, provideAchievementLevelsDatabaseStorageProvider, achievementAndTierDatabaseModelListMapperProvider, achievementMapperProvider, achievementTierDatabaseModelMapperProvider, achievementWithTiersMapperProvider, achievementLevelsModelMapperProvider, achievementAndTierDatabaseModelMapperProvider, systemTimeProviderProvider, provideExceptionLoggerProvider));
    ((DelegateFactory<AchievementsEOSConfig>) achievementsEOSConfigProvider).setDelegatedProvider(DoubleCheck.provider(AchievementsEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider, achievementsRepositoryProvider)));
    // The weekly challenge: W3WeeklyChallengeManager (a DelegateFactory: its dialog presenter
    // factory, the IWeeklyChallengeDialogPresenterFactory of Words3WeeklyChallengeDxModule, takes it
    // back) answers the WeeklyChallengeManager binding.
    this.w3WeeklyChallengeManagerProvider = new DelegateFactory<>();
    this.w2BadgeCaseNavigatorFactoryProvider = W2BadgeCaseNavigatorFactory_Factory.create();
    this.settingsNavigatorFactoryProvider = SettingsNavigatorFactory_Factory.create(providesWords2ApplicationProvider);
    this.weeklyChallengeDialogNavigatorFactoryProvider = WeeklyChallengeDialogNavigatorFactory_Factory.create(weeklyChallengeManagerProvider);
    this.weeklyChallengeGoalPresenterFactoryProvider = WeeklyChallengeGoalPresenterFactory_Factory.create(w2BadgeEOSConfigProvider, weeklyChallengeDialogNavigatorFactoryProvider, provideEventBusProvider, providesWords2ApplicationProvider);
    this.getNamedPackagesUseCaseProvider = GetNamedPackagesUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.getMysteryBoxRewardTypeUseCaseProvider = GetMysteryBoxRewardTypeUseCase_Factory.create(getNamedPackagesUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider = GetWeeklyChallengeMysteryBoxRewardTypeUseCase_Factory.create(economyEOSConfigProvider, getMysteryBoxRewardTypeUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.w3WeeklyChallengeDialogPresenterFactoryProvider = W3WeeklyChallengeDialogPresenterFactory_Factory.create(words2ZTrackHelperProvider, w2BadgeCaseNavigatorFactoryProvider, settingsNavigatorFactoryProvider, w3WeeklyChallengeManagerProvider, weeklyChallengeGoalPresenterFactoryProvider, words2UserCenterProvider, economyManagerProvider, economyEOSConfigProvider, w2BadgeEOSConfigProvider, getWeeklyChallengeMysteryBoxRewardTypeUseCaseProvider, popupManagerProvider);
    this.dailyGoalsEOSConfigProvider = DoubleCheck.provider(DailyGoalsEOSConfig_Factory.create(eOSManagerProvider, economyEOSConfigProvider));
    this.refreshInventoryItemsUseCaseProvider = RefreshInventoryItemsUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    this.w3WeeklyChallengeCompletionDialogPresenterFactoryProvider = W3WeeklyChallengeCompletionDialogPresenterFactory_Factory.create(words2ZTrackHelperProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, w2BadgeEOSConfigProvider, mysteryBoxManagerProvider, reactNativeEOSConfigProvider, w3WeeklyChallengeManagerProvider);
    ((DelegateFactory<W3WeeklyChallengeManager>) w3WeeklyChallengeManagerProvider).setDelegatedProvider(DoubleCheck.provider(W3WeeklyChallengeManager_Factory.create(challengeManagerProvider, provideEventBusProvider, economyEOSConfigProvider, w2BadgeEOSConfigProvider, w3WeeklyChallengeDialogPresenterFactoryProvider, weeklyChallengeEOSConfigProvider, shouldShowAdsProvider, weeklyChallengeGoalPresenterFactoryProvider, dailyGoalsEOSConfigProvider, claimableManagerProvider, refreshInventoryItemsUseCaseProvider, w3WeeklyChallengeCompletionDialogPresenterFactoryProvider, challengeRepositoryProvider, popupManagerProvider)));
    ((DelegateFactory<WeeklyChallengeManager>) weeklyChallengeManagerProvider).setDelegatedProvider((Provider) w3WeeklyChallengeManagerProvider);
    // The badges, create-game and streaks React Native bridge delegates (the app generation's
    // W3RN*BridgeDelegate); the streaks manager on its storage (the unqualified preferences).
    this.filterDrawerTaxonomyHelperProvider = FilterDrawerTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.w3SoloSeriesNavigatorFactoryProvider = W3SoloSeriesNavigatorFactory_Factory.create(reactNativeEOSConfigProvider, provideRNHelperProvider);
    rNBadgesBridgeDelegateProvider.setDelegatedProvider((Provider) W3RNBadgesBridgeDelegate_Factory.create(providesWords2ApplicationProvider, scoreEventChallengeManagerProvider, filterDrawerTaxonomyHelperProvider, eventChallengeWebViewNavigatorFactoryProvider, weeklyChallengeDialogNavigatorFactoryProvider, w3SoloSeriesNavigatorFactoryProvider));
    rNCreateGameBridgeDelegateProvider.setDelegatedProvider((Provider) W3RNCreateGameBridgeDelegate_Factory.create(providesWords2ApplicationProvider, gameNavigatorFactoryProvider));
    this.streaksStorageProvider = DoubleCheck.provider(StreaksStorage_Factory.create(provideSharedPreferencesProvider));
    this.streaksRepositoryProvider = DoubleCheck.provider(StreaksRepository_Factory.create(streaksStorageProvider));
    this.streaksEOSConfigProvider = DoubleCheck.provider(StreaksEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider));
    this.streaksDebugConfigProvider = DoubleCheck.provider(StreaksDebugConfig_Factory.create());
    this.streaksTaxonomyHelperProvider = StreaksTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.streaksManagerProvider = DoubleCheck.provider(StreaksManager_Factory.create(statsRepositoryProvider, streaksRepositoryProvider, streaksEOSConfigProvider, words2UserCenterProvider, blockUsersManagerProvider, serverTimeProvider, streaksDebugConfigProvider, streaksTaxonomyHelperProvider, provideExceptionLoggerProvider, provideRNHelperProvider));
    this.createGameAgainstUserDialogNavigatorFactoryProvider = CreateGameAgainstUserDialogNavigatorFactory_Factory.create(createGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider);
    rNStreaksBridgeDelegateProvider.setDelegatedProvider((Provider) W3RNStreaksBridgeDelegate_Factory.create(streaksManagerProvider, words2UserCenterProvider, createGameAgainstUserDialogNavigatorFactoryProvider, provideExceptionLoggerProvider));
    // The achievements manager (the profile's section entry and the achievements screens take it).
    this.achievementClaimableItemMapperProvider = AchievementClaimableItemMapper_Factory.create(provideExceptionLoggerProvider);
    this.getAchievementUserProgressUseCaseProvider = GetAchievementUserProgressUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, words2UserCenterProvider, achievementsRepositoryProvider);
    this.rxSubscriptionHandlerProvider = RxSubscriptionHandler_Factory.create();
    this.achievementTaxonomyHelperProvider = AchievementTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.achievementsManagerProvider = DoubleCheck.provider(AchievementsManager_Factory.create(achievementsEOSConfigProvider, achievementsRepositoryProvider, words2ZoomControllerProvider, claimableManagerProvider, provideExceptionLoggerProvider, userRepositoryProvider, achievementClaimableItemMapperProvider, getAchievementUserProgressUseCaseProvider, systemTimeProviderProvider, provideEventBusProvider, inventoryManagerProvider, rxSubscriptionHandlerProvider, words2UserCenterProvider, achievementTaxonomyHelperProvider));
    // The ZLMC profiles controller of Words2AppDxModule (profile fetch and update use cases).
    this.provideProfilesControllerProvider = Words2AppDxModule_ProvideProfilesControllerFactory.create(builder.words2AppDxModule);
    // Bindings of inject(AchievementCardViewHolder).
    this.achievementImageLoaderProvider = AchievementImageLoader_Factory.create(imageLoaderManagerProvider, provideExceptionLoggerProvider, providesWords2ApplicationProvider);
    // Achievements UI: the level goal use case, the achievements UI and list popup managers, and the
    // app generation's W3AchievementsRNBridge as the achievements RN bridge (a DelegateFactory).
    this.getLevelXpGoalUseCaseProvider = GetLevelXpGoalUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
    this.achievementTiersCarouselDialogNavigatorFactoryProvider = AchievementTiersCarouselDialogNavigatorFactory_Factory.create();
    this.achievementBookDetailDialogNavigatorFactoryProvider = AchievementBookDetailDialogNavigatorFactory_Factory.create();
    this.achievementsProfileCardBrowserNavigatorFactoryProvider = AchievementsProfileCardBrowserNavigatorFactory_Factory.create(provideExceptionLoggerProvider);
    this.achievementsListNavigatorFactoryProvider = AchievementsListNavigatorFactory_Factory.create();
    this.achievementsMapNavigatorFactoryProvider = AchievementsMapNavigatorFactory_Factory.create();
    this.getAchievementWithTiersUseCaseProvider = GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
    this.achievementCompletedFtueNavigatorFactoryProvider = AchievementCompletedFtueNavigatorFactory_Factory.create();
    this.setHasSeenAchievementCompletedFtueUseCaseProvider = SetHasSeenAchievementCompletedFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
    this.achievementLevelupDialogNavigatorFactoryProvider = AchievementLevelupDialogNavigatorFactory_Factory.create();
    this.achievementsUIManagerProvider = DoubleCheck.provider(AchievementsUIManager_Factory.create(achievementsManagerProvider, popupManagerProvider, getAchievementWithTiersUseCaseProvider, achievementCompletedFtueNavigatorFactoryProvider, setHasSeenAchievementCompletedFtueUseCaseProvider, provideEventBusProvider, achievementLevelupDialogNavigatorFactoryProvider, provideExceptionLoggerProvider, adsManagerProvider, providesWords2ApplicationProvider, achievementTaxonomyHelperProvider, achievementsEOSConfigProvider));
    this.achievementsListFtueDialogNavigatorFactoryProvider = AchievementsListFtueDialogNavigatorFactory_Factory.create();
    this.achievementsListPopupManagerProvider = DoubleCheck.provider(AchievementsListPopupManager_Factory.create(achievementsRepositoryProvider, achievementsListFtueDialogNavigatorFactoryProvider, achievementsUIManagerProvider, providesWords2ApplicationProvider));
    w3AchievementsRNBridgeProvider.setDelegatedProvider((Provider) DoubleCheck.provider(W3AchievementsRNBridge_Factory.create(achievementsEOSConfigProvider, achievementTiersCarouselDialogNavigatorFactoryProvider, achievementBookDetailDialogNavigatorFactoryProvider, achievementsProfileCardBrowserNavigatorFactoryProvider, achievementsListNavigatorFactoryProvider, achievementsMapNavigatorFactoryProvider, providesWords2ApplicationProvider, provideRNHelperProvider, rNUtilityHelperProvider, achievementsUIManagerProvider, achievementsRepositoryProvider, systemTimeProviderProvider, achievementsListPopupManagerProvider)));
    // Words live: its manager (a DelegateFactory: its taxonomy helper takes it back), EOS configs,
    // helpers and navigator factory (no generated factory: its @Inject constructor is called, as the
    // image loader's), and the multiplier event challenge manager.
    this.wordsLiveManagerProvider = new DelegateFactory<>();
    this.wordsLiveImageLoaderManagerProvider = DoubleCheck.provider(() -> new WordsLiveImageLoaderManager(imageLoaderManagerProvider.get()));
    this.wordsLiveNavigatorFactoryProvider = () -> new WordsLiveNavigatorFactory(wordsLiveManagerProvider, wordsLiveEOSConfigProvider, webViewNavigatorFactoryProvider, wordsLiveFTUENavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
    this.webViewNavigatorFactoryProvider = WebViewNavigatorFactory_Factory.create();
    this.wordsLiveEOSConfigProvider = DoubleCheck.provider(WordsLiveEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider, provideApplicationContextProvider));
    this.instantGameRulesManagerProvider = DoubleCheck.provider(InstantGameRulesManager_Factory.create(words2ConnectivityManagerProvider, words2UserCenterProvider, provideExceptionLoggerProvider));
    this.wordsLiveFTUENavigatorFactoryProvider = WordsLiveFTUENavigatorFactory_Factory.create();
    this.wordsLiveHelperProvider = DoubleCheck.provider(WordsLiveHelper_Factory.create(wordsLiveEOSConfigProvider, providesWords2ApplicationProvider));
    this.wordsLiveTaxonomyHelperProvider = WordsLiveTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, wordsLiveManagerProvider, (Provider) legacyZTrackManagerProvider);
    ((DelegateFactory<WordsLiveManager>) wordsLiveManagerProvider).setDelegatedProvider(DoubleCheck.provider(WordsLiveManager_Factory.create(wordsLiveEOSConfigProvider, provideExceptionLoggerProvider, eOSManagerProvider, reactNativeEOSConfigProvider, providesWords2ApplicationProvider, instantGameRulesManagerProvider, wordsLiveRepositoryProvider, provideEventBusProvider, popupManagerProvider, wordsLiveFTUENavigatorFactoryProvider, serverTimeProvider, wordsLiveImageLoaderManagerProvider, provideWFPerformanceMetricManagerProvider, words2ZoomControllerProvider, wordsLiveHelperProvider, wordsLiveNavigatorFactoryProvider, wordsLiveTaxonomyHelperProvider, inventoryManagerProvider, mysteryBoxManagerProvider, claimableMysteryBoxNavigatorFactoryProvider, provideW3AutovalueGsonProvider, words2InstallTrackerProvider)));
    this.wordsLivePrizeMultiplierEOSConfigProvider = DoubleCheck.provider(WordsLivePrizeMultiplierEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
    this.multiplierEventChallengeTaxonomyHelperProvider = MultiplierEventChallengeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, providesWords2ApplicationProvider);
    this.multiplierEventChallengeRewardDialogNavigatorFactoryProvider = MultiplierEventChallengeRewardDialogNavigatorFactory_Factory.create();
    this.multiplierEventChallengeManagerProvider = DoubleCheck.provider(MultiplierEventChallengeManager_Factory.create(providesWords2ApplicationProvider, challengeRepositoryProvider, words2ZoomControllerProvider, economyManagerProvider, economyEOSConfigProvider, eventChallengeConfigProvider, imageLoaderManagerProvider, provideExceptionLoggerProvider, eventChallengeWebViewNavigatorFactoryProvider, eventRewardDialogNavigatorFactoryProvider, challengeManagerProvider, provideEventBusProvider, eventChallengeTaxonomyHelperProvider, popupManagerProvider, words2UserCenterProvider, serverTimeProvider, inventoryManagerProvider, wordsLiveManagerProvider, wordsLivePrizeMultiplierEOSConfigProvider, eOSManagerProvider, multiplierEventChallengeTaxonomyHelperProvider, wordsLiveNavigatorFactoryProvider, multiplierEventChallengeRewardDialogNavigatorFactoryProvider));
    // Bindings of inject(W3RNMysteryBoxBridgeDelegate).
    this.claimClaimableItemsUseCaseProvider = ClaimClaimableItemsUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyManagerProvider);
    // The mystery box React Native bridge delegate (W3RNMysteryBoxBridgeDelegate).
    rNMysteryBoxBridgeDelegateProvider.setDelegatedProvider((Provider) W3RNMysteryBoxBridgeDelegate_Factory.create(customTileEOSConfigProvider, providesWords2ApplicationProvider, rewardsSummaryDialogNavigatorFactoryProvider, claimClaimableItemsUseCaseProvider, claimableManagerProvider, mysteryBoxManagerProvider, provideExceptionLoggerProvider, confirmationDialogNavigatorFactoryProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, inventoryManagerProvider, words2UserCenterProvider, openMysteryBoxNavigatorFactoryProvider));

    // Referrals: W3ReferralsManager (a DelegateFactory: its completion dialog presenter factory takes
    // it back) answers the W2ReferralsManager binding (one referrals manager: the Application's, the
    // RN bridges' and the referrals screens'), on the Branch of Words2AppDxModule and the user agent.
    this.w3ReferralsManagerProvider = new DelegateFactory<>();
    this.provideBranchProvider = Words2AppDxModule_ProvideBranchFactory.create(builder.words2AppDxModule);
    this.getInventoryChangedNotificationUseCaseProvider = GetInventoryChangedNotificationUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, inventoryRepositoryProvider);
    this.w3WelcomeFtueNavigatorFactoryProvider = W3WelcomeFtueNavigatorFactory_Factory.create();
    this.w3ReferralsCompletionDialogPresenterFactoryProvider = W3ReferralsCompletionDialogPresenterFactory_Factory.create(w3ReferralsManagerProvider, providesWords2ApplicationProvider, customTileEOSConfigProvider, soloSeriesRequestProviderProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, words2UserCenterProvider, mysteryBoxManagerProvider, provideExceptionLoggerProvider, reactNativeEOSConfigProvider, popupManagerProvider);
    ((DelegateFactory<W3ReferralsManager>) w3ReferralsManagerProvider).setDelegatedProvider(DoubleCheck.provider(W3ReferralsManager_Factory.create(inventoryManagerProvider, inventoryRepositoryProvider, words2HttpRemoteServiceProvider, smsInviteManagerProvider, words2UserCenterProvider, providesWords2ApplicationProvider, provideEventBusProvider, claimableManagerProvider, referralsEOSConfigProvider, provideUserAgentProvider, provideExceptionLoggerProvider, provideBranchProvider, notificationManagerProvider, gameCenterProvider, words2ZTrackHelperProvider, getInventoryChangedNotificationUseCaseProvider, lapsedUserManagerProvider, w3FTUEV4ManagerProvider, w3WelcomeFtueNavigatorFactoryProvider, gameNotificationManagerProvider, mysteryBoxRepositoryProvider, w3ReferralsCompletionDialogPresenterFactoryProvider, popupManagerProvider)));
    this.getReferralsMysteryBoxRewardTypeUseCaseProvider = GetReferralsMysteryBoxRewardTypeUseCase_Factory.create(w3ReferralsManagerProvider, getMysteryBoxRewardTypeUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    ((DelegateFactory<W2ReferralsManager>) w2ReferralsManagerProvider).setDelegatedProvider((Provider) w3ReferralsManagerProvider);
  }

  private Provider<com.meldelix.toybox.EventBus.EventBus> toyboxEventBusProvider;

  private Provider<com.meldelix.words2.noturnux.domain.NoTurnUXManager> noTurnUxManagerProvider;

  private Provider<com.meldelix.wfframework.serialization.Serializer> wfSerializerProvider;

  private Provider<com.meldelix.wfframework.network.WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  /**
   * Words2HttpRemoteService (the words2 generation's IWords2RemoteService: referrals, no-turn UX,
   * provideRemoteService) on its sixteen network providers: the wfframework ones on the wfframework
   * serializer and converter factory (which parse the older data model), the stats and dictionary
   * ones of words2.remoteservice, and the toybox FacebookManager over the app's Facebook manager.
   */
  @SuppressWarnings("unchecked")
  private void initialize6(final Builder builder) {
    this.toyboxEventBusProvider = InstanceFactory.create(new com.meldelix.toybox.EventBus.EventBus());
    this.wfSerializerProvider = DoubleCheck.provider(com.meldelix.wfframework.serialization.Serializer_Factory.create(toyboxEventBusProvider,
        InstanceFactory.create(new com.meldelix.wfframework.debuggingtools.ExceptionLogger()),
        DoubleCheck.provider(com.meldelix.wfframework.datamodel.utils.ServerTimeProvider_Factory.create()),
        (Provider) DoubleCheck.provider(com.meldelix.toybox.features.FeatureManager_Factory.create())));
    this.wfServiceConverterFactoryProvider = DoubleCheck.provider(com.meldelix.wfframework.network.WFServiceConverterFactory_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.WFServiceConverterFactory>noOp(), (Provider) wfSerializerProvider));
    toyboxConfigManagerProvider.setDelegatedProvider((Provider) DoubleCheck.provider(com.meldelix.toybox.config.DefaultConfigManager_Factory.create(provideApplicationContextProvider, provideGameNameProvider)));
    ((DelegateFactory<Words2HttpRemoteService>) words2HttpRemoteServiceProvider).setDelegatedProvider(DoubleCheck.provider(Words2HttpRemoteService_Factory.create(MembersInjectors.<Words2HttpRemoteService>noOp(),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.user.WFUserProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.user.WFUserProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.game.WFGameProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.game.WFGameProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.move.WFMoveProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.stats.WFStatsProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.stats.WFStatsProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.config.WFConfigProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.config.WFConfigProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.userdata.WFUserDataProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.userdata.WFUserDataProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.group.WFGroupProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.chat.WFChatProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.chat.WFChatProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.session.WFSessionProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.session.WFSessionProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider, toyboxConfigManagerProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.auth.WFAuthProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.inventory.WFInventoryProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.inventory.WFInventoryProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider_Factory.create(provideDapiBaseUrlProvider, provideNetworkAccountRouteProvider, (Provider) wfSerializerProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider_Factory.create(MembersInjectors.<com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider_Factory.create(MembersInjectors.<com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider>noOp(), provideDapiBaseUrlProvider, (Provider) words2SerializerProvider, (Provider) w3GsonAdapterFactoryProviderProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.words2.remoteservice.commands.dictionary.W2DictionaryProvider_Factory.create(MembersInjectors.<com.meldelix.words2.remoteservice.commands.dictionary.W2DictionaryProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)),
        (Provider) DoubleCheck.provider(com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider)))));
    // The no-turn UX (provideNoTurnUxManager): the words2 generation's manager on the built popups,
    // stats, xpromo and friends managers. The admin screen's injector keeps the older
    // managers.NoTurnUXManager it declares (noTurnUXManagerProvider).
    this.noTurnUxManagerProvider = DoubleCheck.provider(com.meldelix.words2.noturnux.domain.NoTurnUXManager_Factory.create(statsManagerProvider,
        providesWords2ApplicationProvider, provideEventBusProvider, popupManagerProvider, xPromoManagerProvider, words2ConnectivityManagerProvider,
        provideW3FindMoreGamesFactoryProvider, words2UserCenterProvider, gameCenterProvider, lapsedUserManagerProvider, reactFriendsManagerProvider,
        DoubleCheck.provider(com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig_Factory.create(eOSManagerProvider, provideEventBusProvider)),
        provideGsonProvider));
  }

  @Override
  public Words2EconomyManager provideWords2EconomyManager() {
    return words2EconomyManagerProvider.get();
  }

  @Override
  public Words2InstallTracker provideInstallTracker() {
    return words2InstallTrackerProvider.get();
  }

  @Override
  public ReactFriendsManager provideReactFriendsManager() {
    return reactFriendsManagerProvider.get();
  }

  @Override
  public MultiFriendSelectorManager provideMultiFriendSelectorManager() {
    return multiFriendSelectorManagerProvider.get();
  }

  @Override
  public MigrationManager provideMigrationManager() {
    return migrationManagerProvider.get();
  }

  @Override
  public UserStatsManager provideUserStatsManager() {
    return userStatsManagerProvider.get();
  }

  @Override
  public OnboardingV2Manager provideOnboardingV2Manager() {
    return onboardingV2ManagerProvider.get();
  }

  @Override
  public NewReactManager provideNewReactManager() {
    return newReactManagerProvider.get();
  }

  @Override
  public AchievementsEOSConfig provideAchievementsEOSConfig() {
    return achievementsEOSConfigProvider.get();
  }

  @Override
  public MysteryBoxManager provideMysteryBoxManager() {
    return mysteryBoxManagerProvider.get();
  }

  @Override
  public EventCarouselDataUseCase provideEventCarouselDataUseCase() {
    return eventCarouselDataUseCaseProvider.get();
  }

  @Override
  public W3SoloSeriesManager provideSoloSeriesManager() {
    return w3SoloSeriesManagerProvider.get();
  }

  @Override
  public SoloSeriesStateManager provideSoloSeriesStateManager() {
    return soloSeriesStateManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager() {
    return soloSeriesActiveGameManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager provideSoloSeriesUIStateManager() {
    return soloSeriesUIStateManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager provideW3FTUEV4Manager() {
    return w3FTUEV4ManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.wordslive.data.WordsLiveRepository provideWordsLiveRepository() {
    return wordsLiveRepositoryProvider.get();
  }

  @Override
  public com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig provideWordsLiveNotificationEOSConfig() {
    return wordsLiveNotificationEOSConfigProvider.get();
  }

  private Provider<com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig> wordsLiveNotificationEOSConfigProvider;

  private Provider<com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager> w3FTUEV4ManagerProvider;

  private Provider<com.meldelix.wwf3.wordslive.data.WordsLiveRepository> wordsLiveRepositoryProvider;

  @Override
  public GameNavigatorFactory provideGameNavigatorFactory() {
    return getGameNavigatorFactory();
  }

  @Override
  public CreateGameAgainstUserNavigatorFactory provideCreateGameAgainstUserNavigatorFactory() {
    return createGameAgainstUserNavigatorFactoryProvider.get();
  }

  @Override
  public Words2InstallTracker provideWords2InstallTracker() {
    return words2InstallTrackerProvider.get();
  }

  /*
   * The members the start's closure still called. Bindings that stand as
   * DelegateFactory fields (the four React Native bridge delegates, the solo series rewards item
   * presenter factory, the daily drip manager, the achievements RN bridge W3AchievementsRNBridge)
   * get their delegates where their graphs are built below.
   */
  private final Provider<W2AchievementsRNBridge> w2AchievementsRNBridgeProvider = W2AchievementsRNBridge_Factory.create();

  private final Provider<W2DailyLoginBonusRNBridge> w2DailyLoginBonusRNBridgeProvider = W2DailyLoginBonusRNBridge_Factory.create();

  private final DelegateFactory<RNBadgesBridge.IDelegate> rNBadgesBridgeDelegateProvider = new DelegateFactory<>();

  private final DelegateFactory<RNCreateGameBridge.IDelegate> rNCreateGameBridgeDelegateProvider = new DelegateFactory<>();

  private final DelegateFactory<RNMysteryBoxBridge.IDelegate> rNMysteryBoxBridgeDelegateProvider = new DelegateFactory<>();

  private final DelegateFactory<RNStreaksBridge.IDelegate> rNStreaksBridgeDelegateProvider = new DelegateFactory<>();

  private final DelegateFactory<com.meldelix.toybox.config.ConfigManager> toyboxConfigManagerProvider = new DelegateFactory<>();

  private final Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfigProvider = DoubleCheck.provider(() -> com.meldelix.words2.gameslist.W2ReactUXEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider, lapsedUserManagerProvider, popupManagerProvider, toyboxConfigManagerProvider).get());

  private final DelegateFactory<W3SoloSeriesStarRewardsItemPresenterFactory> w3SoloSeriesStarRewardsItemPresenterFactoryProvider = new DelegateFactory<>();

  private final Provider<CreateGameHeatTestManager> createGameHeatTestManagerProvider = DoubleCheck.provider(() -> new CreateGameHeatTestManager(eOSManagerProvider.get()));

  private final DelegateFactory<DailyDripManager> dailyDripManagerProvider = new DelegateFactory<>();

  private final DelegateFactory<W2AchievementsRNBridge> w3AchievementsRNBridgeProvider = new DelegateFactory<>();

  /**
   * The Adjust settings of the first commit's Words2Constants$W2AdjustConfig, GooglePlay or, for the
   * Amazon build, Amazon: the app token and its 8 event name/token pairs at the fields of the same
   * events. It gives no app secret (all five parts 0, unset) and no token for the other events: each
   * is named after its field (the create-account ones as the tracker's rules name them), and Adjust
   * drops an event without a token.
   */
  private static Words2InstallTracker.AdjustConfig adjustConfig(boolean amazon) {
    java.util.function.Function<String, Words2InstallTracker.AdjustEventData> named = name -> new Words2InstallTracker.AdjustEventData(name, null);
    return new Words2InstallTracker.AdjustConfig(
        amazon ? "ADJUST_APP_TOKEN_AMAZON" : "ADJUST_APP_TOKEN_GOOGLE_PLAY",
        new Words2InstallTracker.AdjustAppSecret(0, 0, 0, 0, 0),
        new Words2InstallTracker.AdjustEventData("AppOpen", amazon ? "36sc94" : "rqy245"),
        new Words2InstallTracker.AdjustEventData("AnonID_created", amazon ? "styz3z" : "77tvu7"),
        new Words2InstallTracker.AdjustEventData("FTUEComplete", amazon ? "5lkut8" : "z772cz"),
        new Words2InstallTracker.AdjustEventData("TutorialComplete", amazon ? "e7msjm" : "g61461"),
        new Words2InstallTracker.AdjustEventData("MovesPlayed", amazon ? "3f7st5" : "5if4y6"),
        new Words2InstallTracker.AdjustEventData("Purchase", amazon ? "m9cc8t" : "62q9nf"),
        named.apply("loginEvent"),
        new Words2InstallTracker.AdjustEventData("adjust_device_tracking", amazon ? "pv8jej" : "pob71a"),
        named.apply("gameVersionUpdatedEvent"), named.apply("Create_Account_Email"),
        named.apply("Create_Account_Facebook"), named.apply("Create_Account_SMS"),
        new Words2InstallTracker.AdjustEventData("Registration", amazon ? "9pztkq" : "z7nhef"),
        named.apply("pvpGameCreatedEvent"), named.apply("pvpGameFinishedEvent"), named.apply("pvpGameWonEvent"),
        named.apply("soloChallengeGameCreatedEvent"), named.apply("soloChallengeGameFinishedEvent"),
        named.apply("soloChallengeTier1CompletedEvent"), named.apply("dlbClaimEvent"),
        named.apply("dailyGoalCompletedEvent"), named.apply("eventMilestone1CompletedEvent"),
        named.apply("eventMilestone3CompletedEvent"), named.apply("liveAcceptRulesEvent"),
        named.apply("liveQuestion1AnsweredEvent"), named.apply("liveQuestion6AnsweredEvent"),
        named.apply("liveQuestion12AnsweredEvent"), named.apply("tileStylesFavoriteEvent"));
  }

  @Override
  public void inject(RNAchievementBridge instance) {
    // The Application's achievements bridge (W3AchievementsRNBridge), as provideAchievementsRNBridge answers.
    RNAchievementBridge_MembersInjector.injectMBridge(instance, w3AchievementsRNBridgeProvider.get());
    RNAchievementBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNAchievementBridge_MembersInjector.injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
    RNAchievementBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    RNAchievementBridge_MembersInjector.injectMGson(instance, provideGsonProvider.get());
  }

  @Override
  public void inject(RNBadgesBridge instance) {
    RNBadgesBridge_MembersInjector.injectMDelegate(instance, rNBadgesBridgeDelegateProvider.get());
  }

  @Override
  public void inject(RNChallengesBridge instance) {
    RNChallengesBridge_MembersInjector.injectMChallengeManager(instance, challengeManagerProvider.get());
    RNChallengesBridge_MembersInjector.injectMChallengeStorageService(instance, challengeStorageServiceProvider.get());
    RNChallengesBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public void inject(RNCreateGameBridge instance) {
    RNCreateGameBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNCreateGameBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNCreateGameBridge_MembersInjector.injectMDelegate(instance, rNCreateGameBridgeDelegateProvider.get());
    RNCreateGameBridge_MembersInjector.injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
    RNCreateGameBridge_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    RNCreateGameBridge_MembersInjector.injectMCreateGameErrorDialogNavigatorFactory(instance, createGameErrorDialogNavigatorFactoryProvider.get());
    RNCreateGameBridge_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public void inject(RNDailyLoginBonusBridge instance) {
    // The W3 bridge (one for the Application): the bridged claim flow waits on its relay for JS's result.
    RNDailyLoginBonusBridge_MembersInjector.injectMBridge(instance, w3DailyLoginBonusRNBridgeProvider.get());
  }

  @Override
  public void inject(RNEconomyBridge instance) {
    RNEconomyBridge_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    RNEconomyBridge_MembersInjector.injectMInventoryManager(instance, inventoryManagerProvider.get());
    RNEconomyBridge_MembersInjector.injectMEconomyRepository(instance, economyRepositoryProvider.get());
    RNEconomyBridge_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    RNEconomyBridge_MembersInjector.injectMInstallTracker(instance, words2InstallTrackerProvider.get());
    RNEconomyBridge_MembersInjector.injectMEOSConfig(instance, economyEOSConfigProvider.get());
    RNEconomyBridge_MembersInjector.injectMGameNavigatorFactory(instance, getGameNavigatorFactory());
  }

  @Override
  public void inject(RNMysteryBoxBridge instance) {
    RNMysteryBoxBridge_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
    RNMysteryBoxBridge_MembersInjector.injectMDelegate(instance, rNMysteryBoxBridgeDelegateProvider.get());
  }

  @Override
  public void inject(RNStreaksBridge instance) {
    RNStreaksBridge_MembersInjector.injectMDelegate(instance, rNStreaksBridgeDelegateProvider.get());
  }

  @Override
  public void inject(AdminPreferencesActivity instance) {
    AdminPreferencesActivity_MembersInjector.injectMReactUXEOSConfig(instance, w2ReactUXEOSConfigProvider);
    AdminPreferencesActivity_MembersInjector.injectMNoTurnUXManager(instance, noTurnUXManagerProvider);
    AdminPreferencesActivity_MembersInjector.injectMConfigManager(instance, toyboxConfigManagerProvider);
  }

  @Override
  public void inject(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
  }

  @Override
  public void inject(W2BadgeCaseActivity instance) {
    W2BadgeCaseActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesStarsCounter instance) {
    W3SoloSeriesStarsCounter_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesMasteryRewardsInfoView instance) {
    W3SoloSeriesMasteryRewardsInfoView_MembersInjector.injectMW3SoloSeriesStarRewardsItemPresenterFactory(instance, w3SoloSeriesStarRewardsItemPresenterFactoryProvider.get());
    W3SoloSeriesMasteryRewardsInfoView_MembersInjector.injectMSoloSeriesStateManager(instance, soloSeriesStateManagerProvider.get());
  }

  @Override
  public EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule module) {
    return new EditProfileDxComponentImpl(module);
  }

  /**
   * The edit profile fragment's graph: view and activity from the module; the cell presenters,
   * navigators and the profile update use case (on the ZLMC profiles controller), a presenter per
   * fragment. EditProfileDialogNavigator's generated factory is for an older activity type: its
   * constructor is called.
   */
  public final class EditProfileDxComponentImpl implements EditProfileDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<EditProfileFragmentView> provideViewProvider;

    private Provider<EditProfileImageNavigator> editProfileImageNavigatorProvider;

    private Provider<EditProfileSelectorNavigator> editProfileSelectorNavigatorProvider;

    private Provider<EditProfileUsernamePicturePresenter> editProfileUsernamePicturePresenterProvider;

    private Provider<EditProfileBaseCellPresenter> editProfileBaseCellPresenterProvider;

    private Provider<EditProfileCountryPresenter> editProfileCountryPresenterProvider;

    private Provider<EditProfileGenderPresenter> editProfileGenderPresenterProvider;

    private Provider<EditProfileDialogNavigator> editProfileDialogNavigatorProvider;

    private Provider<EditProfileCollegePresenter> editProfileCollegePresenterProvider;

    private Provider<EditProfilePasswordPresenter> editProfilePasswordPresenterProvider;

    private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

    private Provider<W2EditProfileFragmentPresenter> w2EditProfileFragmentPresenterProvider;

    private Provider<EditProfileFragmentPresenter> providePresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private EditProfileDxComponentImpl(EditProfileDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditProfileDxModule moduleParam) {
      EditProfileDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = EditProfileDxModule_ProvideActivityFactory.create(module);
      this.provideViewProvider = EditProfileDxModule_ProvideViewFactory.create(module);
      this.editProfileImageNavigatorProvider = EditProfileImageNavigator_Factory.create(provideActivityProvider, provideExceptionLoggerProvider);
      this.editProfileSelectorNavigatorProvider = EditProfileSelectorNavigator_Factory.create(provideActivityProvider);
      this.editProfileUsernamePicturePresenterProvider = EditProfileUsernamePicturePresenter_Factory.create(editProfileImageNavigatorProvider, editProfileSelectorNavigatorProvider, providesWords2ApplicationProvider, words2UserCenterProvider, imageLoaderManagerProvider, provideExceptionLoggerProvider, words2ZTrackHelperProvider, (Provider) defaultFacebookManagerProvider);
      this.editProfileBaseCellPresenterProvider = EditProfileBaseCellPresenter_Factory.create(words2ZTrackHelperProvider, provideExceptionLoggerProvider);
      this.editProfileCountryPresenterProvider = EditProfileCountryPresenter_Factory.create(editProfileSelectorNavigatorProvider, words2ZTrackHelperProvider, provideExceptionLoggerProvider);
      this.editProfileGenderPresenterProvider = EditProfileGenderPresenter_Factory.create(editProfileSelectorNavigatorProvider, words2ZTrackHelperProvider);
      this.editProfileDialogNavigatorProvider = () -> new EditProfileDialogNavigator(provideActivityProvider.get(), providesWords2ApplicationProvider.get());
      this.editProfileCollegePresenterProvider = EditProfileCollegePresenter_Factory.create(words2ZTrackHelperProvider, providesWords2ApplicationProvider, editProfileDialogNavigatorProvider, provideExceptionLoggerProvider);
      this.editProfilePasswordPresenterProvider = EditProfilePasswordPresenter_Factory.create(words2ZTrackHelperProvider);
      this.updateProfileUseCaseProvider = UpdateProfileUseCase_Factory.create(provideProfilesControllerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2EditProfileFragmentPresenterProvider = W2EditProfileFragmentPresenter_Factory.create(provideViewProvider, editProfileUsernamePicturePresenterProvider, editProfileBaseCellPresenterProvider, editProfileCountryPresenterProvider, editProfileGenderPresenterProvider, editProfileCollegePresenterProvider, editProfilePasswordPresenterProvider, editProfileDialogNavigatorProvider, providesWords2ApplicationProvider, words2ZTrackHelperProvider, (Provider) legacyZTrackManagerProvider, provideExceptionLoggerProvider, updateProfileUseCaseProvider, provideProfilesControllerProvider, provideRNHelperProvider);
      this.providePresenterProvider = DoubleCheck.provider(EditProfileDxModule_ProvidePresenterFactory.create(module, w2EditProfileFragmentPresenterProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W2EditProfileFragment injectW2EditProfileFragment(W2EditProfileFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W2EditProfileFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(W2EditProfileFragment target) {
      injectW2EditProfileFragment(target);
    }
  }

  @Override
  public com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxComponent newFriendsListDxComponent(
      com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxComponentImpl(module);
  }

  /**
   * The W3 friends list fragment's graph: view, activity and flags from the fragment's module; the
   * sections, cell presenter factories and their navigators, new for each presenter.
   */
  public final class W3FriendsListViewDxComponentImpl implements com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxComponent {
    private Provider<com.meldelix.wwf3.friendslist.ui.W3FriendsListPresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W3FriendsListViewDxComponentImpl(com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule moduleParam) {
      com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<com.meldelix.wwf3.friendslist.ui.W3FriendsListView> viewProvider = DoubleCheck.provider(com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideFriendsListViewFactory.create(module));
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.facebook.domain.FacebookManager> facebookManagerProvider = (Provider) defaultFacebookManagerProvider;
      Provider<com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase(providesWords2ApplicationProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get(), (com.meldelix.toybox.facebook.FacebookManager) com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider).get());
      Provider<com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider = com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator_Factory.create(activityProvider, com.meldelix.words2.settings.SettingsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
      Provider<com.meldelix.words2.facebook.ui.FacebookAuthPresenter> facebookAuthPresenterProvider = com.meldelix.words2.facebook.ui.FacebookAuthPresenter_Factory.create(setFacebookLoggedOutUseCaseProvider, facebookLoginDialogNavigatorProvider, facebookManagerProvider);
      Provider<com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider = com.meldelix.wwf3.friendslist.ui.W3ReferralsCellPresenterFactory_Factory.create(w2ReferralsManagerProvider);
      Provider<com.meldelix.wwf3.friendslist.ui.W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider = com.meldelix.wwf3.friendslist.ui.W3FriendsListCellPresenterFactory_Factory.create(
          (Provider) defaultConfigManagerProvider,
          () -> createGameAgainstUserDialogNavigatorFactoryProvider.get().create(activityProvider.get()),
          com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator_Factory.create(activityProvider, facebookManagerProvider),
          com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator_Factory.create(activityProvider, smsInviteManagerProvider),
          words2UserCenterProvider, featuredUserManagerProvider, words2ZTrackHelperProvider,
          TheirProfileNavigator_Factory.create(activityProvider),
          com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator_Factory.create(activityProvider, discoverManagerProvider),
          com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig_Factory.create(eOSManagerProvider));
      Provider<Boolean> facebookConnectPresenterUpperCaseProvider = com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory.create(module);
      this.presenterProvider = com.meldelix.wwf3.friendslist.ui.W3FriendsListPresenter_Factory.create(
          providesWords2ApplicationProvider, provideExceptionLoggerProvider, viewProvider, words2UserCenterProvider, facebookManagerProvider, w2ReferralsManagerProvider,
          () -> new com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection(w2ReferralsManagerProvider.get(), words2UserCenterProvider.get(), referralsCellPresenterFactoryProvider.get()),
          com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter_Factory.create(activityProvider, words2ZTrackHelperProvider, facebookManagerProvider, facebookConnectPresenterUpperCaseProvider),
          () -> new com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter(),
          () -> new com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter(words2UserCenterProvider.get(), w2ReferralsManagerProvider.get()),
          referralsCellPresenterFactoryProvider, friendsListCellPresenterFactoryProvider,
          () -> new com.meldelix.wwf3.socialscreen.ui.W3FacebookSection(facebookManagerProvider.get(), facebookAuthPresenterProvider.get()),
          w2ContactsManagerProvider, words2ConnectivityManagerProvider,
          OfflineDialogNavigator_Factory.create(activityProvider, words2UXActivityNavigatorFactoryProvider),
          words2ZTrackHelperProvider, provideEventBusProvider,
          com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideAddSpacersFactory.create(module),
          facebookConnectPresenterUpperCaseProvider,
          com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory.create(module),
          () -> new com.meldelix.wwf3.common.recyclerview.W3SpacerFactory());
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider)));
    }

    @Override
    public void inject(com.meldelix.wwf3.friendslist.ui.W3FriendsListFragment target) {
      com.meldelix.wwf3.friendslist.ui.W3FriendsListFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, recyclerViewAdapterProvider, words2ZTrackHelperProvider).injectMembers(target);
    }
  }

  @Override
  public TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxComponentImpl(module);
  }

  @Override
  public FindMoreGamesDxComponent newFindMoreGamesDxComponent(FindMoreGamesDxModule module) {
    return new FindMoreGamesDxComponentImpl(module);
  }

  @Override
  public com.meldelix.wwf3.settings.ui.W3SettingsFragmentDxComponent newW3SettingsActivityComponent(SettingsDxModule module) {
    return new W3SettingsFragmentDxComponentImpl(module);
  }

  /**
   * The W3 settings fragment's graph: view and activity from the fragment's SettingsDxModule; the sections and their row presenters, use cases and navigators, new for each presenter.
   */
  public final class W3SettingsFragmentDxComponentImpl implements com.meldelix.wwf3.settings.ui.W3SettingsFragmentDxComponent {
    private Provider<com.meldelix.toybox.facebook.FacebookManager> toyboxFacebookManagerProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<com.meldelix.words2.ui.settings.SettingsView> provideViewProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    private Provider<com.meldelix.words2.settings.SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

    private Provider<com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider;

    private Provider<com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider;

    private Provider<com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter> chatSettingsPresenterProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase> getWOTDNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase> setWOTDNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter> wOTDSettingsPresenterProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase> getLeaderboardAndMoreNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase> setLeaderboardAndMoreNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider;

    private Provider<com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider;

    private Provider<com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider;

    private Provider<com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase> getEntryNotifEnabledUseCaseProvider;

    private Provider<com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase> setEntryNotifEnabledUseCaseProvider;

    private Provider<com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider;

    private Provider<com.meldelix.words2.settings.ui.NotificationsSettingsSection> notificationsSettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase> getWeeklyChallengeNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase> setWeeklyChallengeNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase> getSoloChallengeAutoStartUseCaseProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase> setSoloChallengeAutoStartUseCaseProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.ChallengeSettingsSection> challengeSettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase> getNotificationsSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase> setNotificationsSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter> notificationSoundsSettingsPresenterProvider;

    private Provider<com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase> getGameSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase> setGameSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter> gameSoundsSettingsPresenterProvider;

    private Provider<com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase> getVibrationSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase> setVibrationSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.vibration.ui.VibrationSettingsPresenter> vibrationSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.SoundsSettingsSection> soundsSettingsSectionProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase> getLeaderboardVisibleNotifUseCaseProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider;

    private Provider<com.meldelix.words2.leaderboard.ui.MakeMeVisibleLeaderboardSettingsNavigator> makeMeVisibleLeaderboardSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsPresenterProvider;

    private Provider<com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase> getPlaySomeoneNewNotifUseCaseProvider;

    private Provider<com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase> setPlaySomeoneNewNotifUseCaseProvider;

    private Provider<com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator> playSomeoneNewSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsPresenterProvider;

    private Provider<com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase> getFindFriendsFromContactNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase> setFindFriendsFromContactNotifUseCaseProvider;

    private Provider<com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsNavigator> findFriendsFromContactSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter> findFriendsFromContactSettingsPresenterProvider;

    private Provider<com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase> getOptimizeAppNotifUseCaseProvider;

    private Provider<com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase> setOptimizeAppNofiUseCaseProvider;

    private Provider<com.meldelix.words2.apptracking.ui.AppTrackingInformationNavigator> appTrackingInformationNavigatorProvider;

    private Provider<com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider;

    private Provider<com.meldelix.words2.block.ui.BlockListViewNavigator> blockListViewNavigatorProvider;

    private Provider<com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter> manageBlockListSettingsPresenterProvider;

    private Provider<com.meldelix.words2.ui.settings.sections.PrivacySettingsSection> privacySettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider;

    private Provider<com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider;

    private Provider<com.meldelix.words2.facebook.ui.FacebookAuthPresenter> facebookAuthPresenterProvider;

    private Provider<com.meldelix.words2.logout.ui.LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter> logoutButtonPresenterProvider;

    private Provider<com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator> adminPreferenceNavigatorProvider;

    private Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

    private Provider<com.meldelix.wwf3.settings.ui.W3BuildInfoSettingsPresenter> w3BuildInfoSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.AccountSettingsSection> accountSettingsSectionProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileNavigator> editProfileNavigatorProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter> editProfileEntryPresenterProvider;

    private Provider<com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.CustomizationSettingsSection> customizationSettingsSectionProvider;

    private Provider<com.meldelix.wwf3.settings.ui.SubscriptionsSettingsNavigator> subscriptionsSettingsNavigatorProvider;

    private Provider<com.meldelix.wwf3.settings.ui.SubscriptionsSettingsPresenter> subscriptionsSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.SubscriptionsSettingsSection> subscriptionsSettingsSectionProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter> tOSSettingsPresenterProvider;

    private Provider<com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter> privacyPolicySettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.LegalSettingsSection> legalSettingsSectionProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase> getCustomTilesGlobalToggleUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.SetCustomTilesGlobalToggleUseCase> setCustomTilesGlobalToggleUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter> customTilesSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.GameplaySettingsSection> gameplaySettingsSectionProvider;

    private Provider<com.meldelix.wwf3.settings.ui.W3SettingsPresenter> w3SettingsPresenterProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private W3SettingsFragmentDxComponentImpl(SettingsDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsDxModule moduleParam) {
      SettingsDxModule module = Preconditions.checkNotNull(moduleParam);
      this.toyboxFacebookManagerProvider = (Provider) DoubleCheck.provider(com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider));
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideActivityFactory.create(module));
      this.provideViewProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideViewFactory.create(module));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.settingsTaxonomyHelperProvider = com.meldelix.words2.settings.SettingsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.getMoveNotifToggleDataUseCaseProvider = com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setMoveNotifToggleDataUseCaseProvider = com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.yourMoveSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter(getMoveNotifToggleDataUseCaseProvider.get(), setMoveNotifToggleDataUseCaseProvider.get());
      this.getChatNotifToggleUseCaseProvider = com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setChatNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.chatSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter(getChatNotifToggleUseCaseProvider.get(), setChatNotifToggleUseCaseProvider.get(), settingsTaxonomyHelperProvider.get());
      this.getWOTDNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase(provideWords2UserPreferencesProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideSubscribeSchedulerProvider2.get());
      this.setWOTDNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.wOTDSettingsPresenterProvider = com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter_Factory.create(getWOTDNotifToggleUseCaseProvider, setWOTDNotifToggleUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getLeaderboardAndMoreNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setLeaderboardAndMoreNotifUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.leaderboardAndMoreSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter(getLeaderboardAndMoreNotifUseCaseProvider.get(), setLeaderboardAndMoreNotifUseCaseProvider.get());
      this.getFastPlayRemindersUseCaseProvider = com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setFastPlayRemindersUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase(fastModeManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.fastPlayRemindersSettingsPresenterProvider = com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter_Factory.create(getFastPlayRemindersUseCaseProvider, setFastPlayRemindersUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getEntryNotifEnabledUseCaseProvider = com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setEntryNotifEnabledUseCaseProvider = com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.entryNotifSettingsPresenterProvider = com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter_Factory.create(getEntryNotifEnabledUseCaseProvider, setEntryNotifEnabledUseCaseProvider, settingsTaxonomyHelperProvider);
      this.notificationsSettingsSectionProvider = com.meldelix.words2.settings.ui.NotificationsSettingsSection_Factory.create(yourMoveSettingsPresenterProvider, chatSettingsPresenterProvider, wOTDSettingsPresenterProvider, leaderboardAndMoreSettingsPresenterProvider, fastPlayRemindersSettingsPresenterProvider, entryNotifSettingsPresenterProvider);
      this.getWeeklyChallengeNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase(weeklyChallengeManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.setWeeklyChallengeNotifToggleUseCaseProvider = com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase_Factory.create(weeklyChallengeManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.weeklyChallengeSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter(getWeeklyChallengeNotifToggleUseCaseProvider.get(), setWeeklyChallengeNotifToggleUseCaseProvider.get());
      this.getSoloChallengeAutoStartUseCaseProvider = com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setSoloChallengeAutoStartUseCaseProvider = com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase_Factory.create(rNSettingsManagerProvider, soloSeriesUIStateManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3SoloSeriesTaxonomyHelperProvider);
      this.soloChallengeAutoStartPresenterProvider = com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter_Factory.create(getSoloChallengeAutoStartUseCaseProvider, setSoloChallengeAutoStartUseCaseProvider);
      this.challengeSettingsSectionProvider = com.meldelix.wwf3.settings.ui.ChallengeSettingsSection_Factory.create(weeklyChallengeSettingsPresenterProvider, soloChallengeAutoStartPresenterProvider, w3SoloSeriesManagerProvider);
      this.getNotificationsSoundsSettingsUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase(provideWords2UserPreferencesProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideSubscribeSchedulerProvider2.get());
      this.setNotificationsSoundsSettingsUseCaseProvider = com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideSubscribeSchedulerProvider2);
      this.notificationSoundsSettingsPresenterProvider = com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter_Factory.create(getNotificationsSoundsSettingsUseCaseProvider, setNotificationsSoundsSettingsUseCaseProvider);
      this.getGameSoundsSettingsUseCaseProvider = com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setGameSoundsSettingsUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.gameSoundsSettingsPresenterProvider = com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter_Factory.create(getGameSoundsSettingsUseCaseProvider, setGameSoundsSettingsUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getVibrationSettingsUseCaseProvider = com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setVibrationSettingsUseCaseProvider = com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.vibrationSettingsPresenterProvider = com.meldelix.words2.vibration.ui.VibrationSettingsPresenter_Factory.create(getVibrationSettingsUseCaseProvider, setVibrationSettingsUseCaseProvider, settingsTaxonomyHelperProvider);
      this.soundsSettingsSectionProvider = com.meldelix.wwf3.settings.ui.SoundsSettingsSection_Factory.create(notificationSoundsSettingsPresenterProvider, gameSoundsSettingsPresenterProvider, vibrationSettingsPresenterProvider);
      this.getLeaderboardVisibleNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setLeaderboardVisibleNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, words2UserCenterProvider, leaderboardManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.makeMeVisibleLeaderboardSettingsNavigatorProvider = com.meldelix.words2.leaderboard.ui.MakeMeVisibleLeaderboardSettingsNavigator_Factory.create(provideActivityProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider);
      this.leaderboardVisibleSettingsPresenterProvider = com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter_Factory.create(getLeaderboardVisibleNotifUseCaseProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider, makeMeVisibleLeaderboardSettingsNavigatorProvider);
      this.getPlaySomeoneNewNotifUseCaseProvider = com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase_Factory.create(discoverManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setPlaySomeoneNewNotifUseCaseProvider = com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase_Factory.create(discoverManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.playSomeoneNewSettingsNavigatorProvider = com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator_Factory.create(provideActivityProvider, setPlaySomeoneNewNotifUseCaseProvider, settingsTaxonomyHelperProvider, discoverEOSConfigProvider, words2ZTrackHelperProvider);
      this.playSomeoneNewSettingsPresenterProvider = com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter_Factory.create(getPlaySomeoneNewNotifUseCaseProvider, setPlaySomeoneNewNotifUseCaseProvider, settingsTaxonomyHelperProvider, playSomeoneNewSettingsNavigatorProvider, discoverEOSConfigProvider);
      this.getFindFriendsFromContactNotifUseCaseProvider = com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase_Factory.create(w2ContactsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setFindFriendsFromContactNotifUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase(w2ContactsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.findFriendsFromContactSettingsNavigatorProvider = com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsNavigator_Factory.create(provideActivityProvider, setFindFriendsFromContactNotifUseCaseProvider, settingsTaxonomyHelperProvider);
      this.findFriendsFromContactSettingsPresenterProvider = com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter_Factory.create(getFindFriendsFromContactNotifUseCaseProvider, setFindFriendsFromContactNotifUseCaseProvider, settingsTaxonomyHelperProvider, findFriendsFromContactSettingsNavigatorProvider);
      this.getOptimizeAppNotifUseCaseProvider = com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setOptimizeAppNofiUseCaseProvider = com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.appTrackingInformationNavigatorProvider = com.meldelix.words2.apptracking.ui.AppTrackingInformationNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.optimizeAppSettingsPresenterProvider = com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter_Factory.create(getOptimizeAppNotifUseCaseProvider, setOptimizeAppNofiUseCaseProvider, appTrackingInformationNavigatorProvider, words2ZTrackHelperProvider);
      this.blockListViewNavigatorProvider = com.meldelix.words2.block.ui.BlockListViewNavigator_Factory.create(provideActivityProvider, blockUsersManagerProvider, providesWords2ApplicationProvider);
      this.manageBlockListSettingsPresenterProvider = com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter_Factory.create(blockListViewNavigatorProvider, settingsTaxonomyHelperProvider);
      this.privacySettingsSectionProvider = com.meldelix.words2.ui.settings.sections.PrivacySettingsSection_Factory.create(leaderboardVisibleSettingsPresenterProvider, playSomeoneNewSettingsPresenterProvider, findFriendsFromContactSettingsPresenterProvider, optimizeAppSettingsPresenterProvider, manageBlockListSettingsPresenterProvider, w2ContactsManagerProvider, discoverManagerProvider);
      this.setFacebookLoggedOutUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase(providesWords2ApplicationProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get(), toyboxFacebookManagerProvider.get());
      this.facebookLoginDialogNavigatorProvider = com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator_Factory.create(provideActivityProvider, settingsTaxonomyHelperProvider);
      this.facebookAuthPresenterProvider = com.meldelix.words2.facebook.ui.FacebookAuthPresenter_Factory.create(setFacebookLoggedOutUseCaseProvider, facebookLoginDialogNavigatorProvider, (Provider) defaultFacebookManagerProvider);
      this.logoutButtonClickNavigatorProvider = com.meldelix.words2.logout.ui.LogoutButtonClickNavigator_Factory.create(provideActivityProvider, settingsTaxonomyHelperProvider);
      this.logoutButtonPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter(settingsTaxonomyHelperProvider.get(), logoutButtonClickNavigatorProvider.get());
      this.adminPreferenceNavigatorProvider = com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.debugMenuNavigatorProvider = DebugMenuNavigator_Factory.create(provideActivityProvider);
      this.w3BuildInfoSettingsPresenterProvider = com.meldelix.wwf3.settings.ui.W3BuildInfoSettingsPresenter_Factory.create(adminPreferenceNavigatorProvider, providesWords2ApplicationProvider, (Provider) featureManagerProvider, debugMenuNavigatorProvider);
      this.accountSettingsSectionProvider = com.meldelix.wwf3.settings.ui.AccountSettingsSection_Factory.create(facebookAuthPresenterProvider, logoutButtonPresenterProvider, w3BuildInfoSettingsPresenterProvider);
      this.editProfileNavigatorProvider = com.meldelix.words2.editprofile.ui.EditProfileNavigator_Factory.create(provideActivityProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
      this.editProfileEntryPresenterProvider = com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter_Factory.create(editProfileNavigatorProvider, words2ZTrackHelperProvider);
      this.languageSelectorActivityNavigatorProvider = com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory.create(provideActivityProvider);
      this.enabledLanguagesSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter(languageSelectorActivityNavigatorProvider.get());
      this.customizationSettingsSectionProvider = com.meldelix.wwf3.settings.ui.CustomizationSettingsSection_Factory.create(enabledLanguagesSettingsPresenterProvider);
      this.subscriptionsSettingsNavigatorProvider = com.meldelix.wwf3.settings.ui.SubscriptionsSettingsNavigator_Factory.create(provideActivityProvider);
      this.subscriptionsSettingsPresenterProvider = com.meldelix.wwf3.settings.ui.SubscriptionsSettingsPresenter_Factory.create(subscriptionsSettingsNavigatorProvider);
      this.subscriptionsSettingsSectionProvider = com.meldelix.wwf3.settings.ui.SubscriptionsSettingsSection_Factory.create(subscriptionsSettingsPresenterProvider);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(provideActivityProvider);
      this.tOSSettingsPresenterProvider = com.meldelix.words2.termsofservice.ui.TOSSettingsPresenter_Factory.create(webViewNavigatorProvider);
      this.privacyPolicySettingsPresenterProvider = com.meldelix.words2.settings.ui.PrivacyPolicySettingsPresenter_Factory.create(webViewNavigatorProvider);
      this.legalSettingsSectionProvider = com.meldelix.wwf3.settings.ui.LegalSettingsSection_Factory.create(tOSSettingsPresenterProvider, privacyPolicySettingsPresenterProvider);
      this.getCustomTilesGlobalToggleUseCaseProvider = com.meldelix.wwf3.customtile.domain.GetCustomTilesGlobalToggleUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileManagerProvider);
      this.setCustomTilesGlobalToggleUseCaseProvider = com.meldelix.wwf3.customtile.domain.SetCustomTilesGlobalToggleUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.customTilesSettingsPresenterProvider = com.meldelix.wwf3.customtile.ui.CustomTilesSettingsPresenter_Factory.create(getCustomTilesGlobalToggleUseCaseProvider, setCustomTilesGlobalToggleUseCaseProvider, customTileTaxonomyHelperProvider);
      this.gameplaySettingsSectionProvider = com.meldelix.wwf3.settings.ui.GameplaySettingsSection_Factory.create(customTileEOSConfigProvider, customTilesSettingsPresenterProvider);
      this.w3SettingsPresenterProvider = DoubleCheck.provider(com.meldelix.wwf3.settings.ui.W3SettingsPresenter_Factory.create(provideViewProvider, subscriptionsSettingsSectionProvider, notificationsSettingsSectionProvider, legalSettingsSectionProvider, challengeSettingsSectionProvider, soundsSettingsSectionProvider, privacySettingsSectionProvider, accountSettingsSectionProvider, editProfileEntryPresenterProvider, customizationSettingsSectionProvider, taxonomyUseCaseProvider, words2ConnectivityManagerProvider, weeklyChallengeManagerProvider, gameplaySettingsSectionProvider, words2UserCenterProvider));
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
    }


    @Override
    public void inject(com.meldelix.wwf3.settings.ui.W3SettingsFragment target) {
      MvpFragment_MembersInjector.injectMPresenter(target, w3SettingsPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(target, provideExceptionLoggerProvider.get());
      com.meldelix.wwf3.settings.ui.W3SettingsFragment_MembersInjector.injectMAdapter(target, provideRecyclerViewAdapterProvider.get());
      com.meldelix.wwf3.settings.ui.W3SettingsFragment_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider.get());
      com.meldelix.wwf3.settings.ui.W3SettingsFragment_MembersInjector.injectMOfflineDialogNavigator(target, offlineDialogNavigatorProvider.get());
    }
  }

  /**
   * The words2 settings fragment's graph: view, activity and adapter from its SettingsDxModule; the sections of Words2SettingsPresenter and their row presenters, use cases and navigators.
   */
  public final class SettingsFragmentDxComponentImpl implements SettingsFragmentDxComponent {
    private Provider<com.meldelix.toybox.facebook.FacebookManager> toyboxFacebookManagerProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<com.meldelix.words2.ui.settings.SettingsView> provideViewProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    private Provider<com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase> getUninterruptedPlayUseCaseProvider;

    private Provider<com.meldelix.words2.settings.SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

    private Provider<com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private Provider<com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

    private Provider<com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase> iAPStartPurchaseUseCaseProvider;

    private Provider<com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase> getAdsActionStringNameUseCaseProvider;

    private Provider<com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.AdsSettingsSection> adsSettingsSectionProvider;

    private Provider<com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider;

    private Provider<com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter> yourMoveSettingsPresenterProvider;

    private Provider<com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter> chatSettingsPresenterProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase> getWOTDNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase> setWOTDNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter> wOTDSettingsPresenterProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase> getLeaderboardAndMoreNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase> setLeaderboardAndMoreNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter> leaderboardAndMoreSettingsPresenterProvider;

    private Provider<com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase> getFastPlayRemindersUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase> setFastPlayRemindersUseCaseProvider;

    private Provider<com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter> fastPlayRemindersSettingsPresenterProvider;

    private Provider<com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase> getEntryNotifEnabledUseCaseProvider;

    private Provider<com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase> setEntryNotifEnabledUseCaseProvider;

    private Provider<com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter> entryNotifSettingsPresenterProvider;

    private Provider<com.meldelix.words2.settings.ui.NotificationsSettingsSection> notificationsSettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase> getWeeklyChallengeNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase> setWeeklyChallengeNotifToggleUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase> getSoloChallengeAutoStartUseCaseProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase> setSoloChallengeAutoStartUseCaseProvider;

    private Provider<com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.ChallengeSettingsSection> challengeSettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase> getNotificationsSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase> setNotificationsSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter> notificationSoundsSettingsPresenterProvider;

    private Provider<com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase> getGameSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase> setGameSoundsSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter> gameSoundsSettingsPresenterProvider;

    private Provider<com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase> getVibrationSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase> setVibrationSettingsUseCaseProvider;

    private Provider<com.meldelix.words2.vibration.ui.VibrationSettingsPresenter> vibrationSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.SoundsSettingsSection> soundsSettingsSectionProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase> getLeaderboardVisibleNotifUseCaseProvider;

    private Provider<com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase> setLeaderboardVisibleNotifUseCaseProvider;

    private Provider<com.meldelix.words2.leaderboard.ui.MakeMeVisibleLeaderboardSettingsNavigator> makeMeVisibleLeaderboardSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter> leaderboardVisibleSettingsPresenterProvider;

    private Provider<com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase> getPlaySomeoneNewNotifUseCaseProvider;

    private Provider<com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase> setPlaySomeoneNewNotifUseCaseProvider;

    private Provider<com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator> playSomeoneNewSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter> playSomeoneNewSettingsPresenterProvider;

    private Provider<com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase> getFindFriendsFromContactNotifUseCaseProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase> setFindFriendsFromContactNotifUseCaseProvider;

    private Provider<com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsNavigator> findFriendsFromContactSettingsNavigatorProvider;

    private Provider<com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter> findFriendsFromContactSettingsPresenterProvider;

    private Provider<com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase> getOptimizeAppNotifUseCaseProvider;

    private Provider<com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase> setOptimizeAppNofiUseCaseProvider;

    private Provider<com.meldelix.words2.apptracking.ui.AppTrackingInformationNavigator> appTrackingInformationNavigatorProvider;

    private Provider<com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter> optimizeAppSettingsPresenterProvider;

    private Provider<com.meldelix.words2.block.ui.BlockListViewNavigator> blockListViewNavigatorProvider;

    private Provider<com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter> manageBlockListSettingsPresenterProvider;

    private Provider<com.meldelix.words2.ui.settings.sections.PrivacySettingsSection> privacySettingsSectionProvider;

    private Provider<com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase> setFacebookLoggedOutUseCaseProvider;

    private Provider<com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator> facebookLoginDialogNavigatorProvider;

    private Provider<com.meldelix.words2.facebook.ui.FacebookAuthPresenter> facebookAuthPresenterProvider;

    private Provider<com.meldelix.words2.logout.ui.LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter> logoutButtonPresenterProvider;

    private Provider<com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator> adminPreferenceNavigatorProvider;

    private Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

    private Provider<com.meldelix.wwf3.settings.ui.W3BuildInfoSettingsPresenter> w3BuildInfoSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.AccountSettingsSection> accountSettingsSectionProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileNavigator> editProfileNavigatorProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter> editProfileEntryPresenterProvider;

    private Provider<com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;

    private Provider<com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter> enabledLanguagesSettingsPresenterProvider;

    private Provider<com.meldelix.wwf3.settings.ui.CustomizationSettingsSection> customizationSettingsSectionProvider;

    private Provider<com.meldelix.words2.settings.ui.Words2SettingsPresenter> words2SettingsPresenterProvider;

    private SettingsFragmentDxComponentImpl(SettingsDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsDxModule moduleParam) {
      SettingsDxModule module = Preconditions.checkNotNull(moduleParam);
      this.toyboxFacebookManagerProvider = (Provider) DoubleCheck.provider(com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider));
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideActivityFactory.create(module));
      this.provideViewProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideViewFactory.create(module));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.words2.ui.settings.SettingsDxModule_ProvideRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.getUninterruptedPlayUseCaseProvider = com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase_Factory.create(w2ReferralsManagerProvider, referralsEOSConfigProvider, providesWords2ApplicationProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.settingsTaxonomyHelperProvider = com.meldelix.words2.settings.SettingsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.uninterruptedPlaySettingsPresenterProvider = com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter_Factory.create(getUninterruptedPlayUseCaseProvider, settingsTaxonomyHelperProvider, w2ReferralsManagerProvider);
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
      this.getIAPPurchaseFlowUseCaseProvider = com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.iAPStartPurchaseUseCaseProvider = com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getAdsActionStringNameUseCaseProvider = com.meldelix.words2.settings.domain.GetAdsActionStringNameUseCase_Factory.create(providesWords2ApplicationProvider, getNamedPackagesUseCaseProvider, provideMemoryLeakWatcherProvider, inventoryManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.removeAdsSettingsPresenterProvider = com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter_Factory.create(w2ReferralsManagerProvider, getNamedPackagesUseCaseProvider, confirmationDialogNavigatorProvider, referralsEOSConfigProvider, providesWords2ApplicationProvider, getIAPPurchaseFlowUseCaseProvider, iAPStartPurchaseUseCaseProvider, getAdsActionStringNameUseCaseProvider, settingsTaxonomyHelperProvider, isTabletProvider);
      this.adsSettingsSectionProvider = com.meldelix.wwf3.settings.ui.AdsSettingsSection_Factory.create(uninterruptedPlaySettingsPresenterProvider, removeAdsSettingsPresenterProvider, w2ReferralsManagerProvider, referralsEOSConfigProvider);
      this.getMoveNotifToggleDataUseCaseProvider = com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setMoveNotifToggleDataUseCaseProvider = com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.yourMoveSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter(getMoveNotifToggleDataUseCaseProvider.get(), setMoveNotifToggleDataUseCaseProvider.get());
      this.getChatNotifToggleUseCaseProvider = com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setChatNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.chatSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter(getChatNotifToggleUseCaseProvider.get(), setChatNotifToggleUseCaseProvider.get(), settingsTaxonomyHelperProvider.get());
      this.getWOTDNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase(provideWords2UserPreferencesProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideSubscribeSchedulerProvider2.get());
      this.setWOTDNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.wOTDSettingsPresenterProvider = com.meldelix.words2.wordoftheday.ui.WOTDSettingsPresenter_Factory.create(getWOTDNotifToggleUseCaseProvider, setWOTDNotifToggleUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getLeaderboardAndMoreNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setLeaderboardAndMoreNotifUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.leaderboardAndMoreSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter(getLeaderboardAndMoreNotifUseCaseProvider.get(), setLeaderboardAndMoreNotifUseCaseProvider.get());
      this.getFastPlayRemindersUseCaseProvider = com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setFastPlayRemindersUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase(fastModeManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.fastPlayRemindersSettingsPresenterProvider = com.meldelix.words2.fastmode.ui.FastPlayRemindersSettingsPresenter_Factory.create(getFastPlayRemindersUseCaseProvider, setFastPlayRemindersUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getEntryNotifEnabledUseCaseProvider = com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setEntryNotifEnabledUseCaseProvider = com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.entryNotifSettingsPresenterProvider = com.meldelix.words2.entrynotif.ui.EntryNotifSettingsPresenter_Factory.create(getEntryNotifEnabledUseCaseProvider, setEntryNotifEnabledUseCaseProvider, settingsTaxonomyHelperProvider);
      this.notificationsSettingsSectionProvider = com.meldelix.words2.settings.ui.NotificationsSettingsSection_Factory.create(yourMoveSettingsPresenterProvider, chatSettingsPresenterProvider, wOTDSettingsPresenterProvider, leaderboardAndMoreSettingsPresenterProvider, fastPlayRemindersSettingsPresenterProvider, entryNotifSettingsPresenterProvider);
      this.getWeeklyChallengeNotifToggleUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase(weeklyChallengeManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.setWeeklyChallengeNotifToggleUseCaseProvider = com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase_Factory.create(weeklyChallengeManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.weeklyChallengeSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter(getWeeklyChallengeNotifToggleUseCaseProvider.get(), setWeeklyChallengeNotifToggleUseCaseProvider.get());
      this.getSoloChallengeAutoStartUseCaseProvider = com.meldelix.wwf3.weeklychallenge.domain.GetSoloChallengeAutoStartUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setSoloChallengeAutoStartUseCaseProvider = com.meldelix.wwf3.weeklychallenge.domain.SetSoloChallengeAutoStartUseCase_Factory.create(rNSettingsManagerProvider, soloSeriesUIStateManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, w3SoloSeriesTaxonomyHelperProvider);
      this.soloChallengeAutoStartPresenterProvider = com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter_Factory.create(getSoloChallengeAutoStartUseCaseProvider, setSoloChallengeAutoStartUseCaseProvider);
      this.challengeSettingsSectionProvider = com.meldelix.wwf3.settings.ui.ChallengeSettingsSection_Factory.create(weeklyChallengeSettingsPresenterProvider, soloChallengeAutoStartPresenterProvider, w3SoloSeriesManagerProvider);
      this.getNotificationsSoundsSettingsUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase(provideWords2UserPreferencesProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideSubscribeSchedulerProvider2.get());
      this.setNotificationsSoundsSettingsUseCaseProvider = com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideSubscribeSchedulerProvider2);
      this.notificationSoundsSettingsPresenterProvider = com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter_Factory.create(getNotificationsSoundsSettingsUseCaseProvider, setNotificationsSoundsSettingsUseCaseProvider);
      this.getGameSoundsSettingsUseCaseProvider = com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setGameSoundsSettingsUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase(rNSettingsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.gameSoundsSettingsPresenterProvider = com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter_Factory.create(getGameSoundsSettingsUseCaseProvider, setGameSoundsSettingsUseCaseProvider, settingsTaxonomyHelperProvider);
      this.getVibrationSettingsUseCaseProvider = com.meldelix.words2.vibration.domain.GetVibrationSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setVibrationSettingsUseCaseProvider = com.meldelix.words2.vibration.domain.SetVibrationSettingsUseCase_Factory.create(rNSettingsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.vibrationSettingsPresenterProvider = com.meldelix.words2.vibration.ui.VibrationSettingsPresenter_Factory.create(getVibrationSettingsUseCaseProvider, setVibrationSettingsUseCaseProvider, settingsTaxonomyHelperProvider);
      this.soundsSettingsSectionProvider = com.meldelix.wwf3.settings.ui.SoundsSettingsSection_Factory.create(notificationSoundsSettingsPresenterProvider, gameSoundsSettingsPresenterProvider, vibrationSettingsPresenterProvider);
      this.getLeaderboardVisibleNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setLeaderboardVisibleNotifUseCaseProvider = com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, words2UserCenterProvider, leaderboardManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.makeMeVisibleLeaderboardSettingsNavigatorProvider = com.meldelix.words2.leaderboard.ui.MakeMeVisibleLeaderboardSettingsNavigator_Factory.create(provideActivityProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider);
      this.leaderboardVisibleSettingsPresenterProvider = com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter_Factory.create(getLeaderboardVisibleNotifUseCaseProvider, setLeaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider, makeMeVisibleLeaderboardSettingsNavigatorProvider);
      this.getPlaySomeoneNewNotifUseCaseProvider = com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase_Factory.create(discoverManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setPlaySomeoneNewNotifUseCaseProvider = com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase_Factory.create(discoverManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.playSomeoneNewSettingsNavigatorProvider = com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator_Factory.create(provideActivityProvider, setPlaySomeoneNewNotifUseCaseProvider, settingsTaxonomyHelperProvider, discoverEOSConfigProvider, words2ZTrackHelperProvider);
      this.playSomeoneNewSettingsPresenterProvider = com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter_Factory.create(getPlaySomeoneNewNotifUseCaseProvider, setPlaySomeoneNewNotifUseCaseProvider, settingsTaxonomyHelperProvider, playSomeoneNewSettingsNavigatorProvider, discoverEOSConfigProvider);
      this.getFindFriendsFromContactNotifUseCaseProvider = com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase_Factory.create(w2ContactsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setFindFriendsFromContactNotifUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase(w2ContactsManagerProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get());
      this.findFriendsFromContactSettingsNavigatorProvider = com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsNavigator_Factory.create(provideActivityProvider, setFindFriendsFromContactNotifUseCaseProvider, settingsTaxonomyHelperProvider);
      this.findFriendsFromContactSettingsPresenterProvider = com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter_Factory.create(getFindFriendsFromContactNotifUseCaseProvider, setFindFriendsFromContactNotifUseCaseProvider, settingsTaxonomyHelperProvider, findFriendsFromContactSettingsNavigatorProvider);
      this.getOptimizeAppNotifUseCaseProvider = com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setOptimizeAppNofiUseCaseProvider = com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase_Factory.create(provideWords2UserPreferencesProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.appTrackingInformationNavigatorProvider = com.meldelix.words2.apptracking.ui.AppTrackingInformationNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.optimizeAppSettingsPresenterProvider = com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter_Factory.create(getOptimizeAppNotifUseCaseProvider, setOptimizeAppNofiUseCaseProvider, appTrackingInformationNavigatorProvider, words2ZTrackHelperProvider);
      this.blockListViewNavigatorProvider = com.meldelix.words2.block.ui.BlockListViewNavigator_Factory.create(provideActivityProvider, blockUsersManagerProvider, providesWords2ApplicationProvider);
      this.manageBlockListSettingsPresenterProvider = com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter_Factory.create(blockListViewNavigatorProvider, settingsTaxonomyHelperProvider);
      this.privacySettingsSectionProvider = com.meldelix.words2.ui.settings.sections.PrivacySettingsSection_Factory.create(leaderboardVisibleSettingsPresenterProvider, playSomeoneNewSettingsPresenterProvider, findFriendsFromContactSettingsPresenterProvider, optimizeAppSettingsPresenterProvider, manageBlockListSettingsPresenterProvider, w2ContactsManagerProvider, discoverManagerProvider);
      this.setFacebookLoggedOutUseCaseProvider = () -> new com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase(providesWords2ApplicationProvider.get(), provideMemoryLeakWatcherProvider.get(), provideSubscribeSchedulerProvider2.get(), provideObserverSchedulerProvider2.get(), toyboxFacebookManagerProvider.get());
      this.facebookLoginDialogNavigatorProvider = com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator_Factory.create(provideActivityProvider, settingsTaxonomyHelperProvider);
      this.facebookAuthPresenterProvider = com.meldelix.words2.facebook.ui.FacebookAuthPresenter_Factory.create(setFacebookLoggedOutUseCaseProvider, facebookLoginDialogNavigatorProvider, (Provider) defaultFacebookManagerProvider);
      this.logoutButtonClickNavigatorProvider = com.meldelix.words2.logout.ui.LogoutButtonClickNavigator_Factory.create(provideActivityProvider, settingsTaxonomyHelperProvider);
      this.logoutButtonPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter(settingsTaxonomyHelperProvider.get(), logoutButtonClickNavigatorProvider.get());
      this.adminPreferenceNavigatorProvider = com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.debugMenuNavigatorProvider = DebugMenuNavigator_Factory.create(provideActivityProvider);
      this.w3BuildInfoSettingsPresenterProvider = com.meldelix.wwf3.settings.ui.W3BuildInfoSettingsPresenter_Factory.create(adminPreferenceNavigatorProvider, providesWords2ApplicationProvider, (Provider) featureManagerProvider, debugMenuNavigatorProvider);
      this.accountSettingsSectionProvider = com.meldelix.wwf3.settings.ui.AccountSettingsSection_Factory.create(facebookAuthPresenterProvider, logoutButtonPresenterProvider, w3BuildInfoSettingsPresenterProvider);
      this.editProfileNavigatorProvider = com.meldelix.words2.editprofile.ui.EditProfileNavigator_Factory.create(provideActivityProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
      this.editProfileEntryPresenterProvider = com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter_Factory.create(editProfileNavigatorProvider, words2ZTrackHelperProvider);
      this.languageSelectorActivityNavigatorProvider = com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory.create(provideActivityProvider);
      this.enabledLanguagesSettingsPresenterProvider = () -> new com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter(languageSelectorActivityNavigatorProvider.get());
      this.customizationSettingsSectionProvider = com.meldelix.wwf3.settings.ui.CustomizationSettingsSection_Factory.create(enabledLanguagesSettingsPresenterProvider);
      this.words2SettingsPresenterProvider = DoubleCheck.provider(com.meldelix.words2.settings.ui.Words2SettingsPresenter_Factory.create(provideViewProvider, adsSettingsSectionProvider, notificationsSettingsSectionProvider, challengeSettingsSectionProvider, soundsSettingsSectionProvider, privacySettingsSectionProvider, accountSettingsSectionProvider, editProfileEntryPresenterProvider, customizationSettingsSectionProvider, settingsTaxonomyHelperProvider, weeklyChallengeManagerProvider, words2ConnectivityManagerProvider, isTabletProvider));
    }


    @Override
    public void inject(com.meldelix.words2.ui.settings.SettingsFragment target) {
      MvpFragment_MembersInjector.injectMPresenter(target, words2SettingsPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(target, provideExceptionLoggerProvider.get());
      com.meldelix.words2.ui.settings.SettingsFragment_MembersInjector.injectMAdapter(target, provideRecyclerViewAdapterProvider);
    }
  }

  @Override
  public com.meldelix.wwf3.myprofile.ui.W3ProfileDxComponent newW3ProfileComponent(com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module) {
    return new W3ProfileDxComponentImpl(module);
  }

  /**
   * The W3 profile fragment's graph: the fragment and its activity from W3ProfileDxModule (no generated module factories: provided through the module's methods); the tab badge count use cases.
   */
  public final class W3ProfileDxComponentImpl implements com.meldelix.wwf3.myprofile.ui.W3ProfileDxComponent {
    private Provider<com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase> getInventoryTabBadgeCountUseCaseProvider;

    private Provider<com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase> getYourInfoTabBadgeCountUseCaseProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.W3ProfilePresenter> w3ProfilePresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private W3ProfileDxComponentImpl(com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule moduleParam) {
      com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<com.meldelix.wwf3.myprofile.ui.W3ProfileFragment> viewProvider = DoubleCheck.provider(module::provideView);
      this.getInventoryTabBadgeCountUseCaseProvider = com.meldelix.wwf3.myprofile.domain.GetInventoryTabBadgeCountUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.getYourInfoTabBadgeCountUseCaseProvider = com.meldelix.wwf3.myprofile.domain.GetYourInfoTabBadgeCountUseCase_Factory.create(provideMemoryLeakWatcherProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w3ProfilePresenterProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.W3ProfilePresenter_Factory.create(viewProvider, customTileManagerProvider, customTileTaxonomyHelperProvider, getInventoryTabBadgeCountUseCaseProvider, getYourInfoTabBadgeCountUseCaseProvider, provideExceptionLoggerProvider, provideEventBusProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @Override
    public void inject(com.meldelix.wwf3.myprofile.ui.W3ProfileFragment target) {
      com.meldelix.wwf3.myprofile.ui.W3ProfileFragment_MembersInjector.create(w3ProfilePresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxComponent newProfileInventoryFragmentComponent(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module) {
    return new ProfileInventoryDxComponentImpl(module);
  }

  /**
   * The profile inventory fragment's graph: view, activity, spans and the named adapter from its ProfileInventoryDxModule; the tileset headers, cell presenter factories and use cases, new for each presenter.
   */
  public final class ProfileInventoryDxComponentImpl implements com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxComponent {
    private Provider<Integer> providProfileTilesetSpanProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragment> provideViewProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase> getTilesetsForProfileUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase> equipTilesetUseCaseProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase> getFavoriteCommonTilesetUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase> setFavoriteTilesetUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory> profileCustomTileInventoryPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.common.recyclerview.W3SpacerFactory> w3SpacerFactoryProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.ProfileInventoryTooltipBannerPresenter> profileInventoryTooltipBannerPresenterProvider;

    private Provider<com.meldelix.words2.settings.ui.SettingsNavigator> settingsNavigatorProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.TilesetsYourHeader> tilesetsYourHeaderProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.ProfileTileCarouselPresenterFactory> profileTileCarouselPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllCompletedTilesetsUseCaseProvider;

    private Provider<com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory> customTileInventoryFTUEDialogNavigatorFactoryProvider;

    private Provider<com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.ProfileInventoryPresenter> profileInventoryPresenterProvider;

    private ProfileInventoryDxComponentImpl(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule moduleParam) {
      com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module = Preconditions.checkNotNull(moduleParam);
      this.providProfileTilesetSpanProvider = com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvidProfileTilesetSpanFactory.create(module);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideActivityFactory.create(module));
      this.provideSpanSizeProvider = com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideSpanSizeFactory.create(module);
      this.provideViewProvider = com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_ProvideViewFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.mRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule_MRecyclerViewAdapterFactory.create(module, recyclerViewAdapterProvider));
      this.getTilesetsForProfileUseCaseProvider = com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider, customTileManagerProvider, provideExceptionLoggerProvider, words2UserCenterProvider);
      this.equipTilesetUseCaseProvider = com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
      this.getActiveTilesetUseCaseProvider = GetActiveTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileManagerProvider, customTileRepositoryProvider);
      this.getFavoriteCommonTilesetUseCaseProvider = com.meldelix.wwf3.customtile.domain.GetFavoriteCommonTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.setFavoriteTilesetUseCaseProvider = com.meldelix.wwf3.customtile.domain.SetFavoriteTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.profileCustomTileInventoryPresenterFactoryProvider = com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory_Factory.create(providProfileTilesetSpanProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorProvider, getActiveTilesetUseCaseProvider, getFavoriteCommonTilesetUseCaseProvider, customTileEOSConfigProvider, setFavoriteTilesetUseCaseProvider, customTileAssetManagerProvider, customTileTaxonomyHelperProvider, words2InstallTrackerProvider);
      this.w3SpacerFactoryProvider = DoubleCheck.provider(com.meldelix.wwf3.common.recyclerview.W3SpacerFactory_Factory.create());
      this.profileInventoryTooltipBannerPresenterProvider = com.meldelix.wwf3.myprofile.ui.ProfileInventoryTooltipBannerPresenter_Factory.create(getActiveTilesetUseCaseProvider, customTileManagerProvider);
      this.settingsNavigatorProvider = com.meldelix.words2.settings.ui.SettingsNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.tilesetsYourHeaderProvider = com.meldelix.wwf3.myprofile.ui.TilesetsYourHeader_Factory.create(settingsNavigatorProvider, customTileTaxonomyHelperProvider, customTileEOSConfigProvider);
      this.profileTileCarouselPresenterFactoryProvider = com.meldelix.wwf3.myprofile.ui.ProfileTileCarouselPresenterFactory_Factory.create();
      this.acknowledgeAllCompletedTilesetsUseCaseProvider = com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.customTileInventoryFTUEDialogNavigatorFactoryProvider = com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory_Factory.create();
      this.customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider = com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory.create();
      this.profileInventoryPresenterProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.ProfileInventoryPresenter_Factory.create(provideViewProvider, provideSpanSizeProvider, providProfileTilesetSpanProvider, getTilesetsForProfileUseCaseProvider, profileCustomTileInventoryPresenterFactoryProvider, w3SpacerFactoryProvider, provideExceptionLoggerProvider, profileInventoryTooltipBannerPresenterProvider, tilesetsYourHeaderProvider, com.meldelix.wwf3.myprofile.ui.TilesetsInProgressHeaderPresenter_Factory.create(), com.meldelix.wwf3.myprofile.ui.TilesetsInProgressCommonHeader_Factory.create(com.meldelix.wwf3.customtile.ui.infodialog.CommonTilesetInfoNavigator_Factory.create(provideActivityProvider), customTileTaxonomyHelperProvider), com.meldelix.wwf3.myprofile.ui.TilesetsInProgressRareHeader_Factory.create(com.meldelix.wwf3.customtile.ui.infodialog.RareTilesetInfoNavigator_Factory.create(provideActivityProvider), customTileTaxonomyHelperProvider), profileTileCarouselPresenterFactoryProvider, acknowledgeAllCompletedTilesetsUseCaseProvider, customTileManagerProvider, customTileInventoryFTUEDialogNavigatorFactoryProvider, customTileInventoryFavoritingFTUEDialogNavigatorFactoryProvider, providesWords2ApplicationProvider, customTileTaxonomyHelperProvider));
    }

    @Override
    public void inject(com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragment target) {
      com.meldelix.wwf3.myprofile.ui.ProfileInventoryFragment_MembersInjector.create(profileInventoryPresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, mRecyclerViewAdapterProvider, provideSpanSizeProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.myprofile.ui.YourInfoViewDxComponent newYourInfoComponent(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module) {
    return new YourInfoViewDxComponentImpl(module);
  }

  /**
   * The your-info tab's graph: view, activity, span, stat presenters and the named adapter from YourInfoViewPresenterDxModule; the header, stats, streaks and network-required sections, new for each presenter.
   */
  public final class YourInfoViewDxComponentImpl implements com.meldelix.wwf3.myprofile.ui.YourInfoViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SimpleStatPresenter> provideHorizontalSimpleStatePresenterProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SimpleStatPresenter> provideVerticalSimpleStatePresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

    private Provider<GameNavigator> gameNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;

    private Provider<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter> soloPlayPresenterProvider;

    private Provider<com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter> networkRequiredPresenterProvider;

    private Provider<com.meldelix.wwf3.base.recyclerview.Section> provideNetworkRequiredSectionProvider;

    private Provider<com.meldelix.words2.settings.ui.SettingsNavigator> settingsNavigatorProvider;

    private Provider<com.meldelix.wwf3.helpshift.ui.HelpNavigator> helpNavigatorProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileNavigator> editProfileNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;

    private Provider<com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter> profileEnabledLanguagePresenterProvider;

    private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.zlmc.domain.FetchProfileUseCase> fetchProfileUseCaseProvider;

    private Provider<com.meldelix.words2.badge.ui.W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;

    private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.WinTieLossPresenter> winTieLossPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter> sectionEntryRingPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter> profileCircleStatPresenterProvider;

    private Provider<com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter> basicStatsFooterPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.BasicStatsSection> basicStatsSectionProvider;

    private Provider<com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter> profileTogglePresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter> profileLineGraphPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter> profileWordStatPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter> profileBonusTilesPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.CompetitiveStatsSection> competitiveStatsSectionProvider;

    private Provider<com.meldelix.wwf3.common.recyclerview.W3SpacerFactory> w3SpacerFactoryProvider;

    private Provider<com.meldelix.wwf3.streaks.domain.GetAllStreakUsersUseCase> getAllStreakUsersUseCaseProvider;

    private Provider<com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase> getGameIdWithStreakUserUseCaseProvider;

    private Provider<com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory> topStreaksCellPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase> getTopStreaksCellPresentersUseCaseProvider;

    private Provider<com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigatorFactory> streaksInfoDialogNavigatorFactoryProvider;

    private Provider<com.meldelix.wwf3.streaks.ui.TopStreaksPresenter> topStreaksPresenterProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.TopStreaksSection> topStreaksSectionProvider;

    private Provider<com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter> profileAchievementsMapPresenterProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterFactory> yourInfoViewPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenter> providePresenterProvider;

    private YourInfoViewDxComponentImpl(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule moduleParam) {
      com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideActivityFactory.create(module));
      this.provideHorizontalSimpleStatePresenterProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(module);
      this.provideSpanSizeProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideSpanSizeFactory.create(module);
      this.provideVerticalSimpleStatePresenterProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideVerticalSimpleStatePresenterFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.mRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory.create(module, recyclerViewAdapterProvider));
      this.gameNavigatorProvider = GameNavigator_Factory.create(provideActivityProvider, gameCenterProvider);
      this.createGameErrorDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator_Factory.create(provideActivityProvider, createGameSearchUserNameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider);
      this.createSoloPlayNavigatorProvider = com.meldelix.words2.game.ui.CreateSoloPlayNavigator_Factory.create(provideActivityProvider, gameNavigatorProvider, createGameErrorDialogNavigatorProvider, gameCreateManagerProvider, provideEventBusProvider);
      this.soloPlayPresenterProvider = com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter>noOp(), createSoloPlayNavigatorProvider, words2ZTrackHelperProvider, words2ConnectivityManagerProvider);
      this.networkRequiredPresenterProvider = com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create();
      this.provideNetworkRequiredSectionProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory.create(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, () -> new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), provideSpanSizeProvider);
      this.settingsNavigatorProvider = com.meldelix.words2.settings.ui.SettingsNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.helpNavigatorProvider = com.meldelix.wwf3.helpshift.ui.HelpNavigator_Factory.create(provideActivityProvider, helpshiftManagerProvider);
      this.editProfileNavigatorProvider = com.meldelix.words2.editprofile.ui.EditProfileNavigator_Factory.create(provideActivityProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
      this.myProfileHeaderPresenterProvider = com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter_Factory.create(words2UserCenterProvider, settingsNavigatorProvider, helpNavigatorProvider, editProfileNavigatorProvider, words2ZTrackHelperProvider);
      this.languageSelectorActivityNavigatorProvider = com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory.create(provideActivityProvider);
      this.profileEnabledLanguagePresenterProvider = com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter_Factory.create(languageSelectorActivityNavigatorProvider, isTabletProvider);
      this.getBadgeUserDatasForUserUseCaseProvider = GetBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCachedBadgeUserDatasForUserUseCaseProvider = com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.fetchProfileUseCaseProvider = com.meldelix.words2.zlmc.domain.FetchProfileUseCase_Factory.create(provideProfilesControllerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2BadgeCaseNavigatorProvider = com.meldelix.words2.badge.ui.W2BadgeCaseNavigator_Factory.create(provideActivityProvider);
      this.w2BadgeTaxonomyHelperProvider = W2BadgeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(provideActivityProvider);
      this.w2ProfileBadgesSectionPresenterProvider = com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, weeklyChallengeManagerProvider, w2BadgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, getCachedBadgeUserDatasForUserUseCaseProvider, fetchProfileUseCaseProvider, w2BadgeCaseNavigatorProvider, w2BadgeTaxonomyHelperProvider, webViewNavigatorProvider, provideEventBusProvider);
      this.winTieLossPresenterProvider = com.meldelix.words2.myprofile.ui.WinTieLossPresenter_Factory.create();
      this.sectionEntryRingPresenterProvider = com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter_Factory.create();
      this.profileCircleStatPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter_Factory.create();
      this.basicStatsFooterPresenterProvider = () -> new com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter();
      this.basicStatsSectionProvider = (Provider) com.meldelix.wwf3.myprofile.ui.W3BasicStatsSection_Factory.create(provideSpanSizeProvider, profileEnabledLanguagePresenterProvider, w2ProfileBadgesSectionPresenterProvider, winTieLossPresenterProvider, provideVerticalSimpleStatePresenterProvider, provideHorizontalSimpleStatePresenterProvider, sectionEntryRingPresenterProvider, profileCircleStatPresenterProvider, basicStatsFooterPresenterProvider, isTabletProvider, w2BadgeEOSConfigProvider);
      this.profileTogglePresenterProvider = () -> new com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter();
      this.profileLineGraphPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter_Factory.create();
      this.profileWordStatPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter_Factory.create();
      this.profileBonusTilesPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter_Factory.create();
      this.competitiveStatsSectionProvider = com.meldelix.words2.myprofile.ui.CompetitiveStatsSection_Factory.create(provideSpanSizeProvider, profileTogglePresenterProvider, profileLineGraphPresenterProvider, profileWordStatPresenterProvider, provideVerticalSimpleStatePresenterProvider, profileBonusTilesPresenterProvider, isTabletProvider, mRecyclerViewAdapterProvider);
      this.w3SpacerFactoryProvider = DoubleCheck.provider(com.meldelix.wwf3.common.recyclerview.W3SpacerFactory_Factory.create());
      this.getAllStreakUsersUseCaseProvider = com.meldelix.wwf3.streaks.domain.GetAllStreakUsersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, streaksEOSConfigProvider, streaksManagerProvider, (Provider) words2UserCenterProvider);
      this.getGameIdWithStreakUserUseCaseProvider = com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, gameCenterProvider);
      this.topStreaksCellPresenterFactoryProvider = com.meldelix.wwf3.streaks.ui.TopStreaksCellPresenterFactory_Factory.create(words2UserCenterProvider, gameNavigatorProvider, getGameIdWithStreakUserUseCaseProvider, createGameAgainstUserDialogNavigatorFactoryProvider, streaksTaxonomyHelperProvider);
      this.getTopStreaksCellPresentersUseCaseProvider = com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, getAllStreakUsersUseCaseProvider, topStreaksCellPresenterFactoryProvider);
      this.streaksInfoDialogNavigatorFactoryProvider = com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigatorFactory_Factory.create();
      this.topStreaksPresenterProvider = com.meldelix.wwf3.streaks.ui.TopStreaksPresenter_Factory.create(getTopStreaksCellPresentersUseCaseProvider, streaksInfoDialogNavigatorFactoryProvider, streaksTaxonomyHelperProvider);
      this.topStreaksSectionProvider = com.meldelix.wwf3.myprofile.ui.TopStreaksSection_Factory.create(topStreaksPresenterProvider, streaksManagerProvider, provideSpanSizeProvider);
      this.profileAchievementsMapPresenterProvider = com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter_Factory.create();
      this.yourInfoViewPresenterFactoryProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterFactory_Factory.create(myProfileHeaderPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, words2UserCenterProvider, provideEventBusProvider, words2ConnectivityManagerProvider, provideSpanSizeProvider, provideNetworkRequiredSectionProvider, w3SpacerFactoryProvider, topStreaksSectionProvider, profileAchievementsMapPresenterProvider, achievementsEOSConfigProvider, provideExceptionLoggerProvider, customTileManagerProvider);
      this.providePresenterProvider = com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule_ProvidePresenterFactory.create(module, yourInfoViewPresenterFactoryProvider);
    }

    @Override
    public void inject(com.meldelix.wwf3.myprofile.ui.YourInfoFragment target) {
      com.meldelix.wwf3.myprofile.ui.YourInfoFragment_MembersInjector.create(providePresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, mRecyclerViewAdapterProvider, provideSpanSizeProvider).injectMembers(target);
    }
  }

  /**
   * The words2 their-profile fragment's graph: view, opponent id, flags and span from TheirProfileViewDxModule; the header, comparison and head-to-head sections, new for each presenter (the sections and the fragment share the fragment's named adapter).
   */
  public final class TheirProfileViewDxComponentImpl implements TheirProfileViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Boolean> provideIsCurrentLanguageEnglishProvider;

    private Provider<Long> provideOpponentUserIdProvider;

    private Provider<Boolean> provideSpacerBetweenHeadToHeadSectionsProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.TheirProfileView> provideTheirProfileViewProvider;

    private Provider<Boolean> provideUseFooterProvider;

    private Provider<Boolean> provideUseSpacerProvider;

    private Provider<Boolean> providesShowOfflineDialogProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

    private Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;

    private Provider<com.meldelix.words2.navigators.SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.Words2UXActivityNavigator> words2UXActivityNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter> theirEnabledLanguagePresenterProvider;

    private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.zlmc.domain.FetchProfileUseCase> fetchProfileUseCaseProvider;

    private Provider<com.meldelix.words2.badge.ui.W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;

    private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter> comparativeLineGraphPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.ComparativeStatsSection> comparativeStatsSectionProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection> firstHeadToHeadSectionProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter> theirProfileTogglePresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter> theirProfileBonusTilesPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter> profileCompetitiveFooterPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection> secondHeadToHeadSectionProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter> w2TheirProfileViewPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter> providePresenterProvider;

    private TheirProfileViewDxComponentImpl(TheirProfileViewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TheirProfileViewDxModule moduleParam) {
      TheirProfileViewDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideActivityFactory.create(module));
      this.provideIsCurrentLanguageEnglishProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory.create(module);
      this.provideOpponentUserIdProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideOpponentUserIdFactory.create(module);
      this.provideSpacerBetweenHeadToHeadSectionsProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory.create(module);
      this.provideSpanSizeProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpanSizeFactory.create(module);
      this.provideTheirProfileViewProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideTheirProfileViewFactory.create(module);
      this.provideUseFooterProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseFooterFactory.create(module);
      this.provideUseSpacerProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseSpacerFactory.create(module);
      this.providesShowOfflineDialogProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.mRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(module, recyclerViewAdapterProvider));
      this.securityMenuDialogPresenterFactoryProvider = () -> new com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory(conversationCenterProvider, chatMuteTaxonomyHelperProvider);
      this.securityMenuDialogNavigatorProvider = com.meldelix.words2.navigators.SecurityMenuDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.SecurityMenuDialogNavigator>noOp(), provideActivityProvider, words2UXActivityNavigatorFactoryProvider, securityMenuDialogPresenterFactoryProvider);
      this.words2UXActivityNavigatorProvider = com.meldelix.words2.navigators.Words2UXActivityNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.Words2UXActivityNavigator>noOp(), provideActivityProvider);
      this.confirmationDialogNavigatorProvider = com.meldelix.words2.navigators.ConfirmationDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.ConfirmationDialogNavigator>noOp(), provideActivityProvider);
      this.offlineDialogNavigatorProvider = com.meldelix.words2.navigators.OfflineDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.OfflineDialogNavigator>noOp(), provideActivityProvider, words2UXActivityNavigatorProvider);
      this.createGameAgainstUserDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator_Factory.create(provideActivityProvider, createGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider);
      this.theirProfileHeaderPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter(createGameAgainstUserDialogNavigatorProvider.get(), words2ZTrackHelperProvider.get());
      this.theirEnabledLanguagePresenterProvider = com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter_Factory.create(isTabletProvider);
      this.getBadgeUserDatasForUserUseCaseProvider = GetBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCachedBadgeUserDatasForUserUseCaseProvider = com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.fetchProfileUseCaseProvider = com.meldelix.words2.zlmc.domain.FetchProfileUseCase_Factory.create(provideProfilesControllerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2BadgeCaseNavigatorProvider = com.meldelix.words2.badge.ui.W2BadgeCaseNavigator_Factory.create(provideActivityProvider);
      this.w2BadgeTaxonomyHelperProvider = W2BadgeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(provideActivityProvider);
      this.w2ProfileBadgesSectionPresenterProvider = com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, weeklyChallengeManagerProvider, w2BadgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, getCachedBadgeUserDatasForUserUseCaseProvider, fetchProfileUseCaseProvider, w2BadgeCaseNavigatorProvider, w2BadgeTaxonomyHelperProvider, webViewNavigatorProvider, provideEventBusProvider);
      this.simpleStatsComparisonPresenterProvider = com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter_Factory.create();
      this.comparativeLineGraphPresenterProvider = com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter_Factory.create();
      this.comparativeStatsSectionProvider = com.meldelix.words2.theirprofile.ui.ComparativeStatsSection_Factory.create(theirEnabledLanguagePresenterProvider, w2ProfileBadgesSectionPresenterProvider, simpleStatsComparisonPresenterProvider, comparativeLineGraphPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, providesWords2ApplicationProvider, w2BadgeEOSConfigProvider);
      this.headToHeadWinsPresenterProvider = com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter_Factory.create();
      this.firstHeadToHeadSectionProvider = com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection_Factory.create(headToHeadWinsPresenterProvider, simpleStatsComparisonPresenterProvider, comparativeLineGraphPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, provideSpacerBetweenHeadToHeadSectionsProvider, providesWords2ApplicationProvider);
      this.theirProfileTogglePresenterProvider = com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter_Factory.create(words2ZTrackHelperProvider);
      this.theirProfileBonusTilesPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter();
      this.profileCompetitiveFooterPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter_Factory.create();
      this.secondHeadToHeadSectionProvider = com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection_Factory.create(theirProfileTogglePresenterProvider, simpleStatsComparisonPresenterProvider, theirProfileBonusTilesPresenterProvider, profileCompetitiveFooterPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, provideSpacerBetweenHeadToHeadSectionsProvider, provideUseFooterProvider, mRecyclerViewAdapterProvider);
      this.w2TheirProfileViewPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter(provideTheirProfileViewProvider.get(), provideOpponentUserIdProvider.get(), providesWords2ApplicationProvider.get(), words2UserCenterProvider.get(), words2ZTrackHelperProvider.get(), words2ConnectivityManagerProvider.get(), userStatsManagerProvider.get(), discoverManagerProvider.get(), brandedSoloPlayManagerProvider.get(), blockUsersManagerProvider.get(), securityMenuDialogNavigatorProvider.get(), words2UXActivityNavigatorProvider.get(), confirmationDialogNavigatorProvider.get(), offlineDialogNavigatorProvider.get(), theirProfileHeaderPresenterProvider.get(), comparativeStatsSectionProvider.get(), firstHeadToHeadSectionProvider.get(), secondHeadToHeadSectionProvider.get(), new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), provideSpanSizeProvider.get(), isTabletProvider.get(), provideUseSpacerProvider.get(), providesShowOfflineDialogProvider.get());
      this.providePresenterProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidePresenterFactory.create(module, w2TheirProfileViewPresenterProvider));
    }

    @Override
    public void inject(com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment target) {
      com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment_MembersInjector.create(providePresenterProvider, provideSpanSizeProvider, mRecyclerViewAdapterProvider).injectMembers(target);
      com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment_MembersInjector.injectMChatMuteEOSConfig(target, chatMuteEOSConfigProvider.get());
    }
  }

  @Override
  public com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent newW3TheirProfileViewDxComponent(TheirProfileViewDxModule module) {
    return new W3TheirProfileViewDxComponentImpl(module);
  }

  /**
   * The W3 their-profile fragments' graph (list and React Native forms): the words2 their-profile graph on the
   * fragment's TheirProfileViewDxModule (W3TheirProfileViewDxModule adds nothing).
   */
  public final class W3TheirProfileViewDxComponentImpl implements com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Boolean> provideIsCurrentLanguageEnglishProvider;

    private Provider<Long> provideOpponentUserIdProvider;

    private Provider<Boolean> provideSpacerBetweenHeadToHeadSectionsProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.TheirProfileView> provideTheirProfileViewProvider;

    private Provider<Boolean> provideUseFooterProvider;

    private Provider<Boolean> provideUseSpacerProvider;

    private Provider<Boolean> providesShowOfflineDialogProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

    private Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;

    private Provider<com.meldelix.words2.navigators.SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.Words2UXActivityNavigator> words2UXActivityNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private Provider<com.meldelix.words2.navigators.OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter> theirProfileHeaderPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter> theirEnabledLanguagePresenterProvider;

    private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.zlmc.domain.FetchProfileUseCase> fetchProfileUseCaseProvider;

    private Provider<com.meldelix.words2.badge.ui.W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;

    private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter> simpleStatsComparisonPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter> comparativeLineGraphPresenterProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.ComparativeStatsSection> comparativeStatsSectionProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection> firstHeadToHeadSectionProvider;

    private Provider<com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter> theirProfileTogglePresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter> theirProfileBonusTilesPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter> profileCompetitiveFooterPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection> secondHeadToHeadSectionProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter> w2TheirProfileViewPresenterProvider;

    private Provider<com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter> providePresenterProvider;

    private W3TheirProfileViewDxComponentImpl(TheirProfileViewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TheirProfileViewDxModule moduleParam) {
      TheirProfileViewDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideActivityFactory.create(module));
      this.provideIsCurrentLanguageEnglishProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory.create(module);
      this.provideOpponentUserIdProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideOpponentUserIdFactory.create(module);
      this.provideSpacerBetweenHeadToHeadSectionsProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpacerBetweenHeadToHeadSectionsFactory.create(module);
      this.provideSpanSizeProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideSpanSizeFactory.create(module);
      this.provideTheirProfileViewProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideTheirProfileViewFactory.create(module);
      this.provideUseFooterProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseFooterFactory.create(module);
      this.provideUseSpacerProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvideUseSpacerFactory.create(module);
      this.providesShowOfflineDialogProvider = com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidesShowOfflineDialogFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.mRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_MRecyclerViewAdapterFactory.create(module, recyclerViewAdapterProvider));
      this.securityMenuDialogPresenterFactoryProvider = () -> new com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory(conversationCenterProvider, chatMuteTaxonomyHelperProvider);
      this.securityMenuDialogNavigatorProvider = com.meldelix.words2.navigators.SecurityMenuDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.SecurityMenuDialogNavigator>noOp(), provideActivityProvider, words2UXActivityNavigatorFactoryProvider, securityMenuDialogPresenterFactoryProvider);
      this.words2UXActivityNavigatorProvider = com.meldelix.words2.navigators.Words2UXActivityNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.Words2UXActivityNavigator>noOp(), provideActivityProvider);
      this.confirmationDialogNavigatorProvider = com.meldelix.words2.navigators.ConfirmationDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.ConfirmationDialogNavigator>noOp(), provideActivityProvider);
      this.offlineDialogNavigatorProvider = com.meldelix.words2.navigators.OfflineDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.OfflineDialogNavigator>noOp(), provideActivityProvider, words2UXActivityNavigatorProvider);
      this.createGameAgainstUserDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator_Factory.create(provideActivityProvider, createGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider);
      this.theirProfileHeaderPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter(createGameAgainstUserDialogNavigatorProvider.get(), words2ZTrackHelperProvider.get());
      this.theirEnabledLanguagePresenterProvider = com.meldelix.words2.theirprofile.ui.TheirEnabledLanguagePresenter_Factory.create(isTabletProvider);
      this.getBadgeUserDatasForUserUseCaseProvider = GetBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCachedBadgeUserDatasForUserUseCaseProvider = com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.fetchProfileUseCaseProvider = com.meldelix.words2.zlmc.domain.FetchProfileUseCase_Factory.create(provideProfilesControllerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2BadgeCaseNavigatorProvider = com.meldelix.words2.badge.ui.W2BadgeCaseNavigator_Factory.create(provideActivityProvider);
      this.w2BadgeTaxonomyHelperProvider = W2BadgeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(provideActivityProvider);
      this.w2ProfileBadgesSectionPresenterProvider = com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, weeklyChallengeManagerProvider, w2BadgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, getCachedBadgeUserDatasForUserUseCaseProvider, fetchProfileUseCaseProvider, w2BadgeCaseNavigatorProvider, w2BadgeTaxonomyHelperProvider, webViewNavigatorProvider, provideEventBusProvider);
      this.simpleStatsComparisonPresenterProvider = com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter_Factory.create();
      this.comparativeLineGraphPresenterProvider = com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter_Factory.create();
      this.comparativeStatsSectionProvider = com.meldelix.words2.theirprofile.ui.ComparativeStatsSection_Factory.create(theirEnabledLanguagePresenterProvider, w2ProfileBadgesSectionPresenterProvider, simpleStatsComparisonPresenterProvider, comparativeLineGraphPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, providesWords2ApplicationProvider, w2BadgeEOSConfigProvider);
      this.headToHeadWinsPresenterProvider = com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter_Factory.create();
      this.firstHeadToHeadSectionProvider = com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection_Factory.create(headToHeadWinsPresenterProvider, simpleStatsComparisonPresenterProvider, comparativeLineGraphPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, provideSpacerBetweenHeadToHeadSectionsProvider, providesWords2ApplicationProvider);
      this.theirProfileTogglePresenterProvider = com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter_Factory.create(words2ZTrackHelperProvider);
      this.theirProfileBonusTilesPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter();
      this.profileCompetitiveFooterPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter_Factory.create();
      this.secondHeadToHeadSectionProvider = com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection_Factory.create(theirProfileTogglePresenterProvider, simpleStatsComparisonPresenterProvider, theirProfileBonusTilesPresenterProvider, profileCompetitiveFooterPresenterProvider, isTabletProvider, provideIsCurrentLanguageEnglishProvider, provideSpacerBetweenHeadToHeadSectionsProvider, provideUseFooterProvider, mRecyclerViewAdapterProvider);
      this.w2TheirProfileViewPresenterProvider = () -> new com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter(provideTheirProfileViewProvider.get(), provideOpponentUserIdProvider.get(), providesWords2ApplicationProvider.get(), words2UserCenterProvider.get(), words2ZTrackHelperProvider.get(), words2ConnectivityManagerProvider.get(), userStatsManagerProvider.get(), discoverManagerProvider.get(), brandedSoloPlayManagerProvider.get(), blockUsersManagerProvider.get(), securityMenuDialogNavigatorProvider.get(), words2UXActivityNavigatorProvider.get(), confirmationDialogNavigatorProvider.get(), offlineDialogNavigatorProvider.get(), theirProfileHeaderPresenterProvider.get(), comparativeStatsSectionProvider.get(), firstHeadToHeadSectionProvider.get(), secondHeadToHeadSectionProvider.get(), new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), provideSpanSizeProvider.get(), isTabletProvider.get(), provideUseSpacerProvider.get(), providesShowOfflineDialogProvider.get());
      this.providePresenterProvider = DoubleCheck.provider(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule_ProvidePresenterFactory.create(module, w2TheirProfileViewPresenterProvider));
    }

    @Override
    public void inject(com.meldelix.wwf3.theirprofile.ui.W3TheirProfileFragment target) {
      com.meldelix.wwf3.theirprofile.ui.W3TheirProfileFragment_MembersInjector.create(providePresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, provideSpanSizeProvider, mRecyclerViewAdapterProvider, chatMuteEOSConfigProvider).injectMembers(target);
    }

    @Override
    public void inject(com.meldelix.wwf3.theirprofile.ui.RNW3TheirProfileFragment target) {
      com.meldelix.wwf3.theirprofile.ui.RNW3TheirProfileFragment_MembersInjector.create(providePresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, provideRNHelperProvider, providesWords2ApplicationProvider, chatMuteEOSConfigProvider).injectMembers(target);
    }
  }

  /**
   * The words2 profile fragment's graph: view, activity, span, stat presenters and adapter from ProfileViewDxModule, the presenter from W2ProfileViewPresenterDxModule's factory; the header, stats and network-required sections.
   */
  public final class ProfileViewDxComponentImpl implements ProfileViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SimpleStatPresenter> provideHorizontalSimpleStatePresenterProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SimpleStatPresenter> provideVerticalSimpleStatePresenterProvider;

    private Provider<GameNavigator> gameNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;

    private Provider<com.meldelix.words2.game.ui.CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;

    private Provider<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter> soloPlayPresenterProvider;

    private Provider<com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter> networkRequiredPresenterProvider;

    private Provider<com.meldelix.wwf3.base.recyclerview.Section> provideNetworkRequiredSectionProvider;

    private Provider<com.meldelix.words2.settings.ui.SettingsNavigator> settingsNavigatorProvider;

    private Provider<com.meldelix.wwf3.helpshift.ui.HelpNavigator> helpNavigatorProvider;

    private Provider<com.meldelix.words2.editprofile.ui.EditProfileNavigator> editProfileNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;

    private Provider<com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter> profileEnabledLanguagePresenterProvider;

    private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasForUserUseCaseProvider;

    private Provider<com.meldelix.words2.zlmc.domain.FetchProfileUseCase> fetchProfileUseCaseProvider;

    private Provider<com.meldelix.words2.badge.ui.W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;

    private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.WinTieLossPresenter> winTieLossPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter> sectionEntryRingPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter> profileCircleStatPresenterProvider;

    private Provider<com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter> basicStatsFooterPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.BasicStatsSection> basicStatsSectionProvider;

    private Provider<com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter> profileTogglePresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter> profileLineGraphPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter> profileWordStatPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter> profileBonusTilesPresenterProvider;

    private Provider<com.meldelix.words2.myprofile.ui.CompetitiveStatsSection> competitiveStatsSectionProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    private Provider<Boolean> provideUseSpacerProvider;

    private Provider<com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterFactory> w2ProfileViewPresenterFactoryProvider;

    private Provider<com.meldelix.words2.myprofile.ui.ProfileViewPresenter> providePresenterProvider;

    private ProfileViewDxComponentImpl(ProfileViewDxModule module, W2ProfileViewPresenterDxModule presenterModule) {
      initialize(module, presenterModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileViewDxModule moduleParam, final W2ProfileViewPresenterDxModule presenterModuleParam) {
      ProfileViewDxModule module = Preconditions.checkNotNull(moduleParam);
      W2ProfileViewPresenterDxModule presenterModule = Preconditions.checkNotNull(presenterModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideActivityFactory.create(module));
      this.provideHorizontalSimpleStatePresenterProvider = com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(module);
      this.provideSpanSizeProvider = com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideSpanSizeFactory.create(module);
      this.provideVerticalSimpleStatePresenterProvider = com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(module);
      this.gameNavigatorProvider = GameNavigator_Factory.create(provideActivityProvider, gameCenterProvider);
      this.createGameErrorDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator_Factory.create(provideActivityProvider, createGameSearchUserNameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider);
      this.createSoloPlayNavigatorProvider = com.meldelix.words2.game.ui.CreateSoloPlayNavigator_Factory.create(provideActivityProvider, gameNavigatorProvider, createGameErrorDialogNavigatorProvider, gameCreateManagerProvider, provideEventBusProvider);
      this.soloPlayPresenterProvider = com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter>noOp(), createSoloPlayNavigatorProvider, words2ZTrackHelperProvider, words2ConnectivityManagerProvider);
      this.networkRequiredPresenterProvider = com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create();
      this.provideNetworkRequiredSectionProvider = com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideNetworkRequiredSectionFactory.create(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, () -> new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), provideSpanSizeProvider);
      this.settingsNavigatorProvider = com.meldelix.words2.settings.ui.SettingsNavigator_Factory.create(provideActivityProvider, providesWords2ApplicationProvider);
      this.helpNavigatorProvider = com.meldelix.wwf3.helpshift.ui.HelpNavigator_Factory.create(provideActivityProvider, helpshiftManagerProvider);
      this.editProfileNavigatorProvider = com.meldelix.words2.editprofile.ui.EditProfileNavigator_Factory.create(provideActivityProvider, words2UserCenterProvider, provideExceptionLoggerProvider);
      this.myProfileHeaderPresenterProvider = com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter_Factory.create(words2UserCenterProvider, settingsNavigatorProvider, helpNavigatorProvider, editProfileNavigatorProvider, words2ZTrackHelperProvider);
      this.languageSelectorActivityNavigatorProvider = com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory.create(provideActivityProvider);
      this.profileEnabledLanguagePresenterProvider = com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter_Factory.create(languageSelectorActivityNavigatorProvider, isTabletProvider);
      this.getBadgeUserDatasForUserUseCaseProvider = GetBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCachedBadgeUserDatasForUserUseCaseProvider = com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.fetchProfileUseCaseProvider = com.meldelix.words2.zlmc.domain.FetchProfileUseCase_Factory.create(provideProfilesControllerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2BadgeCaseNavigatorProvider = com.meldelix.words2.badge.ui.W2BadgeCaseNavigator_Factory.create(provideActivityProvider);
      this.w2BadgeTaxonomyHelperProvider = W2BadgeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(provideActivityProvider);
      this.w2ProfileBadgesSectionPresenterProvider = com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter_Factory.create(providesWords2ApplicationProvider, words2UserCenterProvider, weeklyChallengeManagerProvider, w2BadgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, getCachedBadgeUserDatasForUserUseCaseProvider, fetchProfileUseCaseProvider, w2BadgeCaseNavigatorProvider, w2BadgeTaxonomyHelperProvider, webViewNavigatorProvider, provideEventBusProvider);
      this.winTieLossPresenterProvider = com.meldelix.words2.myprofile.ui.WinTieLossPresenter_Factory.create();
      this.sectionEntryRingPresenterProvider = com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter_Factory.create();
      this.profileCircleStatPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter_Factory.create();
      this.basicStatsFooterPresenterProvider = () -> new com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter();
      this.basicStatsSectionProvider = com.meldelix.words2.myprofile.ui.BasicStatsSection_Factory.create(provideSpanSizeProvider, profileEnabledLanguagePresenterProvider, w2ProfileBadgesSectionPresenterProvider, winTieLossPresenterProvider, provideVerticalSimpleStatePresenterProvider, provideHorizontalSimpleStatePresenterProvider, sectionEntryRingPresenterProvider, profileCircleStatPresenterProvider, basicStatsFooterPresenterProvider, isTabletProvider, w2BadgeEOSConfigProvider);
      this.profileTogglePresenterProvider = () -> new com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter();
      this.profileLineGraphPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter_Factory.create();
      this.profileWordStatPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter_Factory.create();
      this.profileBonusTilesPresenterProvider = com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter_Factory.create();
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.competitiveStatsSectionProvider = com.meldelix.words2.myprofile.ui.CompetitiveStatsSection_Factory.create(provideSpanSizeProvider, profileTogglePresenterProvider, profileLineGraphPresenterProvider, profileWordStatPresenterProvider, provideVerticalSimpleStatePresenterProvider, profileBonusTilesPresenterProvider, isTabletProvider, provideRecyclerViewAdapterProvider);
      this.provideUseSpacerProvider = DoubleCheck.provider(com.meldelix.words2.ui.main.myprofile.ProfileViewDxModule_ProvideUseSpacerFactory.create(module, provideActivityProvider));
      this.w2ProfileViewPresenterFactoryProvider = com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterFactory_Factory.create(myProfileHeaderPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, words2UserCenterProvider, provideEventBusProvider, words2ConnectivityManagerProvider, provideSpanSizeProvider, isTabletProvider, provideNetworkRequiredSectionProvider, () -> new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), provideUseSpacerProvider);
      this.providePresenterProvider = DoubleCheck.provider(com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule_ProvidePresenterFactory.create(presenterModule, w2ProfileViewPresenterFactoryProvider));
    }

    @Override
    public void inject(com.meldelix.words2.myprofile.ui.W2ProfileFragment target) {
      com.meldelix.words2.myprofile.ui.W2ProfileFragment_MembersInjector.create(providePresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, provideRecyclerViewAdapterProvider, provideSpanSizeProvider).injectMembers(target);
    }
  }

  /**
   * The find more games dialog's graph: dialog type and activity from the presenter's module; the
   * cell presenter factories and their navigators, new for each presenter.
   */
  public final class FindMoreGamesDxComponentImpl implements FindMoreGamesDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> provideDialogTypeProvider;

    private Provider<GameNavigator> gameNavigatorProvider;

    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private Provider<FindMoreGamesReactCellPresenterFactory> findMoreGamesReactCellPresenterFactoryProvider;

    private Provider<XPromoNavigator> xPromoNavigatorProvider;

    private Provider<FindMoreGamesXPromoCellPresenterFactory> findMoreGamesXPromoCellPresenterFactoryProvider;

    private Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

    private Provider<FindMoreGamesSmartMatchCellPresenterFactory> findMoreGamesSmartMatchCellPresenterFactoryProvider;

    private Provider<FindMoreGamesNoTurnCellPresenterFactory> findMoreGamesNoTurnCellPresenterFactoryProvider;

    private Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider;

    private FindMoreGamesDxComponentImpl(FindMoreGamesDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindMoreGamesDxModule moduleParam) {
      FindMoreGamesDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(FindMoreGamesDxModule_ProvideActivityFactory.create(module));
      this.provideDialogTypeProvider = FindMoreGamesDxModule_ProvideDialogTypeFactory.create(module);
      this.gameNavigatorProvider = GameNavigator_Factory.create(provideActivityProvider, gameCenterProvider);
      this.createGameAgainstUserNavigatorProvider = CreateGameAgainstUserNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
      this.findMoreGamesReactCellPresenterFactoryProvider = FindMoreGamesReactCellPresenterFactory_Factory.create(words2UserCenterProvider, createGameAgainstUserNavigatorProvider, provideDialogTypeProvider);
      this.xPromoNavigatorProvider = XPromoNavigator_Factory.create(provideActivityProvider, provideExceptionLoggerProvider);
      this.findMoreGamesXPromoCellPresenterFactoryProvider = FindMoreGamesXPromoCellPresenterFactory_Factory.create(xPromoNavigatorProvider, xPromoManagerProvider, findMoreGamesTaxonomyHelperProvider);
      this.createRandomGameNavigatorProvider = CreateRandomGameNavigator_Factory.create(provideActivityProvider, provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
      this.findMoreGamesSmartMatchCellPresenterFactoryProvider = FindMoreGamesSmartMatchCellPresenterFactory_Factory.create(createRandomGameNavigatorProvider, provideDialogTypeProvider);
      this.findMoreGamesNoTurnCellPresenterFactoryProvider = FindMoreGamesNoTurnCellPresenterFactory_Factory.create(words2UserCenterProvider, createGameAgainstUserNavigatorProvider, provideDialogTypeProvider);
      this.newReactCellPresenterFactoryProvider = NewReactCellPresenterFactory_Factory.create(words2UserCenterProvider);
    }

    @CanIgnoreReturnValue
    private FindMoreGamesDialogPresenter injectFindMoreGamesDialogPresenter(FindMoreGamesDialogPresenter instance) {
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameNavigator(instance, gameNavigatorProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMReactCellPresenterFactory(instance, findMoreGamesReactCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoCellPresenterFactory(instance, findMoreGamesXPromoCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMSmartMatchPresenterFactory(instance, findMoreGamesSmartMatchCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnCellPresenterFactory(instance, findMoreGamesNoTurnCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactCellPresenterFactory(instance, newReactCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(instance, reactFriendsManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(instance, findMoreGamesTaxonomyHelperProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(instance, eOSManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(instance, noTurnUxManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactManager(instance, newReactManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(instance, xPromoManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(FindMoreGamesDialogPresenter target) {
      injectFindMoreGamesDialogPresenter(target);
    }
  }

  @Override
  public ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule module, W2ProfileViewPresenterDxModule presenterModule) {
    return new ProfileViewDxComponentImpl(module, presenterModule);
  }

  @Override
  public BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule module) {
    return new BadgeCaseDxComponentImpl(module);
  }

  /**
   * The badge case fragment's graph: span sizes, view and offline flag from the module; the weekly
   * challenge header and the collection sections on this component's badge repository and managers.
   */
  public final class BadgeCaseDxComponentImpl implements BadgeCaseDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<Integer> provideBadgeSpanSizeProvider;

    private Provider<Boolean> shouldShowBadgeTypeProvider;

    private Provider<BadgeCaseView> provideBadgeCaseViewProvider;

    private Provider<Boolean> providesShowOfflineDialogProvider;

    private Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasForUserUseCaseProvider;

    private Provider<WeeklyChallengeDialogNavigator> weeklyChallengeDialogNavigatorProvider;

    private Provider<W2BadgeCaseWeeklyChallengeHeaderPresenter> w2BadgeCaseWeeklyChallengeHeaderPresenterProvider;

    private Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCaseProvider;

    private Provider<W2BadgePresenterFactory> w2BadgePresenterFactoryProvider;

    private Provider<BadgeDetailViewNavigator> badgeDetailViewNavigatorProvider;

    private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;

    private Provider<W2BadgeCaseCollectionSectionFactory> w2BadgeCaseCollectionSectionFactoryProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<W2BadgeCaseFragmentPresenter> w2BadgeCaseFragmentPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private BadgeCaseDxComponentImpl(BadgeCaseDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BadgeCaseDxModule moduleParam) {
      BadgeCaseDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(BadgeCaseDxModule_ProvideActivityFactory.create(module));
      this.provideSpanSizeProvider = BadgeCaseDxModule_ProvideSpanSizeFactory.create(module);
      this.provideBadgeSpanSizeProvider = BadgeCaseDxModule_ProvideBadgeSpanSizeFactory.create(module);
      this.shouldShowBadgeTypeProvider = BadgeCaseDxModule_ShouldShowBadgeTypeFactory.create(module);
      this.provideBadgeCaseViewProvider = DoubleCheck.provider(BadgeCaseDxModule_ProvideBadgeCaseViewFactory.create(module));
      this.providesShowOfflineDialogProvider = BadgeCaseDxModule_ProvidesShowOfflineDialogFactory.create(module);
      this.getBadgeUserDatasForUserUseCaseProvider = GetBadgeUserDatasForUserUseCase_Factory.create(badgeRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.weeklyChallengeDialogNavigatorProvider = WeeklyChallengeDialogNavigator_Factory.create(provideActivityProvider, weeklyChallengeManagerProvider);
      this.w2BadgeCaseWeeklyChallengeHeaderPresenterProvider = W2BadgeCaseWeeklyChallengeHeaderPresenter_Factory.create(weeklyChallengeManagerProvider, serverTimeProvider, weeklyChallengeDialogNavigatorProvider, imageLoaderManagerProvider, provideActivityProvider, shouldShowAdsProvider);
      this.markBadgeSeenUseCaseProvider = MarkBadgeSeenUseCase_Factory.create(badgeRepositoryProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.w2BadgePresenterFactoryProvider = W2BadgePresenterFactory_Factory.create(imageLoaderManagerProvider, shouldShowAdsProvider, shouldShowBadgeTypeProvider, provideBadgeSpanSizeProvider);
      this.badgeDetailViewNavigatorProvider = BadgeDetailViewNavigator_Factory.create(provideActivityProvider);
      this.w2BadgeTaxonomyHelperProvider = W2BadgeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.w2BadgeCaseCollectionSectionFactoryProvider = W2BadgeCaseCollectionSectionFactory_Factory.create(markBadgeSeenUseCaseProvider, w2BadgePresenterFactoryProvider, provideSpanSizeProvider, badgeDetailViewNavigatorProvider, w2BadgeTaxonomyHelperProvider);
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
      this.w2BadgeCaseFragmentPresenterProvider = W2BadgeCaseFragmentPresenter_Factory.create(provideBadgeCaseViewProvider, weeklyChallengeManagerProvider, w2BadgeManagerProvider, getBadgeUserDatasForUserUseCaseProvider, w2BadgeCaseWeeklyChallengeHeaderPresenterProvider, words2UserCenterProvider, w2BadgeCaseCollectionSectionFactoryProvider, w2BadgeTaxonomyHelperProvider, provideSpanSizeProvider, providesShowOfflineDialogProvider, words2ConnectivityManagerProvider, offlineDialogNavigatorProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W2BadgeCaseFragment injectW2BadgeCaseFragment(W2BadgeCaseFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, w2BadgeCaseFragmentPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W2BadgeCaseFragment_MembersInjector.injectMSpanSize(instance, provideSpanSizeProvider.get());
      W2BadgeCaseFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(W2BadgeCaseFragment target) {
      injectW2BadgeCaseFragment(target);
    }
  }

  @Override
  public SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule module) {
    return new SectionEntryYourProfileDxComponentImpl(module);
  }

  /**
   * The profile's section entry's graph: the activity from the module and a store navigator on it;
   * the ZLMC, achievements and Facebook managers are this component's.
   */
  public final class SectionEntryYourProfileDxComponentImpl implements SectionEntryYourProfileDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<StoreNavigator> storeNavigatorProvider;

    private SectionEntryYourProfileDxComponentImpl(SectionEntryYourProfileDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SectionEntryYourProfileDxModule moduleParam) {
      SectionEntryYourProfileDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(SectionEntryYourProfileDxModule_ProvideActivityFactory.create(module));
      this.storeNavigatorProvider = StoreNavigator_Factory.create(provideActivityProvider, economyEOSConfigProvider);
    }

    @CanIgnoreReturnValue
    private SectionEntryYourProfile injectSectionEntryYourProfile(SectionEntryYourProfile instance) {
      SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, storeNavigatorProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, achievementsManagerProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SectionEntryYourProfile target) {
      injectSectionEntryYourProfile(target);
    }
  }

  @Override
  public SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule module) {
    return new SettingsFragmentDxComponentImpl(module);
  }

  @Override
  public OpenMysteryBoxDxComponent newOpenMysteryBoxDxComponent(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxDxComponentImpl(module);
  }

  /**
   * The open mystery box fragment's graph: the box's ids, type and texts from the module, which
   * picks the grantable presenter for daily drip and daily login bonus boxes; the claim and flow use
   * cases are this component's.
   */
  public final class OpenMysteryBoxDxComponentImpl implements OpenMysteryBoxDxComponent {
    private Provider<String> provideTaxonomyGenusProvider;

    private Provider<String> provideTitleOverrideProvider;

    private Provider<MysteryBoxType> provideMysteryBoxTypeProvider;

    private Provider<OpenMysteryBoxFragment> provideOpenMysteryBoxFragmentProvider;

    private Provider<Long> provideClaimableIdProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<OpenMysteryBoxPresenterFactory> openMysteryBoxPresenterFactoryProvider;

    private Provider<OpenGrantableMysteryBoxPresenterFactory> openGrantableMysteryBoxPresenterFactoryProvider;

    private Provider<OpenMysteryBoxPresenter> provideOpenMysteryBoxPresenterProvider;

    private Provider<String> providePackageIdProvider;

    private Provider<String> provideSubtitleOverrideProvider;

    private Provider<String> provideTaxonomyClassProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private OpenMysteryBoxDxComponentImpl(OpenMysteryBoxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OpenMysteryBoxModule moduleParam) {
      OpenMysteryBoxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideTaxonomyGenusProvider = OpenMysteryBoxModule_ProvideTaxonomyGenusFactory.create(module);
      this.provideTitleOverrideProvider = OpenMysteryBoxModule_ProvideTitleOverrideFactory.create(module);
      this.provideMysteryBoxTypeProvider = OpenMysteryBoxModule_ProvideMysteryBoxTypeFactory.create(module);
      this.provideOpenMysteryBoxFragmentProvider = OpenMysteryBoxModule_ProvideOpenMysteryBoxFragmentFactory.create(module);
      this.provideClaimableIdProvider = OpenMysteryBoxModule_ProvideClaimableIdFactory.create(module);
      this.provideActivityProvider = DoubleCheck.provider(OpenMysteryBoxModule_ProvideActivityFactory.create(module));
      this.providePackageIdProvider = OpenMysteryBoxModule_ProvidePackageIdFactory.create(module);
      this.provideSubtitleOverrideProvider = OpenMysteryBoxModule_ProvideSubtitleOverrideFactory.create(module);
      this.provideTaxonomyClassProvider = OpenMysteryBoxModule_ProvideTaxonomyClassFactory.create(module);
      this.openMysteryBoxPresenterFactoryProvider = OpenMysteryBoxPresenterFactory_Factory.create(provideClaimableIdProvider, providePackageIdProvider, provideMysteryBoxTypeProvider, provideTaxonomyClassProvider, provideTaxonomyGenusProvider, provideTitleOverrideProvider, provideSubtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, (Provider) defaultAudioManagerProvider, popupManagerProvider, provideExceptionLoggerProvider, mysteryBoxFlowFinishedUseCaseProvider, economyManagerProvider, mysteryBoxTaxonomyHelperProvider, words2ConnectivityManagerProvider, inventoryManagerProvider, words2UserCenterProvider);
      this.openGrantableMysteryBoxPresenterFactoryProvider = OpenGrantableMysteryBoxPresenterFactory_Factory.create(provideClaimableIdProvider, providePackageIdProvider, provideMysteryBoxTypeProvider, provideTaxonomyClassProvider, provideTaxonomyGenusProvider, provideTitleOverrideProvider, provideSubtitleOverrideProvider, mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, (Provider) defaultAudioManagerProvider, popupManagerProvider, provideExceptionLoggerProvider, mysteryBoxFlowFinishedUseCaseProvider, economyManagerProvider, grantDailyDripMysteryBoxUseCaseProvider, grantDailyLoginBonusMysteryBoxUseCaseProvider, grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider, mysteryBoxTaxonomyHelperProvider, words2ConnectivityManagerProvider, inventoryManagerProvider, words2UserCenterProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider);
      this.provideOpenMysteryBoxPresenterProvider = OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory.create(module, openMysteryBoxPresenterFactoryProvider, openGrantableMysteryBoxPresenterFactoryProvider, provideOpenMysteryBoxFragmentProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
    }

    @CanIgnoreReturnValue
    private OpenMysteryBoxFragment injectOpenMysteryBoxFragment(OpenMysteryBoxFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, provideOpenMysteryBoxPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      OpenMysteryBoxFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(OpenMysteryBoxFragment target) {
      injectOpenMysteryBoxFragment(target);
    }
  }

  @Override
  public CreateGameHeatTestManager provideCreateGameHeatTestManager() {
    return createGameHeatTestManagerProvider.get();
  }

  @Override
  public DailyDripManager provideDailyDripManager() {
    return dailyDripManagerProvider.get();
  }

  @Override
  public W2AchievementsRNBridge provideAchievementsRNBridge() {
    return w3AchievementsRNBridgeProvider.get();
  }

  @Override
  public AchievementsUIManager provideAchievementsUIManager() {
    return achievementsUIManagerProvider.get();
  }

  /*
   * The wwf3 views and fragments the closure injects. DelegateFactory fields (the rewards summary and
   * watch-to-earn dialog navigator factories, the mystery box and watch-to-earn taxonomy helpers, the
   * solo series UI state manager) get their delegates where their graphs are built.
   */
  private final DelegateFactory<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider = new DelegateFactory<>();

  private final DelegateFactory<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnRewardsDialogNavigatorFactoryProvider = new DelegateFactory<>();

  private final DelegateFactory<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider = new DelegateFactory<>();

  private final DelegateFactory<WatchToEarnTaxonomyHelper> watchToEarnTaxonomyHelperProvider = new DelegateFactory<>();

  private final DelegateFactory<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider = new DelegateFactory<>();

  @Override
  public void inject(W3SoloSeriesProgressBarView instance) {
    W3SoloSeriesProgressBarView_MembersInjector.injectMProgressBarDrawable(instance, W3ProgressBarDrawable_Factory.create().get());
  }

  @Override
  public void inject(RewardsAnimationFragment instance) {
    // RewardsAnimationFragment declares no @Inject member.
  }

  @Override
  public void inject(SpecialRewardFragment instance) {
    SpecialRewardFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public void inject(RewardsSummaryFragment instance) {
    RewardsSummaryFragment_MembersInjector.injectMRewardsSummaryDialogNavigatorFactory(instance, rewardsSummaryDialogNavigatorFactoryProvider.get());
    RewardsSummaryFragment_MembersInjector.injectMWatchToEarnRewardsDialogNavigatorFactory(instance, watchToEarnRewardsDialogNavigatorFactoryProvider.get());
    RewardsSummaryFragment_MembersInjector.injectMMysteryBoxTaxonomyHelper(instance, mysteryBoxTaxonomyHelperProvider.get());
    RewardsSummaryFragment_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  @Override
  public void inject(WatchToEarnButtonLayout instance) {
    WatchToEarnButtonLayout_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
    WatchToEarnButtonLayout_MembersInjector.injectMWatchToEarnTaxonomyHelper(instance, watchToEarnTaxonomyHelperProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesCellViewHolder instance) {
    W3SoloSeriesCellViewHolder_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesStarsView instance) {
    W3SoloSeriesStarsView_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    W3SoloSeriesStarsView_MembersInjector.injectMAudioManager(instance, defaultAudioManagerProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesLadderRewardCellViewHolder instance) {
    W3SoloSeriesLadderRewardCellViewHolder_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    W3SoloSeriesLadderRewardCellViewHolder_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
  }

  @Override
  public SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxComponentImpl(module);
  }

  /**
   * The language settings fragment's graph: view, activity and offline flag from the module, a
   * presenter per fragment.
   */
  public final class SettingsLanguageDxComponentImpl implements SettingsLanguageDxComponent {
    private Provider<FragmentView> provideFragmentViewProvider;

    private Provider<Boolean> providesShowOfflineDialogProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<SettingsLanguageFragmentPresenter> settingsLanguageFragmentPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private SettingsLanguageDxComponentImpl(SettingsLanguageDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsLanguageDxModule moduleParam) {
      SettingsLanguageDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideFragmentViewProvider = DoubleCheck.provider(SettingsLanguageDxModule_ProvideFragmentViewFactory.create(module));
      this.providesShowOfflineDialogProvider = SettingsLanguageDxModule_ProvidesShowOfflineDialogFactory.create(module);
      this.provideActivityProvider = DoubleCheck.provider(SettingsLanguageDxModule_ProvideActivityFactory.create(module));
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
      this.settingsLanguageFragmentPresenterProvider = SettingsLanguageFragmentPresenter_Factory.create(provideFragmentViewProvider, providesShowOfflineDialogProvider, words2ConnectivityManagerProvider, offlineDialogNavigatorProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @CanIgnoreReturnValue
    private W2SettingsLanguageSelectorFragment injectW2SettingsLanguageSelectorFragment(W2SettingsLanguageSelectorFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, settingsLanguageFragmentPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(W2SettingsLanguageSelectorFragment target) {
      injectW2SettingsLanguageSelectorFragment(target);
    }
  }

  // The store's bindings that live as long as the component: its EOS configs, the offers manager and
  // the wwf3 economy manager that answers EconomyManager (W3EconomyDxModule). Built once, on first
  // use (the economy manager's binding asks for them while the component initializes), on providers
  // read at get() time, so the order of the initialize methods does not matter.
  private Provider<com.meldelix.words2.store.domain.BonusTagEOSConfig> storeBonusTagEOSConfigProvider;

  private Provider<com.meldelix.words2.store.ui.StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private Provider<com.meldelix.words2.store.domain.OffersEOSConfig> storeOffersEOSConfigProvider;

  private Provider<com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig> storeAdsFreeCooldownEOSConfigProvider;

  private Provider<com.meldelix.wwf3.store.ui.offers.W3OffersManager> storeW3OffersManagerProvider;

  private Provider<com.meldelix.wwf3.economy.domain.W3EconomyManager> storeW3EconomyManagerProvider;

  @SuppressWarnings("unchecked")
  private void initializeStoreBindings() {
    if (storeW3OffersManagerProvider != null) {
      return;
    }
    Provider<com.meldelix.words2.eos.domain.EOSManager> eosManager = () -> eOSManagerProvider.get();
    Provider<Gson> gson = () -> provideGsonProvider.get();
    Provider<ExceptionLogger> exceptionLogger = () -> provideExceptionLoggerProvider.get();
    Provider<EventBus> eventBus = () -> provideEventBusProvider.get();
    this.storeBonusTagEOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.store.domain.BonusTagEOSConfig_Factory.create(eosManager, gson));
    this.storeBannerEOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreBannerEOSConfig_Factory.create(eosManager, gson, exceptionLogger, () -> inventoryManagerProvider.get()));
    this.storeOffersEOSConfigProvider = DoubleCheck.provider(com.meldelix.words2.store.domain.OffersEOSConfig_Factory.create(eosManager, exceptionLogger, gson, eventBus));
    this.storeAdsFreeCooldownEOSConfigProvider = DoubleCheck.provider(com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig_Factory.create(eosManager, eventBus));
    // The two offers stores keep their state in the preferences named by their qualifiers.
    Provider<com.meldelix.wwf3.store.data.OffersRepository> offersRepository = DoubleCheck.provider(com.meldelix.wwf3.store.data.OffersRepository_Factory.create(
        DoubleCheck.provider(com.meldelix.wwf3.store.data.OffersStorage_Factory.create(() -> providesWords2ApplicationProvider.get().getSharedPreferences("offers_state_storage", android.content.Context.MODE_PRIVATE))),
        DoubleCheck.provider(com.meldelix.wwf3.store.data.OffersVersionBadgingStorage_Factory.create(() -> providesWords2ApplicationProvider.get().getSharedPreferences("offers_version_badging_storage", android.content.Context.MODE_PRIVATE)))));
    this.storeW3OffersManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.store.ui.offers.W3OffersManager_Factory.create(
        eventBus, storeOffersEOSConfigProvider, offersRepository, () -> economyRepositoryProvider.get(),
        com.meldelix.wwf3.store.domain.GetCustomTilesDescriptionNameDataUseCase_Factory.create(() -> provideMemoryLeakWatcherProvider.get(), () -> provideSubscribeSchedulerProvider2.get(), () -> provideObserverSchedulerProvider2.get(), () -> customTileRepositoryProvider.get()),
        () -> customTileManagerProvider.get(), () -> serverTimeProvider.get(), () -> storeW3EconomyManagerProvider.get(), () -> customTileRepositoryProvider.get()));
    this.storeW3EconomyManagerProvider = DoubleCheck.provider(() -> new com.meldelix.wwf3.economy.domain.W3EconomyManager(
        economyRepositoryProvider.get(), economyEOSConfigProvider.get(), inventoryManagerProvider.get(), bundleManagerProvider.get(),
        provideWords2UserPreferencesProvider.get(), economyGooglePlayManagerProvider.get(), words2UserCenterProvider.get(), provideEventBusProvider.get(),
        provideExceptionLoggerProvider.get(), ((Provider<com.meldelix.words2.dependency.domain.DependencyManager>) (Provider) w3DependencyManagerProvider).get(),
        provideDependencyProtocolProvider.get(), claimableManagerProvider.get(), customTileRepositoryProvider.get(), storeW3OffersManagerProvider.get()));
  }

  /** The wwf3 economy manager (with the offers' store filter), which the component's EconomyManager binding answers. */
  private Provider<com.meldelix.wwf3.economy.domain.W3EconomyManager> storeW3EconomyManager() {
    initializeStoreBindings();
    return storeW3EconomyManagerProvider;
  }

  @Override
  public com.meldelix.wwf3.store.ui.offers.W3OffersManager provideOffersManager() {
    initializeStoreBindings();
    return storeW3OffersManagerProvider.get();
  }

  @Override
  public void inject(com.meldelix.words2.store.ui.StoreBannerViewHolder target) {
    com.meldelix.words2.store.ui.StoreBannerViewHolder_MembersInjector.create(provideExceptionLoggerProvider, imageLoaderManagerProvider).injectMembers(target);
  }

  @Override
  public void inject(com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder target) {
    com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder_MembersInjector.create(imageLoaderManagerProvider).injectMembers(target);
  }

  /**
   * The store navigators and item presenter factories both store screens share, on the screen's
   * activity; a new graph for each screen.
   */
  private final class StoreItemGraph {
    final Provider<Words2UXBaseActivity> activityProvider;

    final Provider<com.meldelix.words2.store.ui.MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;

    final Provider<com.meldelix.words2.store.ui.PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider;

    final Provider<com.meldelix.words2.store.ui.PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

    final Provider<com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    final Provider<com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase> getIAPPurchaseFlowUseCaseProvider;

    final Provider<com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase> iAPStartPurchaseUseCaseProvider;

    final Provider<com.meldelix.words2.economy.domain.ForceGetPackagesUseCase> forceGetPackagesUseCaseProvider;

    final Provider<com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory> coinPurchasableStoreItemPresenterFactoryProvider;

    final Provider<com.meldelix.words2.store.ui.StoreItemPresenterFactory> storeItemPresenterFactoryProvider;

    final Provider<com.meldelix.words2.store.ui.StorePresenterFactory> storePresenterFactoryProvider;

    final Provider<com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

    final Provider<com.meldelix.words2.economy.domain.GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;

    final Provider<com.meldelix.words2.economy.domain.GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

    final Provider<com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

    final Provider<com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;

    final Provider<com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

    final Provider<com.meldelix.words2.store.ui.StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

    final Provider<com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;

    final Provider<com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator> offlineDialogNavigatorProvider;

    final Provider<com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    /**
     * w3Store: the item presenters are wwf3's (bundles and offers through the wwf3 purchase flow,
     * W3StoreItemDxModule); else the words2 store's.
     */
    @SuppressWarnings("unchecked")
    StoreItemGraph(Provider<Words2UXBaseActivity> activityProvider,
        Provider<Class<? extends com.meldelix.words2.common.recyclerview.ViewHolder>> inventoryItemViewHolderClassProvider,
        Provider<Class<? extends com.meldelix.words2.common.recyclerview.ViewHolder>> storeItemViewHolderClassProvider,
        Provider<com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory> toggleableStoreItemPresenterFactoryProvider,
        boolean w3Store,
        Provider<com.meldelix.words2.store.ui.PurchaseFlowFragmentFactory> purchaseFlowFragmentFactoryProvider,
        Provider<Integer> spanSizeProvider, Provider<com.meldelix.words2.store.ui.StoreView.StoreViewContext> storeViewContextProvider) {
      initializeStoreBindings();
      this.activityProvider = activityProvider;
      this.miniStoreDialogNavigatorProvider = com.meldelix.words2.store.ui.MiniStoreDialogNavigator_Factory.create(activityProvider, provideEventBusProvider);
      this.confirmationDialogNavigatorProvider = com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator_Factory.create(activityProvider);
      this.forceGetPackagesUseCaseProvider = com.meldelix.words2.economy.domain.ForceGetPackagesUseCase_Factory.create(economyRepositoryProvider, provideMemoryLeakWatcherProvider, provideEventBusProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      Provider<com.meldelix.words2.store.ui.PurchaseDialogNavigator> purchaseDialogNavigatorProvider = () -> new com.meldelix.words2.store.ui.PurchaseDialogNavigator(
          activityProvider.get(), providesWords2ApplicationProvider.get(), provideEventBusProvider.get(),
          com.meldelix.words2.economy.domain.PurchasePackageUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2).get(),
          confirmationDialogNavigatorProvider.get(), com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator_Factory.create(activityProvider).get(),
          miniStoreDialogNavigatorProvider.get(), com.meldelix.words2.store.ui.StoreNavigator_Factory.create(activityProvider, economyEOSConfigProvider).get(),
          words2ConnectivityManagerProvider.get(), currencyTaxonomyHelperProvider.get(), provideExceptionLoggerProvider.get(),
          forceGetPackagesUseCaseProvider.get(), words2UserCenterProvider.get(), economyEOSConfigProvider.get());
      this.purchaseConfirmationDialogNavigatorProvider = com.meldelix.words2.store.ui.PurchaseConfirmationDialogNavigator_Factory.create(activityProvider, providesWords2ApplicationProvider, provideEventBusProvider, purchaseDialogNavigatorProvider, miniStoreDialogNavigatorProvider, currencyTaxonomyHelperProvider);
      this.purchaseFlowNavigatorProvider = com.meldelix.words2.store.ui.PurchaseFlowNavigator_Factory.create(activityProvider, miniStoreDialogNavigatorProvider, purchaseConfirmationDialogNavigatorProvider, purchaseFlowFragmentFactoryProvider);
      this.getIAPPurchaseFlowUseCaseProvider = com.meldelix.words2.economy.domain.GetIAPPurchaseFlowUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.iAPStartPurchaseUseCaseProvider = com.meldelix.words2.economy.domain.IAPStartPurchaseUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.coinPurchasableStoreItemPresenterFactoryProvider = com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory_Factory.create(purchaseConfirmationDialogNavigatorProvider, purchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, storeBonusTagEOSConfigProvider, storeItemViewHolderClassProvider);
      if (w3Store) {
        // The wwf3 purchase flow: offers and bundles end in the bundle celebration.
        Provider<com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator> w3PurchaseFlowNavigatorProvider = com.meldelix.wwf3.navigators.W3IAPPurchaseFlowNavigator_Factory.create(
            activityProvider, provideEventBusProvider, storeW3OffersManagerProvider, economyManagerProvider, getIAPPurchaseFlowUseCaseProvider, iAPStartPurchaseUseCaseProvider,
            miniStoreDialogNavigatorProvider, com.meldelix.wwf3.mysterybox.ui.BundleCelebrationMysteryBoxNavigator_Factory.create(activityProvider), confirmationDialogNavigatorProvider,
            words2ConnectivityManagerProvider, currencyTaxonomyHelperProvider, forceGetPackagesUseCaseProvider);
        Provider<com.meldelix.wwf3.store.ui.W3StoreItemPresenterFactory> w3StoreItemPresenterFactoryProvider = com.meldelix.wwf3.store.ui.W3StoreItemPresenterFactory_Factory.create(
            inventoryManagerProvider, bundleManagerProvider, coinPurchasableStoreItemPresenterFactoryProvider,
            com.meldelix.wwf3.store.ui.W3BundleStoreItemPresenterFactory_Factory.create(w3PurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, storeBonusTagEOSConfigProvider, provideExceptionLoggerProvider),
            com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory_Factory.create(w3PurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, storeBonusTagEOSConfigProvider, storeOffersEOSConfigProvider, provideExceptionLoggerProvider, imageLoaderManagerProvider, soloSeriesRequestProviderProvider),
            (Provider) words2UserCenterProvider, storeW3OffersManagerProvider, toggleableStoreItemPresenterFactoryProvider,
            com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory_Factory.create((Provider) w3PurchaseFlowNavigatorProvider, currencyTaxonomyHelperProvider, storeBonusTagEOSConfigProvider, storeItemViewHolderClassProvider),
            provideExceptionLoggerProvider);
        this.storeItemPresenterFactoryProvider = com.meldelix.wwf3.store.ui.W3StoreItemDxModule_BundleStoreItemPresenterFactory.create(new com.meldelix.wwf3.store.ui.W3StoreItemDxModule(), w3StoreItemPresenterFactoryProvider);
      } else {
        this.storeItemPresenterFactoryProvider = com.meldelix.words2.store.ui.StoreItemPresenterFactory_Factory.create(inventoryManagerProvider, coinPurchasableStoreItemPresenterFactoryProvider, (Provider) words2UserCenterProvider, toggleableStoreItemPresenterFactoryProvider,
            com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory_Factory.create(
                com.meldelix.words2.store.ui.IAPPurchaseFlowNavigator_Factory.create(activityProvider, provideEventBusProvider, getIAPPurchaseFlowUseCaseProvider, iAPStartPurchaseUseCaseProvider, miniStoreDialogNavigatorProvider, confirmationDialogNavigatorProvider, words2ConnectivityManagerProvider, currencyTaxonomyHelperProvider, forceGetPackagesUseCaseProvider),
                currencyTaxonomyHelperProvider, storeBonusTagEOSConfigProvider, storeItemViewHolderClassProvider));
      }
      Provider<com.meldelix.words2.inventory.domain.GetInventoryItemUseCase> getInventoryItemUseCaseProvider = com.meldelix.words2.inventory.domain.GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.inventoryItemPresenterFactoryProvider = com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory_Factory.create(getInventoryItemUseCaseProvider, provideExceptionLoggerProvider, inventoryItemViewHolderClassProvider);
      this.getValidProductTypesUseCaseProvider = com.meldelix.words2.economy.domain.GetValidProductTypesUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyManagerProvider);
      this.getStoreTabsUseCaseProvider = com.meldelix.words2.economy.domain.GetStoreTabsUseCase_Factory.create(
          com.meldelix.words2.economy.domain.GetStorePackagesForTabUseCase_Factory.create(economyManagerProvider, economyRepositoryProvider, storeItemPresenterFactoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.markStorePackageSeenUseCaseProvider = com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase_Factory.create(economyRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getShouldShowStoreFtueUseCaseProvider = com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.storeFtueDialogNavigatorProvider = com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator>noOp(), activityProvider, providesWords2ApplicationProvider, grantPackageUseCaseProvider,
          com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase_Factory.create(economyManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          com.meldelix.words2.economy.domain.MarkStoreFtueAsSeenUseCase_Factory.create(economyRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          words2ConnectivityManagerProvider, confirmationDialogNavigatorProvider, currencyTaxonomyHelperProvider, provideEventBusProvider);
      this.storeBannerCarouselPresenterProvider = com.meldelix.words2.store.ui.StoreBannerCarouselPresenter_Factory.create(isTabletProvider, storeBannerEOSConfigProvider, storeOffersEOSConfigProvider, bundleManagerProvider, economyManagerProvider, provideExceptionLoggerProvider);
      // The no-network section's solo play cell starts a solo game from this screen's activity.
      Provider<com.meldelix.words2.game.ui.GameNavigator> gameNavigatorProvider = com.meldelix.words2.game.ui.GameNavigator_Factory.create(activityProvider, gameCenterProvider);
      Provider<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter> soloPlayPresenterProvider = () -> new com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter(
          createSoloPlayNavigatorFactoryProvider.get().create(activityProvider.get(), gameNavigatorProvider.get(), createGameErrorDialogNavigatorFactoryProvider.get().create(activityProvider.get())),
          words2ZTrackHelperProvider.get(), words2ConnectivityManagerProvider.get());
      this.networkConnectionRequiredSectionProvider = com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection_Factory.create(soloPlayPresenterProvider,
          com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create(), () -> new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), spanSizeProvider);
      this.offlineDialogNavigatorProvider = com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator_Factory.create(activityProvider, words2UXActivityNavigatorFactoryProvider);
      this.storePresenterFactoryProvider = com.meldelix.words2.store.ui.StorePresenterFactory_Factory.create(inventoryItemPresenterFactoryProvider, com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory_Factory.create(),
          getValidProductTypesUseCaseProvider, getStoreTabsUseCaseProvider, markStorePackageSeenUseCaseProvider, getShouldShowStoreFtueUseCaseProvider, storeFtueDialogNavigatorProvider,
          storeBannerCarouselPresenterProvider, provideExceptionLoggerProvider, currencyTaxonomyHelperProvider, storeBannerEOSConfigProvider, words2ConnectivityManagerProvider, bundleManagerProvider,
          provideEventBusProvider, networkConnectionRequiredSectionProvider, offlineDialogNavigatorProvider, storeViewContextProvider);
      this.getCoinBalanceUseCaseProvider = com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    }
  }

  @Override
  public com.meldelix.words2.store.ui.StoreDxComponent newStoreDxComponent(com.meldelix.words2.store.ui.W2StoreDxModule module) {
    return new StoreDxComponentImpl(module);
  }

  /**
   * The words2 store fragment's graph: view, entry context, activity and adapters from the fragment's
   * module, view holder classes from W2StoreItemDxModule; presenters and navigators on this
   * component's economy and inventory.
   */
  public final class StoreDxComponentImpl implements com.meldelix.words2.store.ui.StoreDxComponent {
    private Provider<com.meldelix.words2.store.ui.StorePresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<RecyclerViewAdapter> storeAdapterProvider;

    private Provider<RecyclerViewAdapter> inventoryAdapterProvider;

    private Provider<RecyclerViewAdapter> bannerAdapterProvider;

    private StoreItemGraph graph;

    private StoreDxComponentImpl(com.meldelix.words2.store.ui.W2StoreDxModule module) {
      initialize(module);
    }

    private void initialize(final com.meldelix.words2.store.ui.W2StoreDxModule moduleParam) {
      com.meldelix.words2.store.ui.W2StoreDxModule module = Preconditions.checkNotNull(moduleParam);
      com.meldelix.words2.store.ui.W2StoreItemDxModule itemModule = new com.meldelix.words2.store.ui.W2StoreItemDxModule();
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory> toggleableProvider = com.meldelix.words2.store.ui.W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory.create(itemModule,
          com.meldelix.words2.store.ui.W2ToggleableStoreItemPresenterFactory_Factory.create(
              com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              storeBonusTagEOSConfigProvider(), currencyTaxonomyHelperProvider,
              DoubleCheck.provider(com.meldelix.words2.store.ui.W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory.create(itemModule))));
      this.graph = new StoreItemGraph(activityProvider,
          DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideInventoryItemViewHolderClassFactory.create(module)),
          DoubleCheck.provider(com.meldelix.words2.store.ui.W2StoreItemDxModule_ProvideStoreItemViewHolderFactory.create(itemModule)),
          toggleableProvider, false, () -> new com.meldelix.words2.store.ui.PurchaseFlowFragmentFactory(),
          com.meldelix.words2.store.ui.StoreDxModule_ProvideSpanSizeFactory.create(module),
          com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreViewContextFactory.create(module));
      this.presenterProvider = com.meldelix.words2.store.ui.W2StoreDxModule_ProvideStorePresenterFactory.create(module, graph.storePresenterFactoryProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.storeAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.inventoryAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.bannerAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
    }

    @Override
    public void inject(com.meldelix.words2.store.ui.StoreActivity target) {
      com.meldelix.words2.store.ui.StoreActivity_MembersInjector.create(providesWords2ApplicationProvider, (Provider) w3FragmentManagerProvider).injectMembers(target);
    }

    @Override
    public void inject(com.meldelix.words2.store.ui.StoreFragment target) {
      com.meldelix.words2.store.ui.StoreFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, storeAdapterProvider, inventoryAdapterProvider, bannerAdapterProvider, providesWords2ApplicationProvider, graph.getCoinBalanceUseCaseProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.store.ui.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.store.ui.W3StoreDxModule module) {
    return new W3StoreDxComponentImpl(module);
  }

  /**
   * The wwf3 store fragment's graph: as the words2 store's, with W3StoreItemDxModule's view holders,
   * the wwf3 presenter and item presenter factories (bundles, offers, ads-free time) and the offers
   * manager.
   */
  public final class W3StoreDxComponentImpl implements com.meldelix.wwf3.store.ui.W3StoreDxComponent {
    private Provider<com.meldelix.words2.store.ui.StorePresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<RecyclerViewAdapter> storeAdapterProvider;

    private Provider<RecyclerViewAdapter> inventoryAdapterProvider;

    private Provider<RecyclerViewAdapter> bannerAdapterProvider;

    private StoreItemGraph graph;

    private W3StoreDxComponentImpl(com.meldelix.wwf3.store.ui.W3StoreDxModule module) {
      initialize(module);
    }

    private void initialize(final com.meldelix.wwf3.store.ui.W3StoreDxModule moduleParam) {
      com.meldelix.wwf3.store.ui.W3StoreDxModule module = Preconditions.checkNotNull(moduleParam);
      com.meldelix.wwf3.store.ui.W3StoreItemDxModule itemModule = new com.meldelix.wwf3.store.ui.W3StoreItemDxModule();
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory> toggleableProvider = com.meldelix.wwf3.store.ui.W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory.create(itemModule,
          com.meldelix.wwf3.store.ui.W3ToggleableStoreItemPresenterFactory_Factory.create(
              com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              storeBonusTagEOSConfigProvider(), currencyTaxonomyHelperProvider,
              DoubleCheck.provider(com.meldelix.wwf3.store.ui.W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory.create(itemModule))));
      Provider<Class<? extends com.meldelix.words2.common.recyclerview.ViewHolder>> storeItemViewHolderClassProvider = DoubleCheck.provider(com.meldelix.wwf3.store.ui.W3StoreItemDxModule_ProvideStoreItemViewHolderFactory.create(itemModule));
      this.graph = new StoreItemGraph(activityProvider,
          DoubleCheck.provider(com.meldelix.wwf3.store.ui.W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory.create(module)),
          storeItemViewHolderClassProvider, toggleableProvider,
          true,
          () -> new com.meldelix.wwf3.store.ui.W3PurchaseFlowFragmentFactory(),
          com.meldelix.words2.store.ui.StoreDxModule_ProvideSpanSizeFactory.create(module),
          com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreViewContextFactory.create(module));
      Provider<com.meldelix.wwf3.store.ui.W3StorePresenterFactory> w3StorePresenterFactoryProvider = com.meldelix.wwf3.store.ui.W3StorePresenterFactory_Factory.create(
          graph.inventoryItemPresenterFactoryProvider, com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory_Factory.create(), graph.getValidProductTypesUseCaseProvider,
          graph.getStoreTabsUseCaseProvider, bundleManagerProvider, inventoryManagerProvider, graph.markStorePackageSeenUseCaseProvider, graph.getShouldShowStoreFtueUseCaseProvider,
          graph.storeFtueDialogNavigatorProvider, graph.storeBannerCarouselPresenterProvider,
          com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory_Factory.create(uIStringFactoryProvider),
          com.meldelix.wwf3.store.ui.AdsFreeTimeLeftPresenter_Factory.create(inventoryManagerProvider, serverTimeProvider, storeAdsFreeCooldownEOSConfigProvider, provideEventBusProvider, uIStringFactoryProvider),
          provideExceptionLoggerProvider, storeOffersEOSConfigProvider, storeW3OffersManagerProvider, storeAdsFreeCooldownEOSConfigProvider, currencyTaxonomyHelperProvider,
          storeBannerEOSConfigProvider, words2ConnectivityManagerProvider, provideEventBusProvider, graph.networkConnectionRequiredSectionProvider, graph.offlineDialogNavigatorProvider,
          com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreViewContextFactory.create(module), com.meldelix.wwf3.store.ui.W3StoreSectionHeaderPresenterFactory_Factory.create());
      this.presenterProvider = DoubleCheck.provider(com.meldelix.wwf3.store.ui.W3StoreDxModule_ProvideStorePresenterFactory.create(module, w3StorePresenterFactoryProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.storeAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.inventoryAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.bannerAdapterProvider = DoubleCheck.provider(com.meldelix.words2.store.ui.StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
    }

    @Override
    public void inject(com.meldelix.wwf3.store.ui.W3StoreFragment target) {
      com.meldelix.wwf3.store.ui.W3StoreFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, storeAdapterProvider, inventoryAdapterProvider, bannerAdapterProvider, providesWords2ApplicationProvider, graph.getCoinBalanceUseCaseProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.words2.store.ministore.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module) {
    return new MiniStoreDxComponentImpl(module);
  }

  /**
   * The mini store dialog's graph: dialog view, item types and result callback from its module; its
   * item presenters as the words2 store's.
   */
  public final class MiniStoreDxComponentImpl implements com.meldelix.words2.store.ministore.MiniStoreDxComponent {
    private Provider<com.meldelix.words2.store.ui.MiniStoreDialogPresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private MiniStoreDxComponentImpl(com.meldelix.words2.store.ministore.MiniStoreDxModule module) {
      initialize(module);
    }

    private void initialize(final com.meldelix.words2.store.ministore.MiniStoreDxModule moduleParam) {
      com.meldelix.words2.store.ministore.MiniStoreDxModule module = Preconditions.checkNotNull(moduleParam);
      com.meldelix.words2.store.ui.W2StoreItemDxModule itemModule = new com.meldelix.words2.store.ui.W2StoreItemDxModule();
      Provider<Words2UXBaseActivity> activityProvider = com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideActivityFactory.create(module);
      Provider<com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory> toggleableProvider = com.meldelix.words2.store.ui.W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory.create(itemModule,
          com.meldelix.words2.store.ui.W2ToggleableStoreItemPresenterFactory_Factory.create(
              com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              storeBonusTagEOSConfigProvider(), currencyTaxonomyHelperProvider,
              DoubleCheck.provider(com.meldelix.words2.store.ui.W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory.create(itemModule))));
      Provider<com.meldelix.words2.store.ui.StoreView.StoreViewContext> miniStoreContext = () -> com.meldelix.words2.store.ui.StoreView.StoreViewContext.CURRENCY_MINI_STORE;
      StoreItemGraph graph = new StoreItemGraph(activityProvider, () -> com.meldelix.words2.inventory.ui.InventoryItemViewHolder.class,
          DoubleCheck.provider(com.meldelix.words2.store.ui.W2StoreItemDxModule_ProvideStoreItemViewHolderFactory.create(itemModule)),
          toggleableProvider, false, () -> new com.meldelix.words2.store.ui.PurchaseFlowFragmentFactory(), () -> 1, miniStoreContext);
      Provider<com.meldelix.words2.store.ui.MiniStoreDialogView> viewProvider = com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideMiniStoreDialogViewFactory.create(module);
      // The callback may be null and the to-item type is set by every caller: read as the module holds them.
      this.presenterProvider = com.meldelix.words2.store.ui.MiniStoreDialogPresenter_Factory.create(viewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider,
          () -> com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideCallbackFactory.proxyProvideCallback(module),
          () -> com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideToItemTypeFactory.proxyProvideToItemType(module),
          com.meldelix.words2.store.ministore.MiniStoreDxModule_ProvideFromItemTypeFactory.create(module),
          com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase_Factory.create(economyManagerProvider, graph.storeItemPresenterFactoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          currencyTaxonomyHelperProvider,
          com.meldelix.words2.store.ui.MiniStoreInfoDialogNavigator_Factory.create(activityProvider, graph.miniStoreDialogNavigatorProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @Override
    public void inject(com.meldelix.words2.store.ui.MiniStoreDialogView target) {
      com.meldelix.words2.store.ui.MiniStoreDialogView_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider).injectMembers(target);
    }
  }

  private Provider<com.meldelix.words2.store.domain.BonusTagEOSConfig> storeBonusTagEOSConfigProvider() {
    initializeStoreBindings();
    return storeBonusTagEOSConfigProvider;
  }

  @Override
  public W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsViewDxModule module) {
    return new W2ReferralsViewDxComponentImpl(module);
  }

  /**
   * The referrals fragment's graph: view and activity from the module; the presenter on this
   * component's referrals manager, a new one for each fragment.
   */
  public final class W2ReferralsViewDxComponentImpl implements W2ReferralsViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W2ReferralsView> provideViewProvider;

    private Provider<SimpleRewardItemPresenterFactory> simpleRewardItemPresenterFactoryProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private Provider<GetReferralsSimpleRewardItemDataUseCase> getReferralsSimpleRewardItemDataUseCaseProvider;

    private Provider<ReferralsTaxonomyHelper> referralsTaxonomyHelperProvider;

    private Provider<W2ReferralsPresenter> w2ReferralsPresenterProvider;

    private Provider<W2ReferralsViewPresenter> provideReferralsViewPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W2ReferralsViewDxComponentImpl(W2ReferralsViewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W2ReferralsViewDxModule moduleParam) {
      W2ReferralsViewDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W2ReferralsViewDxModule_ProvideActivityFactory.create(module));
      this.provideViewProvider = DoubleCheck.provider(W2ReferralsViewDxModule_ProvideViewFactory.create(module));
      this.simpleRewardItemPresenterFactoryProvider = SimpleRewardItemPresenterFactory_Factory.create();
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
      this.getReferralsSimpleRewardItemDataUseCaseProvider = GetReferralsSimpleRewardItemDataUseCase_Factory.create(MembersInjectors.<GetReferralsSimpleRewardItemDataUseCase>noOp(), w2ReferralsManagerProvider, providesWords2ApplicationProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.referralsTaxonomyHelperProvider = ReferralsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, w2ReferralsManagerProvider);
      this.w2ReferralsPresenterProvider = W2ReferralsPresenter_Factory.create(provideViewProvider, providesWords2ApplicationProvider, w2ReferralsManagerProvider, words2ConnectivityManagerProvider, simpleRewardItemPresenterFactoryProvider, confirmationDialogNavigatorProvider, getReferralsSimpleRewardItemDataUseCaseProvider, words2UserCenterProvider, words2ZTrackHelperProvider, referralsTaxonomyHelperProvider, isTabletProvider, createGameAgainstUserNavigatorFactoryProvider, referralsEOSConfigProvider);
      this.provideReferralsViewPresenterProvider = W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory.create(module, w2ReferralsPresenterProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W2ReferralsFragment injectW2ReferralsFragment(W2ReferralsFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, provideReferralsViewPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W2ReferralsFragment_MembersInjector.injectMAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(W2ReferralsFragment target) {
      injectW2ReferralsFragment(target);
    }
  }

  @Override
  public CollectMysteryBoxDxComponent newCollectMysteryBoxDxComponent(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxDxComponentImpl(module);
  }

  /**
   * The collect mystery box fragment's graph: the box's ids, type and texts from the module; the
   * carousel item presenter factory has no generated factory (its @Inject constructor takes
   * nothing).
   */
  public final class CollectMysteryBoxDxComponentImpl implements CollectMysteryBoxDxComponent {
    private Provider<String> provideTaxonomyClassProvider;

    private Provider<MysteryBoxType> provideMysteryBoxTypeProvider;

    private Provider<CollectMysteryBoxFragment> provideCollectMysteryBoxFragmentProvider;

    private Provider<String> provideTitleOverrideProvider;

    private Provider<String> provideTaxonomyGenusProvider;

    private Provider<CollectMysteryBoxPresenterFactory> collectMysteryBoxPresenterFactoryProvider;

    private Provider<CollectMysteryBoxPresenter> provideCollectMysteryBoxPresenterProvider;

    private Provider<String> provideSubtitleOverrideProvider;

    private Provider<String> providePackageIdProvider;

    private Provider<Long> provideClaimableIdProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private CollectMysteryBoxDxComponentImpl(CollectMysteryBoxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CollectMysteryBoxModule moduleParam) {
      CollectMysteryBoxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideTaxonomyClassProvider = CollectMysteryBoxModule_ProvideTaxonomyClassFactory.create(module);
      this.provideMysteryBoxTypeProvider = CollectMysteryBoxModule_ProvideMysteryBoxTypeFactory.create(module);
      this.provideCollectMysteryBoxFragmentProvider = CollectMysteryBoxModule_ProvideCollectMysteryBoxFragmentFactory.create(module);
      this.provideTitleOverrideProvider = CollectMysteryBoxModule_ProvideTitleOverrideFactory.create(module);
      this.provideTaxonomyGenusProvider = CollectMysteryBoxModule_ProvideTaxonomyGenusFactory.create(module);
      this.provideSubtitleOverrideProvider = CollectMysteryBoxModule_ProvideSubtitleOverrideFactory.create(module);
      this.providePackageIdProvider = CollectMysteryBoxModule_ProvidePackageIdFactory.create(module);
      this.provideClaimableIdProvider = CollectMysteryBoxModule_ProvideClaimableIdFactory.create(module);
      this.collectMysteryBoxPresenterFactoryProvider = CollectMysteryBoxPresenterFactory_Factory.create(provideClaimableIdProvider, providePackageIdProvider, provideMysteryBoxTypeProvider, provideTaxonomyClassProvider, provideTaxonomyGenusProvider, provideTitleOverrideProvider, provideSubtitleOverrideProvider, mysteryBoxManagerProvider, mysteryBoxCarouselManagerProvider, MysteryBoxCarouselItemPresenterFactory::new, (Provider) defaultAudioManagerProvider, popupManagerProvider, provideExceptionLoggerProvider, mysteryBoxFlowFinishedUseCaseProvider, claimableRepositoryProvider, mysteryBoxTaxonomyHelperProvider);
      this.provideCollectMysteryBoxPresenterProvider = CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory.create(module, collectMysteryBoxPresenterFactoryProvider, provideCollectMysteryBoxFragmentProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private CollectMysteryBoxFragment injectCollectMysteryBoxFragment(CollectMysteryBoxFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, provideCollectMysteryBoxPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      CollectMysteryBoxFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      CollectMysteryBoxFragment_MembersInjector.injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(CollectMysteryBoxFragment target) {
      injectCollectMysteryBoxFragment(target);
    }
  }

  @Override
  public MysteryBoxDxComponent newMysteryBoxDxComponent(MysteryBoxModule module) {
    return new MysteryBoxDxComponentImpl(module);
  }


  @Override
  public InventoryBarDxComponent newInventoryBarDxComponent() {
    return new InventoryBarDxComponentImpl();
  }

  /**
   * The inventory bar's graph: the inventory and coin cap use cases on this component's inventory
   * and economy repositories and managers, new for each injected bar.
   */
  public final class InventoryBarDxComponentImpl implements InventoryBarDxComponent {
    private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

    private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

    private Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

    private Provider<GetPowerupEnabledUseCase> getPowerupEnabledUseCaseProvider;

    private Provider<GetCoinCapLimitUseCase> getCoinCapLimitUseCaseProvider;

    private Provider<GetShouldShowCoinCapFtueUseCase> getShouldShowCoinCapFtueUseCaseProvider;

    private InventoryBarDxComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.coinCapReachedUseCaseProvider = CoinCapReachedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyManagerProvider);
      this.setCoinCapFtueSeenUseCaseProvider = SetCoinCapFtueSeenUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyRepositoryProvider);
      this.getPowerupEnabledUseCaseProvider = GetPowerupEnabledUseCase_Factory.create(provideMemoryLeakWatcherProvider, economyManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinCapLimitUseCaseProvider = GetCoinCapLimitUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideWords2UserPreferencesProvider, economyManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getShouldShowCoinCapFtueUseCaseProvider = GetShouldShowCoinCapFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, economyManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
    }

    @CanIgnoreReturnValue
    private InventoryBarView injectInventoryBarView(InventoryBarView instance) {
      InventoryBarView_MembersInjector.injectMGetInventoryItemUseCase(instance, getInventoryItemUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMGetPowerupEnabledUseCase(instance, getPowerupEnabledUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMGetCoinCapLimitUseCase(instance, getCoinCapLimitUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMGetShouldShowCoinCapFtueUseCase(instance, getShouldShowCoinCapFtueUseCaseProvider.get());
      InventoryBarView_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(InventoryBarView target) {
      injectInventoryBarView(target);
    }
  }

  @Override
  public W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(FindMoreGamesDxModule module) {
    return new W3FindMoreGamesDxComponentImpl(module);
  }

  /**
   * The find more games dialog's graph: dialog type and activity from the presenter's module; the
   * cell presenter factories and their navigators, new for each presenter.
   */
  public final class W3FindMoreGamesDxComponentImpl implements W3FindMoreGamesDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> provideDialogTypeProvider;

    private Provider<GameNavigator> gameNavigatorProvider;

    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private Provider<FindMoreGamesReactCellPresenterFactory> findMoreGamesReactCellPresenterFactoryProvider;

    private Provider<XPromoNavigator> xPromoNavigatorProvider;

    private Provider<FindMoreGamesXPromoCellPresenterFactory> findMoreGamesXPromoCellPresenterFactoryProvider;

    private Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

    private Provider<FindMoreGamesSmartMatchCellPresenterFactory> findMoreGamesSmartMatchCellPresenterFactoryProvider;

    private Provider<FindMoreGamesNoTurnCellPresenterFactory> findMoreGamesNoTurnCellPresenterFactoryProvider;

    private Provider<NewReactCellPresenterFactory> newReactCellPresenterFactoryProvider;

    private Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

    private Provider<FindMoreGamesCoopCellPresenterFactory> findMoreGamesCoopCellPresenterFactoryProvider;

    private Provider<W3SoloSeriesNavigator> w3SoloSeriesNavigatorProvider;

    private Provider<FindMoreGamesSoloSeriesCellPresenterFactory> findMoreGamesSoloSeriesCellPresenterFactoryProvider;

    private W3FindMoreGamesDxComponentImpl(FindMoreGamesDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FindMoreGamesDxModule moduleParam) {
      FindMoreGamesDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(FindMoreGamesDxModule_ProvideActivityFactory.create(module));
      this.provideDialogTypeProvider = FindMoreGamesDxModule_ProvideDialogTypeFactory.create(module);
      this.gameNavigatorProvider = GameNavigator_Factory.create(provideActivityProvider, gameCenterProvider);
      this.createGameAgainstUserNavigatorProvider = CreateGameAgainstUserNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
      this.findMoreGamesReactCellPresenterFactoryProvider = FindMoreGamesReactCellPresenterFactory_Factory.create(words2UserCenterProvider, createGameAgainstUserNavigatorProvider, provideDialogTypeProvider);
      this.xPromoNavigatorProvider = XPromoNavigator_Factory.create(provideActivityProvider, provideExceptionLoggerProvider);
      this.findMoreGamesXPromoCellPresenterFactoryProvider = FindMoreGamesXPromoCellPresenterFactory_Factory.create(xPromoNavigatorProvider, xPromoManagerProvider, findMoreGamesTaxonomyHelperProvider);
      this.createRandomGameNavigatorProvider = CreateRandomGameNavigator_Factory.create(provideActivityProvider, provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
      this.findMoreGamesSmartMatchCellPresenterFactoryProvider = FindMoreGamesSmartMatchCellPresenterFactory_Factory.create(createRandomGameNavigatorProvider, provideDialogTypeProvider);
      this.findMoreGamesNoTurnCellPresenterFactoryProvider = FindMoreGamesNoTurnCellPresenterFactory_Factory.create(words2UserCenterProvider, createGameAgainstUserNavigatorProvider, provideDialogTypeProvider);
      this.newReactCellPresenterFactoryProvider = NewReactCellPresenterFactory_Factory.create(words2UserCenterProvider);
      this.coopJoinGameDialogNavigatorProvider = CoopJoinGameDialogNavigator_Factory.create(searchGameDialogPresenterFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider, provideActivityProvider);
      this.findMoreGamesCoopCellPresenterFactoryProvider = FindMoreGamesCoopCellPresenterFactory_Factory.create(coopJoinGameDialogNavigatorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider);
      this.w3SoloSeriesNavigatorProvider = W3SoloSeriesNavigator_Factory.create(provideActivityProvider, reactNativeEOSConfigProvider, provideRNHelperProvider);
      this.findMoreGamesSoloSeriesCellPresenterFactoryProvider = FindMoreGamesSoloSeriesCellPresenterFactory_Factory.create(w3SoloSeriesNavigatorProvider, soloSeriesStateManagerProvider, w3SoloSeriesTaxonomyHelperProvider);
    }

    @CanIgnoreReturnValue
    private W3FindMoreGamesDialogPresenter injectW3FindMoreGamesDialogPresenter(W3FindMoreGamesDialogPresenter instance) {
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameNavigator(instance, gameNavigatorProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMReactCellPresenterFactory(instance, findMoreGamesReactCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoCellPresenterFactory(instance, findMoreGamesXPromoCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMSmartMatchPresenterFactory(instance, findMoreGamesSmartMatchCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnCellPresenterFactory(instance, findMoreGamesNoTurnCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactCellPresenterFactory(instance, newReactCellPresenterFactoryProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMIsTablet(instance, isTabletProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMReactFriendsManager(instance, reactFriendsManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMTaxonomyHelper(instance, findMoreGamesTaxonomyHelperProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMEOSManager(instance, eOSManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNoTurnUXManager(instance, noTurnUxManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMNewReactManager(instance, newReactManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMXPromoManager(instance, xPromoManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
      FindMoreGamesDialogPresenter_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopEOSConfig(instance, coopEOSConfigProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopJoinGameDialogNavigator(instance, coopJoinGameDialogNavigatorProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloProgressionTaxonomyHelper(instance, w3SoloSeriesTaxonomyHelperProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloSeriesStateManager(instance, soloSeriesStateManagerProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMFABEOSConfig(instance, fABEOSConfigProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopManager(instance, coopManagerProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopEOSConfig(instance, coopEOSConfigProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopTaxonomyHelper(instance, coopTaxonomyHelperProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMFindMoreGamesCoopCellPresenterFactory(instance, findMoreGamesCoopCellPresenterFactoryProvider.get());
      W3FindMoreGamesDialogPresenter_MembersInjector.injectMFindMoreGamesSoloSeriesCellPresenterFactory(instance, findMoreGamesSoloSeriesCellPresenterFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(W3FindMoreGamesDialogPresenter target) {
      injectW3FindMoreGamesDialogPresenter(target);
    }
  }

  @Override
  public W3SoloSeriesStarRewardsDxComponent provideW3SoloSeriesStarRewardsDxComponent(W3SoloSeriesStarRewardsDxModule module) {
    return new W3SoloSeriesStarRewardsDxComponentImpl(module);
  }

  /**
   * The solo series star rewards dialog's graph: view and activity from the module, a presenter per
   * injected dialog.
   */
  public final class W3SoloSeriesStarRewardsDxComponentImpl implements W3SoloSeriesStarRewardsDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W3SoloSeriesStarRewardsDialogView> provideW3SoloSeriesStarRewardsDialogViewProvider;

    private Provider<W3SoloSeriesStarRewardsDialogPresenter> w3SoloSeriesStarRewardsDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private W3SoloSeriesStarRewardsDxComponentImpl(W3SoloSeriesStarRewardsDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3SoloSeriesStarRewardsDxModule moduleParam) {
      W3SoloSeriesStarRewardsDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = W3SoloSeriesStarRewardsDxModule_ProvideActivityFactory.create(module);
      this.provideW3SoloSeriesStarRewardsDialogViewProvider = W3SoloSeriesStarRewardsDxModule_ProvideW3SoloSeriesStarRewardsDialogViewFactory.create(module);
      this.w3SoloSeriesStarRewardsDialogPresenterProvider = W3SoloSeriesStarRewardsDialogPresenter_Factory.create(provideW3SoloSeriesStarRewardsDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, w3SoloSeriesTaxonomyHelperProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private W3SoloSeriesStarRewardsDialogView injectW3SoloSeriesStarRewardsDialogView(W3SoloSeriesStarRewardsDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, w3SoloSeriesStarRewardsDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3SoloSeriesStarRewardsDialogView target) {
      injectW3SoloSeriesStarRewardsDialogView(target);
    }
  }

  @Override
  public MysteryBoxPreviewDxComponent provideMysteryBoxPreviewDxComponent(MysteryBoxPreviewDxModule module) {
    return new MysteryBoxPreviewDxComponentImpl(module);
  }

  /**
   * The mystery box preview dialog's graph: box type, package and adapter from the module; the
   * preview rewards use case on this component's custom tile and mystery box managers.
   */
  public final class MysteryBoxPreviewDxComponentImpl implements MysteryBoxPreviewDxComponent {
    private Provider<MysteryBoxType> provideMysteryBoxTypeProvider;

    private Provider<String> providePackageIdentifierProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideMysteryBoxPreviewAdapterProvider;

    private Provider<MysteryBoxPreviewDialogView> provideMysteryBoxPreviewDialogViewProvider;

    private Provider<GetMysteryBoxPreviewRewardsUseCase> getMysteryBoxPreviewRewardsUseCaseProvider;

    private Provider<MysteryBoxPreviewDialogPresenter> mysteryBoxPreviewDialogPresenterProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private MysteryBoxPreviewDxComponentImpl(MysteryBoxPreviewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MysteryBoxPreviewDxModule moduleParam) {
      MysteryBoxPreviewDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideMysteryBoxTypeProvider = MysteryBoxPreviewDxModule_ProvideMysteryBoxTypeFactory.create(module);
      this.providePackageIdentifierProvider = MysteryBoxPreviewDxModule_ProvidePackageIdentifierFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideMysteryBoxPreviewAdapterProvider = DoubleCheck.provider(MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.provideMysteryBoxPreviewDialogViewProvider = MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewDialogViewFactory.create(module);
      this.getMysteryBoxPreviewRewardsUseCaseProvider = GetMysteryBoxPreviewRewardsUseCase_Factory.create(customTileManagerProvider, mysteryBoxEOSConfigProvider, provideMemoryLeakWatcherProvider, mysteryBoxManagerProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.mysteryBoxPreviewDialogPresenterProvider = MysteryBoxPreviewDialogPresenter_Factory.create(provideMysteryBoxPreviewDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideMysteryBoxTypeProvider, providePackageIdentifierProvider, getMysteryBoxPreviewRewardsUseCaseProvider);
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private MysteryBoxPreviewDialogView injectMysteryBoxPreviewDialogView(MysteryBoxPreviewDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, mysteryBoxPreviewDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      MysteryBoxPreviewDialogView_MembersInjector.injectMRewardRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(MysteryBoxPreviewDialogView target) {
      injectMysteryBoxPreviewDialogView(target);
    }
  }

  @Override
  public TilesetCompletionDialogDxComponent newTilesetCompletionDialogDxComponent(TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxComponentImpl(module);
  }

  /**
   * The tileset completion dialog's graph: rarity, view and data from the module; the custom tile
   * use cases on this component's custom tile repository and manager.
   */
  public final class TilesetCompletionDialogDxComponentImpl implements TilesetCompletionDialogDxComponent {
    private Provider<TilesetRarity> provideRarityProvider;

    private Provider<TilesetCompletionDialogView> provideTilesetCompletionDialogViewProvider;

    private Provider<TilesetCompletionDialogPresenterData> provideTilesetCompletionDialogPresenterDataProvider;

    private Provider<GetCustomTileAssetUseCase> getCustomTileAssetUseCaseProvider;

    private Provider<GetActiveTilesetUseCase> getActiveTilesetUseCaseProvider;

    private Provider<GameboardEquipTilesetUseCase> gameboardEquipTilesetUseCaseProvider;

    private Provider<TilesetCompletionDialogPresenter> tilesetCompletionDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private TilesetCompletionDialogDxComponentImpl(TilesetCompletionDialogDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TilesetCompletionDialogDxModule moduleParam) {
      TilesetCompletionDialogDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideRarityProvider = TilesetCompletionDialogDxModule_ProvideRarityFactory.create(module);
      this.provideTilesetCompletionDialogViewProvider = TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory.create(module);
      this.provideTilesetCompletionDialogPresenterDataProvider = TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogPresenterDataFactory.create(module);
      this.getCustomTileAssetUseCaseProvider = GetCustomTileAssetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileAssetManagerProvider);
      this.getActiveTilesetUseCaseProvider = GetActiveTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileManagerProvider, customTileRepositoryProvider);
      this.gameboardEquipTilesetUseCaseProvider = GameboardEquipTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.tilesetCompletionDialogPresenterProvider = TilesetCompletionDialogPresenter_Factory.create(provideTilesetCompletionDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, customTileTaxonomyHelperProvider, getCustomTileAssetUseCaseProvider, getActiveTilesetUseCaseProvider, provideRarityProvider, gameboardEquipTilesetUseCaseProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private TilesetCompletionDialogView injectTilesetCompletionDialogView(TilesetCompletionDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, tilesetCompletionDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(TilesetCompletionDialogView target) {
      injectTilesetCompletionDialogView(target);
    }
  }

  @Override
  public com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent W3SoloProgressionDxComponent(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module) {
    return new W3SoloSeriesFragmentDxComponentImpl(module);
  }

  /**
   * The solo series ladder fragment's graph: activity and fragment from the module; the ladder's
   * cell presenter factories and navigators on this component's solo series managers.
   */
  public final class W3SoloSeriesFragmentDxComponentImpl implements com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W3SoloSeriesFragment> provideSoloProgressionFragmentProvider;

    private Provider<GameNavigator> gameNavigatorProvider;

    private Provider<W3CreateBotGameNavigator> w3CreateBotGameNavigatorProvider;

    private Provider<W3CreateBotGameNavigatorFactory> w3CreateBotGameNavigatorFactoryProvider;

    private Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

    private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    private Provider<SoloSeriesBypassDialogNavigator> soloSeriesBypassDialogNavigatorProvider;

    private Provider<SoloSeriesErrorDialogNavigator> soloSeriesErrorDialogNavigatorProvider;

    private Provider<W3SoloSeriesCellPresenterFactory> w3SoloSeriesCellPresenterFactoryProvider;

    private Provider<MysteryBoxPreviewNavigator> mysteryBoxPreviewNavigatorProvider;

    private Provider<W3SoloSeriesLadderRewardCellPresenterFactory> w3SoloSeriesLadderRewardCellPresenterFactoryProvider;

    private Provider<W3SoloSeriesBannerCellPresenterFactory> w3SoloSeriesBannerCellPresenterFactoryProvider;

    private Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider;

    private Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory> w3SoloSeriesStarRewardsDialogNavigatorFactoryProvider;

    private Provider<W3SoloSeriesPresenter> w3SoloSeriesPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W3SoloSeriesFragmentDxComponentImpl(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule moduleParam) {
      com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = W3SoloSeriesFragmentDxModule_ProvideActivityFactory.create(module);
      this.provideSoloProgressionFragmentProvider = W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory.create(module);
      this.gameNavigatorProvider = GameNavigator_Factory.create(provideActivityProvider, gameCenterProvider);
      this.w3CreateBotGameNavigatorProvider = W3CreateBotGameNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, w3SoloSeriesManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider);
      this.w3CreateBotGameNavigatorFactoryProvider = W3CreateBotGameNavigatorFactory_Factory.create(gameNavigatorFactoryProvider, w3SoloSeriesManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider);
      this.storeNavigatorFactoryProvider = StoreNavigatorFactory_Factory.create(economyEOSConfigProvider);
      this.offlineDialogNavigatorFactoryProvider = OfflineDialogNavigatorFactory_Factory.create(words2UXActivityNavigatorFactoryProvider);
      this.soloSeriesBypassDialogNavigatorProvider = SoloSeriesBypassDialogNavigator_Factory.create(provideActivityProvider, inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, w3CreateBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, soloSeriesStateManagerProvider, provideEventBusProvider, provideRNHelperProvider, words2ConnectivityManagerProvider, offlineDialogNavigatorFactoryProvider, soloSeriesBotUnlockedAlarmProvider);
      this.soloSeriesErrorDialogNavigatorProvider = SoloSeriesErrorDialogNavigator_Factory.create(provideActivityProvider);
      this.w3SoloSeriesCellPresenterFactoryProvider = W3SoloSeriesCellPresenterFactory_Factory.create(gameNavigatorProvider, w3SoloSeriesManagerProvider, w3CreateBotGameNavigatorProvider, soloSeriesBypassDialogNavigatorProvider, w3SoloSeriesTaxonomyHelperProvider, serverTimeProvider, w3SoloSeriesEOSConfigProvider, soloSeriesUIStateManagerProvider, soloSeriesStateManagerProvider, w3SoloSeriesRepositoryProvider, soloSeriesErrorDialogNavigatorProvider, provideEventBusProvider, gameListCacheProvider, moveManagerProvider);
      this.mysteryBoxPreviewNavigatorProvider = MysteryBoxPreviewNavigator_Factory.create(provideActivityProvider, mysteryBoxEOSConfigProvider);
      this.w3SoloSeriesLadderRewardCellPresenterFactoryProvider = W3SoloSeriesLadderRewardCellPresenterFactory_Factory.create(soloSeriesStateManagerProvider, soloSeriesUIStateManagerProvider, w3SoloSeriesRepositoryProvider, mysteryBoxPreviewNavigatorProvider, mysteryBoxTaxonomyHelperProvider, provideEventBusProvider, words2InstallTrackerProvider);
      this.w3SoloSeriesBannerCellPresenterFactoryProvider = W3SoloSeriesBannerCellPresenterFactory_Factory.create(w3SoloSeriesTaxonomyHelperProvider, soloSeriesStateManagerProvider);
      this.infoCellPresenterFactoryProvider = InfoCellPresenterFactory_Factory.create(soloSeriesUIStateManagerProvider);
      this.refreshInventoryItemsUseCaseProvider = RefreshInventoryItemsUseCase_Factory.create(inventoryManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
      this.w3SoloSeriesStarRewardsDialogNavigatorFactoryProvider = W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory.create();
      this.w3SoloSeriesPresenterProvider = W3SoloSeriesPresenter_Factory.create(provideSoloProgressionFragmentProvider, w3SoloSeriesManagerProvider, w3SoloSeriesCellPresenterFactoryProvider, w3SoloSeriesLadderRewardCellPresenterFactoryProvider, w3SoloSeriesBannerCellPresenterFactoryProvider, infoCellPresenterFactoryProvider, w3SoloSeriesTaxonomyHelperProvider, providesWords2ApplicationProvider, provideEventBusProvider, gameSimulatorProvider, refreshInventoryItemsUseCaseProvider, soloSeriesUIStateManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider, w3SoloSeriesEOSConfigProvider, syncServiceManagerProvider, offlineDialogNavigatorProvider, w3CreateBotGameNavigatorProvider, words2ConnectivityManagerProvider, moveManagerProvider, moveRepositoryProvider, soloSeriesBypassDialogNavigatorProvider, serverTimeProvider, w3SoloSeriesStarRewardsDialogNavigatorFactoryProvider, reactNativeEOSConfigProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W3SoloSeriesFragment injectW3SoloSeriesFragment(W3SoloSeriesFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, w3SoloSeriesPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W3SoloSeriesFragment_MembersInjector.injectMSPSManager(instance, w3SoloSeriesManagerProvider.get());
      W3SoloSeriesFragment_MembersInjector.injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
      W3SoloSeriesFragment_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
      W3SoloSeriesFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      W3SoloSeriesFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3SoloSeriesFragment target) {
      injectW3SoloSeriesFragment(target);
    }
  }

  @Override
  public void inject(RNW3SubscriptionsSettingsActivity instance) {
    RNW3SubscriptionsSettingsActivity_MembersInjector.injectMFragmentManager(instance, w3FragmentManagerProvider.get());
  }

  @Override
  public void inject(W3TutorialActivity instance) {
    W3TutorialActivity_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
  }

  @Override
  public W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxComponentImpl(module);
  }

  /**
   * The dictionary preview card's graph: the view from the module, a presenter on this
   * component's dictionary manager for each fragment. Neither the module nor the presenter has a
   * generated factory: the module's provides method and the presenter's constructor are called.
   */
  public final class W3DictionaryPreviewFragmentDxComponentImpl implements W3DictionaryPreviewFragmentDxComponent {
    private final W3DictionaryPreviewFragmentDxModule module;

    private W3DictionaryPreviewFragmentDxComponentImpl(W3DictionaryPreviewFragmentDxModule module) {
      this.module = Preconditions.checkNotNull(module);
    }

    @CanIgnoreReturnValue
    private W3DictionaryPreviewFragment injectW3DictionaryPreviewFragment(W3DictionaryPreviewFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, new W3DictionaryPreviewPresenter(module.provideDictionaryView(), dictionaryManagerProvider.get()));
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, ViewLifecycleRelay_Factory.create().get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3DictionaryPreviewFragment target) {
      injectW3DictionaryPreviewFragment(target);
    }
  }

  @Override
  public W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxComponentImpl(module);
  }

  /**
   * The full dictionary fragment's graph: view and activity from the module, a presenter on this
   * component's connectivity and dictionary managers for each fragment.
   */
  public final class W3DictionaryFragmentDxComponentImpl implements W3DictionaryFragmentDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W3DictionaryView> provideDictionaryViewProvider;

    private Provider<W3DictionaryPresenter> w3DictionaryPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private W3DictionaryFragmentDxComponentImpl(W3DictionaryFragmentDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3DictionaryFragmentDxModule moduleParam) {
      W3DictionaryFragmentDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W3DictionaryFragmentDxModule_ProvideActivityFactory.create(module));
      this.provideDictionaryViewProvider = W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory.create(module);
      this.w3DictionaryPresenterProvider = W3DictionaryPresenter_Factory.create(provideDictionaryViewProvider, words2ConnectivityManagerProvider, dictionaryManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @CanIgnoreReturnValue
    private W3DictionaryFragment injectW3DictionaryFragment(W3DictionaryFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, w3DictionaryPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3DictionaryFragment target) {
      injectW3DictionaryFragment(target);
    }
  }

  @Override
  public com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(
      com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxComponentImpl(module);
  }

  @Override
  public void inject(com.meldelix.words2.creategame.ui.CreateActivity target) {
    com.meldelix.words2.creategame.ui.CreateActivity_MembersInjector.create((Provider) defaultFacebookManagerProvider).injectMembers(target);
  }

  /**
   * The words2 create game fragment's graph: view and activity from the fragment's module; the
   * create game cells (friends, user name search, smart match, solo play, languages, Facebook,
   * branded solo play, SMS invite, discover, heat tests) and their navigators, new for each presenter.
   * The cells that count through the older words2.analytics tracker get its one instance.
   */
  public final class W2CreateGameFragmentDxComponentImpl implements com.meldelix.words2.ui.main.creategame.W2CreateGameFragmentDxComponent {
    private Provider<com.meldelix.words2.creategame.ui.CreateGameViewPresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private W2CreateGameFragmentDxComponentImpl(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule moduleParam) {
      com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.analytics.Words2ZTrackHelper> olderTrackHelperProvider = com.meldelix.words2.analytics.Words2ZTrackHelper::getInstance;
      Provider<com.meldelix.words2.game.ui.GameNavigator> gameNavigatorProvider = com.meldelix.words2.game.ui.GameNavigator_Factory.create(activityProvider, gameCenterProvider);
      Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator> errorDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator_Factory.create(activityProvider, createGameSearchUserNameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider);
      Provider<com.meldelix.words2.game.ui.CreateSoloPlayNavigator> createSoloPlayNavigatorProvider = com.meldelix.words2.game.ui.CreateSoloPlayNavigator_Factory.create(activityProvider, gameNavigatorProvider, errorDialogNavigatorProvider, gameCreateManagerProvider, provideEventBusProvider);
      Provider<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter> soloPlayPresenterProvider = com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter>noOp(), createSoloPlayNavigatorProvider, words2ZTrackHelperProvider, words2ConnectivityManagerProvider);
      Provider<com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator_Factory.create(activityProvider, createGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider);
      Provider<com.meldelix.words2.discover.ui.DiscoverPresenter> discoverPresenterProvider = com.meldelix.words2.discover.ui.DiscoverPresenter_Factory.create(
          discoverManagerProvider,
          com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator_Factory.create(activityProvider, discoverManagerProvider, words2ZTrackHelperProvider),
          com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator_Factory.create(activityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider),
          createGameAgainstUserDialogNavigatorProvider, words2ConnectivityManagerProvider, (Provider) words2UserCenterProvider,
          com.meldelix.words2.discover.ui.DiscoverEntryCellFactory_Factory.create(discoverEOSConfigProvider), isTabletProvider);
      Provider<com.meldelix.words2.ui.main.creategame.W2CreateGameViewPresenter> w2CreateGameViewPresenterProvider = com.meldelix.words2.ui.main.creategame.W2CreateGameViewPresenter_Factory.create(
          MembersInjectors.<com.meldelix.words2.ui.main.creategame.W2CreateGameViewPresenter>noOp(),
          com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory.create(module),
          com.meldelix.words2.friendslist.ui.FriendsPresenter_Factory.create(com.meldelix.words2.friendslist.ui.FriendsListNavigator_Factory.create(activityProvider), provideEventBusProvider),
          com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter_Factory.create(words2ZTrackHelperProvider, com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator_Factory.create(activityProvider, errorDialogNavigatorProvider, gameNavigatorProvider)),
          com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter>noOp(), com.meldelix.words2.game.ui.CreateRandomGameNavigator_Factory.create(activityProvider, provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider), smartMatchManagerProvider, providesWords2ApplicationProvider, provideEventBusProvider),
          soloPlayPresenterProvider,
          com.meldelix.words2.localization.ui.LanguagesPlayedPresenter_Factory.create(com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator_Factory.create(activityProvider), provideEventBusProvider),
          () -> new com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter((com.meldelix.toybox.facebook.FacebookManager) com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider).get(), activityProvider.get(), olderTrackHelperProvider.get(), multiFriendSelectorManagerProvider.get(), new com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper(com.meldelix.words2.presenter.TaxonomyUseCase_Factory.create(MembersInjectors.<com.meldelix.words2.presenter.TaxonomyUseCase>noOp(), olderTrackHelperProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2).get()), w2ReactUXEOSConfigProvider.get()),
          com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter_Factory.create(brandedSoloPlayManagerProvider, createGameAgainstUserDialogNavigatorProvider, words2ZTrackHelperProvider),
          () -> new com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter(new com.meldelix.words2.smsinvite.ui.SmsInviteNavigator(activityProvider.get(), provideWords2UserPreferencesProvider.get()), smsInviteManagerProvider.get()),
          com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory.create(module, soloPlayPresenterProvider, com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create(), () -> new com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory(), com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvideSpanSizeFactory.create(module)),
          words2ConnectivityManagerProvider, smsInviteManagerProvider,
          com.meldelix.words2.discover.ui.DiscoverSection_Factory.create(com.meldelix.words2.discover.ui.DiscoverHeaderPresenter_Factory.create(com.meldelix.words2.settings.ui.SettingsNavigator_Factory.create(activityProvider, providesWords2ApplicationProvider), words2ZTrackHelperProvider), discoverPresenterProvider, discoverManagerProvider, discoverEOSConfigProvider, providesWords2ApplicationProvider, isTabletProvider),
          createGameHeatTestManagerProvider,
          com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenterFactory_Factory.create(olderTrackHelperProvider, () -> new com.meldelix.words2.navigators.HeatTestDialogNavigator(activityProvider.get()), createGameHeatTestManagerProvider),
          provideEventBusProvider, isTabletProvider);
      this.presenterProvider = DoubleCheck.provider(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule_ProvidePresenterFactory.create(module, w2CreateGameViewPresenterProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @Override
    public void inject(com.meldelix.words2.ui.main.creategame.NewCreateFragment target) {
      com.meldelix.words2.ui.main.creategame.NewCreateFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, providesWords2ApplicationProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(
      com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxComponentImpl(module);
  }

  /**
   * The W3 create game fragment's graph: view and activity from the fragment's module; the create
   * game cells (friends, user name search, smart match, solo play, branded solo play, solo series,
   * co-op, SMS invite, offline) and their navigators, new for each presenter.
   */
  public final class W3CreateGameFragmentDxComponentImpl implements com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent {
    private Provider<com.meldelix.wwf3.creategame.ui.W3CreateGameViewPresenter> presenterProvider;

    private Provider<com.meldelix.words2.creategame.ui.CreateGameViewPresenter> createGameViewPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W3CreateGameFragmentDxComponentImpl(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule moduleParam) {
      com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.game.ui.GameNavigator> gameNavigatorProvider = com.meldelix.words2.game.ui.GameNavigator_Factory.create(activityProvider, gameCenterProvider);
      Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator> errorDialogNavigatorProvider = com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator_Factory.create(activityProvider, createGameSearchUserNameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, gameNavigatorFactoryProvider);
      Provider<com.meldelix.words2.game.ui.CreateSoloPlayNavigator> createSoloPlayNavigatorProvider = com.meldelix.words2.game.ui.CreateSoloPlayNavigator_Factory.create(activityProvider, gameNavigatorProvider, errorDialogNavigatorProvider, gameCreateManagerProvider, provideEventBusProvider);
      this.presenterProvider = com.meldelix.wwf3.creategame.ui.W3CreateGameViewPresenter_Factory.create(
          com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory.create(module),
          com.meldelix.words2.friendslist.ui.FriendsPresenter_Factory.create(com.meldelix.words2.friendslist.ui.FriendsListNavigator_Factory.create(activityProvider), provideEventBusProvider),
          com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter_Factory.create(words2ZTrackHelperProvider, com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator_Factory.create(activityProvider, errorDialogNavigatorProvider, gameNavigatorProvider)),
          com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter>noOp(), com.meldelix.words2.game.ui.CreateRandomGameNavigator_Factory.create(activityProvider, provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider), smartMatchManagerProvider, providesWords2ApplicationProvider, provideEventBusProvider),
          com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter>noOp(), createSoloPlayNavigatorProvider, words2ZTrackHelperProvider, words2ConnectivityManagerProvider),
          com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter_Factory.create(brandedSoloPlayManagerProvider, com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator_Factory.create(activityProvider, createGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider), words2ZTrackHelperProvider),
          com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter_Factory.create(com.meldelix.wwf3.navigators.W3SoloSeriesNavigator_Factory.create(activityProvider, reactNativeEOSConfigProvider, provideRNHelperProvider), w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, soloSeriesUIStateManagerProvider, soloSeriesStateManagerProvider),
          () -> new com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter(coopManagerProvider.get(), coopEOSConfigProvider.get(), coopTaxonomyHelperProvider.get(), CoopJoinGameDialogNavigator_Factory.create(searchGameDialogPresenterFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider, activityProvider).get()),
          com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter_Factory.create(com.meldelix.words2.smsinvite.ui.SmsInviteNavigator_Factory.create(activityProvider, provideWords2UserPreferencesProvider), smsInviteManagerProvider),
          com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create(),
          OfflineDialogNavigator_Factory.create(activityProvider, words2UXActivityNavigatorFactoryProvider),
          words2ConnectivityManagerProvider, smsInviteManagerProvider, soloSeriesUIStateManagerProvider, provideEventBusProvider, w3SoloSeriesEOSConfigProvider);
      this.createGameViewPresenterProvider = DoubleCheck.provider(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule_ProvidePresenterFactory.create(module, presenterProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider)));
    }

    @Override
    public void inject(com.meldelix.wwf3.creategame.ui.W3CreateFragment target) {
      com.meldelix.wwf3.creategame.ui.W3CreateFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, recyclerViewAdapterProvider, providesWords2ApplicationProvider).injectMembers(target);
    }

    @Override
    public void inject(com.meldelix.words2.ui.main.creategame.NewCreateFragment target) {
      com.meldelix.words2.ui.main.creategame.NewCreateFragment_MembersInjector.create(createGameViewPresenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, providesWords2ApplicationProvider).injectMembers(target);
    }
  }

  @Override
  public CoinBalanceDxComponent newCoinBalanceDxComponent() {
    return new CoinBalanceDxComponentImpl();
  }

  /**
   * The coin balance view's graph: the coin balance and coin cap use cases on this component's
   * inventory and economy, new for each view.
   */
  public final class CoinBalanceDxComponentImpl implements CoinBalanceDxComponent {
    private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

    private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

    private Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

    private CoinBalanceDxComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.setCoinCapFtueSeenUseCaseProvider = SetCoinCapFtueSeenUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyRepositoryProvider);
      this.coinCapReachedUseCaseProvider = CoinCapReachedUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, economyManagerProvider);
    }

    @CanIgnoreReturnValue
    private CoinBalanceView injectCoinBalanceView(CoinBalanceView instance) {
      CoinBalanceView_MembersInjector.injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
      CoinBalanceView_MembersInjector.injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
      CoinBalanceView_MembersInjector.injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(CoinBalanceView target) {
      injectCoinBalanceView(target);
    }
  }

  @Override
  public AchievementCompletedFtueDxComponent newAchievementCompletedFtueDxComponent(AchievementCompletedFtueDxModule module) {
    return new AchievementCompletedFtueDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementCompletedFtueDxComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class AchievementCompletedFtueDxComponentImpl implements AchievementCompletedFtueDxComponent {
    private Provider<AchievementCompleteDialogPresenterData> provideAchievementCompletedFtuePresenterDataProvider;

    private Provider<AchievementCompletedFtueView> provideAchievementCompletedFtueViewProvider;

    private Provider<Words2UXBaseActivity> provideWords2UXBaseActivityProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideRecyclerViewAdapterProvider;

    private Provider<StoreNavigator> storeNavigatorProvider;

    private Provider<W3ProfileNavigator> w3ProfileNavigatorProvider;

    private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

    private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

    private Provider<AchievementCompletedFtueNavigatorFactory> achievementCompletedFtueNavigatorFactoryProvider;

    private Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenAchievementCompletedFtueUseCaseProvider;

    private Provider<AchievementLevelupDialogNavigatorFactory> achievementLevelupDialogNavigatorFactoryProvider;

    private Provider<AchievementsUIManager> achievementsUIManagerProvider;

    private Provider<GetHudBadgeUseCase> getHudBadgeUseCaseProvider;

    private Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

    private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    private Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider;

    private Provider<AchievementCompletedFtuePresenter> achievementCompletedFtuePresenterProvider;

    private Provider<AchievementImageLoader> achievementImageLoaderProvider;

    private Provider<AchievementsUIUtils> achievementsUIUtilsProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private AchievementCompletedFtueDxComponentImpl(AchievementCompletedFtueDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementCompletedFtueDxModule moduleParam) {
      AchievementCompletedFtueDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementCompletedFtuePresenterDataProvider = AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtuePresenterDataFactory.create(module);
      this.provideAchievementCompletedFtueViewProvider = AchievementCompletedFtueDxModule_ProvideAchievementCompletedFtueViewFactory.create(module);
      this.provideWords2UXBaseActivityProvider = AchievementCompletedFtueDxModule_ProvideWords2UXBaseActivityFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideRecyclerViewAdapterProvider = DoubleCheck.provider(AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.storeNavigatorProvider = StoreNavigator_Factory.create(provideWords2UXBaseActivityProvider, economyEOSConfigProvider);
      this.w3ProfileNavigatorProvider = W3ProfileNavigator_Factory.create(provideWords2UXBaseActivityProvider);
      this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getAchievementWithTiersUseCaseProvider = GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementCompletedFtueNavigatorFactoryProvider = AchievementCompletedFtueNavigatorFactory_Factory.create();
      this.setHasSeenAchievementCompletedFtueUseCaseProvider = SetHasSeenAchievementCompletedFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
      this.achievementLevelupDialogNavigatorFactoryProvider = AchievementLevelupDialogNavigatorFactory_Factory.create();
      this.achievementsUIManagerProvider = DaggerWords3DxComponent.this.achievementsUIManagerProvider;
      this.getHudBadgeUseCaseProvider = GetHudBadgeUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider, customTileEOSConfigProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider);
      this.achievementHudPresenterFactoryProvider = AchievementHudPresenterFactory_Factory.create(words2UserCenterProvider, storeNavigatorProvider, bundleManagerProvider, w3ProfileNavigatorProvider, achievementTaxonomyHelperProvider, economyEOSConfigProvider, provideExceptionLoggerProvider, provideEventBusProvider, getCoinBalanceUseCaseProvider, words2ZTrackHelperProvider, getAchievementUserProgressUseCaseProvider, getHudBadgeUseCaseProvider, customTileRepositoryProvider, words2ConnectivityManagerProvider);
      this.offlineDialogNavigatorFactoryProvider = OfflineDialogNavigatorFactory_Factory.create(words2UXActivityNavigatorFactoryProvider);
      this.getLevelXpGoalUseCaseProvider = GetLevelXpGoalUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
      this.achievementCompletedFtuePresenterProvider = AchievementCompletedFtuePresenter_Factory.create(provideAchievementCompletedFtueViewProvider, dialogMvpManagerProvider, popupManagerProvider, provideEventBusProvider, words2UserCenterProvider, provideMemoryLeakWatcherProvider, provideExceptionLoggerProvider, provideAchievementCompletedFtuePresenterDataProvider, achievementHudPresenterFactoryProvider, offlineDialogNavigatorFactoryProvider, words2ConnectivityManagerProvider, achievementTaxonomyHelperProvider, getLevelXpGoalUseCaseProvider);
      this.achievementImageLoaderProvider = AchievementImageLoader_Factory.create(imageLoaderManagerProvider, provideExceptionLoggerProvider, providesWords2ApplicationProvider);
      this.achievementsUIUtilsProvider = AchievementsUIUtils_Factory.create();
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private AchievementCompletedFtueView injectAchievementCompletedFtueView(AchievementCompletedFtueView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, achievementCompletedFtuePresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      AchievementCompletedFtueView_MembersInjector.injectMIconLoader(instance, achievementImageLoaderProvider.get());
      AchievementCompletedFtueView_MembersInjector.injectMUIUtils(instance, achievementsUIUtilsProvider.get());
      AchievementCompletedFtueView_MembersInjector.injectMHudAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementCompletedFtueView target) {
      injectAchievementCompletedFtueView(target);
    }
  }

  @Override
  public AchievementsListFtueDxComponent newAchievementFirstVisitFtueComponent(AchievementsListFtueDxModule module) {
    return new AchievementsListFtueDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementFirstVisitFtueComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class AchievementsListFtueDxComponentImpl implements AchievementsListFtueDxComponent {
    private Provider<AchievementsListFtueDialogView> provideAchievementFirstVisitFtueDialogViewProvider;

    private Provider<BaseDialogPresenter.DialogResultCallback<Void>> provideCallbackProvider;

    private Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenAchievementsListFtueUseCaseProvider;

    private Provider<AchievementsListFtueDialogPresenter> achievementsListFtueDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private AchievementsListFtueDxComponentImpl(AchievementsListFtueDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsListFtueDxModule moduleParam) {
      AchievementsListFtueDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementFirstVisitFtueDialogViewProvider = AchievementsListFtueDxModule_ProvideAchievementFirstVisitFtueDialogViewFactory.create(module);
      this.provideCallbackProvider = AchievementsListFtueDxModule_ProvideCallbackFactory.create(module);
      this.setHasSeenAchievementsListFtueUseCaseProvider = SetHasSeenAchievementsListFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideSubscribeSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementsListFtueDialogPresenterProvider = AchievementsListFtueDialogPresenter_Factory.create(setHasSeenAchievementsListFtueUseCaseProvider, provideAchievementFirstVisitFtueDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideExceptionLoggerProvider, provideMemoryLeakWatcherProvider, achievementTaxonomyHelperProvider, words2UserCenterProvider, provideCallbackProvider, rxSubscriptionHandlerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private AchievementsListFtueDialogView injectAchievementsListFtueDialogView(AchievementsListFtueDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, achievementsListFtueDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementsListFtueDialogView target) {
      injectAchievementsListFtueDialogView(target);
    }
  }

  @Override
  public AchievementGameslistFtueDxComponent newAchievementFtueComponent(AchievementsGameslistFtueDxModule module) {
    return new AchievementGameslistFtueDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementFtueComponent): its view, activity
   * and data from the module; presenters, navigators and adapters on this component's achievements
   * repository and managers.
   */
  public final class AchievementGameslistFtueDxComponentImpl implements AchievementGameslistFtueDxComponent {
    private Provider<AchievementsGameslistFtueDialogView> provideAchievementsFtueDialogViewProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private AchievementGameslistFtueDxComponentImpl(AchievementsGameslistFtueDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsGameslistFtueDxModule moduleParam) {
      AchievementsGameslistFtueDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementsFtueDialogViewProvider = AchievementsGameslistFtueDxModule_ProvideAchievementsFtueDialogViewFactory.create(module);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private AchievementsGameslistFtueDialogView injectAchievementsGameslistFtueDialogView(AchievementsGameslistFtueDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, new AchievementsGameslistFtueDialogPresenter(provideAchievementsFtueDialogViewProvider.get(), dialogMvpManagerProvider.get(), provideEventBusProvider.get(), provideMemoryLeakWatcherProvider.get(), words2UserCenterProvider.get(), userStatsManagerProvider.get(), achievementsRepositoryProvider.get(), provideExceptionLoggerProvider.get()));
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      AchievementsGameslistFtueDialogView_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementsGameslistFtueDialogView target) {
      injectAchievementsGameslistFtueDialogView(target);
    }
  }

  @Override
  public AchievementBookDetailDxComponent newAchievementLevelTapDxComponent(AchievementBookDetailDxModule module) {
    return new AchievementBookDetailDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementLevelTapDxComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class AchievementBookDetailDxComponentImpl implements AchievementBookDetailDxComponent {
    private Provider<AchievementBookDetailDialogView> provideAchievementBookDetailViewProvider;

    private Provider<GetCompletedDateForLevelUseCase> getCompletedDateForLevelUseCaseProvider;

    private Provider<GetXpStatusForLevelUseCase> getXpStatusForLevelUseCaseProvider;

    private Provider<AchievementBookDetailDialogPresenter> achievementBookDetailDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private AchievementBookDetailDxComponentImpl(AchievementBookDetailDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementBookDetailDxModule moduleParam) {
      AchievementBookDetailDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementBookDetailViewProvider = AchievementBookDetailDxModule_ProvideAchievementBookDetailViewFactory.create(module);
      this.getCompletedDateForLevelUseCaseProvider = GetCompletedDateForLevelUseCase_Factory.create(achievementsManagerProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getXpStatusForLevelUseCaseProvider = GetXpStatusForLevelUseCase_Factory.create(achievementsManagerProvider, providesWords2ApplicationProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.achievementBookDetailDialogPresenterProvider = AchievementBookDetailDialogPresenter_Factory.create(provideAchievementBookDetailViewProvider, words2UserCenterProvider, getCompletedDateForLevelUseCaseProvider, providesWords2ApplicationProvider, provideExceptionLoggerProvider, getXpStatusForLevelUseCaseProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private AchievementBookDetailDialogView injectAchievementBookDetailDialogView(AchievementBookDetailDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, achievementBookDetailDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementBookDetailDialogView target) {
      injectAchievementBookDetailDialogView(target);
    }
  }

  @Override
  public AchievementLevelupDxComponent newAchievementLevelupDxComponent(AchievementLevelupDxModule module) {
    return new AchievementLevelupDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementLevelupDxComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class AchievementLevelupDxComponentImpl implements AchievementLevelupDxComponent {
    private Provider<AchievementLevelupDialogView> provideAchievementLevelupDialogViewProvider;

    private Provider<Long> provideNewLevelProvider;

    private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    private Provider<AchievementsListNavigatorFactory> achievementsListNavigatorFactoryProvider;

    private Provider<GetLevelXpGoalUseCase> getLevelXpGoalUseCaseProvider;

    private Provider<AchievementLevelupDialogPresenter> achievementLevelupDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private AchievementLevelupDxComponentImpl(AchievementLevelupDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementLevelupDxModule moduleParam) {
      AchievementLevelupDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementLevelupDialogViewProvider = AchievementLevelupDxModule_ProvideAchievementLevelupDialogViewFactory.create(module);
      this.provideNewLevelProvider = AchievementLevelupDxModule_ProvideNewLevelFactory.create(module);
      this.offlineDialogNavigatorFactoryProvider = OfflineDialogNavigatorFactory_Factory.create(words2UXActivityNavigatorFactoryProvider);
      this.achievementsListNavigatorFactoryProvider = AchievementsListNavigatorFactory_Factory.create();
      this.getLevelXpGoalUseCaseProvider = GetLevelXpGoalUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
      this.achievementLevelupDialogPresenterProvider = AchievementLevelupDialogPresenter_Factory.create(provideAchievementLevelupDialogViewProvider, dialogMvpManagerProvider, providesWords2ApplicationProvider, offlineDialogNavigatorFactoryProvider, achievementsListNavigatorFactoryProvider, achievementTaxonomyHelperProvider, words2ConnectivityManagerProvider, popupManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideNewLevelProvider, getLevelXpGoalUseCaseProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private AchievementLevelupDialogView injectAchievementLevelupDialogView(AchievementLevelupDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, achievementLevelupDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      AchievementLevelupDialogView_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
      AchievementLevelupDialogView_MembersInjector.injectMImageLoader(instance, imageLoaderManagerProvider.get());
      AchievementLevelupDialogView_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementLevelupDialogView target) {
      injectAchievementLevelupDialogView(target);
    }
  }

  @Override
  public AchievementTiersCarouselDxComponent newAchievementTiersCarouselDxComponent(AchievementTiersCarouselDxModule module) {
    return new AchievementTiersCarouselDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementTiersCarouselDxComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class AchievementTiersCarouselDxComponentImpl implements AchievementTiersCarouselDxComponent {
    private Provider<Integer> provideAchievementCardSpanSizeProvider;

    private Provider<Long> provideAchievementIdProvider;

    private Provider<AchievementTiersCarouselDialogView> provideViewProvider;

    private Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

    private Provider<AchievementTierCardPresenterFactory> achievementTierCardPresenterFactoryProvider;

    private Provider<AchievementTiersCarouselDialogPresenter> achievementTiersCarouselDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private AchievementTiersCarouselDxComponentImpl(AchievementTiersCarouselDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementTiersCarouselDxModule moduleParam) {
      AchievementTiersCarouselDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementCardSpanSizeProvider = DoubleCheck.provider(AchievementTiersCarouselDxModule_ProvideAchievementCardSpanSizeFactory.create(module));
      this.provideAchievementIdProvider = AchievementTiersCarouselDxModule_ProvideAchievementIdFactory.create(module);
      this.provideViewProvider = AchievementTiersCarouselDxModule_ProvideViewFactory.create(module);
      this.getAchievementWithTiersUseCaseProvider = GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementTierCardPresenterFactoryProvider = AchievementTierCardPresenterFactory_Factory.create(provideAchievementCardSpanSizeProvider);
      this.achievementTiersCarouselDialogPresenterProvider = AchievementTiersCarouselDialogPresenter_Factory.create(provideViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideAchievementIdProvider, getAchievementWithTiersUseCaseProvider, achievementTierCardPresenterFactoryProvider, provideExceptionLoggerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private AchievementTiersCarouselDialogView injectAchievementTiersCarouselDialogView(AchievementTiersCarouselDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, achievementTiersCarouselDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementTiersCarouselDialogView target) {
      injectAchievementTiersCarouselDialogView(target);
    }
  }

  @Override
  public AchievementsListDxComponent newAchievementsListComponent(AchievementsListDxModule module) {
    return new AchievementsListDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementsListComponent): its view, activity
   * and data from the module; presenters, navigators and adapters on this component's achievements
   * repository and managers.
   */
  public final class AchievementsListDxComponentImpl implements AchievementsListDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideHeaderRecyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<StoreNavigator> storeNavigatorProvider;

    private Provider<W3ProfileNavigator> w3ProfileNavigatorProvider;

    private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

    private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

    private Provider<AchievementCompletedFtueNavigatorFactory> achievementCompletedFtueNavigatorFactoryProvider;

    private Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenAchievementCompletedFtueUseCaseProvider;

    private Provider<AchievementLevelupDialogNavigatorFactory> achievementLevelupDialogNavigatorFactoryProvider;

    private Provider<AchievementsUIManager> achievementsUIManagerProvider;

    private Provider<GetHudBadgeUseCase> getHudBadgeUseCaseProvider;

    private Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<AchievementsListFtueDialogNavigatorFactory> achievementsListFtueDialogNavigatorFactoryProvider;

    private Provider<AchievementsListPopupManager> achievementsListPopupManagerProvider;

    private AchievementsListDxComponentImpl(AchievementsListDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsListDxModule moduleParam) {
      AchievementsListDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(AchievementsListDxModule_ProvideActivityFactory.create(module));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideHeaderRecyclerViewAdapterProvider = DoubleCheck.provider(AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.storeNavigatorProvider = StoreNavigator_Factory.create(provideActivityProvider, economyEOSConfigProvider);
      this.w3ProfileNavigatorProvider = W3ProfileNavigator_Factory.create(provideActivityProvider);
      this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getAchievementWithTiersUseCaseProvider = GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementCompletedFtueNavigatorFactoryProvider = AchievementCompletedFtueNavigatorFactory_Factory.create();
      this.setHasSeenAchievementCompletedFtueUseCaseProvider = SetHasSeenAchievementCompletedFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
      this.achievementLevelupDialogNavigatorFactoryProvider = AchievementLevelupDialogNavigatorFactory_Factory.create();
      this.achievementsUIManagerProvider = DaggerWords3DxComponent.this.achievementsUIManagerProvider;
      this.getHudBadgeUseCaseProvider = GetHudBadgeUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider, customTileEOSConfigProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider);
      this.achievementHudPresenterFactoryProvider = AchievementHudPresenterFactory_Factory.create(words2UserCenterProvider, storeNavigatorProvider, bundleManagerProvider, w3ProfileNavigatorProvider, achievementTaxonomyHelperProvider, economyEOSConfigProvider, provideExceptionLoggerProvider, provideEventBusProvider, getCoinBalanceUseCaseProvider, words2ZTrackHelperProvider, getAchievementUserProgressUseCaseProvider, getHudBadgeUseCaseProvider, customTileRepositoryProvider, words2ConnectivityManagerProvider);
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
      this.achievementsListFtueDialogNavigatorFactoryProvider = AchievementsListFtueDialogNavigatorFactory_Factory.create();
      this.achievementsListPopupManagerProvider = DoubleCheck.provider(AchievementsListPopupManager_Factory.create(achievementsRepositoryProvider, achievementsListFtueDialogNavigatorFactoryProvider, achievementsUIManagerProvider, providesWords2ApplicationProvider));
    }

    @CanIgnoreReturnValue
    private AchievementsListActivity injectAchievementsListActivity(AchievementsListActivity instance) {
      BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(instance, recyclerViewAdapterProvider.get());
      BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(instance, achievementHudPresenterFactoryProvider.get());
      BaseAchievementActivity_MembersInjector.injectMUIManager(instance, achievementsUIManagerProvider.get());
      BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
      BaseAchievementActivity_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
      AchievementsListActivity_MembersInjector.injectMAchievementsListPopupManager(instance, achievementsListPopupManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementsListActivity target) {
      injectAchievementsListActivity(target);
    }
  }

  @Override
  public AchievementsMapDxComponent newAchievementsMapComponent(AchievementsMapDxModule module) {
    return new AchievementsMapDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newAchievementsMapComponent): its view, activity
   * and data from the module; presenters, navigators and adapters on this component's achievements
   * repository and managers.
   */
  public final class AchievementsMapDxComponentImpl implements AchievementsMapDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> provideHeaderRecyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<StoreNavigator> storeNavigatorProvider;

    private Provider<W3ProfileNavigator> w3ProfileNavigatorProvider;

    private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;

    private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private Provider<GetAchievementWithTiersUseCase> getAchievementWithTiersUseCaseProvider;

    private Provider<AchievementCompletedFtueNavigatorFactory> achievementCompletedFtueNavigatorFactoryProvider;

    private Provider<SetHasSeenAchievementCompletedFtueUseCase> setHasSeenAchievementCompletedFtueUseCaseProvider;

    private Provider<AchievementLevelupDialogNavigatorFactory> achievementLevelupDialogNavigatorFactoryProvider;

    private Provider<AchievementsUIManager> achievementsUIManagerProvider;

    private Provider<GetHudBadgeUseCase> getHudBadgeUseCaseProvider;

    private Provider<AchievementHudPresenterFactory> achievementHudPresenterFactoryProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private AchievementsMapDxComponentImpl(AchievementsMapDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AchievementsMapDxModule moduleParam) {
      AchievementsMapDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(AchievementsMapDxModule_ProvideActivityFactory.create(module));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.provideHeaderRecyclerViewAdapterProvider = DoubleCheck.provider(AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.storeNavigatorProvider = StoreNavigator_Factory.create(provideActivityProvider, economyEOSConfigProvider);
      this.w3ProfileNavigatorProvider = W3ProfileNavigator_Factory.create(provideActivityProvider);
      this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(inventoryRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(inventoryRepositoryProvider, getInventoryItemUseCaseProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getAchievementWithTiersUseCaseProvider = GetAchievementWithTiersUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementCompletedFtueNavigatorFactoryProvider = AchievementCompletedFtueNavigatorFactory_Factory.create();
      this.setHasSeenAchievementCompletedFtueUseCaseProvider = SetHasSeenAchievementCompletedFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsManagerProvider);
      this.achievementLevelupDialogNavigatorFactoryProvider = AchievementLevelupDialogNavigatorFactory_Factory.create();
      this.achievementsUIManagerProvider = DaggerWords3DxComponent.this.achievementsUIManagerProvider;
      this.getHudBadgeUseCaseProvider = GetHudBadgeUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider, customTileEOSConfigProvider, achievementsUIManagerProvider, achievementsEOSConfigProvider);
      this.achievementHudPresenterFactoryProvider = AchievementHudPresenterFactory_Factory.create(words2UserCenterProvider, storeNavigatorProvider, bundleManagerProvider, w3ProfileNavigatorProvider, achievementTaxonomyHelperProvider, economyEOSConfigProvider, provideExceptionLoggerProvider, provideEventBusProvider, getCoinBalanceUseCaseProvider, words2ZTrackHelperProvider, getAchievementUserProgressUseCaseProvider, getHudBadgeUseCaseProvider, customTileRepositoryProvider, words2ConnectivityManagerProvider);
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
    }

    @CanIgnoreReturnValue
    private AchievementsMapActivity injectAchievementsMapActivity(AchievementsMapActivity instance) {
      BaseAchievementActivity_MembersInjector.injectMHeaderAdapter(instance, recyclerViewAdapterProvider.get());
      BaseAchievementActivity_MembersInjector.injectMAchievementHudPresenterFactory(instance, achievementHudPresenterFactoryProvider.get());
      BaseAchievementActivity_MembersInjector.injectMUIManager(instance, achievementsUIManagerProvider.get());
      BaseAchievementActivity_MembersInjector.injectMOfflineDialogNavigator(instance, offlineDialogNavigatorProvider.get());
      BaseAchievementActivity_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(AchievementsMapActivity target) {
      injectAchievementsMapActivity(target);
    }
  }

  @Override
  public OldAchievementsListDxComponent newOldAchievementsListComponent(OldAchievementsListDxModule module) {
    return new OldAchievementsListDxComponentImpl(module);
  }

  /**
   * The achievements screen's or dialog's graph (newOldAchievementsListComponent): its view,
   * activity and data from the module; presenters, navigators and adapters on this component's
   * achievements repository and managers.
   */
  public final class OldAchievementsListDxComponentImpl implements OldAchievementsListDxComponent {
    private Provider<Integer> provideAchievementCardSpanSizeProvider;

    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Integer> provideSpanSizeProvider;

    private Provider<OldAchievementsListFragment> provideViewProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private Provider<RecyclerViewAdapter> provideAchievementListRecyclerViewAdapterProvider;

    private Provider<GetAchievementCategoriesUseCase> getAchievementCategoriesUseCaseProvider;

    private Provider<GetAchievementsUseCase> getAchievementsUseCaseProvider;

    private Provider<AchievementCardPresenterFactory> achievementCardPresenterFactoryProvider;

    private Provider<OldAchievementsListPresenter> oldAchievementsListPresenterProvider;

    private OldAchievementsListDxComponentImpl(OldAchievementsListDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OldAchievementsListDxModule moduleParam) {
      OldAchievementsListDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideAchievementCardSpanSizeProvider = DoubleCheck.provider(OldAchievementsListDxModule_ProvideAchievementCardSpanSizeFactory.create(module));
      this.provideActivityProvider = DoubleCheck.provider(OldAchievementsListDxModule_ProvideActivityFactory.create(module));
      this.provideSpanSizeProvider = DoubleCheck.provider(OldAchievementsListDxModule_ProvideSpanSizeFactory.create(module));
      this.provideViewProvider = DoubleCheck.provider(OldAchievementsListDxModule_ProvideViewFactory.create(module));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
      this.provideAchievementListRecyclerViewAdapterProvider = DoubleCheck.provider(OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory.create(module, recyclerViewAdapterProvider));
      this.getAchievementCategoriesUseCaseProvider = GetAchievementCategoriesUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      this.getAchievementsUseCaseProvider = GetAchievementsUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, achievementsRepositoryProvider);
      this.achievementCardPresenterFactoryProvider = AchievementCardPresenterFactory_Factory.create(provideAchievementCardSpanSizeProvider);
      this.oldAchievementsListPresenterProvider = DoubleCheck.provider(OldAchievementsListPresenter_Factory.create(provideViewProvider, getAchievementCategoriesUseCaseProvider, getAchievementsUseCaseProvider, achievementCardPresenterFactoryProvider, provideExceptionLoggerProvider));
    }

    @CanIgnoreReturnValue
    private OldAchievementsListFragment injectOldAchievementsListFragment(OldAchievementsListFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, oldAchievementsListPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      OldAchievementsListFragment_MembersInjector.injectMAdapter(instance, provideAchievementListRecyclerViewAdapterProvider.get());
      OldAchievementsListFragment_MembersInjector.injectMSpanSize(instance, provideSpanSizeProvider.get());
      OldAchievementsListFragment_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(OldAchievementsListFragment target) {
      injectOldAchievementsListFragment(target);
    }
  }

  @Override
  public void inject(W3AchievementProgressBar instance) {
    W3AchievementProgressBar_MembersInjector.injectMGetLevelXpGoalUseCase(instance, getLevelXpGoalUseCaseProvider.get());
  }

  @Override
  public void inject(AchievementsProfileCardBrowserDialog instance) {
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMZlmcHttpRemoteService(instance, words2ZLMCHttpRemoteServiceProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMDiscoverProfileCardCellFactory(instance, discoverProfileCardCellFactoryProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMWords2UserCenter(instance, words2UserCenterProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMDiscoverManager(instance, discoverManagerProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMTaxonomyHelper(instance, achievementTaxonomyHelperProvider.get());
    AchievementsProfileCardBrowserDialog_MembersInjector.injectMCreateGameNavigatorFactory(instance, createGameAgainstUserNavigatorFactoryProvider.get());
  }

  @Override
  public void inject(AchievementHeader instance) {
    AchievementHeader_MembersInjector.injectMGetAchievementUserProgressUseCase(instance, getAchievementUserProgressUseCaseProvider.get());
  }

  @Override
  public void inject(AchievementCardViewHolder instance) {
    AchievementCardViewHolder_MembersInjector.injectMIconLoader(instance, achievementImageLoaderProvider.get());
  }

  @Override
  public CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(CoopProfileBrowserDxModule module) {
    return new CoopProfileBrowserDxComponentImpl(module);
  }

  @Override
  public com.meldelix.words2.friendslist.ui.FriendsListDxComponent newFriendsListDxComponent(
      com.meldelix.words2.friendslist.ui.FriendsListDxModule module) {
    return new FriendsListDxComponentImpl(module);
  }

  /**
   * The words2 friends list fragment's graph (W2FriendsListActivity's content): view, activity, the
   * three tab adapters and flags from the fragment's module; cell presenter factory and navigators
   * on the module's activity.
   */
  public final class FriendsListDxComponentImpl implements com.meldelix.words2.friendslist.ui.FriendsListDxComponent {
    private Provider<com.meldelix.words2.friendslist.ui.W2FriendsListPresenter> presenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<RecyclerViewAdapter> friendAdapterProvider;

    private Provider<RecyclerViewAdapter> inviteAdapterProvider;

    private Provider<RecyclerViewAdapter> smsInviteAdapterProvider;

    private FriendsListDxComponentImpl(com.meldelix.words2.friendslist.ui.FriendsListDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.words2.friendslist.ui.FriendsListDxModule moduleParam) {
      com.meldelix.words2.friendslist.ui.FriendsListDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<com.meldelix.words2.ui.friendslist.FriendsListView> viewProvider = DoubleCheck.provider(com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFriendsListViewFactory.create(module));
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.words2.facebook.domain.FacebookManager> facebookManagerProvider = (Provider) defaultFacebookManagerProvider;
      Provider<com.meldelix.words2.friendslist.ui.FriendsListCellPresenterFactory> cellPresenterFactoryProvider = com.meldelix.words2.friendslist.ui.FriendsListCellPresenterFactory_Factory.create(
          () -> createGameAgainstUserDialogNavigatorFactoryProvider.get().create(activityProvider.get()),
          com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator_Factory.create(activityProvider, facebookManagerProvider),
          com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator_Factory.create(activityProvider, smsInviteManagerProvider),
          words2ZTrackHelperProvider, words2UserCenterProvider);
      this.presenterProvider = com.meldelix.words2.friendslist.ui.W2FriendsListPresenter_Factory.create(
          viewProvider, words2UserCenterProvider, facebookManagerProvider,
          com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter_Factory.create(activityProvider, words2ZTrackHelperProvider, facebookManagerProvider, com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFacebookConnectPresenterUpperCaseFactory.create(module)),
          cellPresenterFactoryProvider, words2ZTrackHelperProvider, provideEventBusProvider,
          com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideAddSpacersFactory.create(module),
          com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideHasSearchHeaderFactory.create(module),
          com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideUpperCaseHeadersFactory.create(module),
          Words2AppDxModule_ProvideSpacerFactoryFactory.create(words2AppDxModule),
          com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase_Factory.create(providesWords2ApplicationProvider, permissionsRepositoryProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          com.meldelix.words2.permissions.ui.RequestPermissionNavigator_Factory.create(activityProvider, taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCaseProvider, provideEventBusProvider),
          friendsListOrderingEOSConfigProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.friendAdapterProvider = DoubleCheck.provider(com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.inviteAdapterProvider = DoubleCheck.provider(com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideInviteRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
      this.smsInviteAdapterProvider = DoubleCheck.provider(com.meldelix.words2.friendslist.ui.FriendsListDxModule_ProvideSmsInviteRecyclerViewAdapterFactory.create(module, viewLifecycleListenerProvider));
    }

    @Override
    public void inject(com.meldelix.words2.ui.friendslist.W2FriendsListFragment target) {
      com.meldelix.words2.friendslist.ui.W2FriendsListFragment_MembersInjector.create(presenterProvider, viewLifecycleRelayProvider, provideExceptionLoggerProvider, friendAdapterProvider, inviteAdapterProvider, smsInviteAdapterProvider, isTabletProvider).injectMembers(target);
    }
  }

  @Override
  public void inject(com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity target) {
    com.meldelix.words2.ui.main.leaderboard.LeaderboardActivity_MembersInjector.create((Provider) defaultFacebookManagerProvider).injectMembers(target);
  }

  /**
   * The leaderboard screen's cache of fetched boards (one for the Application, as its @Singleton
   * says), on the wfframework leaderboard provider.
   */
  private final Provider<com.meldelix.words2.leaderboard.LeaderboardRepository> oldLeaderboardRepositoryProvider = DoubleCheck.provider(() ->
      com.meldelix.words2.leaderboard.LeaderboardRepository_Factory.create(com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider_Factory.create(
          MembersInjectors.<com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider>noOp(), provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wfServiceConverterFactoryProvider)).get());

  @Override
  public com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent newLeaderboardActivityComponent(
      com.meldelix.words2.leaderboard.LeaderboardDxModule module) {
    return new LeaderboardFragmentDxComponentImpl(module);
  }

  /**
   * The leaderboard fragment's graph (LeaderboardActivity's content): view, interactor, activity
   * and flags from the fragment's module; the leaderboard use cases, cell presenters and the
   * create-game navigators on the module's activity.
   */
  public final class LeaderboardFragmentDxComponentImpl implements com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent {
    private Provider<com.meldelix.words2.ui.main.leaderboard.Words2LeaderboardPresenter> presenterProvider;

    private Provider<com.meldelix.words2.game.ui.CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;

    private Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

    private LeaderboardFragmentDxComponentImpl(com.meldelix.words2.leaderboard.LeaderboardDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.meldelix.words2.leaderboard.LeaderboardDxModule moduleParam) {
      com.meldelix.words2.leaderboard.LeaderboardDxModule module = Preconditions.checkNotNull(moduleParam);
      Provider<Words2UXBaseActivity> activityProvider = DoubleCheck.provider(com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideActivityFactory.create(module));
      Provider<com.meldelix.toybox.facebook.FacebookManager> toyboxFacebookManagerProvider = (Provider) DoubleCheck.provider(com.meldelix.toybox.facebook.DefaultFacebookManager_Factory.create((Provider) defaultFacebookManagerProvider));
      Provider<com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper> taxonomyHelperProvider = com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, toyboxFacebookManagerProvider);
      Provider<com.meldelix.words2.leaderboard.GetLeaderboardCellDataUseCase> cellDataUseCaseProvider = com.meldelix.words2.leaderboard.GetLeaderboardCellDataUseCase_Factory.create(
          MembersInjectors.<com.meldelix.words2.leaderboard.GetLeaderboardCellDataUseCase>noOp(), oldLeaderboardRepositoryProvider, com.meldelix.words2.leaderboard.LeaderboardDataMapper_Factory.create(),
          words2UserCenterProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2);
      Provider<com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory> entryPresenterFactoryProvider = com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory_Factory.create(
          com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase_Factory.create(MembersInjectors.<com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase>noOp(), cellDataUseCaseProvider,
              com.meldelix.words2.users.GetCurrentUserIdUseCase_Factory.create(MembersInjectors.<com.meldelix.words2.users.GetCurrentUserIdUseCase>noOp(), words2UserCenterProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
              provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          () -> createGameAgainstUserDialogNavigatorFactoryProvider.get().create(activityProvider.get()),
          com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator_Factory.create(MembersInjectors.<com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator>noOp(), activityProvider, taxonomyHelperProvider, toyboxFacebookManagerProvider),
          taxonomyHelperProvider, TheirProfileNavigator_Factory.create(activityProvider), words2UserCenterProvider,
          com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideLeaderboardInteractorFactory.create(module));
      Provider<GameNavigator> gameNavigatorProvider = GameNavigator_Factory.create(activityProvider, gameCenterProvider);
      this.createSoloPlayNavigatorProvider = com.meldelix.words2.game.ui.CreateSoloPlayNavigator_Factory.create(activityProvider, gameNavigatorProvider,
          () -> createGameErrorDialogNavigatorFactoryProvider.get().create(activityProvider.get()), gameCreateManagerProvider, provideEventBusProvider);
      this.createRandomGameNavigatorProvider = CreateRandomGameNavigator_Factory.create(activityProvider, provideEventBusProvider, words2ZTrackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
      Provider<Integer> spanSizeProvider = com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideSpanSizeFactory.create(module);
      Provider<com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory> spacerFactoryProvider = Words2AppDxModule_ProvideSpacerFactoryFactory.create(words2AppDxModule);
      Provider<com.meldelix.wwf3.base.recyclerview.Section> networkRequiredSectionProvider = com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideNetworkRequiredSectionFactory.create(module,
          com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter>noOp(), createSoloPlayNavigatorProvider, words2ZTrackHelperProvider, words2ConnectivityManagerProvider),
          com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter_Factory.create(), spacerFactoryProvider, spanSizeProvider);
      this.presenterProvider = com.meldelix.words2.ui.main.leaderboard.Words2LeaderboardPresenter_Factory.create(
          MembersInjectors.<com.meldelix.words2.ui.main.leaderboard.Words2LeaderboardPresenter>noOp(),
          com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideLeaderboardViewFactory.create(module),
          com.meldelix.words2.leaderboard.GetLeaderboardUseCase_Factory.create(MembersInjectors.<com.meldelix.words2.leaderboard.GetLeaderboardUseCase>noOp(), cellDataUseCaseProvider, entryPresenterFactoryProvider,
              provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2),
          providesWords2ApplicationProvider, isTabletProvider, words2UserCenterProvider, words2ConnectivityManagerProvider, gameObserversProvider, provideEventBusProvider,
          taxonomyHelperProvider,
          com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardSmartMatchPresenter>noOp(), createRandomGameNavigatorProvider, provideEventBusProvider),
          networkRequiredSectionProvider, spacerFactoryProvider,
          com.meldelix.words2.ui.main.leaderboard.LeaderboardNullStatePresenter_Factory.create(MembersInjectors.<com.meldelix.words2.ui.main.leaderboard.LeaderboardNullStatePresenter>noOp(), createRandomGameNavigatorProvider, provideEventBusProvider, smartMatchManagerProvider),
          com.meldelix.words2.leaderboard.LeaderboardDxModule_ProvideUseSpacersFactory.create(module),
          toyboxConfigManagerProvider);
    }

    @Override
    public void inject(com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment target) {
      com.meldelix.words2.ui.main.leaderboard.LeaderboardFragment_MembersInjector.create(presenterProvider, createSoloPlayNavigatorProvider, createRandomGameNavigatorProvider).injectMembers(target);
    }
  }

  /**
   * The co-op profile card browser's graph: the view from the module; the profile and create-game
   * navigators on the host activity, a presenter per fragment.
   */
  public final class CoopProfileBrowserDxComponentImpl implements CoopProfileBrowserDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<FragmentView> provideGameListViewProvider;

    private Provider<CoopProfileBrowserPresenter> coopProfileBrowserPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private Provider<W3ProfileNavigator> w3ProfileNavigatorProvider;

    private Provider<CoopProfileCardCellFactory> coopProfileCardCellFactoryProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private CoopProfileBrowserDxComponentImpl(CoopProfileBrowserDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoopProfileBrowserDxModule moduleParam) {
      CoopProfileBrowserDxModule module = Preconditions.checkNotNull(moduleParam);
      // The module's provideActivity has no generated factory: called through a method reference.
      this.provideActivityProvider = DoubleCheck.provider(module::provideActivity);
      this.provideGameListViewProvider = DoubleCheck.provider(CoopProfileBrowserDxModule_ProvideGameListViewFactory.create(module));
      this.coopProfileBrowserPresenterProvider = CoopProfileBrowserPresenter_Factory.create(coopManagerProvider, provideGameListViewProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.theirProfileNavigatorProvider = TheirProfileNavigator_Factory.create(provideActivityProvider);
      this.createGameAgainstUserNavigatorProvider = CreateGameAgainstUserNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
      this.w3ProfileNavigatorProvider = W3ProfileNavigator_Factory.create(provideActivityProvider);
      this.coopProfileCardCellFactoryProvider = CoopProfileCardCellFactory_Factory.create(coopTaxonomyHelperProvider, theirProfileNavigatorProvider, words2UserCenterProvider, createGameAgainstUserNavigatorProvider, w3ProfileNavigatorProvider, provideExceptionLoggerProvider);
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private CoopProfileBrowserFragment injectCoopProfileBrowserFragment(CoopProfileBrowserFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, coopProfileBrowserPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      CoopProfileBrowserFragment_MembersInjector.injectMTheirProfileNavigator(instance, theirProfileNavigatorProvider.get());
      CoopProfileBrowserFragment_MembersInjector.injectMCoopProfileCardCellFactory(instance, coopProfileCardCellFactoryProvider.get());
      CoopProfileBrowserFragment_MembersInjector.injectMEventBus(instance, provideEventBusProvider.get());
      CoopProfileBrowserFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(CoopProfileBrowserFragment target) {
      injectCoopProfileBrowserFragment(target);
    }
  }

  @Override
  public W3SoloSeriesFTUEDxComponent newW3SoloProgressionFTUEDxComponent(W3SoloSeriesFTUEDxModule module) {
    return new W3SoloSeriesFTUEDxComponentImpl(module);
  }

  /**
   * The solo series FTUE fragment's graph: activity and view from the module, a presenter on this
   * component's solo series managers for each fragment.
   */
  public final class W3SoloSeriesFTUEDxComponentImpl implements W3SoloSeriesFTUEDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W3SoloSeriesFTUEView> provideBadgeCaseViewProvider;

    private Provider<W3SoloSeriesFTUEPresenter> w3SoloSeriesFTUEPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private W3SoloSeriesFTUEDxComponentImpl(W3SoloSeriesFTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3SoloSeriesFTUEDxModule moduleParam) {
      W3SoloSeriesFTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W3SoloSeriesFTUEDxModule_ProvideActivityFactory.create(module));
      this.provideBadgeCaseViewProvider = DoubleCheck.provider(W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory.create(module));
      this.w3SoloSeriesFTUEPresenterProvider = W3SoloSeriesFTUEPresenter_Factory.create(provideBadgeCaseViewProvider, w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesManagerProvider, w3SoloSeriesRepositoryProvider, w3SoloSeriesEOSConfigProvider, soloSeriesUIStateManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    }

    @CanIgnoreReturnValue
    private W3SoloSeriesFTUEFragment injectW3SoloSeriesFTUEFragment(W3SoloSeriesFTUEFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, w3SoloSeriesFTUEPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3SoloSeriesFTUEFragment target) {
      injectW3SoloSeriesFTUEFragment(target);
    }
  }

  @Override
  public WordsLiveManager provideWordsLiveManager() {
    return wordsLiveManagerProvider.get();
  }

  @Override
  public MultiplierEventChallengeManager provideMultiplierEventChallengeManager() {
    return multiplierEventChallengeManagerProvider.get();
  }

  @Override
  public void inject(StreakView instance) {
    StreakView_MembersInjector.injectMTaxonomyHelper(instance, streaksTaxonomyHelperProvider.get());
  }

  @Override
  public void inject(W3SoloSeriesCarouselViewHolder instance) {
    W3SoloSeriesCarouselViewHolder_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  @Override
  public void inject(WordsLiveMessageRequestNotification instance) {
    WordsLiveMessageRequestNotification_MembersInjector.injectMWordsLiveManager(instance, wordsLiveManagerProvider.get());
    WordsLiveMessageRequestNotification_MembersInjector.injectMServerTimeProvider(instance, serverTimeProvider.get());
    WordsLiveMessageRequestNotification_MembersInjector.injectMGson(instance, provideW3AutovalueGsonProvider.get());
  }

  @Override
  public MultiplierEventChallengeRewardDialogDxComponent newMultiplierEventChallengeRewardDialogComponent(MultiplierEventChallengeRewardDialogDxModule module) {
    return new MultiplierEventChallengeRewardDialogDxComponentImpl(module);
  }

  /**
   * The dialog's graph (newMultiplierEventChallengeRewardDialogComponent): its view and data from
   * the module; a presenter per injected view on this component's managers.
   */
  public final class MultiplierEventChallengeRewardDialogDxComponentImpl implements MultiplierEventChallengeRewardDialogDxComponent {
    private Provider<MultiplierEventChallengeRewardDialogData> providesDataProvider;

    private Provider<MultiplierEventChallengeRewardDialogView> providesViewProvider;

    private Provider<MultiplierEventChallengeRewardDialogPresenter> multiplierEventChallengeRewardDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private MultiplierEventChallengeRewardDialogDxComponentImpl(MultiplierEventChallengeRewardDialogDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MultiplierEventChallengeRewardDialogDxModule moduleParam) {
      MultiplierEventChallengeRewardDialogDxModule module = Preconditions.checkNotNull(moduleParam);
      this.providesDataProvider = MultiplierEventChallengeRewardDialogDxModule_ProvidesDataFactory.create(module);
      this.providesViewProvider = MultiplierEventChallengeRewardDialogDxModule_ProvidesViewFactory.create(module);
      this.multiplierEventChallengeRewardDialogPresenterProvider = MultiplierEventChallengeRewardDialogPresenter_Factory.create(providesViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, wordsLiveNavigatorFactoryProvider, multiplierEventChallengeManagerProvider, multiplierEventChallengeTaxonomyHelperProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private MultiplierEventChallengeRewardDialogView injectMultiplierEventChallengeRewardDialogView(MultiplierEventChallengeRewardDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, multiplierEventChallengeRewardDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(MultiplierEventChallengeRewardDialogView target) {
      injectMultiplierEventChallengeRewardDialogView(target);
    }
  }

  @Override
  public StreaksInfoDxComponent newStreakInfoDxComponent(StreaksInfoDxModule module) {
    return new StreaksInfoDxComponentImpl(module);
  }

  /**
   * The dialog's graph (newStreakInfoDxComponent): its view and data from the module; a presenter
   * per injected view on this component's managers.
   */
  public final class StreaksInfoDxComponentImpl implements StreaksInfoDxComponent {
    private Provider<StreaksInfoDialogView> provideViewProvider;

    private Provider<StreaksInfoDialogPresenter> streaksInfoDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private StreaksInfoDxComponentImpl(StreaksInfoDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StreaksInfoDxModule moduleParam) {
      StreaksInfoDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideViewProvider = StreaksInfoDxModule_ProvideViewFactory.create(module);
      this.streaksInfoDialogPresenterProvider = StreaksInfoDialogPresenter_Factory.create(provideViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, streaksEOSConfigProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private StreaksInfoDialogView injectStreaksInfoDialogView(StreaksInfoDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, streaksInfoDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(StreaksInfoDialogView target) {
      injectStreaksInfoDialogView(target);
    }
  }

  @Override
  public StreaksFtueDxComponent newStreaksFtueDxComponent(StreaksFtueDxModule module) {
    return new StreaksFtueDxComponentImpl(module);
  }

  /**
   * The dialog's graph (newStreaksFtueDxComponent): its view and data from the module; a presenter
   * per injected view on this component's managers.
   */
  public final class StreaksFtueDxComponentImpl implements StreaksFtueDxComponent {
    private Provider<StreaksFtueDialogView> provideStreaksFtueDialogViewProvider;

    private Provider<SetHasSeenStreaksFtueUseCase> setHasSeenStreaksFtueUseCaseProvider;

    private Provider<StreaksFtueDialogNavigatorFactory> streaksFtueDialogNavigatorFactoryProvider;

    private Provider<StreaksPopupReceiver> streaksPopupReceiverProvider;

    private Provider<StreaksFtueDialogPresenter> streaksFtueDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private StreaksFtueDxComponentImpl(StreaksFtueDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StreaksFtueDxModule moduleParam) {
      StreaksFtueDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideStreaksFtueDialogViewProvider = StreaksFtueDxModule_ProvideStreaksFtueDialogViewFactory.create(module);
      this.setHasSeenStreaksFtueUseCaseProvider = SetHasSeenStreaksFtueUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, streaksRepositoryProvider);
      this.streaksFtueDialogNavigatorFactoryProvider = StreaksFtueDialogNavigatorFactory_Factory.create();
      this.streaksPopupReceiverProvider = DoubleCheck.provider(StreaksPopupReceiver_Factory.create(popupManagerProvider, words2ConnectivityManagerProvider, provideEventBusProvider, streaksEOSConfigProvider, streaksRepositoryProvider, streaksFtueDialogNavigatorFactoryProvider));
      this.streaksFtueDialogPresenterProvider = StreaksFtueDialogPresenter_Factory.create(provideStreaksFtueDialogViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, setHasSeenStreaksFtueUseCaseProvider, provideExceptionLoggerProvider, streaksPopupReceiverProvider, streaksTaxonomyHelperProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private StreaksFtueDialogView injectStreaksFtueDialogView(StreaksFtueDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, streaksFtueDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      StreaksFtueDialogView_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(StreaksFtueDialogView target) {
      injectStreaksFtueDialogView(target);
    }
  }

  @Override
  public WordsLiveFTUEDxComponent newWordsLiveFTUEDxComponent(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxComponentImpl(module);
  }

  /**
   * The dialog's graph (newWordsLiveFTUEDxComponent): its view and data from the module; a presenter
   * per injected view on this component's managers.
   */
  public final class WordsLiveFTUEDxComponentImpl implements WordsLiveFTUEDxComponent {
    private Provider<Words2UXBaseActivity> providesActivityProvider;

    private Provider<WordsLiveFTUENavigatorData> providesDataProvider;

    private Provider<WordsLiveFTUEView> providesViewProvider;

    private Provider<WebViewNavigator> webViewNavigatorProvider;

    private Provider<WordsLiveNavigator> wordsLiveNavigatorProvider;

    private Provider<WordsLiveFTUEPresenter> wordsLiveFTUEPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<WordsLiveFTUERulesDialogEOSConfig> wordsLiveFTUERulesDialogEOSConfigProvider;

    private WordsLiveFTUEDxComponentImpl(WordsLiveFTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WordsLiveFTUEDxModule moduleParam) {
      WordsLiveFTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.providesActivityProvider = WordsLiveFTUEDxModule_ProvidesActivityFactory.create(module);
      this.providesDataProvider = WordsLiveFTUEDxModule_ProvidesDataFactory.create(module);
      this.providesViewProvider = WordsLiveFTUEDxModule_ProvidesViewFactory.create(module);
      this.webViewNavigatorProvider = WebViewNavigator_Factory.create(providesActivityProvider);
      this.wordsLiveNavigatorProvider = WordsLiveNavigator_Factory.create(providesActivityProvider, wordsLiveManagerProvider, wordsLiveEOSConfigProvider, webViewNavigatorFactoryProvider, wordsLiveFTUENavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
      this.wordsLiveFTUEPresenterProvider = WordsLiveFTUEPresenter_Factory.create(providesViewProvider, providesDataProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, wordsLiveManagerProvider, wordsLiveEOSConfigProvider, webViewNavigatorProvider, wordsLiveNavigatorProvider, wordsLiveTaxonomyHelperProvider, wordsLiveImageLoaderManagerProvider, multiplierEventChallengeManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.wordsLiveFTUERulesDialogEOSConfigProvider = WordsLiveFTUERulesDialogEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider);
    }

    @CanIgnoreReturnValue
    private WordsLiveFTUEView injectWordsLiveFTUEView(WordsLiveFTUEView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, wordsLiveFTUEPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      WordsLiveFTUEView_MembersInjector.injectRulesConfig(instance, wordsLiveFTUERulesDialogEOSConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(WordsLiveFTUEView target) {
      injectWordsLiveFTUEView(target);
    }
  }

  @Override
  public void inject(W3RNConversationBridgeDelegate instance) {
    W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMCreateGameAgainstUserNavigatorFactory(instance, createGameAgainstUserNavigatorFactoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
  }

  @Override
  public void inject(W3RNMysteryBoxBridgeDelegate instance) {
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMRewardsSummaryDialogNavigatorFactory(instance, rewardsSummaryDialogNavigatorFactoryProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMClaimUseCase(instance, claimClaimableItemsUseCaseProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMClaimableManager(instance, claimableManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMMysteryBoxManager(instance, mysteryBoxManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMConfirmationDialogNavigatorFactory(instance, confirmationDialogNavigatorFactoryProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMConnectivityManager(instance, words2ConnectivityManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMMysteryBoxTaxonomyHelper(instance, mysteryBoxTaxonomyHelperProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMInventoryManager(instance, inventoryManagerProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMUserCenter(instance, words2UserCenterProvider.get());
    W3RNMysteryBoxBridgeDelegate_MembersInjector.injectMOpenMysteryBoxNavigatorFactory(instance, openMysteryBoxNavigatorFactoryProvider.get());
  }

  @Override
  public GetNamedPackagesUseCase provideGetNamedPackagesUseCase() {
    return getNamedPackagesUseCaseProvider.get();
  }

  @Override
  public CustomTileGamesListFTUEDxComponent newCustomTileGamesListFTUEDxComponent(CustomTileGamesListFTUEDxModule module) {
    return new CustomTileGamesListFTUEDxComponentImpl(module);
  }

  /**
   * The view's graph (newCustomTileGamesListFTUEDxComponent): its view, activity and data from the
   * module; a presenter per injected view on this component's custom tile, memories, achievements
   * and profile bindings.
   */
  public final class CustomTileGamesListFTUEDxComponentImpl implements CustomTileGamesListFTUEDxComponent {
    private Provider<CustomTileGamesListFTUEDialogView> provideCustomTileGamesListFTUEDialogViewProvider;

    private Provider<CustomTileGamesListFTUEDialogNavigatorFactory> customTileGamesListFTUEDialogNavigatorFactoryProvider;

    private Provider<CustomTileGamesListFTUEPopupReceiver> customTileGamesListFTUEPopupReceiverProvider;

    private Provider<GetCustomTileAssetUseCase> getCustomTileAssetUseCaseProvider;

    private Provider<CustomTileGamesListFTUEDialogPresenter> customTileGamesListFTUEDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private CustomTileGamesListFTUEDxComponentImpl(CustomTileGamesListFTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomTileGamesListFTUEDxModule moduleParam) {
      CustomTileGamesListFTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideCustomTileGamesListFTUEDialogViewProvider = CustomTileGamesListFTUEDxModule_ProvideCustomTileGamesListFTUEDialogViewFactory.create(module);
      this.customTileGamesListFTUEDialogNavigatorFactoryProvider = CustomTileGamesListFTUEDialogNavigatorFactory_Factory.create();
      this.customTileGamesListFTUEPopupReceiverProvider = DoubleCheck.provider(CustomTileGamesListFTUEPopupReceiver_Factory.create(customTileGamesListFTUEDialogNavigatorFactoryProvider, customTileManagerProvider, popupManagerProvider));
      this.getCustomTileAssetUseCaseProvider = GetCustomTileAssetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileAssetManagerProvider);
      this.customTileGamesListFTUEDialogPresenterProvider = CustomTileGamesListFTUEDialogPresenter_Factory.create(provideCustomTileGamesListFTUEDialogViewProvider, dialogMvpManagerProvider, customTileGamesListFTUEPopupReceiverProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, popupManagerProvider, customTileTaxonomyHelperProvider, getCustomTileAssetUseCaseProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private CustomTileGamesListFTUEDialogView injectCustomTileGamesListFTUEDialogView(CustomTileGamesListFTUEDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, customTileGamesListFTUEDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomTileGamesListFTUEDialogView target) {
      injectCustomTileGamesListFTUEDialogView(target);
    }
  }

  @Override
  public CustomTileInfoDxComponent newCustomTileInfoDxComponent(CustomTileInfoDxModule module) {
    return new CustomTileInfoDxComponentImpl(module);
  }

  /**
   * The view's graph (newCustomTileInfoDxComponent): its view, activity and data from the module; a
   * presenter per injected view on this component's custom tile, memories, achievements and profile
   * bindings.
   */
  public final class CustomTileInfoDxComponentImpl implements CustomTileInfoDxComponent {
    private Provider<CustomTileInfoDialogData> provideDataProvider;

    private Provider<CustomTileInfoDialogView> provideViewProvider;

    private Provider<CustomTileInfoDialogPresenter> customTileInfoDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private CustomTileInfoDxComponentImpl(CustomTileInfoDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomTileInfoDxModule moduleParam) {
      CustomTileInfoDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideDataProvider = CustomTileInfoDxModule_ProvideDataFactory.create(module);
      this.provideViewProvider = CustomTileInfoDxModule_ProvideViewFactory.create(module);
      this.customTileInfoDialogPresenterProvider = CustomTileInfoDialogPresenter_Factory.create(provideViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, provideDataProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private CustomTileInfoDialogView injectCustomTileInfoDialogView(CustomTileInfoDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, customTileInfoDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomTileInfoDialogView target) {
      injectCustomTileInfoDialogView(target);
    }
  }

  @Override
  public CustomTileInventoryFTUEDxComponent newCustomTileInventoryFTUEDxComponent(CustomTileInventoryFTUEDxModule module) {
    return new CustomTileInventoryFTUEDxComponentImpl(module);
  }

  /**
   * The view's graph (newCustomTileInventoryFTUEDxComponent): its view, activity and data from the
   * module; a presenter per injected view on this component's custom tile, memories, achievements
   * and profile bindings.
   */
  public final class CustomTileInventoryFTUEDxComponentImpl implements CustomTileInventoryFTUEDxComponent {
    private Provider<CustomTileInventoryFTUEDialogView> provideCustomTileInventoryFTUEDialogViewProvider;

    private Provider<MarkSeenCustomTilesInventoryFTUEUseCase> markSeenCustomTilesInventoryFTUEUseCaseProvider;

    private Provider<MarkShowCustomTilesInventoryFavoritingFTUEUseCase> markShowCustomTilesInventoryFavoritingFTUEUseCaseProvider;

    private Provider<GetCustomTileAssetUseCase> getCustomTileAssetUseCaseProvider;

    private Provider<CustomTileInventoryFTUEDialogPresenter> customTileInventoryFTUEDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private CustomTileInventoryFTUEDxComponentImpl(CustomTileInventoryFTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomTileInventoryFTUEDxModule moduleParam) {
      CustomTileInventoryFTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideCustomTileInventoryFTUEDialogViewProvider = DoubleCheck.provider(CustomTileInventoryFTUEDxModule_ProvideCustomTileInventoryFTUEDialogViewFactory.create(module));
      this.markSeenCustomTilesInventoryFTUEUseCaseProvider = MarkSeenCustomTilesInventoryFTUEUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.markShowCustomTilesInventoryFavoritingFTUEUseCaseProvider = MarkShowCustomTilesInventoryFavoritingFTUEUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider);
      this.getCustomTileAssetUseCaseProvider = GetCustomTileAssetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileAssetManagerProvider);
      this.customTileInventoryFTUEDialogPresenterProvider = CustomTileInventoryFTUEDialogPresenter_Factory.create(provideCustomTileInventoryFTUEDialogViewProvider, dialogMvpManagerProvider, markSeenCustomTilesInventoryFTUEUseCaseProvider, markShowCustomTilesInventoryFavoritingFTUEUseCaseProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, getCustomTileAssetUseCaseProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private CustomTileInventoryFTUEDialogView injectCustomTileInventoryFTUEDialogView(CustomTileInventoryFTUEDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, customTileInventoryFTUEDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomTileInventoryFTUEDialogView target) {
      injectCustomTileInventoryFTUEDialogView(target);
    }
  }

  @Override
  public CustomTileInventoryFavoritingFTUEDxComponent newCustomTileInventoryFavoritingFTUEDxComponent(CustomTileInventoryFavoritingFTUEDxModule module) {
    return new CustomTileInventoryFavoritingFTUEDxComponentImpl(module);
  }

  /**
   * The view's graph (newCustomTileInventoryFavoritingFTUEDxComponent): its view, activity and data
   * from the module; a presenter per injected view on this component's custom tile, memories,
   * achievements and profile bindings.
   */
  public final class CustomTileInventoryFavoritingFTUEDxComponentImpl implements CustomTileInventoryFavoritingFTUEDxComponent {
    private Provider<CustomTileInventoryFavoritingFTUEDialogView> provideCustomTileInventoryFavoritingFTUEDialogViewProvider;

    private CustomTileInventoryFavoritingFTUEDxComponentImpl(CustomTileInventoryFavoritingFTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomTileInventoryFavoritingFTUEDxModule moduleParam) {
      CustomTileInventoryFavoritingFTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideCustomTileInventoryFavoritingFTUEDialogViewProvider = DoubleCheck.provider(CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory.create(module));
    }

    @CanIgnoreReturnValue
    private CustomTileInventoryFavoritingFTUEDialogView injectCustomTileInventoryFavoritingFTUEDialogView(CustomTileInventoryFavoritingFTUEDialogView instance) {

      return instance;
    }

    @Override
    public void inject(CustomTileInventoryFavoritingFTUEDialogView target) {
      injectCustomTileInventoryFavoritingFTUEDialogView(target);
    }
  }

  @Override
  public MemoriesDialogDxComponent newMemoriesDialogComponent(MemoriesDialogDxModule module) {
    return new MemoriesDialogDxComponentImpl(module);
  }

  /**
   * The view's graph (newMemoriesDialogComponent): its view, activity and data from the module; a
   * presenter per injected view on this component's custom tile, memories, achievements and profile
   * bindings.
   */
  private com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate getW3RNConversationBridgeDelegate() {
    // Its constructor injects it through W3ComponentProvider (inject(W3RNConversationBridgeDelegate)).
    return new com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate();
  }

  private com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate getW3RNInventoryBridgeDelegate() {
    return new com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate(providesWords2ApplicationProvider.get(), provideRNHelperProvider.get(),
        com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider).get(),
        settingsNavigatorFactoryProvider.get(), customTileManagerProvider.get(),
        com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory_Factory.create().get(),
        com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory.create().get(),
        customTileTaxonomyHelperProvider.get(),
        com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase_Factory.create(provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2, customTileRepositoryProvider).get(),
        confirmationDialogNavigatorFactoryProvider.get());
  }

  /**
   * The mystery box screen's graph: MysteryBoxModule's launch options (the fragment's intent extras) under the
   * names the presenter factories ask for, and the presenter the module picks.
   */
  public final class MysteryBoxDxComponentImpl implements MysteryBoxDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<Integer> provideConfirmationButtonTextOverrideResourceProvider;

    private Provider<Boolean> provideIsBridgedProvider;

    private Provider<Boolean> provideIsBundleCelebrationProvider;

    private Provider<Boolean> provideIsDailyDripProvider;

    private Provider<Boolean> provideIsDailyLoginBonusProvider;

    private Provider<com.meldelix.wwf3.mysterybox.ui.MysteryBoxView> provideMysteryBoxViewProvider;

    private Provider<String> providePackageIdentifierProvider;

    private Provider<Integer> provideSubtitleCompositeDrawableProvider;

    private Provider<String> provideSubtitleOverrideProvider;

    private Provider<String> provideTitleOverrideProvider;

    private Provider<MysteryBoxType> provideTypeProvider;

    private Provider<com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxPresenterFactory> grantableMysteryBoxPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.mysterybox.ui.DebugMysteryBoxPresenterFactory> debugMysteryBoxPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory> bundleMysteryBoxCelebrationPresenterFactoryProvider;

    private Provider<com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenter> provideMysteryBoxPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

    private MysteryBoxDxComponentImpl(MysteryBoxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MysteryBoxModule moduleParam) {
      MysteryBoxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideActivityFactory.create(module));
      this.provideConfirmationButtonTextOverrideResourceProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(module);
      this.provideIsBridgedProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsBridgedFactory.create(module);
      this.provideIsBundleCelebrationProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsBundleCelebrationFactory.create(module);
      this.provideIsDailyDripProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsDailyDripFactory.create(module);
      this.provideIsDailyLoginBonusProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideIsDailyLoginBonusFactory.create(module);
      this.provideMysteryBoxViewProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideMysteryBoxViewFactory.create(module);
      this.providePackageIdentifierProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvidePackageIdentifierFactory.create(module);
      this.provideSubtitleCompositeDrawableProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideSubtitleCompositeDrawableFactory.create(module);
      this.provideSubtitleOverrideProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideSubtitleOverrideFactory.create(module);
      this.provideTitleOverrideProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideTitleOverrideFactory.create(module);
      this.provideTypeProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideTypeFactory.create(module);
      this.grantableMysteryBoxPresenterFactoryProvider = com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, provideExceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, grantDailyDripMysteryBoxUseCaseProvider, grantDailyLoginBonusMysteryBoxUseCaseProvider, grantBridgedDailyLoginBonusMysteryBoxUseCaseProvider, provideTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, provideConfirmationButtonTextOverrideResourceProvider, provideIsDailyDripProvider, provideIsDailyLoginBonusProvider, provideIsBridgedProvider, dailyDripFlowFinishedUseCaseProvider, dailyLoginBonusFlowFinishedUseCaseProvider, bridgedDailyLoginBonusFlowFinishedUseCaseProvider, (Provider) defaultAudioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
      this.mysteryBoxPresenterFactoryProvider = com.meldelix.wwf3.mysterybox.ui.MysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, provideExceptionLoggerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, provideTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, provideConfirmationButtonTextOverrideResourceProvider, provideTitleOverrideProvider, provideSubtitleOverrideProvider, provideSubtitleCompositeDrawableProvider, (Provider) defaultAudioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
      this.debugMysteryBoxPresenterFactoryProvider = com.meldelix.wwf3.mysterybox.ui.DebugMysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, provideExceptionLoggerProvider, w3ScoreEventChallengeManagerProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, provideTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, provideConfirmationButtonTextOverrideResourceProvider, provideTitleOverrideProvider, provideSubtitleOverrideProvider, provideSubtitleCompositeDrawableProvider, (Provider) defaultAudioManagerProvider, popupManagerProvider, eventCarouselDataUseCaseProvider);
      this.bundleMysteryBoxCelebrationPresenterFactoryProvider = com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimClaimableItemUseCaseProvider, economyManagerProvider, w3ScoreEventChallengeManagerProvider, provideExceptionLoggerProvider, getNamedPackagesUseCaseProvider, words2ConnectivityManagerProvider, mysteryBoxTaxonomyHelperProvider, eventChallengeTaxonomyHelperProvider, provideTypeProvider, mysteryBoxFlowFinishedUseCaseProvider, provideConfirmationButtonTextOverrideResourceProvider, provideIsBundleCelebrationProvider, (Provider) defaultAudioManagerProvider, eventCarouselDataUseCaseProvider, providePackageIdentifierProvider, popupManagerProvider);
      this.provideMysteryBoxPresenterProvider = DoubleCheck.provider(com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule_ProvideMysteryBoxPresenterFactory.create(module, grantableMysteryBoxPresenterFactoryProvider, mysteryBoxPresenterFactoryProvider, debugMysteryBoxPresenterFactoryProvider, bundleMysteryBoxCelebrationPresenterFactoryProvider, provideMysteryBoxViewProvider));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.confirmationDialogNavigatorProvider = ConfirmationDialogNavigator_Factory.create(provideActivityProvider);
    }

    @CanIgnoreReturnValue
    private com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment injectMysteryBoxFragment(com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, provideMysteryBoxPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
      com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment_MembersInjector.injectMImageLoader(instance, imageLoaderManagerProvider.get());
      com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment_MembersInjector.injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(com.meldelix.wwf3.mysterybox.ui.MysteryBoxFragment target) {
      injectMysteryBoxFragment(target);
    }
  }

  /**
   * The SMS invite fragment's graph: a presenter on the fragment and this component's SMS invite
   * manager (Words2SmsInvitePresenter has no factory), a lifecycle relay and adapter per fragment.
   */
  @Override
  public void inject(com.meldelix.words2.smsinvite.ui.SmsInviteFragment target) {
    Provider<ViewLifecycleRelay> relayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    com.meldelix.words2.smsinvite.ui.SmsInviteFragment_MembersInjector.create(
        () -> new com.meldelix.words2.smsinvite.ui.Words2SmsInvitePresenter(target, smsInviteManagerProvider.get()),
        relayProvider, provideExceptionLoggerProvider,
        RecyclerViewAdapter_Factory.create(DoubleCheck.provider(ViewLifecycleListener_Factory.create(relayProvider)))).injectMembers(target);
  }

  public final class MemoriesDialogDxComponentImpl implements MemoriesDialogDxComponent {
    private Provider<MemoriesDialogData> providesDataProvider;

    private Provider<MemoriesDialogView> providesViewProvider;

    private Provider<MemoriesEOSConfig> memoriesEOSConfigProvider;

    private Provider<MemoriesTaxonomyHelper> memoriesTaxonomyHelperProvider;

    private Provider<MemoriesProvider> memoriesProviderProvider;

    private Provider<MemoriesStorage> memoriesStorageProvider;

    private Provider<MemoriesRepository> memoriesRepositoryProvider;

    private Provider<MemoriesManager> memoriesManagerProvider;

    private Provider<MemoriesDialogPresenter> memoriesDialogPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private MemoriesDialogDxComponentImpl(MemoriesDialogDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MemoriesDialogDxModule moduleParam) {
      MemoriesDialogDxModule module = Preconditions.checkNotNull(moduleParam);
      this.providesDataProvider = MemoriesDialogDxModule_ProvidesDataFactory.create(module);
      this.providesViewProvider = MemoriesDialogDxModule_ProvidesViewFactory.create(module);
      this.memoriesEOSConfigProvider = DoubleCheck.provider(MemoriesEOSConfig_Factory.create(provideEventBusProvider, eOSManagerProvider));
      this.memoriesTaxonomyHelperProvider = MemoriesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      this.memoriesProviderProvider = MemoriesProvider_Factory.create(provideOkHttpClientProvider, provideGameTypeProvider, provideBaseUrlProvider, wFServiceConverterFactoryProvider);
      this.memoriesStorageProvider = DoubleCheck.provider(MemoriesStorage_Factory.create(providesWords2ApplicationProvider));
      this.memoriesRepositoryProvider = DoubleCheck.provider(MemoriesRepository_Factory.create(memoriesProviderProvider, memoriesStorageProvider));
      this.memoriesManagerProvider = DoubleCheck.provider(MemoriesManager_Factory.create(memoriesEOSConfigProvider, words2UserCenterProvider, provideExceptionLoggerProvider, provideEventBusProvider, provideWords2UserPreferencesProvider, providesWords2ApplicationProvider, gameRepositoryProvider, serverTimeProvider, words2ConnectivityManagerProvider, adsManagerProvider, gameCenterProvider, popupManagerProvider, memoriesTaxonomyHelperProvider, memoriesRepositoryProvider, rNSettingsManagerProvider));
      this.memoriesDialogPresenterProvider = MemoriesDialogPresenter_Factory.create(providesViewProvider, dialogMvpManagerProvider, provideEventBusProvider, provideMemoryLeakWatcherProvider, providesDataProvider, memoriesManagerProvider, gameCreateManagerProvider, provideExceptionLoggerProvider, gameNavigatorFactoryProvider, w2LapserInviteManagerProvider, memoriesEOSConfigProvider, memoriesTaxonomyHelperProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
    }

    @CanIgnoreReturnValue
    private MemoriesDialogView injectMemoriesDialogView(MemoriesDialogView instance) {
      BaseDialogView_MembersInjector.injectMPresenter(instance, memoriesDialogPresenterProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
      MemoriesDialogView_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(MemoriesDialogView target) {
      injectMemoriesDialogView(target);
    }
  }


  @Override
  public W3SectionEntryYourProfileDxComponent newW3SectionEntryYourProfileDxComponent(W3SectionEntryYourProfileDxModule module) {
    return new W3SectionEntryYourProfileDxComponentImpl(module);
  }

  /**
   * The view's graph (newW3SectionEntryYourProfileDxComponent): its view, activity and data from the
   * module; a presenter per injected view on this component's custom tile, memories, achievements
   * and profile bindings.
   */
  public final class W3SectionEntryYourProfileDxComponentImpl implements W3SectionEntryYourProfileDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<StoreNavigator> storeNavigatorProvider;

    private W3SectionEntryYourProfileDxComponentImpl(W3SectionEntryYourProfileDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3SectionEntryYourProfileDxModule moduleParam) {
      W3SectionEntryYourProfileDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W3SectionEntryYourProfileDxModule_ProvideActivityFactory.create(module));
      this.storeNavigatorProvider = StoreNavigator_Factory.create(provideActivityProvider, economyEOSConfigProvider);
    }

    @CanIgnoreReturnValue
    private W3SectionEntryYourProfile injectW3SectionEntryYourProfile(W3SectionEntryYourProfile instance) {
      SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, storeNavigatorProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, achievementsManagerProvider.get());
      SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(W3SectionEntryYourProfile target) {
      injectW3SectionEntryYourProfile(target);
    }
  }

  @Override
  public void inject(ProfileCustomTileInventoryViewHolder instance) {
    ProfileCustomTileInventoryViewHolder_MembersInjector.injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
  }

  @Override
  public void inject(MemoriesPolaroidView instance) {
    MemoriesPolaroidView_MembersInjector.injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    MemoriesPolaroidView_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
  }

  @Override
  public void inject(W3FTUEActivity instance) {
    W3FTUEActivity_MembersInjector.injectMFacebookManager(instance, defaultFacebookManagerProvider.get());
  }

  @Override
  public W3FTUEDxComponent W3FTUEDxComponent(W3FTUEDxModule module) {
    return new W3FTUEDxComponentImpl(module);
  }

  /**
   * The FTUE fragment's graph: activity and fragment from the module, a presenter (with its cell
   * presenters) per fragment.
   */
  public final class W3FTUEDxComponentImpl implements W3FTUEDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W3FTUEFragment> provideFTUEFragmentProvider;

    private Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private Provider<W3FTUEPresenter> w3FTUEPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W3FTUEDxComponentImpl(W3FTUEDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3FTUEDxModule moduleParam) {
      W3FTUEDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W3FTUEDxModule_ProvideActivityFactory.create(module));
      this.provideFTUEFragmentProvider = W3FTUEDxModule_ProvideFTUEFragmentFactory.create(module);
      this.offlineDialogNavigatorProvider = OfflineDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider);
      this.w3FTUEPresenterProvider = W3FTUEPresenter_Factory.create(provideFTUEFragmentProvider, discoverManagerProvider, words2UserCenterProvider, offlineDialogNavigatorProvider, words2ConnectivityManagerProvider, (Provider) defaultFacebookManagerProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W3FTUEFragment injectW3FTUEFragment(W3FTUEFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, w3FTUEPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W3FTUEFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(W3FTUEFragment target) {
      injectW3FTUEFragment(target);
    }
  }


  @Override
  public void inject(RNReactViewHolder instance) {
    RNReactViewHolder_MembersInjector.injectMRNHelper(instance, provideRNHelperProvider.get());
  }

  @Override
  public void inject(EventViewHolder instance) {
    EventViewHolder_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
    EventViewHolder_MembersInjector.injectMImageLoader(instance, imageLoaderManagerProvider.get());
  }

  @Override
  public ChatDxComponentV2 newChatDxComponentV2(ChatDxModuleV2 module) {
    return new ChatDxComponentV2Impl(module);
  }

  /**
   * The chat (v2) fragment's graph: view and activity from the module; the security menu navigator
   * (on this component's security menu presenter factory) and a presenter per fragment.
   */
  public final class ChatDxComponentV2Impl implements ChatDxComponentV2 {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<NewChatFragmentView> provideChatFragmentViewProvider;

    private Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;

    private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;

    private Provider<ChatFragmentPresenter> chatFragmentPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private ChatDxComponentV2Impl(ChatDxModuleV2 module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChatDxModuleV2 moduleParam) {
      ChatDxModuleV2 module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(ChatDxModuleV2_ProvideActivityFactory.create(module));
      this.provideChatFragmentViewProvider = DoubleCheck.provider(ChatDxModuleV2_ProvideChatFragmentViewFactory.create(module));
      this.words2UXActivityNavigatorProvider = Words2UXActivityNavigator_Factory.create(provideActivityProvider);
      this.createGameAgainstUserNavigatorProvider = CreateGameAgainstUserNavigator_Factory.create(provideActivityProvider, gameNavigatorFactoryProvider, createGameErrorDialogNavigatorFactoryProvider, w2LapserInviteManagerProvider, matchOfTheDayTaxonomyHelperProvider, gameCreateManagerProvider);
      this.securityMenuDialogNavigatorProvider = SecurityMenuDialogNavigator_Factory.create(provideActivityProvider, words2UXActivityNavigatorFactoryProvider, DaggerWords3DxComponent.this::getSecurityMenuDialogPresenterFactory);
      this.chatFragmentPresenterProvider = ChatFragmentPresenter_Factory.create(provideChatFragmentViewProvider, provideEventBusProvider, words2UserCenterProvider, providesWords2ApplicationProvider, (Provider) chatCenterProvider, stickersManagerProvider, conversationCenterProvider, provideLocalStorageProvider, gameCenterProvider, provideExceptionLoggerProvider, words2UXActivityNavigatorProvider, createGameAgainstUserNavigatorProvider, words2ZTrackHelperProvider, words2ZoomControllerProvider, blockUsersManagerProvider, securityMenuDialogNavigatorProvider, brandedSoloPlayManagerProvider, gameObserversProvider, gameRepositoryProvider, moveRepositoryProvider, chatMuteEOSConfigProvider);
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private ChatFragmentV2 injectChatFragmentV2(ChatFragmentV2 instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, chatFragmentPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      ChatFragmentV2_MembersInjector.injectMApplication(instance, providesWords2ApplicationProvider.get());
      ChatFragmentV2_MembersInjector.injectMChatAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatFragmentV2 target) {
      injectChatFragmentV2(target);
    }
  }

  @Override
  public W3ReferralsViewDxComponent newReferralsViewDxComponent(W3ReferralsViewDxModule module) {
    return new W3ReferralsViewDxComponentImpl(module);
  }

  /**
   * The W3 referrals fragment's graph: view and activity from the module; W3ReferralsPresenter has
   * no generated factory: its @Inject constructor is called with this component's referrals manager,
   * use cases and navigators.
   */
  public final class W3ReferralsViewDxComponentImpl implements W3ReferralsViewDxComponent {
    private Provider<Words2UXBaseActivity> provideActivityProvider;

    private Provider<W2ReferralsView> provideViewProvider;

    private Provider<W2ReferralsViewPresenter> provideReferralsViewPresenterProvider;

    private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

    private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    private W3ReferralsViewDxComponentImpl(W3ReferralsViewDxModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final W3ReferralsViewDxModule moduleParam) {
      W3ReferralsViewDxModule module = Preconditions.checkNotNull(moduleParam);
      this.provideActivityProvider = DoubleCheck.provider(W3ReferralsViewDxModule_ProvideActivityFactory.create(module));
      this.provideViewProvider = DoubleCheck.provider(W3ReferralsViewDxModule_ProvideViewFactory.create(module));
      this.provideReferralsViewPresenterProvider = W3ReferralsViewDxModule_ProvideReferralsViewPresenterFactory.create(module, () -> new W3ReferralsPresenter(
          provideViewProvider.get(), providesWords2ApplicationProvider.get(), w3ReferralsManagerProvider.get(),
          words2ConnectivityManagerProvider.get(), SimpleRewardItemPresenterFactory_Factory.create().get(),
          com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator_Factory.create(provideActivityProvider).get(),
          GetReferralsSimpleRewardItemDataUseCase_Factory.create(MembersInjectors.<GetReferralsSimpleRewardItemDataUseCase>noOp(), w2ReferralsManagerProvider, providesWords2ApplicationProvider, provideMemoryLeakWatcherProvider, provideSubscribeSchedulerProvider2, provideObserverSchedulerProvider2).get(),
          words2UserCenterProvider.get(), words2ZTrackHelperProvider.get(),
          ReferralsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, w2ReferralsManagerProvider).get(), isTabletProvider.get(),
          getReferralsMysteryBoxRewardTypeUseCaseProvider.get(), createGameAgainstUserNavigatorFactoryProvider.get(),
          referralsEOSConfigProvider.get()));
      this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
      this.viewLifecycleListenerProvider = DoubleCheck.provider(ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider));
      this.recyclerViewAdapterProvider = RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    }

    @CanIgnoreReturnValue
    private W3ReferralsFragment injectW3ReferralsFragment(W3ReferralsFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, provideReferralsViewPresenterProvider.get());
      MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
      MvpFragment_MembersInjector.injectMExceptionLogger(instance, provideExceptionLoggerProvider.get());
      W2ReferralsFragment_MembersInjector.injectMAdapter(instance, recyclerViewAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(W3ReferralsFragment target) {
      injectW3ReferralsFragment(target);
    }
  }
}
