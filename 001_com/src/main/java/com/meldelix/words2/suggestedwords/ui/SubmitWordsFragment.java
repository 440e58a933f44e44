/*
 * A page that shows one EntrySubmitSuggestedWord row per word from the hosting
 * Words2UXAddWordsActivity. Rows whose words are not in the active list are hidden, and the
 * example sentences of the shown rows go to a listener. The fragment is itself the text watcher
 * and editor-action listener of every row, so each edit re-checks whether submit is allowed and
 * whether any text was typed. The listener comes from the context in onAttach. Without it,
 * visibility updates are skipped and the back, cancel, submit and done actions do nothing.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SubmitWordsFragment extends Words2UXBaseFragment implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "SubmitWordsFragment";
    private View rootView;
    /**
     * A copy of the host activity's word list, with one row built per entry.
     */
    private ArrayList<String> wordList;
    /**
     * Words whose rows are shown and collected. It must be set before visibility updates or
     * collection touch any row.
     */
    private ArrayList<String> activeWords;
    @BindView(R.id.submit_word_list_layout) LinearLayout mAddWordListLayout;
    @BindView(R.id.submit_words_footer_button_submit) Button mSubmitButton;
    @BindView(R.id.submit_words_header_button_back) ImageButton mBackButton;
    @BindView(R.id.submit_words_header_button_cancel) ImageButton mCancelButton;
    private SubmitWordsFragmentListener listener = null;
    /**
     * Cached result of updateEditFieldStatus.
     */
    private boolean textEdited = false;


    public interface SubmitWordsFragmentListener {
        void uiPageBackwards();
        void cancelFromSubmitPage();
        void submitWords(HashMap<String, String> sentences);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs for edits in any row, since the fragment registers itself on each one.
        updateSubmitButtonStatus();
        updateEditFieldStatus();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // If enter key clicked.
        if (actionId == EditorInfo.IME_ACTION_DONE && mSubmitButton.isEnabled() && listener != null) {
            // Submits only when the submit button would also be enabled. Returning true consumes
            // the action, while false leaves the default handling in place.
            listener.submitWords(collectSentenceExamples());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.submit_words_header_button_back)
    public void back(View v) {
        hideSoftKeyboard();

        if (listener != null) {
            listener.uiPageBackwards();
        }
    }

    @OnClick(R.id.submit_words_header_button_cancel)
    public void cancel(View v) {
        if (listener != null) {
            listener.cancelFromSubmitPage();
        }
    }

    @OnClick(R.id.submit_words_footer_button_submit)
    public void submit(View v) {
        if (listener != null) {
            listener.submitWords(collectSentenceExamples());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SubmitWordsFragmentListener) {
            // Any other context leaves listener null.
            listener = (SubmitWordsFragmentListener)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_submit_words, container, false);
        ButterKnife.bind(this, rootView);
        // The button stays disabled until a visibility update runs with a listener present.
        mSubmitButton.setEnabled(false);

        // The cast requires the host to be a Words2UXAddWordsActivity.
        wordList = new ArrayList<>(((Words2UXAddWordsActivity)getActivity()).getWordList());
        if (!ListUtils.isEmpty(wordList)) {
            // The full word list becomes the active list, so every row starts visible. No rows
            // exist yet at this point, so the visibility pass here has nothing to hide.
            updateActiveWordsInList(wordList);
            buildWordList();
        }
        // Runs again now that the rows exist. With a null listener it does nothing and the button
        // stays disabled.
        updateWordListVisibility();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void buildWordList(){
        for (String word : wordList) {
            EntrySubmitSuggestedWord item = new EntrySubmitSuggestedWord(getContext());
            item.setWordText(word);
            item.setTextWatcher(this, this);
            mAddWordListLayout.addView(item);
        }
    }

    public void setActiveWordsInList(ArrayList<String> activeWordsList) {
        // The list is copied, so later changes to the caller's list do not affect it.
        activeWords = new ArrayList<String>(activeWordsList);
    }

    public void updateActiveWordsInList(ArrayList<String> activeWordsList) {
        setActiveWordsInList(activeWordsList);
        // The layout is null until onCreateView binds it, so an earlier call only stores the list.
        if (mAddWordListLayout != null) {
            updateWordListVisibility();
        }
    }

    /**
     * Keys are the words as given. Rows not in activeWords are left out, and a repeated word keeps
     * the last row's sentence. For words [cat, dog] with active [dog], the result is {dog: its
     * sentence}.
     */
    private HashMap<String, String> collectSentenceExamples() {
        HashMap<String, String> wordSentences = new HashMap<>();
        for (int x = 0; x < mAddWordListLayout.getChildCount(); x++) {
            View view = mAddWordListLayout.getChildAt(x);
            if (view instanceof EntrySubmitSuggestedWord) {
                EntrySubmitSuggestedWord field = (EntrySubmitSuggestedWord) view;
                String wordText = field.getWordText();

                if (activeWords.contains(wordText)) {
                    wordSentences.put(wordText, field.getSentenceExample());
                }
            }
        }

        return wordSentences;
    }

    public void updateWordListVisibility() {
        if (listener != null) {
            for (int x = 0; x < mAddWordListLayout.getChildCount(); x++) {
                View view = mAddWordListLayout.getChildAt(x);
                if (view instanceof EntrySubmitSuggestedWord) {
                    EntrySubmitSuggestedWord field = (EntrySubmitSuggestedWord) view;
                    String wordText = field.getWordText();

                    // GONE also removes the row's space from the layout.
                    view.setVisibility(activeWords.contains(wordText) ? View.VISIBLE : View.GONE);
                }
            }

            updateSubmitButtonStatus();
            updateEditFieldStatus();
        }
    }

    protected void updateSubmitButtonStatus() {
        // Starts true, so with no visible rows the button is enabled.
        boolean updatedStatus = true;

        for (int x = 0; x < mAddWordListLayout.getChildCount(); x++) {
            View view = mAddWordListLayout.getChildAt(x);
            if (view instanceof EntrySubmitSuggestedWord) {
                EntrySubmitSuggestedWord field = (EntrySubmitSuggestedWord) view;

                // One visible row whose trimmed sentence is empty, such as "  ", disables submit.
                // Hidden rows are not checked.
                if (view.getVisibility() == View.VISIBLE && field.getSentenceExample().length() <= 0) {
                    updatedStatus = false;
                    break;
                }
            }
        }

        mSubmitButton.setEnabled(updatedStatus);
    }

    // Records whether any sentence field holds text; read through hasTextEdits().
    protected void updateEditFieldStatus() {
        // Hidden rows count here too, unlike in updateSubmitButtonStatus.
        textEdited = false;

        for (int x = 0; x < mAddWordListLayout.getChildCount(); x++) {
            View view = mAddWordListLayout.getChildAt(x);
            if (view instanceof EntrySubmitSuggestedWord) {
                EntrySubmitSuggestedWord field = (EntrySubmitSuggestedWord) view;

                if (field.getSentenceExample().length() > 0) {
                    textEdited = true;
                    break;
                }
            }
        }
    }

    /**
     * Returns the value from the last edit or visibility update rather than checking the fields
     * now.
     */
    public boolean hasTextEdits() {
        return textEdited;
    }
}
