package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.exception.ChallengeRewardNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The database storage implementation for {@link ChallengeReward} data models
 */
public class ChallengeRewardDatabaseStorage extends DatabaseModelStorage<ChallengeReward> {

  /**
   * Standard Constructor for the storage implementation.
   * @param databaseManager - the database manager to use for storage
   * @param tableName - the name of the database table to use for the storage
   */
  public ChallengeRewardDatabaseStorage(DatabaseManager databaseManager, String tableName) {
    super(databaseManager, tableName);
  }

  /**
   * Creates the database table for the challenge_reward data.
   */
  @Override
  public void createTable() {
    String tableName = getTableName();
    databaseManager.createTable(tableName);
    databaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
    databaseManager.addColumn("reward_index", tableName, DatabaseManager.DataType.Int, false);
    databaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
    databaseManager.addColumn("challenge_goal_id", tableName, DatabaseManager.DataType.Long, false);
    databaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
    databaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
    databaseManager.addColumn("reward_state", tableName, DatabaseManager.DataType.Int, false);
    databaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
  }

  /**
   * Loads a model object from a cursor {@link Cursor cursor} object
   * @param c the cursor to load from {@link Cursor cursor} object
   * @return ChallengeReward that represents the db row
   */
  @Override
  protected ChallengeReward loadFromCursor(Cursor c) {
    int rewardIndex = getIntColumn(c, "reward_index");
    long challengeId = getLongColumn(c, "challenge_id");
    long challengeGoalId = getLongColumn(c, "challenge_goal_id");
    ChallengeRewardType rewardType = ChallengeRewardType.fromValue(getIntColumn(c, "reward_type"));
    String uniqueIdForType = getStringColumn(c, "unique_id_for_reward_type");
    ChallengeRewardState state = ChallengeRewardState.fromValue(getIntColumn(c, "reward_state"));
    String json = getStringColumn(c, "custom_attributes");
    // custom_attributes holds the JSON written by getContentValues and is parsed back into a
    // LinkedTreeMap.
    LinkedTreeMap attributes = GsonProvider.getInstance().fromJson(json, LinkedTreeMap.class);
    return new ChallengeReward(rewardIndex, challengeId, challengeGoalId, rewardType, uniqueIdForType, state, attributes);
  }

