/*
 * Reports the outcome of a solo game creation request, then opens the new game or shows error
 * popups. Tracking splits by create type. Type 14 is counted as a words-coach rematch event. Any
 * other type is counted as a solo-play event, keyed by the kingdom mapped from the type and by the
 * requested locale. On success the new game is made current through the activity's
 * gameSetCallback. On error the activity decides which popup to show.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.localization.LocalizationManager;

final class Words2UXActivity$14 implements AppModelCallback<Game> {
    final int createGameType;
    final String locale;
    final Words2UXActivity activity;

    Words2UXActivity$14(Words2UXActivity words2UXActivity, int i, String str) {
        this.activity = words2UXActivity;
        this.createGameType = i;
        this.locale = str;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        if (this.createGameType == 14) {
            String reason;
            Words2ZTrackHelper instance = Words2ZTrackHelper.getInstance();
            String result = "failed";
            // Only the two game-limit codes get a reason; for example, TooManyOfflineGames gives
            // too_many_games_limit, while any other code leaves the reason null.
            if (appModelErrorCode == AppModelErrorCode.TooManyGames || appModelErrorCode == AppModelErrorCode.TooManyOfflineGames) {
                reason = "too_many_games_limit";
            } else {
                reason = null;
            }
            instance.countWordsCoachRematchDialogGameCreation(result, reason, null);
        } else {
            // The boolean argument is true exactly when the failure was TooManyGames or
            // TooManyOfflineGames.
            Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(this.createGameType), "failed", appModelErrorCode == AppModelErrorCode.TooManyGames || appModelErrorCode == AppModelErrorCode.TooManyOfflineGames, LocalizationManager.toLanguageAndCountryCode(this.locale));
        }
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, str);
    }

    @Override
    public final void onComplete(Game game) {
        if (this.createGameType == 14) {
            // For type 14, success counts both first_move and succeeded, using the created game's
            // locale instead of the requested one.
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
        } else {
            // Other types count succeeded and first_move with a false limit flag and the locale
            // that was requested.
            Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(this.createGameType), "succeeded", false, LocalizationManager.toLanguageAndCountryCode(this.locale));
            Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(this.createGameType), "first_move", false, LocalizationManager.toLanguageAndCountryCode(this.locale));
        }
        this.activity.app.getGameCenter().setCurrentGame(game.getGameId(), this.activity.gameSetCallback);
    }
}
