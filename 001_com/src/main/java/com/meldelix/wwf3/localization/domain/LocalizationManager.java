package com.meldelix.wwf3.localization.domain;

import android.content.Context;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("TypeMayBeWeakened")
public class LocalizationManager
{

    /**
     * Check if the local user requires upgrade due to deprecated language
     * @return Whether or not the user needs to upgrade
     */
    public static boolean doesLocalUserRequireLanguageUpgrade(){
        // Without a logged-in user, getUser() would throw. Returning false early avoids reporting
        // that as a caught exception.
        if (!Words2Application.getInstance().getUserCenter().hasLoggedInUser()) {
            return false;
        }
        boolean requiresUpgrade = false;
        try {
            requiresUpgrade = Words2Application.getInstance().getUserCenter().getUser().hasDetectedUnsupportedLanguagesInUserData();
        } catch (UserNotFoundException e) {
            // A missing user is reported and treated as needing no upgrade.
            Words2Application.getInstance().caughtException(e);
        }
        return requiresUpgrade;
    }

    /** Convert Game Language's to a string(s) that the ULM API would use. */
    public static String toLanguageCode(GameLanguage gameLanguage)
    {
        String languageCode = gameLanguage.toLanguageCode();
        return languageCode;
    }

    /** Convert a language string into its Game Language equivalent. */
      public static GameLanguage toLanguage(String languageCode) throws UnsupportedLanguageException
    {
        // Throws UnsupportedLanguageException for codes GameLanguage does not map.
        GameLanguage defaultLanguage = GameLanguage.fromLanguageCode(languageCode);
        return defaultLanguage;
    }

    /** Convert a language string into the language+country code.*/
    public static String toLanguageAndCountryCode(String languageCode)
    {
        String languageCountry = GameLanguage.toLanguageAndCountryCode(GameLanguage.fromLanguageCode(languageCode));
        return languageCountry;
    }

