/*
 * Holds the state of the create-game confirmation dialog and starts the game when the user
 * confirms. A caller fills a CreateGameData through the Builder, either field by field or with
 * setupForSoloPlay or setupForVersus. Then build() wraps the data in a model and a
 * CreateGameDialogPresenter, whose constructor registers itself as the model's presenter. When the
 * view's positive button is pressed, the presenter calls startGame. startGame asks the game create
 * manager for a versus or bot game and reports back through presenter.onGameCreated or
 * presenter.showError.
 */
package com.meldelix.words2.creategamedialog.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGameDialogModel extends DialogMvpModel<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData> {
    public static final String TAG = "CreateGameDialogModel";
    public static final DLog.DLogCategory LOG_CATEGORY = DLog.newCategory("NEW DIALOGS", true);

    /**
     * The presenter argument is not stored here, and null goes to the superclass. The presenter
     * used by startGame's callbacks is attached afterwards by CreateGameDialogPresenter's
     * constructor through setPresenter.
     */
    CreateGameDialogModel(@NonNull CreateGameDialogPresenter presenter, CreateGameData data) {
        super(null);
        setData(data);
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Collects every choice in one CreateGameData that becomes the model's data. Each setter
     * changes that shared object and returns the builder for chaining.
     */
    public static class Builder {
        private CreateGameData data;

        private Builder() {
            this.data = new CreateGameData();
        }

        public Builder setCallback(DialogMvpPresenter.DialogResultCallback<Game> callback) {
            this.data.callback = callback;
            return this;
        }

        public Builder setTitle(@Nullable String title) {
            this.data.title = title;
            return this;
        }

        public Builder setSubTitle(@Nullable String subTitle) {
            this.data.subTitle = subTitle;
            return this;
        }

        public Builder setCreateType(@NonNull GameCreateType createType) {
            this.data.createType = createType;
            return this;
        }

        public Builder setSubCreateType(@NonNull GameCreateSubType subCreateType) {
            this.data.subCreateType = subCreateType;
            return this;
        }

        /**
         * Keys the list by board mode in a HashMap, so a second call with the same mode replaces
         * the earlier list instead of merging with it.
         */
        public Builder addGameMode(@NonNull GameBoardMode gameMode, List<GameLanguage> enabledGameLanguages) {
            this.data.languagesByMode.put(gameMode, enabledGameLanguages);
            return this;
        }

        public Builder setOpponentId(long opponentId) {
            this.data.opponentId = opponentId;
            return this;
        }

        public Builder setRematchGameId(long gameId) {
            this.data.rematchGameId = gameId;
            return this;
        }

        public Builder setCreateExperience(@NonNull CreateExperience createExperience) {
            this.data.createExperience = createExperience;
            return this;
        }

        public Builder setGameMode(@NonNull GameBoardMode gameBoardMode) {
            this.data.gameMode = gameBoardMode;
            return this;
        }

        public Builder setGameLanguage(@NonNull GameLanguage gameLanguage) {
            this.data.gameLanguage = gameLanguage;
            return this;
        }

        public Builder setupForSoloPlay() {
            // If a lookup here throws UserNotFoundException, the setters that already ran keep
            // their values and the rest are skipped. For example, a failure while fetching the
            // FAST list leaves CLASSIC added but no FAST entry, no game mode and no game language.
            try {
                setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
                setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
                setCreateType(GameCreateType.OfflineSoloMode);
                setCreateExperience(CreateExperience.SOLO_PLAY);
                addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
                addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
                // Defaults the board to FAST when the fast-mode manager reports
                // isGBFTUEDefaultToFastPlayOn, and to CLASSIC otherwise.
                setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC);
                setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {
                // ignore
            }

            return this;
        }

        /**
         * Sets the same values as setupForSoloPlay, except that it uses the VS_PLAYER experience
         * and leaves the create type to be set on the builder.
         */
        public Builder setupForVersus() {
            // The same partial-setup rule as in setupForSoloPlay applies on UserNotFoundException.
            // opponentId stays 0 unless setOpponentId is called, and startGame passes it through
            // unchanged.
            try {
                setTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_title));
                setSubTitle(Words2Application.getInstance().getString(R.string.dialog_language_start_new_solo_play_desc));
                setCreateExperience(CreateExperience.VS_PLAYER);
                addGameMode(GameBoardMode.CLASSIC, LocalizationManager.getEnabledLanguagesForLocalUser());
                addGameMode(GameBoardMode.FAST, Words2Application.getInstance().getFastModeManager().getDeviceEnabledFastModeSupportedLanguages(Words2Application.getInstance().getUserCenter().getUser()));
                setGameMode(Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn() ? GameBoardMode.FAST : GameBoardMode.CLASSIC);
                setGameLanguage(LocalizationManager.getDefaultLanguageForLocalUser());
            } catch (UserNotFoundException e) {
                // ignore
            }

            return this;
        }




        public CreateGameDialogPresenter build() {
            // Checks through Utils.debugAssert that a callback was set, because the presenter
            // copies data.callback and onGameCreated invokes it.
            Utils.debugAssert(this.data.callback != null, "Attempting to build a CreateGameDialog without a callback!");
            // The model is created first because the presenter's constructor links itself to the
            // model it is given.
            CreateGameDialogModel model = new CreateGameDialogModel(null, this.data);
            return new CreateGameDialogPresenter(model);
        }
    }

    /**
     * Branches on createExperience. A null value makes the switch throw NullPointerException, so
     * setCreateExperience or one of the setup methods must have been called first.
     */
    final void startGame(){
        switch(data.createExperience){
            case VS_PLAYER:
                // Errors from the create manager go to showError, which closes the dialog and
                // shows the message under a generic error title. Success hands the game to the
                // presenter, which notifies the dialog callback.
                AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), errorMessage);
                    }

                    @Override
                    public void onComplete(Game game) {
                        presenter.onGameCreated(game);
                    }
                };

                try {
                    // Uses the stored opponentId, createType and gameLanguage, together with
                    // GameData.NO_GAME_DATA and the BackgroundThreadCallbackToUI thread mode for
                    // the callback.
                    W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(data.opponentId, data.createType, callback, ThreadMode.BackgroundThreadCallbackToUI, data.gameLanguage, GameData.NO_GAME_DATA);
                } catch (UserNotFoundException e) {
                    presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), Words2Application.getInstance().getString(R.string.error_message_user_not_found));
                }
                break;
            case SOLO_PLAY:
                // Bot games are requested only while the solo mode manager reports fewer than the
                // maximum. Otherwise the error text is formatted with
                // Words2Config.getOfflineSoloPlayMaxGames() as its argument.
                if (W2ComponentProvider.get().provideSoloModeManager().hasLessThanMaxSoloPlayGames()) {
                    AppModelCallback<Game> botGameCallback = new AppModelCallback<Game>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), errorMessage);
                        }

                        @Override
                        public void onComplete(Game game) {
                            presenter.onGameCreated(game);
                        }
                    };

                    W2ComponentProvider.get().provideGameCreateManager().createBotGame(botGameCallback, -1L, data.gameLanguage);
                } else {
                    presenter.showError(Words2Application.getInstance().getString(R.string.dialog_error), Words2Application.getInstance().getString(R.string.too_many_offline_games, Words2Config.getOfflineSoloPlayMaxGames()));
                }

                break;
            // RANDOM and REMATCH fall through to here, so confirming the dialog with either of
            // them starts nothing.
            default:
                break;
        }
    }

    /**
     * Plain holder shared by the builder, model, presenter and view. Its fields are
     * package-private, so classes in this package read them directly.
     */
    public static class CreateGameData extends DialogMvpModel.DialogMvpData {
        String title;
        String subTitle;
        GameCreateType createType;
        GameCreateSubType subCreateType;
        Map<GameBoardMode, List<GameLanguage>> languagesByMode;
        DialogMvpPresenter.DialogResultCallback<Game> callback;
        GameBoardMode gameMode;
        GameLanguage gameLanguage;
        long opponentId;
        long rematchGameId;
        CreateExperience createExperience;

        public CreateGameData() {
            // Created up front so addGameMode can put entries without a null check. The long ids
            // start at 0.
            languagesByMode = new HashMap<>();
        }
    }



}
