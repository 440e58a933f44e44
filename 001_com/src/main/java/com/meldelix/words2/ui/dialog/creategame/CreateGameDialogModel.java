/*
 * Holds the settings for the create-game dialog and starts creating a game when asked. The nested
 * Builder fills one CreateGameData, either field by field or through the solo and versus presets.
 * build() wraps that data in a model and a CreateGameDialogPresenter, which links itself back to
 * the model. When the user confirms, the presenter calls createGameForExperience, which picks a
 * GameCenter call by the chosen experience. The result comes back through an AppModelCallback that
 * either hands the game to the presenter for the caller's callback or asks the presenter to show
 * an error.
 */
package com.meldelix.words2.ui.dialog.creategame;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.utils.DLog;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter.DialogResultCallback;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGameDialogModel extends DialogMvpModel<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData> {

    public static final DLog.DLogCategory LOG_CATEGORY = DLog.newCategory("NEW DIALOGS", true);
    public static final String TAG = CreateGameDialogModel.class.getSimpleName();

    /**
     * Plain holder shared by every part of the dialog: the builder writes it, the model reads
     * createExperience, opponentId, createType and gameLanguage, the presenter reads callback, and
     * the view reads title and subTitle. Fields left unset stay null, or 0 for the ids.
     */
    public static class CreateGameData extends DialogMvpData {
        CreateExperience createExperience;
        String title;
        String subTitle;
        Game.CreateType createType;
        Game.SubCreateType subCreateType;
        Game.GameLanguage gameLanguage;
        Game.GameBoardMode gameMode;
        /**
         * One entry per board mode; adding the same mode twice replaces the earlier language list.
         */
        Map<Game.GameBoardMode, List<Game.GameLanguage>> gameModeLanguages = new HashMap<>();
        DialogResultCallback<Game> callback;

        long opponentId;
        long rematchGameId;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Each setter writes straight into one shared CreateGameData and returns this, so calls chain
     * and later calls overwrite earlier ones; build() hands that same object to the model.
     */
    public static class Builder {
        private CreateGameData data = new CreateGameData();

        Builder() {}

        public Builder setTitle(@Nullable final String title) {
            data.title = title;
            return this;
        }

        public Builder setSubTitle(@Nullable final String subTitle) {
            data.subTitle = subTitle;
            return this;
        }

        public Builder setCreateType(@NonNull final Game.CreateType createType) {
            data.createType = createType;
            return this;
        }

        public Builder setSubCreateType(@NonNull final Game.SubCreateType subCreateType) {
            data.subCreateType = subCreateType;
            return this;
        }

        public Builder addGameMode(@NonNull final Game.GameBoardMode gameMode, final List<Game.GameLanguage> languages) {
            data.gameModeLanguages.put(gameMode, languages);
            return this;
        }

        public Builder setOpponentId(final long opponentId) {
            data.opponentId = opponentId;
            return this;
        }

        public Builder setRematchGameId(final long rematchGameId) {
            data.rematchGameId = rematchGameId;
            return this;
        }

        public Builder setCreateExperience(@NonNull final CreateExperience createExperience) {
            data.createExperience = createExperience;
            return this;
        }

        public Builder setCallback(DialogResultCallback<Game> callback) {
            data.callback = callback;
            return this;
        }

        public Builder setGameMode(@NonNull final Game.GameBoardMode gameMode) {
            data.gameMode = gameMode;
            return this;
        }

        public Builder setGameLanguage(@NonNull final Game.GameLanguage gameLanguage) {
            data.gameLanguage = gameLanguage;
            return this;
        }

        /**
         * Preset for offline play against the bot: OfflineSoloMode create type, SOLO_PLAY
         * experience, and both board modes with their enabled language lists. FAST is the default
         * mode when the fast-mode manager's default flag is on, CLASSIC otherwise, and the
         * language is the local user's default.
         */
        public Builder setupForSoloPlay() {
            // If any call here throws UserNotFoundException, the setters after it are skipped and
            // the builder keeps only the values set before the throw.
            try {
                setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
                setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
                setCreateType(Game.CreateType.OfflineSoloMode);
                setCreateExperience(CreateExperience.SOLO_PLAY);
                addGameMode(Game.GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
                addGameMode(Game.GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
                setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? Game.GameBoardMode.FAST : Game.GameBoardMode.CLASSIC);
                setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {

            }
            return this;
        }

        /**
         * Sets the same values as setupForSoloPlay, except that it uses the VS_PLAYER experience
         * and leaves the create type to be set on the builder.
         */
        public Builder setupForVersus() {
            // The same catch rule as the solo preset applies. The create type still has to be set
            // because the VS_PLAYER branch passes data.createType to createGameAgainstUser.
            try {
                setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
                setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
                setCreateExperience(CreateExperience.VS_PLAYER);
                addGameMode(Game.GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
                addGameMode(Game.GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
                setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? Game.GameBoardMode.FAST : Game.GameBoardMode.CLASSIC);
                setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {

            }
            return this;
        }

        /**
         * The presenter copies the callback into resultCallback and notifyComplete calls it, so
         * the callback must be set before build(). The model starts with a null presenter, which
         * the presenter's constructor then attaches.
         */
        public CreateGameDialogPresenter build() {
            Utils.debugAssert(data.callback != null, "Attempting to build a CreateGameDialog without a callback!");
            CreateGameDialogModel model = new CreateGameDialogModel(null, data);
            return new CreateGameDialogPresenter(model);
        }
    }

    /**
     * The presenter argument is not read; super gets null, and the presenter arrives later through
     * setPresenter.
     */
    CreateGameDialogModel(@NonNull final CreateGameDialogPresenter presenter, CreateGameData data) {
        super(null);
        setData(data);
    }

    /**
     * Dispatches on createExperience, which must be set, because switching on a null enum throws
     * NullPointerException. RANDOM and REMATCH match no case, so for them no game is created and
     * the presenter is not called.
     */
    final void createGameForExperience() {
        switch(data.createExperience) {
            case SOLO_PLAY:
                // Solo games are capped. Below the limit a bot game is requested; otherwise an
                // error naming the limit from Words2Config is shown and no request is made.
                if (Words2Application.getInstance().getGameCenter().hasLessThanMaxSoloPlayGames()) {
                    // On success the presenter forwards the game to the caller's callback and
                    // closes; on error it closes and shows the returned message in a confirmation
                    // dialog.
                    final AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {
                        @Override
                        public final void onComplete(final Game game) {
                            presenter.notifyComplete(game);
                        }

                        @Override
                        public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                            presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), errorMessage);
                        }
                    };
                    Words2Application.getInstance().getGameCenter().createBotGame(gameCallback,
                            ThreadMode.BackgroundThreadCallbackToUI, -1L, data.gameLanguage);
                } else {
                    presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error),
                            Words2Application.getInstance().getString(R.string.too_many_offline_games, Words2Config.getOfflineSoloPlayMaxGames()));
                }
                break;
            case VS_PLAYER:
                // Routes results exactly like the solo callback.
                final AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {
                    @Override
                    public final void onComplete(final Game game) {
                        presenter.notifyComplete(game);
                    }

                    @Override
                    public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                        presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), errorMessage);
                    }
                };
                // If the local user cannot be found, no request is sent and the presenter shows a
                // user-not-found error instead. opponentId is 0 unless the builder set it.
                try {
                    Words2Application.getInstance().getGameCenter().createGameAgainstUser(data.opponentId, data.createType, gameCallback,
                            ThreadMode.BackgroundThreadCallbackToUI, data.gameLanguage, GameData.EMPTY);
                } catch (UserNotFoundException e) {
                    presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error),
                            Words2Application.getInstance().getString(R.string.error_message_user_not_found));
                }
                break;
        }
    }
}
