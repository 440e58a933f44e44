/*
 * Enumerates the game's languages, each carrying a short code, a language-and-country code and
 * small and large flag drawables, with UNSUPPORTED as the fallback for any code that is not
 * recognized. Once the constants exist, a static block builds a map from code to constant and the
 * list of supported languages. fromLanguageCode resolves codes through that map and, rather than
 * throwing, reports unknown ones to the application's exception handler. The parse methods read
 * raw user-data strings under the keys locale, enabled_locales and fast_mode_enabled, decode JSON
 * arrays of codes and map each code to a constant.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Representation of the languages supported by the game
 */
public enum GameLanguage {
    /**
     * The first argument must equal the constant's position. UNSUPPORTED must stay last because
     * buildSupportedLanguages drops the final constant, so a new language goes before UNSUPPORTED
     * and UNSUPPORTED's index moves up by one.
     */
    ENGLISH(0, GameLanguageConstants.ENGLISH_CODE, GameLanguageConstants.ENGLISH_LOCALE_CODE, R.drawable.icon_loc_small_usa, R.drawable.icon_loc_large_usa),
    ITALIAN(1, GameLanguageConstants.ITALIAN_CODE, GameLanguageConstants.ITALIAN_LOCALE_CODE, R.drawable.icon_loc_small_italy, R.drawable.icon_loc_large_italy),
    PORTUGUESE(2, GameLanguageConstants.PORTUGUESE_CODE, GameLanguageConstants.PORTUGUESE_LOCALE_CODE, R.drawable.icon_loc_small_port, R.drawable.icon_loc_large_port),
    SPANISH(3, GameLanguageConstants.SPANISH_CODE, GameLanguageConstants.SPANISH_LOCALE_CODE, R.drawable.icon_loc_small_spain, R.drawable.icon_loc_large_spain),
    FRENCH(4, GameLanguageConstants.FRENCH_CODE, GameLanguageConstants.FRENCH_LOCALE_CODE, R.drawable.icon_loc_small_france, R.drawable.icon_loc_large_france),
    GERMAN(5, GameLanguageConstants.GERMAN_CODE, GameLanguageConstants.GERMAN_LOCALE_CODE, R.drawable.icon_loc_small_germany, R.drawable.icon_loc_large_germany),
    ENGLISH_GB(6, GameLanguageConstants.ENGLISH_GB_CODE, GameLanguageConstants.ENGLISH_GB_LOCALE_CODE, R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),
    // Unsupported should always be last
    UNSUPPORTED(7, GameLanguageConstants.UNSUPPORTED_CODE, GameLanguageConstants.UNSUPPORTED_CODE, 0, 0);

    /**
     * Maps each constant's short code to the constant, UNSUPPORTED included; the eight codes are
     * distinct, so no entry overwrites another.
     */
    private static final Map<String, GameLanguage> mLanguageCodeMap;
    /**
     * Unmodifiable, so a caller that tries to add or remove throws UnsupportedOperationException.
     */
    private static final List<GameLanguage> mSupportedLanguages;
    private final String mLanguageCode;
    private final String mLocaleCode;
    /**
     * Drawable ids for the flag icons; UNSUPPORTED passes 0, which is not a valid resource id.
     */
    @DrawableRes private final int mSmallFlag;
    @DrawableRes private final int mLargeFlag;

    static {
        // Enum constants are initialized before any other static code, so values() is complete
        // when this block runs.
        mLanguageCodeMap = getLanguageCodeToGameLanguageMap();
        mSupportedLanguages = Collections.unmodifiableList(buildSupportedLanguages());
    }

    private static List<GameLanguage> buildSupportedLanguages() {
        GameLanguage[] allLanguages = GameLanguage.values();
        List<GameLanguage> supportedLanguages = new ArrayList<>();

        // Stops one short of the end to skip UNSUPPORTED, giving the seven entries ENGLISH through
        // ENGLISH_GB.
        for (int i = 0; i < allLanguages.length - 1; i++) {
            supportedLanguages.add(allLanguages[i]);
        }

        return supportedLanguages;
    }

