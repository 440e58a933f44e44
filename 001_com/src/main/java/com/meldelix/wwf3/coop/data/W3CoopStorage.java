package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * By no means is this class a replacement for a local database. The intent of this class
 * was to be
 * 1. To cache primitive datatypes while the customer is in session to store ephemeral data
 * 2. To provide a simple get and set methods to store and retrieve it over different runtimes of the app
 *
 */
public class W3CoopStorage {
 	//Shared preferences specific definitions to store the key/value pairs
	private static final String SHARED_PREF_KEY = "coop_storagev1";
	/**
	 * Unused in the shown code; the version is already baked into the preferences file name.
	 */
	private static final String SHARED_PREF_VERSION = "v1";

	/**
	 * Returned by getLastSavedPartyId when no party id has been stored.
	 */
	public static final long INVALID_ID = -1;

	private static final String PARTY_ID_VAR_KEY = "party_data_key";
	private static final String IS_COOP_FEATURE_INTERACTED_VAR_KEY = "feature_interacted_key";

	private SharedPreferences mSharedPreferences;
	private Gson mGson;
	private ExceptionLogger mExceptionLogger;

	private boolean mIsFeatureInteracted;

	@Inject
	public W3CoopStorage(WFApplication wfApplication, @Named("w3_autovalue_gson") Gson gson,
	                     ExceptionLogger exceptionLogger) {
		mSharedPreferences = wfApplication.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
		mGson = gson;
		mExceptionLogger = exceptionLogger;
		//we don't want to query the SP everytime this check has to be made.
		// Storing the flag in memory and persisting to disk when the state flips
		mIsFeatureInteracted = mSharedPreferences.getBoolean(IS_COOP_FEATURE_INTERACTED_VAR_KEY, false);
	}

	/**
	 * Served from memory, which matches disk because setCoopFeatureInteracted is the only writer.
	 */
	public boolean isCoopFeaturedInteracted() {
		return mIsFeatureInteracted;
	}

	//do not do a lazy setter dependent out of the memory outside this class to ensure single access to SharedPreferences
	public void setCoopFeatureInteracted() {
		// The flag only moves from false to true, so it is written to disk at most once per
		// instance.
		if (!mIsFeatureInteracted) {
			mIsFeatureInteracted = true;
			// apply() writes asynchronously; the in-memory flag is already updated, so later reads
			// see the change straight away.
			mSharedPreferences.edit().putBoolean(IS_COOP_FEATURE_INTERACTED_VAR_KEY, mIsFeatureInteracted).apply();
		}
	}

	/** This storage is only storing a party id
	 */
	public synchronized void storeCurrentPartyId(long partyId) {
     			mSharedPreferences.edit()
				.putLong(PARTY_ID_VAR_KEY, partyId)
				.apply();
	}

	/**
	 * Not synchronized; because apply() updates the in-memory map first, a value just stored is
	 * visible here at once.
	 */
	public long getLastSavedPartyId() {
		return mSharedPreferences.getLong(PARTY_ID_VAR_KEY, INVALID_ID);
	}

	/**
	 * Wipes the saved party id and the interacted flag from disk, but mIsFeatureInteracted keeps
	 * its current value until a new instance is built.
	 */
	public void clear() {
		mSharedPreferences.edit().clear().apply();
	}
}