    /**
     * Stores the device's default game language as the user's default language, and
     * posts a LOC_DEFAULT_LANGUAGE_SET to notify relevant listener of the new language.
     * @param context Originating context in which this is being called.
     */
    public static void setDefaultLanguage(Context context) {
        UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            GameLanguage deviceUiLanguage;
            // Read before the new default is stored below, so this holds the user's previous
            // default language.
            GameLanguage userGid = getDefaultLanguageForLocalUser();
            deviceUiLanguage = getDeviceDefaultGameLanguage();

            // Order matters: both values are stored before the event is dispatched, so listeners
            // read the updated user data.
            userCenter.setDefaultLanguage(deviceUiLanguage.toLanguageCode(), userCenter.getUserId(), null);

            // This writes the same "locale" key that getDefaultLanguageStringForLocalUser and
            // getRawDefaultLanguageStringForUser read back.
            Words2Application.getInstance().getUserCenter().setUserDataObject("locale", getDeviceGameCreateLanguageCode());

            EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(userGid, deviceUiLanguage));
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Get the default language for the local user, falling back to the
     * device's game creation language.
     * @return The user's default language
     */
    public static GameLanguage getDefaultLanguageForLocalUser() {
        // Computed before the try block, so a fallback exists even when the user lookup throws.
        GameLanguage deviceCreationLanguage = GameLanguage.fromLanguageCode(
                getDeviceGameCreateLanguageCode());
        try {
            // Prefer the user's default language when it is supported
            GameLanguage userDefaultGameLanguage = WFApplication.getInstance().getUserCenter().getUser()
                    .getSupportedDefaultGameLanguage();
            // UNSUPPORTED means the stored default is unusable, so the device language is used
            // instead.
            if(userDefaultGameLanguage != GameLanguage.UNSUPPORTED) {
                return userDefaultGameLanguage;
            }
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return deviceCreationLanguage;
    }

    /**
     * Get the supported enabled languages for the specified user
     * @param user
     * @return The list of fully supported languages for the user
     */
    public static List<GameLanguage> getSupportedEnabledLanguagesForUser(User user) {
        // Callers depend on this single hook for enabled languages. The other user language checks
        // here go through it.
        return user.getSupportedEnabledLanguages();
    }

    /**
     * Get the user's supported enabled languages as language codes
     *
     * @param user
     * @return The list of fully supported languages for the user as language codes
     */
    public static List<String> getEnabledLanguageStringsForUser(User user){
        List<String> languageStrings = new ArrayList<>();
        for (GameLanguage gameLanguage : getSupportedEnabledLanguagesForUser(user)) {
            // UNSUPPORTED entries are skipped, so the result holds only real language codes and
            // may be empty.
            if (gameLanguage != GameLanguage.UNSUPPORTED) {
                languageStrings.add(gameLanguage.toLanguageCode());
            }
        }
        return languageStrings;
    }

    /**
     * Get the local user's default language string from the user's "locale" data
     * @return The user's default language, or the device's game creation language code if none is set
     */
    public static String getDefaultLanguageStringForLocalUser() {
        String deviceLanguageString = getDeviceGameCreateLanguageCode();
        try {
            // Fall back to the device creation language if the user has no locale set.
            User user = WFApplication.getInstance().getUserCenter().getUser();
            // The value must be a String or the cast throws. Null falls back to the device code.
            // An empty string is returned as is.
            String localeString = (String)user.getExtendedData().get("locale");
            return localeString != null
                    ? localeString
                    : deviceLanguageString;
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return deviceLanguageString;
    }

    /**
     * Get the raw "locale" string from the given user's data.
     * @param user
     * @return The user's stored default language string
     */
    public static String getRawDefaultLanguageStringForUser(User user){
        // Unlike the local-user variant, this has no fallback and may return null.
        return (String)user.getExtendedData().get("locale");
    }

    /**
     * Hook to check whether or not multiple language gameplay is enabled.
     * @param user
     * @return Whether or not the user can play multiple languages
     */
    public static boolean multiLanguageGameplayEnabledForUser(User user){
        List<GameLanguage> supportedEnabledLanguages = getSupportedEnabledLanguagesForUser(user);
        // Only true with two or more languages. An empty or single-entry list means
        // single-language play.
        return supportedEnabledLanguages.size() > 1;
    }

    /**
     * Get the list of game languages in a string representation of their equivalent codes.
     * @return List of languages that the game supports
     */
    public static List<String> getGameLanguagesAsCodes() {
        List<String> languageStrings = new ArrayList<>();
        // Codes follow enum declaration order, with UNSUPPORTED left out.
        for (GameLanguage languageEL :GameLanguage.values()) {
            if(languageEL != GameLanguage.UNSUPPORTED) {
                languageStrings.add(languageEL.toLanguageCode());
            }
        }
        // Replaces the ENGLISH_GB code with the ENGLISH code when present, so the device check
        // below can match plain English.
        ListUtils.replaceUniqueObjectIfExists(languageStrings,
                GameLanguage.ENGLISH_GB.toLanguageCode(),
                GameLanguage.ENGLISH.toLanguageCode());
        return languageStrings;
    }

    /**
     * Get the current device's default language, defaulting to English if the device default is not supported.
     * @return The default language for the current device
     */
    public static GameLanguage getDeviceDefaultGameLanguage() {
        return GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());
    }

    /**
     * Returns the default language code for the device.
     * @return the default language for the device.
     */
    public static String getDeviceGameCreateLanguageCode(){
        //Default to english language
        String defaultLanguage = GameLanguage.ENGLISH.toLanguageCode();
        //Retrieve the device's current language setting
        String deviceLanguage = Locale.getDefault().getLanguage();

        // Locale.getLanguage() returns only the language part, e.g. "en" for en_GB. Any language
        // not in the list falls back to English.
        return (getGameLanguagesAsCodes().contains(deviceLanguage) ?
                deviceLanguage : defaultLanguage);
    }

    /**
     * Checks GameLanguage.isLanguageSupported rather than the code list built above, so the result
     * can differ from getDeviceDefaultGameLanguage.
     */
    public static GameLanguage getDeviceUIGameLanguage(){
        String deviceLanguage = Locale.getDefault().getLanguage();
        return GameLanguage.isLanguageSupported(deviceLanguage) ?
                GameLanguage.fromLanguageCode(deviceLanguage) :
                GameLanguage.ENGLISH;
    }

    /**
     * Same check as getDeviceUIGameLanguage, but returns the raw device code instead of the enum.
     */
    public static String getDeviceUIGameLanguageCode() {
        String defaultLanguage = GameLanguage.ENGLISH.toLanguageCode();
        String deviceLanguage = Locale.getDefault().getLanguage();
        return GameLanguage.isLanguageSupported(deviceLanguage) ? deviceLanguage : defaultLanguage;
    }
}
