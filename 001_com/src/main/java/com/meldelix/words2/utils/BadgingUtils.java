package com.meldelix.words2.utils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides utility methods for counting badges.
 */
public final class BadgingUtils {

    private BadgingUtils() { }

    /**
     * Compute and return the total number of badge counts.
     */
    public static int getBadgeCount() {
        // Games with unread chat per group: 0 = finished games, 1 = opponent's move, 2 = user's move.
        ArrayList<Integer> badgeCounts = new ArrayList<Integer>(3);
        badgeCounts.add(0, 0);
        badgeCounts.add(1, 0);
        badgeCounts.add(2, 0);
        int resultCount = 0;
        int myMoveCount = 0;
        int chatCount = 0;

        List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        int count = games.size();

        // Bundle all the calculations together so we don't have to loop over the same array in order
        // to compute things separately
        List<String> uniqueDisplayedZConvIds = new ArrayList<>();
        for (int ii = 0; ii < count; ++ii) {
            Game g = games.get(ii);
            Game.DisplayState gameDisplayState = g.getDisplayState();
            // Reset per game so a skipped or failed chat lookup never carries the previous game's
            // count.
            chatCount = 0;

            int groupIndex = -1;
            switch (gameDisplayState) {
                case MOVE_OPPONENT:
                    groupIndex = 1;
                    break;
                case MOVE_USER:
                    groupIndex = 2;
                    myMoveCount++;
                    break;
                case WON_USER:
                case WON_OPPONENT:
                case DRAW:
                case RESIGNED_USER:
                case RESIGNED_OPPONENT: {
                    // A finished game counts as a result if:
                    // 1. Its current display state has not been viewed yet
                    // 2. The time elapsed since the game was updated is less than the expiry time for
                    //    results games
                    long timeSinceUpdate = 0;
                    // A missing update time gives -1, which fails the ">= 0" test below, so such a
                    // game never counts as a result.
                    if (g.getUpdatedAt() == null) {
                        timeSinceUpdate = -1;
                    } else {
                        timeSinceUpdate = System.currentTimeMillis() - g.getUpdatedAt().getTime();
                    }

                    // Example: updated 2 hours ago with an expiry of 1 day counts; an update time
                    // in the future gives a negative value and does not count.
                    if (!g.hasViewedCurrentDisplayState() && timeSinceUpdate >= 0
                            && timeSinceUpdate < Words2Config.getResultGamesExpiry()) {
                        resultCount++;
                    }
                    groupIndex = 0;
                    break;
                }
                    // Any other display state leaves groupIndex at -1, so the game adds nothing to
                    // any badge.
                    default: {
                       break;
                    }
                }

            if (groupIndex != -1) {
                // Games using ZConv take their unread count from the conversation center.
                if (Words2Application.getInstance().getConversationCenter()
                        .isGameUsingZConv(g.getGameId())) {
                    if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
                        try {
                            // Calculate chat counts for chat game
                            String convId = ConversationUtils.generateConversationId(g);
                            // We only need to compute the chat counts for conversation Ids we haven't seen
                            if (!uniqueDisplayedZConvIds.contains(convId)) {
                                uniqueDisplayedZConvIds.add(convId);
                                chatCount = Words2Application.getInstance().getConversationCenter()
                                        .getUnreadCount(convId) ;
                            }
                        } catch (UserNotFoundException e) {
                            // On failure the game just adds no chat badge.
                            e.printStackTrace();
                        }
                    }
                } else {
                    chatCount = Words2Application.getInstance().getLocalStorage()
                            .getChatMessageStorage().getNumberOfUnreadChatMessages(g.getGameId());
                }

                if (chatCount > 0) {
                    badgeCounts.set(groupIndex, badgeCounts.get(groupIndex) + 1);
                }
            }
        }

        // A finished unviewed game with unread chat adds 2: once as a result and once in group 0.
        // A user's-move game with chat likewise adds 2.
        return resultCount + myMoveCount + badgeCounts.get(0) + badgeCounts.get(1) + badgeCounts.get(2);
    }
}
