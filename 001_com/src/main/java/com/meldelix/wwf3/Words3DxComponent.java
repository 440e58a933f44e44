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
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarsCounter;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxDxComponent;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxModule;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule;
import com.meldelix.wwf3.auth.ui.W3AuthFragment;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConverter;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.tooltip.ui.TooltipDxComponent;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.settings.ui.RNW3SubscriptionsSettingsActivity;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxComponent;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragmentDxModule;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxComponent;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryFragmentDxModule;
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
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserDialog;
import com.meldelix.wwf3.achievements.ui.AchievementHeader;
import com.meldelix.wwf3.achievements.ui.oldachievementslist.AchievementCardViewHolder;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxComponent;
import com.meldelix.wwf3.coop.ui.CoopProfileBrowserDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxComponent;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesFTUEDxModule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.streaks.ui.StreakView;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCarouselViewHolder;
import com.meldelix.wwf3.wordslive.domain.messages.requests.WordsLiveMessageRequestNotification;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxComponent;
import com.meldelix.wwf3.eventchallenge.ui.MultiplierEventChallengeRewardDialogDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDxModule;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxComponent;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDxModule;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxComponent;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUEDxModule;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNMysteryBoxBridgeDelegate;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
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
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryViewHolder;
import com.meldelix.wwf3.memories.ui.MemoriesPolaroidView;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEActivity;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxComponent;
import com.meldelix.wwf3.ftuev3.ui.W3FTUEDxModule;

/**
 * The Words3 application graph: every binding of {@link Words2DxComponent} plus the Words3
 * screens, bridge delegates and managers below. DaggerWords3DxComponent implements it;
 * Words3Application builds that component and W3ComponentProvider hands it out.
 */
public interface Words3DxComponent extends Words2DxComponent {
  /**
   * A method that takes a module and returns a DxComponent is a child-component factory: each call
   * makes a new child around the given module, with access to this graph's bindings.
   */
  W3AuthActivityDxComponent newW3AuthActivityDxComponent(W3AuthActivityDxModule module);

  com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxComponent newFriendsListDxComponent(
      com.meldelix.wwf3.friendslist.ui.W3FriendsListViewDxModule module);

  W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(W3LaunchActivityDxModule module);

  W3UXActivityDxComponent newW3UXActivityComponent(W2ProtocolDxModule module);

  DebugMenuDxComponent newDebugMenuDxComponent(DebugMenuDxModule module);

