/*
 * Tracks achievement progress on the device and reconciles it with Play Games Services
 * achievements. Progress and sync-attempt counts live in maps keyed by the Words2Achievement enum
 * and its id string. The constructor loads these maps from SharedPreferences before anything reads
 * them. Game events such as onSubmitMove, onCreateGame and dictionary lookups test move data
 * against per-achievement predicates, then call unlockAchievement or incrementAchievement. Those
 * record progress locally first and push it to the remote service only while an activity is in
 * front. syncAchievements later fetches remote achievements and, for each one, either pushes local
 * progress that is ahead (with capped retries) or adopts remote progress that is ahead.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.meldelix.toybox.Toybox;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.wotd.WordOfTheDayController;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor both loads state and starts a sync, so every map is filled before any event
 * method or callback reads it.
 */
public class Words2AchievementManager {
    protected static final String TAG = Words2AchievementManager.class.getSimpleName();

    /**
     * Filled for every enum constant at load, so lookups by a known constant always find a value.
     * Standard achievements hold 0 or 1, and counted ones move toward getMaxProgress.
     */
    protected Map<Words2Achievement, Integer> progressByAchievement;
    /**
     * Reverse lookup from the remote id string, the second constructor argument, to its constant.
     * Remote achievements whose id is not an enum constant map to null here.
     */
    protected Map<String, Words2Achievement> achievementById;
    /**
     * Counts how often syncRemoteAchievement found local progress ahead for an id. It is persisted
     * under "sync_" plus the id and stops growing at 25.
     */
    protected Map<String, Integer> syncAttemptsById;

    /**
     * Each constant carries a display title and a remote id, both resolved from string resources
     * when the enum is first initialized. It also carries a progress target, the analytics
     * milestone and test name, and the languages it counts in. Targets above 1 (BOOKWORM_2 at 10,
     * CENTENNIAL at 100, MILLENIAL at 1000, the letter masters at 50) are reached one
     * incrementAchievement call at a time.
     */
    public enum Words2Achievement {
        INAUGURAL(getString(R.string.achievement_inaugural_title), getString(R.string.achievement_inaugural), 1, "inaugural", "intro"),
        CREATOR(getString(R.string.achievement_creator_title), getString(R.string.achievement_creator), 1, "creator", "intro"),
        DOUBLE_DOWN(getString(R.string.achievement_double_down_title), getString(R.string.achievement_double_down), 1, "double_down", "intro"),
        BOOKWORM_1(getString(R.string.achievement_bookworm_i_title), getString(R.string.achievement_bookworm_i), 1, "bookworm_1", "intro"),
        FEELIN_LUCKY(getString(R.string.achievement_feelin_lucky_title), getString(R.string.achievement_feelin_lucky), 1, "feelin_lucky", "intro"),
        /**
         * Constants that pass englishOnly count only in English games; the rest fall back to the
         * full gameplay language list through the five-argument constructor.
         */
        MAXIMIZER_1(getString(R.string.achievement_maximizer_i_title), getString(R.string.achievement_maximizer_i), 1, "maximizer_1", "easy", englishOnly),
        GAME_CHANGER_1(getString(R.string.achievement_game_changer_i_title), getString(R.string.achievement_game_changer_i), 1, "game_changer_1", "easy"),

        BOOKWORM_2(getString(R.string.achievement_bookworm_ii_title), getString(R.string.achievement_bookworm_ii), 10, "bookworm_2", "easy"),
        CENTENNIAL(getString(R.string.achievement_centennial_title), getString(R.string.achievement_centennial), 100, "centennial", "easy"),
        MEET_A_WORDIE(getString(R.string.achievement_meet_a_wordie_title), getString(R.string.achievement_meet_a_wordie), 1, "meet_a_wordie", "easy"),
        THANK_Q(getString(R.string.achievement_thank_q_title), getString(R.string.achievement_thank_q), 1, "thank_q", "easy", englishOnly),

