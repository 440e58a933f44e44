/*
 * Persists AchievementDatabaseModel rows in the "achievement" table on top of
 * DatabaseModelStorage, which supplies the cursor helpers, create and doUpdate. loadFromCursor and
 * getContentValues map model fields to columns in both directions. createTable and upgradeTable
 * shape the schema. save chooses between a partial update of an existing row and a full insert,
 * keyed by the server id held in the "id" column.
 */
package com.meldelix.words2.achievements.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.wwf3.common.utils.DatabaseManager.DataType;

import java.util.HashMap;
import java.util.Map;

public class AchievementDatabaseStorage extends DatabaseModelStorage<AchievementDatabaseModel>
{
  public AchievementDatabaseStorage(final DatabaseManager databaseManager, final String tag)
  {
    super(databaseManager, tag);
  }

  @Override
  public String getTableName()
  {
    return "achievement";
  }

  @Override
  public String[] getColumns()
  {
    return LocalStorageConstants.achievementColumns;
  }

  /**
   * The column names here must match those used by loadFromCursor, getContentValues and save. "id"
   * is the only column added with the flag set to true.
   */
  @Override
  public void createTable()
  {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    mDatabaseManager.addColumn("id", tableName, DataType.Long, true);
    mDatabaseManager.addColumn("type", tableName, DataType.String, false);
    mDatabaseManager.addColumn("category", tableName, DataType.String, false);
    mDatabaseManager.addColumn("image", tableName, DataType.String, false);
    mDatabaseManager.addColumn("description", tableName, DataType.String, false);
    mDatabaseManager.addColumn("priority", tableName, DataType.Int, false);
    mDatabaseManager.addColumn("updated_at", tableName, DataType.String, false);
    mDatabaseManager.addColumn("cumulative_score", getTableName(), DataType.Int, false);
  }

  @Override
  public String getServerKeyColumnName()
  {
    return "id";
  }

  /**
   * Builds a model from the row at the cursor's current position without moving the cursor.
   */
  @Override
  protected AchievementDatabaseModel loadFromCursor(final Cursor cursor)
  {
    return AchievementDatabaseModel.builder()
        .category(getString(cursor, "category"))
        .type(getString(cursor, "type"))
        .description(getString(cursor, "description"))
        .image(getString(cursor, "image"))
        .priority(getInt(cursor, "priority"))
        .cumulativeScore(getInt(cursor, "cumulative_score"))
        .serverId(getLong(cursor, "id"))
        .updatedAt(getString(cursor, "updated_at"))
        .build();
  }

  /**
   * Every column is put, so null optional fields are written as NULL when a row is inserted.
   */
  @Override
  protected ContentValues getContentValues(@NonNull final AchievementDatabaseModel dbModelObject)
  {
    final ContentValues values = new ContentValues();
    values.put("category", dbModelObject.category());
    values.put("type", dbModelObject.type());
    values.put("image", dbModelObject.image());
    values.put("description", dbModelObject.description());
    values.put("priority", dbModelObject.priority());
    values.put("cumulative_score", dbModelObject.cumulativeScore());
    values.put("id", dbModelObject.serverId());
    values.put("updated_at", dbModelObject.updatedAt());
    return values;
  }

  /**
   * The steps run cumulatively by old version: below 233 the table is created, and below 242
   * cumulative_score is added. For example, upgrading from 240 only adds the column, and upgrading
   * from 242 or later changes nothing here.
   */
  @Override
  public void upgradeTable(int oldVersion, int newVersion)
  {
    super.upgradeTable(oldVersion, newVersion);
    if(oldVersion < 233) {
      createTable();
    }
    if(oldVersion < 242) {
      mDatabaseManager.addColumn("cumulative_score", getTableName(), DataType.Int, false);
    }
  }

  /**
   * An existing row gets a partial update. id and type are always written, and each optional field
   * only when it is non-null, so a null in the model keeps the stored value rather than clearing
   * it. Numbers are passed as strings, e.g. priority 3 becomes "3". A missing row is inserted in
   * full through create.
   */
  @Override
  public void save(@NonNull final AchievementDatabaseModel dbModelObject)
  {
    boolean modelExists = doesModelObjectExist(dbModelObject.serverId());

    if (modelExists) {
      Map<String, String> fieldValuePairs = new HashMap<>();

      fieldValuePairs.put("id", Long.toString(dbModelObject.serverId()));
      fieldValuePairs.put("type", dbModelObject.type());
      if (dbModelObject.category() != null) {
        fieldValuePairs.put("category", dbModelObject.category());
      }
      if (dbModelObject.image() != null) {
        fieldValuePairs.put("image", dbModelObject.image());
      }
      if (dbModelObject.description() != null) {
        fieldValuePairs.put("description", dbModelObject.description());
      }
      if (dbModelObject.priority() != null) {
        fieldValuePairs.put("priority", dbModelObject.priority().toString());
      }
      if (dbModelObject.cumulativeScore() != null) {
        fieldValuePairs.put("cumulative_score", dbModelObject.cumulativeScore().toString());
      }
      if (dbModelObject.updatedAt() != null) {
        fieldValuePairs.put("updated_at", dbModelObject.updatedAt());
      }
      doUpdate(fieldValuePairs, dbModelObject.serverId());
    } else {
      create(dbModelObject);
    }
  }

  /**
   * try-with-resources closes the cursor even if getCount throws.
   */
  final int countRows() {
    try(Cursor cursor = getCursor()) {
      return cursor.getCount();
    }
  }
}
