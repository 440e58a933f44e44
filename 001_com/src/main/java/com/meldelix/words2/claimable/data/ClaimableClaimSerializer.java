/*
 * Turns a claim response into ClaimableClaimResult values, one per key of the top-level object.
 * For each key it reads only the first element of that key's array. From that element it builds
 * metadata from the data object, a level-up from the first entry of the level_up array, and
 * product counts from the package object. Missing optional fields fall back to empty strings,
 * zeros or null.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClaimableClaimSerializer {
    public static List<ClaimableClaimResult> parseClaimResponse(JsonObject jsonObject) {
        ClaimableClaimResult.ClaimMetaData metaData;
        ClaimableClaimResult.LevelUp levelUp;
        ClaimableClaimResult.LevelUp parsedLevelUp;
        List<ClaimableClaimResult> arrayList = new ArrayList<>();
        // Each value must be a JSON array; getAsJsonArray throws for anything else.
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            JsonArray resultArray = next.getValue().getAsJsonArray();
            // Keys with an empty array produce no result, so the list can be shorter than the
            // number of keys.
            if (resultArray != null && resultArray.size() > 0) {
                JsonObject firstResult = resultArray.get(0).getAsJsonObject();
                String claimableId = next.getKey();
                if (firstResult.has("data")) {
                    JsonObject claimData = firstResult.get("data").getAsJsonObject();
                    // Absent string fields become "" rather than null.
                    String packageIdentifier = claimData.has("package_identifier") ? claimData.get("package_identifier").getAsString() : "";
                    String productId = claimData.has("product_id") ? claimData.get("product_id").getAsString() : "";
                    String claimType = claimData.has("claim_type") ? claimData.get("claim_type").getAsString() : "";
                    // The achievement id and tier index default to 0 when absent.
                    Long achievementId = 0L;
                    if (claimData.has("achievement_id")) {
                        achievementId = claimData.get("achievement_id").getAsLong();
                    }
                    int achievementIndex = 0;
                    if (claimData.has("achievement_tier_index")) {
                        achievementIndex = claimData.get("achievement_tier_index").getAsInt();
                    }
                    // Coin products stay null unless coin_products is present.
                    metaData = ClaimableClaimResult.ClaimMetaData.builder().packageIdentifier(packageIdentifier).productId(productId).claimTypeString(claimType).achievementId(achievementId).achievementIndex(achievementIndex).coinProducts(claimData.has("coin_products") ? parseCoinProducts(claimData.get("coin_products").getAsJsonObject()) : null).build();
                } else {
                    metaData = null;
                }
                Map<String, Integer> grantedProducts = null;
                if (firstResult.has("level_up")) {
                    // Only the first object in level_up is read, and only its first entry. That
                    // entry's key is the level-up id.
                    Iterator<Map.Entry<String, JsonElement>> iterator = firstResult.get("level_up").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry<String, JsonElement> levelUpEntry = iterator.next();
                        // Long.parseLong throws NumberFormatException when the key is not numeric;
                        // for example, key "501" gives id 501. The nested data object must hold
                        // claim_type, granting_level and package_identifier.
                        parsedLevelUp = ClaimableClaimResult.LevelUp.builder().levelUpId(Long.parseLong(levelUpEntry.getKey())).claimType(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("claim_type").getAsString()).levelNumber(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("granting_level").getAsLong()).packageIdentifier(levelUpEntry.getValue().getAsJsonObject().getAsJsonObject("data").get("package_identifier").getAsString()).build();
                    } else {
                        parsedLevelUp = null;
                    }
                    levelUp = parsedLevelUp;
                } else {
                    levelUp = null;
                }
                if (firstResult.has("package")) {
                    grantedProducts = parseGrantedProducts(firstResult.get("package").getAsJsonObject());
                }
                // Results keep the iteration order of the response's keys.
                arrayList.add(ClaimableClaimResult.builder().claimableId(claimableId).metaData(metaData).grantedProducts(grantedProducts).levelUp(levelUp).build());
            }
        }
        return arrayList;
    }

    private static Map<String, Integer> parseGrantedProducts(JsonObject jsonObject) {
        // claimed_package is removed from the caller's object so that it is not read as a product,
        // and the returned string is discarded.
        if (jsonObject.has("claimed_package")) {
            jsonObject.remove("claimed_package").getAsString();
        }
        Map<String, Integer> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            String key = next.getKey();
            // Only numeric values whose key does not start with mystery_box_roll are kept, so
            // {"coins": 50, "mystery_box_roll_1": 3} gives {coins=50}. A nested object or array
            // value makes getAsJsonPrimitive throw.
            if (!key.startsWith("mystery_box_roll") && next.getValue().getAsJsonPrimitive().isNumber()) {
                map.put(key, next.getValue().getAsInt());
            }
        }
        return map;
    }

    private static Map<String, Integer> parseCoinProducts(JsonObject jsonObject) {
        Map<String, Integer> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> next : jsonObject.entrySet()) {
            // Every value must convert to an int, because nothing is filtered here, unlike in
            // parseGrantedProducts.
            map.put(next.getKey(), next.getValue().getAsInt());
        }
        return map;
    }
}
