package com.meldelix.toybox;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.config.DefaultConfigManager;
import com.meldelix.toybox.facebook.DefaultFacebookManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.FeatureManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.sound.DefaultAudioManager;
import com.meldelix.toybox.vibration.Vibration;
import com.meldelix.toybox.vibration.VibrationManager;

/**
 * Static access points to the shared manager singletons; each call returns that class's
 * getInstance result, so callers should not cache a copy expecting it to differ.
 */
public class Toybox {

	/**
	 * Callers get the ConfigManager type, letting the default implementation change without
	 * touching them.
	 */
	public static ConfigManager getConfigManager() {
		return DefaultConfigManager.getInstance();
	}
	
	public static FacebookManager getFacebookManager() {
		return DefaultFacebookManager.getInstance();
	}
	
	public static IFeatureManager getFeatureManager() {
		return FeatureManager.getInstance();
	}

	public static INotificationManager getNotificationManager() {
		return NotificationManager.getInstance();
	}

	public static AudioManager getAudioManager() {
		return DefaultAudioManager.getInstance();
	}

	/**
	 * Returns the Vibration type even though the method is named as a manager getter.
	 */
	public static Vibration getVibrationManager() {
		return VibrationManager.getInstance();
	}

	public static GooglePlusManager getGooglePlusManager() {
		return GooglePlusManager.getInstance();
	}
}
