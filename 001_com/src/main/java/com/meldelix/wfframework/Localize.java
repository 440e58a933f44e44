/*
 * Turns a timestamp string into a localized "playing since" line: it parses the string with a
 * fixed pattern, formats the date in the device's long date style and puts it into the
 * profile_playing_since string resource. WFApplication.getInstance() must already be set, because
 * the context, the string resource and the error reporting all come from it.
 */
package com.meldelix.wfframework;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Localize {
    /**
     * @returns for a given created_at string the "playing since" text with the date in localized long form
     */
    public static String getPlayedSinceDate(String createdAt) {
        // Stays null for a null input or an unparseable string, so callers must handle a null
        // result.
        String result = null;
        if (createdAt != null) {
            Date d;
            try {
                // The Z pattern letter expects a numeric zone offset such as +0000 after the
                // seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                d = sdf.parse(createdAt);
            } catch (ParseException e) {
                // unparseable dates are not reported
                return result;
            } catch (IllegalArgumentException x) {
                // IllegalArgumentException is sent to the application's exception logger, while a
                // ParseException is dropped without a report.
                WFApplication.getInstance().caughtException(x);
                return result;
            }

            DateFormat longDateFormat;
            longDateFormat = android.text.format.DateFormat.getLongDateFormat(WFApplication.getInstance()
                    .getApplicationContext());
            result = WFApplication.getInstance().getString(R.string.profile_playing_since,
                    longDateFormat.format(d));
        }
        return result;
    }
}
