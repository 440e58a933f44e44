/*
 * Receives the result of a remote word-definition request for a SectionDefinition and updates that
 * section's package-private fields and views directly. On success it stores the definitions,
 * reports the rarity, stops the spinner, reveals the share button when allowed, and builds the
 * definition, etymology and example rows before re-measuring for collapse; on error it shows the
 * no-definition view instead.
 */
package com.meldelix.words2.ui.dictionary;

import android.content.Context;
import android.view.View;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.datamodel.DictionaryDefinitions;

final class SectionDefinition$1 extends SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions> {
    final SectionDefinition section;
    final String word;
    final boolean forceRefresh;

    /**
     * Keeps the section, the requested word and the force flag so the callbacks can act on them;
     * the context goes to the superclass.
     */
    SectionDefinition$1(SectionDefinition section, Context x0, AppModelCallback x1, String str, boolean z) {
        super(x0, null);
        this.section = section;
        word = str;
        forceRefresh = z;
    }

    @Override
    public final void onError(int reqId, RemoteServiceErrorCode errorCode, String message) {
        section.spinner.setVisibility(View.GONE);
        SectionDefinition.showNullDefinition(section, this.word);
    }

    @Override
    public final void onPostExecute(int errorCode, DictionaryDefinitions object) {
        // Releases and clears any definitions the section holds.
        if (section.definitions != null) {
            section.definitions.release();
            section.definitions = null;
        }
    }

    @Override
    public final void onComplete(int reqId, DictionaryDefinitions definition) {
        if (definition != null) {
            section.definitions = definition;
            section.listener.onWordRarityUpdated(section.definitions.getRarity());
        }
        section.spinner.setVisibility(View.GONE);
        // A null result is left without a word and shown as having no definition.
        if (definition != null) {
            definition.setWord(this.word);
        }

        if (section.listener != null && section.shareEnabled) {
            section.shareButton.setVisibility(View.VISIBLE);
        }

        // Runs after the definitions are stored, since addDefinitions reads section.definitions to
        // choose VALID_WORD or VALID_WORD_NO_DEF.
        section.addDefinitions(this.word, this.forceRefresh);

        SectionDefinition.addEtymology(section, definition != null ? definition.getEtymology() : null);
        SectionDefinition.addExampleSentence(section, definition != null ? definition.getSentence() : null);
        section.registerPreDrawListener();

        // wordType was just set by addDefinitions, so the listener gets this lookup's result.
        if (section.loadedListener != null) {
            section.loadedListener.onDefinitionLoadedOnComplete(word, section.wordType);
        }
    }
}
