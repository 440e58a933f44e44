/*
 * A list row that shows one suggested word in upper case beside an edit field for an example
 * sentence using that word. initialize inflates the row layout, binds both views, adds a filter
 * that strips some whitespace and adds a watcher that cuts over-long text. After construction the
 * owner calls setWordText and setTextWatcher. getWordText and getSentenceExample then read back
 * the word as given and the trimmed sentence.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntrySubmitSuggestedWord extends FrameLayout {
    @BindView(R.id.entry_submit_word_example_sentence) EditText mWordSentenceEditField;
    @BindView(R.id.entry_submit_word_example_word) TextView mWordTextField;
    private String wordText;

    public EntrySubmitSuggestedWord(Context context) {
        super(context);
        initialize(context);
    }

    protected void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.entry_submit_words_example, this, true);
        ButterKnife.bind(this);
        // Drops whitespace characters that are not space characters (e.g. line breaks).
        InputFilter mWordSentenceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence str, int start, int end, Spanned spanned, int dstart, int dend) {
                // Rebuilds only the inserted range str[start, end), skipping the characters tested
                // below.
                StringBuilder builder = new StringBuilder();

                for (int i = start; i < end; i++) {
                    Character currentChar = str.charAt(i);

                    // Matching characters are not appended, so they are removed. A line break is
                    // whitespace but not a space char, so it is dropped, while an ordinary space
                    // is kept.
                    if (!Character.isSpaceChar(currentChar) && Character.isWhitespace(currentChar)) {
                    } else {
                        builder.append(currentChar);
                    }
                }
                // Returning null accepts the input unchanged. Pasting "a\nb" gives "ab", whose
                // length of 2 is below 3, so "ab" is inserted instead.
                return builder.length() < (end - start) ? builder.toString() : null;
            }
        };
        // The existing filters are copied and extended, so any filters already on the field stay
        // in force.
        List<InputFilter> currentFilters = new ArrayList<InputFilter>(Arrays.asList(mWordSentenceEditField.getFilters()));
        currentFilters.add(mWordSentenceFilter);
        mWordSentenceEditField.setFilters(currentFilters.toArray(new InputFilter[currentFilters.size()]));

        mWordSentenceEditField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final int maxChars = getResources().getInteger(R.integer.entry_submit_word_example_textbox_max_chars);
                // When the length exceeds the limit, the text is replaced with its first maxChars
                // - 1 characters. That setText fires this watcher again, but the shorter text is
                // under the limit, so it does not repeat.
                if (mWordSentenceEditField.getText().length() > maxChars) {
                    mWordSentenceEditField.setText(s.subSequence(0, maxChars - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setTextWatcher(TextWatcher textWatcher, TextView.OnEditorActionListener onEditorActionListener) {
        mWordSentenceEditField.addTextChangedListener(textWatcher);
        mWordSentenceEditField.setOnEditorActionListener(onEditorActionListener);
    }

    public void setWordText(String text) {
        wordText = text;
        // The word is stored as given and only displayed upper-cased, so getWordText returns the
        // caller's own string for lookups.
        mWordTextField.setText(text.toUpperCase());
        mWordSentenceEditField.setHint(String.format(getContext().getResources().getString(R.string.add_words_submit_example_hint), text));
    }

    public String getWordText() {
        return wordText;
    }

    public String getSentenceExample() {
        // Trimming makes a whitespace-only sentence read as empty.
        return mWordSentenceEditField.getText().toString().trim();
    }
}
