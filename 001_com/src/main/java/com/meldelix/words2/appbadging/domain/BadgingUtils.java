package com.meldelix.words2.appbadging.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * Sums the launcher badge from phenom packs, games awaiting the user's move, unviewed results and
 * games with unread chat.
 */
public final class BadgingUtils {
    private BadgingUtils() { }

    /**
     * Example: 2 packs, 3 games on the user's move, 1 unviewed result and 2 games with unread chat
     * give 8.
     */
    public static int getBadgeCount(int numPhenomPacksAvailable) {
        // Per badge state (0: result, 1: opponent's move, 2: user's move), how many games have unread chat
        List<Integer> badgeCounts = new ArrayList<>(3);
        // Must match the number of slots added to badgeCounts below.
        final int DISPLAY_STATES_COUNT = 3;

        // How many finished games whose result has not been viewed yet
        int gamesNotViewedCount = 0;

        // How many games where it is the user's turn
        int moveUserGamesNotViewedCount = 0;

        // Slots are pre-filled so set() by index works in the loop.
        badgeCounts.add(0, 0);
        badgeCounts.add(1, 0);
        badgeCounts.add(2, 0);

        List<Game> games = W2ComponentProvider.get().provideGameRepository().getNonHiddenGames();

        int size = games.size();

        // A conversation shared by several games adds to the chat count only once.
        List<String> processedConversations = new ArrayList<>();
        // Carries over between games when no new unread count is read
        int unreadChatCount = 0;
        for (int i = 0; i < size; i++) {
            Game currentGame = games.get(i);
            if (currentGame.isSoloProgression()) {
                continue;
            }
            // Index into badgeCounts; -1 means the game's display state is not counted
            int currentStateIdx = -1;
            switch (currentGame.getGameDisplayState()) {
                case MOVE_USER:
                    moveUserGamesNotViewedCount++;
                    currentStateIdx = 2;
                    break;
                case MOVE_OPPONENT:
                    currentStateIdx = 1;
                    break;
                case WON_USER:
                case WON_OPPONENT:
                case DRAW:
                case RESIGNED_USER:
                case RESIGNED_OPPONENT:
                    // A missing update time gives -1, which the check below treats as expired.
                    final long elapsedMillis = currentGame.getUpdatedAt() == null ? -1 : System.currentTimeMillis() - currentGame.getUpdatedAt().getTime();

                    // If the result is not yet viewed and the game is younger than the result expiry
                    if (!currentGame.hasViewedCurrentDisplayState() && elapsedMillis >= 0 && elapsedMillis < Words2Config.getResultGamesExpiry()) {
                        gamesNotViewedCount++;
                    }
                    // Finished games always take slot 0 for chat, even when their result has
                    // expired or was viewed.
                    currentStateIdx = 0;
                    break;
            }

            if (currentStateIdx == -1) {
                // Other display states add nothing, not even for unread chat.
                continue;
            }

            // If the conversation has any unread messages, we need to increase the badgecount by 1, for each
            // individual game. Also take into account if ZConv chat is used for that game.
            if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(currentGame.getGameId())) {
                // When the conversation center is unavailable, or the id lookup throws,
                // unreadChatCount keeps the previous game's value.
                if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
                    try {
                        String conversationId = ConversationUtils.generateConversationId(currentGame);
                        if (!processedConversations.contains(conversationId)) {
                            processedConversations.add(conversationId);

                            unreadChatCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
                        } else {
                            // A repeated conversation counts as zero unread so it is not added
                            // twice.
                            unreadChatCount = 0;
                        }
                    } catch (UserNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                unreadChatCount = W2ComponentProvider.get().provideChatCenter().getNumberOfUnreadChatMessages(currentGame.getGameId());
            }
            if (unreadChatCount > 0) {
                badgeCounts.set(currentStateIdx, badgeCounts.get(currentStateIdx) + 1);
            }
        }

        int badgeCount = numPhenomPacksAvailable;

        badgeCount += moveUserGamesNotViewedCount;
        badgeCount += gamesNotViewedCount;
        for (int i = 0; i < DISPLAY_STATES_COUNT; i++) {
            badgeCount += badgeCounts.get(i);
        }

        return badgeCount;
    }
}
