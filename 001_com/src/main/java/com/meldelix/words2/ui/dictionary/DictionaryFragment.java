/*
 * Shows a word's dictionary entry inside a fragment. A valid word goes to the SectionDefinition
 * view to load; an empty word, a word the local game logic rejects, or a game whose language has
 * no dictionary gets a zero-state message instead. SectionDefinition calls back through the
 * listener methods for share, pronounce, Facebook share, scroll and rarity updates, and a rarity
 * update starts a one-shot pre-draw pass that animates a marker along a row of mask images.
 * Analytics for a viewed or searched word wait on the pendingDefinitionTracking and
 * searchedWordPending flags, which are set when an entry flow starts and cleared once the event is
 * logged. A connectivity listener swaps in an offline view on disconnect and reloads the argument
 * word on reconnect, while word-of-the-day mode skips the language check and the dictionary view
 * and search events.
 */
package com.meldelix.words2.ui.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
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

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookShareListener;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.managers.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.dictionary.SectionDefinition.SectionDefinitionListener;
import com.meldelix.words2.ui.dictionary.SectionDefinition.SectionDefinitionLoadedListener;
import com.meldelix.words2.ui.dictionary.SectionDefinition.WordType;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;

public class DictionaryFragment extends Words2UXBaseFragment implements View.OnClickListener, SectionDefinitionListener {
    public static final String TAG = DictionaryFragment.class.getSimpleName();

    /**
     * Delay in milliseconds before the rarity marker animation starts, applied through
     * setStartOffset on the animation set.
     */
    private static final int FREQUENCY_ANIMATION_OFFSET_MS = 800;
    /**
     * Divisor that turns the raw frequency into the string sent with analytics events. For
     * example, a frequency of 57 is reported as "0.57".
     */
    private static final double ZTRACK_FREQUENCY_MINIMUM_NORMALIZING_CONSTANT = 100.0;

    /**
     * Implemented by the host activity: onAttach casts the activity to this type, and onClick
     * forwards avatar taps to it.
     */
    public interface DictionaryFragmentListener {
        void onAvatarClicked(long gameId, long userId);
    }

    @Inject
    FacebookManager facebookManager;

    /**
     * Word read from the "WORD" fragment argument. The connectivity listener reloads it on
     * reconnect.
     */
    String wordArgument;

    private DictionaryFragmentListener listener;
    private ScrollView scrollView;
    ViewGroup rootLayout;

    /**
     * Stored upper-cased in English locale, so the duplicate check in refreshWithWord compares
     * case-insensitively against it. It stays null until a word reaches the validation branch.
     */
    protected String currentWord = null;
    /**
     * Keyed by long ids and cleared whenever a different word is loaded.
     * getSumOfTimesPlayedByAllFriendsWhoPlayedWord adds up its values.
     */
    protected LongSparseArray<Integer> friendsTimesPlayed;
    protected LongSparseArray<Integer> friendsWhoPlayedTimes;
    /**
     * True while a "word_viewed" event is still owed for the current entry flow.
     * zTrackDictionaryViewed clears it only after it has logged the event.
     */
    protected boolean pendingDefinitionTracking = false;
    /**
     * Set by searchWithWord and cleared by zTrackDictionarySearched, so each search is logged at
     * most once.
     */
    protected boolean searchedWordPending = false;

    private LinearLayout playedThisWordLayout;
    ViewGroup dictionaryLayout;

    private ImageView logoImage;
    private ImageView logoNormalImage;
    private ImageView unavailableIcon;

    protected DictionaryWordHistoryEntrySource wordHistorySource;

    private TextView zeroStateText;
    private TextView zeroStateHintText;
    private String shareUsername;

    private boolean wordOfTheDay;

    SectionDefinition sectionDefinition;

    View noNetworkContainer;

    ViewGroup frequencyContainer;
    ViewGroup frequencyFrameContainer;

    TextView frequencyWordText;
    TextView headerWordFrequencyText;
    LinearLayout frequencyMasksLayout;

    Drawable maskLargeDrawable;
    Drawable maskMediumDrawable;
    Drawable maskSmallDrawable;

    /**
     * Intrinsic width of the rarity spectrum drawable, in pixels. It spans the marker's horizontal
     * travel.
     */
    int spectrumWidth;
    /**
     * Number of small mask images laid across the spectrum. It stays 0 when the mask drawable has
     * no width, and the frequency bar is then never shown.
     */
    int maskCount;

