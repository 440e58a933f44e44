package com.meldelix.words2.gameslist;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.PriorityBlockingQueue;

import javax.inject.Named;

public abstract class GameListCache<VM> {

    protected final Words2GameCenter gameCenter;
    protected final ExceptionLogger exceptionLogger;

    private final PriorityBlockingQueue<Game> resultSectionGames;
    private final PriorityBlockingQueue<Game> yourTurnGames;
    private final PriorityBlockingQueue<Game> theirTurnGames;
    private final PriorityBlockingQueue<Game> gameOverGames;
    private final LongSparseArray<Game> gamesById = new LongSparseArray<>();

    protected final LongSparseArray<VM> viewModelsByGameId = new LongSparseArray<>();

    private List<Long> activeOpponentIds;
    private final ConcurrentSkipListSet<Long> retryGameIds = new ConcurrentSkipListSet<>();

    private final BlockUsersManager blockUsersManager;
    private final BrandedSoloPlayManager brandedSoloPlayManager;

    private final IConversationCenter conversationCenter;

    // Map of gameIds & their number of unread chat messages
    private final LongSparseArray<Integer> unreadChatCountsByGame = new LongSparseArray<>();

    // Map of gameIds & a boolean whether the game is Zconv or not
    private final LongSparseArray<Boolean> usesZConvByGame = new LongSparseArray<>();

    // Map of gameIds & conversation ids
    // Used to generate the reverse map gameIdsByConversation
    private final Map<String, List<Long>> gameIdsByConversation = new HashMap<>();

    private final LongSparseArray<String> conversationIdsByGame = new LongSparseArray<>();

    protected boolean isTablet;

    public GameListCache(@Named("is_tablet") boolean isTablet, ExceptionLogger exceptionLogger, Words2GameCenter gameCenter, BlockUsersManager blockUsersManager, BrandedSoloPlayManager brandedSoloPlayManager) {
        this.isTablet = isTablet;
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.blockUsersManager = blockUsersManager;
        this.brandedSoloPlayManager = brandedSoloPlayManager;

        this.conversationCenter = Words2Application.getInstance().getConversationCenter();

        this.resultSectionGames = new PriorityBlockingQueue<>(11, Words2GameCenter.gameComparator);
        this.yourTurnGames = new PriorityBlockingQueue<>(11, Words2GameCenter.gameComparator);
        this.theirTurnGames = new PriorityBlockingQueue<>(11, Words2GameCenter.gameComparator);
        this.gameOverGames = new PriorityBlockingQueue<>(11, Game.DESCENDING_DATE_ORDER_COMPARATOR);
    }

    public void addGameIdToRetryList(long gameId) {
        retryGameIds.add(gameId);
    }

    public void removeGameIdFromRetryList(long gameId) {
        retryGameIds.remove(gameId);
    }

    public long getNextGameIdFromRetryList() {
        long retryGameId = -1;
        try {
            retryGameId = retryGameIds.first();
        } catch (NoSuchElementException e) {
            //empty list
        }
        return retryGameId;
    }

    private void addToResultSection(Game game) {
        this.gamesById.put(game.getGameId(), game);
        resultSectionGames.add(game);
    }

    private void addToTheirTurn(Game game) {
        this.gamesById.put(game.getGameId(), game);
        theirTurnGames.add(game);
    }

    private void addToGameOver(Game game) {
        this.gamesById.put(game.getGameId(), game);
        gameOverGames.add(game);
    }

    public Game getGame(long gameId) {
        return gamesById.get(gameId);
    }

    public void updateUnreadChatMessageCountForGame(long gameId) {
        Game game = getGame(gameId);
        if (game != null) {
            refreshUnreadChatCount(game, true);
        }
    }

    public void updateUnreadChatMessageCountForGames(List<Long> gameIds) {
        int size = gameIds.size();
        for (int i = 0; i < size; i++) {
            updateUnreadChatMessageCountForGame(gameIds.get(i));
        }
    }

    public void updateUnreadChatMessageCountForGames(Set<Long> gameIds) {
        for (Long gameId : gameIds) {
            updateUnreadChatMessageCountForGame(gameId);
        }
    }

