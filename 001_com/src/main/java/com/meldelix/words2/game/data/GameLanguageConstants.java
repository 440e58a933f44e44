/*
 * Holds the short language codes and the language_country locale codes that the GameLanguage
 * constants are built from.
 */
package com.meldelix.words2.game.data;

public class GameLanguageConstants {
    public static final String ENGLISH_CODE = "en";
    public static final String ITALIAN_CODE = "it";
    public static final String PORTUGUESE_CODE = "pt";
    public static final String SPANISH_CODE = "es";
    public static final String FRENCH_CODE = "fr";
    public static final String GERMAN_CODE = "de";
    /**
     * This differs from ENGLISH_CODE so that the two English variants get distinct keys in
     * GameLanguage's code map.
     */
    public static final String ENGLISH_GB_CODE = "gb";
    public static final String UNSUPPORTED_CODE = "unsupported";

    /**
     * The locale codes are package-private, so only code in this package reads them, while the
     * short codes are public.
     */
    static final String ENGLISH_GB_LOCALE_CODE = "en_GB";
    static final String ENGLISH_LOCALE_CODE = "en_US";
    static final String ITALIAN_LOCALE_CODE = "it_IT";
    static final String PORTUGUESE_LOCALE_CODE = "pt_BR";
    static final String SPANISH_LOCALE_CODE = "es_ES";
    static final String FRENCH_LOCALE_CODE = "fr_FR";
    static final String GERMAN_LOCALE_CODE = "de_DE";
}
