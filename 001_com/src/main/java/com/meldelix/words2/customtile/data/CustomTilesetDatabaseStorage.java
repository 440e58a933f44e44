/*
 * Maps rows of the "tilesets" table to CustomTilesetDatabaseModel objects and back, on top of
 * DatabaseModelStorage, with tileset_id as the lookup key. getContentValues and loadFromCursor are
 * the two directions of one column mapping, and save builds a third copy of it as a string map for
 * updates. A column added in createTable therefore has to be added in all three places and in
 * upgradeTable. The localization fields are stored as JSON object text, the two colour lists as
 * JSON array text written by Gson, and is_seen as "0" or "1".
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetDatabaseStorage extends DatabaseModelStorage<CustomTilesetDatabaseModel> {
    public CustomTilesetDatabaseStorage(DatabaseManager databaseManager, String databaseHandle) {
        super(databaseManager, databaseHandle);
    }

    @Override
    public String[] getColumns() {
        // The column list comes from LocalStorageConstants and not from createTable, so the two
        // lists have to be kept in step by hand.
        return LocalStorageConstants.tileColumns;
    }

    @Override
    public String getServerKeyColumnName() {
        // save passes tilesetId to doesModelObjectExist and doUpdate, so this column must hold
        // that same string for every row.
        return "tileset_id";
    }

    @Override
    public String getTableName() {
        return "tilesets";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // tileset_id is the only column added with the last flag set to true; every other column
        // passes false.
        this.mDatabaseManager.addColumn("tileset_id", tableName, DatabaseManager.DataType.String, true);
        this.mDatabaseManager.addColumn("rarity", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("tile_roll_group", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("collection_target", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        // The localization and colour-list columns are declared as String because their JSON is
        // kept as text. is_seen is declared Bool but is written as the strings "0" or "1".
        this.mDatabaseManager.addColumn("name_localizations", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("doober_name_localizations", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("theme_color", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("text_color", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("tile_colors", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("tile_color_intervals", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("meld_texture", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("particle_texture", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("is_seen", tableName, DatabaseManager.DataType.Bool, false);
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        // The base upgrade runs first. A database from before version 237 then gets the whole
        // table, which already includes particle_texture. Versions 237 and 238 only gain that one
        // column. Example: from 236, createTable runs once and no column is added separately; from
        // 238, only particle_texture is added; from 239 or later, nothing happens here.
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 237) {
            createTable();
        } else if (oldVersion < 239) {
            this.mDatabaseManager.addColumn("particle_texture", getTableName(), DatabaseManager.DataType.String, false);
        }
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetDatabaseModel customTilesetDatabaseModel) {
        // Every column that createTable defines is filled here, under the same names, so an
        // inserted row carries the full model.
        ContentValues contentValues = new ContentValues();
        contentValues.put("tileset_id", customTilesetDatabaseModel.tilesetId());
        contentValues.put("rarity", customTilesetDatabaseModel.rarity());
        contentValues.put("tile_roll_group", customTilesetDatabaseModel.tileRollGroup());
        contentValues.put("collection_target", Integer.valueOf(customTilesetDatabaseModel.collectionTarget()));
        contentValues.put("name", customTilesetDatabaseModel.name());
        // The null check guards the toString call; when the model has no localizations, the key is
        // simply absent from the values.
        if (customTilesetDatabaseModel.nameLocalizations() != null) {
            contentValues.put("name_localizations", customTilesetDatabaseModel.nameLocalizations().toString());
        }
        if (customTilesetDatabaseModel.dooberNameLocalizations() != null) {
            contentValues.put("doober_name_localizations", customTilesetDatabaseModel.dooberNameLocalizations().toString());
        }
        contentValues.put("theme_color", customTilesetDatabaseModel.themeColor());
        contentValues.put("text_color", customTilesetDatabaseModel.textColor());
        // An explicit List<String> type is passed so that Gson writes a JSON array text.
        // loadFromCursor parses it back with the same type.
        contentValues.put("tile_colors", GsonProvider.getInstance().toJson(customTilesetDatabaseModel.tileColors(), new TypeToken<List<String>>() {
        }.getType()));
        contentValues.put("tile_color_intervals", GsonProvider.getInstance().toJson(customTilesetDatabaseModel.tileColorIntervals(), new TypeToken<List<String>>() {
        }.getType()));
        contentValues.put("meld_texture", customTilesetDatabaseModel.meldTexture());
        contentValues.put("particle_texture", customTilesetDatabaseModel.particleTexture());
        // A null isSeen counts as not seen, so this map always holds "0" or "1". For example, null
        // or FALSE gives "0", and TRUE gives "1".
        contentValues.put("is_seen", (customTilesetDatabaseModel.isSeen() == null || !customTilesetDatabaseModel.isSeen().booleanValue()) ? "0" : "1");
        return contentValues;
    }

    @Override
    protected CustomTilesetDatabaseModel loadFromCursor(Cursor cursor) {
        JsonObject nameLocalizations;
        // TextUtils.isEmpty treats null as empty, so a missing value yields a null JsonObject
        // instead of a parse error. Non-empty text must be a JSON object, or getAsJsonObject
        // throws.
        String nameLocalizationsText = getString(cursor, "name_localizations");
        if (!TextUtils.isEmpty(nameLocalizationsText)) {
            nameLocalizations = new JsonParser().parse(nameLocalizationsText).getAsJsonObject();
        } else {
            nameLocalizations = null;
        }
        String dooberNameLocalizationsText = getString(cursor, "doober_name_localizations");
        // serverId is always set to 0 because the table has no server-id column. The raw (List)
        // casts are needed because fromJson with a Type returns an unchecked generic result. The
        // doober localizations follow the same empty-to-null rule as nameLocalizations.
        return CustomTilesetDatabaseModel.builder().serverId(0).tilesetId(getString(cursor, "tileset_id")).rarity(getString(cursor, "rarity")).tileRollGroup(getString(cursor, "tile_roll_group")).collectionTarget(getInt(cursor, "collection_target")).name(getString(cursor, "name")).nameLocalizations(nameLocalizations).dooberNameLocalizations(!TextUtils.isEmpty(dooberNameLocalizationsText) ? new JsonParser().parse(dooberNameLocalizationsText).getAsJsonObject() : null).themeColor(getString(cursor, "theme_color")).textColor(getString(cursor, "text_color")).tileColors((List) GsonProvider.getInstance().fromJson(getString(cursor, "tile_colors"), new TypeToken<List<String>>() {
        }.getType())).tileColorIntervals((List) GsonProvider.getInstance().fromJson(getString(cursor, "tile_color_intervals"), new TypeToken<List<String>>() {
        }.getType())).meldTexture(getString(cursor, "meld_texture")).particleTexture(getString(cursor, "particle_texture")).isSeen(getBoolean(cursor, "is_seen")).build();
    }

    @Override
    public void save(@NonNull CustomTilesetDatabaseModel customTilesetDatabaseModel) {
        // When a row exists, every field is written as a string into a map and passed to doUpdate;
        // otherwise create is called. Unlike getContentValues, a null isSeen leaves is_seen out of
        // the update map instead of writing "0".
        if (doesModelObjectExist(customTilesetDatabaseModel.tilesetId())) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("tileset_id", customTilesetDatabaseModel.tilesetId());
            hashMap.put("rarity", customTilesetDatabaseModel.rarity());
            hashMap.put("tile_roll_group", customTilesetDatabaseModel.tileRollGroup());
            // The update map holds only strings, so collection_target goes in as decimal text; for
            // example, 25 becomes "25".
            hashMap.put("collection_target", Integer.toString(customTilesetDatabaseModel.collectionTarget()));
            hashMap.put("name", customTilesetDatabaseModel.name());
            if (customTilesetDatabaseModel.nameLocalizations() != null) {
                hashMap.put("name_localizations", customTilesetDatabaseModel.nameLocalizations().toString());
            }
            if (customTilesetDatabaseModel.dooberNameLocalizations() != null) {
                hashMap.put("doober_name_localizations", customTilesetDatabaseModel.dooberNameLocalizations().toString());
            }
            hashMap.put("theme_color", customTilesetDatabaseModel.themeColor());
            hashMap.put("text_color", customTilesetDatabaseModel.textColor());
            hashMap.put("tile_colors", GsonProvider.getInstance().toJson(customTilesetDatabaseModel.tileColors(), new TypeToken<List<String>>() {
            }.getType()));
            hashMap.put("tile_color_intervals", GsonProvider.getInstance().toJson(customTilesetDatabaseModel.tileColorIntervals(), new TypeToken<List<String>>() {
            }.getType()));
            hashMap.put("meld_texture", customTilesetDatabaseModel.meldTexture());
            hashMap.put("particle_texture", customTilesetDatabaseModel.particleTexture());
            if (customTilesetDatabaseModel.isSeen() != null) {
                hashMap.put("is_seen", customTilesetDatabaseModel.isSeen().booleanValue() ? "1" : "0");
            }
            // The row is addressed by the same tilesetId that the existence check used.
            doUpdate(hashMap, customTilesetDatabaseModel.tilesetId());
        } else {
            create(customTilesetDatabaseModel);
        }
    }

    public void removeUnsyncedTilesets(List<String> list) {
        // Hands the given tileset ids to removeAllNotInStringKeys for this table's tileset_id
        // column.
        this.mDatabaseManager.removeAllNotInStringKeys(getTableName(), "tileset_id", list);
    }
}
