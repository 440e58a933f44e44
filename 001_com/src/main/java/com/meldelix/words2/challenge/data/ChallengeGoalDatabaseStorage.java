/*
 * Stores challenge goals in a database table with one row per goal, keyed by unique_id. Writes
 * turn a goal into column values, and reads build a ChallengeGoal back from a cursor row. Nested
 * maps and the star-threshold list are kept as Gson JSON text, booleans as "1"/"0" and the
 * next-attempt date as a string. Saves go through an upsert: new goals are inserted, and existing
 * rows get a parameterized UPDATE that can keep the stored state and completion count. Column
 * names are repeated across createTable, upgradeTable and both mappings, so a new column has to be
 * added to each of them.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {

    /**
     * Every method in this class calls the overridden getTableName, which always returns
     * "challenge_goal", so those methods use that name whatever tableName is passed here.
     */
    public ChallengeGoalDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        // Lays out the whole current schema in one pass. upgradeTable calls this for databases
        // older than 222 and then returns, so it has to list every column that the later upgrade
        // steps add. Only unique_id is passed true for the last flag.
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);

        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("goal_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("goal_state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("goal_type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("current_progress", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("target_progress", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.String, false);
    }

    /**
     * Columns are read by name, so the cursor must come from a query over getColumns(). JSON
     * columns are parsed back into LinkedTreeMap, and star_thresholds into a list through
     * intListType. An unknown goal_state integer becomes INVALID through fromValue. The
     * constructor takes subtype before goalState, unlike the column order.
     */
    @Override
    protected ChallengeGoal loadFromCursor(Cursor cursor) {
        int goalIndex = getInt(cursor, "goal_index");
        long challengeId = getLong(cursor, "challenge_id");
        ChallengeGoalState goalState = ChallengeGoalState.fromValue(getInt(cursor, "goal_state"));
        ChallengeGoalType type = ChallengeGoalType.fromValue(getInt(cursor, "goal_type"));
        long currentProgress = getLong(cursor, "current_progress");
        long targetProgress = getLong(cursor, "target_progress");
        LinkedTreeMap customAttributes = GsonProvider.getInstance().fromJson(getString(cursor, "custom_attributes"), LinkedTreeMap.class);
        String subtype = getString(cursor, "subtype");

        boolean completed = getBoolean(cursor, "completed");
        boolean attemptsMayFail = getBoolean(cursor, "attempts_may_fail");
        Date nextAttemptAt = getDate(cursor, "next_attempt_at");
        long attemptWaitInterval = getLong(cursor, "attempt_wait_interval");
        boolean lastAttemptFailed = getBoolean(cursor, "last_attempt_failed");
        int bypassAttemptWaitCoinCost = getInt(cursor, "bypass_attempt_wait_coin_cost");
        LinkedTreeMap rewards = GsonProvider.getInstance().fromJson(getString(cursor, "rewards"), LinkedTreeMap.class);
        LinkedTreeMap attemptMeta = GsonProvider.getInstance().fromJson(getString(cursor, "attempt_meta"), LinkedTreeMap.class);
        long claimableRewardId = getLong(cursor, "claimable_reward_id");
        boolean isRepeatable = getBoolean(cursor, "repeatable");
        long numTimesCompleted = getLong(cursor, "num_times_completed");
        long completionScore = getLong(cursor, "completion_score");
        List<Integer> starThresholds = GsonProvider.getInstance().fromJson(getString(cursor, "star_thresholds"), ChallengeSerializerConstants.intListType);

        return new ChallengeGoal(goalIndex, challengeId, type, subtype, goalState, currentProgress, targetProgress, customAttributes, completed, attemptsMayFail,
                nextAttemptAt, attemptWaitInterval, lastAttemptFailed, bypassAttemptWaitCoinCost, rewards, attemptMeta, claimableRewardId, isRepeatable,
                                 numTimesCompleted, completionScore, starThresholds);
    }

    /**
     * Mirrors loadFromCursor: enums are stored by getValue(), booleans as the strings "1" and "0",
     * the date through dateToString, and maps and the threshold list as JSON. unique_id is
     * included, so the UPDATE built from these values also rewrites the key to its same value.
     */
    @Override
    protected ContentValues getContentValues(ChallengeGoal challengeGoal) {
        ContentValues cv = new ContentValues();
        cv.put("unique_id", challengeGoal.getUniqueIdentifier());
        cv.put("goal_index", challengeGoal.getIndex());
        cv.put("challenge_id", challengeGoal.getChallengeId());
        cv.put("goal_type", challengeGoal.getType().getValue());
        cv.put("goal_state", challengeGoal.getState().getValue());
        cv.put("current_progress", challengeGoal.getCurrentProgress());
        cv.put("target_progress", challengeGoal.getTargetProgress());
        cv.put("custom_attributes", GsonProvider.getInstance().toJson(challengeGoal.getCustomViewData(), LinkedTreeMap.class));
        cv.put("subtype", challengeGoal.getSubtype());

        cv.put("completed",challengeGoal.getCompleted() ? "1" : "0");
        cv.put("attempts_may_fail", challengeGoal.getAttemptsMayFail() ? "1" : "0");
        cv.put("next_attempt_at", dateToString(challengeGoal.getNextAttemptAt()));
        cv.put("attempt_wait_interval", challengeGoal.getAttemptWaitInterval());
        cv.put("last_attempt_failed", challengeGoal.getLastAttemptFailed() ? "1" : "0");
        cv.put("bypass_attempt_wait_coin_cost", challengeGoal.getBypassAttemptWaitCoinCost());
        cv.put("rewards", GsonProvider.getInstance().toJson(challengeGoal.getRewardsData(), LinkedTreeMap.class));
        cv.put("attempt_meta", GsonProvider.getInstance().toJson(challengeGoal.getAttemptMeta(), LinkedTreeMap.class));
        cv.put("claimable_reward_id", challengeGoal.getClaimableRewardId());
        cv.put("repeatable", challengeGoal.isRepeatable() ? "1" : "0");
        cv.put("num_times_completed", challengeGoal.getNumTimesCompleted());
        cv.put("completion_score", challengeGoal.getCompletionScore());
        cv.put("star_thresholds", GsonProvider.getInstance().toJson(challengeGoal.getStarThresholds(), ChallengeSerializerConstants.intListType));

        return cv;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.challengeGoalColumns;
    }

    @Override
    public void upgradeTable(int fromVersion, int toVersion) {
        super.upgradeTable(fromVersion, toVersion);
        String tableName = getTableName();

        // createTable already contains every column that the later blocks add, so returning here
        // keeps those columns from being added a second time.
        if (fromVersion < 222) {
            // if this is the version when we first added this table
            createTable();
            return;
        }
        // The steps are cumulative and have no else, so every block whose threshold exceeds
        // fromVersion runs in order. For example, upgrading from 228 runs the 229, 230, 231 and
        // 234 blocks and adds nine columns.
        if (fromVersion < 223) {
            mDatabaseManager.addColumn("subtype", tableName, DatabaseManager.DataType.String, false);
        }
        if (fromVersion < 227) {
            mDatabaseManager.addColumn("completed", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("attempts_may_fail", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("next_attempt_at", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("attempt_wait_interval", tableName, DatabaseManager.DataType.Long, false);
        }
        if (fromVersion < 229) {
            mDatabaseManager.addColumn("last_attempt_failed", tableName, DatabaseManager.DataType.Bool, false);
            mDatabaseManager.addColumn("bypass_attempt_wait_coin_cost", tableName, DatabaseManager.DataType.Int, false);
            mDatabaseManager.addColumn("rewards", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("attempt_meta", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);
        }
        if (fromVersion < 230) {
            mDatabaseManager.addColumn("repeatable", tableName, DatabaseManager.DataType.Bool, false);
        }
        if (fromVersion < 231) {
            mDatabaseManager.addColumn("num_times_completed", tableName, DatabaseManager.DataType.Long, false);
            mDatabaseManager.addColumn("completion_score", tableName, DatabaseManager.DataType.Long, false);
        }
        if (fromVersion < 234) {
            mDatabaseManager.addColumn("star_thresholds", tableName, DatabaseManager.DataType.String, false);
        }
    }

    @Override
    public boolean delete(@NonNull String uniqueIdentifier) {
        // Matches on getServerKeyColumnName(), which is unique_id, and returns the manager's
        // result unchanged.
        return mDatabaseManager.remove(getTableName(), getServerKeyColumnName(), uniqueIdentifier);
    }

    /**
     * A missing row and any failure while querying or reading both end as
     * ChallengeGoalNotFoundException, after the failure is passed to caughtException. The
     * not-found throw inside the try is itself caught by the catch, so it is also reported and
     * replaced by a new exception with the same identifier. The cursor is closed on every path.
     */
    @Override
    public synchronized ChallengeGoal get(@NonNull String uniqueIdentifier) throws ChallengeGoalNotFoundException {
        Cursor cursor = null;
        try {
            cursor = getCursor(uniqueIdentifier);
            if (cursor.moveToFirst()) {
                return loadFromCursor(cursor);
            } else {
                throw new ChallengeGoalNotFoundException(uniqueIdentifier);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeGoalNotFoundException(uniqueIdentifier);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Updates the given columns of the row whose server key column equals value
    @Override
    public void doUpdate(@NonNull Map<String, String> fieldMap, @NonNull String value) {
        // With no columns the SQL would read "SET  WHERE", which is not a valid statement, so an
        // empty map does nothing.
        if (fieldMap.size() == 0) {
            return;
        }

        StringBuilder sqlUpdate = new StringBuilder();
        sqlUpdate.append("UPDATE ").append(this.getTableName()).append(" SET ");

        // Column names are concatenated into the SQL, so fieldMap keys must be real column names.
        // Values are bound as ? arguments in map iteration order, with the key value in the extra
        // last slot. For {goal_state: "3", completed: "1"} and id "g1" this gives SET goal_state =
        // ?,completed = ? WHERE unique_id = ? with args "3", "1", "g1"; the SET order and the
        // argument order always match.
        String[] args = new String[fieldMap.size() + 1];
        int index = 0;
        for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
            if (index > 0) {
                sqlUpdate.append(',');
            }
            sqlUpdate.append(entry.getKey()).append(" = ?");
            args[index] = entry.getValue();
            index ++;
        }

        sqlUpdate.append(" WHERE ").append(this.getServerKeyColumnName()).append(" = ? ");

        args[args.length - 1] = value;

        mDatabaseManager.executeSqlStatement(sqlUpdate.toString(), args);
    }

    /**
     * For an existing row this leaves the stored goal_state and num_times_completed untouched. A
     * new goal is inserted with every field.
     */
    public synchronized void saveServerFields(@NonNull ChallengeGoal goal) {
        upsertGoal(goal, false);
    }

    /**
     * Overwrites every column of an existing row, state and completion count included.
     */
    public synchronized void saveAllFields(@NonNull ChallengeGoal goal) {
        upsertGoal(goal, true);
    }

    /**
     * The existence check and the write run under the lock of the synchronized caller, so two
     * saves of the same goal on this instance cannot both take the insert branch.
     */
    private void upsertGoal(@NonNull ChallengeGoal goal, boolean saveAllFields) {
        if (this.goalExists(goal.getUniqueIdentifier())) {
            this.updateExistingGoal(goal, saveAllFields);
        } else {
            this.create(goal);
        }
    }

    /**
     * Unlike get, this does not catch query exceptions, so they propagate to the saving caller.
     */
    private boolean goalExists(@NonNull String uniqueIdentifier) {
        Cursor cursor = null;
        try {
            cursor = this.getCursor(uniqueIdentifier);
            return cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * getAsString turns the typed ContentValues entries into the strings that doUpdate binds, e.g.
     * a long 5 becomes "5", while booleans are already "1" or "0".
     */
    private void updateExistingGoal(@NonNull ChallengeGoal goal, boolean saveAllFields) {
        // Build map of column names to values
        ContentValues cv = getContentValues(goal);

        Map<String, String> fieldMap = new HashMap<>();
        for (String key : cv.keySet()) {
            fieldMap.put(key, cv.getAsString(key));
        }

        // Keep the stored state and completion count unless all fields are saved
        if (!saveAllFields) {
            fieldMap.remove("goal_state");
            fieldMap.remove("num_times_completed");
        }

        // Empty maps leave the stored values unchanged
        if (goal.getCustomViewData().size() == 0){
            fieldMap.remove("custom_attributes");
        }
        if (goal.getRewardsData().size() == 0){
            fieldMap.remove("rewards");
        }
        if (goal.getAttemptMeta().size() == 0){
            fieldMap.remove("attempt_meta");
        }

        this.doUpdate(fieldMap, goal.getUniqueIdentifier());
    }

    /**
     * Each single-column setter passes the value to updateField already as text, e.g. COMPLETED is
     * written as "3". Like the saves, these are synchronized on this instance.
     */
    public synchronized boolean updateState(@NonNull String uniqueIdentifier, ChallengeGoalState newState) {
        return updateField(uniqueIdentifier, "goal_state", Integer.toString(newState.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(@NonNull String uniqueIdentifier, long claimableRewardId) {
        return updateField(uniqueIdentifier, "claimable_reward_id", Long.toString(claimableRewardId));
    }

    public synchronized boolean updateNumTimesCompleted(@NonNull String uniqueIdentifier, long numTimesCompleted) {
        return updateField(uniqueIdentifier, "num_times_completed", Long.toString(numTimesCompleted));
    }

    /**
     * The initial empty list is returned when no row matches or the query fails. A failure is
     * reported to caughtException instead of being thrown.
     */
    public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long challengeId) {
        Cursor cursor = null;
        List<ChallengeGoal> goals = new ArrayList<>();
        try {
            cursor = mDatabaseManager.getCursor(
                    getTableName()
                    ,getColumns()
                    ,"challenge_id = ? "
                    ,new String[] { Long.toString(challengeId) });
            if (cursor.moveToFirst()) {
                goals = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return goals;
    }

    public synchronized void deleteGoalsForChallenge(long challengeId) {
        // Removes every goal row of one challenge, matching challenge_id against the id as text.
        mDatabaseManager.remove(getTableName(), "challenge_id", Long.toString(challengeId));
    }

    public synchronized void deleteGoalsForChallenges(long[] challengeIds) {
        // An empty array makes no manager call at all. Otherwise the ids become strings, e.g. {7,
        // 12} becomes {"7", "12"}, and are removed in one removeAll.
        if (challengeIds.length > 0) {
            String[] values = new String[challengeIds.length];
            for (int i = 0; i < challengeIds.length; i++) {
                values[i] = String.valueOf(challengeIds[i]);
            }

            mDatabaseManager.removeAll(getTableName(), "challenge_id", values);
        }
    }

    /**
     * Unlike the other deletes this is not synchronized. The id list and the final null are passed
     * to removeAllNotIn unchanged.
     */
    public void deleteGoalsForChallengesNotIn(List<Long> challengeIdsList) {
        mDatabaseManager.removeAllNotIn(getTableName(), "challenge_id", challengeIdsList, null);
    }

    /**
     * Selects by unique_id, the same column that getServerKeyColumnName names; get and goalExists
     * both read through this cursor.
     */
    @Override
    public Cursor getCursor(@NonNull String uniqueIdentifier) {
        return mDatabaseManager.getCursor(getTableName(), getColumns(), "unique_id = ? ", new String[] { uniqueIdentifier });
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "challenge_goal";
    }
}
