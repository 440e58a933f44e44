/*
 * Serves the profile table of a local SQLite database through a ContentProvider. URIs ending in
 * content address the whole table and content/<number> a single row picked by zid; both are
 * registered by initUris, which init runs before any query, insert, update, delete or type lookup.
 * Inserts replace rows sharing a zid, and insert, bulkInsert, update and delete notify observers
 * so cursors returned by query can refresh. Column names come from ProfileField, so the table
 * layout and the enum's database flags must agree.
 */
package com.meldelix.wwf3.zlmc.domain;
import com.meldelix.words2.zlmc.domain.ProviderBase;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.HashMap;

public class ProfilesProvider extends ProviderBase {

    public static final String TAG = ProfilesProvider.class.getSimpleName();

    public UriMatcher uriMatcher;

    public DatabaseHelper dbHelper;

    public HashMap<String, String> projectionMap;

    public static volatile String authority = null;

    /**
     * Built once from a fixed base string by DefsUtil and cached; the same value feeds the matcher
     * here and the content URI in ProfilesDefs.
     */
    public static String getAuthority() {
        if (authority == null) {
            // create and cache the authority string
            authority = DefsUtil.createAuthority("com.meldelix.sdk.msc.provider.profilesprovider");
        }

        return authority;
    }

    @Override
    public void initUris() {
        // Prepare the URIs
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Code 1 is the whole table and code 2 one row; # matches only a numeric path segment, so
        // a URI like content/abc gets NO_MATCH and the operations throw IllegalArgumentException.
        uriMatcher.addURI(getAuthority(), "content", 1);
        uriMatcher.addURI(getAuthority(), "content/#", 2);

        projectionMap = new HashMap<String, String>();

        // Maps each stored column key to itself, so requested projection columns resolve to the
        // same names in the table.
        ProfileField[] fields = ProfileField.getDatabaseFields();
        for (ProfileField f : fields) {
            projectionMap.put(f.getKey(), f.getKey());
        }
    }

    /**
     * This class helps open, create, and upgrade the database file.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Database msc_profiles.db at schema version 10; raising the number triggers onUpgrade,
         * which wipes and rebuilds the table.
         */
        public DatabaseHelper(Context context) {
            super(context, "msc_profiles.db", null, 10);
        }

        /**
         * The column list is written by hand and must name every field whose inDB flag is true,
         * currently 25; otherwise replace fails for rows carrying the missing key and insert
         * throws.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            StringBuilder createSQL = new StringBuilder();
            createSQL.append("CREATE TABLE IF NOT EXISTS ").append("content").append(" (");
            createSQL.append(ProfileField.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            // UNIQUE ON CONFLICT REPLACE makes a second row with the same zid replace the first,
            // which lets insert and bulkInsert refresh a profile without a prior lookup.
            createSQL.append(ProfileField.Zid).append(" TEXT UNIQUE ON CONFLICT REPLACE,");
            createSQL.append(ProfileField.PlayerId).append(" TEXT,");
            createSQL.append(ProfileField.FirstName).append(" TEXT,");
            createSQL.append(ProfileField.LastName).append(" TEXT,");
            createSQL.append(ProfileField.Location).append(" TEXT,");
            createSQL.append(ProfileField.Gender).append(" TEXT,");
            createSQL.append(ProfileField.Birthday).append(" TEXT,");
            createSQL.append(ProfileField.Image).append(" TEXT,");
            createSQL.append(ProfileField.ImageId).append(" TEXT,");
            createSQL.append(ProfileField.ImageLock).append(" TEXT,");
            createSQL.append(ProfileField.LastUpdate).append(" TEXT,");
            createSQL.append(ProfileField.Privacy).append(" TEXT,");
            createSQL.append(ProfileField.TextLock).append(" TEXT,");
            createSQL.append(ProfileField.Phone).append(" TEXT,");
            createSQL.append(ProfileField.UserName).append(" TEXT, ");
            createSQL.append(ProfileField.Email).append(" TEXT, ");
            createSQL.append(ProfileField.CreationTime).append(" TEXT, ");
            createSQL.append(ProfileField.PlayerNetwork).append(" TEXT, ");
            createSQL.append(ProfileField.College).append(" TEXT, ");
            createSQL.append(ProfileField.HashedPhone).append(" TEXT, ");
            createSQL.append(ProfileField.HashedGwfEmail).append(" TEXT, ");
            createSQL.append(ProfileField.HashedFbEmail).append(" TEXT, ");
            createSQL.append(ProfileField.HashedGoogleEmail).append(" TEXT,");
            createSQL.append(ProfileField.ProfileFrame).append(" TEXT");
            createSQL.append(");");
            
            db.execSQL(createSQL.toString());
        }

        /**
         * Any version change drops the table and recreates it empty, so all stored profiles are
         * lost.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS " + "content");
            onCreate(db);
        }
    }

    /**
     * Only creates the helper; SQLiteOpenHelper opens or creates the file on the first
     * get*Database call.
     */
    @Override
    public boolean onCreate() {

        dbHelper = new DatabaseHelper(getContext());

        return true;
    }

