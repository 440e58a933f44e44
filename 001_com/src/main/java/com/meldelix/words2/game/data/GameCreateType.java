/*
 * Maps the sources a game can be created from to fixed integer indices and tracking strings, and
 * turns strings sent by the server back into enum values. When the enum loads, each constant's
 * declared index is checked against its ordinal, so index() and the declared number always agree.
 * mapCreateType first looks in a lazily built table of snake-cased server spellings, then falls
 * back to the constant name via valueOf. zTrackString supplies the outgoing string, which for a
 * few constants differs from the name.
 */
package com.meldelix.words2.game.data;

import java.util.HashMap;

/**
 * This list of game types has some particular considerations:
 * 1) The order in this enum cannot change; each value's index must match its ordinal.
 *    Always add new items to the end of the list of types in this enum.
 * 2) Some values arrive from the server snake cased and are mapped explicitly; the rest match the enum names.
 */
public enum GameCreateType {
    /**
     * The second argument is the tracking string returned by zTrackString. It equals the constant
     * name except for BrandedSoloPlay, FastBrandedSoloPlay, DeepLink, FastDeepLink,
     * StreaksLocalProfile, FastStreaksLocalProfile, AchievementProfileCard and
     * FastAchievementProfileCard.
     */
    RematchCompletedGameslist(0, "RematchCompletedGameslist"),
    RematchGameBoardBottomButton(1, "RematchGameBoardBottomButton"),
    LeaderboardNameclicked(2, "LeaderboardNameclicked"),
    RecommendedCarousel(3, "RecommendedCarousel"),
    Recommended(4, "Recommended"),
    AlphaSearch(5, "AlphaSearch"),
    Alpha(6, "Alpha"),
    CreateGameSmartMatchButton(7, "CreateGameSmartMatchButton"),
    GameslistSmartMatchButton(8, "GameslistSmartMatchButton"),
    LeaderboardSmartMatchButton(9, "LeaderboardSmartMatchButton"),
    UsernameSearch(10, "UsernameSearch"),
    OtherProfile(11, "OtherProfile"),
    Bot(12, "Bot"),
    Instabot(13, "Instabot"),
    FtueHumanFriend(14, "FtueHumanFriend"),
    FtueBot(15, "FtueBot"),
    FtueHumanRandom(16, "FtueHumanRandom"),
    RematchEogPopup(17, "RematchEogPopup"),
    RematchResultsGameslist(18, "RematchResultsGameslist"),
    ManualBotMatched(19, "ManualBotMatched"),
    ManualBotImmediate(20, "ManualBotImmediate"),
    FtueBotMatched(21, "FtueBotMatched"),
    OfflineSoloMode(22, "OfflineSoloMode"),
    Community(23, "Community"),
    TopSuggestion(24, "TopSuggestion"),
    NewAndReturned(25, "NewAndReturned"),
    FastAddressBook(26, "FastAddressBook"),
    FastCreateGameSmartMatchButton(27, "FastCreateGameSmartMatchButton"),
    FastLeaderboardSmartMatchButton(28, "FastLeaderboardSmartMatchButton"),
    FastFacebook(29, "FastFacebook"),
    FastFacebookSuggested(30, "FastFacebookSuggested"),
    FastFacebookPastOpponent(31, "FastFacebookPastOpponent"),
    FastFacebookOffline(32, "FastFacebookOffline"),
    FastFriendCarousel(33, "FastFriendCarousel"),
    FastFSN(34, "FastFSN"),
    FastGameslistSmartMatchButton(35, "FastGameslistSmartMatchButton"),
    FastProfile(36, "FastProfile"),
    FastRecommended(37, "FastRecommended"),
    FastRecommendedCarousel(38, "FastRecommendedCarousel"),
    FastMode(39, "FastMode"),
    FastOtherProfile(40, "FastOtherProfile"),
    FastRematch(41, "FastRematch"),
    FastRematchCompletedGameslist(42, "FastRematchCompletedGameslist"),
    FastRematchContinueChatting(43, "FastRematchContinueChatting"),
    FastRematchEogPopup(44, "FastRematchEogPopup"),
    FastRematchGameBoardBottomButton(45, "FastRematchGameBoardBottomButton"),
    FastRematchOffline(46, "FastRematchOffline"),
    FastRematchResultsGameslist(47, "FastRematchResultsGameslist"),
    FastSearch(48, "FastSearch"),
    FastSoloGame(49, "FastSoloGame"),
    FastSoloMode(50, "FastSoloMode"),
    FastUserName(51, "FastUserName"),
    FastUsernameSearch(52, "FastUsernameSearch"),
    FastAlpha(53, "FastAlpha"),
    FastAlphaSearch(54, "FastAlphaSearch"),
    FastNewAndReturned(55, "FastNewAndReturned"),
    FastTopSuggestion(56, "FastTopSuggestion"),
    FastLeaderboardNameclicked(57, "FastLeaderboardNameclicked"),
    FastDialogSmartMatch(58, "FastDialogSmartMatch"),
    FastDialogFriend(59, "FastDialogFriend"),
    RematchEogFromSecondary(60, "RematchEogFromSecondary"),
    FastRematchEogFromSecondary(61, "FastRematchEogFromSecondary"),
    FeaturingCellSmartMatch(62, "FeaturingCellSmartMatch"),
    FastFeaturingCellSmartMatch(63, "FastFeaturingCellSmartMatch"),
    LapserUx(64, "LapserUx"),
    BrandedSoloPlay(65, "BrandedSoloPlayBot"),
    FastBrandedSoloPlay(66, "FastBrandedSoloPlayBot"),
    Discover(67, "Discover"),
    FastDiscover(68, "FastDiscover"),
    DiscoverProfileCard(69, "DiscoverProfileCard"),
    FastDiscoverProfileCard(70, "FastDiscoverProfileCard"),
    DiscoverAlpha(71, "DiscoverAlpha"),
    FastDiscoverAlpha(72, "FastDiscoverAlpha"),
    DiscoverSecondary(73, "DiscoverSecondary"),
    FastDiscoverSecondary(74, "FastDiscoverSecondary"),
    DiscoverProfileCardAlpha(75, "DiscoverProfileCardAlpha"),
    FastDiscoverProfileCardAlpha(76, "FastDiscoverProfileCardAlpha"),
    DiscoverProfileCardSecondary(77, "DiscoverProfileCardSecondary"),
    FastDiscoverProfileCardSecondary(78, "FastDiscoverProfileCardSecondary"),
    EntryNotif(79, "EntryNotif"),
    FastEntryNotif(80, "FastEntryNotif"),
    NoTurnUXGameslist(81, "NoTurnUXGameslist"),
    FastNoTurnUXGameslist(82, "FastNoTurnUXGameslist"),
    NoTurnUXGameslistSmartMatch(83, "NoTurnUXGameslistSmartMatch"),
    FastNoTurnUXGameslistSmartMatch(84, "FastNoTurnUXGameslistSmartMatch"),
    FABSmartMatchButton(85, "FABSmartMatchButton"),
    FastFABSmartMatchButton(86, "FastFABSmartMatchButton"),
    FABMatchOfTheDay(87, "FABMatchOfTheDay"),
    FastFABMatchOfTheDay(88, "FastFABMatchOfTheDay"),
    RematchAfterTurnUXGameBoard(89, "RematchAfterTurnUXGameBoard"),
    FastRematchAfterTurnUXGameBoard(90, "FastRematchAfterTurnUXGameBoard"),
    AfterTurnUXGameBoard(91, "AfterTurnUXGameBoard"),
    FastAfterTurnUXGameBoard(92, "FastAfterTurnUXGameBoard"),
    AfterTurnUXGameBoardLapser(93, "AfterTurnUXGameBoardLapser"),
    FastAfterTurnUXGameBoardLapser(94, "FastAfterTurnUXGameBoardLapser"),
    DiscoverNew(95, "DiscoverNew"),
    FastDiscoverNew(96, "FastDiscoverNew"),
    DiscoverReact(97, "DiscoverReact"),
    FastDiscoverReact(98, "FastDiscoverReact"),
    DiscoverProfileCardNew(99, "DiscoverProfileCardNew"),
    FastDiscoverProfileCardNew(100, "FastDiscoverProfileCardNew"),
    DiscoverProfileCardReact(101, "DiscoverProfileCardReact"),
    FastDiscoverProfileCardReact(102, "FastDiscoverProfileCardReact"),
    SoloSeries(103, "SoloSeries"),
    FastSoloSeries(104, "FastSoloSeries"),
    Motd(105, "Motd"),
    Coop(106, "Coop"),
    FastCoop(107, "FastCoop"),
    DeepLink(108, "DeeplinkUser"),
    FastDeepLink(109, "FastDeepLinkUser"),
    Facepile(110, "Facepile"),
    /**
     * INVALID is an ordinary constant in the middle of the sequence, so mapCreateType("INVALID")
     * returns it via valueOf, and its index 111 must stay fixed like all the others.
     */
    INVALID(111, "INVALID"),
    StreaksLocalProfile(112, "StreaksLocalProfileSection"),
    FastStreaksLocalProfile(113, "FastStreaksLocalProfileSection"),
    NewReact(114, "NewReact"),
    Memories(115, "Memories"),
    AchievementProfileCard(116, "AchievementMapFacepile"),
    FastAchievementProfileCard(117, "FastAchievementMapFacepile"),
    WordsLive(118, "WordsLive"),
    Referrals(119, "Referrals"),
    RematchChatScreen(120, "RematchChatScreen"),
    DiscoverPlayingNow(121, "DiscoverPlayingNow"),
    DiscoverBeginner(122, "DiscoverBeginner"),
    DiscoverIntermediate(123, "DiscoverIntermediate"),
    DiscoverAdvanced(124, "DiscoverAdvanced"),
    DiscoverPlaysBackQuickly(125, "DiscoverPlaysBackQuickly"),
    DiscoverSimilarSkill(126, "DiscoverSimilarSkill"),
    DiscoverAcceptsChallenges(127, "DiscoverAcceptsChallenges"),
    DiscoverSimilarVocabulary(128, "DiscoverSimilarVocabulary"),
    DiscoverGreatMatch(129, "DiscoverGreatMatch"),
    DiscoverRival(130, "DiscoverRival"),
    DiscoverPickMyMatch(131, "DiscoverPickMyMatch"),
    FastDiscoverPlayingNow(132, "FastDiscoverPlayingNow"),
    FastDiscoverBeginner(133, "FastDiscoverBeginner"),
    FastDiscoverIntermediate(134, "FastDiscoverIntermediate"),
    FastDiscoverAdvanced(135, "FastDiscoverAdvanced"),
    FastDiscoverPlaysBackQuickly(136, "FastDiscoverPlaysBackQuickly"),
    FastDiscoverSimilarSkill(137, "FastDiscoverSimilarSkill"),
    FastDiscoverAcceptsChallenges(138, "FastDiscoverAcceptsChallenges"),
    FastDiscoverSimilarVocabulary(139, "FastDiscoverSimilarVocabulary"),
    FastDiscoverGreatMatch(140, "FastDiscoverGreatMatch"),
    FastDiscoverRival(141, "FastDiscoverRival"),
    /**
     * A new constant goes after this one with index 143, and the semicolon moves to the new last
     * entry.
     */
    FastDiscoverPickMyMatch(142, "FastDiscoverPickMyMatch");