    private ViewGroup zeroStateLayout;

    private ConnectionChangedListener connectivityListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields, such as facebookManager, before any view or callback can use
        // them.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_definition, container, false);

        // The root view handles clicks too; onClick ignores views whose tag is null.
        view.setOnClickListener(this);

        rootLayout = (ViewGroup) view.findViewById(R.id.dictionary_fragment_layout);
        if (Words2Application.getInstance().isTablet()) {
            rootLayout.setBackgroundResource(R.drawable.cell_bg_white_off);
        }

        scrollView = (ScrollView) rootLayout.findViewById(R.id.dictionary_fragment_scrollview);
        dictionaryLayout = (ViewGroup) rootLayout.findViewById(R.id.dictionaryLayout);
        frequencyContainer = (ViewGroup) view.findViewById(R.id.linearlayout_frequency_container);
        frequencyFrameContainer = (ViewGroup) view.findViewById(R.id.framelayout_frequency_container);
        zeroStateLayout = (ViewGroup) view.findViewById(R.id.layout_zero_state);
        zeroStateText = (TextView) view.findViewById(R.id.textview_zero_state);
        zeroStateHintText = (TextView) view.findViewById(R.id.textview_zero_state2);
        logoImage = (ImageView) view.findViewById(R.id.imageview_dictionary_logo);
        logoNormalImage = (ImageView) view.findViewById(R.id.imageview_dictionary_logo_normal);
        unavailableIcon = (ImageView) view.findViewById(R.id.imageview_dictionary_unavailable_icon);
        sectionDefinition = (SectionDefinition) view.findViewById(R.id.dictionarydata);
        sectionDefinition.setListener(this);
        sectionDefinition.setWOTDHighlights(false);

        playedThisWordLayout = (LinearLayout) view.findViewById(R.id.linearlayout_played_this_word);

        friendsTimesPlayed = new LongSparseArray<>();
        friendsWhoPlayedTimes = new LongSparseArray<>();

        headerWordFrequencyText = (TextView) view.findViewById(R.id.textview_header_word_frequency);
        frequencyWordText = (TextView) view.findViewById(R.id.textview_frequency_word);
        frequencyMasksLayout = (LinearLayout) view.findViewById(R.id.linearlayout_frequency_masks);
        maskLargeDrawable = getResources().getDrawable(R.drawable.word_rarity_mask_lg);
        maskMediumDrawable = getResources().getDrawable(R.drawable.word_rarity_mask_md);
        maskSmallDrawable = getResources().getDrawable(R.drawable.word_rarity_mask_sm);

        final Drawable spectrumDrawable = getResources().getDrawable(R.drawable.word_rarity_spectrum);
        spectrumWidth = spectrumDrawable.getIntrinsicWidth();
        final Drawable spectrumMaskDrawable = getResources().getDrawable(R.drawable.word_rarity_mask_sm);
        int maskWidth = spectrumMaskDrawable.getIntrinsicWidth();
        if (0 != maskWidth) {
            // Rounds up so the masks cover the whole spectrum. For example, a 300 px spectrum with
            // 16 px masks gives ceil(18.75) = 19 masks, each added to frequencyMasksLayout as a
            // small-mask ImageView.
            maskCount = (int) Math.ceil((float) spectrumWidth / maskWidth);
            for (int i=0; i<maskCount; i++) {
                ImageView maskImage = new ImageView(getContext());
                maskImage.setImageDrawable(maskSmallDrawable);
                frequencyMasksLayout.addView(maskImage);
            }
        }

        // Loads the argument word as soon as the views exist. With no arguments, the screen stays
        // empty until a caller invokes refreshWithWord, searchWithWord or setWOTD.
        if (getArguments() != null) {
            wordArgument = getArguments().getString("WORD");
            refreshWithWord(wordArgument);
        }

