/*
 * Stores AchievementLevelsDatabaseModel rows in "achievement_levels", keyed by the "level" column
 * that serverId maps to. Reads and writes go through the DatabaseModelStorage helpers. save
 * updates or inserts a whole level, and the two package-private update methods each change a
 * single column of one level. numberOfLevels counts rows without letting an exception escape.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.wwf3.common.utils.DatabaseManager.DataType;

import java.util.HashMap;
import java.util.Map;

public class AchievementLevelsDatabaseStorage extends DatabaseModelStorage<AchievementLevelsDatabaseModel>
{
  public AchievementLevelsDatabaseStorage(final DatabaseManager databaseManager, final String tag)
  {
    super(databaseManager, tag);
  }

  @Override
  public String getTableName()
  {
    return "achievement_levels";
  }

  @Override
  public void createTable()
  {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    mDatabaseManager.addColumn("level", tableName, DataType.Long, true);
    mDatabaseManager.addColumn("xp_to_next_level", tableName, DataType.Long, false);
    mDatabaseManager.addColumn("grant", tableName, DataType.String, false);
    mDatabaseManager.addColumn("completed_date", tableName, DataType.String, false);
  }

  @Override
  public String getServerKeyColumnName()
  {
    return "level";
  }

  /**
   * levelXPGoal is stored in xp_to_next_level; getContentValues uses the same pairing.
   */
  @Override
  protected AchievementLevelsDatabaseModel loadFromCursor(final Cursor cursor)
  {
    return AchievementLevelsDatabaseModel.builder()
        .serverId(getLong(cursor, "level"))
        .levelXPGoal(getLong(cursor, "xp_to_next_level"))
        .grant(getString(cursor, "grant"))
        .completedDate(getString(cursor, "completed_date"))
        .build();
  }

  @Override
  protected ContentValues getContentValues(final AchievementLevelsDatabaseModel dbModelObject)
  {
    final ContentValues values = new ContentValues();
    values.put("level", dbModelObject.serverId());
    values.put("xp_to_next_level", dbModelObject.levelXPGoal());
    values.put("grant", dbModelObject.grant());
    values.put("completed_date", dbModelObject.completedDate());
    return values;
  }

  @Override
  public String[] getColumns()
  {
    return LocalStorageConstants.achievementLevelColumns;
  }

  /**
   * Only versions below 233 need the table created; later versions already have this schema.
   */
  @Override
  public void upgradeTable(int oldVersion, int newVersion)
  {
    super.upgradeTable(oldVersion, newVersion);
    if(oldVersion < 233) {
      createTable();
    }
  }

  /**
   * For an existing level, level and xp_to_next_level are always written, and grant and
   * completed_date only when non-null, so null model fields keep their stored values. A new level
   * is inserted with every column.
   */
  @Override
  public void save(final AchievementLevelsDatabaseModel dbModelObject)
  {
    boolean modelExists = doesModelObjectExist(dbModelObject.serverId());

    if (modelExists) {
      Map<String, String> fieldValuePairs = new HashMap<>();

      fieldValuePairs.put("level", Long.toString(dbModelObject.serverId()));
      fieldValuePairs.put("xp_to_next_level", Long.toString(dbModelObject.levelXPGoal()));

      if (dbModelObject.grant() != null) {
        fieldValuePairs.put("grant", dbModelObject.grant());
      }

      if (dbModelObject.completedDate() != null) {
        fieldValuePairs.put("completed_date", dbModelObject.completedDate());
      }

      doUpdate(fieldValuePairs, dbModelObject.serverId());
    }
    else {
      create(dbModelObject);
    }
  }

  /**
   * Changes only completed_date of the row whose level matches; the other columns stay as stored.
   */
  final void updateCompletedDate(long level, String completedDate)
  {
    Map<String, String> fieldValuePairs = new HashMap<>();
    fieldValuePairs.put("completed_date", completedDate);
    doUpdate(fieldValuePairs, level);
  }

  /**
   * Any exception is handed to the application's caughtException and 0 is returned instead of
   * throwing. The finally block closes the cursor in both cases.
   */
  public int numberOfLevels() {
    int rows = 0;
    Cursor cursor = null;

    try {
      cursor = getCursor();
      rows = cursor.getCount();
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return rows;
  }

  /**
   * The long is sent as its decimal string, e.g. 1500 becomes "1500", for the row with that level.
   */
  final void updateXpToNextLevel(long level, long xpToNextLevel)
  {
    Map<String, String> fieldValuePairs = new HashMap<>();
    fieldValuePairs.put("xp_to_next_level", String.valueOf(xpToNextLevel));
    doUpdate(fieldValuePairs, level);
  }
}
