/*
 * Serves a single SQLite table named "content" that holds profile rows. Two URI forms are matched:
 * the table itself, and the table with a numeric segment, which is compared against the zid
 * column. Each entry point calls init first so the matcher and projection map exist. Inserts use
 * replace, and every successful write notifies observers of the URI it was given.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.HashMap;

public class ProfilesProvider extends ProviderBase
{
    private static final String tag = ProfilesProvider.class.getSimpleName();
    public static String getTag() { return tag; }
    
    /**
     * Built once by DefsUtil from PROFILES_PROVIDER_AUTHORITY. initUris and ContentColumns both
     * call getAuthority, so the matcher and the client URIs use the same authority.
     */
    private static volatile String authority = null;
    
    public static String getAuthority()
    {
        if (authority == null)
        {
            authority = DefsUtil.createAuthority(PROFILES_PROVIDER_AUTHORITY);
        }
        
        return authority; 
    }

    private static final String PROFILES_PROVIDER_AUTHORITY = "com.meldelix.sdk.msc.provider.profilesprovider";

    private static final String sp_ContentTableName = "content";

    private ProfilesDbHelper dbHelper;

    private UriMatcher uriMatcher;
    private HashMap<String, String> projectionMap;

    /**
     * Match codes: CONTENT for "content", CONTENT_ID for "content/<number>".
     */
    private static final int CONTENT = 1;
    private static final int CONTENT_ID = 2;

    //
    // ProviderBase Methods
    //

    @Override
    protected void initUris()
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(getAuthority(), "content", CONTENT);
        uriMatcher.addURI(getAuthority(), "content/#", CONTENT_ID);

        // Index the list of profile field ids
        projectionMap = new HashMap<String, String>();
        for (ProfileField field : ProfileField.getDatabaseFields())
        {
            // Maps each key to itself, so queries can only name known columns. Only fields kept
            // in the database pass the map.
            projectionMap.put(field.getKey(), field.getKey());
        }
    }

    //
    // ContentProvider Methods
    //

    @Override
    public boolean onCreate()
    {
        // Only creates the helper; the matcher and projection map are built by init on first use.
        dbHelper = new ProfilesDbHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        init();

        // Directory type for the table URI, item type for a single row.
        switch (uriMatcher.match(uri))
        {
            case CONTENT:
                return "vnd.android.cursor.dir/vnd.meldelix.msc.Profile";

            case CONTENT_ID:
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
     * Copies values before use; null values are replaced by an empty ContentValues.
     */
    public Uri insert(Uri uri, ContentValues values, boolean doNotifyChange)
    {
        init();

        ContentValues v;
        if (values != null)
        {
            v = new ContentValues(values);
        }
        else
        {
            v = new ContentValues();
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // replace inserts the row, or removes a row it conflicts with on a unique constraint and
        // inserts this one, so saving a profile again overwrites rather than fails. It returns -1
        // on error.
        long rowId = db.replace(sp_ContentTableName, null, v);
        Uri insertUri = ContentUris.withAppendedId(ProfilesDefs.ContentColumns.getContentUri(), rowId);

        // Notifies only for a stored row; a rowId of 0 or below throws whether or not notification
        // was requested.
        if (doNotifyChange && (rowId > 0))
        {
            // If we are told to send out a notification that objects may have
            // changed, do so.
            getContext().getContentResolver().notifyChange(insertUri, null);
        }
        else if (rowId <= 0)
        {
            throw new SQLException("Failed to insert row into " + uri);
        }

        return insertUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        init();

        boolean hadErrorOnInsert = false;
        // Returns values.length even when some rows failed. Failures are logged and the loop goes
        // on, then an Error is thrown once all rows have been tried.
        int numInserted = values.length;

        for (int index = 0; index < numInserted; index++)
        {
            try
            {
                // Per-row notification is off; one notification for the whole batch follows the
                // loop.
                insert(uri, values[index], false);
            }
            catch (Throwable t)
            {
                Log.e(tag, "Error inserting entry in bulk insert", t);
                hadErrorOnInsert = true;
            }
        }
        
        // If we had inserts, notify of the change now.
        if (numInserted > 0)
        {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        if (hadErrorOnInsert)
        {
            throw new Error("There was an error bulk inserting profiles");
        }

        return numInserted;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        init();

        switch (uriMatcher.match(uri))
        {
            case CONTENT:
                break;
                
            // The numeric segment (index 1, after "content") is compared with the zid column, not
            // _id; for example, content/42 adds zid=42.
            case CONTENT_ID:

                // Append the column names and value of the zid that we want to fetch
                qb.appendWhere(ProfileField.Zid.getKey() + "=" + uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        qb.setTables(sp_ContentTableName);
        // With a projection, columns outside the map are rejected; a null projection selects every
        // column without consulting the map.
        if (projection != null)
        {
            qb.setProjectionMap(projectionMap);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // Registers the URI so holders of this cursor hear of changes notified on it.
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs)
    {
        init();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri))
        {
            case CONTENT:
                break;

            // The path zid is joined with the caller's clause; for example, content/42 with "a=?"
            // gives "zid=42 AND (a=?)".
            case CONTENT_ID:
                String zid = uri.getPathSegments().get(1);
                where = ProfileField.Zid + "=" + zid + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : "");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        count = db.update(sp_ContentTableName, values, where, whereArgs);
        // Notifies even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs)
    {
        init();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;
        switch (uriMatcher.match(uri))
        {
            case CONTENT:
                break;

            case CONTENT_ID:
                String zid = uri.getPathSegments().get(1);
                where = ProfileField.Zid + "=" + zid + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : "");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        count = db.delete(sp_ContentTableName, where, whereArgs);
        // As with update, observers are notified whatever the count.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
