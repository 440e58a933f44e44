/*
 * Immutable Memory record whose SerializedName keys match those used by the Gson adapter in
 * AutoValue_Memory. typeEnum turns the raw type string into a MemoryType, and create and
 * typeAdapter hand out the concrete class.
 */
package com.meldelix.wwf3.memories.data;

import com.google.auto.value.AutoValue;
import com.google.common.base.Enums;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

@AutoValue
public abstract class Memory {

    @SerializedName("memory_type")
    public abstract String type();

    @SerializedName("user_id")
    public abstract Long userId();

    @SerializedName("rivalry_stat")
    public abstract Integer rivalryStat();

    @SerializedName("id")
    public abstract String id();

    @SerializedName("expiry_timestamp")
    public abstract Long expiryTimeStamp();

    @SerializedName("rivalry_metric")
    public abstract String rivalryMetric();

    /**
     * Upper-cases with Locale.ROOT so the lookup does not depend on the device language, then
     * looks for a MemoryType constant of that name. For example, "win" is looked up as "WIN". A
     * string with no matching constant yields UNKNOWN.
     */
    public MemoryType typeEnum() {
        return Enums.getIfPresent(MemoryType.class, type().toUpperCase(Locale.ROOT)).or(MemoryType.UNKNOWN);
    }

    /**
     * The parameter names differ from the accessors: rivalryUserId becomes userId() and metricType
     * becomes rivalryMetric().
     */
    public static Memory create(String type, Long rivalryUserId, Integer rivalryStat, String id, Long expiryTimeStamp, String metricType) {
        return new AutoValue_Memory(type, rivalryUserId, rivalryStat, id, expiryTimeStamp, metricType);
    }

    public static TypeAdapter<Memory> typeAdapter(Gson gson) {
        return new AutoValue_Memory.GsonTypeAdapter(gson);
    }
}
