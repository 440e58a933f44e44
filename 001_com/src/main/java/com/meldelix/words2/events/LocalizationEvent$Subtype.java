package com.meldelix.words2.events;

/**
 * Tells which entry point caused a localization change; None is used when no game was created, as
 * in createEventDefaultLanguageSet.
 */
public enum LocalizationEvent$Subtype {
        /** VS Game localization occured in Create Game */
        Versus_CreateGame,
        /** Rec Game localization occured in Create Game */
        Recommended_CreateGame,
        /** Leaderboard Game localization occured in Create Game */
        Leaderboard_CreateGame,
        /** Smart Match Game localization occured in Create Game */
        SmartMatch_CreateGame,
        /** Game changed via solo play */
        Soloplay_CreateGame,
        /** Player selected a game from Profile */
        Profile_CreateGame,
        /** Player selected a game from Discover Drawer */
        Discover_CreateGame,
        /** Player selected a game from Discover Drawer in Alpha */
        Discover_Alpha_CreateGame,
        /** Player selected a game from Discover Drawer Secondary CTA */
        Discover_Secondary_CreateGame,
        /** Player selected a game from Discover Profile Card */
        DiscoverProfileCard_CreateGame,
        /** Player selected a game from Discover Profile Card in Alpha */
        DiscoverProfileCard_Alpha_CreateGame,
        /** Player selected a game from Discover Profile Card Secondary CTA */
        DiscoverProfileCard_Secondary_CreateGame,
        /**
         * The entries from here to None carry no doc comments of their own.
         */
        EntryNotif_CreateGame,
        FAB_Soloplay_CreateGame,
        Discover_New_CreateGame,
        Discover_React_CreateGame,
        DiscoverProfileCard_New_CreateGame,
        DiscoverProfileCard_React_CreateGame,
        /**
         * Keep None last if anything depends on ordinals, so adding a subtype above it leaves the
         * earlier values unchanged.
         */
        None
    }