    /**
     * True when any enabled code was unknown and so became UNSUPPORTED; a missing key or malformed
     * JSON yields an empty list and thus false.
     */
    public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(Map<String, String> rawExtendedUserData) {
        List<GameLanguage> extendedUserDataEnabledLanguages = parseEnabledLanguages(rawExtendedUserData);
        return extendedUserDataEnabledLanguages.contains(UNSUPPORTED);
    }

    /**
     * Only checks that a non-null value is present; the value is not parsed, so an invalid code
     * still returns true.
     */
    public static boolean extendedUserDataContainsDefaultLanguageInfo(Map<String, String> rawExtendedUserData) {
        return rawExtendedUserData.get("locale") != null;
    }

    /**
     * Presence only; the JSON is not validated here.
     */
    public static boolean extendedUserDataContainsEnabledLanguageInfo(Map<String, String> rawExtendedUserData) {
        return rawExtendedUserData.get("enabled_locales") != null;
    }

    /**
     * Never returns null. For example, "fr" gives FRENCH, while null or "xx" is reported and gives
     * UNSUPPORTED; the code "unsupported" is itself a key, so it returns UNSUPPORTED without a
     * report.
     */
    public static GameLanguage fromLanguageCode(String languageCode) {
        if (languageCode == null) {
            logLanguageCodeError("null");
            return GameLanguage.UNSUPPORTED;
        }

        if (mLanguageCodeMap.containsKey(languageCode)) {
            return mLanguageCodeMap.get(languageCode);
        } else {
            logLanguageCodeError(languageCode);
            return GameLanguage.UNSUPPORTED;
        }
    }

    private static Map<String, GameLanguage> getLanguageCodeToGameLanguageMap() {
        Map<String, GameLanguage> allLanguages = new HashMap<>();
        GameLanguage[] languages = GameLanguage.values();
        for (GameLanguage language : languages) {
            allLanguages.put(language.toLanguageCode(), language);
        }
        return allLanguages;
    }