        // Callbacks check isAdded so they do nothing while the fragment is detached from its
        // activity.
        connectivityListener = new ConnectionChangedListener() {
            @Override
            public void onDisconnected() {
                if (isAdded()) {
                    // The offline view is inflated from its stub only once. After that, a non-null
                    // noNetworkContainer marks it as inflated, and later disconnects only toggle
                    // visibility.
                    if (noNetworkContainer == null) {
                        ViewStub noLoginStub = (ViewStub) rootLayout.findViewById(R.id.dictionary_no_network_stub);
                        noLoginStub.inflate();
                        noNetworkContainer = rootLayout.findViewById(R.id.dictionary_no_network_container);
                        ((LinearLayout) noNetworkContainer).setGravity(Gravity.CENTER);

                        TextView noNetworkText = (TextView) rootLayout.findViewById(R.id.no_network_connection_text);
                        noNetworkText.setTextColor(Color.BLACK);

                        // tablet has different layout, need to specify the icon
                        if (Words2Application.getInstance().isTablet()) {
                            ImageView connectionIcon = (ImageView) rootLayout.findViewById(R.id.no_network_connection_icon);
                            connectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_network_connection));
                        }

                        // The offline layout includes a solo-game option that does not apply to
                        // the dictionary, so it is hidden.
                        View createSoloGameLayout = rootLayout.findViewById(R.id.layout_creategame_solo_offline);
                        createSoloGameLayout.setVisibility(View.GONE);
                    }
                    noNetworkContainer.setVisibility(View.VISIBLE);
                    dictionaryLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onConnected() {
                if (isAdded()) {
                    // A return from the offline view clears the current word first, so that
                    // reconnecting reloads the same word.
                    if (wordArgument != null) {
                        if (noNetworkContainer != null && noNetworkContainer.getVisibility() == View.VISIBLE) {
                            currentWord = null;
                        }
                        refreshWithWord(wordArgument);
                    }
                    // The offline container may never have been inflated if no disconnect
                    // happened, so it is checked before being hidden.
                    if (noNetworkContainer != null) {
                        noNetworkContainer.setVisibility(View.GONE);
                    }
                    dictionaryLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Registered for the lifetime of the view and removed in onDestroyView.
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectivityListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is added in onCreateView, so it is removed together with the view.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is normally already removed in onDestroyView.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Facebook request codes are forwarded, so results from other activities are left to
        // the superclass.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setBackgroundColor(int color) {
        // Null until onCreateView has run, so earlier calls do nothing.
        if (null != rootLayout) {
            rootLayout.setBackgroundColor(color);
        }
    }

    /**
     * Turns sharing on in the definition view if it exists. refreshWithWord may turn it off again
     * for searched or unavailable words.
     */
    public void setShareUsername(String shareUsername) {
        this.shareUsername = shareUsername;
        if (null != sectionDefinition) {
            sectionDefinition.setShareEnabled(true);
        }
    }

    /**
     * Loads the word with local validation and without search tracking.
     */
    public void refreshWithWord(final String word) {
        refreshWithWord(word, false);
    }

    /**
     * Order matters here: the searched flag and the SEARCH source are set before the refresh, so
     * the loaded listener installed by refreshWithWord(word, false, true) logs both the view and
     * the search.
     */
    public void searchWithWord(final String word) {
        searchedWordPending = true;
        onEnterFragment(DictionaryWordHistoryEntrySource.SEARCH);
        refreshWithWord(word, false, true);
    }

    /**
     * Returns 0 when no entries are recorded.
     */
    public int getSumOfTimesPlayedByAllFriendsWhoPlayedWord() {
        int sumOfTimes = 0;
        // LongSparseArray.valueAt takes an index, so this loop walks every entry.
        for (int i = 0; i < friendsTimesPlayed.size(); i++) {
            sumOfTimes += friendsTimesPlayed.valueAt(i);
        }
        return sumOfTimes;
    }

    /**
     * Records the context from which the dictionary entry flow began and marks the
     * definition view as pending tracking.
     *
     * @param source - the context in which the dictionary entry flow began.
     */
    public void onEnterFragment(final DictionaryWordHistoryEntrySource source) {
        wordHistorySource = source;

        setOnDefinitionEntryPendingTracking(true);

        // The flag was set on the line above, so the view event is attempted at once for
        // currentWord. If the guard in zTrackDictionaryViewed fails, the flag stays set for a
        // later callback.
        if (pendingDefinitionTracking) {
            zTrackDictionaryViewed(currentWord);
        }
    }

    /**
     * Returns false if the active game cannot be found (the exception is reported through
     * caughtException) or if its language is UNSUPPORTED. Otherwise it returns true only when the
     * localization manager lists that language.
     */
    private static boolean isDictionarySupportedForGame() {
        boolean isDictionarySupported = false;

        try {
            Words2GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
            long activeGameId = gameCenter.getCurrentGameManager().getGameId();
            Game game = gameCenter.getGame(activeGameId);
            Game.GameLanguage language = game.getGameLanguage();
            if (language != Game.GameLanguage.UNSUPPORTED) {
                isDictionarySupported = LocalizationManager.getLanguagesWithDictionarySupport().contains(language);
            }
        } catch (GameNotFoundException exception) {
            Words2Application.getInstance().caughtException(exception);
        }

        return isDictionarySupported;
    }

    /**
     * Logs a search-box event whose result label comes from the word type; any other type sends an
     * empty label. Nothing is logged, and searchedWordPending stays set, in word-of-the-day mode.
     */
    public void zTrackDictionarySearched(final String word, final WordType wordType) {
        if (!wordOfTheDay) {

            String result = "";
            switch (wordType) {
                case VALID_WORD:
                    result = "result_valid_definition";
                    break;

                case VALID_WORD_NO_DEF:
                    result = "result_valid_no_definition";
                    break;

                case INVALID_WORD:
                    result = "result_invalid_word";
                    break;
            }

            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                    "search_box",
                    "searched",
                    result,
                    word.toUpperCase(Locale.ENGLISH),
                    null,
                    null);

            searchedWordPending = false;
        }
    }

    /**
     * Reads the frequency from the definition view each time it is called, so the value reflects
     * the definition currently loaded.
     */
    protected String getZtrackFrequencyString() {
        return String.valueOf(sectionDefinition.getFrequency() / ZTRACK_FREQUENCY_MINIMUM_NORMALIZING_CONSTANT);
    }

    public void zTrackDictionaryViewed(final String word) {

        // A frequency of -1 is treated as not ready. The event is then skipped and
        // pendingDefinitionTracking stays true, so a later onWordRarityUpdated or
        // definition-loaded callback can retry.
        if (!wordOfTheDay && null != sectionDefinition && sectionDefinition.getFrequency() != -1 && null != friendsTimesPlayed) {

            String wordContext = word.toUpperCase(Locale.ENGLISH);
            // Sources not listed here log no lookup event, but the "word_viewed" event below is
            // still sent.
            switch (wordHistorySource) {
                case GAMEBOARD:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                            "word_looked_up",
                            "gameboard_button",
                            null,
                            wordContext,
                            null,
                            null);
                    break;

                case WORD_PLAYED:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                            "word_looked_up",
                            "words_played",
                            null,
                            wordContext,
                            null,
                            null);
                    break;

                case SEARCH:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                            "word_looked_up",
                            "search",
                            null,
                            wordContext,
                            null,
                            null);
                    break;

                default:
                    // no need to log
                    break;
            }

            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                    "word_viewed",
                    null,
                    getZtrackFrequencyString(),
                    wordContext,
                    "-1",
                    "-1");

            // Clearing the flag here keeps a single entry flow from producing more than one
            // "word_viewed" event across the several callers.
            setOnDefinitionEntryPendingTracking(false);
        }
    }

    /**
     * Does nothing when the word equals currentWord ignoring case: with currentWord "CAT",
     * refreshWithWord("cat", ...) returns at once. A null word always passes the check.
     */
    public void refreshWithWord(final String word, final boolean skipLevelValidation, boolean searchWord) {
        if (word == null || !word.equalsIgnoreCase(currentWord)) {
            // Per-word friend data is reset before loading, and the maps are recreated if they are
            // missing.
            if (friendsTimesPlayed != null) {
                friendsTimesPlayed.clear();
            } else {
                friendsTimesPlayed = new LongSparseArray<>();
            }
            if (friendsWhoPlayedTimes != null) {
                friendsWhoPlayedTimes.clear();
            } else {
                friendsWhoPlayedTimes = new LongSparseArray<>();
            }

            // Frequency, header and played-by views start hidden. The pre-draw pass shows the
            // frequency views again once a positive rarity arrives.
            frequencyFrameContainer.setVisibility(View.GONE);
            zeroStateLayout.setVisibility(View.GONE);
            logoNormalImage.setVisibility(View.VISIBLE);
            frequencyFrameContainer.setVisibility(View.GONE);
            headerWordFrequencyText.setVisibility(View.GONE);
            playedThisWordLayout.setVisibility(View.GONE);

            // Only searches install the loaded listener. It replaces any listener set earlier on
            // the definition view, and later non-search refreshes keep whichever listener is
            // already there.
            if (searchWord) {
                wordHistorySource = DictionaryWordHistoryEntrySource.SEARCH;
                // Definitions load asynchronously; track the view and the search once the definition has loaded.
                sectionDefinition.setOnDefinitionLoadedListener(new SectionDefinitionLoadedListener() {
                    @Override
                    public void onDefinitionLoadedOnComplete(String word, WordType wordType) {
                        if (pendingDefinitionTracking) {
                            zTrackDictionaryViewed(word);
                        }
                        if (searchedWordPending) {
                            zTrackDictionarySearched(word, wordType);
                        }
                    }
                });
            }

            // outside of the word of the day, if the dictionary is not available for the game's language,
            // show relevant information.
            if (!wordOfTheDay && !isDictionarySupportedForGame()) {
                String dictionaryNotAvailableText = getString(R.string.dictionary_not_available_for_language);
                // The word is substituted into the localized format string, even when it is null
                // or empty.
                zeroStateText.setText(String.format(dictionaryNotAvailableText, word));
                zeroStateHintText.setText("");

                sectionDefinition.setVisibility(View.GONE);
                sectionDefinition.setShareEnabled(false);
                zeroStateLayout.setVisibility(View.VISIBLE);
                logoNormalImage.setVisibility(View.GONE);
                logoImage.setVisibility(View.GONE);
                unavailableIcon.setVisibility(View.VISIBLE);

            } else if (word == null || word.isEmpty()) {
                sectionDefinition.setVisibility(View.GONE);
                sectionDefinition.setShareEnabled(false);
                zeroStateLayout.setVisibility(View.VISIBLE);
                logoNormalImage.setVisibility(View.GONE);
                zeroStateText.setText(R.string.dictionary_zero_state_no_words);
                zeroStateHintText.setText(R.string.dictionary_zero_state_hint);
            } else {
                // currentWord is set before validation, so an invalid word is also remembered, and
                // repeating it is a no-op.
                currentWord = word.toUpperCase(Locale.ENGLISH);
                // validate the word locally unless validation is skipped
                if (skipLevelValidation || GameLogicCallbacks.isValidWord(word)) {
                    sectionDefinition.setVisibility(View.VISIBLE);
                    // Searched words load with sharing off; words opened from other sources can be
                    // shared.
                    sectionDefinition.setShareEnabled(!searchWord);
                    frequencyWordText.setText(word.toUpperCase(Locale.ENGLISH));
                    sectionDefinition.refreshWithWord(word, true, true);
                } else {
                    zeroStateText.setText(String.format(getString(R.string.dictionary_not_a_word), word));
                    zeroStateHintText.setText("");
                    sectionDefinition.setVisibility(View.GONE);
                    sectionDefinition.setShareEnabled(false);
                    zeroStateLayout.setVisibility(View.VISIBLE);
                    logoNormalImage.setVisibility(View.GONE);
                }
            }
            // Runs after every branch, including the zero states. The guard in
            // zTrackDictionaryViewed decides whether anything is logged.
            if (pendingDefinitionTracking) {
                zTrackDictionaryViewed(word);
            }
        }
    }

    public void refreshWithWord(String word, boolean skipLevelValidation) {
        refreshWithWord(word, skipLevelValidation, false);
    }

    /**
     * wordOfTheDay is never reset in this class, so the fragment stays in word-of-the-day mode
     * from then on.
     */
    public void setWOTD(String wotd) {
        wordOfTheDay = true;
        sectionDefinition.setWOTDHighlights(true);
        sectionDefinition.setShareEnabled(true);

        refreshWithWord(wotd, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with a clearer message when the host activity does not implement the
        // listener. setListener can replace the listener afterwards.
        try {
            listener = (DictionaryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DictionaryFragmentListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the definition view's media player whenever the fragment pauses.
        if (null != sectionDefinition) {
            sectionDefinition.killMediaPlayer();
        }
    }

    public void setListener(DictionaryFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Avatar views carry the user id as a Long tag. The game id is sent as -1 because no game
        // applies here.
        Long avatarId = (Long) v.getTag();
        if (avatarId != null) {
            listener.onAvatarClicked(-1, avatarId);
        }
    }

    @Override
    public void onShareClicked(final String word) {
        if (isAdded()) {
            // The background is switched to white only for the duration of showSocialShareChooser,
            // which receives rootLayout. The saved drawable is restored right after the call
            // returns.
            Drawable saveBackground = rootLayout.getBackground();
            rootLayout.setBackgroundColor(Color.WHITE);

            String shareMessage = getString(R.string.social_share_dictionary, word, Words2Config.getSocialShareUrl());

            String socialComponents;
            // The component label tells the share flow whether it started from the word of the day
            // or from the dictionary.
            if (wordOfTheDay) {
                socialComponents = "wotd";
            } else {
                socialComponents = "dictionary";
            }

            SharingUtils.showSocialShareChooser(getActivity(),
                                                shareMessage,
                                                rootLayout,
                                                socialComponents,
                                                word,
                                                null,
                                                null);

            UIUtils.setBackground(rootLayout, saveBackground);
        }
    }

    @Override
    public void onPronounceClicked(final String diplayedWord) {
        // The word of the day logs its own pronounce event. Otherwise the dictionary event carries
        // the normalized frequency and the displayed word.
        if (wordOfTheDay) {
            Words2ZTrackHelper.getInstance().countFlowsWotd("pronounced", null, null);
        }
        else {
            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                    "word_pronounced",
                    null,
                    getZtrackFrequencyString(),
                    diplayedWord,
                    null,
                    null);
        }
    }

    @Override
    public void requestShowFacebookShareDialog(final String word) {
        try {
            // The current user's display name fills the caption. If no user is found, the
            // exception is caught below and no dialog opens.
            final String username = Words2Application.getInstance().getUserCenter().getUser().getDisplayName();
            final String wordCaps = word.toUpperCase(Locale.ENGLISH);
            String shareName = getString(R.string.dictionary_share_name, wordCaps);
            String shareCaption = getString(R.string.dictionary_share_caption, username);
            String shareDescription =
                    getString(R.string.dictionary_share_description, wordCaps, Words2Application.getInstance().getApplicationName());

            // Each listener logs a share only when the callback returns a non-empty share id, so a
            // cancelled or failed share logs nothing.
            FacebookShareListener shareListener = wordOfTheDay ? new FacebookShareListener() {
                @Override
                public void onComplete(@Nullable String s, @Nullable FacebookException error) {
                    if (!TextUtils.isEmpty(s)) {
                        Words2ZTrackHelper.getInstance().countFlowsWotd("share", "shared", word);
                    }
                }
            } : new FacebookShareListener() {
                @Override
                public void onComplete(@Nullable String shareId, @Nullable FacebookException error) {
                    if (!TextUtils.isEmpty(shareId)) {
                        Words2ZTrackHelper.getInstance().countFlowsDictionary(
                                "share",
                                "shared",
                                getZtrackFrequencyString(),
                                word,
                                null,
                                null);
                    }
                }
            };

            facebookManager.showShareDialog(getActivity(), shareCaption, shareDescription, Words2Application.getInstance().getFacebookUrl(),
                                            "http://static.cdn.example/cdn-cache/bda/03833079.login_icon@2x.png", shareListener);
        } catch (UserNotFoundException e) {
        }
    }

    @Override
    public void scrollToTop(boolean animate) {
        // scrollView is null until onCreateView has run.
        if (null != scrollView) {
            if (animate) {
                // smoothScrollTo animates the scroll, while scrollTo jumps straight to the top.
                scrollView.smoothScrollTo(0, 0);
            } else {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    public void setOnDefinitionEntryPendingTracking(boolean pendingTracking) {
        pendingDefinitionTracking = pendingTracking;
    }

    @Override
    public void onWordRarityUpdated(float frequency) {
        // The rarity value is what lets zTrackDictionaryViewed pass its frequency guard, so an
        // event still pending for currentWord is retried here.
        if (pendingDefinitionTracking) {
            zTrackDictionaryViewed(currentWord);
        }

        final ViewTreeObserver observer = frequencyContainer.getViewTreeObserver();
        // Removing before adding keeps the pre-draw listener registered only once, even if rarity
        // updates arrive several times before the next draw.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Runs once per registration: it unregisters itself first, then sizes and starts the marker
     * animation from the latest frequency.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public final boolean onPreDraw() {
            frequencyContainer.getViewTreeObserver().removeOnPreDrawListener(this);

            float frequency = sectionDefinition.getFrequency();

            // Covers both a missing rarity (-1 or 0) and the case where no masks were created.
            if (frequency <= 0 || 0 == maskCount) {
                frequencyFrameContainer.setVisibility(View.GONE);
                headerWordFrequencyText.setVisibility(View.GONE);
            } else {
                frequencyFrameContainer.setVisibility(View.VISIBLE);
                headerWordFrequencyText.setVisibility(View.VISIBLE);
                // Frequency appears to range up to 100. With 19 masks and frequency 57, (int)(19 *
                // 57 / 100) = 10; a frequency of 100 would give 19, which the next line clamps to
                // 18.
                int maxIndex = (int) (maskCount * frequency / 100.F);
                maxIndex = Math.min(maskCount-1, maxIndex); // clamp

                // Measuring with UNSPECIFIED gives the text's natural width before layout, so it
                // can be centered on the mask.
                int textWidthSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                     View.MeasureSpec.UNSPECIFIED);
                int textHeightSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                     View.MeasureSpec.UNSPECIFIED);
                frequencyWordText.measure(textWidthSpec, textHeightSpec);

                int textWidth = frequencyWordText.getMeasuredWidth();

                // center the text on the highlighted mask
                int textEndX = (int)(spectrumWidth * maxIndex / maskCount) - textWidth / 2 + Words2UXMetrics.size5dp;
                textEndX = Math.max(textEndX, 0); // clamp
                textEndX = Math.min(textEndX, spectrumWidth - textWidth); // clamp

                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frequencyWordText.getLayoutParams();
                // The left margin is reset to 0 so that the translation is measured from the
                // container's left edge.
                layoutParams.leftMargin = 0;
                frequencyWordText.setLayoutParams(layoutParams);

                TranslateAnimation translate = new TranslateAnimation(0, textEndX, 0.0f, 0.0f);
                WaveAnimation wave = new WaveAnimation(maskCount,
                        maxIndex,
                        frequencyMasksLayout);
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(wave);
                set.addAnimation(translate);
                // Fill-after keeps the label at its end position and the final mask sizes once the
                // animation ends.
                set.setFillAfter(true);
                set.setFillEnabled(true);
                // The duration scales with distance: maxIndex 10 gives 400 ms, and maxIndex 0
                // gives a zero-length animation.
                set.setDuration(40 * maxIndex);
                set.setInterpolator(new DecelerateInterpolator());
                set.setStartOffset(FREQUENCY_ANIMATION_OFFSET_MS);

                frequencyWordText.startAnimation(set);
            }
            // Returning false cancels the current drawing pass.
            return false;
        }
    };

    /**
     * Inner class because it swaps in the fragment's three mask drawables. Its own maskCount and
     * maxIndex shadow the fragment's fields with the values passed in.
     */
    public class WaveAnimation extends Animation {

        private int maskCount;
        private int maxIndex;
        private LinearLayout masksLayout;

        public WaveAnimation(final int maskCount,
                             final int maxIndex,
                             final LinearLayout masksLayout) {
            super();
            this.maskCount = maskCount;
            this.maxIndex = maxIndex;
            this.masksLayout = masksLayout;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // The active mask moves from 0 to maxIndex as time advances. For example, at
            // interpolatedTime 0.5 with maxIndex 10, mask 5 is large, masks 4 and 6 are medium,
            // and all the others are small.
            int activeIndex = Math.min(maxIndex, (int)(maxIndex * interpolatedTime));

            for (int i=0; i<maskCount; i++) {
                ImageView maskImage = (ImageView) masksLayout.getChildAt(i);

                if (i == activeIndex) {
                    updateDrawable(maskImage, maskLargeDrawable);
                } else {
                    if (Math.abs(i-activeIndex) == 1) {
                        updateDrawable(maskImage, maskMediumDrawable);
                    } else {
                        updateDrawable(maskImage, maskSmallDrawable);
                    }
                }
            }
        }

        /**
         * Returns false and skips the invalidate when the image already shows this drawable, which
         * avoids redundant redraws on every animation frame.
         */
        public boolean updateDrawable(ImageView image, Drawable newDrawable) {

            Drawable oldDrawable = image.getDrawable();
            if (newDrawable == oldDrawable) {
                return false;
            } else {
                image.setImageDrawable(newDrawable);
                image.invalidate();
            }

            return true;
        }
    }
}
