package com.meldelix.wwf3.game.domain;

/**
 * An exception thrown when a language is not supported.
 */
public class UnsupportedLanguageException extends Exception
{
  private final String isoLanguageAbbrev;

  public UnsupportedLanguageException(String isoLanguageAbbrev)
  {

    this.isoLanguageAbbrev = isoLanguageAbbrev;
  }

  @Override
  public String toString()
  {
    // super.toString() ends with the class name and carries no message, so the text follows it
    // directly, with no separator.
    return super.toString() + String.format("Language not supported: %s", isoLanguageAbbrev);
  }
}
