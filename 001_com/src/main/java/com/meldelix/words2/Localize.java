/*
 * Builds the "playing since" text for a profile and parses timestamp strings into dates. Both
 * playing-since getters return null for a null date; otherwise they insert the formatted date into
 * the profile_playing_since string resource.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.WFApplication;

import android.text.format.DateFormat;

import com.meldelix.wwf2.free.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Localize {

    public static String getPlayingSinceDate(Date date) {
        if (date == null) {
            return null;
        }

        // Uses the device's long date format from the application context, so the text follows the
        // user's locale settings.
        return formatPlayingSince(DateFormat.getLongDateFormat(WFApplication.getInstance().getApplicationContext()), date);
    }

    public static String getPlayingSinceYear(Date date) {
        if (date == null) {
            return null;
        }

        return formatPlayingSince(new SimpleDateFormat("yyyy"), date);
    }

    /*
     * e.g. "2014-02-26T14:55:27-0800"
     */
    public static Date getDateFromTimeString(String timeString) {
        if (timeString == null) {
            return null;
        }

        // Parsing starts at the beginning of the string. A mismatch returns null silently, while
        // an IllegalArgumentException is reported through caughtException before null is returned.
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeString);
        } catch (ParseException ignore) {
        } catch (IllegalArgumentException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return null;
    }

    private static String formatPlayingSince(java.text.DateFormat format, Date date) {
        return WFApplication.getInstance().getString(R.string.profile_playing_since, format.format(date));
    }
}
