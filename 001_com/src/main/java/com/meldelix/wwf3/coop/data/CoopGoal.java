/*
 * An immutable win condition made of a goal type and a numeric target. It is built through the
 * AutoValue builder or read from the JSON keys "type" and "value" by the generated Gson adapter
 * that typeAdapter returns.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class CoopGoal
{
    public static CoopGoal.Builder builder()
    {
        return new AutoValue_CoopGoal.Builder();
    }

    public static TypeAdapter<CoopGoal> typeAdapter(Gson gson) { return new AutoValue_CoopGoal.GsonTypeAdapter(gson); }

    @SerializedName("type")
    public abstract CoopGoalType type();
    @SerializedName("value")
    public abstract int value();

    @AutoValue.Builder
    abstract public static class Builder
    {
        public abstract Builder type(CoopGoalType value);
        public abstract Builder value(int value);

        /**
         * AutoValue's build throws IllegalStateException if type or value was never set, because
         * neither property is nullable.
         */
        public abstract CoopGoal build();
    }
}
