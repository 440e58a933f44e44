/*
 * Turns a fetched leaderboard payload into display rows for the signed-in user. Each leader is
 * filtered, looked up through the application's user center, ranked so that tied scores share a
 * rank, formatted, and built into a LeaderboardEntryData. The static formatters are shared by
 * every instance. transform reads the show-me preference and the logged-in user id once per call,
 * then walks the leaders in their given order, so output order follows input order.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardDataMapper {

    /**
     * Used when the leaderboard is an average, giving one decimal place, e.g. 12.36 prints as
     * 12.4.
     */
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    /**
     * Used for totals and shows no fraction digits, e.g. 1234.0 prints as 1234.
     */
    private static DecimalFormat integerFormat = new DecimalFormat("#");

    @Inject
    public LeaderboardDataMapper() {}

    /**
     * Returns an empty list when the payload or its leaders list is null, or when no logged-in
     * user id could be read. Otherwise it returns one entry per leader that passes the score
     * filter and whose user lookup succeeds.
     */
    public List<LeaderboardEntryData> transform(Leaderboard leaderboard, LeaderboardData leaderboardData) {

        if (leaderboardData == null || leaderboardData.leaders() == null) {
            return new ArrayList<>();
        }

        List<LeaderboardEntryData> entries = new ArrayList<>();

        boolean leaderboardShowMeEnabled = Words2Application.getInstance().getUserCenter().getUserPreferences().isLeaderboardShowMeEnabled();
        // Stays 0 if the lookup below throws, and the check after the try turns that into an empty
        // result.
        long loggedInUserId = 0;

        try {
            loggedInUserId = Words2Application.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        // bail out if there is no logged-in user
        if (loggedInUserId == 0) {
            return new ArrayList<>();
        }
        // rank is the rank shown on the current row, entriesProcessed counts the rows built so
        // far, and lastScore is the score of the last row that was added.
        int rank = 0;
        int entriesProcessed = 0;
        double lastScore = 0;
        // Loop through and populate user profile, displayName, score and rank for each row in leaderboard
        for (LeaderboardData.Leader leader : leaderboardData.leaders()) {
            double score = leader.score();
            long userId = leader.member();
            boolean currentUser = userId == loggedInUserId;

            // skip users without a positive score, unless it is the current user who chose to be shown
            if (!(score > 0) && !(currentUser && leaderboardShowMeEnabled && (leaderboardData.leaders().size() > 1))) {
                continue;
            }

            // we don't display users without a valid name/profile.
            try {
                // If this lookup throws, the catch drops the leader before entriesProcessed, rank
                // or lastScore change.
                User user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
                entriesProcessed++;

                // increment rank if this is the first user or not tied to previous user
                if (score != lastScore || entries.size() <= 0) {
                    rank = entriesProcessed;
                }

                String scoreString = leaderboard.isAverage() ? oneDecimalFormat.format(score) : integerFormat.format(score);

                String initials = StringUtils.firstLetterUpper(user.getShortDisplayName());

                // Only ranks 1 to 3 get a medal icon and 0 means none, so tied leaders share the
                // same icon.
                int drawableRank = 0;
                if (rank == 1) {
                    drawableRank = R.drawable.icon_1st_place;
                } else if (rank == 2) {
                    drawableRank = R.drawable.icon_2nd_place;
                } else if (rank == 3) {
                    drawableRank = R.drawable.icon_3rd_place;
                }

                int cellBackground = currentUser ? R.drawable.cell_bg_leaderboard_current_user
                        : R.drawable.leaderboard_cell_background_other_users;

                entries.add(LeaderboardEntryData.builder()
                                .balancedRank(rank)
                                .drawableRank(drawableRank)
                                .profilePicUrl(user.getProfilePictureURL())
                                .displayScore(scoreString)
                                .score(score)
                                .shortDisplayName(user.getShortDisplayName())
                                .userId(user.getUserId())
                                .userInitial(initials)
                                .currentUser(currentUser)
                                .cellBackground(cellBackground)
                                .leaderboard(leaderboard)
                                .build()
                );

                // Set only after a row is added, so ties are compared against the last displayed
                // row.
                lastScore = score;
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }

        }

        return entries;
    }
}
