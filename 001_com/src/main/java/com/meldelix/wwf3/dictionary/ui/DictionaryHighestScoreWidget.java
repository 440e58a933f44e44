package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldelix.wwf3.R;

/**
 * The dictionary's "highest scoring" line: who played the word for the most points, and how many.
 */
public class DictionaryHighestScoreWidget extends AppCompatTextView {

    public DictionaryHighestScoreWidget(Context context) {
        super(context);
    }

    public DictionaryHighestScoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null card clears the line.
     */
    public void setData(DictionaryDataCard card) {
        if (card == null) {
            setText(null);
            return;
        }
        // The argument order (name, score, word) must match the placeholders in
        // dictionary_highest_scoring. A card with no top score still formats, showing -1 and an
        // empty name.
        setText(getContext().getString(R.string.dictionary_highest_scoring, card.getTopScoreUserName(),
                card.getTopScore(), card.getWord()));
    }
}
