/*
 * Value type holding the info dialog's override text for seven language codes. StreaksEOSConfig
 * builds it field by field through its Builder from parsed JSON, and the Gson type adapter can
 * also read it from JSON. Every text may be null, but the Gson adapter substitutes "" for any
 * language absent from its input.
 */
package com.meldelix.wwf3.streaks.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.$AutoValue_StreaksInfoDialogOverrideData;

@AutoValue
public abstract class StreaksInfoDialogOverrideData
{
    @SerializedName("en")
    @Nullable
    public abstract String descriptionOverrideEN();

    @SerializedName("gb")
    @Nullable
    public abstract String descriptionOverrideGB();

    @SerializedName("de")
    @Nullable
    public abstract String descriptionOverrideDE();

    @SerializedName("fr")
    @Nullable
    public abstract String descriptionOverrideFR();

    @SerializedName("it")
    @Nullable
    public abstract String descriptionOverrideIT();

    @SerializedName("pt")
    @Nullable
    public abstract String descriptionOverridePT();

    @SerializedName("es")
    @Nullable
    public abstract String descriptionOverrideES();

    /**
     * The "" default for each property keeps Gson-read objects free of nulls for missing keys, in
     * line with optString's empty result in StreaksEOSConfig.
     */
    public static TypeAdapter<StreaksInfoDialogOverrideData> typeAdapter(final Gson gson)
    {
        return new AutoValue_StreaksInfoDialogOverrideData.GsonTypeAdapter(gson)
                .setDefaultDescriptionOverrideEN("")
                .setDefaultDescriptionOverrideGB("")
                .setDefaultDescriptionOverrideDE("")
                .setDefaultDescriptionOverrideFR("")
                .setDefaultDescriptionOverrideIT("")
                .setDefaultDescriptionOverridePT("")
                .setDefaultDescriptionOverrideES("");
    }

    /**
     * Returns the builder of the generated parent class, which lives outside this package.
     */
    public static Builder builder()
    {
        return new $AutoValue_StreaksInfoDialogOverrideData.Builder();
    }

    public abstract static class Builder
    {
        public abstract Builder descriptionOverrideEN(String descriptionOverrideEN);

        public abstract Builder descriptionOverrideGB(String descriptionOverrideGB);

        public abstract Builder descriptionOverrideDE(String descriptionOverrideDE);

        public abstract Builder descriptionOverrideFR(String descriptionOverrideFR);

        public abstract Builder descriptionOverrideIT(String descriptionOverrideIT);

        public abstract Builder descriptionOverridePT(String descriptionOverridePT);

        public abstract Builder descriptionOverrideES(String descriptionOverrideES);

        public abstract StreaksInfoDialogOverrideData build();
    }
}