        MAXIMIZER_2(getString(R.string.achievement_maximizer_ii_title), getString(R.string.achievement_maximizer_ii), 1, "maximizer_2", "intermediate"),
        PLUS_35(getString(R.string.achievement_plus35_title), getString(R.string.achievement_plus35), 1, "plus_35", "intermediate"),
        GAME_CHANGER_2(getString(R.string.achievement_game_changer_ii_title), getString(R.string.achievement_game_changer_ii), 1, "game_changer_2", "intermediate"),
        MILLENIAL(getString(R.string.achievement_millenial_title), getString(R.string.achievement_millenial), 1000, "millennial", "intermediate"),
        MAXED_OUT(getString(R.string.achievement_maxed_out_title), getString(R.string.achievement_maxed_out), 1, "maxed_out", "intermediate"),

        GAME_CHANGER_3(getString(R.string.achievement_game_changer_iii_title), getString(R.string.achievement_game_changer_iii), 1, "game_changer_3", "challenge"),
        TIMELY(getString(R.string.achievement_timely_title), getString(R.string.achievement_timely), 1, "timely", "challenge", englishOnly),
        TRIP_ACES(getString(R.string.achievement_trip_aces_title), getString(R.string.achievement_trip_aces), 1, "trip_aces", "challenge"),

        J_MASTER(getString(R.string.achievement_jmaster_title), getString(R.string.achievement_jmaster), 50, "j_master", "challenge", englishOnly),
        Q_MASTER(getString(R.string.achievement_qmaster_title), getString(R.string.achievement_qmaster), 50, "q_master", "challenge", englishOnly),
        X_MASTER(getString(R.string.achievement_xmaster_title), getString(R.string.achievement_xmaster), 50, "x_master", "challenge", englishOnly),
        Z_MASTER(getString(R.string.achievement_zmaster_title), getString(R.string.achievement_zmaster), 50, "z_master", "challenge", englishOnly);

        private final String title;
        private final String achievementId;
        /**
         * Upper bound for local progress: unlockAchievement and incrementAchievement do nothing
         * once stored progress reaches it.
         */
        private final int maxProgress;
        /**
         * The milestone and test name are passed to Words2ZTrackHelper.milestoneAchievements along
         * with "real_time" or "sync", depending on which path completed the achievement.
         */
        private final String zMilestone;
        private final String zTestName;
        private final List<GameLanguage> supportedLanguages;

        Words2Achievement(String title, String achievementId, int maxProgress, String zMilestone, String zTestName,
                          List<GameLanguage> supportedLanguages) {
            this.title = title;
            this.achievementId = achievementId;
            this.maxProgress = maxProgress;
            this.zMilestone = zMilestone;
            this.zTestName = zTestName;
            this.supportedLanguages = supportedLanguages;
        }

        /**
         * Defaults the language list to availableGameplayLanguages, so these constants count in
         * every gameplay language.
         */
        Words2Achievement(String title, String achievementId, int maxProgress, String zMilestone, String zTestName) {
            this(title, achievementId, maxProgress, zMilestone, zTestName, availableGameplayLanguages);
        }

        @Override
        public final String toString() {
            return title;
        }

        public final String getAchievementId() {
            return achievementId;
        }

        public final int getMaxProgress() {
            return maxProgress;
        }

        public final String getZMilestone() {
            return zMilestone;
        }

        public final String getZTestName() {
            return zTestName;
        }

        /**
         * Plain list membership. onSubmitMove maps ENGLISH_GB to ENGLISH before calling this, so
         * English-only constants accept British games.
         */
        public final boolean isLanguageSupported(GameLanguage gameLanguage) {
            return supportedLanguages.contains(gameLanguage);
        }

        /**
         * Used by the constant initializers, so Words2Application.getInstance() must return the
         * running application by the time the enum is first touched.
         */
        public static String getString(int strId) {
            return Words2Application.getInstance().getString(strId);
        }
    }

