package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Prepares MRAID creative HTML so that it references locally copied scripts.
 */
public class MRAIDCreativeHelper {
    /**
     * The log tag uses MRAIDCreativeAdapter's name, so log lines from this helper appear under
     * that tag.
     */
    private static final String LOG_TAG = MRAIDCreativeAdapter.class.getSimpleName();

    static final public String MRAID_EXT_JS_FILENAME = "mraid_ext.js";

    static final public String MRAID_INTERNAL_JS_FILENAME = "mraid_internal.js";

    static final public String ZMRAID_JS_FILENAME = "zmraid.js";

    /**
     * Returns the rewritten HTML and whether it uses mraid_ext.js.
     */
    static Pair<String, Boolean> loadMRAIDFromData(Context context, String htmlData, boolean hasInternalFeatures) {
        Pair<String, Boolean> result;

        // Null or empty input is returned unchanged, together with false for mraid_ext use.
        if (TextUtils.isEmpty(htmlData)) {
            result = Pair.create(htmlData, false);
        } else {
            // Prepend HTML open and end tags if data does not already have
            // them...
            if (!htmlData.contains("<html>") && !htmlData.contains("<HTML>")) {
                htmlData = String.format("<html><head></head><body>%s</body></html>", htmlData);
            }

            // If creative data has a mraid_ext.js script tag with the src in it
            // (even on a different domain) then substitute a name of the
            // file we have it local copy of. Note, we do this before the next
            // substitution.
            boolean usesMraidExt = false;
            // The src must be exactly mraid_ext.js in quotes, and the script body must contain no
            // angle brackets. A URL with a path before the file name does not match.
            Pattern mraidExt = Pattern.compile("<script\\s+[^>]*src=['\"]mraid_ext.js['\"][^>]*>[^<>]*</script>");
            Matcher mraidExtMatcher = mraidExt.matcher(htmlData);
            if (mraidExtMatcher.find()) {
                usesMraidExt = true;
                htmlData = mraidExtMatcher.replaceAll(String.format("<script type=\"application/javascript\" src=\"file://%s\"></script>\n",
                        ZMobileAdUtils.getAbsoluteFilenameForCopiedResource(context, MRAID_EXT_JS_FILENAME)));
            }

            // If creative data has a mraid.js script tag with the src in it
            // (even on a different domain) then substitute a name of the
            // file we haven a local copy of...
            htmlData = htmlData.replaceAll("<script\\s+[^>]*src=['\"]mraid.js['\"][^>]*>[^<>]*</script>",
                    String.format("<script type=\"application/javascript\" src=\"file://%s\"></script>\n",
                            ZMobileAdUtils.getAbsoluteFilenameForCopiedResource(context, ZMRAID_JS_FILENAME)));
            // The mraid_internal.js tag is rewritten only for creatives with internal features.
            // For other creatives it is left as written.
            if (hasInternalFeatures) {
                // If creative data has a mraid_internal.js script tag with the
                // src in it
                // (even on a different domain) then substitute a name of the
                // file we haven a local copy of...
                htmlData = htmlData
                        .replaceAll("<script([^>]*?)src=['\"]mraid_internal.js['\"]([^>]*?)></script>",
                                String.format("<script type=\"application/javascript\" src=\"file://%s\"></script>\n",
                                        ZMobileAdUtils.getAbsoluteFilenameForCopiedResource(context, MRAID_INTERNAL_JS_FILENAME)));
            }

            result = Pair.create(htmlData, usesMraidExt);
        }

        return result;
    }

    /**
     * A failed fetch yields "". loadMRAIDFromData then returns ("", false).
     */
    static Pair<String, Boolean> loadMRAIDFromUrl(Context context, String url, boolean hasInternalFeatures, int timeoutSeconds) {
        String htmlData = fetchUrlData(url, timeoutSeconds);

        Pair<String, Boolean> result = loadMRAIDFromData(context, htmlData, hasInternalFeatures);

        return result;
    }

    private static String fetchUrlData(String url, int timeoutSeconds) {
        String result = "";

        HttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParams = httpClient.getParams();
        // The same timeout applies to connecting and to each socket read. For example, 10 seconds
        // gives 10000 ms for each.
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutSeconds * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutSeconds * 1000);

        HttpEntity entity = null;

        try {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = httpClient.execute(httpGet);

            entity = response.getEntity();

            if (entity != null) {
                result = EntityUtils.toString(entity, "UTF-8");
            }
        } catch (Exception e) {
            // If fetch failed, return empty string
        } finally {
            if (entity != null) {
                try {
                    // The entity is consumed even after a successful read, so the connection is
                    // released.
                    entity.consumeContent();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        return result;
    }

    /**
     * Make sure appropriate resource files are copied to the filesystem.
     */
    static void copyResourceFiles(Activity context) {
        // Copy the bundled scripts to the files directory
        ZMobileAdUtils.copyRawResourceToFilesDir(context, R.raw.zmraid, ZMRAID_JS_FILENAME);

        ZMobileAdUtils.copyRawResourceToFilesDir(context, R.raw.mraid_ext, MRAID_EXT_JS_FILENAME);

        ZMobileAdUtils.copyRawResourceToFilesDir(context, R.raw.mraid_internal, MRAID_INTERNAL_JS_FILENAME);

        AdLog.i(LOG_TAG, "Resource files copied to filesystem.");
    }
}
