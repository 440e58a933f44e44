/*
 * Maps MysteryBoxModel objects to rows of the mystery_box table, keyed by the server id in
 * claimable_id. createTable declares the columns, and getContentValues and loadFromCursor convert
 * a model to a row and back using the same column names. save inserts or updates based on whether
 * a row with that server id exists, and upgradeTable creates the table for databases below the
 * version checked there.
 */
package com.meldelix.words2.mysterybox.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

public class MysteryBoxDatabaseStorage extends DatabaseModelStorage<MysteryBoxModel> {
  // Database columns
  private static final String SERVER_ID = "claimable_id";
  private static final String PACKAGE_ID = "package_id";
  private static final String TAXONOMY_CLASS = "taxonomy_clazz";
  private static final String TAXONOMY_GENUS = "taxonomy_genus";
  private static final String IS_COLLECTED = "is_collected";
  private static final String TITLE_OVERRIDE = "title_override";
  private static final String SUBTITLE_OVERRIDE = "subtitle_override";

  public MysteryBoxDatabaseStorage(DatabaseManager databaseManager,
                                   String updatePipeName) {
    super(databaseManager, updatePipeName);
  }

  @Override
  public String getTableName() {
    return "mystery_box";
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    // Of all the columns, only SERVER_ID is added with the last argument set to true.
    mDatabaseManager.addColumn(SERVER_ID, tableName, DatabaseManager.DataType.Long, true);
    mDatabaseManager.addColumn(PACKAGE_ID, tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn(TAXONOMY_CLASS, tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn(TAXONOMY_GENUS, tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn(IS_COLLECTED, tableName, DatabaseManager.DataType.Bool, false);
    mDatabaseManager.addColumn(TITLE_OVERRIDE, tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn(SUBTITLE_OVERRIDE, tableName, DatabaseManager.DataType.String, false);
  }

  @Override
  protected MysteryBoxModel loadFromCursor(Cursor c) {
    // Reads every column by name into the builder, so a row and its model carry the same seven
    // values.
    return MysteryBoxModel.builder()
        .serverId(getLong(c, SERVER_ID))
        .packageId(getString(c, PACKAGE_ID))
        .taxonomyClazz(getString(c, TAXONOMY_CLASS))
        .taxonomyGenus(getString(c, TAXONOMY_GENUS))
        .isCollected(getBoolean(c, IS_COLLECTED))
        .titleOverride(getString(c, TITLE_OVERRIDE))
        .subtitleOverride(getString(c, SUBTITLE_OVERRIDE))
        .build();
  }

  @Override
  protected ContentValues getContentValues(MysteryBoxModel mysteryBoxModel) {
    ContentValues values = new ContentValues();
    values.put(SERVER_ID, mysteryBoxModel.serverId());
    values.put(PACKAGE_ID, mysteryBoxModel.packageId());
    values.put(TAXONOMY_CLASS, mysteryBoxModel.taxonomyClazz());
    values.put(TAXONOMY_GENUS, mysteryBoxModel.taxonomyGenus());
    // The flag is stored as the text "1" or "0" in the Bool column, and loadFromCursor reads it
    // back through getBoolean.
    values.put(IS_COLLECTED, mysteryBoxModel.isCollected() ? "1" : "0");
    values.put(TITLE_OVERRIDE, mysteryBoxModel.titleOverride());
    values.put(SUBTITLE_OVERRIDE, mysteryBoxModel.subtitleOverride());
    return values;
  }

  @Override
  public String getServerKeyColumnName() {
    return SERVER_ID;
  }

  @Override
  public String[] getColumns() {
    // The column list comes from the shared LocalStorageConstants array, not from the constants
    // declared above.
    return LocalStorageConstants.claimablePackageColumns;
  }

  @Override
  public void upgradeTable(final int oldVersion, final int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    // Runs after the base upgrade; a database at version 236 or higher skips this step.
    if (oldVersion < 236) {
      createTable();
    }
  }

  @Override
  public void save(@NonNull MysteryBoxModel mysteryBoxModel) {
    // Existence is checked by serverId, so saving a model whose id already has a row goes through
    // doUpdate instead of create.
    if (doesModelObjectExist(mysteryBoxModel.serverId())) {
      doUpdate(mysteryBoxModel);
    } else {
      create(mysteryBoxModel);
    }
  }
}