    /**
     * Inserts each row without its own notification, carries on past failures, then sends one
     * change notification for the URI. If any row failed it throws an Error after all rows were
     * tried, otherwise it returns the row count; three rows with one bad one store two and then
     * throw.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        
        init();
        
        boolean error = false;
        int vCount = values.length;
        
        for (int i = 0; i < vCount; i++) {
            try {
                insert(uri, values[i], false);
            } catch (Throwable t) {
                Log.e(TAG, "Error inserting entry in bulk insert", t);
                error = true;
            }
        }
        
        if (vCount > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        
        if (error) {
            throw new Error("There was an error bulk inserting profiles");
        }
        
        return vCount;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        
        return insert(uri, values, true);
    }
    
    /**
     * Copies the values, then replace either adds a row or swaps out the one with the same zid;
     * replace returns -1 on failure, which falls through to the SQLException. On success the
     * result is the content URI with the new row id appended, notified only when shouldNotify is
     * set.
     */
    public Uri insert(Uri uri, ContentValues values, boolean shouldNotify) {
        
        init();
        
        ContentValues modifiedValues = (values != null) ? new ContentValues(values) : new ContentValues();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        long rowId = 0;

        rowId = db.replace("content", null, modifiedValues);
        
        Uri rowIdUri = ContentUris.withAppendedId(ProfilesDefs.ContentColumns.getContentUri(), rowId);
        if (shouldNotify && rowId > 0) {
            getContext().getContentResolver().notifyChange(rowIdUri, null);
            return rowIdUri;
        } else if (rowId > 0) {
            return rowIdUri;
        }
        
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        
        init();

        switch (uriMatcher.match(uri)) {
            // The numeric path segment adds a zid test, so content/42 limits the query to zid=42
            // alongside any caller selection.
            case 2:

                // If the incoming URI is for a single content identified by its zid, append
                // that zid to the where clause

                qb.appendWhere(ProfileField.Zid.getKey() + "=" + uri.getPathSegments().get(1));
                break;
            case 1:
                // if the incoming URI is for all of them, use all (the default)
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        qb.setTables("content");
        
        // The projection map is only installed when columns are requested; a null projection
        // selects every column.
        if (projection != null) {
            qb.setProjectionMap(projectionMap);
        }
        
        Cursor c = qb.query(
                dbHelper.getReadableDatabase(),
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
                );

        // Registers the cursor for change notifications on the requested URI so the notifyChange
        // calls in the write methods reach it.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        
        return c;
    }

    /**
     * Item type for a single row, dir type for the whole table; unknown URIs throw.
     */
    @Override
    public String getType(Uri uri) {

        init();

        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.meldelix.msc.Profile";

            case 2:
                return "vnd.android.cursor.item/vnd.meldelix.msc.Profile";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * For code 1 the caller's where clause applies as given, and a null clause deletes every row.
     * For code 2 the path zid is prepended, so content/42 with where privacy=? becomes zid=42 AND
     * (privacy=?); observers are notified even when nothing was deleted.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {

        init();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        
        int count = 0;

        switch (uriMatcher.match(uri)) {
            case 1:
                break;
            case 2:
                String segment =  uri.getPathSegments().get(1);

                where = ProfileField.Zid + "=" + segment
                        + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : "");
                
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        count = db.delete("content", where, whereArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Same where-clause handling as delete; returns the number of updated rows and notifies
     * observers whether or not any row changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String where,
            String[] whereArgs) {

        init();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri)) {
            case 1:
    
                break;
                
            case 2:

                // if this is an update to a single URI, modify the where clause
                String segment = uri.getPathSegments().get(1);

                where = ProfileField.Zid + "=" + segment
                        + (!TextUtils.isEmpty(where) ? " AND ("  + where + ")" : "");
                
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        
        count = db.update("content", values, where, whereArgs);

        getContext().getContentResolver().notifyChange(uri, null);
        
        return count;
    }

}
