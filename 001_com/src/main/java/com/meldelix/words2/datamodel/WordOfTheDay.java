/*
 * Holds one word-of-the-day entry with its id, word and message; after construction only the word
 * can change.
 */
package com.meldelix.words2.datamodel;

public class WordOfTheDay
{
  private String wordOfTheDayId;
  private String word;
  private String message;

  //Constructor
  public WordOfTheDay(String wordOfTheDayId, String word, String message)
  {
    this.wordOfTheDayId = wordOfTheDayId;
    this.word = word;
    this.message = message;
  }

  public String getWordOfTheDayId()
  {
    return wordOfTheDayId;
  }

  public String getWord()
  {
    return word;
  }

  public void setWord(String word)
  {
    this.word = word;
  }

  public String getMessage()
  {
    return message;
  }
}