  /**
   * Takes no module argument, so none of that child's modules needs an instance passed in.
   */
  TooltipDxComponent newTooltipDxComponent();
  com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module);

  /**
   * Named provide… but, because it takes a module, it makes a new child component on every call
   * rather than returning a shared one.
   */
  DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(DebugMenuDialogDxModule module);

  /**
   * Typed as Words2Application. Code that needs the Words3 type reaches it through
   * Words3Application.getInstance().
   */
  Words2Application provideApplication();

  /**
   * Provision methods return the graph's binding for the type. Whether repeated calls give the
   * same instance depends on that binding's scope.
   */
  AdsManager provideAdsManager();

  CustomTileAssetManager provideCustomTileAssetManager();

  HelpshiftManager provideHelpshiftManager();

  WatchToEarnManager provideWatchToEarnManager();

  com.meldelix.wwf3.store.ui.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.store.ui.W3StoreDxModule module);

  com.meldelix.wwf3.store.ui.offers.W3OffersManager provideOffersManager();

  void inject(com.meldelix.wwf3.store.ui.offers.W3OffersCarouselViewHolder target);

  /**
   * Returns the graph's instance. The inject(RNDataSyncHelper) method further down instead fills
   * an instance made outside the graph.
   */
  RNDataSyncHelper provideBridgeRNDataSyncHelper();

  /**
   * Returns the graph's delegate. inject(W3RNDailyChallengeBridgeDelegate) below fills one made
   * elsewhere, and the two are not the same object unless the caller passes this one.
   */
  W3RNDailyChallengeBridgeDelegate provideRNDailyChallengeBridge();

  /**
   * Provided here and also injectable through inject(W3PartyBridgeDelegate), for an instance made
   * outside the graph.
   */
  W3PartyBridgeDelegate providePartyBridgeDelegate();

  MysteryBoxManager provideMysteryBoxManager();

  com.meldelix.wwf3.achievements.domain.AchievementsUIManager provideAchievementsUIManager();

  EventCarouselDataUseCase provideEventCarouselDataUseCase();

  W3SoloSeriesManager provideSoloSeriesManager();

  SoloSeriesStateManager provideSoloSeriesStateManager();

  com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager();

  com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager provideSoloSeriesUIStateManager();

  com.meldelix.wwf3.ftuev4.domain.W3FTUEV4Manager provideW3FTUEV4Manager();

  com.meldelix.wwf3.wordslive.data.WordsLiveRepository provideWordsLiveRepository();

  com.meldelix.wwf3.wordslive.domain.WordsLiveNotificationEOSConfig provideWordsLiveNotificationEOSConfig();

  com.meldelix.wwf3.game.ui.GameNavigatorFactory provideGameNavigatorFactory();

  com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory provideCreateGameAgainstUserNavigatorFactory();

  com.meldelix.words2.analytics.domain.Words2InstallTracker provideWords2InstallTracker();

  /**
   * Injection is per instance: a recreated fragment starts with empty fields until inject runs
   * again.
   */
  void inject(W3AuthFragment target);

  void inject(W3RNConverter target);

  void inject(RNDataSyncHelper target);

  void inject(W3RNAuthBridgeDelegate target);

  void inject(W3PartyBridgeDelegate target);

  void inject(W3RNDailyChallengeBridgeDelegate target);

  void inject(W3RNGameListBridgeDelegate target);

  void inject(W3RNHybridPopupBridgeDelegate target);

  void inject(W3RNWatchToEarnBridgeDelegate target);

  void inject(W3SoloSeriesStarsCounter target);

  void inject(W3SoloSeriesMasteryRewardsInfoView target);

  /**
   * A new mystery-box child component on every call; objects scoped inside it live as long as the
   * caller keeps it.
   */
  OpenMysteryBoxDxComponent newOpenMysteryBoxDxComponent(OpenMysteryBoxModule module);

  void inject(W3SoloSeriesProgressBarView target);

  void inject(RewardsAnimationFragment target);

  void inject(SpecialRewardFragment target);

  /**
   * Takes the words2 settings module, so the same module type also serves this Words3 child.
   */
  com.meldelix.wwf3.settings.ui.W3SettingsFragmentDxComponent newW3SettingsActivityComponent(com.meldelix.words2.ui.settings.SettingsDxModule module);

  com.meldelix.wwf3.myprofile.ui.W3ProfileDxComponent newW3ProfileComponent(com.meldelix.wwf3.myprofile.ui.W3ProfileDxModule module);

  com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxComponent newProfileInventoryFragmentComponent(com.meldelix.wwf3.myprofile.ui.ProfileInventoryDxModule module);

  com.meldelix.wwf3.myprofile.ui.YourInfoViewDxComponent newYourInfoComponent(com.meldelix.wwf3.myprofile.ui.YourInfoViewPresenterDxModule module);

  com.meldelix.wwf3.theirprofile.ui.W3TheirProfileViewDxComponent newW3TheirProfileViewDxComponent(com.meldelix.words2.theirprofile.ui.TheirProfileViewDxModule module);

  void inject(RewardsSummaryFragment target);

  void inject(WatchToEarnButtonLayout target);

  void inject(W3SoloSeriesCellViewHolder target);

  void inject(W3SoloSeriesStarsView target);

  void inject(W3SoloSeriesLadderRewardCellViewHolder target);

  CollectMysteryBoxDxComponent newCollectMysteryBoxDxComponent(CollectMysteryBoxModule module);

  MysteryBoxDxComponent newMysteryBoxDxComponent(MysteryBoxModule module);

  InventoryBarDxComponent newInventoryBarDxComponent();

  W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(FindMoreGamesDxModule module);

  W3SoloSeriesStarRewardsDxComponent provideW3SoloSeriesStarRewardsDxComponent(W3SoloSeriesStarRewardsDxModule module);

  MysteryBoxPreviewDxComponent provideMysteryBoxPreviewDxComponent(MysteryBoxPreviewDxModule module);

  TilesetCompletionDialogDxComponent newTilesetCompletionDialogDxComponent(TilesetCompletionDialogDxModule module);

  /**
   * Named like a type, but takes a module, so it is a factory that returns a new child component
   * on each call.
   */
  com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxComponent W3SoloProgressionDxComponent(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesFragmentDxModule module);

    /**
     * Activity injection fills fields only when called; reading them before that sees null.
     */
    void inject(RNW3SubscriptionsSettingsActivity instance);

    void inject(W3TutorialActivity instance);

    /**
     * Named like its return type; it is still a factory, making a new child per call.
     */
    W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(W3DictionaryPreviewFragmentDxModule module);

    W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(W3DictionaryFragmentDxModule module);

    AchievementCompletedFtueDxComponent newAchievementCompletedFtueDxComponent(AchievementCompletedFtueDxModule module);

    AchievementsListFtueDxComponent newAchievementFirstVisitFtueComponent(AchievementsListFtueDxModule module);

    AchievementGameslistFtueDxComponent newAchievementFtueComponent(AchievementsGameslistFtueDxModule module);

    AchievementBookDetailDxComponent newAchievementLevelTapDxComponent(AchievementBookDetailDxModule module);

    AchievementLevelupDxComponent newAchievementLevelupDxComponent(AchievementLevelupDxModule module);

    AchievementTiersCarouselDxComponent newAchievementTiersCarouselDxComponent(AchievementTiersCarouselDxModule module);

    AchievementsListDxComponent newAchievementsListComponent(AchievementsListDxModule module);

    AchievementsMapDxComponent newAchievementsMapComponent(AchievementsMapDxModule module);

    OldAchievementsListDxComponent newOldAchievementsListComponent(OldAchievementsListDxModule module);

    void inject(W3AchievementProgressBar instance);

    void inject(AchievementsProfileCardBrowserDialog instance);

    void inject(AchievementHeader instance);

    void inject(AchievementCardViewHolder instance);

    CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(CoopProfileBrowserDxModule module);

    W3SoloSeriesFTUEDxComponent newW3SoloProgressionFTUEDxComponent(W3SoloSeriesFTUEDxModule module);

    /**
     * Provision method: callers share whatever instance the binding's scope gives, and state held
     * in it is shared with them.
     */
    WordsLiveManager provideWordsLiveManager();

    MultiplierEventChallengeManager provideMultiplierEventChallengeManager();

    void inject(StreakView instance);

    void inject(W3SoloSeriesCarouselViewHolder instance);

    void inject(WordsLiveMessageRequestNotification instance);

    MultiplierEventChallengeRewardDialogDxComponent newMultiplierEventChallengeRewardDialogComponent(MultiplierEventChallengeRewardDialogDxModule module);

    StreaksInfoDxComponent newStreakInfoDxComponent(StreaksInfoDxModule module);

    StreaksFtueDxComponent newStreaksFtueDxComponent(StreaksFtueDxModule module);

    WordsLiveFTUEDxComponent newWordsLiveFTUEDxComponent(WordsLiveFTUEDxModule module);

    void inject(W3RNConversationBridgeDelegate instance);

    void inject(W3RNMysteryBoxBridgeDelegate instance);

    GetNamedPackagesUseCase provideGetNamedPackagesUseCase();

    CustomTileGamesListFTUEDxComponent newCustomTileGamesListFTUEDxComponent(CustomTileGamesListFTUEDxModule module);

    CustomTileInfoDxComponent newCustomTileInfoDxComponent(CustomTileInfoDxModule module);

    CustomTileInventoryFTUEDxComponent newCustomTileInventoryFTUEDxComponent(CustomTileInventoryFTUEDxModule module);

    CustomTileInventoryFavoritingFTUEDxComponent newCustomTileInventoryFavoritingFTUEDxComponent(CustomTileInventoryFavoritingFTUEDxModule module);

    MemoriesDialogDxComponent newMemoriesDialogComponent(MemoriesDialogDxModule module);

    W3SectionEntryYourProfileDxComponent newW3SectionEntryYourProfileDxComponent(W3SectionEntryYourProfileDxModule module);

    void inject(ProfileCustomTileInventoryViewHolder instance);

    void inject(MemoriesPolaroidView instance);

    void inject(W3FTUEActivity instance);

    /**
     * Named like its return type, but as a module-taking method it makes a new W3FTUEDxComponent
     * on each call.
     */
    W3FTUEDxComponent W3FTUEDxComponent(W3FTUEDxModule module);
}
