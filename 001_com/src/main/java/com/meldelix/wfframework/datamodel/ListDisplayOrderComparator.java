package com.meldelix.wfframework.datamodel;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.Comparator;

/**
 * Sort order for the games list: matchmaking games first; then finished games created by the
 * logged-in user that have not been viewed, newest first; then unfinished games before other
 * finished games. Among unfinished games, your turn comes before theirs, and games with unread
 * chat come before those without. Your-turn games are ordered oldest first and all others newest
 * first. If there is no logged-in user, the comparator returns 0.
 */
final class ListDisplayOrderComparator implements Comparator<Game> {
    @Override
    public final int compare(final Game left, final Game right) {
        // Two matchmaking games fall through to the else branch below rather than keeping this
        // initial value.
        int result = 1;

        // left is matchmaking and right isn't or right is matchmaking and left isn't
        if ((left.getDisplayState() == Game.DisplayState.MATCHMAKING) ^
                (right.getDisplayState() == Game.DisplayState.MATCHMAKING)) {
            if (left.getDisplayState() == Game.DisplayState.MATCHMAKING) {
                // left is matchmaking, right isn't
                result = -1;
            } else {
                // right is matchmaking and left isn't
                result = 1;
            }
        } else {
            try {
                WFApplication context = WFApplication.getInstance();

                User loggedInUser = context.getUserCenter().getUser();

                // are these games over
                boolean leftGameOver = left.isGameOver();
                boolean rightGameOver = right.isGameOver();

                // left / right game is over, unviewed and created by the logged in user
                boolean leftGameOverUnviewedOpponent = leftGameOver &&
                        !left.hasViewedCurrentDisplayState() &&
                        (left.getCreatedByUserId() == loggedInUser.getUserId());
                boolean rightGameOverUnviewedOpponent = rightGameOver &&
                        !right.hasViewedCurrentDisplayState() &&
                        (right.getCreatedByUserId() == loggedInUser.getUserId());


                // are both left / right games over and unviewed
                if (leftGameOverUnviewedOpponent && rightGameOverUnviewedOpponent) {
                    // order by most recently updated
                    result = Game.DESCENDING_DATE_ORDER_COMPARATOR.compare(left, right);
                } else {
                    if (leftGameOverUnviewedOpponent) {
                        result = -1;
                    } else if (rightGameOverUnviewedOpponent) {
                        result = 1;
                    } else if (leftGameOver ^ rightGameOver) {
                        if (leftGameOver) {
                            result = 1;
                        } else {
                            result = -1;
                        }
                    } else if (leftGameOver && rightGameOver) {
                        // only remaining way for game status to be equal
                        // both left and right games are over
                        result = Game.DESCENDING_DATE_ORDER_COMPARATOR.compare(left, right);
                    } else {
                        // see who has made a move
                        if (left.isYourTurn() ^ right.isYourTurn()) {
                            if (left.isYourTurn()) {
                                result = -1;
                            } else {
                                result = 1;
                            }
                        } else {
                            // are there unread chat messages
                            boolean lunch = left.getNumberOfUnreadChatMessages() != 0;
                            boolean runch = right.getNumberOfUnreadChatMessages() != 0;
                            if (lunch ^ runch) {
                                if (lunch) {
                                    result = -1;
                                } else {
                                    result = 1;
                                }
                            } else {
                                final Comparator<Game> comparator;
                                // Both games have the same turn state here, so checking left alone
                                // decides it: your-turn games that have waited longest come first.
                                if (left.isYourTurn()) {
                                    comparator = Game.ASCENDING_DATE_ORDER_COMPARATOR;
                                } else {
                                    // everything else equal, order by most recent updated game
                                    comparator = Game.DESCENDING_DATE_ORDER_COMPARATOR;
                                }
                                result = comparator.compare(left, right);
                            }
                        }
                    }
                }
            } catch (UserNotFoundException e) {
                result = 0;
            }
        }
        return result;
    }

}
