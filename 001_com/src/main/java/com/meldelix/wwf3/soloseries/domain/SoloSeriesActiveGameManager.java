/*
 * Works out which solo series game is current and creates new games and bot moves for it. The
 * current game is either the latest stored game for the focused ladder challenge or the game open
 * on the gameboard. Most lookups read a game's challengeId and goalIndex and resolve them against
 * SoloSeriesStateManager's events and levels, so they return null when either value is missing.
 * Creating a game builds GameData with a move-count game-over rule from W3SoloSeriesEOSConfig,
 * picks a language and hands off to GameCreateManager. That same rule is read back later to find a
 * level's player move limit and to spot a full game that has no game-over yet.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.game.data.MoveCountGameOverRule;
import com.meldelix.words2.game.data.RuleDefinitionUnion;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;

/**
 * This class allows you to perform actions on active solo series.
 */

@Singleton
public class SoloSeriesActiveGameManager {
  private static final String LOG_TAG = SoloSeriesActiveGameManager.class.getSimpleName();
  private GameCenter gameCenter;
  private Words2UserCenter userCenter;
  private LocalStorage localStorage;
  private W3SoloSeriesProtocol soloSeriesProtocol;
  private SoloSeriesStateManager stateManager;
  private GameCreateManager gameCreateManager;
  private W3SoloSeriesEOSConfig eosConfig;
  private W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private W3SoloSeriesRepository soloSeriesRepository;
  private GameRepository gameRepository;
  private MoveRepository moveRepository;
  private ExceptionLogger exceptionLogger;

  /**
   * Shared by every caller of this singleton: it is raised after a create request is handed to
   * GameCreateManager, and the wrapping callback clears it on either outcome.
   */
  private boolean gameCreationInProgress = false;

