/*
 * Builds the list of suggested cells shown after a turn, serializes it to JSON and passes it to
 * Words2Callbacks, and also opens deep links that those cells carry. fetchAfterTurnUXCellData
 * defers buildCellDataJson onto the executor scheduler. buildCellDataJson walks the configured
 * cell order and dispatches each entry to a helper that appends cells to one shared list, so every
 * cell's index continues from the list size at that point. When too few cells result, the list is
 * emptied before serialization. goToDeepLink moves to the UI thread before wrapping the link in a
 * view intent for the deep link manager.
 */
package com.meldelix.wwf3.afterturnux.domain;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class W3AfterTurnUXManager {
    private static final String teamVsTeamPath = "team_vs_team";
    private static final String soloSeriesLadderPath = "solo_series_ladder";
    private static final String soloSeriesGamePath = "solo_series";
    /**
     * Each link is a query string with a wf_action parameter: navigate plus a wf_screen path for
     * the two screens, and open plus a wf_game path for the solo series game.
     */
    private static final String teamVsTeamUrl = String.format("%s?%s=%s&%s=%s", "https://play.example/", "wf_action", "navigate", "wf_screen", teamVsTeamPath);
    private static final String soloSeriesLadderUrl = String.format("%s?%s=%s&%s=%s", "https://play.example/", "wf_action", "navigate", "wf_screen", soloSeriesLadderPath);
    private static final String soloSeriesUrl = String.format("%s?%s=%s&%s=%s", "https://play.example/", "wf_action", "open", "wf_game", soloSeriesGamePath);

    /**
     * Every dependency is assigned once by the injected constructor and never reassigned.
     */
    private W3AfterTurnUXEOSConfig afterTurnUXEOSConfig;
    private GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private GameSimulator gameSimulator;
    private CoopManager coopManager;
    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    private SoloSeriesActiveGameManager soloSeriesActiveGameManager;
    private SoloSeriesStateManager soloSeriesStateManager;
    private W3SoloSeriesRepository soloSeriesRepository;
    private DiscoverManager discoverManager;
    private MatchOfTheDayManager matchOfTheDayManager;
    private W3DeepLinkManager deepLinkManager;
    private Gson gson;

    /**
     * The Gson instance is the one bound under the name w3_autovalue_gson, which the builders'
     * output is serialized with.
     */
    @Inject
    public W3AfterTurnUXManager(W3AfterTurnUXEOSConfig awat,
                                GameCenter gc,
                                Words2UserCenter userCenter,
                                GameSimulator gs,
                                CoopManager coopManager,
                                W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                                SoloSeriesActiveGameManager soloSeriesActiveGameManager,
                                SoloSeriesStateManager soloSeriesStateManager,
                                W3SoloSeriesRepository soloSeriesRepository,
                                DiscoverManager discoverManager,
                                MatchOfTheDayManager matchOfTheDayManager,
                                W3DeepLinkManager deepLinkManager,
                                @Named("w3_autovalue_gson") Gson gson) {
        this.afterTurnUXEOSConfig = awat;
        this.gameCenter = gc;
        this.userCenter = userCenter;
        this.gameSimulator = gs;
        this.coopManager = coopManager;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        this.soloSeriesActiveGameManager = soloSeriesActiveGameManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesRepository = soloSeriesRepository;
        this.discoverManager = discoverManager;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.deepLinkManager = deepLinkManager;
        this.gson = gson;
    }

    /**
     * The build runs lazily on the executor scheduler when subscribed. Any error is passed to the
     * empty action, so a failed build never reaches the callback.
     */
    public void fetchAfterTurnUXCellData() {
        Observable.defer(this::buildCellDataJson)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Words2Callbacks::onAfterTurnSuggestedGamesFetched, Actions.empty());
    }

    /**
     * Returns a one-item Observable holding the JSON of the whole model. A null or empty cell
     * order skips every section and the minimum check, which yields an empty cell list.
     */
    private Observable<String> buildCellDataJson() {
        AfterTurnUXModelGB.Builder builder = AfterTurnUXModelGB.builder();

        List<AfterTurnUXCellDataGB> cellData = new ArrayList<>();
        List<String> cellOrder = afterTurnUXEOSConfig.getCellOrdering();
        if (null != cellOrder && !cellOrder.isEmpty()) {
            for (String cell : cellOrder) {
                // The index is read from the list size before each section, so indices run on
                // across sections. For example, two pvp cells take 0 and 1, and a discover section
                // after them starts at 2. Names not matched by any case add nothing. A repeated
                // name runs its section again.
                int cellIndex = cellData.size();
                switch (cell) {
                    case "pvp":
                        addPvpCells(cellIndex, cellData);
                        break;
                    case "discover":
                        addDiscoverCells(cellIndex, cellData);
                        break;
                    case "lr":
                        // Adds at most one team-vs-team cell, and only while coop is enabled.
                        if (coopManager.isCoopFeatureEnabled()) {
                            cellData.add(AfterTurnUXCellDataGB.builder()
                                    .cellTemplateType("basic")
                                    .title(Words2Application.getInstance().getString(R.string.after_turn_ux_cell_tvt_name))
                                    .imagePath("icon_tvt_atux.png")
                                    .link(teamVsTeamUrl)
                                    .buttonType("play")
                                    .index(cellIndex)
                                    .taxonomyCellSource("lr_cell")
                                    .build());
                        }
                        break;
                    case "sc":
                        if (soloSeriesEOSConfig.isSoloSeriesEnabled()) {
                            W3SoloSeriesLevelController currentLevel = soloSeriesStateManager.getCurrentLevel();
                            // Without a current level the section adds nothing, even when a solo
                            // series game is active.
                            if (currentLevel != null) {
                                if (soloSeriesActiveGameManager.hasActiveSoloSeriesGame()) {
                                    Game game = soloSeriesActiveGameManager.getActiveSoloSeriesGame();
                                    // The cell's bot name comes from the level at the active
                                    // game's goal index, not from the current level. If that
                                    // lookup returns null, no cell is added.
                                    W3SoloSeriesLevelController level = soloSeriesStateManager.getLevelAtIndex(game.getGameData().goalIndex());
                                    if (level != null) {
                                        cellData.add(createGameCell(game, "solo_series", level.getBotName(), "play", false, cellIndex, "sc_cell"));
                                    }
                                } else {
                                    // This is the wait before the next attempt, clamped at zero. A
                                    // next attempt 5000 ms from now gives 5000 and a countdown
                                    // subtitle. A time already past gives 0 and the ready text.
                                    long millisTillNextAvailable = Math.max(0, currentLevel.getNextAttemptMillis() - System.currentTimeMillis());
                                    // The ladder counts as unseen when the event id last recorded
                                    // as seen differs from the current ladder event's challenge
                                    // id.
                                    boolean isLevelUnseen = soloSeriesRepository.getEventIdLadderWasLastSeenFor() != soloSeriesStateManager.getCurrentLadderEvent().getChallengeId();
                                    String subtitle;
                                    String buttonText;
                                    if (millisTillNextAvailable > 0) {
                                        subtitle = Localize.getPrettyCountdownTime(Words3Application.getInstance(),
                                                millisTillNextAvailable,
                                                R.string.available_in_timer_days_hours,
                                                R.string.available_in_timer_hours_minutes,
                                                R.string.available_in_timer_minutes_seconds,
                                                R.string.available_in_timer_seconds);
                                        buttonText = "solo_series_rematch";
                                    } else {
                                        subtitle = Words2Application.getInstance().getString(R.string.after_turn_ux_cell_solo_series_bot_ready);
                                        buttonText = "play";
                                    }
                                    // An unseen ladder links to the ladder screen; otherwise the
                                    // link opens the solo series game.
                                    String link = isLevelUnseen ? soloSeriesLadderUrl : soloSeriesUrl;
                                    cellData.add(
                                            AfterTurnUXCellDataGB.builder()
                                                    .cellTemplateType("solo_series")
                                                    .title(currentLevel.getBotName())
                                                    .subtitle(subtitle)
                                                    .link(link)
                                                    .buttonType(buttonText)
                                                    .userId(currentLevel.getBotId())
                                                    .index(cellIndex)
                                                    .taxonomyCellSource("sc_cell")
                                                    .build());
                                }
                            }
                        }
                        break;
                }
            }

            // With a minimum of 3 and only 2 cells built, the list is cleared and an empty list is
            // still serialized.
            if (cellData.size() < afterTurnUXEOSConfig.getMinCells()) {
                cellData.clear();
            }
        }

        return Observable.just(gson.toJson(builder.cellData(cellData).build()));
    }

    /**
     * The index is a local copy that increments per added cell. The caller does not read it back
     * and instead recomputes the next index from the list size.
     */
    private void addPvpCells(int cellIndex, List<AfterTurnUXCellDataGB> cellData) {
        int maxPVPCells = afterTurnUXEOSConfig.getMaxPVPCells();
        DiscoverUser motdUser = matchOfTheDayManager.getMOTDUser();
        // When there is no match-of-the-day user, -1 is used as the id to compare against.
        long motdUserId = (motdUser == null ? -1 : motdUser.getUser().getUserId());
        boolean isFirstCurrentGame = true;
        for (Game currentGame : gameCenter.getNextYourTurnGames()) {
            // A maximum of zero or less adds no cells. Otherwise the loop stops once that many
            // cells have been added.
            if (maxPVPCells <= 0) {
                break;
            }
            // Only games against another player qualify, so solo progression, solo play and
            // offline games are skipped without using up the limit.
            if (!currentGame.isSoloProgression() && !currentGame.isSoloPlay() && !currentGame.isOfflineGame()) {
                AfterTurnUXCellDataGB pvpCell
                        = createGameCell(currentGame,
                        "player",
                        currentGame.getOpponentName(),
                        isFirstCurrentGame ? "next" : "play",
                        currentGame.getOpponentId() == motdUserId,
                        cellIndex++,
                        "pvp_cell");
                isFirstCurrentGame = false;
                cellData.add(pvpCell);
                maxPVPCells--;
            }
        }
    }

    private void addDiscoverCells(int cellIndex, List<AfterTurnUXCellDataGB> cellData) {
        // Adds nothing when discover is off or the active game count has reached the create limit.
        if (!discoverManager.isDiscoverEnabled() || gameCenter.getActiveGames() >= Words2Config.getMaxGameCreates()) {
            return;
        }
        int maxDiscoverCells = afterTurnUXEOSConfig.getMaxDiscoverCells();

        DiscoverUser motdUser = matchOfTheDayManager.getMOTDUser();
        long motdUserId = (motdUser == null ? -1 : motdUser.getUser().getUserId());

        for (DiscoverUser user : discoverManager.getCurrentSetOfUsers()) {
            if (maxDiscoverCells <= 0) {
                break;
            }
            // Users already in an active game with the current user are skipped and do not count
            // toward the limit.
            if (!userCenter.hasActiveGameAgainst(user.getUser().getUserId())) {
                long userId = user.getUser().getUserId();
                // The link uses the create action with the user's id as wf_user_id.
                String discoverLink = String.format("%s?%s=%s&%s=%d", "https://play.example/", "wf_action", "create", "wf_user_id", user.getUser().getUserId());
                AfterTurnUXCellDataGB cell = AfterTurnUXCellDataGB.builder()
                        .cellTemplateType("player")
                        .title(user.getDisplayName())
                        .subtitle(DiscoverUserUtilities.getSubtitle(Words3Application.getInstance(), user))
                        .link(discoverLink)
                        .buttonType("create")
                        .userId(userId)
                        .isMotd(userId == motdUserId)
                        .index(cellIndex++)
                        .taxonomyCellSource("create_with_discover_cell")
                        .build();
                cellData.add(cell);
                maxDiscoverCells--;
            }
        }
    }

    private AfterTurnUXCellDataGB createGameCell(Game currentGame, String cellType, String title, String buttonText, boolean isMotd, int cellIndex, String taxonomyCellSource) {
        // The game is simulated to read both scores for the score subtitle, so each game cell
        // costs one simulation.
        GameSimulationResult gameSummary = gameSimulator.simulateGame(currentGame.getGameId(), currentGame.getOpponentId(), false);
        String subtitle = Words3Application.getInstance().getString(
                R.string.gamelist_score,
                gameSummary.currentUserScore(),
                gameSummary.opponentScore());
        // The link uses the game action with the game's id as wf_game_id.
        String link =
                String.format("%s?%s=%s&%s=%d",
                        "https://play.example/",
                        "wf_action", "game",
                        "wf_game_id", currentGame.getGameId());

        return AfterTurnUXCellDataGB.builder()
                .cellTemplateType(cellType)
                .title(title)
                .subtitle(subtitle)
                .link(link)
                .buttonType(buttonText)
                .userId(currentGame.getOpponentId())
                .isMotd(isMotd)
                .index(cellIndex)
                .taxonomyCellSource(taxonomyCellSource)
                .build();
    }

    /**
     * May be called from any thread; the handling itself is posted to the UI thread.
     */
    public void goToDeepLink(final String deepLink) {
        UIUtils.runOnUIThread(() -> openDeepLink(deepLink));
    }

    private void openDeepLink(final String deepLink) {
        // The string is parsed into a view intent so the deep link manager receives the same form
        // as other deep links.
        Intent dl = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        deepLinkManager.handleDeepLink(dl);
    }
}
