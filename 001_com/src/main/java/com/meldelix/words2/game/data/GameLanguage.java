/*
 * Maps each game language to a short language code, a locale code and small and large flag
 * drawables, and turns codes found in server user data back into constants. Codes arrive as single
 * strings or as JSON arrays inside an extended-user-data map. Each code is resolved through one
 * static code map, and a code that is null or missing from the map becomes UNSUPPORTED after being
 * reported to the application's exception handler. The static lookups are built once while the
 * class loads, after all constants exist.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameLanguageConstants;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public enum GameLanguage {

    /**
     * The leading index of each constant must match its position in this list. Inserting or
     * reordering constants therefore requires renumbering, or the constructor check fails class
     * loading.
     */
    ENGLISH(0, GameLanguageConstants.ENGLISH_CODE, GameLanguageConstants.ENGLISH_LOCALE_CODE, R.drawable.icon_loc_small_usa, R.drawable.icon_loc_large_usa),
    ITALIAN(1, GameLanguageConstants.ITALIAN_CODE, GameLanguageConstants.ITALIAN_LOCALE_CODE, R.drawable.icon_loc_small_italy, R.drawable.icon_loc_large_italy),
    PORTUGUESE(2, GameLanguageConstants.PORTUGUESE_CODE, GameLanguageConstants.PORTUGUESE_LOCALE_CODE, R.drawable.icon_loc_small_port, R.drawable.icon_loc_large_port),
    SPANISH(3, GameLanguageConstants.SPANISH_CODE, GameLanguageConstants.SPANISH_LOCALE_CODE, R.drawable.icon_loc_small_spain, R.drawable.icon_loc_large_spain),
    FRENCH(4, GameLanguageConstants.FRENCH_CODE, GameLanguageConstants.FRENCH_LOCALE_CODE, R.drawable.icon_loc_small_france, R.drawable.icon_loc_large_france),
    GERMAN(5, GameLanguageConstants.GERMAN_CODE, GameLanguageConstants.GERMAN_LOCALE_CODE, R.drawable.icon_loc_small_germany, R.drawable.icon_loc_large_germany),
    ENGLISH_GB(6, GameLanguageConstants.ENGLISH_GB_CODE, GameLanguageConstants.ENGLISH_GB_LOCALE_CODE, R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),
    /**
     * UNSUPPORTED uses one string as both language and locale code and 0 for both flag resources,
     * meaning no drawable; fromLanguageCode falls back to it whenever a lookup fails.
     */
    UNSUPPORTED(7, GameLanguageConstants.UNSUPPORTED_CODE, GameLanguageConstants.UNSUPPORTED_CODE, 0, 0);

    /**
     * Keeps declaration order and skips only UNSUPPORTED; mSupportedLanguages wraps the result as
     * read-only, so callers cannot add to it.
     */
    private static List<GameLanguage> buildSupportedLanguages() {
        //get all supported languages
        List<GameLanguage> supportedList = new ArrayList<>();

        for(GameLanguage gameLanguage : GameLanguage.values()) {
            if (gameLanguage != GameLanguage.UNSUPPORTED) {
                supportedList.add(gameLanguage);
            }
        }

        return supportedList;
    }

    /**
     * An exact, case-sensitive key lookup, so "EN" is not found and null gives false.
     */
    public static boolean isLanguageSupported(String languageCode) {
        return mLanguageCodeMap.containsKey(languageCode);
    }

    public static List<GameLanguage> getSupportedLanguages() {
        return mSupportedLanguages;
    }

    /**
     * Null and unknown codes both yield UNSUPPORTED after a report, with null reported as the text
     * "null". Example: "fr" returns FRENCH, while "xx" is reported and returns UNSUPPORTED. The
     * map also holds UNSUPPORTED's own code, so "unsupported" returns UNSUPPORTED without a
     * report.
     */
    public static GameLanguage fromLanguageCode(String languageCode) {
        if (languageCode == null) {
            logLanguageCodeError("null");
            return UNSUPPORTED;
        }
        if (mLanguageCodeMap.containsKey(languageCode)) {
            return mLanguageCodeMap.get(languageCode);
        }

        logLanguageCodeError(languageCode);
        return UNSUPPORTED;
    }

    public static String toLanguageAndCountryCode(GameLanguage gameLanguage) {
        return gameLanguage.toLanguageAndCountryCode();
    }

    /**
     * Keys each constant by its short code, so a duplicate code would let the later constant
     * overwrite the earlier one in the map.
     */
    private static Map<String, GameLanguage> getLanguageCodeToGameLanguageMap() {
        Map<String, GameLanguage> map = new HashMap<>();
        for(GameLanguage lang : GameLanguage.values()) {
            map.put(lang.toLanguageCode(), lang);
        }
        return map;
    }

    /**
     * Reports the failure instead of throwing it, so lookups still return a value to their caller.
     */
    private static void logLanguageCodeError(String languageCode) {
        UnsupportedLanguageException e = new UnsupportedLanguageException(languageCode);
        WFApplication.getInstance().caughtException(e);
    }

    private final String mLanguageCode;

    private final int mSmallFlag;
    private final int mLargeFlag;
    private final String mLocaleCode;

    /**
     * These statics are initialized after the enum constants, so the constructor must not read
     * them; values() is already complete by the time they run.
     */
    private static final Map<String, GameLanguage> mLanguageCodeMap = getLanguageCodeToGameLanguageMap();
    private static final List<GameLanguage> mSupportedLanguages = Collections.unmodifiableList(buildSupportedLanguages());

    /**
     * A mismatch between idx and ordinal() throws during class loading, which makes the whole enum
     * fail to initialize.
     */
    GameLanguage(int idx, String languageCode, String localeCode, @DrawableRes int smallFlag, @DrawableRes int largeFlag) {
        if (idx != ordinal()) {
            throw new IllegalArgumentException("GameLanguage index out of order");
        }
        mLanguageCode = languageCode;
        mLocaleCode = localeCode;
        mSmallFlag = smallFlag;
        mLargeFlag = largeFlag;
    }

    public final String toLanguageAndCountryCode() {
        return mLocaleCode;
    }

    public final String toLanguageCode() {
        return mLanguageCode;
    }

    /**
     * The try wraps the whole loop, so the first JSONException stops reading: codes read before it
     * are returned, and later elements are dropped.
     */
    private static List<String> getLanguageCodesFromJSONArray(final JSONArray jsonArray) {
        ArrayList<String> languageCodeList = new ArrayList<>();
        try {
            for (int i = 0, n = jsonArray.length(); i < n; ++i) {
                languageCodeList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
        return languageCodeList;
    }

    /**
     * Here the try sits inside the loop, so an element that fails is skipped and later elements
     * are still read; unknown codes appear as UNSUPPORTED entries.
     */
    public static List<GameLanguage> getLanguageListFromJsonArray(@NonNull final JSONArray jsonArray) {
        List<GameLanguage> languageList = new ArrayList<>();
        for (int i = 0, n = jsonArray.length(); i < n; ++i) {
            try {
                GameLanguage language = fromLanguageCode(jsonArray.getString(i));
                languageList.add(language);
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return languageList;
    }

    public static List<GameLanguage> parseEnabledLanguages(Map<String, String> extendedUserData) {
        return parseEnabledLanguagesHelper(extendedUserData, "enabled_locales");
    }

    public static ArrayList<GameLanguage> parseEnabledFastModeLanguages(Map<String, String> extendedUserData) {
        return parseEnabledLanguagesHelper(extendedUserData, "fast_mode_enabled");
    }

    /**
     * Reads a JSON array string stored under the given key. A missing key gives an empty list, and
     * text that is not a JSON array is reported and also gives an empty list. Input order and
     * duplicates are kept, and unknown codes become UNSUPPORTED. Example: ["en","de","xx"] gives
     * ENGLISH, GERMAN, UNSUPPORTED.
     */
    private static ArrayList<GameLanguage> parseEnabledLanguagesHelper(Map<String, String> extendedUserData, String element) {
        ArrayList<GameLanguage> enabledLanguages = new ArrayList<>();
        try {
            final String enabledLocalesString = extendedUserData.get(element);
            if (enabledLocalesString != null) {
                JSONArray jsonArray = new JSONArray(enabledLocalesString);
                List<String> languageCodes = getLanguageCodesFromJSONArray(jsonArray);
                for (String languageCode : languageCodes) {
                    enabledLanguages.add(fromLanguageCode(languageCode));
                }
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return enabledLanguages;
    }

    public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(Map<String, String> extendedUserData) {
        return parseEnabledLanguages(extendedUserData).contains(UNSUPPORTED);
    }

    /**
     * Works in place because the helper returns a fresh ArrayList. remove(Object) drops one
     * occurrence per pass, so the loop repeats until no UNSUPPORTED entry is left.
     */
    public static List<GameLanguage> parseSupportedEnabledLanguages(Map<String, String> extendedUserData) {
        List<GameLanguage> enabledLanguages = parseEnabledLanguages(extendedUserData);
        while (enabledLanguages.contains(UNSUPPORTED)) {
            enabledLanguages.remove(UNSUPPORTED);
        }
        return enabledLanguages;
    }

    /**
     * A missing "locale" key passes null, which is reported and becomes UNSUPPORTED. Call
     * extendedUserDataContainsDefaultLanguageInfo first to tell an absent key from a bad code.
     */
    public static GameLanguage parseDefaultLanguage(Map<String, String> extendedUserData) {
        return fromLanguageCode(extendedUserData.get("locale"));
    }

    public static boolean extendedUserDataContainsDefaultLanguageInfo(Map<String, String> extendedUserData) {
        return (extendedUserData.get("locale") != null);
    }

    /**
     * Checks only that the key is present, not that its value parses as a JSON array.
     */
    public static boolean extendedUserDataContainsEnabledLanguageInfo(Map<String, String> extendedUserData) {
        return (extendedUserData.get("enabled_locales") != null);
    }

    /**
     * The instance getters delegate to the static ones, and the icon-resource methods are aliases
     * of them, so every path reads the same two fields; UNSUPPORTED yields 0.
     */
    public final int getFlagLarge() {
        return getFlagLarge(this);
    }

    @DrawableRes
    public final int getFlagSmall() {
        return getFlagSmall(this);
    }

    @DrawableRes
    public final int getLargeFlagIconResource() {
        return getFlagLarge();
    }

    public final int getSmallFlagIconResource() {
        return getFlagSmall();
    }

    @SuppressWarnings("WeakerAccess")
    public static int getFlagLarge(GameLanguage gameLanguage) {
        return gameLanguage.mLargeFlag;
    }

    @SuppressWarnings("WeakerAccess")
    public static int getFlagSmall(GameLanguage gameLanguage) {
        return gameLanguage.mSmallFlag;
    }
}