    public void trackGameListDataSnapshot() {
        int yourTurnCount = yourTurnGames.size();
        int theirTurnCount = theirTurnGames.size();
        String yourTurnCountStr = String.valueOf(yourTurnCount);
        String theirTurnCountStr = String.valueOf(theirTurnCount);
        String gameOverCountStr = String.valueOf(gameOverGames.size());
        String resultsCountStr = String.valueOf(resultSectionGames.size());
        String hudCount = null;
        String currentTurnCountStr = String.valueOf(yourTurnCount + theirTurnCount);
        Words2ZTrackHelper.getInstance().countFlowsGameslistStates(resultsCountStr, yourTurnCountStr, theirTurnCountStr, gameOverCountStr, hudCount, currentTurnCountStr);
    }

    public List<Long> getGameIdsForConversation(String conversationId) {
        return gameIdsByConversation.get(conversationId);
    }

    public int getNumberOfUnreadChatMessages(long gameId) {
        int unreadChatCount = 0;
        if (unreadChatCountsByGame != null) {
            unreadChatCount = unreadChatCountsByGame.get(gameId, 0);
        } else {
            Words2Application.getInstance().caughtException(new NullPointerException("W2GameListCache::mUnreadChatsByGame is null"));
        }
        return unreadChatCount;
    }

    public void parseOutGames(List<Game> games) {
        resultSectionGames.clear();
        theirTurnGames.clear();
        yourTurnGames.clear();
        gameOverGames.clear();
        List<Long> activeOpponents = new ArrayList<>();
        long opponentId;
        gameCenter.clearGamesInMatching();

        for (Game game : games) {
            if (game.getOpponentId() != 4 && gameCenter.getMaximumSupportedGameVersion() >= game.getGameModeVersion()) {

                if (gameCenter.isBrandedSoloPlay(game)) {
                    brandedSoloPlayManager.addBrandedSoloPlayOpponent(game.getOpponentId());
                }

                long elapsedTimeSinceUpdate = game.getUpdatedAt() == null ? -1 : System.currentTimeMillis() - game.getUpdatedAt().getTime();

                switch (game.getDisplayState()) {
                    case MATCHMAKING:
                        gameCenter.addGameInMatching(game.getGameId());
                        break;
                    case MOVE_USER:
                        // A saved resign move puts the game in the result section, any other saved move in their turn
                        GameAction gameAction = Words2Application.getInstance().getLocalStorage().getNextLocalGameAction(game.getGameId());
                        if (gameAction != null) {
                            addGameIdToRetryList(gameAction.getGameId());
                        }

                        if (gameAction instanceof Move) {
                            Move savedMove = (Move) gameAction;
                            if (savedMove.isResignMove()) {
                                addToResultSection(game);
                                break;
                            }
                            addToTheirTurn(game);
                            break;
                        }
                        activeOpponents.add(game.getOpponentId());
                        gamesById.put(game.getGameId(), game);
                        yourTurnGames.add(game);
                        Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
                        Words2ZoomController.getInstance().addZoomFriendsListId(game.getOpponentId());
                        break;
                    case MOVE_OPPONENT:
                        gameAction = Words2Application.getInstance().getLocalStorage().getNextLocalMove(game.getGameId());
                        // Add the game to the retry list, in case local store contains some moves/game actions
                        if (gameAction != null) {
                            addGameIdToRetryList(gameAction.getGameId());
                        }

                        opponentId = game.getOpponentId();
                        activeOpponents.add(opponentId);
                        addToTheirTurn(game);
                        Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
                        Words2ZoomController.getInstance().addZoomFriendsListId(game.getOpponentId());
                        break;
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                    case DRAW:
                    case WON_OPPONENT:
                        if (game.isSoloProgression()) {
                            break;
                        }
                        if (!game.hasViewedCurrentDisplayState() && elapsedTimeSinceUpdate >= 0 && elapsedTimeSinceUpdate < Words2Config.getResultGamesExpiry()) {
                            //Selective for displaying on gameslist for games which are either indicating DRAW / WIN / LOSS for the first time, AND NOT ON SUBSEQUENT UPDATES
                            addToResultSection(game);
                        } else {
                            addToGameOver(game);
                        }
                        break;
                    case INVITE_DECLINED_USER:
                        if (game.isSoloProgression()) {
                            break;
                        }
                        //Selective for displaying on gameslist for games which are either DECLINED for the first time, AND NOT ON SUBSEQUENT UPDATES
                        if (game.isDeclinedByOpponent() && !game.hasViewedCurrentDisplayState() && elapsedTimeSinceUpdate >= 0 && elapsedTimeSinceUpdate < Words2Config.getResultGamesExpiry()) {
                            addToResultSection(game);
                        } else {
                            addToGameOver(game);
                        }
                        break;
                    case RESIGNED_USER:
                        if (game.isSoloProgression()) {
                            break;
                        }
                        addToGameOver(game);
                        break;
                    default:
                        break;
                }

                refreshUnreadChatCount(game, false);
            }
        }

        activeOpponentIds = activeOpponents;
    }

