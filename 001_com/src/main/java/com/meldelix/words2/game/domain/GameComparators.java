package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.Comparator;
import java.util.Date;

/**
 * Used to sort games.
 */
public class GameComparators {

    public static final Comparator<Game> defaultComparator = (o1, o2) -> compareOfflineFirst(o1, o2);

    /**
     * Comparator to sort by Updated At in descending order
     */
    public static final Comparator<Game> updatedDescComparator = (o1, o2) -> compareUpdatedDesc(o1, o2);

    /**
     * Comparator to sort by Updated At in ascending order
     */
    private static final Comparator<Game> updatedAscComparator = (o1, o2) -> compareUpdatedAsc(o1, o2);

    /**
     * Comparator to sort by Display State
     */
    private static final Comparator<Game> displayStateComparator = (o1, o2) -> compareDisplayState(o1, o2);

    /**
     * While there is no connection, offline games are sorted first; otherwise games are sorted by display state.
     */
    private static int compareOfflineFirst(Game o1, Game o2) {
        // Offline games go first only while there is no connection and exactly one of the two
        // games is offline. Otherwise the result follows display state, so the order can change
        // when connectivity changes.
        if (!W2ComponentProvider.get().provideWords2ConnectivityManager().isConnected() && o1.isOfflineGame() ^ o2.isOfflineGame()) {
            return o2.isOfflineGame() ? 1 : -1;
        }
        return displayStateComparator.compare(o1, o2);
    }

    /**
     * Comparator to sort by Updated At in descending order, uses Created At as a fallback when Updated At is not available
     */
    private static int compareUpdatedDesc(Game o1, Game o2) {
        // When updatedAt is null, createdAt is used instead; if both are null, compareTo throws.
        final Date o1Date = o1.getUpdatedAt() == null ? o1.getCreatedAt() : o1.getUpdatedAt();
        final Date o2Date = o2.getUpdatedAt() == null ? o2.getCreatedAt() : o2.getUpdatedAt();
        int rc = o1Date.compareTo(o2Date) * -1;
        if (rc == 0) {
            // The tie-break puts o1 first when o2 has no creation date.
            return o2.getCreatedAt() == null ? (o1.getCreatedAt() == null ? 0 : -1) : (o1.getCreatedAt() == null ? 1 : (o1.getCreatedAt().compareTo(o2.getCreatedAt()) * -1));
        } else {
            return rc;
        }
    }

    /**
     * Comparator to sort by Updated At in ascending order, uses Created At as a fallback when Updated At is not available
     */
    private static int compareUpdatedAsc(Game o1, Game o2) {
        final Date o1Date = o1.getUpdatedAt() == null ? o1.getCreatedAt() : o1.getUpdatedAt();
        final Date o2Date = o2.getUpdatedAt() == null ? o2.getCreatedAt() : o2.getUpdatedAt();
        int rc = o1Date.compareTo(o2Date);
        if (rc == 0) {
            return o1.getCreatedAt() == null ? (o2.getCreatedAt() == null ? 0 : 1) : (o2.getCreatedAt() == null ? -1 : o1.getCreatedAt().compareTo(o2.getCreatedAt()));
        } else {
            return rc;
        }
    }

    private static int compareDisplayState(final Game o1, final Game o2) {
        // Games still matchmaking always sort ahead of all other games.
        if (o1.getGameDisplayState() == GameDisplayState.MATCHMAKING ^ o2.getGameDisplayState() == GameDisplayState.MATCHMAKING) {
            return o1.getGameDisplayState() == GameDisplayState.MATCHMAKING ? -1 : 1;
        }

        // Order: finished unviewed games created by this user, then active games, then other
        // finished games. Among active games, your turn and unread chat come first.
        try {
            boolean showNextButtonFor1 = false;
            boolean showNextButtonFor2 = false;
            User user = WFApplication.getInstance().getUserCenter().getUser();
            if (o1.isGameOver() && !o1.hasViewedCurrentDisplayState()) {
                if (o1.getCreatedByUserId() == user.getUserId()) {
                    showNextButtonFor1 = true;
                }
            }

            if (o2.isGameOver() && !o2.hasViewedCurrentDisplayState()) {
                if (o2.getCreatedByUserId() == user.getUserId()) {
                    showNextButtonFor2 = true;
                }
            }

            if (showNextButtonFor1 && showNextButtonFor2) {
                return updatedDescComparator.compare(o1, o2);
            } else if (showNextButtonFor1) {
                return -1;
            } else if (showNextButtonFor2) {
                return 1;
            }

            if (o1.isGameOver() ^ o2.isGameOver()) {
                return o1.isGameOver() ? 1 : -1;
            }

            // both games over: most recently updated first
            if (o1.isGameOver() && o2.isGameOver()) {
                return updatedDescComparator.compare(o1, o2);
            }

            if (o1.isYourTurn() ^ o2.isYourTurn()) {
                return o1.isYourTurn() ? -1 : 1;
            }

            if ((o1.getNumberOfUnreadChatMessages() != 0) ^ (o2.getNumberOfUnreadChatMessages() != 0)) {
                return o1.getNumberOfUnreadChatMessages() != 0 ? -1 : 1;
            }
            // Your-turn games sort oldest update first; others sort newest first.
            Comparator<Game> next = o1.isYourTurn() ? updatedAscComparator : updatedDescComparator;
            return next.compare(o1, o2);
        } catch (UserNotFoundException e) {
        }
        // Without a user, the result is 0, so non-matchmaking pairs are treated as equal.
        return 0;
    }
}
