package com.meldelix.words2.claimable.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a claim response, a map from claimable id to an array of results, into one result per
 * non-empty array.
 */
public class ClaimableClaimSerializer {
    public static List<ClaimableClaimResult> parseClaimResponse(JsonObject jsonObject) {
        ClaimableClaimResult.ClaimMetaData metaData;
        ClaimableClaimResult.LevelUp levelUp;
        ClaimableClaimResult.LevelUp levelUp2;
        List<ClaimableClaimResult> arrayList = new ArrayList<>();
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            // Throws when a value is not an array. A null array cannot reach the size check, so
            // the null test never fires.
            JsonArray asJsonArray = next.getValue().getAsJsonArray();
            if (asJsonArray != null && asJsonArray.size() > 0) {
                // Only the first element of each array is used, and any further elements are
                // ignored.
                JsonObject asJsonObject = asJsonArray.get(0).getAsJsonObject();
                String str = next.getKey();
                if (asJsonObject.has("data")) {
                    JsonObject asJsonObject2 = asJsonObject.get("data").getAsJsonObject();
                    String asString = asJsonObject2.has("package_identifier") ? asJsonObject2.get("package_identifier").getAsString() : "";
                    String asString2 = asJsonObject2.has("product_id") ? asJsonObject2.get("product_id").getAsString() : "";
                    String asString3 = asJsonObject2.has("claim_type") ? asJsonObject2.get("claim_type").getAsString() : "";
                    // Defaults to 0 when achievement_id is absent. Missing strings default to "",
                    // and the coin products to null.
                    Long achievementId = 0L;
                    if (asJsonObject2.has("achievement_id")) {
                        achievementId = asJsonObject2.get("achievement_id").getAsLong();
                    }
                    int achievementIndex = 0;
                    if (asJsonObject2.has("achievement_tier_index")) {
                        achievementIndex = asJsonObject2.get("achievement_tier_index").getAsInt();
                    }
                    metaData = ClaimableClaimResult.ClaimMetaData.builder().packageIdentifier(asString).productId(asString2).claimTypeString(asString3).achievementId(achievementId).achievementIndex(achievementIndex).coinProducts(asJsonObject2.has("coin_products") ? parseCoinProducts(asJsonObject2.get("coin_products").getAsJsonObject()) : null).build();
                } else {
                    metaData = null;
                }
                Map<String, Integer> grantedProducts = null;
                if (asJsonObject.has("level_up")) {
                    // Only the first element of level_up, and only the first entry of that
                    // element, become the LevelUp; an empty object gives null.
                    Iterator<Map.Entry<String, JsonElement>> iterator = asJsonObject.get("level_up").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<String, JsonElement> levelUpEntry = iterator.next();
                        // Throws if data, claim_type, granting_level or package_identifier is
                        // missing, since none of them is checked.
                        levelUp2 = ClaimableClaimResult.LevelUp.builder().levelUpId(Long.parseLong(levelUpEntry.getKey())).claimType(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("claim_type").getAsString()).levelNumber(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("granting_level").getAsLong()).packageIdentifier(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("package_identifier").getAsString()).build();
                    } else {
                        levelUp2 = null;
                    }
                    levelUp = levelUp2;
                } else {
                    levelUp = null;
                }
                if (asJsonObject.has("package")) {
                    grantedProducts = parseGrantedProducts(asJsonObject.get("package").getAsJsonObject());
                }
                // Results come out in the response object's key order.
                arrayList.add(ClaimableClaimResult.builder().claimableId(str).metaData(metaData).grantedProducts(grantedProducts).levelUp(levelUp).build());
            }
        }
        return arrayList;
    }

    private static Map<String, Integer> parseGrantedProducts(JsonObject jsonObject) {
        if (jsonObject.has("claimed_package")) {
            // The value is removed before the loop so that it is not treated as a product count,
            // and getAsString throws if that value is not a primitive.
            jsonObject.remove("claimed_package").getAsString();
        }
        Map<String, Integer> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            String str = next.getKey();
            // Drops the mystery_box_roll* keys and keeps only numeric primitives. Any value that
            // is not a primitive makes getAsJsonPrimitive throw.
            if (!str.startsWith("mystery_box_roll") && next.getValue().getAsJsonPrimitive().isNumber()) {
                map.put(str, next.getValue().getAsInt());
            }
        }
        return map;
    }

    private static Map<String, Integer> parseCoinProducts(JsonObject jsonObject) {
        Map<String, Integer> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            // Every value must convert to an int; a non-numeric value throws, and a fractional one
            // does not pass through as a fraction.
            map.put(next.getKey(), next.getValue().getAsInt());
        }
        return map;
    }
}
