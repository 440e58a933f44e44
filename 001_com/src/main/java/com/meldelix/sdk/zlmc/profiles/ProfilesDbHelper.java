package com.meldelix.sdk.zlmc.profiles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

/**
 * The profiles database: one "content" table with a column for each profile field kept in the
 * database; the row id is the profile's _id, and a profile's zid is unique, so an insert of a known
 * profile replaces its row.
 */
public class ProfilesDbHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "profiles.db";

    private static final int DATABASE_VERSION = 1;

    public ProfilesDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder("CREATE TABLE content (");
        // Column order follows getDatabaseFields.
        for (ProfileField field : ProfileField.getDatabaseFields())
        {
            if (field == ProfileField.ID)
            {
                // INTEGER PRIMARY KEY makes _id the rowid alias, so an insert without it is given
                // a new id.
                sql.append(field.getKey()).append(" INTEGER PRIMARY KEY, ");
            }
            else if (field == ProfileField.Zid)
            {
                // SQLite's UNIQUE still allows many rows whose zid is null.
                sql.append(field.getKey()).append(" TEXT UNIQUE, ");
            }
            else
            {
                sql.append(field.getKey()).append(" TEXT, ");
            }
        }
        // Drops the ", " after the last column.
        sql.setLength(sql.length() - 2);
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // An upgrade drops every stored profile and rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS content");
        onCreate(db);
    }
}
