/*
 * Shows a dictionary lookup screen for one word. The word comes from the host activity's intent or
 * from the search box, and a child W3DictionaryPreviewFragment fetches its definitions. The shared
 * callback turns each result into a panel: loading, offline, search prompt, null or invalid word,
 * or the scroll view with definitions. The presenter reports connectivity through onConnected and
 * onDisconnected, and the connected flag gates every new search. mainWord, searchCompleted and
 * definitionLoaded are shared by the callback, the search handlers and updateSearchState, which
 * reads them to pick the panel again after setup or reconnection.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.ui.common.widget.EditText_Museo_300;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.dictionarypreview.ui.W3DictionaryPreviewFragment;
import com.meldelix.wwf3.dictionarywordhistory.ui.W3WordHistoryActivity;

public class W3DictionaryFragment extends MvpFragment<W3DictionaryPresenter>
        implements W3DictionaryListener, W3DictionaryView {
    private View rootView;

    @BindView(R.id.layout_dictionary_loading)
    ViewGroup mDictionaryLoadingState;

    @BindView(R.id.layout_dictionary_offline)
    ViewGroup mDictionaryOfflineView;

    @BindView(R.id.dictionary_header)
    HeaderWithBack mHeader;

    @BindView(R.id.layout_dictionary_null)
    ViewGroup mDictionaryNullView;

    @BindView(R.id.dictionary_scroll_view)
    ScrollView mDictionaryScrollView;

    @BindView(R.id.dictionary_view_container)
    ViewGroup mDictionaryViewContainer;

    @BindView(R.id.layout_dictionary_search_container)
    ViewGroup mSearchView;

    @BindView(R.id.dictionary_loading_spinner)
    Words2ProgressView mSpinner;

    @BindView(R.id.textview_dictionary_invalid_word)
    TextView mInvalidWordFlavorText;

    @BindView(R.id.dictionary_null_tile_word)
    ImageView mInvalidWordTile;

    @BindView(R.id.imageview_dictionary_logo)
    ImageView mDictionaryLogo;

    @BindView(R.id.dictionary_highest_scoring)
    DictionaryHighestScoreWidget mHighestScoreView;

    @BindView(R.id.dictionary_highest_scoring_null)
    ViewGroup mHighestScoringNullContainer;

    @BindView(R.id.highest_scoring_container)
    ViewGroup mHighestScoringContainer;

    @BindView(R.id.edittext_dictionary_search)
    EditText_Museo_300 mEditTextSearch;

    @BindView(R.id.dictionary_null_share)
    ImageView mDictionaryNullShare;

    @BindView(R.id.dictionary_null_highest_scoring_text)
    TextView mHighestScoringNullTextView;

    @BindView(R.id.dictionary_word_frequency)
    DictionaryWordFrequency mWordFrequencyView;

    @BindView(R.id.fragment_container)
    ViewGroup fragmentLayout;

    /**
     * Word currently shown. It starts from the DICTIONARY_MAIN_WORD extra, which may be null, and
     * is replaced by accepted search input, including invalid input, so the null panel can name
     * it.
     */
    private String mainWord;
    /**
     * Value read from the intent and forwarded unchanged to the word history screen.
     */
    private String wordHistory;

    W3DictionaryPreviewFragment previewFragment;

    /**
     * Rarity of the last loaded definitions; onWordFrequency uses a value of 0f to add the main
     * word to the frequency graph.
     */
    private float rarity;
    /**
     * Starts false, so searchForWord refuses every search until the presenter calls onConnected.
     */
    private boolean connected;
    /**
     * True once the current lookup has finished, either loaded or failed while online. A new
     * editor action resets it, and updateSearchState uses it to show the no-definition panel
     * instead of searching again.
     */
    private boolean searchCompleted = false;
    /**
     * Whether the last lookup returned data; together with a valid word it makes
     * onDictionaryRequestNoDefinition keep the scroll view rather than show the null panel.
     */
    private boolean definitionLoaded = false;
    private W3DictionaryFragmentDxComponent component;

    /**
     * Result handler handed to the preview fragment; it records the outcome in the shared flags,
     * passes the data card to the presenter and chooses the panel.
     */
    AppModelCallback<DictionaryDefinitions> callback = new AppModelCallback<DictionaryDefinitions>() {
        @Override
        public void onComplete(DictionaryDefinitions dictionaryDefinitions) {
           // Skips all view work once the host activity is gone or finishing, because the lookup
           // can finish after the screen has closed.
           if (getActivity() != null && !getActivity().isFinishing()) {
               searchCompleted = true;
               if (dictionaryDefinitions != null) {
                   definitionLoaded = true;
                   rarity = dictionaryDefinitions.getRarity();
                   previewFragment.setDictionaryData(dictionaryDefinitions);
                   mPresenter.setDictionaryDataCard(previewFragment.getDictionaryDataCard());
                   // A top-scoring user ID above zero means there is a highest-score record to
                   // draw; zero or below shows the highest-scoring null text instead.
                   if (mPresenter.getTopScoreUserID() > 0) {
                       mHighestScoreView.setData(previewFragment.getDictionaryDataCard());
                       onHighestScoringState();
                   } else {
                       onHighestScoringNullState();
                   }
                   previewFragment.setIfFromPreview(false);
                   mPresenter.setWordFrequencyData();
                   if (mPresenter.hasDefinition()) {
                       onDictionaryRequestWithDefinition();
                   } else {
                       // Data arrived but the presenter has no definition: passing true, with
                       // definitionLoaded now true, keeps the scroll view instead of the null
                       // panel.
                       onDictionaryRequestNoDefinition(true);
                   }
               } else {
                   // A null result shows the search prompt rather than any result panel.
                   onDictionaryRequestSearch();
               }
           }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                definitionLoaded = false;
                // Online failures count as a finished search and show the null panel, worded by
                // whether the word is valid; offline failures show the offline panel and clear the
                // preview's word.
                if (connected) {
                    onDictionaryRequestNoDefinition(W3DictionaryUtils.isValidWord(mainWord));
                    searchCompleted = true;
                } else {
                    showOfflineState();
                    previewFragment.setWord(null);
                }
                previewFragment.setIfFromPreview(false);
            }
        }
    };

    @Override
    @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View currentView = inflater.inflate(R.layout.words3_dictionary_container, container, false);

        rootView = currentView;
        // Must run before any bound view field below is touched.
        ButterKnife.bind(this, currentView);

        // Injection fills mPresenter and the other base-class fields, so presenter calls after
        // this point depend on it.
        component =
                W3ComponentProvider.get().newDictionaryFullFragmentComponent(
                        new W3DictionaryFragmentDxModule(this));
        component.inject(this);

        // Both extras may be absent, leaving mainWord and wordHistory null; a null mainWord sends
        // updateSearchState to the search prompt.
        final Intent intent = getActivity().getIntent();
        mainWord = intent.getStringExtra("DICTIONARY_MAIN_WORD");
        wordHistory = intent.getStringExtra("DICTIONARY_WORD_HISTORY");

        // Header setup
        mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
        mHeader.setTitle(getContext().getString(R.string.dictionary_title));
        mHeader.setCloseButtonVisible(View.VISIBLE);
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setRightButtonBackground(R.drawable.icon_words_list_states);
        mHeader.setRightButtonMargin(Words3UXMetrics.elevenDp);
        mHeader.setDropshadowVisibility(View.GONE);

        mSpinner.setVisibility(View.VISIBLE);

        // Any configured logo asset other than the old one swaps in the black logo drawable.
        if (!Words2Config.getDictionaryLogoAssetName().equals("logo_dictionary_old")) {
            mDictionaryLogo.setBackground(getResources().getDrawable(
                    R.drawable.logo_dictionary_black));
        }

        // Reuses a preview fragment already in the container, for example one restored by the
        // child fragment manager, so a second one is not added on top.
        previewFragment = (W3DictionaryPreviewFragment) getChildFragmentManager()
                .findFragmentById(fragmentLayout.getId());
        boolean addPreview = previewFragment == null;
        if (addPreview) {
            previewFragment = new W3DictionaryPreviewFragment();
        }
        previewFragment.setDefinitionSize(Words2UXMetrics.hundredTenDp);
        if (addPreview) {
            getChildFragmentManager().beginTransaction()
                    .add(fragmentLayout.getId(), previewFragment)
                    .commit();
        }
        // The callback is attached to reused and new preview fragments alike, so results always
        // reach this fragment's callback.
        previewFragment.setCallback(callback);
        // No lookup starts for a null or empty word; the panel then comes from updateSearchState
        // alone.
        if (!TextUtils.isEmpty(mainWord)) {
            previewFragment.setWord(mainWord);
        }

        if (mEditTextSearch != null) {
            mEditTextSearch.addXButton(R.drawable.dictionary_search_x_button_states);
        }
        // Picks the first panel. With a presenter present and connected still false (unless
        // onConnected has already run), that is the offline panel; onConnected later runs this
        // again.
        updateSearchState();
        return currentView;
    }

    @OnClick(R.id.dictionary_header_right_button)
    public void onWordsPlayedClicked() {
        Intent intent = new Intent(getActivity(), W3WordHistoryActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing history activity forward instead of
        // stacking a new one; the result comes back under request code 2.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("DICTIONARY_WORD_HISTORY", wordHistory);
        startActivityForResult(intent, 2);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }

    @OnClick(R.id.dictionary_header)
    public void onHeaderBackPressed() {
        onBackPressed();
    }

    @OnClick(R.id.dictionary_null_share)
    public void onNullShareClicked() {
        // Share text is built from the current main word and the configured share URL.
        String share = getString(R.string.social_share_dictionary, mainWord,
                Words2Config.getSocialShareUrl());
        SharingUtils.showSocialShareChooser(getActivity(), share, rootView, "dictionary", mainWord,
                null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops search focus on return, so the focus listener does not pop the keyboard up on its
        // own.
        mEditTextSearch.clearFocus();
        mHighestScoreView.invalidate();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden both here and in onStop, so it does not outlive the screen.
        hideSoftKeyboard();
    }

    @Override
    public void setDictionaryData(DictionaryDefinitions data) {
        previewFragment.setDictionaryData(data);
    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    /**
     * Valid words replace mainWord and start a lookup through the preview fragment. Invalid ones
     * leave mainWord unchanged and show the invalid-word null panel.
     */
    public void setWord(String word) {
        boolean valid = W3DictionaryUtils.isValidWord(word);
        if (valid) {
            mainWord = word;
            previewFragment.setWord(mainWord);
        } else {
            onDictionaryRequestNoDefinition(valid);
        }
    }

    @OnFocusChange(R.id.edittext_dictionary_search)
    protected void onSearchFocusChange(boolean hasFocus) {
        if (hasFocus) {
            toggleSoftKeyboard();
        } else {
            hideSoftKeyboard();
        }
    }

    @OnEditorAction(R.id.edittext_dictionary_search)
    public boolean refreshWithWord(TextView textView, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Reset so updateSearchState cannot treat the previous lookup as finished for the new
            // word.
            searchCompleted = false;
            String wordEntered = String.valueOf(textView.getText()).trim().toUpperCase();
            return searchForWord(wordEntered);
        }

        return false;
    }

    /**
     * Returns true only when a new lookup starts: online, non-empty input, a valid word, and input
     * that differs from mainWord or from the presenter's word. With both at "CAT", entering "CAT"
     * starts nothing and only drops focus. mainWord is updated before the validity check, so an
     * invalid entry is still the word the null panel names.
     */
    private boolean searchForWord(@Nullable String wordEntered) {
        if (!connected) {
            return false;
        } else {
            String currentWord;
            // Without a presenter the comparison falls back to mainWord alone.
            if (mPresenter != null) {
                currentWord = mPresenter.getWord();
            } else {
                currentWord = mainWord;
            }

            boolean valid = W3DictionaryUtils.isValidWord(wordEntered);

            if (!TextUtils.isEmpty(wordEntered)) {
                if (!TextUtils.equals(mainWord, wordEntered)
                        || !TextUtils.equals(wordEntered, currentWord)) {
                    mainWord = wordEntered;
                    if (valid) {
                        if (wordEntered.length() > 0) {
                            onDictionaryRequestLoading();
                            previewFragment.setWord(wordEntered);
                            mEditTextSearch.clearFocus();
                            invalidateViews();
                            return true;
                        }
                    } else {
                        // Invalid input shows the invalid-word panel and clears the preview's word
                        // with an empty string rather than null.
                        onDictionaryRequestNoDefinition(valid);
                        previewFragment.setWord("");
                    }
                }
            }
            mEditTextSearch.clearFocus();
        }
        return false;
    }

    @Override
    public void onDictionaryRequestNoDefinition(boolean isValidWord) {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);

        if (isValidWord && definitionLoaded) {
            // Valid word, zero definition
            mDictionaryNullView.setVisibility(View.GONE);
            mDictionaryScrollView.setVisibility(View.VISIBLE);
        } else {
            // Show the null state
            mDictionaryScrollView.setVisibility(View.GONE);
            mDictionaryNullView.setVisibility(View.VISIBLE);

            // Captured once so the tile and the message name the same word.
            final String word = mainWord;
            // The callback makes the tile visible once the loader has drawn the word bitmap.
            Words3Application.getInstance().getImageLoader()
                    .displayWordBitmap(mInvalidWordTile, word, 0, 1.0f, 1,
                            new Runnable() {
                                @Override
                                public void run() {
                                    mInvalidWordTile.setVisibility(View.VISIBLE);
                                }
                            });

            if (isValidWord) {
                // Valid word with no definition
                mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_no_definition, word));
            } else {
                // Invalid word
                mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_invalid_word, word));
            }
        }
    }

    @Override
    public void onConnected() {
        // Re-evaluates the panel now that searches are allowed, which can start a lookup for
        // mainWord.
        connected = true;
        updateSearchState();
        invalidateViews();
    }

    @Override
    public void onDisconnected() {
        // Only flips the flag and shows offline; the panel is chosen again on the next
        // onConnected.
        connected = false;
        showOfflineState();
    }

    @Override
    public void onWordFrequency(DictionaryFrequencies data) {
        // When the frequency entries lack the main word and its rarity is 0f, the word is added
        // with rarity 0 so the graph still plots it. For example, mainWord "ZAX" with rarity 0f
        // missing from the map gains ZAX=0. A nonzero rarity adds nothing.
        if (data.getEntries() != null
                && !data.getEntries().containsKey(mainWord)
                && rarity == 0f) {
            data.getEntries().put(mainWord, rarity);
        }
        mWordFrequencyView.populateGraphView(data, mainWord);
    }

    @Override
    public void onDictionaryRequestSearch() {
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);

        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHighestScoringNullState() {
        // The message names mainWord; invalidate forces a redraw of the updated text.
        mHighestScoringNullTextView.setText(mPresenter.getContext().getString(R.string.dictionary_highest_scoring_null, mainWord));
        mHighestScoringNullContainer.setVisibility(View.VISIBLE);
        mHighestScoringContainer.setVisibility(View.GONE);
        mHighestScoringNullTextView.invalidate();
    }

    @Override
    public void onHighestScoringState() {
        mHighestScoringNullContainer.setVisibility(View.GONE);
        mHighestScoringContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDictionaryRequestWithDefinition() {
        mDictionaryScrollView.setVisibility(View.VISIBLE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mDictionaryOfflineView.setVisibility(View.GONE);

        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    public void onDictionaryRequestLoading() {
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.VISIBLE);
        mDictionaryOfflineView.setVisibility(View.GONE);

        mSpinner.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop(boolean animate) {
        // The null check covers calls made before the views are bound.
        if (mDictionaryScrollView != null) {
            if (animate) {
                mDictionaryScrollView.smoothScrollTo(0, 0);
            } else {
                mDictionaryScrollView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void hideSoftKeyboard() {
        // Needs both an injected presenter, for the input service, and bound views, for the
        // container's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) mPresenter.getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mDictionaryViewContainer.getWindowToken(),
                0);
    }

    /**
     * Forces the keyboard open through a toggle; if it is already showing, the same call hides it.
     */
    protected void toggleSoftKeyboard() {
        ((InputMethodManager) mPresenter.getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftKeyboard();
    }

    /**
     * The offline panel hides every other panel, including the spinner and the search prompt.
     */
    private void showOfflineState() {
        mDictionaryOfflineView.setVisibility(View.VISIBLE);
        mDictionaryScrollView.setVisibility(View.GONE);
        mDictionaryNullView.setVisibility(View.GONE);
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
    }

    /**
     * Chooses the panel in this order. No presenter shows loading, and offline shows offline. With
     * words played and a mainWord, a definition for the same word shows it, and a finished search
     * for the same word shows the no-definition panel. Otherwise a search for mainWord is tried,
     * falling back to the search prompt when none starts. No words played, or no mainWord, shows
     * the search prompt.
     */
    private void updateSearchState() {
        String currentWord = null;
        boolean wordMatches = false;

        if (mPresenter != null) {
            currentWord = mPresenter.getWord();
        }

        if(TextUtils.equals(mainWord, currentWord)) {
            wordMatches = true;
        }

        if (mPresenter == null) {
            onDictionaryRequestLoading();
        } else if(!connected) {
            showOfflineState();
        } else if (mPresenter.hasWordsPlayed() && mainWord != null) {
            // If there are words played
            if (mPresenter.hasDefinition() && wordMatches) {
                // If there is a definition available
                onDictionaryRequestWithDefinition();
            } else if (searchCompleted && wordMatches) {
                boolean valid = W3DictionaryUtils.isValidWord(mainWord);
                onDictionaryRequestNoDefinition(valid);
            } else {
                // Try to search for the current word
                if (!searchForWord(mainWord)) {
                    // otherwise we have no definition yet so just show the search state
                    onDictionaryRequestSearch();
                }
            }
        } else {
            onDictionaryRequestSearch();
        }
    }

    /**
     * Requests a redraw of every panel and widget after a panel change.
     */
    private void invalidateViews() {
        mDictionaryScrollView.invalidate();
        mDictionaryNullView.invalidate();
        mDictionaryOfflineView.invalidate();
        mDictionaryLoadingState.invalidate();
        mSpinner.invalidate();
        mSearchView.invalidate();
        mHighestScoringNullContainer.invalidate();
        mHighestScoringContainer.invalidate();
        mWordFrequencyView.invalidate();
    }
}
