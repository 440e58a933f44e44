package com.meldelix.wwf3.dictionarypreview.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Looks one word up (with its top scorer) and holds the result for the preview card: the word's
 * entry, pronunciation, parts of speech, etymology and audio, and the data card the full
 * dictionary reads.
 */
public class W3DictionaryPreviewPresenter extends BaseFragmentPresenter<W3DictionaryPreviewView>
        implements W3DictionaryPreviewViewHolder.Presenter {
    /**
     * Index numbers passed to checkNotNull are 1-based positions in the constructor being called,
     * so the error message points to the right argument.
     */
    private final DictionaryManager dictionaryManager;
    /** The word last asked for; null until the card gets one. */
    private String word;
    private DictionaryDefinitions definitions;
    private DictionaryDataCard dataCard;
    private String wordHistory;
    private boolean fromPreview;
    private boolean fromFTUE;

    @Inject
    public W3DictionaryPreviewPresenter(@NonNull W3DictionaryPreviewView view, DictionaryManager dictionaryManager) {
        super(view);
        this.dictionaryManager = dictionaryManager;
    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public String getDictionaryWord() {
        // The entry's own word wins. Before any entry arrives, the word asked for is returned.
        return definitions != null && definitions.getWord() != null ? definitions.getWord() : word;
    }

    /**
     * A new word drops the previous result and starts its lookup through the card, which hands
     * over its result callback.
     */
    @Override
    public void setDictionaryWord(String word) {
        // An empty word, or a card that is gone, leaves the previous result in place.
        if (TextUtils.isEmpty(word) || view == null) {
            return;
        }
        this.word = word;
        // The old entry's audio is released and the card cleared before the new lookup starts, so
        // hasDefinition() and hasAudio() read false while it runs.
        setDefinitions(null);
        dataCard = null;
        view.setDictionaryData(word);
    }

    /**
     * Fetches the word's entry; the result fills the card, then goes to callback (which may be
     * null). Errors show the no-definition state and reach callback through the base callback's
     * mapping. A result for a word that is no longer the card's is dropped.
     */
    @Override
    public void setDictionaryData(final String dictionaryWord, final AppModelCallback<DictionaryDefinitions> callback) {
        if (TextUtils.isEmpty(dictionaryWord) || view == null) {
            return;
        }
        // The word is set before the request, so the check in the callbacks compares against the
        // latest request. An older reply that arrives late is dropped.
        this.word = dictionaryWord;
        dictionaryManager.getWordDefinitionWithLeaderboard(dictionaryWord,
                new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(getContext(), callback) {
                    @Override
                    public void onComplete(int commandId, DictionaryDefinitions result) {
                        if (view == null || !TextUtils.equals(dictionaryWord, word)) {
                            return;
                        }
                        if (result != null) {
                            // The entry's word is forced to the one requested, so
                            // getDictionaryWord() returns that word.
                            result.setWord(dictionaryWord);
                            setDictionaryData(result);
                        } else {
                            setDictionaryNullData(dictionaryWord);
                        }
                        // The callback runs after the card is filled and also gets a null result.
                        if (callback != null) {
                            callback.onComplete(result);
                        }
                    }

                    @Override
                    public void onError(int commandId, RemoteServiceErrorCode errorCode, String errorMessage) {
                        if (view == null || !TextUtils.equals(dictionaryWord, word)) {
                            return;
                        }
                        // The no-definition state is set before the base callback passes the error
                        // on.
                        setDictionaryNullData(dictionaryWord);
                        super.onError(commandId, errorCode, errorMessage);
                    }

                    @Override
                    public void onPostExecute(int commandId, DictionaryDefinitions result) {
                    }
                });
    }

    @Override
    public void setDictionaryData(DictionaryDefinitions dictionaryDefinitions) {
        setDefinitions(dictionaryDefinitions);
        // This reads getDictionaryWord(), which depends on the definitions just set, so
        // setDefinitions must run first.
        dataCard = new DictionaryDataCard(getDictionaryWord(), dictionaryDefinitions);
        // The entry and card are kept even when the view is already gone.
        if (view == null) {
            return;
        }
        if (dataCard.hasDefinition()) {
            view.onDictionaryRequestWithDefinition();
        } else {
            view.setNoDefinitionData();
        }
        view.setupDefinitionContainerHeightObserver();
    }

    @Override
    public void setDictionaryNullData(String word) {
        this.word = word;
        setDefinitions(null);
        // The card is never null after a null or failed result. It holds only the word.
        dataCard = new DictionaryDataCard(word, null);
        if (view != null) {
            view.setNoDefinitionData();
        }
    }

    /** Releases the audio of an entry that is replaced. */
    private void setDefinitions(DictionaryDefinitions newDefinitions) {
        // An entry is released only when a different object replaces it. Passing the same instance
        // again keeps its audio.
        if (definitions != null && definitions != newDefinitions) {
            definitions.release();
        }
        definitions = newDefinitions;
    }

    @Override
    public DictionaryDataCard getDictionaryDataCard() {
        return dataCard;
    }

    @Override
    public boolean hasDefinition() {
        return dataCard != null && dataCard.hasDefinition();
    }

    @Override
    public boolean hasAudio() {
        return definitions != null && definitions.hasAudio();
    }

    @Override
    public String getEntryRich() {
        // Entry and pronunciation fall back to "". Etymology and parts of speech fall back to
        // null.
        return definitions == null ? "" : definitions.getEntryRich();
    }

    @Override
    public String getPronunciationIpa() {
        return definitions == null ? "" : definitions.getPronunciationIpa();
    }

    @Override
    public String getEtymology() {
        return definitions == null ? null : definitions.getEtymology();
    }

    @Override
    public List<DictionaryDefinitions.PartsOfSpeech> getPartsOfSpeech() {
        return definitions == null ? null : definitions.getPartsOfSpeech();
    }

    /**
     * The definition text: each part of speech as a bold upper-case title over its numbered
     * senses ("1. first\n2. second\n"), then the etymology under its own title, as the words2
     * definition section lays them out.
     */
    public CharSequence formatDefinition(List<DictionaryDefinitions.PartsOfSpeech> partsOfSpeech, String etymology) {
        // For parts [noun: ["a", "b"]] and etymology "x", the result is "NOUN\n1. a\n2.
        // b\n\n<etymology title>\nx\n", with both titles bold.
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (partsOfSpeech != null) {
            for (DictionaryDefinitions.PartsOfSpeech part : partsOfSpeech) {
                // A part with no senses gets no title. Its name must be non-null when it has
                // senses.
                if (part.words == null || part.words.isEmpty()) {
                    continue;
                }
                // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is,
                // for example the Turkish dotted i.
                appendTitle(text, part.name.toUpperCase(Locale.ENGLISH));
                for (int i = 0; i < part.words.size(); i++) {
                    text.append(String.valueOf(i + 1)).append(". ").append(part.words.get(i)).append('\n');
                }
            }
        }
        Context context = getContext();
        // The etymology is left out when there is no context to read its title from.
        if (!TextUtils.isEmpty(etymology) && context != null) {
            appendTitle(text, context.getString(R.string.dictionary_section_title_etymology).toUpperCase(Locale.ENGLISH));
            text.append(etymology).append('\n');
        }
        return text;
    }

    private static void appendTitle(SpannableStringBuilder text, String title) {
        // A blank line separates each title from the section before it. The first title gets none.
        if (text.length() > 0) {
            text.append('\n');
        }
        int start = text.length();
        text.append(title);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading to text appended after the title.
        text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n');
    }

    @Override
    public void setDefinitionSize(int definitionSize) {
        if (view != null) {
            view.setDefinitionSize(definitionSize);
        }
    }

    @Override
    public void setFromPreview(boolean fromPreview) {
        // The flag is kept even without a view.
        this.fromPreview = fromPreview;
        if (view != null) {
            view.setIfFromPreview(fromPreview);
        }
    }

    @Override
    public void setFromFTUE(boolean fromFTUE) {
        this.fromFTUE = fromFTUE;
    }

    @Override
    public void setWordHistory(String wordHistoryJson) {
        this.wordHistory = wordHistoryJson;
    }

    @Override
    public void onShareButtonClicked() {
        if (view != null) {
            view.onShareClicked();
        }
    }

    @Override
    public void onAudioButtonClicked() {
        // hasAudio() is true only when definitions is non-null, so the call below cannot hit null.
        if (hasAudio()) {
            definitions.startPronunciation();
        }
    }

    @Override
    public void onExpandButtonClicked() {
        if (view != null) {
            view.expandDefinition();
        }
    }

    /**
     * From the mini preview the link opens the full dictionary in the card's place.
     */
    @Override
    public void onFullDefinitionClicked() {
        if (view != null) {
            view.onFullDefinitionFragmentClicked();
        }
    }

    /**
     * Null once the card is gone.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // The entry's audio is released before the base teardown runs.
        setDefinitions(null);
        super.onDestroy();
    }
}
