/*
 * Declares the immutable value shape of one claim outcome: the claimable id, its metadata, an
 * optional level-up and an optional map of granted products. The nested ClaimMetaData and LevelUp
 * types follow the same pattern, with abstract accessors and builders whose instances come from
 * the Base classes in the free package. typeAdapter supplies the Gson adapter that reads and
 * writes this type.
 */
package com.meldelix.words2.claimable.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.mopub.common.VisibleForTesting;
import com.meldelix.wwf2.free.ClaimMetaDataBase;
import com.meldelix.wwf2.free.ClaimableClaimResultBase;
import com.meldelix.wwf2.free.LevelUpBase;

import java.util.Map;

@AutoValue
public abstract class ClaimableClaimResult {

    /**
     * Holds details taken from a claim's data object. The achievement fields, coin products and
     * product id may be null.
     */
    @AutoValue
    public static abstract class ClaimMetaData {
        @Nullable
        public abstract Long achievementId();

        @Nullable
        public abstract Integer achievementIndex();

        /**
         * claimTypeString and packageIdentifier carry no nullable mark, unlike the other fields.
         */
        public abstract String claimTypeString();

        @Nullable
        public abstract Map<String, Integer> coinProducts();

        @VisibleForTesting
        public static Builder builder() {
            return new ClaimMetaDataBase.Builder();
        }

        public abstract String packageIdentifier();

        @Nullable
        public abstract String productId();

        public abstract static class Builder {
            public abstract Builder achievementId(Long achievementId);

            public abstract Builder achievementIndex(Integer achievementIndex);

            public abstract ClaimMetaData build();

            public abstract Builder claimTypeString(String claimTypeString);

            public abstract Builder coinProducts(Map<String, Integer> coinProducts);

            public abstract Builder packageIdentifier(String packageIdentifier);

            public abstract Builder productId(String productId);
        }
    }

    /**
     * Describes a level reward found in a claim: its numeric id, level number, claim type and
     * package.
     */
    @AutoValue
    public static abstract class LevelUp {
        public static Builder builder() {
            return new LevelUpBase.Builder();
        }

        public abstract String claimType();

        public abstract long levelNumber();

        public abstract long levelUpId();

        public abstract String packageIdentifier();

        /**
         * Every property has a setter here, and build returns the finished LevelUp.
         */
        public abstract static class Builder {
            public abstract LevelUp build();

            public abstract Builder claimType(String claimType);

            public abstract Builder levelNumber(long levelNumber);

            public abstract Builder levelUpId(long levelUpId);

            public abstract Builder packageIdentifier(String packageIdentifier);
        }
    }

    public abstract String claimableId();

    /**
     * Maps product name to quantity; ClaimableClaimSerializer leaves it null when the claim
     * carried no package.
     */
    @Nullable
    public abstract Map<String, Integer> grantedProducts();

    @Nullable
    public abstract LevelUp levelUp();

    public abstract ClaimMetaData metaData();

    @VisibleForTesting
    public static Builder builder() {
        return new ClaimableClaimResultBase.Builder();
    }

    /**
     * Registration point for Gson: returns the adapter that maps this type to and from JSON with
     * camelCase keys.
     */
    public static TypeAdapter<ClaimableClaimResult> typeAdapter(Gson gson) {
        return new AutoValue_ClaimableClaimResult.GsonTypeAdapter(gson);
    }

    /**
     * The setters return the builder, so calls can chain before build.
     */
    public abstract static class Builder {
        public abstract ClaimableClaimResult build();

        public abstract Builder claimableId(String claimableId);

        public abstract Builder grantedProducts(Map<String, Integer> grantedProducts);

        public abstract Builder levelUp(LevelUp levelUp);

        public abstract Builder metaData(ClaimMetaData claimMetaData);
    }
}
