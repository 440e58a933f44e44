/*
 * Parses the "selected_words" array of a JSON object into a map from word to rarity that keeps
 * insertion order. Callers read it either as that map or as an iterator sorted by ascending
 * rarity, with ties ordered by word. A missing or null JSON object, or a missing array, leaves the
 * map empty.
 */
package com.meldelix.words2.dictionary.ui;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryFrequencies {
  /**
   * Filled only by loadWords. A repeated word overwrites its rarity but keeps the position of its
   * first insertion.
   */
  Map<String, Float> wordRarities = new LinkedHashMap<>();

  public DictionaryFrequencies(JSONObject words) {
    loadWords(words);
  }

  private Comparator<Map.Entry<String, Float>> rarityComparator = (entry1, entry2) -> compareRarity(entry1, entry2);

  /**
   * Orders by Float value first, then by case-sensitive word, so 0.2/"b" sorts before 0.5/"a" and
   * 0.5/"a" before 0.5/"b".
   */
  private static int compareRarity(Map.Entry entry1, Map.Entry entry2) {
    int byRarity = ((Float)entry1.getValue()).compareTo((Float)entry2.getValue());
    return byRarity != 0 ? byRarity : ((String)entry1.getKey()).compareTo((String)entry2.getKey());
  }

  private void loadWords(JSONObject json) {
    if(json == null) return;
    JSONArray words = json.optJSONArray("selected_words");
    if(words == null) return;
    int numWords = words.length();
    for(int i=0; i<numWords; i++) {
      try {
        JSONObject word = words.getJSONObject(i);
        String string = word.optString("word");
        // optDouble yields NaN when "rarity" is absent or not numeric, and NaN >= 0 is false, so
        // such entries are dropped just like negative ones.
        float rarity = (float)word.optDouble("rarity");
        if(!TextUtils.isEmpty(string) && rarity >= 0) {
          wordRarities.put(string, rarity);
        }
      }catch(JSONException e) {
        // A non-object element is logged and skipped, and the loop goes on with the next index.
        e.printStackTrace();
      }
    }
  }

  public Iterator<Map.Entry<String, Float>> getIterator() {
    // Entries with equal rarity are ordered by word, so words sharing a rarity all stay in the set.
    SortedSet<Map.Entry<String, Float>> sortedEntries = new TreeSet<>(rarityComparator);
    sortedEntries.addAll(wordRarities.entrySet());
    return sortedEntries.iterator();
  }

  /**
   * Returns the live map rather than a copy, so caller changes show up in later getIterator
   * results.
   */
  public Map<String, Float> getEntries() { return wordRarities; }
}
