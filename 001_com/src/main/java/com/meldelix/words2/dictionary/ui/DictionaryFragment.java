/*
 * Shows the dictionary entry for one word. refreshWithWord sends a valid word to SectionDefinition
 * to load; otherwise it shows a zero-state message for an unsupported language, an invalid word or
 * no word. When SectionDefinition reports a rarity, a pre-draw listener places the word over a
 * strip of mask images and runs a wave-and-slide animation. A connectivity listener switches
 * between an offline view and the dictionary content, and reloads the requested word on reconnect.
 * Analytics go through Words2ZTrackHelper. pendingTracking holds back the "viewed" event until
 * getFrequency stops returning -1. Share and avatar actions go to the sharing helpers,
 * FacebookManager and the host's DictionaryFragmentListener.
 */
package com.meldelix.words2.dictionary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookShareListener;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Handles clicks on its own root view and receives SectionDefinition callbacks for share,
 * pronounce, scroll-to-top and rarity updates.
 */
public class DictionaryFragment extends Words2UXBaseFragment implements View.OnClickListener, SectionDefinition.SectionDefinitionListener {
    public static final String CLASS_TAG = "DictionaryFragment";

    private ScrollView scrollView;
    private ViewGroup fragmentLayout;
    private ViewGroup dictionaryLayout;
    private SectionDefinition sectionDefinition;
    private LinearLayout playedThisWordLayout;
    private ImageView dictionaryLogo;
    private ImageView dictionaryLogoNormal;
    /**
     * Null until the first disconnect inflates the no-network ViewStub. After that it points at
     * the inflated container, which is then only shown or hidden.
     */
    private View noNetworkContainer;
    private ViewGroup zeroStateLayout;
    private TextView zeroStateText;
    private TextView zeroStateHint;
    private ImageView unavailableIcon;

    // Variables for Word Frequency
    private ViewGroup frequencyContainer;
    /**
     * Hidden on every refresh, and shown again only when the pre-draw listener finds a positive
     * rarity and at least one mask.
     */
    private ViewGroup frequencyFrame;
    /**
     * Holds maskCount ImageViews whose drawables WaveAnimation swaps on each animation frame.
     */
    private LinearLayout maskLayout;
    private TextView frequencyHeader;
    private TextView frequencyWordText;
    /**
     * Each of these three is loaded once and shared by every mask child, because
     * WaveAnimation.updateDrawable compares drawables by reference.
     */
    private Drawable largeMask;
    private Drawable mediumMask;
    private Drawable smallMask;
    /**
     * Intrinsic width of the rarity spectrum drawable. The word is positioned across this span.
     */
    private int maskWidth;
    /**
     * Number of small masks needed to cover maskWidth. It stays 0 when the small mask has zero
     * width, which keeps the frequency bar hidden.
     */
    private int maskCount;

    private Words2ConnectivityManager.ConnectionChangedListener mConnectionListener;
    private DictionaryFragmentListener fragmentListener;
    /**
     * Set by setWOTD and never cleared in this class. It skips the language check and the
     * dictionary tracking events.
     */
    private boolean isWotd;
    /**
     * Upper-cased form of the last word accepted for display. refreshWithWord returns early for a
     * word equal to it ignoring case.
     */
    protected String currentWord = null;
    private String shareUsername;
    /**
     * Word passed under the "WORD" argument. It is reloaded when connectivity returns.
     */
    private String requestedWord;
    protected LongSparseArray<Integer> friendPlayCounts;
    protected LongSparseArray<Integer> playerPlayCounts;
    /**
     * Chooses the "word_looked_up" result in zTrackDictionaryViewed.
     */
    protected DictionaryWordHistoryEntrySource wordHistorySource;
    /**
     * True from entry until a "viewed" event is actually sent, so the event can be retried once
     * the frequency is known.
     */
    protected boolean pendingTracking = false;
    /**
     * Set by searchWithWord. It is cleared only after a search event is tracked, so the load
     * listener can tell a search load from other loads.
     */
    protected boolean isSearch = false;

    @Inject
    FacebookManager facebookManager;