  /**
   * Get the ContentValues object used for database insert/update
   * @param model - the model to get the content values for
   * @return {ContentValues} a modified {ContentValues} based on the input model
   */
  @Override
  protected ContentValues getContentValues(ChallengeReward model) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("unique_id", model.getUniqueIdentifier());
    contentValues.put("reward_index", model.getIndex());
    contentValues.put("challenge_id", model.getChallengeId());
    // The challenge_goal_id column is filled from getChallengeGoalIndex. The finder queries match
    // on this value.
    contentValues.put("challenge_goal_id", model.getChallengeGoalIndex());
    contentValues.put("reward_type", model.getRewardType().getValue());
    contentValues.put("unique_id_for_reward_type", model.getUniqueIdForRewardType());
    contentValues.put("reward_state", model.getRewardState().getValue());
    // Serialized as JSON text so the map fits a single String column, which loadFromCursor parses
    // back.
    String attributes = GsonProvider.getInstance().toJson(model.getCustomViewData(), LinkedTreeMap.class);
    contentValues.put("custom_attributes", attributes);
    return contentValues;
  }

  /**
   * Get the name of the table associated with the data models in the storage.
   * @return the name of the database table
   */
  @Override
  protected String getTableName() {
    return "challenge_reward";
  }

  /**
   * The columns in the table to use for basic select statements.
   * @return challengeReward columns
   */
  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.challengeRewardColumns;
  }

  /**
   * Get the column name for the database id. used in select statements to find records for an id.
   * @return - the column name for the database id
   */
  @Override
  protected String getServerKeyColumnName() {
    return "unique_id";
  }

  /**
   * Used to upgrade the challenge table to new version.
   * @param oldVersion old version
   * @param newVersion new version
   */
  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    // The parent upgrade runs first. Stores older than version 227 then get the table created.
    super.upgradeTable(oldVersion, newVersion);
    // Version 227
    if (oldVersion < 227) {
      createTable();
    }
  }

  @Override
  public synchronized boolean delete(@NonNull String uniqueId) {
    return this.databaseManager.remove(this.getTableName(), this.getServerKeyColumnName(), uniqueId);
  }

  @Override
  public synchronized ChallengeReward get(@NonNull String uniqueId) throws ChallengeRewardNotFoundException {
    // Any failure is reported to the application and rethrown as ChallengeRewardNotFoundException,
    // so callers see one exception type. This includes the not-found case thrown inside the try,
    // which is caught and reported before being rethrown.
    Cursor cursor = null;
    try {
      cursor = this.getCursor(uniqueId);
      if (cursor.moveToFirst()) {
        return this.loadFromCursor(cursor);
      } else {
        throw new ChallengeRewardNotFoundException(uniqueId);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      throw new ChallengeRewardNotFoundException(uniqueId);
    } finally {
      if (cursor != null) {
        // The cursor is closed on every path, including when the lookup throws.
        cursor.close();
      }
    }
  }

  /**
   * Performs the database update 
   * @param storageData - contains elements to put in database  
   * @param databaseId - the database id of the object to update
   */
  @Override
  protected void doUpdate(@NonNull final Map<String, String> storageData, @NonNull final String databaseId) {
    // Create the sql statement string
    if (storageData.size() != 0) {
      // Builds "UPDATE challenge_reward SET a = ?,b = ? WHERE unique_id = ? " with every value
      // bound as a parameter. With two map entries, args has length 3, and the id takes the last
      // slot.
      StringBuilder buffer = new StringBuilder();
      buffer.append("UPDATE ").append(this.getTableName()).append(" SET ");
      int i = 0;
      // One extra slot is reserved for the WHERE argument, so the loop may fill at most size()
      // slots.
      String[] args = new String[storageData.size() + 1];
      for (Map.Entry<String, String> columnEntry : storageData.entrySet()) {
        if (i > 0) {
          buffer.append(',');
        }
        buffer.append(columnEntry.getKey()).append(" = ?");
        args[i++] = columnEntry.getValue();
      }
      buffer.append(" WHERE ").append(this.getServerKeyColumnName()).append(" = ? ");
      args[args.length - 1] = databaseId;
      // Execute the statement
      this.databaseManager.executeSqlStatement(buffer.toString(), args);
    }
  }

  /**
   * Saves the server fields from the object model
   * @param challengeReward - the ChallengeReward object to be saved
   */
  public synchronized void saveServerFields(@NonNull ChallengeReward challengeReward) {
    this.saveFields(challengeReward, false);
  }

  /**
   * Saves all fields to the object model including info that
   * is produced and modified by client
   * @param challengeReward - the ChallengeReward object to be saved
   */
  public synchronized void saveAllFields(@NonNull ChallengeReward challengeReward) {
    this.saveFields(challengeReward, true);
  }

  /**
   * Private save method to perform the actual saving of the model.
   * @param challengeReward - the model to save
   * @param saveAllFields - if true, all fields will be saved.  otherwise, client side fields will not be saved
   */
  private void saveFields(@NonNull ChallengeReward challengeReward, boolean saveAllFields) {
    // Upsert: an existing row is updated in place, and a new one is inserted through create.
    if (this.exists(challengeReward.getUniqueIdentifier())) {
      ContentValues contentValues = this.getContentValues(challengeReward);
      Map<String, String> data = new HashMap<String, String>();
      for (String key : contentValues.keySet()) {
        data.put(key, contentValues.getAsString(key));
      }

      // Server saves leave reward_state untouched, so a state set on the client is not overwritten
      // by server data.
      if (!saveAllFields) {
        data.remove("reward_state");
      }

      // Only overwrite the stored custom attributes when the model has some
      if (challengeReward.getCustomViewData().size() == 0) {
        data.remove("custom_attributes");
      }

      // The map is never empty at this point, because getContentValues always adds the key
      // columns.
      this.doUpdate(data, challengeReward.getUniqueIdentifier());
    } else {
      this.create(challengeReward);
    }
  }

  private boolean exists(@NonNull String uniqueId) {
    Cursor cursor = null;
    try {
      cursor = this.getCursor(uniqueId);
      // True when at least one row has this unique_id.
      return (cursor.getCount() > 0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Updates the state of a ChallengeReward in the db
   * @param uniqueIdentifier - uniqueIdentifier of object to update
   * @param state - the new state to be saved
   */
  public synchronized boolean updateState(@NonNull String uniqueIdentifier, ChallengeRewardState state) {
    // The state is stored as the integer value of the enum, written as a string. loadFromCursor
    // reads it back with ChallengeRewardState.fromValue.
    return this.updateFieldByKey(uniqueIdentifier, "reward_state", Integer.toString(state.getValue()));
  }

  /**
   * Finds all ChallengeRewards in the challenge database for a particular challenge and goal
   * @param challengeId - id of challenge the desired rewards are for
   * @param goalId - id of the goal in the challenge the desired rewards are for
   * @return List of all ChallengeRewards that match the criteria
   */
  public synchronized List<ChallengeReward> findChallengeRewardsForChallengeGoal(long challengeId, long goalId) {
    Cursor c = null;
    List<ChallengeReward> challengeRewards = new ArrayList<ChallengeReward>();
    try {
      // Both ids are bound as parameters rather than concatenated into the SQL.
      c = this.databaseManager.getCursor(this.getTableName(), this.getColumns(), "challenge_id = ? AND " + "challenge_goal_id = ? ", new String[]{
        Long.toString(challengeId),
        Long.toString(goalId)
      });
      // With no matching rows the list stays empty. After an exception the method still returns a
      // list, so callers never get null.
      if (c.moveToFirst()) {
        challengeRewards = this.loadList(c);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return challengeRewards;
  }

  /**
   * Finds all ChallengeRewards in the challenge database for a particular challenge
   * @param challengeId - id of challenge the desired rewards are for
   * @return List of all ChallengeRewards that match the criteria
   */
  public synchronized List<ChallengeReward> findChallengeRewardsForChallenge(long challengeId) {
    // Matches only rows whose challenge_goal_id is -1, not every goal.
    // findAllChallengeRewardsForChallenge returns rows for all goals.
    return this.findChallengeRewardsForChallengeGoal(challengeId, -1);
  }

  /**
   * Finds all ChallengeRewards in the challenge database for a particular challenge
   * **/
  public synchronized List<ChallengeReward> findAllChallengeRewardsForChallenge(long challengeId) {
    Cursor c = null;
    List<ChallengeReward> challengeRewards = new ArrayList<ChallengeReward>();
    try {
      // Filters on challenge_id only, so rewards for every goal of the challenge are returned.
      c = this.databaseManager.getCursor(this.getTableName(), this.getColumns(), "challenge_id = ? ", new String[]{
        Long.toString(challengeId),
      });
      if (c.moveToFirst()) {
        challengeRewards = this.loadList(c);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return challengeRewards;
  }

  public synchronized void deleteRewardsForChallenge(long challengeId) {
    // Removes every row for this challenge, whatever its goal.
    this.databaseManager.remove(this.getTableName(), "challenge_id", Long.toString(challengeId));
  }

  public synchronized void deleteRewardsForChallenges(long[] challengeIds) {
    // An empty array skips the call, so no removal is issued.
    if (challengeIds.length > 0) {
      String[] ids = new String[challengeIds.length];
      for (int i = 0; i < challengeIds.length; i++) {
        // Ids are passed as decimal strings to match how challenge_id values are bound elsewhere
        // in this class.
        ids[i] = String.valueOf(challengeIds[i]);
      }
      this.databaseManager.removeAll(this.getTableName(), "challenge_id", ids);
    }
  }

  @Override
  protected Cursor getCursor(@NonNull String uniqueId) {
    // Overridden so lookups by key use the unique_id column. get and exists depend on this.
    return this.databaseManager.getCursor(this.getTableName(), this.getColumns(), "unique_id = ? ", new String[]{uniqueId});
  }
}
