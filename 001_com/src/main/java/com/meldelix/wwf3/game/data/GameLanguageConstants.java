/*
 * Holds the string codes that GameLanguage pairs for each language, a short code and a
 * language-and-country code. British English's short code is gb rather than en, which keeps it
 * distinct from US English in GameLanguage's code map; unsupported serves as both codes for the
 * fallback.
 */
package com.meldelix.wwf3.game.data;

public class GameLanguageConstants {

    public static final String ENGLISH_CODE = "en";
    public static final String ITALIAN_CODE = "it";
    public static final String PORTUGUESE_CODE = "pt";
    public static final String SPANISH_CODE = "es";
    public static final String FRENCH_CODE = "fr";
    public static final String GERMAN_CODE = "de";
    public static final String ENGLISH_GB_CODE = "gb";
    public static final String UNSUPPORTED_CODE = "unsupported";
    public static final String ENGLISH_LOCALE_CODE = "en_US";
    public static final String ITALIAN_LOCALE_CODE = "it_IT";
    public static final String PORTUGUESE_LOCALE_CODE = "pt_BR";
    public static final String SPANISH_LOCALE_CODE = "es_ES";
    public static final String FRENCH_LOCALE_CODE = "fr_FR";
    public static final String GERMAN_LOCALE_CODE = "de_DE";
    public static final String ENGLISH_GB_LOCALE_CODE = "en_GB";
}
