package com.meldelix.words2.zlmc.domain;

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

import java.util.HashMap;

/**
 * Content provider for cached profiles, stored in one table named "content" and addressed by a
 * collection URI (match 1) or a single-row URI ending in a numeric id (match 2).
 */
public class ProfilesProvider extends ProviderBase
{
    private static final String TAG = ProfilesProvider.class.getSimpleName();

    // Use a content provider header to make it unique.
    private static volatile String authority;

    public static String getAuthority()
    {
        // Lazy creation without locking; two threads racing here both compute the same string, so
        // the last write wins with no harm.
        if (authority == null) {
            authority = DefsUtil.createAuthority("com.meldelix.sdk.msc.provider.profilesprovider");
        }

        return authority;
    }

    private UriMatcher uriMatcher;
    private DatabaseHelper dbHelper;
    private HashMap<String, String> projectionMap;

    @Override
    public boolean onCreate()
    {
        // Only the helper is made here; the URI matcher and projection map are built lazily by
        // init() on the first call.
        dbHelper = new DatabaseHelper(getContext());

        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        init();

        // Figure out what to do based on the type supplied in the uri
        switch (uriMatcher.match(uri)) {
        // Type for where all the items are
        case 1:
            return "vnd.android.cursor.dir/vnd.meldelix.msc.Profile";
            // Type for where there is a single item
        case 2:
            return "vnd.android.cursor.item/vnd.meldelix.msc.Profile";
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return insert(uri, values, true);
    }

    /**
     * Inserts or replaces a row, since the table's unique Zid column resolves conflicts by
     * replacing. With notify false the caller must send the change notice itself, as bulkInsert
     * does.
     */
    public Uri insert(Uri uri, ContentValues values, boolean notify)
    {
        init();
        // Need writable database handle
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues validatedValues;

        // If we didn't get any values, construct something so
        // that we can still save the defaults
        if (values != null) {
            // Copy so that we don't modify
            validatedValues = new ContentValues(values);
        } else {
            validatedValues = new ContentValues();
        }

        // insert the values
        long rowId = db.replace("content", null, validatedValues);

        // If we got back a number > 0, then it was all OK
        Uri returnedUri = ContentUris.withAppendedId(ProfilesDefs.ContentColumns.getContentUri(), rowId);
        // A row id of zero or less, including -1 on a failed replace, skips the notice and falls
        // through to the exception below.
        if (notify && (rowId > 0)) {
            // Notify everyone of the update if requested
            getContext().getContentResolver().notifyChange(returnedUri, null);
            return returnedUri;
        }

        // Otherwise throw an exception
        if (rowId <= 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }

        return returnedUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] newValues)
    {
        init();
        // Do the inserts
        boolean error = false;
        // This returns the number of values passed in, not the number stored; failed rows are
        // still counted.
        int rowsInserted = newValues.length;
        for (int i = 0; i < rowsInserted; i++) {
            try {
                ContentValues values = newValues[i];
                // Notice is suppressed per row so observers get one change event for the whole
                // batch.
                insert(uri, values, false);
            } catch (Throwable t) {
                Log.e(TAG, "Error inserting entry in bulk insert", t);
                error = true;
            }
        }

        // notify of the change if we got some
        if (rowsInserted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // If any errors, throw the Error so we don't acknowledge them
        if (error) {
            // An Error rather than an exception, so callers catching Exception do not swallow a
            // partial batch.
            throw new Error("There was an error bulk inserting profiles");
        }

        return rowsInserted;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // init() must run before the match below, because the matcher is null until then.
        init();

        // Handle the different queries
        switch (uriMatcher.match(uri)) {
        // If it's for a single item, append the where based on the id
        case 2:
            // In the single-item URI, path segment 1 is the digit-only id that "content/#"
            // requires, and it is matched against the Zid column, not the row ID.
            qb.appendWhere(ProfilesDefs.ProfileField.Zid.getKey() + "=" + uri.getPathSegments().get(1));
            break;

        // Otherwise just use the base
        case 1:
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Make sure we are working with the right table
        qb.setTables("content");

        // And the projection map
        qb.setProjectionMap(projectionMap);

        // Get the cursor
        Cursor c = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);

        // tell the cursor what URI to watch, so it knows when its source data
        // changes
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        init();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;

        // Handle the query accordingly
        switch (uriMatcher.match(uri)) {

            // If it's just for a single item, constrain just that item
        case 2:
            // The caller's selection is wrapped in parentheses so its OR terms cannot escape the
            // Zid constraint.
            String key = ProfilesDefs.ProfileField.Zid + "=" + uri.getPathSegments().get(1)
                    + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            selection = key;
            break;

            // otherwise just use that all
        case 1:
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Do the deed
        count = db.update("content", values, selection, selectionArgs);

        // Notify of the change
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        init();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;

        // Handle for the specific query
        switch (uriMatcher.match(uri)) {

            // If it's just for a single item, constrain just that item
        case 2:
            String key = ProfilesDefs.ProfileField.Zid + "=" + uri.getPathSegments().get(1)
                    + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            selection = key;
            break;

            // otherwise just use that all
        case 1:
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // delete the item(s)
        count = db.delete("content", selection, selectionArgs);

        // notify of the change
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Builds the matcher and projection map; called once through ProviderBase.init().
     */
    @Override
    protected void initUris()
    {
        // Set up the uris
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(getAuthority(), "content", 1);
        // "#" matches only numeric segments, so non-numeric ids get the unknown-URI exception.
        uriMatcher.addURI(getAuthority(), "content/#", 2);

        // Set up the map
        projectionMap = new HashMap<String, String>();

        // Create a map for all the item fields
        // The project map is used to filter out fields we don't want to see.
        for (ProfilesDefs.ProfileField z : ProfilesDefs.ProfileField.getDatabaseFields()) {
            projectionMap.put(z.getKey(), z.getKey());
        }
    }

    // --------------------------------------------------------------------------------------------

    static final class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context)
        {
            // Raising this version number runs onUpgrade, which drops every cached profile.
            super(context, "msc_profiles.db", null, 10);
        }

        @Override
        public final void onCreate(SQLiteDatabase db)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE IF NOT EXISTS content");
            sb.append(" (");

            sb.append(ProfilesDefs.ProfileField.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            // Conflict on Zid replaces the existing row, so inserting a known profile overwrites
            // it and gives it a new row id.
            sb.append(ProfilesDefs.ProfileField.Zid).append(" TEXT UNIQUE ON CONFLICT REPLACE,");
            sb.append(ProfilesDefs.ProfileField.PlayerId).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.FirstName).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.LastName).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Location).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Gender).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Birthday).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Image).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.ImageId).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.ImageLock).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.LastUpdate).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Privacy).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.TextLock).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.Phone).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.UserName).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.Email).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.CreationTime).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.PlayerNetwork).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.College).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.HashedPhone).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.HashedGwfEmail).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.HashedFbEmail).append(" TEXT, ");
            sb.append(ProfilesDefs.ProfileField.HashedGoogleEmail).append(" TEXT,");
            sb.append(ProfilesDefs.ProfileField.ProfileFrame).append(" TEXT");

            sb.append(");");

            db.execSQL(sb.toString());
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            // The cache is rebuilt from scratch instead of migrated; all stored profiles are lost.
            db.execSQL("DROP TABLE IF EXISTS content");
            onCreate(db);
        }
    }
}