    /**
     * A fixed-size list holding only ENGLISH, shared by every English-only constant.
     */
    static final List<GameLanguage> englishOnly = Arrays.asList(GameLanguage.ENGLISH);
    /**
     * Read once when the class is initialized and shared by every constant built with the
     * five-argument constructor.
     */
    static final List<GameLanguage> availableGameplayLanguages = LocalizationManager.getAvailableGameplayLanguageList();

    public Words2AchievementManager(){
        // Must run before the sync, because the sync callback reads and writes the maps this call
        // creates.
        loadAchievementsProgressFromUserPreferences();

        syncAchievements();
    }

    /**
     * The callback reconciles every remote achievement and then saves. The save after the fetch
     * request runs whether or not the callback has run yet, so progress is persisted at least once
     * per call.
     */
    public void syncAchievements() {
        // Query for achievements and reconcile each one between local and remote progress
        ResultCallback<Achievements.LoadAchievementsResult> resultCallback = new ResultCallback<Achievements.LoadAchievementsResult>() {
            @Override
            public final void onResult(Achievements.LoadAchievementsResult loadAchievementsResult) {
                AchievementBuffer achievementBuffer = loadAchievementsResult.getAchievements();
                int achievementCount = achievementBuffer.getCount();
                for (int i = 0; i < achievementCount; i++) {
                    Achievement remoteAchievement = achievementBuffer.get(i);
                    syncAchievement(remoteAchievement);
                }
                saveAchievementsProgressToUserPreferences();
            }
        };
        Toybox.getGooglePlusManager().fetchAchievements(resultCallback);
        saveAchievementsProgressToUserPreferences();
    }

    protected void syncAchievement(Achievement achievement) {
        // Remote is pushed before local is updated, and each half acts only when its own side is
        // behind. For any one achievement, at most one of the two does anything.
        syncRemoteAchievement(achievement);
        syncLocalAchievement(achievement);
    }

