package com.meldelix.toybox.utils.badging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * This is a utility class to be able to show a badge value on the application launcher icon for any Samsung device that
 * supports home screen badging.
 */
public class SamsungBadger {

    private static final String tag = SamsungBadger.class.getSimpleName();
    private Context context;
    private boolean badgingSupported;
    private static SamsungBadger sInstance;

    /**
     * Rows are keyed by package and class; each query, update and delete below filters on those
     * two columns.
     */
    private static final Uri contentUri = Uri.parse("content://com.sec.badge/apps");

    /**
     * Private so that instances come only from getInstance; throws on a null context.
     */
    private SamsungBadger(Context appContext) {

        if (appContext == null) {

            throw new IllegalArgumentException("You must pass a valid context to use the badger!");

        } else {

            // Set the context as a best practice, we only want the application context
            context = appContext.getApplicationContext();
        }

        // Checked once here, so every later call sees the result fixed at construction.
        badgingSupported = this.isProviderAvailable();
    }

    /**
     * The first caller's context creates the single instance; contexts passed on later calls are
     * ignored.
     */
    public static synchronized SamsungBadger getInstance(Context appContext) {

        if (sInstance == null) {

            sInstance = new SamsungBadger(appContext);
        }

        return sInstance;
    }

    /**
     * Gives visibility as to whether or not the device supports badging
     */
    public final boolean supportsBadging() { return badgingSupported; }

    /**
     * Returns the current badge count for the package/class's entry
     */
    public final int getCurrentBadgeCount(Class iconActivityClass) {

        // Stays 0 when badging is unsupported, no row matches or the query throws.
        int badgeCount = 0;

        if (iconActivityClass == null) {

            throw new IllegalArgumentException("iconActivityClass must not be null!");
        }

        // Without the provider, no query is made and 0 is returned.
        if (badgingSupported) {

            Cursor query = null;

            try {

                query = this.queryBadgeCursor(iconActivityClass);

                // Just in case we encounter a strange case of someone else's code manipulating this too.
                // The assumption is that we should only have one correct entry per icon/class, if there are
                // more than one, we will return the first value found only and also log a warning
                if (query != null) {

                    if (query.moveToFirst()) {

                        // When several rows match, only the first row's count is read.
                        if (query.getCount() > 1) {

                            Log.w(tag, "Someone else has been manipulating badge count, and likely incorrectly, there is more than one entry found, returning first value only");
                        }

                        int badgeCountIndex = query.getColumnIndex("badgecount");

                        badgeCount = query.getInt(badgeCountIndex);
                    }
                }

            } catch (Throwable exception) {

                // Any failure reads as a count of 0; the finally block still closes the cursor.
                return badgeCount;
            } finally {

                if (query != null) {
                    query.close();
                }
            }
        }

        return badgeCount;
    }

    /**
     * This is a setter to be able to update the number of badges currently on an application
     */

    public final void setCurrentBadgeCount(Class iconActivityClass, int newCount) {

        // On devices without badging, this whole method does nothing, including the argument
        // checks below.
        if (badgingSupported) {

            if (iconActivityClass == null) {

                throw new IllegalArgumentException("iconActivityClass must not be null!");
            }

            if (newCount < 0) {

                throw new IllegalArgumentException("newCount must be greater than zero");
            }

            // A count of 0 deletes the row instead of storing a zero.
            if (newCount == 0) {

                //If we want to clear the badge count, just call clear now before we open a cursor to avoid a resource lock
                this.clearBadgeEntry(iconActivityClass);

            } else {

                ContentValues cv = new ContentValues();
                cv.put("package", context.getPackageName());
                cv.put("class", iconActivityClass.getName());
                cv.put("badgecount", newCount);

                try {

                    // A stored count above 0 means a row exists to update; otherwise a new row is
                    // inserted.
                    int currentBadgeCount = this.getCurrentBadgeCount(iconActivityClass);

                    if (currentBadgeCount > 0) {

                        String packageName = context.getPackageName();
                        String iconClassName = iconActivityClass.getName();
                        final ContentResolver cr = context.getContentResolver();
                        // The where clause is built by quoting the package and class names
                        // straight into the text.
                        cr.update(contentUri, cv , "package = '" + packageName + "' AND class = '" + iconClassName + "'", null);

                    } else {

                        // Failures on insert or update are swallowed, so the caller cannot tell
                        // whether the badge changed.
                        context.getContentResolver().insert(contentUri, cv);
                    }

                } catch (Throwable exception) {

                }
            }
        }
    }