    private static List<String> getLanguageCodesFromJSONArray(JSONArray languageCodesArray) {
        List<String> languageCodes = new ArrayList<>();
        try {
            // The try wraps the whole loop, so a failing element ends the reading and the codes
            // gathered before it are returned.
            for (int i = 0, length = languageCodesArray.length(); i < length; i++) {
                languageCodes.add(languageCodesArray.getString(i));
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return languageCodes;
    }

    /**
     * Here the try is per element, so a failing element is reported and skipped while later ones
     * are still read; unknown codes become UNSUPPORTED entries.
     */
    public static List<GameLanguage> getLanguageListFromJsonArray(@NonNull JSONArray list) {
        List<GameLanguage> enabledLanguages = new ArrayList<>();
        for (int i = 0, length = list.length(); i < length; i++) {
            try {
                enabledLanguages.add(GameLanguage.fromLanguageCode(list.getString(i)));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }
        return enabledLanguages;
    }

    public static List<GameLanguage> getSupportedLanguages() {
        return mSupportedLanguages;
    }

    /**
     * Checks membership in the code map; null is not a key, so null returns false.
     */
    public static boolean isLanguageSupported(String languageCode) {
        return mLanguageCodeMap.containsKey(languageCode);
    }

    /**
     * Reports without throwing, so callers carry on with their UNSUPPORTED fallback.
     */
    private static void logLanguageCodeError(String languageCode) {
        UnsupportedLanguageException e = new UnsupportedLanguageException(languageCode);
        WFApplication.getInstance().caughtException(e);
    }

    /**
     * A missing key passes null to fromLanguageCode, which reports it and returns UNSUPPORTED.
     */
    public static GameLanguage parseDefaultLanguage(Map<String, String> rawExtendedUserData) {
        String rawDefaultLanguageCode = rawExtendedUserData.get("locale");
        return GameLanguage.fromLanguageCode(rawDefaultLanguageCode);
    }

    public static ArrayList<GameLanguage> parseEnabledFastModeLanguages(Map<String, String> rawExtendedUserData) {
        return parseEnabledLanguagesHelper(rawExtendedUserData, "fast_mode_enabled");
    }

    public static List<GameLanguage> parseEnabledLanguages(Map<String, String> rawExtendedUserData) {
        return parseEnabledLanguagesHelper(rawExtendedUserData, "enabled_locales");
    }

    /**
     * A missing key gives an empty list, and unparseable JSON is reported and also gives an empty
     * list, because the JSONArray constructor throws before anything is added. Order and
     * duplicates are kept: ["en","xx","en"] gives [ENGLISH, UNSUPPORTED, ENGLISH].
     */
    private static ArrayList<GameLanguage> parseEnabledLanguagesHelper(Map<String, String> rawExtendedUserData,
                                                                        String mapKey) {
        ArrayList<GameLanguage> parsedLanguages = new ArrayList<>();

        try {
            String rawLanguageCodeList = rawExtendedUserData.get(mapKey);
            if (rawLanguageCodeList != null) {
                List<String> returnedSupportedLanguages = getLanguageCodesFromJSONArray(new JSONArray(rawLanguageCodeList));
                for (String languageCode : returnedSupportedLanguages) {
                    parsedLanguages.add(GameLanguage.fromLanguageCode(languageCode));
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return parsedLanguages;
    }

    /**
     * Returns the enabled languages with every UNSUPPORTED entry removed.
     */
    public static List<GameLanguage> parseSupportedEnabledLanguages(Map<String, String> rawExtendedUserData) {
        // The helper builds a new ArrayList on each call, so removing from it in place affects no
        // other list.
        List<GameLanguage> mainModeLanguages = parseEnabledLanguages(rawExtendedUserData);
        // Remove all UNSUPPORTED
        while (mainModeLanguages.contains(GameLanguage.UNSUPPORTED)) {
            // remove(Object) drops only the first match, so the loop repeats until none is left:
            // [ENGLISH, UNSUPPORTED, FRENCH, UNSUPPORTED] becomes [ENGLISH, FRENCH].
            mainModeLanguages.remove(GameLanguage.UNSUPPORTED);
        }
        return mainModeLanguages;
    }

    public static String toLanguageAndCountryCode(GameLanguage gameLanguage) {
        return gameLanguage.toLanguageAndCountryCode();
    }

    /**
     * Enum constructors run during class initialization, so a mismatched index stops the class
     * from loading at all.
     */
    GameLanguage(int index, String languageCode, String localeCode, @DrawableRes int smallFlag, @DrawableRes int largeFlag) {
        if (index != ordinal()) {
            throw new IllegalArgumentException("GameLanguage index out of order");
        }

        mLanguageCode = languageCode;
        mLocaleCode = localeCode;
        mSmallFlag = smallFlag;
        mLargeFlag = largeFlag;
    }

    /**
     * Returns the same value as getLargeFlagIconResource; the small-flag pair likewise match, and
     * the instance getters delegate to the static ones.
     */
    public int getFlagLarge() {
        return getFlagLarge(GameLanguage.this);
    }

    @DrawableRes
    public int getFlagSmall() {
        return getFlagSmall(GameLanguage.this);
    }

    @DrawableRes
    public int getLargeFlagIconResource() {
        return getFlagLarge();
    }

    public int getSmallFlagIconResource() {
        return getFlagSmall();
    }

    public String toLanguageCode() {
        return mLanguageCode;
    }

    /**
     * Reads the field directly, so a null argument throws NullPointerException.
     */
    public static int getFlagLarge(GameLanguage gameLanguage) {
        return gameLanguage.mLargeFlag;
    }

    public static int getFlagSmall(GameLanguage gameLanguage) {
        return gameLanguage.mSmallFlag;
    }

    /**
     * Can differ from the short code: ENGLISH_GB gives en_GB here but gb from toLanguageCode.
     */
    public String toLanguageAndCountryCode() {
        return mLocaleCode;
    }
}