    /**
     * Everything here is gated on the achievements experiment flag. Example: local 7, remote 4,
     * stored attempts 0. Attempts become 1, and since 0 % 5 == 0 the remote is incremented by 3.
     * With stored attempts 1, the count becomes 2 and nothing is pushed. Pushes happen only when
     * the previous count is 0, 5, 10, 15 or 20, which is five pushes at most.
     */
    protected void syncRemoteAchievement(Achievement achievement) {
        if (Words2Config.isAchievementsExperimentOn()) {
            String achievementId = achievement.getAchievementId();
            int localProgress = getProgress(achievementId);
            // Uses the same 0/1 or step scale as local progress, so the two can be compared
            // directly.
            int remoteProgress = getIntForGoogleAchievement(achievement);
            Words2Achievement word2Achievement = getWords2Achievement(achievementId);
            // Sync only if the local progress is ahead of the remote progress and attempts are left
            if (remoteProgress < localProgress) {
                int previousAttempts = syncAttemptsById.get(achievementId);
                // Once the count reaches 25, this branch is skipped for good and the achievement
                // is never pushed again from sync.
                if (previousAttempts < 25) {
                    int currentAttempts = previousAttempts + 1;
                    syncAttemptsById.put(achievementId, currentAttempts);
                    // Reported exactly once per id, on the call that moves the count from 24 to
                    // 25.
                    if (currentAttempts == 25) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("ACHIEVEMENTS_SYNC_LAST_ATTEMPT"));
                    }
                    // Try to unlock achievement on google every 5 attempts
                    if (previousAttempts % 5 == 0) {
                        switch (achievement.getType()) {
                            case Achievement.TYPE_STANDARD:
                                // Local progress is ahead, so the achievement is already unlocked locally
                                Toybox.getGooglePlusManager().unlockAchievement(achievementId,
                                        Words2Config.isAchievementsExperimentOn(),
                                        Toybox.getGooglePlusManager().getApiClient());

                                Words2ZTrackHelper.getInstance().milestoneAchievements(word2Achievement.getZMilestone(), word2Achievement.getZTestName(), "sync");
                                break;
                            case Achievement.TYPE_INCREMENTAL:
                                // Only the missing steps are sent; for example, local 7 and remote
                                // 4 send 3.
                                int difference = localProgress - remoteProgress;
                                Toybox.getGooglePlusManager().incrementAchievement(achievementId, difference,
                                        Words2Config.isAchievementsExperimentOn(),
                                        Toybox.getGooglePlusManager().getApiClient());
                                int maxProgress = word2Achievement.getMaxProgress();
                                // The sync milestone is logged only when this push brings the
                                // achievement to its target, not for partial catch-ups.
                                if (localProgress == maxProgress) {
                                    Words2ZTrackHelper.getInstance().milestoneAchievements(word2Achievement.getZMilestone(), word2Achievement.getZTestName(), "sync");
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adopts remote progress when it is ahead of local progress. Ids that are not enum constants
     * are ignored by the null check.
     */
    protected void syncLocalAchievement(Achievement achievement) {
        int localProgress = getProgress(achievement.getAchievementId());
        int remoteProgress = getIntForGoogleAchievement(achievement);
        if (localProgress < remoteProgress) {
            // Take over the remote progress when it is ahead of the local one
            Words2Achievement localAchievement = getWords2Achievement(achievement.getAchievementId());
            if (localAchievement != null) {
                // Because localProgress is below remoteProgress here, the max always picks the
                // remote value. For example, local 3, target 10 and remote 8 give min 3, then max
                // 8, so 8 is stored.
                localProgress = Math.min(localProgress, localAchievement.getMaxProgress());
                progressByAchievement.put(getWords2Achievement(achievement.getAchievementId()),
                        Math.max(localProgress, remoteProgress));
            }

        }
    }

    /**
     * Converts remote state to the local scale. Standard achievements become 1 when unlocked and 0
     * otherwise, and incremental ones become their current steps. Any other type is reported and
     * yields -1, which is below every stored progress value.
     */
    protected int getIntForGoogleAchievement(Achievement achievement) {
        int remoteProgress = -1;
        switch (achievement.getType()) {
            case Achievement.TYPE_STANDARD:
                remoteProgress = achievement.getState() == Achievement.STATE_UNLOCKED ? 1 : 0;
                break;
            case Achievement.TYPE_INCREMENTAL:
                remoteProgress = achievement.getCurrentSteps();
                break;
            default:
                Words2Application.getInstance().caughtException(new IllegalStateException("Received unidentified achievement type sent from Game Services with type = " + achievement.getType()));
        }
        return remoteProgress;
    }

    /**
     * Creating a game unlocks CREATOR with no language check.
     */
    public void onCreateGame() {
        unlockAchievement(Words2Achievement.CREATOR);
    }

    /**
     * Any move that is not a pass, a declined invite or a resignation counts as playing a word.
     */
    public boolean isWordPlayedMove(Move move) {
        return !move.isPassMove() && !move.isDeclineInviteMove() && !move.isResignMove();
    }

    /**
     * INAUGURAL, CENTENNIAL and MILLENIAL share one predicate. The first unlocks once, while the
     * other two gain one step per qualifying move, however many words it forms.
     */
    public boolean isInaugural(Move move) {
        return isWordPlayedMove(move);
    }

    public boolean isCentennial(Move move) {
        return isWordPlayedMove(move);
    }

    public boolean isMillenial(Move move) {
        return isWordPlayedMove(move);
    }

    /**
     * The language checks below use the game's real language, and games that map to UNSUPPORTED
     * are skipped. A missing game is reported and no achievement is touched.
     */
    public void onSubmitMove(Move move, String wordsPlayed, String score, String letters, String bonus, String tiles) {
        // Expects wordsPlayed and bonus as comma-separated lists, and score as a decimal string.
        // letters holds one character per placed tile, with the i-th character matching the i-th
        // bonus code. Each check is independent, so one move can unlock or advance several
        // achievements.
        try {
            // getGame throws GameNotFoundException for an unknown game id, which sends control
            // straight to the catch block.
            GameLanguage gameLanguage = LocalizationManager.getGameLanguage(Words2Application.getInstance().getGameCenter().getGame(move.getGameId()));
            if (gameLanguage == GameLanguage.UNSUPPORTED) {
                return;
            }
            // ENGLISH_GB is listed under ENGLISH in the gameplay languages, so its games count as
            // English here.
            if (gameLanguage == GameLanguage.ENGLISH_GB) {
                gameLanguage = GameLanguage.ENGLISH;
            }

            // Inaugural Move
            if(Words2Achievement.INAUGURAL.isLanguageSupported(gameLanguage) && isInaugural(move)) {
                unlockAchievement(Words2Achievement.INAUGURAL);
            }

            // Centennial Move
            if(Words2Achievement.CENTENNIAL.isLanguageSupported(gameLanguage) && isCentennial(move)) {
                incrementAchievement(Words2Achievement.CENTENNIAL);
            }

            // Millenial Move
            if(Words2Achievement.MILLENIAL.isLanguageSupported(gameLanguage) && isMillenial(move)) {
                incrementAchievement(Words2Achievement.MILLENIAL);
            }

            // Double Down
            if(Words2Achievement.DOUBLE_DOWN.isLanguageSupported(gameLanguage) && isDoubleDown(wordsPlayed)) {
                unlockAchievement(Words2Achievement.DOUBLE_DOWN);
            }

            // Thank Q
            if(Words2Achievement.THANK_Q.isLanguageSupported(gameLanguage) && isThankQ(wordsPlayed)) {
                unlockAchievement(Words2Achievement.THANK_Q);
            }

            // GAME CHANGER 1
            if(Words2Achievement.GAME_CHANGER_1.isLanguageSupported(gameLanguage) && isGameChanger1(score)) {
                unlockAchievement(Words2Achievement.GAME_CHANGER_1);
            }

            // GAME CHANGER 2
            if(Words2Achievement.GAME_CHANGER_2.isLanguageSupported(gameLanguage) && isGameChanger2(score)) {
                unlockAchievement(Words2Achievement.GAME_CHANGER_2);
            }

            // GAME CHANGER 3
            if(Words2Achievement.GAME_CHANGER_3.isLanguageSupported(gameLanguage) && isGameChanger3(score)) {
                unlockAchievement(Words2Achievement.GAME_CHANGER_3);
            }

            // MAXIMIZER I
            if(Words2Achievement.MAXIMIZER_1.isLanguageSupported(gameLanguage) && isMaximizer1(letters, bonus)) {
                unlockAchievement(Words2Achievement.MAXIMIZER_1);
            }

            // MAXIMIZER II
            if(Words2Achievement.MAXIMIZER_2.isLanguageSupported(gameLanguage) && isMaximizer2(bonus)) {
                unlockAchievement(Words2Achievement.MAXIMIZER_2);
            }

            // FEELIN' LUCKY
            if(Words2Achievement.FEELIN_LUCKY.isLanguageSupported(gameLanguage) && isFeelinLucky(move)) {
                unlockAchievement(Words2Achievement.FEELIN_LUCKY);
            }

            // Plus 35 Word
            if(Words2Achievement.PLUS_35.isLanguageSupported(gameLanguage) && isPlus35(letters)) {
                unlockAchievement(Words2Achievement.PLUS_35);
            }

            // Trip Aces
            if(Words2Achievement.TRIP_ACES.isLanguageSupported(gameLanguage) && isTripAces(tiles)) {
                unlockAchievement(Words2Achievement.TRIP_ACES);
            }

            // Timely
            if(Words2Achievement.TIMELY.isLanguageSupported(gameLanguage) && isTimely(wordsPlayed)) {
                unlockAchievement(Words2Achievement.TIMELY);
            }

            // Language gating for the letter masters happens inside the helper, per letter.
            incrementLetterMasters(letters, gameLanguage);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Both entry points have the same effect: BOOKWORM_1 unlocks on the first use, and BOOKWORM_2
     * completes after 10 uses.
     */
    public void onLastPlayedWordClicked() {
        unlockAchievement(Words2Achievement.BOOKWORM_1);
        incrementAchievement(Words2Achievement.BOOKWORM_2);
    }

    public void onSearchDictionary() {
        unlockAchievement(Words2Achievement.BOOKWORM_1);
        incrementAchievement(Words2Achievement.BOOKWORM_2);
    }

    /**
     * Returns false when there is no word of the day. Otherwise it compares each comma-separated
     * word to it, ignoring case.
     */
    protected boolean isTimely(String wordsPlayed) {
        String[] words = wordsPlayed.split(",");

        if (WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance().getApplicationContext()) != null) {
            String wordOfTheDay = WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance().getApplicationContext()).getWord();
            for (int i=0; i<words.length; i++) {
                if (words[i].equalsIgnoreCase(wordOfTheDay)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches only uppercase J, Q, X or Z on a bonus code that is exactly "TL".
     */
    protected boolean isPowerTileOnTL(char character, String bonusOnCharacter) {
        if(character == 'J' || character == 'Q' || character == 'X' || character == 'Z') {
            if(bonusOnCharacter.equals("TL")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs the i-th comma-separated bonus code with the i-th letter. For example, letters "ZA"
     * with bonus "TL,DL" put Z on TL and return true. Empty letters return false without
     * splitting.
     */
    protected boolean isMaximizer1(String letters, String bonus) {
        if (!letters.isEmpty()) {
            String[] bonuses = bonus.split(",");
            for(int i=0; i<bonuses.length; i++) {
                if(isPowerTileOnTL(letters.charAt(i), bonuses[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each count is only tested for being above zero, so a master gains at most one step per move.
     * For example, "JAZZ" advances J_MASTER once and Z_MASTER once. Letters outside J, Q, X and Z,
     * and any letter in a game language the master does not support, are not counted.
     */
    protected void incrementLetterMasters(String letters, GameLanguage currentGameLanguage) {
        int countJ = 0;
        int countQ = 0;
        int countX = 0;
        int countZ = 0;

        for(int i=0; i<letters.length(); i++) {
            if(Words2Achievement.J_MASTER.isLanguageSupported(currentGameLanguage) && letters.charAt(i) == 'J') {
                countJ++;
            }
            else if(Words2Achievement.Q_MASTER.isLanguageSupported(currentGameLanguage) && letters.charAt(i) == 'Q') {
                countQ++;
            }
            else if(Words2Achievement.X_MASTER.isLanguageSupported(currentGameLanguage) && letters.charAt(i) == 'X') {
                countX++;
            }
            else if(Words2Achievement.Z_MASTER.isLanguageSupported(currentGameLanguage) && letters.charAt(i) == 'Z') {
                countZ++;
            }
        }

        if(countJ > 0) {
            incrementAchievement(Words2Achievement.J_MASTER);
        }

        if(countQ > 0) {
            incrementAchievement(Words2Achievement.Q_MASTER);
        }

        if(countX > 0) {
            incrementAchievement(Words2Achievement.X_MASTER);
        }

        if(countZ > 0) {
            incrementAchievement(Words2Achievement.Z_MASTER);
        }
    }

    /**
     * Needs exactly three 'A' tiles; two or four return false.
     */
    protected boolean isTripAces(String tiles) {
        int count = 0;

        for (int i = 0; i < tiles.length(); i++) {
            if(tiles.charAt(i) == 'A') {
                count += 1;
            }
        }
        return count == 3;
    }

    /**
     * True when at least two bonus codes are exactly "DW".
     */
    protected boolean isMaximizer2(String bonus) {
        String[] bonuses = bonus.split(",");

        int countDW = 0;

        for(int i=0; i<bonuses.length; i++) {
            if(bonuses[i].equals("DW")) {
                countDW++;
            }
        }

        if(countDW >= 2) {
            return true;
        }

        return false;
    }

    /**
     * True only for exactly seven letters placed in one move.
     */
    protected boolean isPlus35(String letters) {
        return letters.length() == 7;
    }

    protected boolean isFeelinLucky(Move move) {
        // A pass move whose text splits into exactly seven comma-separated entries.
        return move.isPassMove() && move.getText().split(",").length == 7;
    }

    /**
     * An empty or null score returns false quietly. A non-numeric score is reported and also
     * returns false. The other two tiers follow the same pattern with thresholds 100 and 150.
     */
    protected boolean isGameChanger1(String score) {
        if (!TextUtils.isEmpty(score)) {
            try {
                int gameScore = Integer.parseInt(score);
                if (gameScore >= 50) {
                    return true;
                }
            } catch (NumberFormatException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        return false;
    }

    protected boolean isGameChanger2(String score) {
        if (!TextUtils.isEmpty(score)) {
            try {
                int gameScore = Integer.valueOf(score);
                if (gameScore >= 100) {
                    return true;
                }
            } catch (NumberFormatException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        return false;
    }

    protected boolean isGameChanger3(String score) {
        if (!TextUtils.isEmpty(score)) {
            try {
                int gameScore = Integer.valueOf(score);
                if (gameScore >= 150) {
                    return true;
                }
            } catch (NumberFormatException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        return false;
    }


    /**
     * String.split drops trailing empty entries, so "CAT," counts as a single word and does not
     * qualify.
     */
    protected boolean isDoubleDown(String wordsPlayed) {
        return wordsPlayed.split(",").length > 1;
    }

    /**
     * True when any played word is QI, ignoring case.
     */
    protected boolean isThankQ(String wordsPlayed) {
        String[] words = wordsPlayed.split(",");

        for (int i=0; i<words.length; i++) {
            if (words[i].equalsIgnoreCase("QI")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets progress straight to 1 rather than incrementing. Since the guard stops at the target, a
     * second call for an achievement with target 1 does nothing. Without an activity in front,
     * only local progress changes, and the remote service catches up through syncRemoteAchievement
     * when the experiment flag is on.
     */
    public void unlockAchievement(Words2Achievement achievement) {
        // Progress is recorded locally first; if the remote unlock does not go through,
        // syncAchievements() retries it on a later start, up to 25 attempts.

        int progress = getProgress(achievement.getAchievementId());
        if (progress < achievement.getMaxProgress()) {
            progressByAchievement.put(achievement, 1);
            // Unlock remotely in real time only when an activity is in front
            Words2UXBaseActivity front = Words2Application.getInstance().getCurrentActivity();
            if (front != null) {
                Toybox.getGooglePlusManager().unlockAchievement(achievement.getAchievementId(),
                        Words2Config.isAchievementsExperimentOn(),
                        Toybox.getGooglePlusManager().getApiClient());
                if (Words2Config.isAchievementsExperimentOn()) {
                    Words2ZTrackHelper.getInstance().milestoneAchievements(achievement.getZMilestone(), achievement.getZTestName(), "real_time");
                }
            }
        }
    }

    /**
     * Adds one step, capped at the target. For example, CENTENNIAL at 99 becomes 100 and, with an
     * activity in front and the flag on, logs its milestone. Steps taken with no activity in front
     * are not sent here; a later sync sends the whole gap at once.
     */
    public void incrementAchievement(Words2Achievement achievement) {
        int progress = getProgress(achievement.getAchievementId());
        int maxProgress = achievement.getMaxProgress();
        if (progress < maxProgress){
            int desiredProgress = Math.min(achievement.getMaxProgress(), getProgress(achievement.getAchievementId()) + 1);
            progressByAchievement.put(achievement, desiredProgress);
            Words2UXBaseActivity front = Words2Application.getInstance().getCurrentActivity();
            if (front != null) {
                Toybox.getGooglePlusManager().incrementAchievement(achievement.getAchievementId(), 1,
                        Words2Config.isAchievementsExperimentOn(),
                        Toybox.getGooglePlusManager().getApiClient());
                // Track the milestone once the achievement is complete
                if (Words2Config.isAchievementsExperimentOn()) {
                    if (desiredProgress == maxProgress) {
                        Words2ZTrackHelper.getInstance().milestoneAchievements(achievement.getZMilestone(), achievement.getZTestName(), "real_time");
                    }
                }
            }
        }
    }

    /**
     * Returns null for ids that are not enum constants.
     */
    protected Words2Achievement getWords2Achievement(String achievementId) {
        return achievementById.get(achievementId);
    }

    /**
     * Yields 0 for unknown ids; otherwise the stored progress of the matching constant.
     */
    protected int getProgress(String achievementId) {
        return getWords2Achievement(achievementId) != null ? progressByAchievement.get(getWords2Achievement(achievementId)) : 0;
    }

    protected int getProgress(Words2Achievement achievement) {
        return achievement != null ? progressByAchievement.get(achievement) : 0;
    }

    /**
     * Rebuilds all three maps from the "AchievementManager" preferences file. Progress is stored
     * under the id and attempts under "sync_" plus the id, and missing keys default to 0. Every
     * enum constant gets an entry in every map.
     */
    protected void loadAchievementsProgressFromUserPreferences() {
        progressByAchievement = new HashMap<>();
        achievementById = new HashMap<>();
        syncAttemptsById = new HashMap<>();
        SharedPreferences sp = Words2Application.getInstance()
                .getSharedPreferences("AchievementManager", Context.MODE_PRIVATE);
        for (Words2Achievement achievement : EnumSet.allOf(Words2Achievement.class)) {
            String achievementId = achievement.getAchievementId();
            int progress = sp.getInt(achievementId, 0);
            progressByAchievement.put(achievement, progress);
            achievementById.put(achievementId, achievement);
            int attempts = sp.getInt("sync_" + achievementId, 0);
            syncAttemptsById.put(achievementId, attempts);
        }
    }

    /**
     * Writes every progress and attempt entry. SharedPreferences.Editor.commit writes
     * synchronously on the calling thread.
     */
    protected void saveAchievementsProgressToUserPreferences() {
        SharedPreferences sp = Words2Application.getInstance()
                .getSharedPreferences("AchievementManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<Words2Achievement, Integer> e : progressByAchievement.entrySet()) {
            editor.putInt(e.getKey().getAchievementId(), e.getValue());
        }
        for (Map.Entry<String, Integer> e : syncAttemptsById.entrySet()) {
            editor.putInt("sync_" + e.getKey(), e.getValue());
        }
        editor.commit();
    }

    /**
     * Clears every key in the file, including the sync attempt counts; the in-memory maps are left
     * as they are.
     */
    protected void clearAchievementsProgressInUserPreferences() {
        SharedPreferences sp = Words2Application.getInstance()
                .getSharedPreferences("AchievementManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.clear();
        editor.commit();
    }

    /**
     * Putting a value for an existing key is not a structural change to a HashMap, so the loop can
     * overwrite entries without a ConcurrentModificationException. Keys are kept rather than
     * removed, so later lookups still find a value. Remote progress is not touched, so a later
     * sync adopts any remote progress above zero. The in-memory attempt counts are also kept and
     * written back on the next save.
     */
    public void clearAchievements() {
        for (Map.Entry<Words2Achievement, Integer> entry : progressByAchievement.entrySet()) {
            progressByAchievement.put(entry.getKey(), 0);
        }

        clearAchievementsProgressInUserPreferences();
    }
}