    /**
     * Lookup table for server spellings; null until the first mapCreateType call with a non-null
     * argument, after which initServerMapping fills it once.
     */
    private static HashMap<String, GameCreateType> sServerMapping;

    private String mZTrackString;


    /**
     * The null check inside the synchronized method means repeated or concurrent calls build the
     * table only once. Only snake-cased spellings are listed here; strings that already match a
     * constant name are resolved by valueOf instead.
     */
    private static synchronized void initServerMapping() {
        if (sServerMapping != null) {
            return;
        }

        sServerMapping = new HashMap<>();
        sServerMapping.put("branded_solo_play_bot", BrandedSoloPlay);
        sServerMapping.put("fast_branded_solo_play_bot", FastBrandedSoloPlay);
        sServerMapping.put("memories", Memories);
    }

    /**
     * Resolves in two steps: the explicit table, then an exact, case-sensitive match against
     * constant names. For example "branded_solo_play_bot" and "BrandedSoloPlay" both yield
     * BrandedSoloPlay, while its tracking string "BrandedSoloPlayBot" matches neither and yields
     * null, as do null input and any unknown string.
     */
    public static GameCreateType mapCreateType(String serverValue) {
        if (serverValue == null) {
            return null;
        }
        initServerMapping();
        GameCreateType mappedValue = sServerMapping.get(serverValue);
        if (mappedValue == null) {
            try {
                // valueOf throws for an unmatched name instead of returning null, hence the catch.
                mappedValue = valueOf(serverValue);
            } catch (IllegalArgumentException e) {
                // Unknown create type from the server; result stays null
            }
        }
        return mappedValue;
    }

    /**
     * Throwing here aborts initialization of the whole enum, so a constant inserted or numbered
     * out of sequence fails on first use of the type rather than silently shifting indices.
     */
    GameCreateType(int index, String ztrackString) {
        if (index != ordinal()) {
            throw new IllegalArgumentException("GameCreateType out of order");
        }
        mZTrackString = ztrackString;
    }

    /**
     * Returns the ordinal, which the constructor guarantees equals the declared index.
     */
    public final int index() {
        return ordinal();
    }

    /**
     * This is the outgoing counterpart of mapCreateType but not its inverse: for the eight renamed
     * constants, mapCreateType returns null when given the string this method returns.
     */
    public final String zTrackString() {
        return mZTrackString;
    }
}
