package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;
import com.meldelix.wwf3.R;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The word-frequency graph: one row per word of the frequency sample, in rarity order, each with a
 * bar whose length is the word's rarity (0-100); the looked-up word's row is bold in the rarity colour.
 */
public class DictionaryWordFrequency extends LinearLayout {
    private static final float MAX_RARITY = 100f;

    public DictionaryWordFrequency(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DictionaryWordFrequency(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void populateGraphView(DictionaryFrequencies data, String mainWord) {
        // Clears before the null check, so a null sample empties the graph instead of leaving the
        // old rows.
        removeAllViews();
        if (data == null) {
            return;
        }
        int highlight = ContextCompat.getColor(getContext(), R.color.dictionary_word_frequency_rarity);
        Iterator<Map.Entry<String, Float>> entries = data.getIterator();
        while (entries.hasNext()) {
            Map.Entry<String, Float> entry = entries.next();
            // Matching ignores case. A null mainWord highlights no row, since
            // equalsIgnoreCase(null) is false.
            boolean isMainWord = entry.getKey().equalsIgnoreCase(mainWord);
            // Clamped so that layout weights stay within 0 to 100: 130 becomes 100, and -5 becomes
            // 0.
            float rarity = Math.max(0f, Math.min(MAX_RARITY, entry.getValue()));

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);

            TextView word = new TextView(getContext());
            // A fixed locale keeps the uppercasing from depending on the device locale, such as
            // the Turkish dotted i.
            word.setText(entry.getKey().toUpperCase(Locale.ENGLISH));
            word.setTextColor(isMainWord ? highlight : Color.DKGRAY);
            word.setTypeface(null, isMainWord ? Typeface.BOLD : Typeface.NORMAL);
            // Every row's weights add up to 150: the word takes 50, the bar takes rarity, and the
            // spacer takes the rest. For example, rarity 40 gives the bar 40/150 and the spacer
            // 60/150.
            row.addView(word, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, MAX_RARITY / 2));

            View bar = new View(getContext());
            bar.setBackgroundColor(isMainWord ? highlight : Color.LTGRAY);
            row.addView(bar, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, rarity));
            // At rarity 100 the spacer would have weight 0, so it is left out.
            if (rarity < MAX_RARITY) {
                row.addView(new View(getContext()),
                        new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, MAX_RARITY - rarity));
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
