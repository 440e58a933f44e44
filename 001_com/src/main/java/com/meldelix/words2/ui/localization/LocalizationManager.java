/*
 * Static helpers that work out which game languages apply to the local user and the device, and
 * keep the user's default and enabled languages in sync with the server and local user data.
 * Device-based lookups fall back to English when the device locale is not a supported game
 * language. Local-user lookups catch UserNotFoundException, report it, and return a fallback such
 * as the device language or an empty list. Setters first call the remote service on a background
 * thread, then write the "locale" or "enabled_locales" user data key. Per-language opt-in counts
 * and opt-out timestamps live in user preferences, and a nested listener mirrors enabled languages
 * into ad targeting.
 */
package com.meldelix.words2.ui.localization;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.events.LocalizationEvent;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class LocalizationManager {
	private static final String TAG = LocalizationManager.class.getSimpleName();

	/**
	 * Only ENGLISH is listed, so ENGLISH_GB and every other game language count as lacking
	 * dictionary support.
	 */
	private static final Game.GameLanguage[] DICTIONARY_LANGUAGES = {Game.GameLanguage.ENGLISH};

	/**
	 * Maps each supported language to its fixed, unlocalized display-name string resource. It
	 * returns null for UNSUPPORTED and for any enum constant without a case here, so callers must
	 * handle null.
	 */
	public static String getLanguageString(Context theContext, Game.GameLanguage theLanguage) {
		switch (theLanguage) {
			case UNSUPPORTED:
				return null;

			case ENGLISH:
				return theContext.getString(R.string.unlocalized_english);

			case SPANISH:
				return theContext.getString(R.string.unlocalized_spanish);

			case PORTUGUESE:
				return theContext.getString(R.string.unlocalized_portuguese);

			case ITALIAN:
				return theContext.getString(R.string.unlocalized_italian);

			case FRENCH:
				return theContext.getString(R.string.unlocalized_french);

			case GERMAN:
				return theContext.getString(R.string.unlocalized_german);

			case ENGLISH_GB:
				return theContext.getString(R.string.unlocalized_english_gb);

			default:
				return null;
		}
	}

	public static Game.GameLanguage toLanguage(String localeCode) throws UnsupportedLanguageException{
		return Game.GameLanguage.fromLanguageCode(localeCode);
	}

	public static String toLanguageCode(Game.GameLanguage gameLanguage) {
		return gameLanguage.toLanguageCode();
	}

	/**
	 * Converts a bare language code to its enum value first, so the result depends entirely on how
	 * fromLanguageCode maps that code.
	 */
	public static String toLanguageAndCountryCode(String languageCode) {
		return Game.GameLanguage.toLanguageAndCountryCode(Game.GameLanguage.fromLanguageCode(languageCode));
	}

	private static JSONArray toJsonArray(List<String> languageStrings){
		// JSONArray.put(index, value) places each code at its list position, so the array keeps
		// the input order.
		JSONArray jsonArray = new JSONArray();
		try {
			int numElements = languageStrings.size();
			for(int i=0; i < numElements; i++){
				jsonArray.put(i, languageStrings.get(i));
			}
		} catch (JSONException e) {
			Words2Application.getInstance().caughtException(e);
		}

		return jsonArray;
	}

	public static void setEnabledLanguages(Context theContext, List<String> languageCodes) {
		// If a UserNotFoundException is thrown while the remote call is being prepared, the local
		// "enabled_locales" write below is skipped, so server and local data stay unchanged
		// together.
		IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
		try {
			// remote service updates to the server
			W2ComponentProvider.get().provideRemoteService().setEnabledLanguages(theContext, toJsonArray(languageCodes), userCenter.getUserId(),
					null, ThreadMode.BackgroundThread);

			// locally update the user- classes
			Words2Application.getInstance().getUserCenter().setUserDataObject("enabled_locales", toJsonArray(languageCodes).toString());
		} catch (UserNotFoundException exception) {
			Words2Application.getInstance().caughtException(exception);
		}
	}

	public static void setDefaultLanguage(@NonNull Context pContext) {
		IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
		try {
			// The previous default is read before anything is written, so the dispatched event can
			// carry both the old and the new language.
			Game.GameLanguage previousDefaultLanguage = getDefaultLanguageForLocalUser();
			Game.GameLanguage theLanguage = getDeviceDefaultGameLanguage();

			// remote service updates to the server
			W2ComponentProvider.get().provideRemoteService().setDefaultLanguage(pContext, theLanguage.toLanguageCode(), userCenter.getUserId(),
					null, ThreadMode.BackgroundThread);

			// locally update the user- classes
			Words2Application.getInstance().getUserCenter().setUserDataObject("locale", getDeviceDefaultGameLanguageCode());

			EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousDefaultLanguage, theLanguage));
		} catch (UserNotFoundException exception) {
			Words2Application.getInstance().caughtException(exception);
		}
	}

	/**
	 * Runs only for a user whose language data has not been set yet, so repeat calls after that do
	 * nothing.
	 */
	public static void initializeDefaultLanguageDataIfUnset(@NonNull Context pContext) {
		try {
			if (!Words2Application.getInstance().getUserCenter().getUser().hasLanguageDataBeenSetForUser()) {
				// The default is set first so that the single enabled language below is built from
				// the default as resolved after that update.
				setDefaultLanguage(pContext);

				ArrayList<String> theLocales = new ArrayList<>();
				theLocales.add(getDefaultLanguageForLocalUser().toLanguageCode());

				setEnabledLanguages(pContext, theLocales);
			}
		} catch (UserNotFoundException exception) {
			Words2Application.getInstance().caughtException(exception);
		}
	}

	public static void setDefaultLanguage(Context theContext, Game.GameLanguage theLanguage) {
		// Null or UNSUPPORTED input is replaced by the device default game language, or by ENGLISH
		// if that is also null or UNSUPPORTED. The substitution is reported as a caught exception,
		// but the call still goes ahead with the replacement.
		if (theLanguage == null || theLanguage == Game.GameLanguage.UNSUPPORTED) {
			Game.GameLanguage fallbackLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
			if (fallbackLanguage == null || fallbackLanguage == Game.GameLanguage.UNSUPPORTED) {
				fallbackLanguage = Game.GameLanguage.ENGLISH;
			}

			theLanguage = fallbackLanguage;
			Words2Application.getInstance().caughtException(new Exception("Tried to set default language to null or unsupported. Defaulted to English."));
		}

		IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
		try {
			// Read before the update so the LocalizationEvent reports the language being replaced.
			Game.GameLanguage previousDefaultLanguage = getDefaultLanguageForLocalUser();

			// remote service updates to the server
			W2ComponentProvider.get().provideRemoteService().setDefaultLanguage(theContext, theLanguage.toLanguageCode(), userCenter.getUserId(),
					null, ThreadMode.BackgroundThread);

			// locally update the user- classes
			Words2Application.getInstance().getUserCenter().setUserDataObject("locale", theLanguage.toLanguageCode());

			EventBus.getInstance().dispatchEvent(LocalizationEvent.createEventDefaultLanguageSet(previousDefaultLanguage, theLanguage));
		} catch (UserNotFoundException exception) {
			Words2Application.getInstance().caughtException(exception);
		}
	}

	public static List<Game.GameLanguage> getSupportedEnabledLanguagesForUser(User user) {
		return user.getSupportedEnabledLanguages();
	}

	@NonNull
	public static ArrayList<Game.GameLanguage> getEnabledLanguagesForLocalUser() {
		// Starts with an empty list so that a missing user yields an empty, non-null result, as
		// the @NonNull contract needs.
		ArrayList<Game.GameLanguage> languages = new ArrayList<>();
		try {
			languages = WFApplication.getInstance().getUserCenter().getUser().getSupportedEnabledLanguages();
		} catch (UserNotFoundException pException){
			Words2Application.getInstance().caughtException(pException);
		}

		return languages;
	}

	public static List<String> getEnabledLanguageStringsForUser(User preferredUser) {
		List<String> languageStrings = new ArrayList<>();
		for(Game.GameLanguage language : preferredUser.getSupportedEnabledLanguages()){
			// UNSUPPORTED entries are skipped, so only real language codes reach callers such as
			// the ad-targeting listener.
			if (language != Game.GameLanguage.UNSUPPORTED) {
				languageStrings.add(language.toLanguageCode());
			}
		}

		return languageStrings;
	}

	/**
	 * Get the string value of the user default game language that is stored in the user center. This method does not
	 * normalize unsupported values to either the default language or the device language.
	 * @param pUser the user to return the default language for
	 * @return the string version of the default language for the user
	 */
	@Nullable
	public static String getRawDefaultLanguageStringForUser(@NonNull User pUser) {
		return (String) pUser.getExtendedData().get("locale");
	}

	@NonNull
	public static String getDefaultLanguageStringForLocalUser() {
		// Defaults to the device code so that a missing user still yields a non-null value.
		String defaultLanguage = getDeviceDefaultGameLanguageCode();
		try {
			User user = WFApplication.getInstance().getUserCenter().getUser();
			String fallbackValue = getDeviceDefaultGameLanguageCode();
			// Returns the stored "locale" string as is, without checking it against the supported
			// languages. A non-String value under that key would throw ClassCastException from the
			// cast.
			defaultLanguage = (String) user.getExtendedData().get("locale");
			if (defaultLanguage == null) {
				defaultLanguage = fallbackValue;
			}
		} catch (UserNotFoundException pException){
			Words2Application.getInstance().caughtException(pException);
		}

		return defaultLanguage;
	}

	public static Game.GameLanguage getDefaultLanguageForUser(User pUser) {
		return pUser.getSupportedDefaultGameLanguage();
	}

	public static Game.GameLanguage getDefaultLanguageForLocalUser() {
		// Seeded with the device language so the result stays non-null when the user lookup
		// throws.
		Game.GameLanguage defaultLanguage = Game.GameLanguage.fromLanguageCode(getDeviceDefaultGameLanguageCode());
		try {
			defaultLanguage = WFApplication.getInstance().getUserCenter().getUser().getSupportedDefaultGameLanguage();
			// A stored default that is UNSUPPORTED is replaced by the device language, so callers
			// always get a playable language when a user exists.
			if (defaultLanguage == Game.GameLanguage.UNSUPPORTED) {
				defaultLanguage = Game.GameLanguage.fromLanguageCode(getDeviceDefaultGameLanguageCode());
			}
		} catch (UserNotFoundException pException){
			Words2Application.getInstance().caughtException(pException);
		}

		return defaultLanguage;
	}

	/**
	 * Determines whether the user has exactly one enabled language and that language is the given one.
	 * @param pUser the user to check. Can be the local user
	 * @param language the language to check for
	 * @return true if the user is monolingual in the given language
	 */
	public static boolean isUserMonoLingualInLanguage(@Nullable User pUser, Game.GameLanguage language) {
		return pUser != null
				&& pUser.getSupportedEnabledLanguages().size() == 1
				&& pUser.getSupportedEnabledLanguages().contains(language);
	}

	/**
	 * Gets the default language for the FTUE. For users who were ever multilingual, or who are not monolingual in
	 * English, this is the user's default language. For everyone else this is the device default game language.
	 * This is <b>NOT</b> the device UI language!! If you want that, use {@link #getDeviceUIGameLanguage()}
	 * @return the game language with which to start the game
	 */
	public static Game.GameLanguage getFTUEDefaultLanguageForLocalUser() {
		Game.GameLanguage defaultLanguage = Game.GameLanguage.fromLanguageCode(getDeviceDefaultGameLanguageCode());
		try {
			User user = WFApplication.getInstance().getUserCenter().getUser();
			// Reset to UNSUPPORTED so that the device fallback below applies unless the user's own
			// default is chosen. For example, a user enabled only in ENGLISH who never had
			// multiple languages stays UNSUPPORTED and gets the device language. A user enabled
			// only in FRENCH gets their stored default.
			defaultLanguage = Game.GameLanguage.UNSUPPORTED;
			if (wasMultiLanguageGameplayEverEnabledForLocalUser() || !isUserMonoLingualInLanguage(user, Game.GameLanguage.ENGLISH)) {
				// unless the user was already multi-lingual, leave the default unsupported
				// return user's defaults if he or she is not monolingual in English
				defaultLanguage = user.getSupportedDefaultGameLanguage();
			}

			if (defaultLanguage == Game.GameLanguage.UNSUPPORTED) {
				defaultLanguage = Game.GameLanguage.fromLanguageCode(getDeviceDefaultGameLanguageCode());
			}
		} catch (UserNotFoundException pException){
			Words2Application.getInstance().caughtException(pException);
		}

		return defaultLanguage;
	}

	public static boolean multiLanguageGameplayEnabledForUser(User preferredUser) {
		// True only for more than one enabled language; one or zero counts as single-language.
		return preferredUser.getSupportedEnabledLanguages().size() > 1;
	}

	public static boolean hasLocalUserPlayedMultiLanguageGames(){
		return W2ComponentProvider.get().provideGameCenter().hasGamesInMultipleLanguages();
	}

	public static boolean wasMultiLanguageGameplayEverEnabledForLocalUser() {
		// True if the user has more than one enabled language now, or if the game center holds
		// games in more than one language, even when only one language is enabled today.
		return getEnabledLanguagesForLocalUser().size() > 1 || hasLocalUserPlayedMultiLanguageGames();
	}

	public static List<Game.GameLanguage> getAvailableGameplayLanguageList() {
		// The values are copied into an ArrayList because a list from Arrays.asList is fixed-size,
		// and the remove below would throw UnsupportedOperationException on it.
		List<Game.GameLanguage> gameLanguages = new ArrayList(Arrays.asList(Game.GameLanguage.values()));
		gameLanguages.remove(Game.GameLanguage.UNSUPPORTED);
		return gameLanguages;
	}

	public static List<String> getGameLanguagesAsCodes(){
		List<String> languageCodes = new ArrayList<>();
		// Codes follow the enum's declaration order, and UNSUPPORTED is left out. Several checks
		// here use this list as the set of valid codes.
		for(Game.GameLanguage language : Game.GameLanguage.values()){
			if(language != Game.GameLanguage.UNSUPPORTED){
				languageCodes.add(language.toLanguageCode());
			}
		}

		return languageCodes;
	}

	public static boolean isCommunityEnabledForLocalUser() {
		// Checks for ENGLISH only, so a user whose only enabled language is ENGLISH_GB does not
		// qualify.
		return getEnabledLanguagesForLocalUser().contains(Game.GameLanguage.ENGLISH);
	}

	public static boolean isWOTDEnabledForLocalUser() {
		// Both the device UI language and the user's resolved default must be ENGLISH. A user
		// whose default is ENGLISH_GB fails this check.
		return getDeviceUIGameLanguage() == Game.GameLanguage.ENGLISH
				&& getDefaultLanguageForLocalUser() == Game.GameLanguage.ENGLISH;
	}

	public static boolean isBaseCommsChannelEnabledForLocalUser() {
		return getDeviceUIGameLanguage() == Game.GameLanguage.ENGLISH
				&& getDefaultLanguageForLocalUser() == Game.GameLanguage.ENGLISH;
	}

	public static int getOptInDialogViewCountForLanguage(String languageStr) {
		List<String> supportedCodes = getGameLanguagesAsCodes();

		// Codes outside the supported list, including null, always report a count of 0 without
		// reading preferences.
		if (supportedCodes.contains(languageStr)) {
			Map<String, Integer> counts = Words2Application.getInstance().getUserCenter().getUserPreferences().getLanguageOptInSeenCount(supportedCodes);
			Integer currentCount = counts.get(languageStr);
			if (currentCount != null) {
				return currentCount.intValue();
			}
		}

		return 0;
	}

	/**
	 * Codes outside the supported list are ignored. A missing entry starts at 1, an existing entry
	 * goes up by one (2 becomes 3), and the whole map is written back.
	 */
	public static void incrementOptInDialogViewCountForLanguage(String languageStr) {
		Words2UserPreferences prefs;
		List<String> supportedCodes = getGameLanguagesAsCodes();

		if (supportedCodes.contains(languageStr)) {
			prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
			Map<String, Integer> counts = prefs.getLanguageOptInSeenCount(supportedCodes);

			Integer currentCount = counts.get(languageStr);
			if (currentCount != null) {
				counts.put(languageStr, currentCount.intValue() + 1);
			} else {
				counts.put(languageStr, 1);
			}

			prefs.putLanguageOptInSeenCount(counts);
		}
	}

	/**
	 * Keeps only timestamps strictly newer than now minus the configured resign interval, then
	 * appends now. For example, with now = 1000 and an interval of 300 the cutoff is 700. Input
	 * [650, 700, 900] becomes [900, 1000], because 700 is not greater than the cutoff.
	 */
	public static List<Long> addGameLanguageOptOutCounterToData(List<Long> curData) {
		List<Long> ret = new ArrayList<Long>();
		long now = System.currentTimeMillis() / 1000; // epoch time in secs
		long cutoff = now - Words2Config.getLanguageOptOutResignTimeInterval();
		for (int i = 0; i < curData.size(); i++) {
			long next = curData.get(i);
			if (next > cutoff) {
				ret.add(next);
			}
		}
		ret.add(now);

		return ret;
	}

	public static boolean canShowGameLanguageOptOutDialog(List<Long> data) {
		// Null data never allows the dialog. Otherwise, at least the configured resign count of
		// entries is needed; with a count of 3, a list of three timestamps returns true.
		if ((null == data) || data.size() < Words2Config.getLanguageOptOutResignCount()) {
			return false;
		}

		return true;
	}

	public static List<Long> getGameLanguageOptOutData(Game.GameLanguage theGameLanguage) {
		List<Long> ret = new ArrayList<Long>();
		Words2Application app = Words2Application.getInstance();
		String languageCode = toLanguageCode(theGameLanguage);
		String curStore = app.getUserCenter().getUserPreferences().getGameLanguageOptOutData(languageCode);
		try {
			// Null, empty and one-character strings are treated as no data. A stored "[]" parses
			// to an empty list.
			if ((null != curStore) && (curStore.length() > 1)) {
				JSONArray jsonData = new JSONArray(curStore);
				for (int i = 0; i < jsonData.length(); i++) {
					Long next = jsonData.getLong(i);
					ret.add(next);
				}
			}
		} catch (JSONException e) {
			app.caughtException(e);
		}
		return ret;
	}

	public static void saveGameLanguageOptOutData(Game.GameLanguage pGameLanguage, List<Long> data) {
		String newStore = null;
		// Null or empty data stores null for the language rather than an empty JSON array, and
		// getGameLanguageOptOutData reads that back as an empty list.
		if (null != data) {
			if (data.size() != 0) {
				JSONArray jsonData = new JSONArray(data);
				newStore = jsonData.toString();
			}
		}

		String languageCode = toLanguageCode(pGameLanguage);
		Words2Application.getInstance().getUserCenter().getUserPreferences().setGameLanguageOptOutData(languageCode, newStore);
	}

	public static List<Game.GameLanguage> getLanguagesWithDictionarySupport() {
		// Arrays.asList returns a fixed-size view of the static array, so callers cannot add or
		// remove entries.
		return Arrays.asList(DICTIONARY_LANGUAGES);
	}

	public static Game.GameLanguage getGameLanguage(Game game) {
		return game.getGameLanguage();
	}

	/**
	 * Returns the users device default game language code. Separate logic from {@link #getDeviceUIGameLanguage}.
	 * @return the British English code for a UK locale, otherwise the device locale's language if it is a supported
	 * game language, else English
	 */
	@NonNull
	public static String getDeviceDefaultGameLanguageCode() {
		String localeToSet = Game.GameLanguage.ENGLISH.toLanguageCode();
		// Locale.UK equals only a locale with language "en" and country "GB" and no script or
		// variant, so en_GB maps to the British English code. en_US falls to the branch below and
		// yields the language part "en".
		if (Locale.UK.equals(Locale.getDefault())) {
			localeToSet = Game.GameLanguage.ENGLISH_GB.toLanguageCode();
		} else {
			Locale phoneLocale = Locale.getDefault();
			localeToSet = phoneLocale.getLanguage();
			// Any device language that is not a supported game language code, such as a Japanese
			// locale, falls back to the English code, so this method always returns a valid code.
			if (!getGameLanguagesAsCodes().contains(localeToSet)) {
				localeToSet = Game.GameLanguage.ENGLISH.toLanguageCode();
			}
		}

		return localeToSet;
	}

	/**
	 * Returns the users device default game language. Separate logic from {@link #getDeviceUIGameLanguage}.
	 * @return the game language for {@link #getDeviceDefaultGameLanguageCode()}
	 */
	public static Game.GameLanguage getDeviceDefaultGameLanguage() {
		String deviceLanguageCode = getDeviceDefaultGameLanguageCode();
		return Game.GameLanguage.fromLanguageCode(deviceLanguageCode);
	}

	/**
	 * Returns the language the users see their UI in, and NOT their default. This uses the language code that android
	 * would load its UI in, whereas {@link #getDeviceDefaultGameLanguage()} also distinguishes British English.
	 * @return the device UI language if it is a supported game language, otherwise English
	 */
	public static Game.GameLanguage getDeviceUIGameLanguage() {
		Locale phoneLocale = Locale.getDefault();
		// Uses only the language part of the locale, so the country has no effect here, unlike the
		// UK check in getDeviceDefaultGameLanguageCode.
		String phoneLanguage = phoneLocale.getLanguage();
		Game.GameLanguage gameLanguage = Game.GameLanguage.isLanguageSupported(phoneLanguage) ?
				Game.GameLanguage.fromLanguageCode(phoneLanguage) : Game.GameLanguage.ENGLISH;
		return gameLanguage;
	}

	public static boolean doesLocalUserRequireLanguageUpgrade() {
		IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
		// Checks for a logged-in user first. With no user, or if the lookup fails, the answer is
		// false.
		if (userCenter.hasLoggedInUser()) {
			try {
				User user = Words2Application.getInstance().getUserCenter().getUser();
				return user.hasDetectedUnsupportedLanguagesInUserData();
			} catch (UserNotFoundException pException){
				Words2Application.getInstance().caughtException(pException);
			}
		}
		return false;
	}

	public static boolean doesUserHaveSupportedLanguages(User user) {
		// True when the user has at least one supported enabled language.
		return (user.getSupportedEnabledLanguages().size() > 0);
	}

	public static boolean containsDeviceLanguage(List<String> languages) {
		// A list that ListUtils reports as empty always returns false.
		if(!ListUtils.isEmpty(languages)) {
			Game.GameLanguage theDeviceLanguage = getDeviceDefaultGameLanguage();
			for (String languageStr : languages) {
				// Each code is compared through its enum value rather than as a string, so it
				// matches whenever fromLanguageCode maps it to the device's default game language.
				if (Game.GameLanguage.fromLanguageCode(languageStr) == theDeviceLanguage) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean shouldMigrateFromWords1Loc() {
		ArrayList<Game.GameLanguage> locs = getEnabledLanguagesForLocalUser();
		// remove(Object) drops only the first ENGLISH entry; the result is true when any other
		// enabled language remains.
		locs.remove(Game.GameLanguage.ENGLISH);
		return (locs.size() > 0);
	}

	public static Dialog getSuggestLanguageUpgradeResult(Context context, String message, final boolean isFastMode, final Long gameId) {
		final Dialog confirmationDialog = new Dialog(context);
		// The no-title feature must be requested before setContentView, because Android rejects
		// requestFeature once content has been added.
		confirmationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		confirmationDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		confirmationDialog.setContentView(R.layout.dialog_themed);

		// The dialog can be dismissed with back, but not by touching outside it.
		confirmationDialog.setCancelable(true);
		confirmationDialog.setCanceledOnTouchOutside(false);

		// A transparent window background lets the themed layout draw its own frame.
		confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		View iconImage = confirmationDialog.findViewById(R.id.layout_confirmation_dialog_image);
		iconImage.setVisibility(View.GONE);

		// Setup the message view
		final TextView messageTextView = (TextView) confirmationDialog.findViewById(R.id.textview_confirmation_dialog_message);
		messageTextView.setText(context.getString(R.string.dialog_language_need_upgrade_message));

		// set up the negative / positive buttons
		Button negBtn = (Button) confirmationDialog.findViewById(R.id.button_confirmation_dialog_negative);
		negBtn.setVisibility(View.GONE);

		Button neutralBtn = (Button) confirmationDialog.findViewById(R.id.button_confirmation_dialog_neutral);
		neutralBtn.setVisibility(View.GONE);

		final Button positive = (Button) confirmationDialog.findViewById(R.id.button_confirmation_dialog_positive);
		positive.setText(context.getString(R.string.common_dialog_upgrade));
		positive.setVisibility(View.VISIBLE);
		positive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The upgrade URL opens only when there is a current activity to start it from.
				// The dialog is dismissed and the click is tracked either way.
				Activity theActivity = Words2Application.getInstance().getCurrentActivity();
				if (theActivity != null) {
					theActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Words2Application.getInstance().getForcedUpgradeUrl(false))));
				}
				confirmationDialog.dismiss();
				Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(gameId, isFastMode, "clicked");
			}
		});
		// This runs on every layout pass and keeps the message as wide as the positive button.
		positive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				messageTextView.setWidth(positive.getWidth());
			}
		});

		// Setup the title
		if (isFastMode) {
			// In fast mode the text title is hidden and the banner stub is inflated instead. Each
			// call builds a new dialog, so the stub is inflated only once per dialog.
			confirmationDialog.findViewById(R.id.textview_confirmation_dialog_title).setVisibility(View.GONE);
			ViewStub stub = (ViewStub) confirmationDialog.findViewById(R.id.fastmode_image_banner);
			stub.inflate();
			confirmationDialog.findViewById(R.id.extra_view_modify_width).setVisibility(View.GONE);
		} else {
			TextView title = (TextView) confirmationDialog.findViewById(R.id.textview_confirmation_dialog_title);
			if (message != null) {
				title.setText(message);
				title.setVisibility(View.VISIBLE);
			} else {
				title.setVisibility(View.GONE);
			}
			title.setText(context.getString(R.string.dialog_language_need_upgrade_title));
			title.setVisibility(View.VISIBLE);
		}

		// The view is counted when the dialog is built, not when the caller shows it.
		Words2ZTrackHelper.getInstance().countSuggestUpgradeDialog(gameId, isFastMode, "viewed");
		return confirmationDialog;
	}

	public static boolean shouldShowFTUELanguageSelector() {
		String versionSeen = Words2Application.getInstance().getUserCenter().getUserPreferences().
				getLastVersionLocFTUESeen();
		String currentVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
		// Shows the selector when no version has been recorded, or when the recorded version is
		// below the last language-update version and the app is at or above it. For example, seen
		// "4.1", update 4.5 and current "4.6" gives true. A version string that is not a float
		// makes Float.valueOf throw NumberFormatException.
		return TextUtils.isEmpty(versionSeen) || (
				Float.valueOf(versionSeen) < Words2Config.getLastLanguageUpdateVersion()
						&& (
								Float.valueOf(currentVersion) >= Words2Config.getLastLanguageUpdateVersion()));
	}

	public static boolean isGlobalEnglishDevice() {
		Locale phoneLocale = Locale.getDefault();
		// Matches any English locale whatever its country, so en_GB and en_US both return true.
		return phoneLocale.getLanguage().equals("en");
	}

	/**
	 * This constant is the language code for the leaderboard that covers all languages.
	 */
	public static String getLeaderboardAllLanguagesCode() {
		return "aggregated";
	}

	@DrawableRes
	public static int getLeaderboardAllLanguagesFlagLargeAssetName() {
		return R.drawable.icon_loc_large_world;
	}

	@DrawableRes
	public static int getLeaderboardAllLanguagesFlagSmallAssetName() {
		return R.drawable.icon_loc_small_world;
	}

	public static String getLeaderboardAllLanguagesLocalizedName() {
		return Words2Application.getInstance().getApplicationContext().getString(R.string.leaderboard_all_languages_board_name);
	}

	public static boolean isBrandedSoloPlayEnabledForLocalUser() {
		return getDeviceUIGameLanguage() == Game.GameLanguage.ENGLISH
				&& getDefaultLanguageForLocalUser() == Game.GameLanguage.ENGLISH;
	}

	public static boolean isDeviceGameLanguageEnglish() {
		// Unlike the checks that compare with ENGLISH alone, this accepts both the English and
		// British English device defaults.
		Game.GameLanguage deviceLanguage = getDeviceDefaultGameLanguage();
		return deviceLanguage == Game.GameLanguage.ENGLISH ||
				deviceLanguage == Game.GameLanguage.ENGLISH_GB;
	}

	public static class LocalizationListener implements EventBus.IEventHandler {
		public LocalizationListener() {
			// Creating an instance registers it on the EventBus, so construction alone is enough
			// to start receiving the language-list event.
			EventBus.getInstance().registerEvent(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST, this);
		}

		@Override
		public void onEventDispatched(Event pEvent) {
			switch(pEvent.getEventType()) {
				case LOC_UPDATE_ZADE_LANGUAGE_LIST:
					// Targeting is changed only after the ads manager has started, so events that
					// arrive earlier are ignored.
					if (MeldelixAdsManager.wasStarted()) {
						try {
							List<String> languagesList = LocalizationManager.getEnabledLanguageStringsForUser(Words2Application.getInstance().getUserCenter().getUser());
							if (languagesList == null) {
								MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
							} else {
								MeldelixAdsManager.addGlobalTargetingParameter("enabled_languages", new AdTargetingValue(languagesList));
							}
						} catch (UserNotFoundException pException) {
							// With no local user, the enabled_languages parameter is removed so
							// that earlier values are not kept.
							MeldelixAdsManager.removeGlobalTargetingParameter("enabled_languages");
						}
					}
					break;
			}
		}
	}
}
