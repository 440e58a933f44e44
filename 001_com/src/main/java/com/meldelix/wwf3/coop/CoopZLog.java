/*
 * Defines an immutable co-op game log record that is sent as a ZLog, with most fields written to
 * JSON under "tvt_" keys. Instances are made through the builder returned by builder(), which
 * already sets level "debug", filter "WordPartyGame" and partyId -1. The caller sets method, and
 * may set the optional error, response and zoom fields. withRawJson then returns a copy carrying a
 * JsonObject form of the record, and typeAdapter supplies the matching Gson adapter.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.log.domain.ZLog;
import com.meldelix.words2.zoom.data.CoopZoomMessage;

@AutoValue
public abstract class CoopZLog implements ZLog {
    public static final String LOG_FILTER = "WordPartyGame";

    /**
     * Seeds a builder with every current value; withRawJson uses it so that only jsonValue changes
     * in the copy.
     */
    abstract Builder toBuilder();

    @SerializedName("tvt_method")
    public abstract String method();

    @SerializedName("tvt_partyId")
    @Nullable
    public abstract Long partyId();

    @Override
    @SerializedName("level")
    public abstract String level();

    /**
     * The filter value is written under the key "gameType", not "filter"; builder() sets it to
     * LOG_FILTER.
     */
    @Override
    @SerializedName("gameType")
    public abstract String filter();

    @SerializedName("tvt_response")
    @Nullable
    public abstract String data();

    @SerializedName("tvt_parameters")
    @Nullable
    public abstract String params();

    @SerializedName("tvt_error_code")
    @Nullable
    public abstract Integer errorCode();

    @SerializedName("tvt_error_details")
    @Nullable
    public abstract String errorDetails();

    @SerializedName("tvt_zoom_event_type")
    @Nullable
    public abstract CoopZoomMessage.CoopZoomEventType zoomEventType();

    /**
     * Returns a new instance with jsonValue set and leaves this one as it was; callers first
     * serialize the record with Gson and then attach the parsed tree.
     */
    public CoopZLog withRawJson(JsonObject object) {
        return toBuilder().jsonValue(object).build();
    }

    @Override
    @Nullable
    public abstract JsonObject jsonValue();

    public static TypeAdapter<CoopZLog> typeAdapter(Gson gson) {
        return new AutoValue_CoopZLog.GsonTypeAdapter(gson);
    }

    /**
     * level, filter and partyId come pre-filled, so method is the only non-nullable property a
     * caller must still set before build(). A party-less record, such as an HTTP error log,
     * therefore reports partyId -1.
     */
    public static Builder builder() {
        return new $AutoValue_CoopZLog.Builder()
                .level("debug")
                .filter(LOG_FILTER)
                .partyId(-1L);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder method(String method);

        public abstract Builder partyId(Long partyId);

        public abstract Builder data(String data);

        public abstract Builder params(String params);

        public abstract Builder errorCode(Integer errorCode);

        public abstract Builder errorDetails(String errorDetails);

        public abstract Builder zoomEventType(CoopZoomMessage.CoopZoomEventType zoomEventType);

        public abstract Builder level(String level);

        public abstract Builder jsonValue(JsonObject jsonValue);

        public abstract Builder filter(String filter);

        public abstract CoopZLog build();
    }
}
