/*
 * A LinearLayout that shows one word's dictionary lookup: a title image, a pronunciation line, and
 * blocks for parts of speech, etymology and an example sentence stacked in innerContainer.
 * refreshWithWord resets the views, increments lookupCount and asks the dictionary manager for the
 * definition, and each callback drops its result when its captured request number no longer
 * matches, so only the newest lookup changes the views. Each content change calls
 * refreshPreDrawListener, whose one-shot measurement decides whether the container is clipped to
 * collapsedHeight and the expand control shown. onClick animates between the two heights, and
 * outcomes go out through the two listener interfaces.
 */
package com.meldelix.words2.dictionary.ui;


import com.meldelix.words2.ui.dictionary.SectionDefinitionNull;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class SectionDefinition extends LinearLayout implements View.OnClickListener {
  private static final String TAG = "SectionDefinition";
  /**
   * Height innerContainer is clipped to when its content is taller; chosen in initViews from the
   * tablet flag.
   */
  int collapsedHeight;
  /**
   * Full unclipped content height, recorded by preDrawListener and used as the expanded end of the
   * animations in onClick.
   */
  protected int measuredHeight;

  private View expandLayout;
  private ImageView expandButton;
  private ImageView starLeft;
  private ImageView starRight;
  private ImageView titleWordImage;

  private TextView pronunciationView;

  private ImageView speakerButton;
  ImageView shareButton;
  ViewGroup innerContainer;
  View spinner;

  /**
   * Result of the latest completed lookup; supplies audio, rarity and text to addDefinitions, and
   * is released by killMediaPlayer and when a newer result arrives.
   */
  DictionaryDefinitions definitions;

  SectionDefinitionListener listener;

  TextView partOfSpeechView;
  TextView definitionView;

  /**
   * Set by addDefinitions or the offline branch and reported to loadedListener.
   */
  WordType wordType;
  SectionDefinitionLoadedListener loadedListener;

  private String currentWord;
  /**
   * Incremented once per started lookup; callbacks compare their captured copy against it to
   * discard stale responses.
   */
  private int lookupCount;
  boolean shareEnabled = false; // share button enabled if set to true by parent

  public void setOnDefinitionLoadedListener(SectionDefinitionLoadedListener listener) {
    loadedListener = listener;
  }

  public SectionDefinition(Context context) {
    super(context);
    initViews(context);
  }

  public SectionDefinition(Context context, AttributeSet attrSet) {
    super(context, attrSet);
    initViews(context);
  }

  /**
   * Inflates the shared layout into this view and starts with the stars, speaker and share buttons
   * hidden and the spinner showing until a lookup finishes.
   */
  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.common_section_definition, this);
    titleWordImage = findViewById(R.id.section_definition_title_word);
    starLeft = findViewById(R.id.section_definition_image_star_left);
    starLeft.setVisibility(View.GONE);
    starRight = findViewById(R.id.section_definition_image_star_right);
    starRight.setVisibility(View.GONE);

    innerContainer = (ViewGroup) findViewById(R.id.section_definition_inner_container);

    speakerButton = findViewById(R.id.section_definition_button_speaker);
    speakerButton.setOnClickListener(this);
    speakerButton.setVisibility(View.GONE);

    pronunciationView = findViewById(R.id.section_definition_text_pronunciation);
    shareButton = findViewById(R.id.section_definition_button_share);
    shareButton.setOnClickListener(this);
    shareButton.setVisibility(View.GONE);

    spinner = findViewById(R.id.section_definition_spinner);
    spinner.setVisibility(View.VISIBLE);

    expandButton = findViewById(R.id.section_definition_button_expand);
    expandButton.setOnClickListener(this);
    expandLayout = findViewById(R.id.layout_definition_expand);
    expandLayout.setOnClickListener(this);
    if(!Words2Application.getInstance().isTablet()) {
      collapsedHeight = Words2UXMetrics.twoHundredFiftyDp;
    } else {
      collapsedHeight = Words2UXMetrics.threeHundredEightyDp;
    }
  }

  /**
   * A null argument is ignored and the previous listener stays in place.
   */
  public void setListener(SectionDefinitionListener listener) {
    if (listener != null) {
      this.listener = listener;
    }
  }

  public void killMediaPlayer() {
    if (definitions != null) {
      definitions.release();
    }
  }

  /**
   * Hiding uses INVISIBLE, so the stars keep their space, unlike the GONE state set in initViews.
   */
  public void setWOTDHighlights(boolean showStars) {
    if (showStars) {
      starLeft.setVisibility(View.VISIBLE);
      starRight.setVisibility(View.VISIBLE);
    } else {
      starLeft.setVisibility(View.INVISIBLE);
      starRight.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Returns true only when an online lookup was started. It returns false for a null word, an
   * empty word, offline mode, or the word already shown; for example, currentWord "Cat" with word
   * "cat" and force false returns at once and changes nothing.
   */
  public boolean refreshWithWord(final String word, boolean force, boolean isOnline) {
    if (word == null) {
      return false;
    }
    // Don't lookup if this word is the same as the one being displayed...
    if (!force && currentWord != null && currentWord.equalsIgnoreCase(word)) {
      return false;
    }

    currentWord = word;
    // The pre-incremented value is captured by the callback below and checked against lookupCount
    // in each of its methods.
    final int lookupRequest = ++lookupCount;
    speakerButton.setVisibility(View.GONE);
    pronunciationView.setVisibility(View.INVISIBLE);
    shareButton.setVisibility(View.GONE);
    spinner.setVisibility(View.VISIBLE);
    // Removes every child except the first, which holds the layout's fixed part; added definition
    // blocks start at index 1.
    innerContainer.removeViews(1, innerContainer.getChildCount()-1);
    refreshPreDrawListener();

    titleWordImage.setVisibility(View.INVISIBLE);
    // The empty word is still stored as currentWord, so a later empty call without force returns
    // early before this point.
    if (word.isEmpty()) {
      spinner.setVisibility(View.GONE);
      refreshPreDrawListener();
      return false;
    } else if (!isOnline) {
      spinner.setVisibility(View.GONE);

      Context context = Words2Application.getInstance().getBaseContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      View definitionView = inflater.inflate(R.layout.dictionary_definition, null);
      View definitionRootView = definitionView.getRootView();
      this.definitionView = (TextView) definitionView.getRootView().findViewById(R.id.textview_dictionary_section_definition);
      this.definitionView.setText(String.format(getContext().getString(R.string.dictionary_no_definition), word));
      innerContainer.addView(definitionRootView);

      refreshPreDrawListener();

      wordType = WordType.INVALID_WORD;
      // Calling the onDefinitionLoaded callback
      if (loadedListener != null) {
        loadedListener.onDefinitionLoadedOnComplete(word, wordType);
        // The listener is cleared only on this path, so later lookups report nothing until
        // setOnDefinitionLoadedListener is called again.
        loadedListener = null;
      }

      return false;
    }

    // The title image is drawn only for online lookups; the other paths leave it INVISIBLE.
    Words2Application.getInstance().getImageLoader().displayWordBitmap(titleWordImage, word, 0, 1.0f, 1, null);
    titleWordImage.setVisibility(View.VISIBLE);

    SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> callback =
        new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(getContext(), null) {
          @Override
          public void onError(int remoteServiceRequestId, RemoteServiceErrorCode error, String message) {
            if (lookupRequest != lookupCount) {
              return;
            }
            spinner.setVisibility(View.GONE);

            // On error the spinner is replaced by a no-definition view, and loadedListener is not
            // called.
            innerContainer.addView(new SectionDefinitionNull(SectionDefinition.this.getContext(), word));
            refreshPreDrawListener();
          }

          @Override
          public void onPostExecute(int remoteServiceRequestId, DictionaryDefinitions httpResponse) {
            if (lookupRequest != lookupCount) {
              return;
            }
            // Releases the previously held result for the current request and drops the reference.
            if (definitions != null) {
              definitions.release();
              definitions = null;
            }
          }

          @Override
          public void onComplete(int remoteServiceRequestId, DictionaryDefinitions result) {
            if (lookupRequest != lookupCount) {
              return;
            }
            // A null result keeps whatever definitions holds, and addDefinitions reads that field
            // rather than result.
            if(result != null) {
              definitions = result;
              listener.onWordRarityUpdated(definitions.getRarity());
            }

            spinner.setVisibility(View.GONE);

            // A null result is left without a word and shown as having no definition.
            if (result != null) {
              result.setWord(word);
            }

            if (listener != null && shareEnabled) {
              shareButton.setVisibility(View.VISIBLE);
            }

            // Blocks are appended in a fixed order: definitions or the no-definition text, then
            // etymology, then the example sentence.
            addDefinitions(word, force);
            // The etymology block reuses the definition layout, with the etymology string resource
            // as its heading and the etymology plus a newline as its body.
            String etymString = result != null ? result.getEtymology() : null;
            if (!TextUtils.isEmpty(etymString)) {
              try {
                StringBuilder sb = new StringBuilder();
                sb.append(etymString);
                if (sb.length() != 0) {
                  sb.append('\n');

                  Context context = Words2Application.getInstance().getBaseContext();
                  LayoutInflater inflater = LayoutInflater.from(context);
                  View definitionView = inflater.inflate(R.layout.dictionary_definition, null);
                  View definitionRootView = definitionView.getRootView();
                  partOfSpeechView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_part_of_speech);
                  SectionDefinition.this.definitionView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_definition);

                  partOfSpeechView.setText(SectionDefinition.this.getContext().getString(R.string.dictionary_section_title_etymology));
                  SectionDefinition.this.definitionView.setText(sb.toString());
                  innerContainer.addView(definitionRootView);
                }
              } catch(NullPointerException e) {
              }
            }

            String sentence = result != null ? result.getSentence() : null;
            if(!TextUtils.isEmpty(sentence)) {
              try {
                Context context = Words2Application.getInstance().getBaseContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                View definitionView = inflater.inflate(R.layout.dictionary_definition, null);
                View definitionRootView = definitionView.getRootView();
                SectionDefinition.this.definitionView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_definition);
                partOfSpeechView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_part_of_speech);

                // The heading is the singular form of the example-sentence plural resource,
                // upper-cased with the English locale.
                partOfSpeechView.setText(String.format(SectionDefinition.this.getResources().getQuantityString(
                    R.plurals.dictionary_example_sentences, 1)).toUpperCase(Locale.ENGLISH));
                SectionDefinition.this.definitionView.setText(new StringBuilder(sentence).append('\n').toString());
                innerContainer.addView(definitionRootView);
              } catch(NullPointerException e) {
              }
            }

            // Measures again after all blocks are added, so the collapse decision sees the final
            // content height.
            refreshPreDrawListener();

            // Calling the onDefinitionLoaded callback
            if(loadedListener != null) {
              // wordType here is the value addDefinitions set during this callback.
              loadedListener.onDefinitionLoadedOnComplete(word, wordType);
            }
          }
        };

    W2ComponentProvider.get().provideDictionaryManager().getWordDefinition(word, callback);
    return true;
  }

  /**
   * With no result or an empty entryRich it adds the no-definition text and sets
   * VALID_WORD_NO_DEF. Otherwise it sets VALID_WORD, shows the speaker only when audio exists, and
   * writes entryRich followed by two spaces and the IPA when the IPA is present. It then adds one
   * block per part of speech that has words.
   */
  protected void addDefinitions(final String word, boolean force) {
    if(definitions == null || TextUtils.isEmpty(definitions.entryRich)) {
      Context context = Words2Application.getInstance().getBaseContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      View definitionView = inflater.inflate(R.layout.dictionary_definition, null);
      View definitionRootView = definitionView.getRootView();
      this.definitionView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_definition);
      this.definitionView.setText(String.format(getContext().getString(R.string.dictionary_no_definition), word));
      innerContainer.addView(definitionRootView);

      wordType = WordType.VALID_WORD_NO_DEF;

      return;
    }

    wordType = WordType.VALID_WORD;

    // Update the pronounce button icon.
    speakerButton.setImageDrawable(getResources().getDrawable(definitions.hasAudio() ? R.drawable.icon_dictionary_sound_on
        : R.drawable.icon_dictionary_sound_off));
    speakerButton.setVisibility(definitions.hasAudio() ? View.VISIBLE
        : View.GONE);

    StringBuilder sb = new StringBuilder();
    sb.append(definitions.entryRich);
    if (!TextUtils.isEmpty(definitions.pronunciationIpa)) {
      sb.append("  ");
      sb.append(definitions.pronunciationIpa);
    }
    pronunciationView.setText(sb.toString());
    pronunciationView.setVisibility(View.VISIBLE);

    if (definitions.partsOfSpeech != null) {
      int numPartsOfSpeech = definitions.partsOfSpeech.size();
      StringBuilder wordsBuilder = new StringBuilder();
      for (int i = 0; i < numPartsOfSpeech; i++) {
        DictionaryDefinitions.PartsOfSpeech currentSection = definitions.partsOfSpeech.get(i);
        // Sections with a null or empty word list add no block.
        if (currentSection.words == null || currentSection.words.isEmpty()) {
          continue;
        }
        Context context = Words2Application.getInstance().getBaseContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View definitionView = inflater.inflate(R.layout.dictionary_definition, null);
        View definitionRootView = definitionView.getRootView();
        partOfSpeechView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_part_of_speech);
        SectionDefinition.this.definitionView = (TextView) definitionRootView.findViewById(R.id.textview_dictionary_section_definition);

        // One builder is reused across sections and cleared here, so each block lists only its own
        // section's words.
        wordsBuilder.setLength(0);
        int numWords = currentSection.words.size();
        // Numbers each definition from 1: words ["a pet", "a lion"] under "noun" give the heading
        // "NOUN" and the body "1. a pet\n2. a lion\n".
        for (int j = 0; j < numWords; j += 1) {
          wordsBuilder.append(j + 1);
          wordsBuilder.append(". ");
          wordsBuilder.append(currentSection.words.get(j));
          wordsBuilder.append('\n');
        }

        partOfSpeechView.setText(currentSection.name.toUpperCase(Locale.ENGLISH));
        SectionDefinition.this.definitionView.setText(wordsBuilder.toString());
        innerContainer.addView(definitionRootView);
      }
    }
  }

  /**
   * The expand button and the expand layout both toggle. A WRAP_CONTENT height means expanded, so
   * the click collapses the container; any other height means collapsed, so it expands.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.section_definition_button_expand:
      case R.id.layout_definition_expand:
        if (innerContainer.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
          Animation expand = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
              ViewGroup.LayoutParams lp = innerContainer.getLayoutParams();
              // Collapse runs from measuredHeight down to collapsedHeight; with 250 and 650 at
              // interpolatedTime 0.25 the height is 250 + 400 × 0.75 = 550.
              lp.height = (int) (collapsedHeight + (measuredHeight - collapsedHeight)
                  * (1F - interpolatedTime));
              if (interpolatedTime >= 1) {
                innerContainer.getLayoutParams().height = collapsedHeight;
              }
              innerContainer.setLayoutParams(lp);
            }
          };
          expand.setFillAfter(true);
          expand.setDuration(300);
          innerContainer.startAnimation(expand);

          RotateAnimation rotate = new RotateAnimation(-180, 0,
              Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
          rotate.setDuration(300);
          rotate.setFillAfter(true);
          expandButton.startAnimation(rotate);
          // Only collapsing asks the listener to scroll to the top.
          listener.scrollToTop(true);
        } else {
          Animation expand = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
              ViewGroup.LayoutParams lp = innerContainer.getLayoutParams();

              // Expand runs the other way; with 250 and 650 at interpolatedTime 0.25 the height is
              // 250 + 400 × 0.25 = 350.
              lp.height = (int) (collapsedHeight + (measuredHeight - collapsedHeight)
                  * interpolatedTime);
              if (interpolatedTime >= 1) {
                // Ending on WRAP_CONTENT marks the expanded state for the next click and lets
                // later content grow without clipping.
                innerContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
              }

              innerContainer.setLayoutParams(lp);
            }
          };
          expand.setFillAfter(true);
          expand.setDuration(300);
          innerContainer.startAnimation(expand);

          RotateAnimation rotate = new RotateAnimation(0, -180,
              Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
          rotate.setDuration(300);
          rotate.setFillAfter(true);
          expandButton.startAnimation(rotate);
        }
        innerContainer.requestLayout();
        break;

      case R.id.section_definition_button_speaker:
        // The listener is told first, then the held result plays its audio if there is one.
        listener.onPronounceClicked(currentWord);
        if (definitions != null) {
          definitions.startPronunciation();
        }
        break;
      case R.id.section_definition_button_share:
        if(listener != null) {
          listener.onShareClicked(currentWord);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Removing before adding keeps the listener registered at most once, however many refreshes
   * happen before the next draw. A dead observer skips registration.
   */
  final void refreshPreDrawListener() {
    ViewTreeObserver viewTreeObserver= innerContainer.getViewTreeObserver();
    if(viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(preDrawListener);
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }
  }

  /**
   * Removes itself, measures innerContainer at its current width with unbounded height to get the
   * full content height, then clips to collapsedHeight and shows the expand control if the content
   * is taller, or wraps and hides it otherwise. For example, 180 against 250 wraps. Returning
   * false cancels this draw so the new height is laid out first. Any refresh returns an expanded
   * container to the collapsed height.
   */
  private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    @Override
    public boolean onPreDraw() {
      innerContainer.getViewTreeObserver().removeOnPreDrawListener(this);

      int widthMeasureSpec = MeasureSpec.makeMeasureSpec(
          innerContainer.getWidth(),
          MeasureSpec.EXACTLY);
      int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      innerContainer.measure(widthMeasureSpec, heightMeasureSpec);
      measuredHeight = innerContainer.getMeasuredHeight();

      if (measuredHeight > collapsedHeight) {
        expandLayout.setVisibility(View.VISIBLE);
        innerContainer.getLayoutParams().height = collapsedHeight;
      } else {
        expandLayout.setVisibility(View.GONE);
        innerContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }

      innerContainer.requestLayout();
      return false;
    }
  };

  /**
   * Gives the held result's rarity, or -1 when no result has been stored.
   */
  public float getFrequency() {
    if(definitions != null) {
      return definitions.getRarity();
    }
    return -1.f;
  }

  public void setShareEnabled(boolean enabled) {
    this.shareEnabled = enabled;
  }

  /**
   * VALID_WORD when entryRich is present, VALID_WORD_NO_DEF when an online result lacks it,
   * INVALID_WORD for offline lookups.
   */
  public enum WordType {
    VALID_WORD,
    VALID_WORD_NO_DEF,
    INVALID_WORD,
  }

  public interface SectionDefinitionListener {
    void scrollToTop(boolean showDefinition);
    void onWordRarityUpdated(float rarity);
    void onPronounceClicked(String word);
    void onShareClicked(String word);
    void requestShowFacebookShareDialog(String word);
  }

  /**
   * Called from the offline branch and from onComplete of the current lookup, not from onError.
   */
  public interface SectionDefinitionLoadedListener {
    void onDefinitionLoadedOnComplete(String word, WordType wordType);
  }
}
