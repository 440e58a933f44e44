/*
 * Stores one row of a player's game statistics per server user id in a local SQLite table named
 * stats, converting between UserStats fields and columns in both directions. updateStats writes a
 * String map through doUpdate, getContentValues gives typed values for the same columns, and
 * loadFromCursor rebuilds a UserStats from a row. createTable builds the table from the shared
 * column lists and upgradeTable adds columns that older databases lack. A column name used in one
 * of these places has to be spelled the same in the others, or values written under it will not be
 * read back.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.HashMap;
import java.util.Map;

public class StatsDatabaseStorage extends DatabaseModelStorage<UserStats>
{
    /**
     * A null argument is ignored and nothing is written.
     */
    public void updateStats(UserStats stats)
    {
        if(stats != null) {

            // Every value is turned into a decimal string, for example an averageGameScore of
            // 312.5 becomes "312.5" and a numWins of 7 becomes "7"; text fields such as
            // longestWord go in unchanged.
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", Long.toString(stats.getServerId()));
            map.put("winCount", Integer.toString(stats.numWins));
            map.put("lossCount", Integer.toString(stats.numLosses));
            map.put("tieCount", Integer.toString(stats.numTies));
            map.put("gamesPlayed", Integer.toString(stats.numGames));
            map.put("averageGameScore",Double.toString(stats.averageGameScore));
            map.put("highestGameScore", Integer.toString(stats.highestGameScore));
            map.put("lowestGameScore", Integer.toString(stats.lowestGameScore));
            map.put("currentWinStreak", Integer.toString(stats.currentWinStreak));
            map.put("uniqueWordsCount", Integer.toString(stats.uniqueWordsCount));
            map.put("distanceOfTiles", Integer.toString(stats.distanceOfTiles));
            map.put("playedAll7TilesCount", Integer.toString(stats.playedAll7TilesCount));
            map.put("unique2LetterWordsCount", Integer.toString(stats.unique2LetterWordsCount));
            map.put("unique3LetterWordsCount", Integer.toString(stats.unique3LetterWordsCount));
            // The uniqueJQXZWordsCount field is stored under the uniqueScarceWordsCount column,
            // and loadFromCursor reads it back from that same name.
            map.put("uniqueScarceWordsCount", Integer.toString(stats.uniqueJQXZWordsCount));
            map.put("averageMoveScore", Double.toString(stats.averageMoveScore));
            map.put("averageMoveScoreLastMonth", Double.toString(stats.averageMoveScoreLastMonth));
            map.put("moveScoreGraph", stats.moveScoreGraph);
            map.put("moveScoreGraphLastMonth", stats.moveScoreGraphLastMonth);
            map.put("longestWord", stats.longestWord);
            map.put("longestWord_score", Integer.toString(stats.longestWordScore));
            map.put("longestWordLastMonth", stats.longestWordLastMonth);
            map.put("longestWordLastMonth_score", Integer.toString(stats.longestWordLastMonthScore));
            // The topWord fields map to columns named topMove, matching the names used by
            // getContentValues and loadFromCursor.
            map.put("topMove", stats.topWord);
            map.put("topMove_score", Integer.toString(stats.topWordScore));
            map.put("topMoveLastMonth", stats.topWordLastMonth);
            map.put("topMoveLastMonth_score", Integer.toString(stats.topWordLastMonthScore));
            map.put("thirtyPointWordCount", Integer.toString(stats.numAbove30));
            map.put("thirtyPointWordCountLastMonth", Integer.toString(stats.numAbove30LastMonth));
            map.put("fiftyPointWordCount", Integer.toString(stats.numAbove50));
            map.put("fiftyPointWordCountLastMonth", Integer.toString(stats.numAbove50LastMonth));
            map.put("hundredPointWordCount", Integer.toString(stats.numAbove100));
            map.put("hundredPointWordCountLastMonth", Integer.toString(stats.numAbove100LastMonth));
            map.put("dlPlayed", Integer.toString(stats.percentDL));
            map.put("tlPlayed", Integer.toString(stats.percentTL));
            map.put("dwPlayed", Integer.toString(stats.percentDW));
            map.put("twPlayed", Integer.toString(stats.percentTW));
            map.put("dlPlayedLastMonth", Integer.toString(stats.percentDLLastMonth));
            map.put("tlPlayedLastMonth", Integer.toString(stats.percentTLLastMonth));
            map.put("dwPlayedLastMonth", Integer.toString(stats.percentDWLastMonth));
            map.put("twPlayedLastMonth", Integer.toString(stats.percentTWLastMonth));

            // The server id both fills the user_id column and identifies which row to update.
            doUpdate(map, stats.getServerId());
        }
    }

    @Override
    public void createTable()
    {
        DatabaseManager dbManager = getDbManager();
        String tableName = getTableName();
        dbManager.createTable(tableName);
        // STATS_COLUMNS and STATS_COLUMN_TYPES are read with the same index, so the types array
        // must be at least as long and in the same order as the names array, or a column gets the
        // wrong type or the loop throws.
        for(int i=0; i<LocalStorageConstants.STATS_COLUMNS.length; i++){
            dbManager.addColumn(LocalStorageConstants.STATS_COLUMNS[i], tableName, LocalStorageConstants.STATS_COLUMN_TYPES[i], false);
        }
    }

    @Override
    public void upgradeTable(int currentVersion, int reqVersion)
    {
        // The parent upgrade runs first, and the move score graph columns are then added on top of
        // whatever it did.
        super.upgradeTable(currentVersion, reqVersion);
        String table_name = getTableName();
        // Databases older than version 212 lack the move score graph columns
        if (currentVersion < 212) {
            getDbManager().addColumn("moveScoreGraph", table_name, DatabaseManager.DataType.String, false, null);
            getDbManager().addColumn("moveScoreGraphLastMonth", table_name, DatabaseManager.DataType.String, false, null);
        }
    }

    @Override
    public void dropTable()
    {
        // Removal is left entirely to the parent class.
        super.dropTable();
    }

    public StatsDatabaseStorage(Context context, String filename) {
        super(context, filename);
    }

    @Override
    protected UserStats loadFromCursor(Cursor cursor)
    {
        UserStats stats = new UserStats();
        // The server id read here is what updateStats later uses to find the row again.
        stats.setServerId(getLong(cursor, "user_id"));
        stats.numWins = getInt(cursor, "winCount");
        stats.numLosses = getInt(cursor, "lossCount");
        stats.numTies = getInt(cursor, "tieCount");
        stats.numGames = getInt(cursor, "gamesPlayed");
        stats.averageGameScore = getDouble(cursor,"averageGameScore");
        stats.highestGameScore = getInt(cursor, "highestGameScore");
        stats.lowestGameScore = getInt(cursor, "lowestGameScore");
        stats.currentWinStreak = getInt(cursor, "currentWinStreak");
        stats.uniqueWordsCount = getInt(cursor, "uniqueWordsCount");
        stats.distanceOfTiles = getInt(cursor, "distanceOfTiles");
        stats.playedAll7TilesCount = getInt(cursor, "playedAll7TilesCount");
        stats.unique2LetterWordsCount = getInt(cursor, "unique2LetterWordsCount");
        stats.unique3LetterWordsCount = getInt(cursor, "unique3LetterWordsCount");
        stats.uniqueJQXZWordsCount = getInt(cursor, "uniqueScarceWordsCount");
        stats.averageMoveScore = getDouble(cursor, "averageMoveScore");
        stats.averageMoveScoreLastMonth = getDouble(cursor, "averageMoveScoreLastMonth");
        stats.longestWord = getString(cursor, "longestWord");
        stats.longestWordScore = getInt(cursor, "longestWord_score");
        stats.longestWordLastMonth = getString(cursor, "longestWordLastMonth");
        stats.longestWordLastMonthScore = getInt(cursor, "longestWordLastMonth_score");
        stats.topWord = getString(cursor, "topMove");
        stats.topWordScore = getInt(cursor, "topMove_score");
        stats.topWordLastMonth = getString(cursor, "topMoveLastMonth");
        stats.topWordLastMonthScore = getInt(cursor, "topMoveLastMonth_score");
        stats.numAbove30 = getInt(cursor, "thirtyPointWordCount");
        stats.numAbove30LastMonth = getInt(cursor, "thirtyPointWordCountLastMonth");
        stats.numAbove50 = getInt(cursor, "fiftyPointWordCount");
        stats.numAbove50LastMonth = getInt(cursor, "fiftyPointWordCountLastMonth");
        stats.numAbove100 = getInt(cursor, "hundredPointWordCount");
        stats.numAbove100LastMonth = getInt(cursor, "hundredPointWordCountLastMonth");
        stats.percentDL = getInt(cursor, "dlPlayed");
        stats.percentTL = getInt(cursor, "tlPlayed");
        stats.percentDW = getInt(cursor, "dwPlayed");
        stats.percentTW = getInt(cursor, "twPlayed");
        stats.percentDLLastMonth = getInt(cursor, "dlPlayedLastMonth");
        stats.percentTLLastMonth = getInt(cursor, "tlPlayedLastMonth");
        stats.percentDWLastMonth = getInt(cursor, "dwPlayedLastMonth");
        stats.percentTWLastMonth = getInt(cursor, "twPlayedLastMonth");
        // The graph strings are read last; their columns only exist after createTable or after the
        // version 212 upgrade step.
        stats.moveScoreGraph = getString(cursor, "moveScoreGraph");
        stats.moveScoreGraphLastMonth = getString(cursor, "moveScoreGraphLastMonth");
        return stats;
    }

    @Override
    protected ContentValues getContentValues(UserStats user)
    {
        // Unlike updateStats, values keep their Java types here, so counts stay integers and
        // averages stay doubles in ContentValues.
        ContentValues values = new ContentValues();
        // user_id is the key column named by getServerKeyColumnName.
        values.put("user_id", user.getServerId());
        values.put("winCount", user.numWins);
        values.put("lossCount", user.numLosses);
        values.put("tieCount", user.numTies);
        values.put("gamesPlayed", user.numGames);
        values.put("averageGameScore", user.averageGameScore);
        values.put("highestGameScore", user.highestGameScore);
        values.put("lowestGameScore", user.lowestGameScore);
        values.put("currentWinStreak", user.currentWinStreak);
        values.put("uniqueWordsCount", user.uniqueWordsCount);
        values.put("distanceOfTiles", user.distanceOfTiles);
        values.put("playedAll7TilesCount", user.playedAll7TilesCount);
        values.put("unique2LetterWordsCount", user.unique2LetterWordsCount);
        values.put("unique3LetterWordsCount", user.unique3LetterWordsCount);
        values.put("uniqueScarceWordsCount", user.uniqueJQXZWordsCount);
        values.put("averageMoveScore", user.averageMoveScore);
        values.put("averageMoveScoreLastMonth", user.averageMoveScoreLastMonth);
        values.put("longestWord", user.longestWord);
        values.put("longestWord_score", user.longestWordScore);
        values.put("longestWordLastMonth", user.longestWordLastMonth);
        values.put("longestWordLastMonth_score", user.longestWordLastMonthScore);
        values.put("topMove", user.topWord);
        values.put("topMove_score", user.topWordScore);
        values.put("topMoveLastMonth", user.topWordLastMonth);
        values.put("topMoveLastMonth_score", user.topWordLastMonthScore);
        values.put("thirtyPointWordCount", user.numAbove30);

        // The LastMonth columns hold the same kinds of stat as their plain counterparts but for
        // the last month, and each pair is written side by side.
        values.put("thirtyPointWordCountLastMonth", user.numAbove30LastMonth);
        values.put("fiftyPointWordCount", user.numAbove50);
        values.put("fiftyPointWordCountLastMonth", user.numAbove50LastMonth);
        values.put("hundredPointWordCount", user.numAbove100);
        values.put("hundredPointWordCountLastMonth", user.numAbove100LastMonth);
        values.put("dlPlayed", user.percentDL);
        values.put("tlPlayed", user.percentTL);
        values.put("dwPlayed", user.percentDW);
        values.put("twPlayed", user.percentTW);
        values.put("dlPlayedLastMonth", user.percentDLLastMonth);
        values.put("tlPlayedLastMonth", user.percentTLLastMonth);
        values.put("dwPlayedLastMonth", user.percentDWLastMonth);
        values.put("twPlayedLastMonth", user.percentTWLastMonth);
        // Both graph strings are written too, so a row stored through this method carries the
        // columns the version 212 upgrade added.
        values.put("moveScoreGraph", user.moveScoreGraph);
        values.put("moveScoreGraphLastMonth", user.moveScoreGraphLastMonth);
        return values;
    }

    @Override
    protected String getTableName()
    {
        // Used by createTable, upgradeTable and the parent class, so renaming it makes existing
        // rows unreachable under the new name.
        return "stats";
    }

    @Override
    protected String[] getColumns()
    {
        // The same array createTable iterates, so the columns read match the columns created.
        return LocalStorageConstants.STATS_COLUMNS;
    }

    @Override
    protected String getServerKeyColumnName()
    {
        // Rows are matched to a user by this column, which holds the value getServerId returns.
        return "user_id";
    }
}
