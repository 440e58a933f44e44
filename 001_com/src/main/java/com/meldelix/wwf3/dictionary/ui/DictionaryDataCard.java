package com.meldelix.wwf3.dictionary.ui;

import android.text.TextUtils;

import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;

/**
 * What the dictionary screens show about one looked-up word: the word, whether it has a
 * definition, and its highest-scoring play (a top-score user id of zero or less means nobody has
 * played it).
 */
public class DictionaryDataCard {
    private final String word;
    private final boolean hasDefinition;
    private final long topScoreUserID;
    private final String topScoreUserName;
    private final int topScore;

    /**
     * A null entry gives a card for a word with no definition and no top score.
     */
    public DictionaryDataCard(String word, DictionaryDefinitions definitions) {
        this.word = word;
        // As in the words2 definition section: an entry without rich text has no definition.
        this.hasDefinition = definitions != null && !TextUtils.isEmpty(definitions.getEntryRich());
        // With no entry, both the id and the score are -1, which satisfies the "zero or less"
        // rule. The name is empty rather than null, so string formatting never prints "null".
        this.topScoreUserID = definitions == null ? -1 : definitions.getTopScoreUserID();
        this.topScoreUserName = definitions == null ? "" : definitions.getTopScoreUserName();
        this.topScore = definitions == null ? -1 : definitions.getTopScore();
    }

    public String getWord() {
        return word;
    }

    public boolean hasDefinition() {
        return hasDefinition;
    }

    public long getTopScoreUserID() {
        return topScoreUserID;
    }

    public String getTopScoreUserName() {
        return topScoreUserName;
    }

    public int getTopScore() {
        return topScore;
    }
}
