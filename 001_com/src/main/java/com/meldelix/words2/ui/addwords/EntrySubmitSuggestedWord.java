package com.meldelix.words2.ui.addwords;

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
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row for one chosen word, with a field for an example sentence that uses it.
 */
public class EntrySubmitSuggestedWord extends FrameLayout {
    private String wordText;

    @BindView(R.id.entry_submit_word_example_sentence) EditText mWordSentenceEditField;
    @BindView(R.id.entry_submit_word_example_word) TextView mWordTextField;

    public EntrySubmitSuggestedWord(Context context) {
        super(context);
        initialize(context);
    }

    protected void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.entry_submit_words_example, this, true);
        ButterKnife.bind(this);

        // disallow whitespace other than spaces in the entry submit suggested word sentence
        InputFilter whitespaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder filteredStringBuilder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    Character currentChar = source.charAt(i);
                    // allow space character, but disallow other whitespace such as new line characters
                    if (!Character.isSpaceChar(currentChar) && Character.isWhitespace(currentChar)) {
                        continue;
                    } else {
                        filteredStringBuilder.append(currentChar);
                    }
                }
                // Returning null accepts the input unchanged. A string is returned only when a
                // character was removed, e.g. "a\nb" becomes "ab".
                return filteredStringBuilder.length()< end - start ? filteredStringBuilder.toString() : null;
            }
        };
        // Appended to the existing filters, so filters set by the layout, such as a maxLength,
        // still apply.
        List<InputFilter> filterList = new ArrayList<>(Arrays.asList(mWordSentenceEditField.getFilters()));
        filterList.add(whitespaceFilter);
        mWordSentenceEditField.setFilters(filterList.toArray(new InputFilter[filterList.size()]));

        mWordSentenceEditField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // need to constrain the maximum allowed word example submission
                int maxAllowedLength = getResources().getInteger(R.integer.entry_submit_word_example_textbox_max_chars);
                // The local shadows the field so the watcher always reads the current binding.
                EditText mWordSentenceEditField = EntrySubmitSuggestedWord.this.mWordSentenceEditField;
                if (mWordSentenceEditField.getText().length() > maxAllowedLength) {
                    // truncate the text below the maximum length
                    mWordSentenceEditField.setText(charSequence.subSequence(0, maxAllowedLength - 1));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Adds to the built-in length watcher rather than replacing it. The editor listener, though,
     * replaces any earlier one.
     */
    public void setTextWatcher(TextWatcher watcher, TextView.OnEditorActionListener editorListener) {
        // allow an external implementing class to add a callback listener to the editText/keyboard
        mWordSentenceEditField.addTextChangedListener(watcher);
        mWordSentenceEditField.setOnEditorActionListener(editorListener);
    }

    public void setWordText(String word) {
        // set the proper word to use in the layout
        wordText = word;
        // Shown in upper case, while getWordText returns the word as given.
        mWordTextField.setText(word.toUpperCase());
        // The hint format must have one placeholder that takes the word.
        mWordSentenceEditField.setHint(String.format(getContext().getResources().getString(R.string.add_words_submit_example_hint), word));
    }

    public String getWordText() {
        return wordText;
    }

    public String getSentenceExample() {
        // Leading and trailing spaces are dropped, so a sentence of only spaces comes back empty.
        return mWordSentenceEditField.getText().toString().trim();
    }
}
