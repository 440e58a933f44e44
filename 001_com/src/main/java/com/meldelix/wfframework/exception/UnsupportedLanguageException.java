/*
 * Checked exception that holds the unsupported language. getMessage() stays null, so the language
 * can only be read through getLanguageFailed() or toString().
 */
package com.meldelix.wfframework.exception;

public class UnsupportedLanguageException extends Exception {

    private final String language;

    public UnsupportedLanguageException(String language) {
        this.language = language;
    }

    public String getLanguageFailed(){
        return this.language;
    }

    @Override
    public String toString() {
        return super.toString() + String.format("Language not supported: %s", language);
    }
}
