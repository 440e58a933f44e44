/*
 * Maps Challenge objects to rows of the "challenge" table and back, builds the schema and upgrades
 * it by version. loadFromCursor and getContentValues are the two halves of one row format: enums
 * are stored as their int values, dates go through dateToString, and custom view data and win
 * conditions are stored as JSON strings. Every SELECT built here lists the columns in
 * LocalStorageConstants.challengeColumns and filters on statusMode, a field shared by all lookups
 * that starts as PUBLISHED. Saving inserts unknown ids and otherwise updates a chosen set of
 * columns.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {
    /**
     * The status every generated SELECT must match. It affects reads only, since getContentValues
     * writes each challenge's own status.
     */
    private ChallengeStatus statusMode;

    public ChallengeDatabaseStorage(DatabaseManager databaseManager, String worker) {
        super(databaseManager, worker);
        this.statusMode = ChallengeStatus.PUBLISHED;
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        this.mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("challenge_state", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("challenge_type", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("state_time", tableName, DatabaseManager.DataType.Date, false);
        this.mDatabaseManager.addColumn("end_time", tableName, DatabaseManager.DataType.Date, false);
        this.mDatabaseManager.addColumn("updated_time", tableName, DatabaseManager.DataType.Date, false);
        this.mDatabaseManager.addColumn("is_hidden", tableName, DatabaseManager.DataType.Bool, false);
        this.mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("visible_time", tableName, DatabaseManager.DataType.Date, false);
        this.mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("claimable_reward_id", tableName, DatabaseManager.DataType.Long, false);
        this.mDatabaseManager.addColumn("challenge_status", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("win_conditions", this.getTableName(), DatabaseManager.DataType.String, false);
    }

    @Override
    protected Challenge loadFromCursor(Cursor cursor) {
        long challengeId = this.getLong(cursor, "challenge_id");
        ChallengeState state = ChallengeState.fromValue(this.getInt(cursor, "challenge_state"));
        ChallengeType type = ChallengeType.fromValue(this.getInt(cursor, "challenge_type"));
        Date startTime = this.getDate(cursor, "state_time");
        Date endTime = this.getDate(cursor, "end_time");
        Date updatedTime = this.getDate(cursor, "updated_time");
        boolean isHidden = this.getBoolean(cursor, "is_hidden");
        // Read as a LinkedTreeMap, the same type getContentValues names when it writes this
        // column.
        LinkedTreeMap<String, Object> customViewData = (LinkedTreeMap) GsonProvider.getInstance().fromJson(
                this.getString(cursor, "custom_attributes"), LinkedTreeMap.class);
        Date visibleTime = this.getDate(cursor, "visible_time");
        String name = this.getString(cursor, "name");
        long claimableRewardId = this.getLong(cursor, "claimable_reward_id");
        ChallengeStatus status = ChallengeStatus.fromValue(this.getInt(cursor, "challenge_status"));

        String winConditionStr = this.getString(cursor, "win_conditions");

        // The column holds a JSON array of objects. Each key in each object names a condition type
        // through fromServerKey, and that key's value becomes the condition's metadata map. When
        // the text does not parse to an array, the challenge gets an empty list.
        JsonElement parsedWinConditions = GsonProvider.getInstance().fromJson(winConditionStr, JsonElement.class);
        List<ChallengeWinCondition> deserializedWinConditions = new ArrayList<>();
        if (parsedWinConditions != null && parsedWinConditions.isJsonArray()) {
            for (JsonElement je : parsedWinConditions.getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> entry : je.getAsJsonObject().entrySet()) {
                    ChallengeWinConditionType type1 = ChallengeWinConditionType.fromServerKey(entry.getKey());
                    // Keys that map to INVALID are skipped instead of failing the row, so an
                    // object with one known and one unknown key yields one condition.
                    if (type1 != ChallengeWinConditionType.INVALID) {
                        Map<String, Object> metadata = (Map<String, Object>)
                                GsonProvider.getInstance().fromJson(entry.getValue(), LinkedTreeMap.class);
                        deserializedWinConditions.add(new ChallengeWinCondition(type1, metadata));
                    }
                }
            }
        }

        return new Challenge(challengeId, state, type, status, startTime, endTime, updatedTime,
                isHidden, customViewData, visibleTime, name, claimableRewardId,
                deserializedWinConditions);
    }

    @Override
    protected ContentValues getContentValues(Challenge challenge) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("challenge_id", challenge.getChallengeId());
        contentValues.put("challenge_type", challenge.getType().getValue());
        contentValues.put("challenge_state", challenge.getState().getValue());
        contentValues.put("state_time", this.dateToString(challenge.getStartTime()));
        contentValues.put("end_time", this.dateToString(challenge.getEndTime()));
        contentValues.put("updated_time", this.dateToString(challenge.getUpdatedTime()));
        // Stored as the text "1" or "0", the same form updateIsHidden writes, so both writers
        // agree.
        contentValues.put("is_hidden", challenge.isHidden() ? "1" : "0");
        // Written even when the map is empty. updateChallenge then drops this key, so an empty map
        // does not overwrite stored attributes.
        contentValues.put("custom_attributes", GsonProvider.getInstance().toJson(challenge.getCustomViewData(), LinkedTreeMap.class).toString());
        contentValues.put("visible_time", this.dateToString(challenge.getVisibleTime()));
        contentValues.put("name", challenge.getName());
        contentValues.put("claimable_reward_id", challenge.getClaimableRewardId());
        contentValues.put("challenge_status", challenge.getStatus().getValue());

        // Stays null when there are no win conditions, so the column gets no array at all.
        String serializedWinConditions = null;
        if (!ListUtils.isEmpty(challenge.getWinConditions())) {
            JsonArray tempArr = new JsonArray();
            for (ChallengeWinCondition condition : challenge.getWinConditions()) {
                // Each condition builds its own JSON element. loadFromCursor reads every array
                // element back as an object keyed by condition type.
                tempArr.add(condition.toJsonElement());
            }
            serializedWinConditions = GsonProvider.getInstance().toJson(tempArr);
        }
        contentValues.put("win_conditions", serializedWinConditions);

        return contentValues;
    }

    public ChallengeStatus getStatusMode() { return this.statusMode; }

    /**
     * Changes which status every later query in this class matches. Rows that are already stored
     * are not touched.
     */
    public void setStatusMode(ChallengeStatus statusMode) {
        this.statusMode = statusMode;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.challengeColumns;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // Steps are cumulative by version. For example, oldVersion 227 skips visible_time but adds
        // name (228), claimable_reward_id (229), then challenge_status and win_conditions (230).
        // oldVersion 221 instead builds the whole table through createTable.
        if (oldVersion < 222) {
            this.createTable();
        } else {
            if (oldVersion < 227) {
                this.mDatabaseManager.addColumn("visible_time",
                        this.getTableName(), DatabaseManager.DataType.Date, false);
            }

            if (oldVersion < 228) {
                this.mDatabaseManager.addColumn("name",
                        this.getTableName(), DatabaseManager.DataType.String, false);
            }

            if (oldVersion < 229) {
                this.mDatabaseManager.addColumn("claimable_reward_id",
                        this.getTableName(), DatabaseManager.DataType.Long, false);
            }

            if (oldVersion < 230) {
                this.mDatabaseManager.addColumn("challenge_status",
                        this.getTableName(), DatabaseManager.DataType.Int, false);
                this.mDatabaseManager.addColumn("win_conditions",
                        this.getTableName(), DatabaseManager.DataType.String, false);
            }
        }
    }

    /**
     * No type filter. The null cast selects the two-argument overload, which still limits rows to
     * statusMode.
     */
    public synchronized List<Challenge> findChallenges(@NonNull ChallengeState challengeState) {
        return this.findChallenges(challengeState, (ChallengeType) null);
    }

    /**
     * No state filter, but rows are still limited to statusMode.
     */
    public synchronized List<Challenge> findChallenges(@NonNull ChallengeType challengeType) {
        return this.findChallenges((ChallengeState) null, challengeType);
    }

    /**
     * Returns every row whose challenge_status equals statusMode, whatever its state or type. If
     * the table has no match, or an exception is reported to WFApplication, the result is the
     * empty list created at the start.
     */
    public synchronized List<Challenge> findAllChallenges() {
        List<Challenge> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            StringBuilder columnsAsString = new StringBuilder();
            columnsAsString.append("SELECT ");

            // Joins all column names but the last with ", ". For example, columns a, b, c give
            // "SELECT a, b, c  FROM challenge WHERE challenge_status = '...'", with statusMode's
            // int value inside the quotes.
            for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; ++i) {
                columnsAsString.append(LocalStorageConstants.challengeColumns[i]);
                columnsAsString.append(", ");
            }

            columnsAsString.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]);
            columnsAsString.append(" ");
            columnsAsString.append(" FROM ");
            columnsAsString.append(this.getTableName() + " WHERE challenge_status = '" + this.statusMode.getValue() + "'");
            cursor = this.mDatabaseManager.getCursor(columnsAsString.toString());
            // A false moveToFirst means there are no rows, and the empty list is kept.
            // loadListFromCursor is only given a cursor already on its first row.
            if (cursor.moveToFirst()) {
                list = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * For server data. A new id is inserted whole, but an existing row keeps its stored
     * challenge_state and is_hidden.
     */
    public synchronized void saveServerFields(@NonNull Challenge newChallenge) {
        this.saveChallenge(newChallenge, false, false);
    }

    /**
     * Inserts the challenge, or overwrites every column of an existing row, state and hidden flag
     * included.
     */
    public synchronized void saveAllFields(@NonNull Challenge newChallenge) {
        this.saveChallenge(newChallenge, true, true);
    }

    /**
     * Checks for an existing row first, then updates or creates. Both public callers are
     * synchronized, so calls through this instance cannot interleave between the check and the
     * write.
     */
    private void saveChallenge(@NonNull Challenge newChallenge, boolean overwriteState, boolean overwriteIsHidden) {
        if (this.hasChallenge(newChallenge.getChallengeId())) {
            this.updateChallenge(newChallenge, overwriteState, overwriteIsHidden);
        } else {
            this.create(newChallenge);
        }

    }

    /**
     * Counts the rows from the inherited id lookup. Exceptions are not caught here and reach the
     * save call, but the cursor is closed either way.
     */
    private boolean hasChallenge(long challengeId) {
        Cursor cursor = null;

        boolean exists;
        try {
            cursor = this.getCursor(challengeId);
            int count = cursor.getCount();
            exists = count > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return exists;
    }

    /**
     * Copies the ContentValues into a string map so keys can be removed before doUpdate. For
     * example, saveServerFields with an empty customViewData sends every column except
     * challenge_state, is_hidden and custom_attributes.
     */
    private void updateChallenge(@NonNull Challenge newChallenge, boolean overwriteState, boolean overwriteIsHidden) {
        ContentValues values = this.getContentValues(newChallenge);
        Map<String, String> challengeMap = new HashMap<>();

        for (String key : values.keySet()) {
            challengeMap.put(key, values.getAsString(key));
        }

        if (!overwriteState) {
            challengeMap.remove("challenge_state");
        }

        if (!overwriteIsHidden) {
            challengeMap.remove("is_hidden");
        }

        // An empty map leaves the stored JSON as it is instead of replacing it with an empty
        // object. getCustomViewData is read here without a null check.
        if (newChallenge.getCustomViewData().size() == 0) {
            challengeMap.remove("custom_attributes");
        }

        this.doUpdate(challengeMap, newChallenge.getChallengeId());
    }

    /**
     * Writes only the state column, as the text of its int value. The boolean result comes from
     * updateField.
     */
    public synchronized boolean updateState(@NonNull long challengeId, ChallengeState challengeState) {
        return this.updateField(challengeId, "challenge_state", Integer.toString(challengeState.getValue()));
    }

    public synchronized boolean updateClaimableRewardId(@NonNull long challengeId, long newClaimableRewardId) {
        return this.updateField(challengeId, "claimable_reward_id", Long.toString(newClaimableRewardId));
    }

    public synchronized boolean updateIsHidden(@NonNull long challengeId, boolean isHidden) {
        // Uses the same "1"/"0" form as getContentValues.
        return this.updateField(challengeId, "is_hidden", isHidden ? "1" : "0");
    }

    /**
     * Either filter may be null to drop it, and with both null the rows match findAllChallenges. A
     * failed query is reported and returns an empty list.
     */
    public synchronized List<Challenge> findChallenges(@Nullable ChallengeState state, @Nullable ChallengeType type) {
        List<Challenge> result = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = this.queryCursor(state, type, null);
            if (cursor.moveToFirst()) {
                result = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Matches rows with statusMode, this type and a state that is none of the given states. It
     * returns the match with the earliest end time, or null when nothing matches or the query
     * failed. type must be non-null, since the query reads its value.
     */
    public synchronized Challenge findActiveChallenge(ChallengeType type, ChallengeState... states) {
        List<Challenge> result = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = this.queryActiveCursor(type, states);
            if (cursor.moveToFirst()) {
                result = this.loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (result.size() == 0) {
            return null;
        } else {
            Challenge latestChallenge = result.get(0);

            // Keeps the earliest end time. Because before is strict, ties keep the earlier row:
            // end times 10, 5, 5 select the second row.
            for(int i = 1; i < result.size(); ++i) {
                Challenge challenge = result.get(i);
                if (challenge.getEndTime().before(latestChallenge.getEndTime())) {
                    latestChallenge = challenge;
                }
            }

            return latestChallenge;
        }
    }

    @NonNull
    public synchronized long[] deleteExpiredChallenges(List<ChallengeType> challengeTypes) {
        long[] emptyArray;

        Cursor cursor = null;
        try {
            cursor = this.queryCursor(ChallengeState.EXPIRED, null, challengeTypes);
            if (cursor.moveToFirst()) {
                int size = cursor.getCount();
                long[] allChallengeIds = new long[size];
                int i = 0;

                // The array is sized from getCount, and the do-while visits each row once from the
                // first. The same collected ids go to delete and to the caller.
                do {
                    allChallengeIds[i] = this.getLong(cursor, "challenge_id");
                    ++i;
                } while(cursor.moveToNext());

                this.delete(allChallengeIds);
                return allChallengeIds;
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        emptyArray = new long[0];
        return emptyArray;
    }

    /**
     * Adds one "challenge_state != value" clause per given state, so passing no states filters
     * only by status and type.
     */
    private Cursor queryActiveCursor(ChallengeType type, ChallengeState... states) {
        StringBuilder columnsAsString = new StringBuilder();
        columnsAsString.append("SELECT ");

        int i;
        for(i = 0; i < LocalStorageConstants.challengeColumns.length - 1; ++i) {
            columnsAsString.append(LocalStorageConstants.challengeColumns[i]);
            columnsAsString.append(", ");
        }

        columnsAsString.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]);
        columnsAsString.append(" ");
        columnsAsString.append(" FROM ");
        columnsAsString.append(this.getTableName() + " WHERE challenge_status = '" + this.statusMode.getValue() + "'");
        columnsAsString.append(" AND ");
        columnsAsString.append("challenge_type");
        columnsAsString.append(" = '");
        columnsAsString.append(type.getValue());
        columnsAsString.append("'");

        for(i = 0; i < states.length; ++i) {
            columnsAsString.append(" AND ");
            columnsAsString.append("challenge_state");
            columnsAsString.append(" != '");
            columnsAsString.append(states[i].getValue());
            columnsAsString.append("'");
        }
        
        return this.mDatabaseManager.getCursor(columnsAsString.toString());
    }

    /**
     * Adds an equality filter for whichever of state and type are non-null. For example, state
     * EXPIRED, type null and an exclusion list of two types yields the status clause, the state
     * clause and two "challenge_type !=" clauses. With a type given, the exclusion list is
     * ignored.
     */
    private Cursor queryCursor(@Nullable ChallengeState state, @Nullable ChallengeType type, @Nullable List<ChallengeType> challengeTypes) {
        StringBuilder columnsAsString = new StringBuilder();
        columnsAsString.append("SELECT ");

        for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; ++i) {
            columnsAsString.append(LocalStorageConstants.challengeColumns[i]);
            columnsAsString.append(", ");
        }

        columnsAsString.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]);
        columnsAsString.append(" ");
        columnsAsString.append(" FROM ");
        columnsAsString.append(this.getTableName() + " WHERE challenge_status = '" + this.statusMode.getValue() + "'");
        // only add conditions that are necessary for this query
        if (state != null && type != null) {
            columnsAsString.append(" AND ");
            columnsAsString.append("challenge_state");
            columnsAsString.append(" = '");
            columnsAsString.append(state.getValue());
            columnsAsString.append("'");
            columnsAsString.append(" AND ");
            columnsAsString.append("challenge_type");
            columnsAsString.append(" = '");
            columnsAsString.append(type.getValue());
            columnsAsString.append("'");
        } else if (state != null) {
            columnsAsString.append(" AND ");
            columnsAsString.append("challenge_state");
            columnsAsString.append(" = '");
            columnsAsString.append(state.getValue());
            columnsAsString.append("'");
        } else if (type != null) {
            columnsAsString.append(" AND ");
            columnsAsString.append("challenge_type");
            columnsAsString.append(" = '");
            columnsAsString.append(type.getValue());
            columnsAsString.append("'");
        }

        // If we're not querying for a particular challenge type and we're told to ignore certain types, honor that
        if (type == null && !ListUtils.isEmpty(challengeTypes)) {
            for (ChallengeType ct : challengeTypes) {
                columnsAsString.append(" AND ");
                columnsAsString.append("challenge_type");
                columnsAsString.append(" != '");
                columnsAsString.append(ct.getValue());
                columnsAsString.append("'");
            }
        }

        return this.mDatabaseManager.getCursor(columnsAsString.toString());
    }

    /**
     * Passes the table, its key column and the ids to keep to DatabaseManager.removeAllNotIn.
     * Unlike the queries above, this applies no statusMode filter.
     */
    public void deleteChallengesNotIn(List<Long> activeChallengeIds) {
        this.mDatabaseManager.removeAllNotIn(this.getTableName(), "challenge_id", activeChallengeIds, null);
    }

    @Override
    public String getServerKeyColumnName() {
        return "challenge_id";
    }

    @Override
    public String getTableName() {
        return "challenge";
    }
}
