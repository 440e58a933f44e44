/*
 * Stores AchievementTierDatabaseModel rows in "achievement_tier", where a tier is identified by
 * the pair achievement_id and tier_index rather than a single server key. save checks that pair
 * with tierExists, then either runs a hand-built UPDATE matching both columns or inserts through
 * create. getTiersForAchievement and getCompletedTiers run raw SELECTs and map each row with
 * loadFromCursor. upgradeTable adds columns step by step according to the old schema version.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.wwf3.common.utils.DatabaseManager.DataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementTierDatabaseStorage extends DatabaseModelStorage<AchievementTierDatabaseModel>
{
  public AchievementTierDatabaseStorage(final DatabaseManager databaseManager, final String tag)
  {
    super(databaseManager, tag);
  }

  @Override
  public String getTableName()
  {
    return "achievement_tier";
  }

  /**
   * achievement_id is the only column added with the flag set to true. Its pair with tier_index is
   * what save and tierExists match on.
   */
  @Override
  public void createTable()
  {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    mDatabaseManager.addColumn("achievement_id", tableName, DataType.Long, true);
    mDatabaseManager.addColumn("tier_index", tableName, DataType.Long, false);
    mDatabaseManager.addColumn("hidden", tableName, DataType.Bool, false);
    mDatabaseManager.addColumn("title", tableName, DataType.String, false);
    mDatabaseManager.addColumn("goal_value", tableName, DataType.Int, false);
    mDatabaseManager.addColumn("score", tableName, DataType.String, false);
    mDatabaseManager.addColumn("cumulative_target_score", getTableName(), DataType.Int, false);
    mDatabaseManager.addColumn("xp_granted", tableName, DataType.Int, false);
    mDatabaseManager.addColumn("rewards", tableName, DataType.String, false);
    mDatabaseManager.addColumn("completed_date", tableName, DataType.String, false);
  }



  /**
   * No single column identifies a tier, so no key name is given; this class builds its own WHERE
   * clauses on achievement_id and tier_index.
   */
  @Override
  public String getServerKeyColumnName()
  {
    return null;
  }

  /**
   * serverId is fixed at 0 because the table has no column for it.
   */
  @Override
  protected AchievementTierDatabaseModel loadFromCursor( final Cursor cursor)
  {
    return AchievementTierDatabaseModel.builder()
        .achievementId(getLong(cursor, "achievement_id"))
        .completedAt(getString(cursor, "completed_date"))
        .targetScore(getInt(cursor, "goal_value"))
        .hidden(getBoolean(cursor, "hidden"))
        .index(getInt(cursor, "tier_index"))
        .cumulativeTargetScore(getInt(cursor, "cumulative_target_score"))
        .currentScore(getInt(cursor, "score"))
        .xpGranted(getInt(cursor, "xp_granted"))
        .rewards(getString(cursor, "rewards"))
        .title(getString(cursor, "title"))
        .serverId(0)
        .build();
  }

  /**
   * serverId is not stored, and null optional fields are written as NULL on insert.
   */
  @Override
  protected ContentValues getContentValues( final AchievementTierDatabaseModel dbModelObject)
  {
    final ContentValues values = new ContentValues();
    values.put("achievement_id", dbModelObject.achievementId());
    values.put("completed_date", dbModelObject.completedAt());
    values.put("goal_value", dbModelObject.targetScore());
    values.put("hidden", dbModelObject.hidden());
    values.put("tier_index", dbModelObject.index());
    values.put("cumulative_target_score", dbModelObject.cumulativeTargetScore());
    values.put("score", dbModelObject.currentScore());
    values.put("xp_granted", dbModelObject.xpGranted());
    values.put("rewards", dbModelObject.rewards());
    values.put("title", dbModelObject.title());
    return values;
  }

  @Override
  public String[] getColumns()
  {
    return LocalStorageConstants.achievementTierColumns;
  }

  /**
   * The steps apply cumulatively: below 233 the table is created, below 235 xp_granted is added,
   * and below 242 cumulative_target_score is added. For example, upgrading from 234 adds both
   * columns, while upgrading from 240 adds only cumulative_target_score.
   */
  @Override
  public void upgradeTable(int oldVersion, int newVersion)
  {
    super.upgradeTable(oldVersion, newVersion);
    if(oldVersion < 233) {
      createTable();
    }
    if(oldVersion < 235) {
      mDatabaseManager.addColumn("xp_granted", getTableName(), DataType.Int, false);
    }
    if(oldVersion < 242) {
      mDatabaseManager.addColumn("cumulative_target_score", getTableName(), DataType.Int, false);
    }
  }

  @Override
  public void save(final AchievementTierDatabaseModel dbModelObject)
  {
    // tierExists is used because a tier can only be found by achievement_id together with
    // tier_index.
    boolean tierExists = tierExists(dbModelObject);

    if (tierExists) {
      // achievement_id, goal_value and tier_index are always written, and optional fields only
      // when non-null, so a null keeps the stored value.
      Map<String, String> fieldValuePairs = new HashMap<>();
      fieldValuePairs.put("achievement_id", String.valueOf(dbModelObject.achievementId()));
      fieldValuePairs.put("goal_value", String.valueOf(dbModelObject.targetScore()));
      fieldValuePairs.put("tier_index", String.valueOf(dbModelObject.index()));

      if (dbModelObject.completedAt() != null) {
        fieldValuePairs.put("completed_date", dbModelObject.completedAt());
      }

      if (dbModelObject.hidden() != null) {
        // The Boolean is stored as "1" or "0".
        fieldValuePairs.put("hidden", dbModelObject.hidden() ? "1" : "0");
      }

      if (dbModelObject.currentScore() != null) {
        fieldValuePairs.put("score", String.valueOf(dbModelObject.currentScore()));
      }

      if (dbModelObject.xpGranted() != null) {
        fieldValuePairs.put("xp_granted", String.valueOf(dbModelObject.xpGranted()));
      }

      if(dbModelObject.cumulativeTargetScore() != null) {
        fieldValuePairs.put("cumulative_target_score", dbModelObject.cumulativeTargetScore().toString());
      }

      if (dbModelObject.rewards() != null) {
        fieldValuePairs.put("rewards", dbModelObject.rewards());
      }

      if (dbModelObject.title() != null) {
        fieldValuePairs.put("title", dbModelObject.title());
      }

      // There is one bound value per map entry. The array is filled in the same entrySet order
      // that writes the placeholders, so each "?" lines up with its value whatever order the
      // HashMap yields.
      String[] fieldValues = new String[fieldValuePairs.size()];
      StringBuilder sqlBuilder = new StringBuilder("UPDATE ");
      sqlBuilder.append(getTableName())
          .append(" SET ");

      int loopCount = 0;
      for (Map.Entry<String, String> pair : fieldValuePairs.entrySet()) {
        // A comma goes before every assignment except the first, e.g. "UPDATE achievement_tier SET
        // goal_value = ?,tier_index = ?,achievement_id = ?".
        if (loopCount > 0) {
          sqlBuilder.append(",");
        }

        sqlBuilder.append(pair.getKey())
            .append(" = ?");

        fieldValues[loopCount] = pair.getValue();
        ++loopCount;
      }

      // Both ids are numbers appended as literals. Matching on both limits the update to one tier,
      // e.g. "WHERE achievement_id = 7 AND tier_index = 2".
      sqlBuilder.append(" WHERE ")
          .append("achievement_id")
          .append(" = ")
          .append(dbModelObject.achievementId())
          .append(" AND ")
          .append("tier_index")
          .append(" = ")
          .append(dbModelObject.index());

      mDatabaseManager.executeSqlStatement(sqlBuilder.toString(), fieldValues);
    }
    else {
      create(dbModelObject);
    }
  }

  /**
   * Returns true when at least one row has this tier_index and achievement_id. The cursor is
   * closed in finally, and exceptions from the query reach the caller.
   */
  private boolean tierExists(AchievementTierDatabaseModel dbModelObject) {
    boolean result = false;

    Cursor cursor = null;



    try {
      String tableName = getTableName();
      int index = dbModelObject.index();
      long achievementLevelId = dbModelObject.achievementId();
      cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + "tier_index" + " = " + index + " AND " + "achievement_id" + " = " + achievementLevelId);
      result = cursor.getCount() > 0;

    } finally {

      if (cursor != null) {
        cursor.close();
      }

    }

    return result;
  }

  /**
   * Returns the tiers of one achievement sorted by tier_index ascending, or an empty list when
   * there are none.
   */
  final List<AchievementTierDatabaseModel> getTiersForAchievement(long achievementLevelId) {

    List<AchievementTierDatabaseModel> result = new ArrayList<>();

    Cursor cursor = null;

    try {

      String tableName = getTableName();



      cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + "achievement_id" + " = " + achievementLevelId + " ORDER BY " + "tier_index" + " ASC");

      // An empty result makes moveToFirst return false. Returning here still runs finally, which
      // closes the cursor.
      if (!cursor.moveToFirst()) {
        return result;
      }

      // Each pass maps the current row and advances; isAfterLast ends the loop after the last row.
      while (!cursor.isAfterLast()) {
        result.add(loadFromCursor(cursor));

        cursor.moveToNext();
      }

    } finally {

      if (cursor != null) {
        cursor.close();
      }

    }

    return result;

  }

  /**
   * Returns tiers from all achievements whose completed_date differs from the empty string, sorted
   * by tier_index only, so tiers of different achievements are interleaved.
   */
  public List<AchievementTierDatabaseModel> getCompletedTiers() {

    List<AchievementTierDatabaseModel> result = new ArrayList<>();

    Cursor cursor = null;

    try {

      String tableName = getTableName();

      // In SQL, a NULL completed_date makes the comparison NULL, so rows with no date are excluded
      // as well.
      cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE " + "completed_date" + " <> '" + "' ORDER BY " + "tier_index" + " ASC");

      if (!cursor.moveToFirst()) {
        return result;
      }

      while (!cursor.isAfterLast()) {
        result.add(loadFromCursor(cursor));

        cursor.moveToNext();
      }

    } finally {

      if (cursor != null) {
        cursor.close();
      }

    }

    return result;

  }
}
