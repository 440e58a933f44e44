/*
 * Shows the host activity's word list, lets the user toggle words on and off, and reports the
 * selection back to the host. The host is reached in two ways: onAttach keeps it as an
 * AddWordsFragmentListener if it implements that interface, and onCreateView casts it to
 * Words2UXAddWordsActivity to read the words. The list adapter is attached after the first layout
 * pass. Row taps come back through toggleWordSelection, which updates activeWords, notifies the
 * listener and refreshes the Next button.
 */
package com.meldelix.words2.suggestedwords.ui;


import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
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

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

/**
 * Page of a multi step flow.
 * It allows user to select words from a list.
 */
public class AddWordsFragment extends Words2UXBaseFragment implements AddWordsListAdapter.EntryAddWordListener {
    private static final String TAG = "AddWordsFragment";

    public interface AddWordsFragmentListener {
        void cancelFromAddWordsPage();
        void uiPageForward();
        void updateActiveWordList(ArrayList<String> activeWordList);
    }

    /**
     * Stays null unless onAttach finds a host that implements the interface; every use checks for
     * null first.
     */
    private AddWordsFragmentListener listener = null;

    @BindView(R.id.add_words_header_title) TextView mTitle;
    @BindView(R.id.add_words_header_subtext) TextView mSubtitle;
    @BindView(R.id.addwords_footer_button_next) Button mNextButton;
    @BindView(R.id.add_words_header_button_cancel) ImageButton mCancelButton;
    @BindView(R.id.addwords_list_view) ListView mAddWordListLayout;

    ArrayList<String> wordList;
    AddWordsListAdapter adapter;
    /**
     * The fragment's own record of chosen words, separate from the adapter's selectedWords. Both
     * change on the same row taps, so they stay in step as long as only row clicks change them.
     */
    private ArrayList<String> activeWords = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AddWordsFragment.AddWordsFragmentListener) {
            listener = (AddWordsFragment.AddWordsFragmentListener)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_addwords, container, false);
        ButterKnife.bind(this,view);
        // Copies the activity's list, so changes made here never reach the activity's list. The
        // cast throws ClassCastException if the fragment sits in any other activity.
        wordList = new ArrayList<>(((Words2UXAddWordsActivity)getActivity()).getWordList());
        if(null!=wordList){
            // Plural resources pick the text by count; in English, for example, a size of 1
            // selects the singular form and a size of 3 the plural form.
            mTitle.setText(getResources().getQuantityString(R.plurals.add_words_title,wordList.size()));
            mSubtitle.setText(getResources().getQuantityString(R.plurals.add_words_subtext,wordList.size()));
        }
        // Resets the selection each time the view is rebuilt, which matches the new adapter that
        // starts with nothing selected.
        activeWords.clear();
        updateNextButton();

        // the header lies over the listview, need to leave space for it
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // The subtitle's height is known only after layout, so the spacers and the adapter are set
        // up in this callback for the first layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TextView textView = (TextView) view.findViewById(R.id.add_words_header_subtext);
                View dummyViewHeader = new View(getContext());
                // A blank header as tall as the subtitle pushes the first row down; the title's
                // height is not added.
                dummyViewHeader.setMinimumHeight(textView.getHeight());
                mAddWordListLayout.addHeaderView(dummyViewHeader);

                int footerHeight = Words2Application.getInstance().getResources().getDimensionPixelSize(R.dimen.entry_add_word_textview_margin_top);
                View dummyViewFooter = new View(getContext());
                dummyViewFooter.setMinimumHeight(footerHeight);
                mAddWordListLayout.addFooterView(dummyViewFooter, null, false);

                adapter = new AddWordsListAdapter(getContext(), R.layout.entry_add_word,
                        wordList, AddWordsFragment.this);
                mAddWordListLayout.setAdapter(adapter);
                mAddWordListLayout.setItemsCanFocus(true);
                adapter.updateData(wordList);
                adapter.notifyDataSetChanged();

                // Removing the listener stops later layout passes from adding more spacers and
                // replacing the adapter, which would drop the checkmarks the user has set.
                UIUtils.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this );
            }
        });
        return view;
    }

    @OnClick(R.id.addwords_footer_button_next)
    public void next(View v) {
        if (listener != null) {
            listener.uiPageForward();
        }
    }

    @OnClick(R.id.add_words_header_button_cancel)
    public void cancel(View v) {
        if (listener != null) {
            listener.cancelFromAddWordsPage();
        }
    }

    private void updateNextButton() {
        // Next is enabled only while at least one word is selected; with zero selected it stays
        // disabled.
        mNextButton.setEnabled(!activeWords.isEmpty());
    }

    public ArrayList<String> getActiveWordList() {
        return activeWords;
    }

    @Override
    public void toggleWordSelection(String word) {
        // Toggles by membership, so a second tap on the same word removes it, and this path never
        // stores a word twice.
        if (activeWords.contains(word)) {
            activeWords.remove(word);
        } else {
            activeWords.add(word);
        }

        if (listener != null) {
            listener.updateActiveWordList(getActiveWordList());
        }

        updateNextButton();
    }
}
