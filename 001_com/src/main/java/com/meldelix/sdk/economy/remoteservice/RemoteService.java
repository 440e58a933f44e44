package com.meldelix.sdk.economy.remoteservice;

import android.content.Context;
import android.content.res.Configuration;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyConfiguration.NetworkMode;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base for the remote backends; getInstance picks the subclass from the configured network mode,
 * and the flags below are shared state that subclasses read before sending requests.
 */
public abstract class RemoteService {

	private final static String logTag = RemoteService.class.getSimpleName();
	
	protected Context context = null;

	/**
	 * Cached screen layout value (i.e. normal, small, large, xlarge,..)
	 */
	protected int screenLayout = -1;
	
	/** Flag used to indicate offline behavior of the device */
	protected boolean airplaneMode = false;
	
	/** Flag used indicate that remote requests should be temporarily suspended */
	protected boolean remoteServiceStopped = false;

	// FACTORY METHOD TO SELECT THE PROPER REMOTE SERVICE MODEL
	public static RemoteService getInstance() {
		// Choose the proper remote service that matches the defined network mode (i.e. Legacy or DAPI)
		if (EconomyConfiguration.sharedConfiguration().getNetworkMode() == NetworkMode.DAPI) {
			// The network mode is read on every call, so changing the configuration switches which
			// singleton later callers receive.
			return DapiRemoteService.getInstance();
		} else {
			return HttpRemoteService.getInstance();
		}
	}
	
	public static int getServerRejectedRequestCode() {
		// Fixed status code that marks a request the server refused; callers compare responses
		// against this value.
		return 428;
	}
	
	// ===================
	// GETTER and SETTERS
	// ===================
	
	public boolean isAirplaneMode() {
		return this.airplaneMode;
	}
	
	public void setAirplaneMode(boolean airplaneMode) {
		this.airplaneMode = airplaneMode;
	}
	
	public boolean isRemoteServiceStopped() {
		return remoteServiceStopped;
	}

	public void setRemoteServiceStopped(boolean remoteServiceStopped) {
		this.remoteServiceStopped = remoteServiceStopped;
	}
	
	// ================
	// LIFECYCLE METHODS
	// ================
	
	/**
	 * Performs any necessary initialization tasks for the remote service.
	 * 
	 * @param context
	 */
	public void initialize(Context context) {
		// The context is stored before the screen layout is read, so it is kept even when that
		// lookup fails.
		this.context = context;
		
		try {
			// Cache the screen layout value
			screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		} catch (Exception e) {
			// Ignore any potential errors just in case any device screws up the configuration mechanism
			EconomyLog.e(logTag, "Could not determine screen layout value!", e);
		}
	}
	
	// ===============================
	// CONCRETE COMMON UTILITY METHODS
	// ===============================
	
	/**
	 * Returns a CSV list of player message codes that was acknowledged by the user.
	 */
	@SuppressWarnings("javadoc")
	protected String getAcknowledgedPlayerMessageCodes() {
		StringBuilder playerMessageCodes = new StringBuilder();
		
		// Any failure while reading the cache is logged and whatever was appended so far is
		// returned, so this never throws to the caller.
		try {
			List<PlayerMessage> playerMessages = LocalStorage.getInstance().getInMemoryCache().getPlayerMessages(true);
			
			for (PlayerMessage playerMessage : playerMessages) {
				playerMessageCodes.append(playerMessage.getCode());
				playerMessageCodes.append(",");
			}

			// Clean-up (i.e. the last comma added)
			if (!playerMessages.isEmpty()) {
				// Drops the trailing comma added after the last code, so three messages give
				// "a,b,c". With no messages nothing is appended and the result is an empty string.
				playerMessageCodes.deleteCharAt(playerMessageCodes.length() - 1);
			}
		} catch (Exception e) {
			EconomyLog.e(logTag, "Could not get acknowledged player messages codes", e);
		}
		
		return playerMessageCodes.toString();
	}
	
	protected String getTimeZone() {
		TimeZone tz = TimeZone.getDefault();

		// The short name depends on whether daylight time is in effect right now, so the same zone
		// can report different names across the year.
		return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
	}
	
	/**
	 * Returns the current time zone offset.
	 * @return TimeZone offset
	 */
	protected String getTimeZoneOffset() {
	    // The "Z" pattern gives the current RFC 822 offset such as "+0530" or "-0800", including
	    // any daylight shift in effect now.
	    SimpleDateFormat format = new SimpleDateFormat("Z", Locale.getDefault());
	    return format.format(new Date());
	}
	
	
	/**
	 * Deletes all user-related data managed by the remote services interface.
	 */
	public void wipeAll() {
	}
	

	// ======================================
	// ABSTRACT REMOTE SERVICE UTILITY METHODS
	// ======================================
	
	public abstract void onDestroy();
	
	
	// =================================
	// ABSTRACT REMOTE SERVICE API METHODS
	// =================================
	
	public abstract void mapPlayer(JSONObject params, RemoteRequestListener remoteRequestListener);
	/**
	 * Unlike most calls here, this one takes no request parameters.
	 */
	public abstract void mergePlayerData( RemoteRequestListener remoteRequestListener);
	
	public abstract void fetchCurrenciesAndGoods(RemoteRequestListener remoteRequestListener);
	
	public abstract void fetchItemCatalog(RemoteRequestListener remoteRequestListener);

	public abstract void screenIAPPurchase(JSONObject params, RemoteRequestListener remoteRequestListener);
	public abstract void createIAPPurchase(JSONObject params, RemoteRequestListener remoteRequestListener);
	public abstract void finishIAPPurchase(JSONObject params, RemoteRequestListener remoteRequestListener);	
	public abstract void failIAPPurchase(JSONObject params, RemoteRequestListener remoteRequestListener);	

	public abstract void createVirtualTransaction(JSONObject params, RemoteRequestListener remoteRequestListener);

	public abstract void storeCounters(JSONObject params, RemoteRequestListener remoteRequestListener);
	public abstract void storeCustomAttributes(JSONObject params,  RemoteRequestListener remoteRequestListener);
	public abstract void fetchAllCustomAttributes(JSONObject params,  RemoteRequestListener remoteRequestListener);

	public abstract void createVirtualTransactions(JSONArray transactions, RemoteRequestListener remoteRequestListener);

	public abstract void recordEvents(JSONArray events, RemoteRequestListener remoteRequestListener);

	public abstract void fetchUserAccountData(RemoteRequestListener remoteRequestListener);
	
	public abstract void fetchStartupData(RemoteRequestListener remoteRequestListener);
	
	public abstract void prepareIncentive(JSONObject params, RemoteRequestListener remoteRequestListener);
	public abstract void applyIncentive(JSONObject params, RemoteRequestListener remoteRequestListener);
	
	/**
	 * Takes no listener, so callers get no result or error from it.
	 */
	public abstract void logCount(JSONObject params);
	
	public abstract void fetchRealMoneyPurchases(JSONObject realMoneyPurchasesObj, RemoteRequestListener remoteRequestListener);

	public abstract void revertTransactions(JSONObject params, RemoteRequestListener remoteRequestListener);
}