  @Inject
  SoloSeriesActiveGameManager(GameCenter gameCenter, Words2UserCenter userCenter, LocalStorage localStorage, W3SoloSeriesProtocol soloSeriesProtocol, SoloSeriesStateManager stateManager, GameCreateManager gameCreateManager, W3SoloSeriesEOSConfig eosConfig, W3SoloSeriesTaxonomyHelper taxonomyHelper, W3SoloSeriesRepository soloSeriesRepository, GameRepository gameRepository, MoveRepository moveRepository, ExceptionLogger exceptionLogger) {
    this.gameCenter = gameCenter;
    this.userCenter = userCenter;
    this.localStorage = localStorage;
    this.soloSeriesProtocol = soloSeriesProtocol;
    this.stateManager = stateManager;
    this.gameCreateManager = gameCreateManager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
    this.soloSeriesRepository = soloSeriesRepository;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Looks up the game for the gameboard's current game id and returns it only when it is a solo
   * progression game. An unknown id or a non-solo game gives null.
   */
  public Game getCurrentSoloSeriesGameboardGame() {
    try {
      Game g = gameCenter.getGame(gameCenter.getCurrentGameId());

      if (g != null && g.isSoloProgression()) {
        return g;
      }
    } catch (GameNotFoundException ignored) {
    }
    return null;
  }

  /**
   * Notifies the protocol only when the gameboard game has a positive challengeId and a
   * non-negative goalIndex, that challenge is the current event's, and the ladder level at that
   * goalIndex holds this same game id.
   */
  protected void attemptToUpdateGameBoardWithGoalMetaData() {

    Game g = getCurrentSoloSeriesGameboardGame();
    if (g != null) {
      // Missing values become -1 so that they fail the range check below; for example, an absent
      // goalIndex stops the method there.
      long challengeId = -1;
      if (g.getGameData().challengeId() != null) {
        challengeId = g.getGameData().challengeId();
      }

      int goalIndex = -1;
      if (g.getGameData().goalIndex() != null) {
        goalIndex = g.getGameData().goalIndex();
      }

      if (challengeId > 0 && goalIndex >= 0) {
        // challengeId check is to make sure that game is from the current solo series.
        if (challengeId == this.stateManager.getCurrentEventChallengeId()) {
          long currentLevelGameId = this.stateManager.getLadderLevels().get(goalIndex).getGameId();
          // Only notify if the current ladder level's gameId matches the current gameboard gameId.
          if (g.getGameId() == currentLevelGameId) {
            this.soloSeriesProtocol.onGameIdWrittenToGoalMetaData(currentLevelGameId);
          }
        }
      }
    }
  }

  /**
   * This getter and each one after it read one field from the level found by
   * getCurrentLevelController, and return null when no level is found.
   */
  public String getCurrentGameBotUrl() {
    W3SoloSeriesLevelController level = this.getCurrentLevelController();

    if (level != null) {
      return level.getPictureUrl();
    }

    return null;
  }

  public String getCurrentGameBotProfileFrameId() {
    W3SoloSeriesLevelController level = getCurrentLevelController();
    if (level != null) {
      return level.getProfileFrameId();
    }

    return null;
  }

  public String getCurrentGameBotName() {
    W3SoloSeriesLevelController level = getCurrentLevelController();

    if (level != null) {
      return level.getBotName();
    }

    return null;
  }

  public String getCurrentGameBotChallengeText() {
    W3SoloSeriesLevelController level = getCurrentLevelController();

    if (level != null) {
      return level.getBotChallengeText();
    }

    return null;
  }

  public String getCurrentGameBotEOGWinText() {
    W3SoloSeriesLevelController level = getCurrentLevelController();

    if (level != null) {
      return level.getBotEOGWinText();
    }

    return null;
  }

  public String getCurrentGameBotEOGLossText() {
    W3SoloSeriesLevelController level = getCurrentLevelController();

    if (level != null) {
      return level.getBotEOGLossText();
    }

    return null;
  }

  public String getCurrentGameBotGameboardChatText() {
    W3SoloSeriesLevelController level = this.getCurrentLevelController();

    if (level != null) {
      return level.getBotGameboardChatText();
    }

    return null;
  }

  /**
   * Returns the level controller for the bot in the currently selected gameboard game.
   *
   * @return null if the user is not on a solo series gameboard or the level cannot be found
   */
  private W3SoloSeriesLevelController getCurrentLevelController() {
    Game gameboardGame = getCurrentSoloSeriesGameboardGame();

    if (gameboardGame == null) {
      return null;
    }

    Long challengeId = gameboardGame.getGameData().challengeId();
    Integer goalIndex = gameboardGame.getGameData().goalIndex();

    if (challengeId == null || goalIndex == null) {
      return null;
    }

    W3SoloSeriesEventController event = this.stateManager.getChallenge(challengeId);

    // goalIndex must be a valid index into the event's levels: with three levels only 0 to 2 pass,
    // and goalIndex 3 returns null.
    if (event == null
        || event.getLevels() == null
        || goalIndex > event.getLevels().size() - 1) {
      return null;
    }

    return event.getLevels().get(goalIndex);
  }

  /**
   * Known bot ids match first. Otherwise the id is compared with the bot of the focused ladder
   * event, and with no focused event the result is false.
   */
  public boolean isSoloSeriesBot(long userId) {
    boolean isSoloBot = this.userCenter.isKnownBotId(userId);

    // If bot is active for a solo ladder check Id as well
    if (!isSoloBot) {
      //Find active challenge if available.
      W3SoloSeriesEventController focusedLadderEvent = this.stateManager.getCurrentLadderEvent();
      if (focusedLadderEvent != null) {
        return userId == focusedLadderEvent.getBotId();
      }
    }

    return isSoloBot;
  }

  /**
   * @param challengeId The solo series challengeId
   * @return true if a solo series game exists for the given challenge.
   */
  public boolean doesGameExistForChallengeId(long challengeId) {
    return gameRepository.getLatestSoloSeriesGameForChallengeId(challengeId) != null;
  }

  /**
   * Returns the latest stored game for the current event's challenge, but only when it belongs to
   * the focused ladder event and a level exists at its goalIndex.
   */
  public Game getActiveSoloSeriesGame() {
    Game activeGame = this.gameRepository.getLatestSoloSeriesGameForChallengeId(this.stateManager.getCurrentEventChallengeId());

    if (!this.isCurrentLadderGame(activeGame)) {
      return null;
    }

    if (activeGame != null) {
      W3SoloSeriesLevelController activeLevel = this.stateManager.getLevelAtIndex(activeGame.getGameData().goalIndex());

      if (activeLevel == null) {
        return null;
      }

      long gameId = activeGame.getGameId();
      long levelGameId = activeLevel.getGameId();

      // A finished game whose id is not greater than the game id stored on its level is not
      // treated as active. A finished game with a larger id is still returned.
      if (activeGame.isGameOver() && gameId <= levelGameId) {
        return null;
      }

      // A game that has used every allowed move but has no game-over is completed by simulating
      // the whole game. The game is returned afterwards either way.
      if (this.hasMissingGameOverMove(activeGame)) {
        this.taxonomyHelper.trackError("processing_missing_gameover_move");
        GameLogicCallbacks.simulateEntireGame(gameId);
      }
    }
    return activeGame;
  }

  /**
   * Reports a game whose stored move count is exactly twice the player moves per level, which
   * counts player and bot moves together, but which has not ended. For example, 10 player moves
   * per level gives 20, and with 20 stored moves the last one is at index 19. The result is false
   * when that last move is a resign, when a positive game-over delay applies, or when either
   * desperate-buy flag is set, since those cases end or defer the game-over differently.
   */
  private boolean hasMissingGameOverMove(Game game) {
    try {
      List<Move> moves = this.moveRepository.getMoves(game.getGameId());
      int maxCount = getPlayerMovesPerLevelForGame(game) << 1;
      // A move limit of 0 or less, or an empty move list, leaves nothing to have reached, so the
      // result is false.
      if (moves.size() > 0 && maxCount > 0 && moves.size() == maxCount) {
        Move lastMove = moves.get(maxCount - 1);
        // A resign move already ends the game.
        if (lastMove.isResignMove()) {
          return false;
        }

        // A delayed game over is not expected immediately.
        Integer finishDelay = getGameOverDelayRule(game);
        if (finishDelay != null && finishDelay > 0) {
          return false;
        }

        // Check for any of the monetization status'
        GameData gameData = game.getGameData();

        if (gameData.usedDesperateBuy() != null && gameData.usedDesperateBuy()) {
          return false;
        }

        if (gameData.rejectedDesperateBuy() != null && gameData.rejectedDesperateBuy()) {
          return false;
        }

        return true;
      }
    } catch (GameNotFoundException exception) {
      // no game
    }
    return false;
  }

  /**
   * A game belongs to the focused ladder when it carries a goalIndex and its challengeId equals
   * the focused event's. A null game or no focused event gives false.
   */
  private boolean isCurrentLadderGame(Game game) {
    W3SoloSeriesEventController focusedLevelEvent = this.stateManager.getCurrentLadderEvent();
    if (game == null || focusedLevelEvent == null) {
      return false;
    }
    Long gameChallengeId = game.getGameData().challengeId();
    Integer goalIndex = game.getGameData().goalIndex();
    long currentChallengeId = focusedLevelEvent.getChallengeId();
    return goalIndex != null && gameChallengeId != null && gameChallengeId == currentChallengeId;
  }

  /**
   * Runs the full getActiveSoloSeriesGame lookup, so it can also trigger the missing game-over
   * processing.
   */
  public boolean hasActiveSoloSeriesGame() {
    return this.getActiveSoloSeriesGame() != null;
  }

  /**
   * @return true if there is a solo series game creation in progress.
   */
  public boolean isCreatingGame() {
    return this.gameCreationInProgress;
  }

  /**
   * Creates a game against the bot from the ladder.
   *
   * @param goalIndex The levelIndex to start the game against
   * @param botId     The bot of the level to start the game against
   * @param callback  The callback to report the results.
   */
  public void createSoloSeriesGame(final Integer goalIndex, long botId, final AppModelCallback<Game> callback) {

    // Wraps the caller's callback so that gameCreationInProgress is reset on success and on error
    // before the caller is told. The caller's callback may be null.
    AppModelCallback<Game> gameCallback = new AppModelCallback<Game>() {
      @Override
      public final void onError(AppModelErrorCode code, String message) {
        // clean up
        SoloSeriesActiveGameManager.this.gameCreationInProgress = false;
        if (callback != null) {
          callback.onError(code, message);
        }
      }

      @Override
      public final void onComplete(Game game) {
        // clean up
        SoloSeriesActiveGameManager.this.gameCreationInProgress = false;
        if (callback != null) {
          callback.onComplete(game);
        }
      }
    };

    GameLanguage sslLanguage = this.getSoloSeriesCreateGameLanguage();

    // An unsupported language stops here, before any game data is built, and the progress flag is
    // left as it was.
    if (sslLanguage == GameLanguage.UNSUPPORTED) {
      this.exceptionLogger.log("Attempted to create a Localized Solo Challenge for an unsupported language.");
      if (callback != null) {
        callback.onError(AppModelErrorCode.InvalidLanguage, "Attempted to create a Localized Solo Challenge for an unsupported language.");
      }
      return;
    }

    // Ties the game to the current event's challenge and the chosen level, and copies the ad
    // interval and the client-authoritative setting from the config.
    GameData.Builder dataBuilder = GameData.builder()
        .challengeId(this.stateManager.getCurrentEventChallengeId())
        .goalIndex(goalIndex)
        .isSoloProgression(true)
        .soloProgressionTaxonomyTag(this.stateManager.getCurrentEventAndLevelString(goalIndex))
        .adAfterXUserMoves(this.eosConfig.getInterstitialAdInterval())
        .serverCreateGameOverMove(this.eosConfig.isClientAuthoritativeEnabled());

    W3SoloSeriesLevelController levelController = this.stateManager.getLevelAtIndex(goalIndex);
    // With no level at this index the game gets no bot behavior, which also makes
    // isClientAuthoritativeGame return false for it.
    dataBuilder.botBehavior(levelController != null ? levelController.getBotConfig() : null);

    int playerGameOverMoveCount = this.eosConfig.getPlayerMovesPerLevel();

    List<RuleDefinitionUnion> rules = new ArrayList<>();

    // The config counts only player moves while the rule counts both sides, so the value is
    // doubled: 10 player moves becomes a rule of 20 moves. With a limit of 0 or less no rule is
    // added, and later reads fall back to the config.
    if (playerGameOverMoveCount > 0) {

      int gameOverMoveCount = playerGameOverMoveCount << 1;

      MoveCountGameOverRule rule = MoveCountGameOverRule.builder()
          .moveCount(gameOverMoveCount)
          .doNotCountSwaps(this.eosConfig.isFreeSwapEnabled())
          .gameOverDelay(this.eosConfig.getDesperateBuyGameOverDelaySeconds())
          .build();

      rules.add(RuleDefinitionUnion.builder().moveCountGameOverRule(rule).build());
    }

    GameData data = dataBuilder.extraRules(rules)
        .build()
        .forLanguage(sslLanguage);

    // The config says whether the player moves first, and the create call takes the opposite flag.
    final boolean isBotFirst = !this.eosConfig.getPlayerMakesFirstMove();

    try {
      this.taxonomyHelper.trackNewGameCreation(Thread.currentThread().getId(), this.stateManager.getCurrentEventAndLevelString());
      this.gameCreateManager.createGameAgainstUser(botId, GameCreateType.FastSoloSeries, gameCallback, ThreadMode.BackgroundThreadCallbackToUI, sslLanguage, data, isBotFirst);

      // The flag is raised only when the create call returns without throwing. When the bot user
      // is unknown, the caller gets UserNotFound instead.
      this.gameCreationInProgress = true;
    } catch (UserNotFoundException ignored) {
      if (callback != null) {
        callback.onError(AppModelErrorCode.UserNotFound, "Solo Series bot not found");
      }
    }
  }

  /**
   * Returns the active solo series game, or else the current gameboard solo game
   * if it does not belong to the current ladder.
   */
  public Game getSoloSeriesGame() {
    Game game = getActiveSoloSeriesGame();
    if (game == null) {
      game = this.getCurrentSoloSeriesGameboardGame();
      if (game == null || isCurrentLadderGame(game)) {
        return null;
      }
    }
    return game;
  }

  /**
   * Creates a bot move for the solo series game. Will not create a bot move for
   * a client authoritative game unless it is a background call.
   */
  public Observable<Response<Void>> createBotMove(boolean isBackgroundCall) {

    Game game = getSoloSeriesGame();

    boolean shouldCreateMove = isBackgroundCall || !this.isClientAuthoritativeGame(game);

    if (game == null || !shouldCreateMove) {
      // Emits a single null response rather than an error when no game exists or the move is
      // skipped. For example, a client-authoritative game with isBackgroundCall false ends here.
      return Observable.just((Response<Void>) null);
    }

    return this.soloSeriesRepository.createBotMove(game.getGameId());
  }

  /**
   * Returns the delay of the first move-count rule that has one, skipping rules without a
   * move-count part. A null game, or no such rule, gives null.
   */
  public static Integer getGameOverDelayRule(Game game) {
    if (game == null) {
      return null;
    }

    List<RuleDefinitionUnion> extraRules = game.getGameData().extraRules();

    if (extraRules != null) {
      for (RuleDefinitionUnion rule : extraRules) {
        if (rule != null && rule.moveCountGameOverRule() != null) {
          if (rule.moveCountGameOverRule().gameOverDelay() != null) {
            return rule.moveCountGameOverRule().gameOverDelay();
          }
        }
      }
    }

    return null;
  }

  /**
   * Reads the limit from the first move-count rule and halves it back to player moves, so a rule
   * of 20 gives 10 and an odd 21 also gives 10 by integer division. The config value is used when
   * the game is null or has no such rule.
   */
  public int getPlayerMovesPerLevelForGame(Game game) {
    if (game == null) {
      return this.eosConfig.getPlayerMovesPerLevel();
    }

    List<RuleDefinitionUnion> extraRules = game.getGameData().extraRules();

    if (extraRules == null || extraRules.isEmpty()) {
      return this.eosConfig.getPlayerMovesPerLevel();
    }

    for (RuleDefinitionUnion rule : extraRules) {
      if (rule != null && rule.moveCountGameOverRule() != null) {
        return rule.moveCountGameOverRule().moveCount() / 2;
      }
    }

    return this.eosConfig.getPlayerMovesPerLevel();
  }

  /**
   * Logs and returns -1 when the game id is unknown, so -1 marks a missing game rather than a move
   * limit.
   */
  public int getPlayerMovesPerLevelForGame(long gameId) {
    try {
      Game g = this.gameCenter.getGame(gameId);
      return getPlayerMovesPerLevelForGame(g);
    } catch (GameNotFoundException exception) {
      this.exceptionLogger.caughtException(exception);
      return -1;
    }
  }

  /**
   * True only when the game's botBehavior JSON has a client_authoritative entry that reads as
   * true. A missing game, behavior object or entry gives false.
   */
  public boolean isClientAuthoritativeGame(Game game) {
    if (game == null) {
      return false;
    }

    JsonObject botBehavior = game.getGameData().botBehavior();

    if (botBehavior == null) {
      return false;
    }

    JsonElement enabledValue = botBehavior.get("client_authoritative");
    return enabledValue != null && enabledValue.getAsBoolean();
  }

  /**
   * Order of choice: English when client-authoritative mode is off; otherwise the user's supported
   * default language if it is among the enabled locales; otherwise English when the device UI is
   * English; otherwise UNSUPPORTED, which blocks game creation.
   */
  public GameLanguage getSoloSeriesCreateGameLanguage() {
    // If we are not client auth, we always use English.
    if (!this.eosConfig.isClientAuthoritativeEnabled()) {
      return GameLanguage.ENGLISH;
    }

    try {
      List<GameLanguage> ssLanguages = this.eosConfig.getEnabledLocales();
      GameLanguage europeanDefaultLanguage = WFApplication.getInstance().getUserCenter().getUser().getSupportedDefaultGameLanguage();

      if (!ListUtils.isEmpty(ssLanguages) && ssLanguages.contains(europeanDefaultLanguage)) {
        return europeanDefaultLanguage;
      }

      // English is used as a last resort if the device is in the English language
      if (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
        return GameLanguage.ENGLISH;
      }
    } catch (UserNotFoundException exception) {
      this.exceptionLogger.caughtException(exception);
    }
    return GameLanguage.UNSUPPORTED;
  }
}
