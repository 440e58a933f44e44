/*
 * Converts between the ad keyword string form "key:value,key:value" and a map, and joins keyword
 * strings with the same comma separator, so the output of joinKeywords can be parsed by
 * convertGAMKeywordsToMap.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GAMUtils {

    private static final String KEYWORDS_SEPARATOR = ",";
    private static final String KEY_VALUE_SEPARATOR = ":";

    // convert gam keywords string to Map for querying
    // input string: "key1:value1,key2:value2"
    // map: {"key1"="value1", "key2"="value2"}
    public static Map<String, String> convertGAMKeywordsToMap(String gam_keywords) {
        // Null or empty input gives null, not an empty map.
        if (gam_keywords == null || gam_keywords.isEmpty()) {
            return null;
        }
        Map<String, String> keywordMapQuerier = new HashMap<String, String>();
        // Parts are not trimmed, so " a:1" gives the key " a"; with duplicate keys, the later pair
        // wins.
        String[] keywordPairs = gam_keywords.split(KEYWORDS_SEPARATOR);
        for (String keywordPair : keywordPairs) {
            if (TextUtils.isEmpty(keywordPair) || !keywordPair.contains(KEY_VALUE_SEPARATOR)) {
                continue;
            }
            String[] keywordAndValue = keywordPair.split(KEY_VALUE_SEPARATOR);
            // Pairs that don't split into exactly two parts are skipped. For "a:1,b,c:2:3,a:" the
            // result is {a=1}: "b" has no colon, "c:2:3" has three parts, and "a:" splits to one
            // part.
            if (keywordAndValue.length == 2) {
                keywordMapQuerier.put(keywordAndValue[0], keywordAndValue[1]);
            }
        }
        return keywordMapQuerier;
    }

    public static String joinKeywords(Iterable<String> keywords) {
        if (keywords == null) {
            return null;
        }
        // For example, ["a:1","b:2"] becomes "a:1,b:2", and an empty iterable gives "".
        return TextUtils.join(KEYWORDS_SEPARATOR, keywords);
    }
}
