package com.meldelix.words2.ui.addwords;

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

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Second page of the add-words flow. It shows one entry row per suggested word, hides rows whose
 * word is not active, and hands the host a word-to-sentence map on submit.
 */
public class SubmitWordsFragment extends Words2UXBaseFragment
                                 implements View.OnClickListener,
                                            TextWatcher,
                                            TextView.OnEditorActionListener
{
    private static final String TAG = SubmitWordsFragment.class.getSimpleName();

    private SubmitWordsFragmentListener listener = null;
    private ArrayList<String> wordList;
    private View rootView;
    private ArrayList<String> activeWords;

    private boolean editFieldFilled = false;

    @BindView(R.id.submit_words_header_button_back)
    ImageButton mBackButton;

    @BindView(R.id.submit_words_header_button_cancel)
    ImageButton mCancelButton;

    @BindView(R.id.submit_words_footer_button_submit)
    Button mSubmitButton;

    @BindView(R.id.submit_word_list_layout)
    LinearLayout mAddWordListLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is set only when the host implements SubmitWordsFragmentListener. Without
        // it, back, cancel, submit and the visibility refresh do nothing.
        if (context instanceof SubmitWordsFragmentListener) {
            this.listener = (SubmitWordsFragmentListener) context;
        }
    }

    public interface SubmitWordsFragmentListener {
        void uiPageBackwards();
        void cancelFromSubmitPage();
        void submitWords(HashMap<String,String> results);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_submit_words, container, false);
        ButterKnife.bind(this, rootView);
        // Submit starts disabled. updateSubmitButtonStatus turns it on only when every visible row
        // has a sentence.
        mSubmitButton.setEnabled(false);

        // The host must be a Words2UXAddWordsActivity or this cast throws. The list is copied, so
        // this fragment never changes the activity's list.
        wordList = new ArrayList<String>(((Words2UXAddWordsActivity) getActivity()).getWordList());
        if (!ListUtils.isEmpty(wordList)) {
            // On creation every suggested word counts as active. This replaces any active set
            // stored earlier.
            updateActiveWordsInList(wordList);
            buildWordList();
        }
        updateWordListVisibility();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.submit_words_header_button_back)
    public void back(View button) {
        hideSoftKeyboard();
        if(listener != null) {
            listener.uiPageBackwards();
        }
    }

    @OnClick(R.id.submit_words_header_button_cancel)
    public void cancel(View button) {
        if(listener != null) {
            listener.cancelFromSubmitPage();
        }
    }

    @OnClick(R.id.submit_words_footer_button_submit)
    public void submit(View button) {
        //send all word -> sentence pairs up to the activity to send to the server
        if(listener != null) {
            listener.submitWords(collectWordSentences());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void buildWordList() {
        //iterate over words, adding a new line for each
        for(String word: wordList) {
            EntrySubmitSuggestedWord entry = new EntrySubmitSuggestedWord(this.getContext());
            entry.setWordText(word);
            // This fragment receives text and editor events from every row, so one edit re-checks
            // all rows.
            entry.setTextWatcher(this, this);
            mAddWordListLayout.addView(entry);
        }
    }


    /** Use this when the data-set has changed and the active words will only include
        a subset of the original list that was entered **/
    public void setActiveWordsInList(ArrayList<String> activeWords) {
        // Stores a copy, so later changes to the caller's list have no effect here.
        this.activeWords = new ArrayList<String>(activeWords);
    }

    public void updateActiveWordsInList(ArrayList<String> activeWords) {
        setActiveWordsInList(activeWords);
        // Before the view is bound, or after unbinding, the layout is null, so the words are only
        // stored.
        if (mAddWordListLayout != null) {
            updateWordListVisibility();
        }
    }

    /**
     * Only rows whose word is active are collected, so sentences typed in hidden rows are dropped.
     * If two rows hold the same word, the later row's sentence wins.
     */
    private HashMap<String,String> collectWordSentences() {
        HashMap<String,String> resultDict = new HashMap<String,String>();

        for(int n = 0; n < mAddWordListLayout.getChildCount(); ++n) {
            View childView = mAddWordListLayout.getChildAt(n);

            if(childView instanceof EntrySubmitSuggestedWord) {
                String word = ((EntrySubmitSuggestedWord)childView).getWordText();
                if (activeWords.contains(word)) {
                    String sentence = ((EntrySubmitSuggestedWord)childView).getSentenceExample();
                    resultDict.put(word, sentence);
                }
            }
        }
        return resultDict;
    }

    public void updateWordListVisibility() {
        // Rows are shown, hidden and re-checked only while a listener is attached.
        if(listener != null) {

            for(int n = 0; n < mAddWordListLayout.getChildCount(); ++n) {
                View childView = mAddWordListLayout.getChildAt(n);
                if(childView instanceof EntrySubmitSuggestedWord) {
                    String word = ((EntrySubmitSuggestedWord)childView).getWordText();
                    int visibility = activeWords.contains(word)? View.VISIBLE: View.GONE;
                    childView.setVisibility(visibility);
                }
            }
            updateSubmitButtonStatus();
            updateEditFieldStatus();
        }
    }

    /**
     * Only visible rows count. If every row is hidden, nothing fails the check and submit stays
     * enabled.
     */
    protected void updateSubmitButtonStatus() {
        boolean enableSubmit = true;

        // if any child submission sentences are empty strings, disable submit
        for(int n = 0; n < mAddWordListLayout.getChildCount(); ++n) {
            View childView = mAddWordListLayout.getChildAt(n);
            if (childView instanceof EntrySubmitSuggestedWord) {
                if (childView.getVisibility() == View.VISIBLE) {
                    if (((EntrySubmitSuggestedWord) childView).getSentenceExample().length() <= 0) {
                        enableSubmit = false;
                        break;
                    }
                }
            }
        }
        mSubmitButton.setEnabled(enableSubmit);
    }

    /**
     * Unlike the submit check, hidden rows count too. A sentence typed for a word that was later
     * deactivated still marks the page as edited.
     */
    protected void updateEditFieldStatus() {
        this.editFieldFilled = false;

        for(int n = 0; n < mAddWordListLayout.getChildCount(); ++n) {
            View childView = mAddWordListLayout.getChildAt(n);
            if(childView instanceof EntrySubmitSuggestedWord) {
                if(((EntrySubmitSuggestedWord)childView).getSentenceExample().length() > 0) {
                    this.editFieldFilled = true;
                    break;
                }
            }
        }

    }

    /**
     * The activity reads this to decide whether leaving needs a discard confirmation.
     */
    public boolean hasTextEdits() {
        return this.editFieldFilled;
    }


    //region Parent Data/Event Listener
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any row, so the button and the edited flag always match the
        // current text.
        updateSubmitButtonStatus();
        updateEditFieldStatus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME "done" action submits. Returning false lets the keyboard handle the action
        // as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //submit if we can
            if(mSubmitButton.isEnabled() && listener != null) {
                //send all word -> sentence pairs up to the activity to send to the server
                listener.submitWords(collectWordSentences());
                return true;
            }
        }
        return false;
    }

    //endregion


}