    /**
     * Runs on the next draw after onWordRarityUpdated registers it, when layout is done and the
     * word's width can be measured. It unregisters itself first so it runs once per registration.
     * Returning false cancels that draw pass, so the following frame draws with the new visibility
     * and animation.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw() {
            frequencyContainer.getViewTreeObserver().removeOnPreDrawListener(this);

            // The arithmetic below treats rarity as a percentage. A value of 0 or less hides the
            // bar.
            float rarity = sectionDefinition.getFrequency();
            if (rarity <= 0 || maskCount == 0) {
                // No rarity available, don't show Frequency
                frequencyFrame.setVisibility(View.GONE);
                frequencyHeader.setVisibility(View.GONE);
            } else {
                // Rarity available, populate frequency bar
                frequencyFrame.setVisibility(View.VISIBLE);
                frequencyHeader.setVisibility(View.VISIBLE);

                // Clamp position to the last mask
                int position = (int) (rarity * maskCount / 100.0f);
                position = Math.min(maskCount - 1, position);

                // In UNSPECIFIED mode the size argument is ignored, so the TextView reports its
                // natural text width.
                int measureSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
                frequencyWordText.measure(measureSpec, measureSpec);
                int width = frequencyWordText.getMeasuredWidth();
                // Centres the word over its slot, offset by Words2UXMetrics.fiveDp. With maskWidth
                // 400, slot 7 of 20, text width 60 and e_3 of 0: 400*7/20 - 30 = 110.
                int newmargin = (maskWidth * position / maskCount) - (width / 2) + Words2UXMetrics.fiveDp;
                // Keeps the word inside the strip: first not left of 0, then not past maskWidth
                // minus its width. If the text is wider than the strip, the second bound wins.
                newmargin = Math.max(newmargin, 0);
                newmargin = Math.min(newmargin, maskWidth - width);

                // Clear margin of word so translation has starting position at 0
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frequencyWordText.getLayoutParams();
                // The slide below starts from the view's laid-out position, so a margin left from
                // an earlier word would be added on top of the new offset.
                params.leftMargin = 0;
                frequencyWordText.setLayoutParams(params);

                // Slides the word horizontally from 0 to newmargin pixels.
                TranslateAnimation translateAnim = new TranslateAnimation(0, newmargin, 0, 0);
                // Sweeps the large mask from slot 0 to the word's slot in step with the slide.
                WaveAnimation waveAnim = new WaveAnimation(maskCount, position, maskLayout);

                // Passing true shares the set's DecelerateInterpolator with both child animations,
                // so the wave and the word slow down together.
                AnimationSet dualAnim = new AnimationSet(true);
                dualAnim.addAnimation(waveAnim);
                dualAnim.addAnimation(translateAnim);
                // Keeps the final offset and mask state after the animation ends instead of
                // snapping back.
                dualAnim.setFillAfter(true);
                dualAnim.setFillEnabled(true);
                // 40 ms per slot. Slot 7 takes 280 ms; slot 0 takes 0 ms and ends at once.
                dualAnim.setDuration(position * 40);
                dualAnim.setInterpolator(new DecelerateInterpolator());
                // Waits 800 ms before moving, measured from when the animation starts.
                dualAnim.setStartOffset(800);
                frequencyWordText.startAnimation(dualAnim);
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject field facebookManager before any view callbacks can use it.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_definition, container, false);
        // Root clicks go to onClick, which acts only when the clicked view carries a Long tag.
        view.setOnClickListener(this);

        fragmentLayout = (ViewGroup) view.findViewById(R.id.dictionary_fragment_layout);
        if (Words2Application.getInstance().isTablet()) {
            fragmentLayout.setBackgroundResource(R.drawable.cell_bg_white_off);
        }
        scrollView = (ScrollView) fragmentLayout.findViewById(R.id.dictionary_fragment_scrollview);
        dictionaryLayout = (ViewGroup) fragmentLayout.findViewById(R.id.dictionaryLayout);
        frequencyContainer = (ViewGroup) view.findViewById(R.id.linearlayout_frequency_container);
        frequencyFrame = (ViewGroup) view.findViewById(R.id.framelayout_frequency_container);

        zeroStateLayout = (ViewGroup) view.findViewById(R.id.layout_zero_state);
        zeroStateText = (TextView) view.findViewById(R.id.textview_zero_state);
        zeroStateHint = (TextView) view.findViewById(R.id.textview_zero_state2);

        dictionaryLogo = (ImageView) view.findViewById(R.id.imageview_dictionary_logo);
        dictionaryLogoNormal = (ImageView) view.findViewById(R.id.imageview_dictionary_logo_normal);
        unavailableIcon = (ImageView) view.findViewById(R.id.imageview_dictionary_unavailable_icon);

        // SectionDefinition reports back through this fragment. Word-of-the-day highlights stay
        // off until setWOTD turns them on.
        sectionDefinition = (SectionDefinition) view.findViewById(R.id.dictionarydata);
        sectionDefinition.setListener(this);
        sectionDefinition.setWOTDHighlights(false);

        playedThisWordLayout = (LinearLayout) view.findViewById(R.id.linearlayout_played_this_word);
        friendPlayCounts = new LongSparseArray<>();
        playerPlayCounts =  new LongSparseArray<>();

        // Frequency bars
        frequencyHeader = (TextView) view.findViewById(R.id.textview_header_word_frequency);
        frequencyWordText = (TextView) view.findViewById(R.id.textview_frequency_word);
        maskLayout = (LinearLayout) view.findViewById(R.id.linearlayout_frequency_masks);

        // Loaded once here so every mask child shares these exact instances.
        largeMask = getResources().getDrawable(R.drawable.word_rarity_mask_lg);
        mediumMask = getResources().getDrawable(R.drawable.word_rarity_mask_md);
        smallMask = getResources().getDrawable(R.drawable.word_rarity_mask_sm);
        maskWidth = getResources().getDrawable(R.drawable.word_rarity_spectrum).getIntrinsicWidth();

        // Populate layout with small masks
        int width = getResources().getDrawable(R.drawable.word_rarity_mask_sm).getIntrinsicWidth();
        if (width != 0) {
            maskCount = (int) Math.ceil((float) maskWidth / width);
            for (int i = 0; i < maskCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(smallMask);
                maskLayout.addView(imageView);
            }
        }

        // A missing "WORD" key yields null, which refreshWithWord turns into the no-words zero
        // state, or into the unsupported-language state.
        if (getArguments() != null) {
            // Set the word if there is an argument matching
            requestedWord = getArguments().getString("WORD");
            refreshWithWord(requestedWord);
        }

        // Show or hide the offline view on connectivity changes
        mConnectionListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onDisconnected() {
                // Connectivity callbacks can arrive when the fragment is not attached.
                // getResources and the view updates below need it attached.
                if (isAdded()) {
                    // Disconnected
                    if (null == noNetworkContainer) {
                        ((ViewStub) fragmentLayout.findViewById(R.id.dictionary_no_network_stub)).inflate();
                        noNetworkContainer = fragmentLayout.findViewById(R.id.dictionary_no_network_container);
                        ((LinearLayout) noNetworkContainer).setGravity(Gravity.CENTER);
                        ((TextView) fragmentLayout.findViewById(R.id.no_network_connection_text)).setTextColor(Color.BLACK);

                        if (Words2Application.getInstance().isTablet()) {
                            ((ImageView) fragmentLayout.findViewById(R.id.no_network_connection_icon)).setImageDrawable(getResources().getDrawable(R.drawable.icon_network_connection));
                        }

                        // Hides the element layout_creategame_solo_offline inside the inflated
                        // offline layout.
                        fragmentLayout.findViewById(R.id.layout_creategame_solo_offline).setVisibility(View.GONE);
                    }
                    noNetworkContainer.setVisibility(View.VISIBLE);
                    dictionaryLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onConnected() {
                // Reloads the requested word, then swaps the offline view back out for the
                // dictionary content.
                if (isAdded()) {
                    // connected
                    if (null != requestedWord) {
                        // Only a return from the offline view reloads the same word.
                        if (null != noNetworkContainer && noNetworkContainer.getVisibility() == View.VISIBLE) {
                            // Clearing currentWord defeats refreshWithWord's same-word early
                            // return, so coming back from the offline view reloads the word. A
                            // plain reconnect leaves currentWord alone and the refresh is skipped.
                            currentWord = null;
                        }
                        refreshWithWord(requestedWord);
                    }
                    if (null != noNetworkContainer) {
                        noNetworkContainer.setVisibility(View.GONE);
                    }
                    dictionaryLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        // Registered once per created view and unregistered in onDestroyView.
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(mConnectionListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is added in onCreateView, so it is removed together with the view.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(mConnectionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(mConnectionListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent docs) {
        super.onActivityResult(requestCode, resultCode, docs);

        // Only Facebook SDK request codes are forwarded, so the share dialog's result reaches
        // FacebookManager.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, docs);
        }
    }

    public void setBackgroundColor(int color) {
        // fragmentLayout is null before onCreateView, and calls made then are ignored.
        if (fragmentLayout != null) {
            fragmentLayout.setBackgroundColor(color);
        }
    }

    public void setShareUsername(String username) {
        shareUsername = username;
        // Stores the name. The share button is enabled only if the views already exist.
        if (sectionDefinition != null) {
            sectionDefinition.setShareEnabled(true);
        }
    }

    /**
     * Public API called by activity to set the dictionary definition
     *
     * @param word The new word to lookup
     */
    public void refreshWithWord(String word) {
        // Not a known word and not a search, so the word engine validates it and no search
        // listener is installed.
        refreshWithWord(word, false);
    }

