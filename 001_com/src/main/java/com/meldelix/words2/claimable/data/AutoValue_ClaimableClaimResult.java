/*
 * Converts ClaimableClaimResult to and from JSON with Gson. The nested GsonTypeAdapter writes the
 * four fields in a fixed order under camelCase names and reads them back in any order. Each field
 * is delegated to an adapter that Gson supplies for its type. Fields missing or null in the JSON
 * take the adapter's defaults, which are null unless a setDefault method changed them first. The
 * outer class only passes its values to ClaimableClaimResultBase.
 */
package com.meldelix.words2.claimable.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.ClaimableClaimResultBase;

import java.io.IOException;
import java.util.Map;

public final class AutoValue_ClaimableClaimResult extends ClaimableClaimResultBase {

    /**
     * Obtained through ClaimableClaimResult.typeAdapter. One instance serves many reads and
     * writes, because a read keeps its working values in locals.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ClaimableClaimResult> {
        private final TypeAdapter<String> claimableIdAdapter;
        /**
         * Starting values for a read. A field absent from the JSON, or present as null, ends up
         * with these.
         */
        private String defaultClaimableId = null;
        private Map<String, Integer> defaultGrantedProducts = null;
        private ClaimableClaimResult.LevelUp defaultLevelUp = null;
        private ClaimableClaimResult.ClaimMetaData defaultMetaData = null;
        private final TypeAdapter<Map<String, Integer>> grantedProductsAdapter;
        private final TypeAdapter<ClaimableClaimResult.LevelUp> levelUpAdapter;
        private final TypeAdapter<ClaimableClaimResult.ClaimMetaData> metaDataAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.claimableIdAdapter = gson.getAdapter(String.class);
            this.metaDataAdapter = gson.getAdapter(ClaimableClaimResult.ClaimMetaData.class);
            this.levelUpAdapter = gson.getAdapter(ClaimableClaimResult.LevelUp.class);
            // The map type needs a TypeToken because Map<String, Integer>.class cannot be written,
            // and the cast restores the generic type that getAdapter's signature loses here.
            this.grantedProductsAdapter = (TypeAdapter<Map<String, Integer>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Integer.class));
        }

        @Override
        public final void write(JsonWriter jsonWriter, ClaimableClaimResult claimableClaimResult) throws IOException {
            // A null result is written as a JSON null rather than as an empty object, which
            // matches the null check in read.
            if (claimableClaimResult == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("claimableId");
            this.claimableIdAdapter.write(jsonWriter, claimableClaimResult.claimableId());
            jsonWriter.name("metaData");
            this.metaDataAdapter.write(jsonWriter, claimableClaimResult.metaData());
            jsonWriter.name("levelUp");
            this.levelUpAdapter.write(jsonWriter, claimableClaimResult.levelUp());
            jsonWriter.name("grantedProducts");
            this.grantedProductsAdapter.write(jsonWriter, claimableClaimResult.grantedProducts());
            jsonWriter.endObject();
        }

        @Override
        public final ClaimableClaimResult read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null result. The token is consumed first so the
            // reader stays positioned correctly.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String str = this.defaultClaimableId;
            ClaimableClaimResult.ClaimMetaData claimMetaData = this.defaultMetaData;
            ClaimableClaimResult.LevelUp levelUp = this.defaultLevelUp;
            Map<String, Integer> map = this.defaultGrantedProducts;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null leaves the field at its default instead of overwriting it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The sentinel matches none of the four cases, so an unrecognised name falls
                    // through to skipValue.
                    char c = '\uffff';
                    // The hash code narrows the name cheaply and equals confirms it, so a
                    // different name that shares a hash still lands in skipValue.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1646576815) {
                        if (hashCode != -450957489) {
                            if (hashCode != -178110145) {
                                if (hashCode == 69784895 && nextName.equals("levelUp")) {
                                    c = 2;
                                }
                            } else if (nextName.equals("grantedProducts")) {
                                c = 3;
                            }
                        } else if (nextName.equals("metaData")) {
                            c = 1;
                        }
                    } else if (nextName.equals("claimableId")) {
                        c = 0;
                    }
                    // Case numbers map to fields: 0 is claimableId, 1 is metaData, 2 is levelUp
                    // and 3 is grantedProducts.
                    if (c == 0) {
                        str = this.claimableIdAdapter.read(jsonReader);
                    } else if (c == 1) {
                        claimMetaData = this.metaDataAdapter.read(jsonReader);
                    } else if (c == 2) {
                        levelUp = this.levelUpAdapter.read(jsonReader);
                    } else if (c != 3) {
                        // Unknown keys such as "extra" are skipped whole, nested objects included,
                        // so extra fields from the server do not break parsing.
                        jsonReader.skipValue();
                    } else {
                        map = this.grantedProductsAdapter.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // The argument order must match the constructor: id, metadata, level-up, then
            // products.
            return new AutoValue_ClaimableClaimResult(str, claimMetaData, levelUp, map);
        }

        /**
         * Each setter returns this, so defaults can be chained before the adapter is used.
         */
        public final GsonTypeAdapter setDefaultClaimableId(String str) {
            this.defaultClaimableId = str;
            return this;
        }

        public final GsonTypeAdapter setDefaultMetaData(ClaimableClaimResult.ClaimMetaData claimMetaData) {
            this.defaultMetaData = claimMetaData;
            return this;
        }

        public final GsonTypeAdapter setDefaultLevelUp(ClaimableClaimResult.LevelUp levelUp) {
            this.defaultLevelUp = levelUp;
            return this;
        }

        public final GsonTypeAdapter setDefaultGrantedProducts(Map<String, Integer> map) {
            this.defaultGrantedProducts = map;
            return this;
        }
    }

    /**
     * levelUp and the products map may be null; the other two parameters carry no nullable mark.
     */
    public AutoValue_ClaimableClaimResult(String str, ClaimableClaimResult.ClaimMetaData claimMetaData, @Nullable ClaimableClaimResult.LevelUp levelUp, @Nullable Map<String, Integer> map) {
        super(str, claimMetaData, levelUp, map);
    }
}