    /**
     * A null class widens the match to every row for this package; clearAllBadges relies on this.
     */
    private void clearBadgeEntry(Class iconActivityClass) {

        if (badgingSupported) {

            Cursor query = null;

            try {

                query = this.queryBadgeCursor(iconActivityClass);

                // Reset the badge count of an existing entry before it is deleted
                if (query != null) {

                    // The count is set to 0 first, then the row is deleted further down.
                    if (query.moveToFirst()) {

                        ContentValues cv = new ContentValues();
                        cv.put("badgecount", 0);

                        StringBuilder where = new StringBuilder();
                        where.append("package");
                        where.append(" = '");
                        where.append(context.getPackageName());
                        where.append("'");

                        if (iconActivityClass != null) {

                            where.append(" AND ");
                            where.append("class");
                            where.append(" = '");
                            where.append(iconActivityClass.getName());
                            where.append("'");
                        }

                        context.getContentResolver().update(contentUri, cv, where.toString(), null);
                    }
                }

            } catch (Throwable exception) {

            }

            // A failure while closing the cursor skips the delete
            try {

                if (query != null) {
                    query.close();
                }

            } catch (Throwable exception) {

                // Returning here skips the delete when closing the cursor fails.
                return;
            }

            try {

                StringBuilder where = new StringBuilder();
                where.append("package");
                where.append(" = '");
                where.append(context.getPackageName());
                where.append("'");

                if (iconActivityClass != null) {

                    where.append(" AND ");
                    where.append("class");
                    where.append(" = '");
                    where.append(iconActivityClass.getName());
                    where.append("'");
                }

                // Runs even if the update above failed or found no row.
                context.getContentResolver().delete(contentUri, where.toString(), null);

            } catch (Throwable exception) {

                // Nothing to do
            }
        }
    }

    /**
     * Removes all badge entries from the Samsung content provider
     */
    public final void clearAllBadges() {

        // Null drops the class condition, so every entry for this package is cleared, not entries
        // of other apps.
        this.clearBadgeEntry(null);
    }

    /**
     * Queries the Samsung badge content provider to get a cursor back to the content corresponding to the icon/activity
     */
    private final Cursor queryBadgeCursor(Class iconActivityClass) {

        // Returns null if the resolver throws; callers check for null before using the cursor.
        Cursor query = null;

        try {

            final String[] projection = {"package", "class", "badgecount"};

            StringBuilder where = new StringBuilder();
            where.append("package");
            where.append(" = '");
            where.append(context.getPackageName());
            where.append("'");

            if (iconActivityClass != null) {

                where.append(" AND ");
                where.append("class");
                where.append(" = '");
                where.append(iconActivityClass.getName());
                where.append("'");
            }

            query = context.getContentResolver().query(contentUri, projection, where.toString(), null, null);

        } catch (Throwable exception) {

            return query;
        }

        return query;
    }

    /**
     * Verifies that the badge content provider is in fact available
     */
    private final boolean isProviderAvailable() {

        Cursor query = null;
        boolean isProviderAvailable = false;

        try {

            // An unfiltered query is used only as a probe; a null cursor or an exception means
            // unsupported.
            query = context.getContentResolver().query(contentUri, null, null, null, null);

            isProviderAvailable = (query != null);

        } catch (Throwable exception) {

            // Here we just want to catch any NPEs, or other implicit type errors that can occur

        } finally {

            // Don't forget to clean up after yourself.
            if (query != null) {

                query.close();
            }
        }

        return isProviderAvailable;
    }
}