    /**
     * Order matters: isSearch is set first, onEnterFragment arms pendingTracking with source
     * SEARCH, then the refresh installs a load listener that reports both the view and the search.
     */
    public void searchWithWord(String word) {
        isSearch = true;
        onEnterFragment(DictionaryWordHistoryEntrySource.SEARCH);
        refreshWithWord(word, false, true);
    }

    /**
     * Example: stored counts 2 and 3 give 5. The map is cleared on each refresh, so the sum covers
     * only the current word.
     */
    public int getSumOfTimesPlayedByAllFriendsWhoPlayedWord() {
        int count = 0;
        // LongSparseArray.valueAt takes an index, so this loop visits every stored count.
        for (int i = 0; i < friendPlayCounts.size(); i++) {
            count += friendPlayCounts.valueAt(i);
        }
        return count;
    }

    /**
     * Arms tracking and tries to send at once. zTrackDictionaryViewed clears the flag only if its
     * guard lets the event through.
     */
    public void onEnterFragment(DictionaryWordHistoryEntrySource source) {
        wordHistorySource = source;

        setOnDefinitionEntryPendingTracking(true);
        if (pendingTracking) {
            zTrackDictionaryViewed(currentWord);
        }
    }

    /**
     * Returns false when the current game cannot be found (the exception is reported), when its
     * language is UNSUPPORTED, or when the language is not in the supported list.
     */
    private static boolean isDictionarySupported() {
        boolean isDictionaryAvailableForLanguage = false;

        // Dictionary only supported for certain languages
        // Test if language for this game currently supports the dictionary
        try {
            GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
            GameLanguage gameLanguage = gameCenter.getGame(gameCenter.getCurrentGameManager().getGameId()).getGameLanguage();
            if (gameLanguage != GameLanguage.UNSUPPORTED) {
                isDictionaryAvailableForLanguage = LocalizationManager.getLanguagesWithDictionarySupport().contains(gameLanguage);
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return isDictionaryAvailableForLanguage;
    }

    /**
     * Only non-WOTD lookups are tracked. A word type other than the three listed gets an empty
     * label.
     */
    public void zTrackDictionarySearched(String word, SectionDefinition.WordType wordType) {
        if (!isWotd) {
            String successfulSearchLabel;
            switch (wordType) {
                case VALID_WORD:
                    successfulSearchLabel = "result_valid_definition";
                    break;
                case VALID_WORD_NO_DEF:
                    successfulSearchLabel = "result_valid_no_definition";
                    break;
                case INVALID_WORD:
                    successfulSearchLabel = "result_invalid_word";
                    break;
                default:
                    successfulSearchLabel = "";
                    break;
            }

            Words2ZTrackHelper.getInstance()
                    .countFlowsDictionary("search_box",
                            "searched",
                            successfulSearchLabel,
                            word.toUpperCase(Locale.ENGLISH),
                            null, null);

            // Reset so later loads in this fragment are not counted as searches.
            isSearch = false;
        }
    }

    protected String getZtrackFrequencyString() {
        // Example: a frequency of 37.0 is sent as "0.37".
        return String.valueOf(sectionDefinition.getFrequency() / 100.0);
    }

    public void zTrackDictionaryViewed(String word) {
        // The -1 check holds the event back until a frequency is known. pendingTracking then stays
        // true, so onWordRarityUpdated or the load listener can send it later.
        if (!isWotd && sectionDefinition != null &&
                sectionDefinition.getFrequency() != -1 &&
                friendPlayCounts != null) {
            String attr;
            String result;
            // Upper-cased so every event reports the word in the same form as currentWord and the
            // search event.
            word = word.toUpperCase(Locale.ENGLISH);

            switch (wordHistorySource) {
                case GAMEBOARD:
                    attr = "word_looked_up";
                    result = "gameboard_button";
                    Words2ZTrackHelper.getInstance()
                            .countFlowsDictionary(attr, result, null, word, null, null);
                    break;
                case WORD_PLAYED:
                    attr = "word_looked_up";
                    result = "words_played";
                    Words2ZTrackHelper.getInstance()
                            .countFlowsDictionary(attr, result, null, word, null, null);
                    break;
                case SEARCH:
                    attr = "word_looked_up";
                    result = "search";
                    Words2ZTrackHelper.getInstance()
                            .countFlowsDictionary(attr, result, null, word, null, null);
                    break;
                default:
                    // do nothing
                    break;
            }

            // Sent after any source-specific event, including for unmatched sources. It carries
            // the frequency string and "-1" for the last two arguments.
            attr = "word_viewed";
            Words2ZTrackHelper.getInstance()
                    .countFlowsDictionary(attr, null, getZtrackFrequencyString(), word, "-1", "-1");

            // Clearing the flag makes sure the view is tracked once per entry, even though several
            // callbacks try.
            setOnDefinitionEntryPendingTracking(false);
        }
    }

    /**
     * A word equal to currentWord ignoring case returns immediately, so "apple" after "APPLE"
     * changes nothing. A null word always goes on to the zero-state branches.
     */
    public void refreshWithWord(String word, boolean isWord, boolean isSearch) {
        if (null != word && word.equalsIgnoreCase(currentWord)) {
            return;
        }

        // Play counts belong to the previous word and are reset before the new lookup.
        if (friendPlayCounts != null) {
            friendPlayCounts.clear();
        } else {
            friendPlayCounts = new LongSparseArray<>();
        }
        if (playerPlayCounts != null) {
            playerPlayCounts.clear();
        } else {
            playerPlayCounts = new LongSparseArray<>();
        }
        frequencyFrame.setVisibility(View.GONE);

        // reset stuff
        zeroStateLayout.setVisibility(View.GONE);
        dictionaryLogoNormal.setVisibility(View.VISIBLE);
        frequencyFrame.setVisibility(View.GONE);
        frequencyHeader.setVisibility(View.GONE);
        playedThisWordLayout.setVisibility(View.GONE);

        // For searches, a load listener reports tracking only once SectionDefinition finishes
        // loading and knows the word type.
        if (isSearch) {
            wordHistorySource = DictionaryWordHistoryEntrySource.SEARCH;
            sectionDefinition.setOnDefinitionLoadedListener(new SectionDefinition.SectionDefinitionLoadedListener() {
                @Override
                public void onDefinitionLoadedOnComplete(String word, SectionDefinition.WordType wordType) {
                    if (pendingTracking) {
                        zTrackDictionaryViewed(word);
                    }
                    // Reads the field through the outer instance, not the isSearch parameter that
                    // shadows it. A view event sent earlier has already reset the field only in
                    // zTrackDictionarySearched.
                    if (DictionaryFragment.this.isSearch) {
                        zTrackDictionarySearched(word, wordType);
                    }
                }
            });
        }

        // WOTD skips the language check. In this branch and in the empty-word branch currentWord
        // is left as it was.
        if (!isWotd && !isDictionarySupported()) {
            zeroStateText.setText(String.format(getString(R.string.dictionary_not_available_for_language), word));
            zeroStateHint.setText("");
            sectionDefinition.setVisibility(View.GONE);
            sectionDefinition.setShareEnabled(false);
            zeroStateLayout.setVisibility(View.VISIBLE);
            dictionaryLogoNormal.setVisibility(View.GONE);
            dictionaryLogo.setVisibility(View.GONE);
            unavailableIcon.setVisibility(View.VISIBLE);
        } else if (null != word && !word.isEmpty()) {
            // currentWord is set before validation, so repeating an invalid word is also skipped
            // by the early return.
            currentWord = word.toUpperCase(Locale.ENGLISH);
            // check if the word is a valid word.
            if (isWord || GameLogicCallbacks.isValidWord(word)) {
                // show the definition for the word
                sectionDefinition.setVisibility(View.VISIBLE);
                // Sharing is turned off for searched words and on for other valid words.
                sectionDefinition.setShareEnabled(!isSearch);
                frequencyWordText.setText(word.toUpperCase(Locale.ENGLISH));
                // SectionDefinition loads the entry and later reports the rarity through
                // onWordRarityUpdated.
                sectionDefinition.refreshWithWord(word, true, true);
            } else {
                zeroStateText.setText(String.format(getString(R.string.dictionary_not_a_word), word));
                zeroStateHint.setText("");
                sectionDefinition.setVisibility(View.GONE);
                sectionDefinition.setShareEnabled(false);
                zeroStateLayout.setVisibility(View.VISIBLE);
                dictionaryLogoNormal.setVisibility(View.GONE);
            }
        } else {
            sectionDefinition.setVisibility(View.GONE);
            sectionDefinition.setShareEnabled(false);
            zeroStateLayout.setVisibility(View.VISIBLE);
            dictionaryLogoNormal.setVisibility(View.GONE);
            zeroStateText.setText(R.string.dictionary_zero_state_no_words);
            zeroStateHint.setText(R.string.dictionary_zero_state_hint);
        }

        // Also attempted for the zero-state branches, where the frequency guard in
        // zTrackDictionaryViewed decides whether anything is sent.
        if (pendingTracking) {
            zTrackDictionaryViewed(word);
        }
    }

    public void refreshWithWord(String word, boolean isWord) {
        refreshWithWord(word, isWord, false);
    }

    public void setWOTD(String word) {
        // The flag is set before the refresh so the refresh skips the language check and
        // dictionary tracking.
        isWotd = true;
        sectionDefinition.setWOTDHighlights(true);
        sectionDefinition.setShareEnabled(true);
        refreshWithWord(word, true);
    }

    /**
     * An inner class so it can use the fragment's shared mask drawables. It changes no transform
     * itself and only swaps child drawables on each frame.
     */
    public class WaveAnimation extends Animation {

        private int childCount;
        private int targetIndex;
        private LinearLayout maskContainer;

        public WaveAnimation(int childCount, int targetIndex, LinearLayout maskContainer) {
            this.childCount = childCount;
            this.targetIndex = targetIndex;
            this.maskContainer = maskContainer;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Example: targetIndex 7 at time 0.5 gives slot 3 and at 1.0 gives slot 7. The min
            // keeps interpolation overshoot from passing the target.
            int activeIndex = (int) (interpolatedTime * targetIndex);
            activeIndex = Math.min(targetIndex, activeIndex);
            for (int i = 0; i < childCount; i++) {
                ImageView imageView = (ImageView) maskContainer.getChildAt(i);
                // The active slot gets the large mask, its direct neighbours the medium one, and
                // every other slot the small one.
                if (i == activeIndex) {
                    updateDrawable(imageView, largeMask);
                } else if (Math.abs(i - activeIndex) == 1) {
                    updateDrawable(imageView, mediumMask);
                } else {
                    updateDrawable(imageView, smallMask);
                }
            }
        }

        /**
         * @return Whether or not it needed to be updated.
         */
        public boolean updateDrawable(ImageView view, Drawable newDrawable) {
            Drawable currentDrawable = view.getDrawable();
            // Reference comparison skips redundant setImageDrawable and invalidate calls on the
            // many frames where a mask does not change.
            if (newDrawable == currentDrawable) {
                // No need to update view.
                return false;
            }

            view.setImageDrawable(newDrawable);
            view.invalidate();
            return true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Hosts must implement DictionaryFragmentListener. A failing cast is rethrown with a
            // message that names the activity.
            fragmentListener = (DictionaryFragmentListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DictionaryFragmentListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sectionDefinition != null) {
            // Stops pronunciation playback when the fragment leaves the foreground.
            sectionDefinition.killMediaPlayer();
        }
    }

    public void setListener(DictionaryFragmentListener listener) {
        // Replaces the listener taken from the activity in onAttach.
        fragmentListener = listener;
    }

    @Override
    public void onClick(View v) {
        Long userId = (Long) v.getTag();
        if (userId != null) {
            // Passes -1 as the game id because an avatar here is not tied to a game.
            fragmentListener.onAvatarClicked(-1, userId);
        }
    }

    /**
     * DictionaryFragment listener
     */
    public interface DictionaryFragmentListener {
        void onAvatarClicked(long gameId, long userId);
    }

    @Override
    public void onShareClicked(String word) {
        if (isAdded()) {
            // Temporarily set fragment to white background while sharing
            Drawable background = fragmentLayout.getBackground();
            fragmentLayout.setBackgroundColor(Color.WHITE);

            String text = getString(R.string.social_share_dictionary, word, Words2Config.getSocialShareUrl());
            SharingUtils.showSocialShareChooser(getActivity(), text, fragmentLayout,
                    isWotd ? "wotd" : "dictionary", word, null, null);

            UIUtils.setBackground(fragmentLayout, background);
        }
    }

    @Override
    public void onPronounceClicked(String word) {
        // WOTD pronunciations are counted under the WOTD flow without the word. Other
        // pronunciations include the word and its frequency string.
        if (isWotd) {
            Words2ZTrackHelper.getInstance().countFlowsWotd("pronounced", null, null);
        } else {
            String attr = "word_pronounced";
            Words2ZTrackHelper.getInstance()
                    .countFlowsDictionary(attr, null, getZtrackFrequencyString(), word, null, null);
        }
    }

    @Override
    public void requestShowFacebookShareDialog(final String word) {
        try {
            // The user's display name goes into the share caption. If no user is found, the catch
            // below skips the dialog entirely.
            String facebookID = Words2Application.getInstance().getUserCenter().getUser().getDisplayName();
            String testWord = word.toUpperCase(Locale.ENGLISH);
            String name = getString(R.string.dictionary_share_name, testWord);
            String caption = getString(R.string.dictionary_share_caption, facebookID);
            String descr = getString(R.string.dictionary_share_description, testWord, Words2Application.getInstance().getApplicationName());
            String url = Words2Application.getInstance().getFacebookUrl();
            String imageUrl = "http://static.assets.example/cdn-cache/bda/03833079.login_icon@2x.png";
            FacebookShareListener listener;
            // Each listener counts a share only when a non-empty post id comes back, so a
            // cancelled or failed share is not tracked.
            if (isWotd) {
                listener = new FacebookShareListener() {
                    @Override
                    public void onComplete(@Nullable String postId, @Nullable FacebookException exception) {
                        if (!TextUtils.isEmpty(postId)) {
                            Words2ZTrackHelper.getInstance()
                                    .countFlowsWotd("share", "shared", word);
                        }
                    }
                };
            } else {
                listener = new FacebookShareListener() {
                    @Override
                    public void onComplete(@Nullable String postId, @Nullable FacebookException exception) {
                        if (!TextUtils.isEmpty(postId)) {
                            Words2ZTrackHelper.getInstance()
                                    .countFlowsDictionary("share", "shared", getZtrackFrequencyString(), word, null, null);
                        }
                    }
                };
            }

            facebookManager.showShareDialog(getActivity(), caption, descr, url, imageUrl, listener);
        } catch (UserNotFoundException e) {
            // could not find user object
        }
    }

    @Override
    public void scrollToTop(boolean shouldAnimate) {
        // Ignored before the views exist.
        if (scrollView != null) {
            if (shouldAnimate) {
                scrollView.smoothScrollTo(0, 0);
            } else {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    public void setOnDefinitionEntryPendingTracking(boolean pendingTracking) {
        this.pendingTracking = pendingTracking;
    }

    @Override
    public void onWordRarityUpdated(float rarity) {
        if (pendingTracking) {
            zTrackDictionaryViewed(currentWord);
        }

        // Use preDrawListener/ViewTreeObserver when measuring
        final ViewTreeObserver viewTreeObserver = frequencyContainer.getViewTreeObserver();
        // A dead observer throws on any call other than isAlive. Removing before adding keeps a
        // second rarity update from registering the listener twice.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        }
    }
}
