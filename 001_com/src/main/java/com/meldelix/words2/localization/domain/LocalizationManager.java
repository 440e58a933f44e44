/*
 * Static helpers that map game languages to codes and display names, and read and write the local
 * user's default and enabled languages through the user center. They also derive feature gates
 * from the device locale and the user's languages. Each write goes both to a user center setter
 * and to a user-data object, and default-language writes then put an event on the event bus
 * carrying the previous and the new language. Per-language counts for the opt-in dialog and
 * timestamp lists for the opt-out dialog live in user preferences; the timestamps are stored as
 * JSON arrays of epoch seconds. It also builds an upgrade-suggestion dialog, refreshes global ad
 * targeting when a bus event arrives, and finds a locale by currency code. Most user lookups catch
 * UserNotFoundException, report it and fall back to a value derived from the device locale.
 */
package com.meldelix.words2.localization.domain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.domain.UnsupportedLanguageException;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LocalizationManager
{
    private static final String LOG_TAG = "LocalizationManager";
    /**
     * Only English is listed; getLanguagesWithDictionarySupport wraps this array in a fixed-size
     * list view backed by it.
     */
    private static final GameLanguage[] dictionarySupportedLanguages = {GameLanguage.ENGLISH};

    /**
     * Returns the unlocalized display name for each language the switch names; any other constant,
     * such as UNSUPPORTED, falls through to null, so callers must handle a null result. A null
     * language throws NullPointerException at the switch itself.
     */
    public static String getLanguageString(Context context, GameLanguage language)
    {
        switch (language)
        {
            case ENGLISH:
            {
                return context.getString(R.string.unlocalized_english);
            }
            case ENGLISH_GB:
            {
                return context.getString(R.string.unlocalized_english_gb);
            }
            case SPANISH:
            {
                return context.getString(R.string.unlocalized_spanish);
            }
            case PORTUGUESE:
            {
                return context.getString(R.string.unlocalized_portuguese);
            }
            case ITALIAN:
            {
                return context.getString(R.string.unlocalized_italian);
            }
            case FRENCH:
            {
                return context.getString(R.string.unlocalized_french);
            }
            case GERMAN:
            {
                return context.getString(R.string.unlocalized_german);
            }
        }
        return null;
    }

    public static GameLanguage toLanguage(String localeCode) throws UnsupportedLanguageException
    {
        return GameLanguage.fromLanguageCode(localeCode);
    }

    public static String toLanguageCode(GameLanguage gameLanguage)
    {
        return gameLanguage.toLanguageCode();
    }

    /**
     * The code is parsed into a GameLanguage first, so the language-and-country form comes from
     * the enum, not from the string as given.
     */
    public static String toLanguageAndCountryCode(String localeCode)
    {
        return GameLanguage.toLanguageAndCountryCode(GameLanguage.fromLanguageCode(localeCode));
    }

    /**
     * Copies the codes into a JSONArray by index, in list order; if put throws JSONException it is
     * reported and the array filled so far is returned.
     */
    private static JSONArray toJsonArray(List<String> languageCodes)
    {
        JSONArray jsonArray = new JSONArray();

        try
        {
            int i = 0;
            int size = languageCodes.size();
            while (i < size)
            {
                jsonArray.put(i, languageCodes.get(i));

                i++;
            }
        }
        catch (JSONException e)
        {
            Words2Application.getInstance().caughtException(e);
        }

        return jsonArray;
    }

    /**
     * Stores the list twice: once through the user center's setEnabledLanguages for the current
     * user id, and once as the "enabled_locales" user-data object holding the JSON text, e.g.
     * ["en","fr"]. If getUserId throws UserNotFoundException, neither write happens.
     */
    public static void setEnabledLanguages(Context context, List<String> enabledLanguagesList)
    {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try
        {
            userCenter.setEnabledLanguages(toJsonArray(enabledLanguagesList), userCenter.getUserId(), null);
            // The array is rebuilt here rather than reused, but it has the same content as the one
            // passed to setEnabledLanguages above.
            Words2Application.getInstance().getUserCenter().setUserDataObject("enabled_locales", toJsonArray(enabledLanguagesList).toString());
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Resets the default to the device's game language. The "locale" value is
     * getDeviceGameCreateLanguageCode, the same code that getDeviceDefaultGameLanguage parses, so
     * both stores receive the same language.
     */
    public static void setDefaultLanguage(Context context)
    {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        try
        {
            // Read before any write so that the event can report the default that was in effect
            // before this call.
            GameLanguage previousDefault = getDefaultLanguageForLocalUser();
            GameLanguage languageToSet = getDeviceDefaultGameLanguage();
            userCenter.setDefaultLanguage(languageToSet.toLanguageCode(), userCenter.getUserId(), null);
            Words2Application.getInstance().getUserCenter().setUserDataObject("locale", getDeviceGameCreateLanguageCode());
            EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousDefault, languageToSet));
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Initializes enabled/default language ZDO info to device language if unset.
     */
    public static void initializeDefaultLanguageDataIfUnset(Context context)
    {
        try
        {
            // Runs only when the user has no language data yet. The default is written first, and
            // the single enabled language is then taken from getDefaultLanguageForLocalUser, so it
            // follows whatever that lookup returns after the write.
            if (Words2Application.getInstance().getUserCenter().getUser().hasLanguageDataBeenSetForUser() == false)
            {
                setDefaultLanguage(context);
                // Capacity 1 because exactly one code is added.
                ArrayList<String> enabledLanguagesList = new ArrayList<>(1);
                enabledLanguagesList.add(LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode());
                LocalizationManager.setEnabledLanguages(context, enabledLanguagesList);
            }
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Same write-then-dispatch sequence as the device-based overload, but the given language's
     * code is stored under "locale". A null or UNSUPPORTED argument is swapped for a usable
     * language before anything is written, and the attempt is reported.
     */
    public static void setDefaultLanguage(Context context, GameLanguage language)
    {
        if (language == null || language == GameLanguage.UNSUPPORTED)
        {
            // Default to device language or English if device language isn't supported
            GameLanguage deviceLanguage = getDeviceDefaultGameLanguage();
            language = (deviceLanguage == null || deviceLanguage == GameLanguage.UNSUPPORTED) ? GameLanguage.ENGLISH : deviceLanguage;

            Words2Application.getInstance().caughtException(new Exception("Tried to set default language to null or unsupported. Defaulted to English."));
        }
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try
        {
            GameLanguage previousDefault = getDefaultLanguageForLocalUser();
            userCenter.setDefaultLanguage(language.toLanguageCode(), userCenter.getUserId(), null);
            Words2Application.getInstance().getUserCenter().setUserDataObject("locale", language.toLanguageCode());
            EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousDefault, language));
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
    }

    /**
     * Include only supported enabled languages to filter any unexpected locales that can be inserted in ZDO.
     */
    public static List<GameLanguage> getSupportedEnabledLanguagesForUser(User user)
    {
        return user.getSupportedEnabledLanguages();
    }

    /**
     * Starts from an empty list, so a missing user yields an empty list, never null.
     */
    public static ArrayList<GameLanguage> getEnabledLanguagesForLocalUser()
    {
        ArrayList<GameLanguage> enabledLanguages = new ArrayList<>();
        try
        {
            enabledLanguages = WFApplication.getInstance().getUserCenter().getUser().getSupportedEnabledLanguages();
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
        return enabledLanguages;
    }

    /**
     * Converts the user's supported enabled languages to codes and skips UNSUPPORTED. The result
     * is never null; it is empty when no language qualifies.
     */
    public static List<String> getEnabledLanguageStringsForUser(User user)
    {
        List<String> enabledLanguagesArrayList = new ArrayList<>();

        List<GameLanguage> enabledLanguages = user.getSupportedEnabledLanguages();
        for (GameLanguage gl : enabledLanguages)
        {
            if (gl != GameLanguage.UNSUPPORTED)
            {
                enabledLanguagesArrayList.add(gl.toLanguageCode());
            }
        }

        return enabledLanguagesArrayList;
    }

    /**
     * Returns the stored "locale" entry as is, without checking it against the game languages. It
     * is null when absent, and a non-String value throws ClassCastException at the cast.
     */
    public static String getRawDefaultLanguageStringForUser(User user)
    {
        return (String)user.getExtendedData().get("locale");
    }

    /**
     * The device code is the fallback both for a missing user and for a user without a "locale"
     * entry; otherwise the stored string is returned unchanged. Example: no stored locale and a
     * device language found in getGameLanguagesAsCodes, such as "fr", gives "fr".
     */
    public static String getDefaultLanguageStringForLocalUser()
    {
        String defaultLanguageString = getDeviceGameCreateLanguageCode();

        try
        {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            String deviceGameCreateLanguageCode = getDeviceGameCreateLanguageCode();
            String userLocaleString = (String)user.getExtendedData().get("locale");
            defaultLanguageString = (userLocaleString != null) ? userLocaleString : deviceGameCreateLanguageCode;
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
        return defaultLanguageString;
    }

    /**
     * Returns the user's supported default game language.
     */
    public static GameLanguage getDefaultLanguageForUser(User user)
    {
        return user.getSupportedDefaultGameLanguage();
    }

    /**
     * Starts from the device language and replaces it with the user's supported default unless
     * that is UNSUPPORTED. Example: device language German with a stored default that resolves to
     * UNSUPPORTED gives GERMAN; a stored FRENCH gives FRENCH.
     */
    public static GameLanguage getDefaultLanguageForLocalUser()
    {
        GameLanguage defaultLanguage = GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());
        try
        {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            GameLanguage defaultZdoLanguage = user.getSupportedDefaultGameLanguage();
            defaultLanguage = (defaultZdoLanguage == GameLanguage.UNSUPPORTED) ? defaultLanguage : defaultZdoLanguage;
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
        return defaultLanguage;
    }

    /**
     * True only when there is exactly one supported enabled language and it equals the given one;
     * a null user gives false.
     */
    public static boolean isUserMonoLingualInLanguage(User user, GameLanguage language)
    {
        if(user != null)
        {
            return user.getSupportedEnabledLanguages().size() == 1 && user.getSupportedEnabledLanguages().contains(language);
        }
        return false;
    }

    /**
     * Like getDefaultLanguageForLocalUser, except the stored default is consulted only if
     * multi-language play was ever enabled or the user is not English-only. Example: enabled
     * languages [ENGLISH], no games in several languages, device language Spanish, stored default
     * ENGLISH: defaultZdoLanguage stays UNSUPPORTED, so the result is SPANISH.
     */
    public static GameLanguage getFTUEDefaultLanguageForLocalUser()
    {
        GameLanguage toReturn = GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());
        try
        {
            User user = WFApplication.getInstance().getUserCenter().getUser();
            GameLanguage defaultZdoLanguage = GameLanguage.UNSUPPORTED;
            if(wasMultiLanguageGameplayEverEnabledForLocalUser() || !isUserMonoLingualInLanguage(user, GameLanguage.ENGLISH))
            {
                // English-only users keep the device language
                defaultZdoLanguage = user.getSupportedDefaultGameLanguage();
            }
            toReturn = (defaultZdoLanguage == GameLanguage.UNSUPPORTED) ? toReturn : defaultZdoLanguage;
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }
        return toReturn;
    }

    /**
     * True when more than one supported enabled language is set.
     */
    public static boolean multiLanguageGameplayEnabledForUser(User user)
    {
        return user.getSupportedEnabledLanguages().size() > 1;
    }

    public static boolean hasLocalUserPlayedMultiLanguageGames()
    {
        return W2ComponentProvider.get().provideGameRepository().hasGamesInMultipleLanguages();
    }

    /**
     * True if more than one language is enabled now or the game repository holds games in several
     * languages, so a user who later cut back to one language still counts.
     */
    public static boolean wasMultiLanguageGameplayEverEnabledForLocalUser()
    {
        return getEnabledLanguagesForLocalUser().size() > 1 || hasLocalUserPlayedMultiLanguageGames();
    }

    /**
     * The enum values are copied into an ArrayList because the list from Arrays.asList is
     * fixed-size and remove would throw UnsupportedOperationException. UNSUPPORTED is removed,
     * then ListUtils.replaceUniqueObjectIfExists is applied with ENGLISH_GB and ENGLISH.
     */
    public static List<GameLanguage> getAvailableGameplayLanguageList()
    {
        List<GameLanguage> supportedGameLanguages = new ArrayList<GameLanguage>(Arrays.asList(GameLanguage.values()));
        supportedGameLanguages.remove(GameLanguage.UNSUPPORTED);
        ListUtils.replaceUniqueObjectIfExists(supportedGameLanguages, GameLanguage.ENGLISH_GB, GameLanguage.ENGLISH);
        return supportedGameLanguages;
    }

    /**
     * Code form of getAvailableGameplayLanguageList. This list is the validity set used by the
     * opt-in counters and by getDeviceGameCreateLanguageCode.
     */
    public static List<String> getGameLanguagesAsCodes()
    {
        GameLanguage[] gameLanguages = GameLanguage.values();

        List<String> languageCodes = new ArrayList<>();

        for(GameLanguage gl: gameLanguages)
        {
            if(gl != GameLanguage.UNSUPPORTED)
            {
                languageCodes.add(gl.toLanguageCode());
            }
        }
        ListUtils.replaceUniqueObjectIfExists(languageCodes, GameLanguage.ENGLISH_GB.toLanguageCode(), GameLanguage.ENGLISH.toLanguageCode());
        return languageCodes;
    }

    /**
     * ENGLISH must be among the enabled languages; a missing user gives an empty list and
     * therefore false.
     */
    public static boolean isCommunityEnabledForLocalUser()
    {
        return getEnabledLanguagesForLocalUser().contains(GameLanguage.ENGLISH);
    }

    /**
     * True only when the device UI language and the user's default language both resolve to
     * ENGLISH.
     */
    public static boolean isWOTDEnabledForLocalUser()
    {
        return getDeviceUIGameLanguage() == GameLanguage.ENGLISH && getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH;
    }

    /**
     * Same condition as isWOTDEnabledForLocalUser.
     */
    public static boolean isBaseCommsChannelEnabledForLocalUser()
    {
        return getDeviceUIGameLanguage() == GameLanguage.ENGLISH && getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH;
    }

    /**
     * Returns 0 for a code outside getGameLanguagesAsCodes or one with no stored count; otherwise
     * it returns the stored count. The full code list is passed to the preferences read.
     */
    public static int getOptInDialogViewCountForLanguage(String languageCode)
    {
        int result = 0;

        List<String> languages = LocalizationManager.getGameLanguagesAsCodes();
        if (languages.contains(languageCode) == true) // make sure it is valid
        {
            Map<String, Integer> languageOptInSeenCount = Words2Application.getInstance().getUserCenter().getUserPreferences().getLanguageOptInSeenCount(languages);
            Integer count = languageOptInSeenCount.get(languageCode);
            if (count != null)
            {
                result = count;
            }
        }

        return result;
    }

    /**
     * Read-modify-write of the whole count map: the entry is incremented, or set to 1 if absent,
     * and the whole map is written back. Codes outside getGameLanguagesAsCodes are ignored without
     * any write.
     */
    public static void incrementOptInDialogViewCountForLanguage(String languageCode)
    {
        List<String> languages = LocalizationManager.getGameLanguagesAsCodes();
        if (languages.contains(languageCode) == true) // make sure it is valid
        {
            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            Map<String, Integer> languageOptInSeenCount = userPreferences.getLanguageOptInSeenCount(languages);
            Integer currentCount = languageOptInSeenCount.get(languageCode);
            if (currentCount != null)
            {
                // The Integer is unboxed, incremented and boxed again, so a stored 2 becomes 3.
                languageOptInSeenCount.put(languageCode, ++currentCount);
            }
            else
            {
                languageOptInSeenCount.put(languageCode, 1);
            }
            userPreferences.putLanguageOptInSeenCount(languageOptInSeenCount);
        }
    }

    /**
     * Builds a new list and leaves the input unchanged. Timestamps strictly newer than now minus
     * the configured resign interval are kept, and the current time in seconds is appended.
     * Example: interval 86400, now 1000000: the cutoff is 913600, so 900000 is dropped, 950000 is
     * kept, and the result is [950000, 1000000].
     */
    public static List<Long> addGameLanguageOptOutCounterToData(List<Long> gameLanguageOptOutCounter)
    {
        ArrayList<Long> newGameLanguageOptOutCounter = new ArrayList<>();
        long secondsSinceEpoch = System.currentTimeMillis() / 1000;

        // drop entries older than the resign time interval
        long resignCutoffTime = secondsSinceEpoch - Words2Config.getLanguageOptOutResignTimeInterval();
        for(int i = 0; i < gameLanguageOptOutCounter.size(); ++i) {
            long v = gameLanguageOptOutCounter.get(i);
            // Strict comparison, so an entry exactly at the cutoff is dropped.
            if(v > resignCutoffTime)
            {
                newGameLanguageOptOutCounter.add(v);
            }
        }

        newGameLanguageOptOutCounter.add(secondsSinceEpoch);
        return newGameLanguageOptOutCounter;
    }

    /**
     * A null list gives false. The result is true once the list reaches the configured count,
     * which after pruning by addGameLanguageOptOutCounterToData means that many opt-outs inside
     * the resign window.
     */
    public static boolean canShowGameLanguageOptOutDialog(List<Long> gameLanguageOptOutCounter)
    {
        return gameLanguageOptOutCounter != null && gameLanguageOptOutCounter.size() >= Words2Config.getLanguageOptOutResignCount();
    }

    /**
     * Parses the stored JSON text into longs. Null or one-character values are skipped, and "[]"
     * passes the check but parses to an empty list. If the JSON is invalid it is reported and the
     * longs read so far are returned.
     */
    public static List<Long> getGameLanguageOptOutData(GameLanguage gameLanguage)
    {
        Words2Application app = Words2Application.getInstance();
        String languageCode = LocalizationManager.toLanguageCode(gameLanguage);
        String gameLanguageOptOutData = app.getUserCenter().getUserPreferences().getGameLanguageOptOutData(languageCode);

        ArrayList<Long> li = new ArrayList<>();

        if(gameLanguageOptOutData != null && gameLanguageOptOutData.length() > 1) //> 1 for []
        {
            try {
                JSONArray array = new JSONArray(gameLanguageOptOutData);
                for(int i = 0; i < array.length(); ++i) {
                    li.add(array.getLong(i));
                }
            }
            catch (JSONException e)
            {
                app.caughtException(e);
            }
        }

        return li;
    }

    /**
     * A null or empty list is stored as null rather than "[]"; otherwise the stored value is JSON
     * text such as [950000,1000000].
     */
    public static void saveGameLanguageOptOutData(GameLanguage gameLanguage, List<Long> gameLanguageOptOutData)
    {
        boolean nothingToSave = gameLanguageOptOutData == null || gameLanguageOptOutData.size() == 0;
        String savedData = nothingToSave ? null : new JSONArray(gameLanguageOptOutData).toString();
        String languageCode = LocalizationManager.toLanguageCode(gameLanguage);
        Words2Application.getInstance().getUserCenter().getUserPreferences().setGameLanguageOptOutData(languageCode, savedData);
    }

    /**
     * Registers itself for LOC_UPDATE_ZADE_LANGUAGE_LIST in its constructor, so an instance
     * receives events as soon as it is built; each such event refreshes the enabled-languages ad
     * targeting.
     */
    public static class LocalizationListener implements EventBus.IEventHandler
    {

        public LocalizationListener()
        {
            EventBus.getInstance().registerEvent(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST, this);
        }

        @Override
        public void onEventDispatched(Event event)
        {
            switch (event.getEventType()) {
                case LOC_UPDATE_ZADE_LANGUAGE_LIST:
                    updateAdTargetingForEnabledLanguages();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The list is fixed-size and backed by the static array.
     */
    public static List<GameLanguage> getLanguagesWithDictionarySupport()
    {
        return Arrays.asList(dictionarySupportedLanguages);
    }

    public static GameLanguage getGameLanguage(Game game)
    {
        return game.getGameLanguage();
    }

    /**
     * Locale.getLanguage gives only the language part, so a regional locale counts by its
     * language. A language not found in getGameLanguagesAsCodes yields the English code.
     */
    public static String getDeviceGameCreateLanguageCode()
    {
        String defaultCode = GameLanguage.ENGLISH.toLanguageCode();
        String languageCode = Locale.getDefault().getLanguage();
        return LocalizationManager.getGameLanguagesAsCodes().contains(languageCode) ? languageCode : defaultCode;
    }

    /**
     * Parses the code from getDeviceGameCreateLanguageCode, which falls back to English.
     */
    public static GameLanguage getDeviceDefaultGameLanguage()
    {
        return GameLanguage.fromLanguageCode(getDeviceGameCreateLanguageCode());
    }

    /**
     * Support is decided by GameLanguage.isLanguageSupported rather than by
     * getGameLanguagesAsCodes, with ENGLISH as the fallback.
     */
    public static GameLanguage getDeviceUIGameLanguage()
    {
        String deviceLanguageCode = Locale.getDefault().getLanguage();
        if (GameLanguage.isLanguageSupported(deviceLanguageCode))
        {
            return GameLanguage.fromLanguageCode(deviceLanguageCode);
        }
        else
        {
            return GameLanguage.ENGLISH;
        }
    }

    /**
     * Same rule as getDeviceUIGameLanguage, but it returns the device's own language string rather
     * than a code produced by the enum.
     */
    public static String getDeviceUIGameLanguageCode()
    {
        String deviceLanguageCode = Locale.getDefault().getLanguage();
        if (GameLanguage.isLanguageSupported(deviceLanguageCode))
        {
            return deviceLanguageCode;
        }
        else
        {
            return GameLanguage.ENGLISH.toLanguageCode();
        }
    }

    /**
     * Returns false without touching the user when nobody is logged in. Otherwise it returns the
     * user's flag, and a missing user is reported and counts as false.
     */
    public static boolean doesLocalUserRequireLanguageUpgrade()
    {
        if (!Words2Application.getInstance().getUserCenter().hasLoggedInUser())
        {
            return false;
        }

        boolean requiresUpgrade = false;

        try
        {
            requiresUpgrade = Words2Application.getInstance().getUserCenter().getUser().hasDetectedUnsupportedLanguagesInUserData();
        }
        catch (UserNotFoundException e)
        {
            Words2Application.getInstance().caughtException(e);
        }

        return requiresUpgrade;
    }

    /**
     * True when at least one supported enabled language is set.
     */
    public static boolean doesUserHaveSupportedLanguages(User user)
    {
        List<GameLanguage> supportedLanguages = user.getSupportedEnabledLanguages();
        return supportedLanguages.size() > 0;
    }

    /**
     * Codes are compared after parsing, so any code that parses to the device's default game
     * language matches. An empty list gives false.
     */
    public static boolean containsDeviceLanguage(List<String> languageList)
    {
        if(!ListUtils.isEmpty(languageList))
        {
            GameLanguage deviceLanguage = getDeviceDefaultGameLanguage();
            for(String code : languageList)
            {
                if(GameLanguage.fromLanguageCode(code) == deviceLanguage)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any enabled language other than ENGLISH is present; List.remove drops only the
     * first ENGLISH. Example: [ENGLISH, FRENCH] gives true and [ENGLISH] gives false.
     */
    public static boolean shouldMigrateFromWords1Loc()
    {
        ArrayList<GameLanguage> enabledLanguages = getEnabledLanguagesForLocalUser();
        enabledLanguages.remove(GameLanguage.ENGLISH);
        return enabledLanguages.size() > 0;
    }

    /**
     * Builds and returns the dialog without showing it, so the caller must call show(). The
     * "viewed" count is logged at build time, even if the dialog is never shown.
     */
    public static Dialog getSuggestLanguageUpgradeResult(final Context context, final String confirmTitle, final boolean useFastMode, final Long logCallSource)
    {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView; requesting them after content
        // is set throws AndroidRuntimeException.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_themed);
        dialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // hide image
        dialog.findViewById(R.id.layout_confirmation_dialog_image).setVisibility(View.GONE);

        // Message
        final TextView message = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_message);
        message.setText(context.getString(R.string.dialog_language_need_upgrade_message));

        // Negative Button
        Button negative = (Button)dialog.findViewById(R.id.button_confirmation_dialog_negative);
        negative.setVisibility(View.GONE);

        // Neutral Button
        Button neutral = (Button)dialog.findViewById(R.id.button_confirmation_dialog_neutral);
        neutral.setVisibility(View.GONE);

        // Positive Button
        final Button positive = (Button)dialog.findViewById(R.id.button_confirmation_dialog_positive);
        positive.setText(context.getString(R.string.common_dialog_upgrade));
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The upgrade page opens through the app's current activity, not the dialog's
                // context. With no current activity nothing is launched, but the dialog is still
                // dismissed and "clicked" is still counted.
                final Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
                if (currentActivity != null)
                {
                    currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Words2Application.getInstance().getForcedUpgradeUrl(false))));
                }

                dialog.dismiss();
                Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(logCallSource, useFastMode, "clicked");
            }
        });
        // Sizes the message once, after the first layout: setWidth requests a new layout, so a
        // listener left registered would lay the dialog out again on every pass.
        positive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Match the message width to the positive button
                message.setWidth(positive.getWidth());
                positive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Each call builds a new dialog, so the ViewStub is inflated only once; a ViewStub cannot
        // be inflated a second time.
        if (useFastMode)
        {
            dialog.findViewById(R.id.textview_confirmation_dialog_title).setVisibility(View.GONE);
            ViewStub fastmodeImage = (ViewStub) dialog.findViewById(R.id.fastmode_image_banner);
            fastmodeImage.inflate();

            // Hide the extra view
            dialog.findViewById(R.id.extra_view_modify_width).setVisibility(View.GONE);
        }
        else
        {
            // Title
            TextView title = (TextView)dialog.findViewById(R.id.textview_confirmation_dialog_title);
            if (confirmTitle != null)
            {
                title.setText(confirmTitle);
                title.setVisibility(View.VISIBLE);
            }
            else
            {
                title.setVisibility(View.GONE);
            }
            title.setText(context.getString(R.string.dialog_language_need_upgrade_title));
            title.setVisibility(View.VISIBLE);
        }

        // Logged as "viewed" when the dialog is built, not when it is shown.
        Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(logCallSource, useFastMode, "viewed");
        return dialog;
    }

    /**
     * True when no version has been recorded. Otherwise it is true only when the recorded version
     * is below the configured last language update version and the running version is at or above
     * it. Example: recorded "3.1", threshold 3.5, software "3.6" gives true. Float.valueOf throws
     * NumberFormatException for strings that are not a single number, such as "3.1.2".
     */
    public static boolean shouldShowFTUELanguageSelector()
    {
        String lastVersionLocFTUESeen = Words2Application.getInstance().getUserCenter().getUserPreferences().getLastVersionLocFTUESeen();
        String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();

        if(TextUtils.isEmpty(lastVersionLocFTUESeen))
        {
            return true;
        }
        else
        {
            return (Float.valueOf(lastVersionLocFTUESeen) < Words2Config.getLastLanguageUpdateVersion() &&
                    Float.valueOf(softwareVersion) >= Words2Config.getLastLanguageUpdateVersion());
        }
    }

    /**
     * Does nothing until the ads manager reports it was started. It then sets the global
     * "enabled_languages" parameter to the user's enabled codes, and removes the parameter when
     * the user cannot be found.
     */
    static void updateAdTargetingForEnabledLanguages() {
        if(MeldelixAdsManager.wasStarted()) {
            try {
                User localUser = Words2Application.getInstance().getUserCenter().getUser();
                List<String> enabledLanguages = getEnabledLanguageStringsForUser(localUser);
                if (enabledLanguages == null) {
                    MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
                } else {
                    MeldelixAdsManager.addGlobalTargetingParameter("enabled_languages", new AdTargetingValue(enabledLanguages));
                }
            } catch (UserNotFoundException e) {
                MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
            }
        }
    }

    /**
     * Compares the raw device language with "en", so every English regional locale qualifies,
     * without reference to the game language list.
     */
    public static boolean isGlobalEnglishDevice() {
        return Locale.getDefault().getLanguage().equals("en");
    }

    /**
     * Fixed code used for the leaderboard that spans all languages.
     */
    public static String getLeaderboardAllLanguagesCode() {
        return "aggregated";
    }

    /**
     * Returns a drawable resource id.
     */
    @DrawableRes
    public static int getLeaderboardAllLanguagesFlagLargeAssetName() {
        return R.drawable.icon_loc_large_world;
    }

    @DrawableRes
    public static int getLeaderboardAllLanguagesFlagSmallAssetName() {
        return R.drawable.icon_loc_small_world;
    }

    /**
     * Resolved through the application context, so the string follows the app's current resources
     * rather than any one activity's.
     */
    public static String getLeaderboardAllLanguagesLocalizedName() {
        return Words2Application.getInstance().getApplicationContext().getString(R.string.leaderboard_all_languages_board_name);
    }

    /**
     * Same condition as isWOTDEnabledForLocalUser.
     */
    public static boolean isBrandedSoloPlayEnabledForLocalUser() {
        return getDeviceUIGameLanguage() == GameLanguage.ENGLISH && getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH;
    }

    /**
     * Because getDeviceDefaultGameLanguage falls back to English, a device language outside
     * getGameLanguagesAsCodes also returns true here.
     */
    public static boolean isDeviceGameLanguageEnglish() {
        GameLanguage deviceGameLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
        return(deviceGameLanguage == GameLanguage.ENGLISH || deviceGameLanguage == GameLanguage.ENGLISH_GB);
    }

    /*
     * Returns the first available locale whose currency code matches the given ISO currency code.
     *
     * @return the matching locale, or null if none matches
     */
    public static Locale getLocaleFromISO(String ISOCountryCode)
    {
        // Scans NumberFormat's available locales in their given order and returns the first whose
        // currency code matches the argument, ignoring case, so "eur" and "EUR" both match. A null
        // argument throws NullPointerException at the first comparison.
        Locale mLocale = null;
        Locale[] mAvailableLocations = NumberFormat.getAvailableLocales();
        for(Locale loc : mAvailableLocations)
        {
            String ISOCountry = NumberFormat.getCurrencyInstance(loc).getCurrency().getCurrencyCode();
            if(ISOCountryCode.equalsIgnoreCase(ISOCountry))
            {
                mLocale = loc;
                break;
            }
        }
        return mLocale;
    }
}