    private void refreshUnreadChatCount(Game game, boolean force) {
        //This check is used to avoid fetching the number of unread chat message via calling this method again
        if (force || unreadChatCountsByGame.indexOfKey(game.getGameId()) < 0) {
            long gameId = game.getGameId();

            boolean usesZConv = usesZConvByGame.get(gameId, false);
            if (usesZConvByGame.indexOfKey(gameId) < 0) {
                usesZConv = conversationCenter.isGameUsingZConv(game);
                usesZConvByGame.put(gameId, usesZConv);
            }

            if (usesZConv) {
                if (conversationCenter.isAvailable()) {
                    gameId = game.getGameId();
                    String conversationId;
                    try {
                        conversationId = conversationIdsByGame.get(gameId, null);
                        if (conversationId == null) {
                            conversationId =
                                    ConversationUtils.generateConversationIdFromGWFID(game.getOpponentId());
                            conversationIdsByGame.put(gameId, conversationId);
                            // Generate the reverse mapping from conversation id to game ids
                            if (!gameIdsByConversation.containsKey(conversationId)) {
                                gameIdsByConversation.put(conversationId, new ArrayList<Long>());
                            }
                            gameIdsByConversation.get(conversationId).add(gameId);
                        }
                        int unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
                        unreadChatCountsByGame.put(gameId, unreadCount);
                    } catch (UserNotFoundException e) {
                    }
                }
            } else {
                int unreadCount = Words2Application.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
                unreadChatCountsByGame.put(gameId, unreadCount);
            }
        }
    }

    public boolean isActiveOpponent(long opponentId) {
        return activeOpponentIds != null && activeOpponentIds.contains(opponentId);
    }

    public List<Game> getResultSectionGames(boolean getBlockedUsersGames) {
        return collectUnblockedGames(resultSectionGames, getBlockedUsersGames);
    }

    public List<Game> getYourTurnGames(boolean getBlockedUsersGames) {
        return collectUnblockedGames(yourTurnGames, getBlockedUsersGames);
    }

    public List<Game> getTheirTurnGames(boolean getBlockedUsersGames) {
        return collectUnblockedGames(theirTurnGames, getBlockedUsersGames);
    }

    public List<Game> getGameOverGames(boolean getBlockedUsersGames) {
        return collectUnblockedGames(gameOverGames, getBlockedUsersGames);
    }

    private List<Game> collectUnblockedGames(@NonNull PriorityBlockingQueue<Game> sortedGames, boolean getBlockedUsersGames) {
        ArrayList<Game> games = new ArrayList<>(sortedGames.size());

        if (sortedGames.size() == 0) {
            return games;
        }

        PriorityQueue<Game> queue = new PriorityQueue<>(sortedGames.size(), sortedGames.comparator());
        queue.addAll(sortedGames);

        while (!queue.isEmpty()) {
            Game game = queue.poll();
            // Offline games only when requested; games against blocked users never
            if ((getBlockedUsersGames || !game.isOfflineGame()) && !blockUsersManager.isUserBlocked(game.getOpponentId())) {
                games.add(game);
            }
        }

        return games;
    }

    public abstract VM getGameViewModel(Game game, GamePresenter.GameSection gameSection);

    public void deleteGameOverGame(long gameId) {
        clearGameCell(gameId);

        Game game = getGame(gameId);
        if (game != null) {
            gameOverGames.remove(game);
        }
    }

    public void clearGameCell(long gameListCellId) {
        viewModelsByGameId.remove(gameListCellId);
    }

    public void clearGameCells(Set<Long> gameIds) {
        for (Long gameId : gameIds) {
            viewModelsByGameId.remove(gameId);
        }
    }
}
