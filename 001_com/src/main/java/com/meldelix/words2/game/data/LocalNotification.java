/*
 * Describes a local notification that is read from JSON through a Gson type adapter and held as an
 * immutable AutoValue object, changed only by copying through its builder. addUriParams derives
 * the launch URI from the base URI and the action parameters, while the other accessors return
 * stored fields as they are.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class LocalNotification {

    @SerializedName("url")
    protected abstract String baseUri();

    @SerializedName(ACTION_PARAMS)
    protected abstract Map<String, String> uriParams();

    @SerializedName("ztrack_notification_category")
    public abstract String zTrackNotificationCategory();

    @SerializedName("alert")
    public abstract String notificationText();

    @Nullable
    @SerializedName("launchUri") public abstract String launchUri();

    public static Builder builder() {
        return new $AutoValue_LocalNotification.Builder();
    }

    /**
     * Fields missing from the JSON fall back to empty strings and an empty map instead of null; no
     * default is set here for launchUri.
     */
    public static TypeAdapter<LocalNotification> typeAdapter(Gson gson) {
        return new AutoValue_LocalNotification.GsonTypeAdapter(gson)
                .setDefaultBaseUri("")
                .setDefaultNotificationText("")
                .setDefaultZTrackNotificationCategory("")
                .setDefaultUriParams(new HashMap<String, String>());
    }

    @AutoValue.Builder public abstract static class Builder {

        public abstract Builder baseUri(String uri);
        public abstract Builder uriParams(Map<String, String> params);
        public abstract Builder notificationText(String text);
        public abstract Builder zTrackNotificationCategory(String category);
        public abstract Builder launchUri(String uri);
        public abstract LocalNotification build();
    }

    public abstract Builder toBuilder();

    private static final String ALERT = "alert";
    private static final String ACTION_PARAMS = "action_params";
    private static final String ZTRACK_CATEGORY = "ztrack_notification_category";

    public static final String ELEMENT_USER_LOCAL_NOTIFICATION_JSON = "local_notification_json";
    public static final String URL = "url";

    /**
     * Returns a copy whose launch URI is the base URI with the action params appended as a query string.
     **/
    public LocalNotification addUriParams() {
        // With no params the launch URI is the base URI unchanged, with no separator added.
        if (uriParams() == null) {
            return toBuilder().launchUri(baseUri()).build();
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = uriParams().entrySet();

        for (Map.Entry<String, String> entry : entrySet) {
            // Only the key launch_action is renamed, to launchAction; keys and values are written
            // as given, in the map's iteration order. Example: base "home" with
            // {launch_action=play} gives "home?launchAction=play".
            sb.append(TextUtils.equals(entry.getKey(), "launch_action") ? "launchAction" : entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        // Remove the trailing &
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        // The separator is "&" when the base already has a query, so "home?a=1" gives
        // "home?a=1&launchAction=play". An empty map leaves sb empty, so the result ends in the
        // bare separator, as in "home?".
        String baseUrl = baseUri();
        String seperatorChar = (baseUrl != null && baseUrl.contains("?")) ? "&" : "?";
        StringBuilder localNotificationUri = new StringBuilder();
        localNotificationUri.append(baseUrl)
                .append(seperatorChar)
                .append(sb.toString());

        return toBuilder().launchUri(localNotificationUri.toString()).build();
    }
}
