/*
 * Shows candidate words as a tappable list, keeps track of which ones are ticked, and reports each
 * change to a host listener. onAttach takes the host context as the listener only if it implements
 * the listener interface. onCreateView binds the views, copies the word list from the host
 * activity and sets plural title text. It then waits for the first layout pass before building the
 * list, so the subtitle height is known. Each row tap arrives in toggleWordSelection, which flips
 * the word's membership, hands the list to the listener and enables Next only while something is
 * selected.
 */
package com.meldelix.words2.ui.addwords;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class AddWordsFragment extends Words2UXBaseFragment implements AddWordsListAdapter$EntryAddWordListener {
    private static final String TAG = AddWordsFragment.class.getSimpleName();

    /**
     * Listener to trigger logic in the parent wrapper class, implemented by the parent
     */
    private AddWordsFragment$AddWordsFragmentListener listener = null;

    /**
     * Listener for when Next is clicked
     */
    @OnClick(R.id.addwords_footer_button_next)
    public void next(View v) {
        if (listener != null) {
            listener.uiPageForward();
        }
    }

    /**
     * Listener for when Cancel is clicked
     */
    @OnClick(R.id.add_words_header_button_cancel)
    public void cancel(View v) {
        if (listener != null) {
            listener.cancelFromAddWordsPage();
        }
    }

    @BindView(R.id.add_words_header_title) TextView mTitle;
    @BindView(R.id.add_words_header_subtext) TextView mSubtitle;
    @BindView(R.id.addwords_footer_button_next) Button mNextButton;
    @BindView(R.id.add_words_header_button_cancel) ImageButton mCancelButton;
    @BindView(R.id.addwords_list_view) ListView mAddWordListLayout;

    ArrayList<String> wordList;
    private ArrayList<String> activeWordList = new ArrayList<>();

    AddWordsListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host the listener stays null, and Next, Cancel and selection changes are
        // not reported.
        if (context instanceof AddWordsFragment$AddWordsFragmentListener) {
            listener = (AddWordsFragment$AddWordsFragmentListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addwords, container, false);
        ButterKnife.bind(this, view);

        // The list is copied, so the adapter works on its own snapshot. The host activity must be
        // a Words2UXAddWordsActivity or this cast throws.
        wordList = new ArrayList<String>(((Words2UXAddWordsActivity) getActivity()).getWordList());
        if(wordList != null) {
            // getQuantityString picks the plural form from the count, so one word and three words
            // can get different wording.
            mTitle.setText(getResources().getQuantityString(R.plurals.add_words_title, wordList.size()));
            mSubtitle.setText(getResources().getQuantityString(R.plurals.add_words_subtext, wordList.size()));
        }

        // by default, nothing is selected,
        activeWordList.clear();
        // Selection was just cleared, so Next starts disabled.
        updateNextButtonState();

        // OnGlobalLayoutListener so we get the height of the views before we create the add word listView
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Heights are still zero before layout, so the spacer sizes can only be read once this
        // callback runs.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView temp = (TextView) view.findViewById(R.id.add_words_header_subtext);
                View headerSpace = new View(getContext());
                // The blank header row is as tall as the subtitle text view.
                headerSpace.setMinimumHeight(temp.getHeight());
                mAddWordListLayout.addHeaderView(headerSpace);

                View footerSpace = new View(getContext());
                footerSpace.setMinimumHeight(
                    Words2Application.getInstance().getResources().getDimensionPixelSize(
                        R.dimen.entry_add_word_textview_margin_top));
                // Passing false makes the footer spacer unselectable.
                mAddWordListLayout.addFooterView(footerSpace, null, false);

                adapter = new AddWordsListAdapter(
                    getContext(), R.layout.entry_add_word, wordList, AddWordsFragment.this);
                mAddWordListLayout.setAdapter(adapter);
                mAddWordListLayout.setItemsCanFocus(true);

                // updateData copies the list again and clears the adapter's own selection, so the
                // adapter starts in step with the just-cleared activeWordList.
                adapter.updateData(wordList);
                adapter.notifyDataSetChanged();

                // Removing the listener makes this body run once. Otherwise each later layout pass
                // would add another header, footer and adapter.
                UIUtils.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
            }
        });

        return view;
    }

    private void updateNextButtonState() {
        // Next is enabled only while at least one word is selected.
        mNextButton.setEnabled(!activeWordList.isEmpty());
    }

    public ArrayList<String> getActiveWordList() {
        // This returns the live list rather than a copy, so the listener holds the same object
        // that later toggles change.
        return activeWordList;
    }

    @Override
    public void toggleWordSelection(String word) {
        if (activeWordList.contains(word)) {
            activeWordList.remove(word);
        } else {
            activeWordList.add(word);
        }
        if (listener != null) {
            listener.updateActiveWordList(getActiveWordList());
        }
        updateNextButtonState();
    }
}
