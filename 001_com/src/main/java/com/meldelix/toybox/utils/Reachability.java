package com.meldelix.toybox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static helper; connectivity is judged only by whether an active network exists.
 */
public class Reachability {
	
	/**
	 * Verify if the given context is connected to the internet, this method requires the
	 * included in the Android manifest:
	 * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
	 * @param context the given context
	 * @return true if there is an internet connection
	 */
	public static boolean hasActiveNetwork(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network means a connected interface, not a proven route to the
        // internet.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return (null != activeNetInfo);
	}
}
