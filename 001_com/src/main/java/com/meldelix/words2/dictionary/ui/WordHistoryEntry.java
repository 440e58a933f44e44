package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.user.data.User;

/**
 * One played word shown as a row in the word history list; score is set only on the row that
 * carries the turn's score, and lastWord marks the row drawn with the turn's closing layout.
 */
public class WordHistoryEntry {

    private User user; 
    private String word;
    private int score;
    private boolean lastWord;

    public WordHistoryEntry() {
    }

    /**
     * @return the user that this word belongs to
     */
    public User getUser() {
        return user;
    }
    
    /**
     * Returns the name of the player that played this word
     * @return display name of the player
     */
    public String getUserName(){
        // Entries with no owning user (turns holding only a score) have no name, so null is
        // returned rather than failing.
        if (user == null) return null;
        return user.getDisplayName();
    }
    
    /**
     * Sets the user that this word belongs to
     * @param user User this word belongs to
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Adds this word to the entry
     * @param word that should belong to this user
     */
    public void addWord(String word) {
        this.word = word;
    }

    /**
     * The word that should belong to this user
     * @return the word of this entry
     */
    public String getWord() {
        return word;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public boolean isLastWord() {
        return lastWord;
    }

    public void setIsLastWord(boolean lastWord) {
        this.lastWord = lastWord;
    }

}
