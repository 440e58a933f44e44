/*
 * Holds one word-history row: the word, the user who played it, its score and whether it is the
 * last word of its turn; the score stays 0 unless set, and getUserName returns null when no user
 * is set.
 */
package com.meldelix.words2.ui.dictionary;

import com.meldelix.words2.user.data.User;

public class WordHistoryEntry
{
    private User user;
    private String word;
    private int score;
    private boolean lastWord;

    public User getUser() { return user; }
    public String getUserName() { return user == null ? null : user.getDisplayName(); }
    public void setUser(User usr)
    {
        user = usr;
    }
    public void addWord(String wrd)
    {
        word = wrd;
    }
    public String getWord() { return word; }

    public void setScore(int scr)
    {
        score = scr;
    }
    public int getScore() { return score; }

    public boolean isLastWord() { return lastWord; }
    public void setIsLastWord(boolean isIt) { lastWord = isIt; }
}
