/*
 * Feeds DictionaryFrequencies a JSON sample of three words, two of which share rarity 40. It reads
 * the entry iterator back and checks that all three words come out and that the word with rarity 1
 * comes first.
 */
package com.meldelix.words2.dictionary.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The word-frequency sample that the dictionary's graph draws, in rarity order. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryFrequenciesTest {

    @Test
    public void wordsThatShareARarityAllStayInTheSample() throws Exception {
        DictionaryFrequencies frequencies = new DictionaryFrequencies(new JSONObject("{\"selected_words\":["
                + "{\"word\":\"quiz\",\"rarity\":40},{\"word\":\"quip\",\"rarity\":40},{\"word\":\"the\",\"rarity\":1}]}"));
        List<String> words = new ArrayList<>();
        for (Iterator<Map.Entry<String, Float>> entries = frequencies.getIterator(); entries.hasNext(); ) {
            words.add(entries.next().getKey());
        }
        // Three entries means quiz and quip both survive, even though they share rarity 40.
        assertEquals(3, words.size());
        // Only the first position is fixed; quiz and quip may follow in either order.
        assertEquals("the", words.get(0));
    }
}
