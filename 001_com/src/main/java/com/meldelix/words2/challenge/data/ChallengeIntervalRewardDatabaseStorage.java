/*
 * Persists ChallengeIntervalReward objects in the challenge_interval_reward table, one row per
 * unique_id from getUniqueIdentifier. getContentValues and loadFromCursor convert between objects
 * and rows, with enums stored as their int codes, and save chooses update or insert by checking
 * that id. getContentValues leaves the state column out, so among the methods here only
 * updateState writes it. findByChallengeId groups one challenge's rows by win-condition index, and
 * the delete methods remove rows by reward id or by challenge id.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeIntervalRewardDatabaseStorage extends DatabaseModelStorage<ChallengeIntervalReward> {
    public ChallengeIntervalRewardDatabaseStorage(DatabaseManager databaseManager, String gameId) {
        super(databaseManager, gameId);
    }

    /**
     * Rebuilds a reward from the cursor's current row; the state code goes through
     * ChallengeIntervalRewardState.fromValue, so an unlisted code becomes INVALID instead of
     * failing.
     */
    @Override
    protected ChallengeIntervalReward loadFromCursor(Cursor c) {
        long challengeId = getLong(c, "challenge_id");
        int rewardType = getInt(c, "reward_type");
        String uniqueIdForRewardType = getString(c, "unique_id_for_reward_type");
        int interval = getInt(c, "interval");
        int winConditionIndex = getInt(c, "win_condition_index");
        int state = getInt(c, "state");
        long badgeId = getLong(c, "badge_id");

        return new ChallengeIntervalReward(challengeId,
                ChallengeRewardType.fromValue(rewardType),
                uniqueIdForRewardType,
                interval,
                winConditionIndex,
                ChallengeIntervalRewardState.fromValue(state),
                badgeId);
    }

    /**
     * unique_id is derived from the object, not a field of it, and state is not included, so
     * saving an existing reward leaves its stored state unchanged.
     */
    @Override
    protected ContentValues getContentValues(ChallengeIntervalReward modelObject) {
        ContentValues values = new ContentValues();
        values.put("unique_id", modelObject.getUniqueIdentifier());
        values.put("challenge_id", modelObject.getChallengeId());
        values.put("reward_type", modelObject.getRewardType().getValue());
        values.put("unique_id_for_reward_type", modelObject.getUniqueIdForRewardType());
        values.put("interval", modelObject.getInterval());
        values.put("win_condition_index", modelObject.getWinConditionIndex());
        values.put("badge_id", modelObject.getBadgeId());
        return values;
    }

    @Override
    public String getServerKeyColumnName() {
        return "unique_id";
    }

    @Override
    public String getTableName() {
        return "challenge_interval_reward";
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.challengeRewardColumns;
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);

        // The full current schema; upgradeTable calls this for versions below 230, so a column
        // added later must appear here and also as its own upgrade step.
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("interval", tableName, DatabaseManager.DataType.Int, true);
        mDatabaseManager.addColumn("win_condition_index", tableName, DatabaseManager.DataType.Int, true);
        mDatabaseManager.addColumn("state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("badge_id", tableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // Below 230 the whole table is created, already with state and badge_id, so the else
        // branch must not add them again. Otherwise each column is added only if the old version
        // predates it: from 230 both are added, from 232 only badge_id.
        if (oldVersion < 230) {
            createTable();
        }
        else {
            if (oldVersion < 231) {
                mDatabaseManager.addColumn("state", getTableName(), DatabaseManager.DataType.Int, false);
            }

            if (oldVersion < 234) {
                mDatabaseManager.addColumn("badge_id", getTableName(), DatabaseManager.DataType.Long, false);
            }
        }
    }

    /**
     * A missing row throws inside the try, so it also reaches the catch, is reported through
     * caughtException and is rethrown as a new ChallengeRewardNotFoundException; any other failure
     * ends the same way. The cursor is closed in finally on every path.
     */
    @Override
    public synchronized ChallengeIntervalReward get(@NonNull String rewardId) throws ChallengeRewardNotFoundException {
        Cursor c = null;

        try {
            c = getCursor(rewardId);
            if (!c.moveToFirst()) {
                throw new ChallengeRewardNotFoundException(rewardId);
            }
            return loadFromCursor(c);
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
            throw new ChallengeRewardNotFoundException(rewardId);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns null when the challenge has no rows or the query fails, otherwise a map from
     * win-condition index to its rewards. The query sorts by win_condition_index then interval,
     * and rewards are appended in the order loadListFromCursor yields them, e.g. rows (0,1),
     * (0,2), (1,1) give {0: [interval 1, interval 2], 1: [interval 1]}.
     */
    public synchronized Map<Integer, List<ChallengeIntervalReward>> findByChallengeId(long challengeId) {
        Map<Integer, List<ChallengeIntervalReward>> resultList = null;
        Cursor c = null;
        try {
            final String selection = "challenge_id = ? ";
            final String[] selectionArgs = new String[] { Long.toString(challengeId)};
            final String orderBy = "win_condition_index, interval";

            c = mDatabaseManager.getCursor(getTableName(), getColumns(), selection, selectionArgs, orderBy);
            if (c.moveToFirst()) {
                resultList = new HashMap<Integer, List<ChallengeIntervalReward>>();
                for (ChallengeIntervalReward reward : loadListFromCursor(c)) {
                    List<ChallengeIntervalReward> list = resultList.get(reward.getWinConditionIndex());
                    if (list == null) {
                        list = new ArrayList<ChallengeIntervalReward>();
                        resultList.put(reward.getWinConditionIndex(), list);
                    }
                    list.add(reward);
                }
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return resultList;
    }

    public synchronized boolean deleteIntervalReward(@NonNull String rewardId) {
        return mDatabaseManager.remove(getTableName(), "unique_id", rewardId);
    }

    public synchronized boolean deleteByChallengeId(long challengeId) {
        return mDatabaseManager.remove(getTableName(), "challenge_id", challengeId);
    }

    public synchronized void deleteByChallengeIds(long[] challengeIds) {
        // An empty array does nothing; the ids are passed to removeAll as strings.
        if (challengeIds.length > 0) {
            final String [] challengeIdStrings = new String [challengeIds.length];
            for (int i = 0; i < challengeIds.length; ++i) {
                challengeIdStrings[i] = String.valueOf(challengeIds[i]);
            }

            mDatabaseManager.removeAll(getTableName(), "challenge_id", challengeIdStrings);
        }
    }

    @Override
    public void save(@NonNull ChallengeIntervalReward modelObject) {
        // Upsert keyed on getUniqueIdentifier: saving another reward with the same challenge,
        // index and interval updates the existing row instead of adding one.
        String uniqueId = modelObject.getUniqueIdentifier();
        if (doesModelObjectExist(uniqueId)) {
            doUpdate(modelObject, uniqueId);
        }
        else {
            create(modelObject);
        }
    }

    public synchronized boolean updateState(@NonNull String rewardId, ChallengeIntervalRewardState state) {
        // Stores the state's int code as a string, e.g. CLAIMED is written as "5".
        return updateField(rewardId, "state", Integer.toString(state.getValue()));
    }

}
