/*
 * Shows one word's dictionary entry and keeps long entries collapsed behind an expand control.
 * refreshWithWord clears the inner container and either writes a no-definition row itself or asks
 * the remote service for the definition, whose SectionDefinition$1 callback stores the result and
 * calls addDefinitions, addEtymology and addExampleSentence. Content changes are followed by
 * registerPreDrawListener, whose SectionDefinition$4 listener measures the content before the next
 * draw and clips it to collapsedHeight when it is taller. onClick then switches between the
 * SectionDefinition$2 and SectionDefinition$3 height animations, and the helper classes read and
 * write this view's package-private fields directly.
 */
package com.meldelix.words2.ui.dictionary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.DictionaryDefinitions$PartsOfSpeech;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class SectionDefinition extends LinearLayout implements View.OnClickListener {
    private static final String TAG = SectionDefinition.class.getSimpleName();
    /**
     * Shown by the predraw measurement only when the content is taller than collapsedHeight; a
     * click on it toggles like the expand button.
     */
    View expandLayout;
    /**
     * Holds the definition rows; its layout height doubles as the expand state, with WRAP_CONTENT
     * meaning expanded and collapsedHeight meaning collapsed.
     */
    ViewGroup innerContainer;
    View spinner;
    ImageView shareButton;
    /**
     * Set by setShareEnabled; the share button appears after a load only when this is true and a
     * listener is set.
     */
    boolean shareEnabled;
    /**
     * definitionText and partOfSpeechText are reassigned as rows are built, so they point at the
     * views of the most recently added row.
     */
    TextView definitionText;
    TextView partOfSpeechText;
    /**
     * Set by the request callback on success and read by addDefinitions, getFrequency and the
     * speaker button; stays null until a lookup returns a result.
     */
    DictionaryDefinitions definitions;
    /**
     * Natural content height written by the predraw listener; the far end of both height
     * animations.
     */
    protected int expandedHeight;
    /**
     * Height a collapsed section is clipped to, chosen once in initViews by device type.
     */
    int collapsedHeight;
    SectionDefinition$SectionDefinitionListener listener;
    SectionDefinition$SectionDefinitionLoadedListener loadedListener;
    /**
     * Result of the latest load: INVALID_WORD from refreshWithWord, or VALID_WORD or
     * VALID_WORD_NO_DEF from addDefinitions.
     */
    SectionDefinition$WordType wordType;
    private ImageView titleWordImage;
    private ImageView speakerButton;
    private TextView pronunciationText;
    private ImageView expandButton;
    private ImageView starLeft, starRight;
    /**
     * Last word accepted by refreshWithWord; used to skip repeats and passed to the listener
     * callbacks.
     */
    private String currentWord;
    /**
     * A single instance, so registerPreDrawListener can remove it before adding it and keep just
     * one registration.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new SectionDefinition$4(this);

    // Shows the "no definition" view when the definition request failed.
    static void showNullDefinition(SectionDefinition section, String word) {
        section.innerContainer.addView(new SectionDefinitionNull(section.getContext(), word));
        // Re-measure so the collapse state fits the new content.
        section.registerPreDrawListener();
    }

    /**
     * Adds an etymology row headed by the etymology title; null or empty input adds nothing, and a
     * NullPointerException inside is swallowed, so the row is then skipped.
     */
    static void addEtymology(SectionDefinition section, String etymology) {
        if (!TextUtils.isEmpty(etymology)) {
            try {
                StringBuilder etymologySB = new StringBuilder();
                etymologySB.append(etymology);
                if (etymologySB.length() != 0) {
                    etymologySB.append('\n');
                    View exampleSentence = LayoutInflater.from(Words2Application.getInstance().getBaseContext()).inflate(R.layout.dictionary_definition, null);
                    View v = exampleSentence.getRootView();
                    section.partOfSpeechText = (TextView) v.findViewById(R.id.textview_dictionary_section_part_of_speech);
                    section.definitionText = (TextView) v.findViewById(R.id.textview_dictionary_section_definition);

                    section.partOfSpeechText.setText(section.getContext().getString(R.string.dictionary_section_title_etymology));
                    section.definitionText.setText(etymologySB.toString());
                    section.innerContainer.addView(v);
                }
            } catch (NullPointerException ignore) {

            }
        }
    }

    /**
     * Adds a single example-sentence row; null or empty input adds nothing, and a
     * NullPointerException is swallowed as in addEtymology.
     */
    static void addExampleSentence(SectionDefinition section, String sentence) {
        if (!TextUtils.isEmpty(sentence)) {
            try {
                View exampleSentence = LayoutInflater.from(Words2Application.getInstance().getBaseContext()).inflate(R.layout.dictionary_definition, null);
                View v2 = exampleSentence.getRootView();

                section.definitionText = (TextView) v2.findViewById(R.id.textview_dictionary_section_definition);
                section.partOfSpeechText = (TextView) v2.findViewById(R.id.textview_dictionary_section_part_of_speech);

                // The heading is the singular form of the plural resource, uppercased with the
                // English locale so the result does not depend on the device locale.
                section.partOfSpeechText.setText(String.format(section.getResources().getQuantityString(R.plurals.dictionary_example_sentences, 1)).toUpperCase(Locale.ENGLISH));
                section.definitionText.setText(new StringBuilder(sentence).append('\n').toString());

                section.innerContainer.addView(v2);
            } catch (NullPointerException ne) {

            }
        }
    }

    /**
     * On the local invalid-word path the listener is called once and then cleared; the request
     * callback leaves it set.
     */
    public void setOnDefinitionLoadedListener(SectionDefinition$SectionDefinitionLoadedListener listener) {
        this.loadedListener = listener;
    }

    public SectionDefinition(Context context) {
        super(context);
        this.initViews(context);
    }

    public SectionDefinition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    /**
     * Inflates the layout into this view and sets the start state: stars, speaker and share
     * hidden, spinner shown.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_section_definition, this);
        // Get references to the views.
        this.titleWordImage = (ImageView) this.findViewById(R.id.section_definition_title_word);
        this.starLeft = (ImageView) this.findViewById(R.id.section_definition_image_star_left);
        this.starLeft.setVisibility(View.GONE);
        this.starRight = (ImageView) this.findViewById(R.id.section_definition_image_star_right);
        this.starRight.setVisibility(View.GONE);
        this.innerContainer = (ViewGroup) this.findViewById(R.id.section_definition_inner_container);
        this.speakerButton = (ImageView) this.findViewById(R.id.section_definition_button_speaker);
        this.speakerButton.setOnClickListener(this);
        this.speakerButton.setVisibility(View.GONE);
        this.pronunciationText = (TextView) this.findViewById(R.id.section_definition_text_pronunciation);
        this.shareButton = (ImageView) this.findViewById(R.id.section_definition_button_share);
        this.shareButton.setOnClickListener(this);
        this.shareButton.setVisibility(View.GONE);
        this.spinner = this.findViewById(R.id.section_definition_spinner);
        this.spinner.setVisibility(View.VISIBLE);
        this.expandButton = (ImageView) this.findViewById(R.id.section_definition_button_expand);
        this.expandButton.setOnClickListener(this);
        this.expandLayout = this.findViewById(R.id.layout_definition_expand);
        this.expandLayout.setOnClickListener(this);

        if (!Words2Application.getInstance().isTablet()) {
            this.collapsedHeight = Words2UXMetrics.size250dp;
        } else {
            this.collapsedHeight = Words2UXMetrics.size380dp;
        }
    }

    public void setListener(SectionDefinition$SectionDefinitionListener listener) {
        // A null listener is ignored, so the previous one stays.
        if (listener == null) {
            return;
        }

        this.listener = listener;
    }

    public void killMediaPlayer() {
        // Releases the held definitions but keeps the reference, so getFrequency and the speaker
        // button still see it.
        if (this.definitions != null) this.definitions.release();
    }

    public void setWOTDHighlights(boolean highLight) {
        // The stars start GONE; turning highlights off makes them INVISIBLE, so they still take up
        // space.
        if (highLight) {
            this.starLeft.setVisibility(View.VISIBLE);
            this.starRight.setVisibility(View.VISIBLE);
        } else {
            this.starLeft.setVisibility(View.INVISIBLE);
            this.starRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the section and loads word, returning true only when a remote definition request was
     * started. An empty word leaves the section blank, a word not from dictionary search gets the
     * no-definition text and reports INVALID_WORD at once, and any other word is drawn as an image
     * and fetched in the background.
     */
    public boolean refreshWithWord(String word, boolean forceRefresh, boolean fromDictSearch) {
        boolean success = false;

        // Without forceRefresh the same word is skipped case-insensitively: showing "Cat" and then
        // asking for "cat" returns false and changes nothing.
        if (word == null || (!forceRefresh && this.currentWord != null && this.currentWord.equalsIgnoreCase(word))) {
            return false;
        }
        this.currentWord = word;

        this.speakerButton.setVisibility(View.GONE);
        this.pronunciationText.setVisibility(View.INVISIBLE);
        this.shareButton.setVisibility(View.GONE);
        this.spinner.setVisibility(View.VISIBLE);
        // Removes every row except the container's first child, which stays across refreshes.
        this.innerContainer.removeViews(1, this.innerContainer.getChildCount() - 1);
        // Re-measure now so the emptied section drops any collapsed height left from the previous
        // word.
        this.registerPreDrawListener();
        this.titleWordImage.setVisibility(INVISIBLE);

        if (word.isEmpty()) {
            this.spinner.setVisibility(View.GONE);
            this.registerPreDrawListener();
        } else if (!fromDictSearch) {
            this.spinner.setVisibility(View.GONE);
            View view = LayoutInflater.from(Words2Application.getInstance().getBaseContext()).inflate(R.layout.dictionary_definition, null);
            View child = view.getRootView();
            this.definitionText = (TextView) view.getRootView().findViewById(R.id.textview_dictionary_section_definition);
            this.definitionText.setText(String.format(this.getContext().getString(R.string.dictionary_no_definition), word));
            this.innerContainer.addView(child);
            this.registerPreDrawListener();

            this.wordType = SectionDefinition$WordType.INVALID_WORD;
            if (this.loadedListener != null) {
                this.loadedListener.onDefinitionLoadedOnComplete(word, this.wordType);
                this.loadedListener = null;
            }
        } else {
            Words2Application.getInstance().getImageLoader().displayWordBitmap(this.titleWordImage, word, 0, 1f, 1, null);
            this.titleWordImage.setVisibility(VISIBLE);
            // Set up the callback.
            SectionDefinition$1 callback = new SectionDefinition$1(this, this.getContext(), null, word, forceRefresh);

            W2ComponentProvider.get().provideRemoteService().getWordDefinition(this.getContext(), word, callback, ThreadMode.BackgroundThreadCallbackToUI);
            success = true;
        }
        return success;
    }

    /**
     * Builds the pronunciation line and one numbered row per part of speech from definitions and
     * sets wordType; when there is no entry text, a no-definition row for word is added instead.
     */
    protected void addDefinitions(String word, boolean force) {
        // A result with empty entryRich counts as a valid word without a definition, so no
        // pronunciation or speaker is shown.
        if (this.definitions == null || TextUtils.isEmpty(this.definitions.entryRich)) {
            View nullDefinition = LayoutInflater.from(Words2Application.getInstance().getBaseContext()).inflate(R.layout.dictionary_definition, null);
            View v = nullDefinition.getRootView();
            this.definitionText = (TextView) v.findViewById(R.id.textview_dictionary_section_definition);
            this.definitionText.setText(String.format(this.getContext().getString(R.string.dictionary_no_definition), word));

            this.innerContainer.addView(v);
            this.wordType = SectionDefinition$WordType.VALID_WORD_NO_DEF;
            return;
        }

        this.wordType = SectionDefinition$WordType.VALID_WORD;
        // The speaker icon and its visibility both follow hasAudio.
        this.speakerButton.setImageDrawable(this.getResources().getDrawable(this.definitions.hasAudio() ? R.drawable.icon_dictionary_sound_on : R.drawable.icon_dictionary_sound_off));
        this.speakerButton.setVisibility(this.definitions.hasAudio() ? View.VISIBLE : View.GONE);

        StringBuilder entry = new StringBuilder();
        entry.append(this.definitions.entryRich);
        // The IPA text follows the entry after two spaces, so entry "cat" and IPA "kat" give "cat
        // kat".
        if (!TextUtils.isEmpty(this.definitions.pronunciationIpa)) {
            entry.append("  ").append(this.definitions.pronunciationIpa);
        }
        this.pronunciationText.setText(entry.toString());
        this.pronunciationText.setVisibility(VISIBLE);
        if (this.definitions.partsOfSpeech != null) {
            View v;
            int length = this.definitions.partsOfSpeech.size();
            StringBuilder sb = new StringBuilder();
            int j;
            int definitionSize;
            for (int i = 0; i < length; i++) {
                DictionaryDefinitions$PartsOfSpeech pos = this.definitions.partsOfSpeech.get(i);
                // Parts of speech with no examples get no row.
                if (pos.examples != null && !pos.examples.isEmpty()) {
                    View nullDefinition = LayoutInflater.from(Words2Application.getInstance().getBaseContext()).inflate(R.layout.dictionary_definition, null);
                    v = nullDefinition.getRootView();

                    this.partOfSpeechText = (TextView) v.findViewById(R.id.textview_dictionary_section_part_of_speech);
                    this.definitionText = (TextView) v.findViewById(R.id.textview_dictionary_section_definition);

                    // One builder is reused across parts, so it is emptied before each one.
                    sb.setLength(0);
                    definitionSize = pos.examples.size();
                    for (j = 0; j < definitionSize; j++) {
                        // Numbered from 1, one per line: examples a and b give "1. a", a newline,
                        // "2. b" and a newline.
                        sb.append(j + 1).append(". ").append(pos.examples.get(j)).append('\n');
                    }

                    this.partOfSpeechText.setText(pos.partOfSpeech.toUpperCase(Locale.ENGLISH));
                    this.definitionText.setText(sb.toString());
                    this.innerContainer.addView(v);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.section_definition_button_expand || id == R.id.layout_definition_expand) {
            // WRAP_CONTENT is set at the end of the expand animation and by the predraw listener
            // when the content fits, so here it means the section is expanded.
            if (this.innerContainer.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                // Collapse from the measured height down to the collapsed height
                Animation a = new SectionDefinition$2(this);
                a.setFillAfter(true);
                a.setDuration(300);
                this.innerContainer.startAnimation(a);

                // The arrow rotation runs alongside the height change and keeps its end angle
                // through fill-after.
                RotateAnimation r1 = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                r1.setDuration(300);
                r1.setFillAfter(true);
                this.expandButton.startAnimation(r1);
                // After collapsing, scroll back to the top of the section.
                this.listener.scrollToTop(true);
            } else {
                Animation a = new SectionDefinition$3(this);
                a.setFillAfter(true);
                a.setDuration(300);
                this.innerContainer.startAnimation(a);
                RotateAnimation r1 = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                r1.setDuration(300);
                r1.setFillAfter(true);
                this.expandButton.startAnimation(r1);
            }
            this.innerContainer.requestLayout();

        } else if (id == R.id.section_definition_button_speaker) {
            this.listener.onPronounceClicked(this.currentWord);
            if (this.definitions != null) {
                // The listener hears the click even before a definition has loaded; audio starts
                // only when definitions exist.
                this.definitions.startPronunciation();
            }
        } else if (id == R.id.section_definition_button_share) {
            if (this.listener != null)
                this.listener.onShareClicked(this.currentWord);
        }
    }

    final void registerPreDrawListener() {
        // Only a live observer is touched; removing first keeps a single registration when several
        // changes arrive before a draw.
        final ViewTreeObserver vto = this.innerContainer.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.removeOnPreDrawListener(this.preDrawListener);
            vto.addOnPreDrawListener(this.preDrawListener);
        }
    }

    public float getFrequency() {
        // Returns the loaded rarity, or -1 when nothing has loaded.
        if (this.definitions != null)
            return this.definitions.getRarity();

        return -1;

    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }
}
