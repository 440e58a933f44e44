/*
 * Builds an ordered map of word to rarity from the "selected_words" array of a JSON object and
 * exposes it as an entry iterator.
 */
package com.meldelix.words2.ui.dictionary;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryFrequencies {
    /**
     * LinkedHashMap keeps the array order; a repeated word overwrites its rarity but keeps its
     * first position.
     */
    Map<String, Float> wordRarities;

    public DictionaryFrequencies(JSONObject json) {
        wordRarities = new LinkedHashMap<>();
        loadWords(json);
    }

    private void loadWords(JSONObject json) {
        // A null object or a missing array leaves the map empty.
        if (json != null) {
            JSONArray selectedWords = json.optJSONArray("selected_words");
            if (selectedWords != null) {
                int rarityCount = selectedWords.length();
                JSONObject word;
                String wordName;
                float wordRarity;
                for (int i = 0; i < rarityCount; i++) {
                    try {
                        word = selectedWords.getJSONObject(i);
                        wordName = word.optString("word");
                        wordRarity = (float) word.optDouble("rarity");
                        // optDouble gives NaN for a missing rarity, which fails the > 0 test; for
                        // example {"word":"qi","rarity":0} is dropped too.
                        if (!TextUtils.isEmpty(wordName) && wordRarity > 0) {
                            wordRarities.put(wordName, wordRarity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public Iterator<Map.Entry<String, Float>> getIterator() {
        return wordRarities.entrySet().iterator();
    }
}
