/*
 * Checked exception that carries an unsupported language abbreviation, which toString appends
 * after the base description.
 */
package com.meldelix.words2.game.domain;

public class UnsupportedLanguageException extends Exception {
  private final String isoLanguageAbbrev;

  public UnsupportedLanguageException(String isoLanguageAbbrev) {
    this.isoLanguageAbbrev = isoLanguageAbbrev;
  }

  public String toString() {
    return super.toString() + String.format("Language not supported: %s", isoLanguageAbbrev);
  }

}
