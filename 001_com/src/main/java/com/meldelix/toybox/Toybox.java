/*
 * Gives static access to app-wide managers. Most getters ask the application's Dagger component,
 * fetched through BaseApplication on every call, and return whatever it provides. The feature and
 * vibration managers are instead built lazily by their generated factories and cached in static
 * fields under the class lock. The Google Plus manager comes from its own getInstance.
 */
package com.meldelix.toybox;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.features.FeatureManager_Factory;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.Vibration;
import com.meldelix.toybox.vibration.VibrationManager_Factory;

public class Toybox {

	/** The managers that have no component method are made once, here. */
	private static IFeatureManager featureManager;
	private static Vibration vibration;

	/** The managers the application's component provides (they are Dagger-made, no longer singletons of their own). */
	private static ToyboxDxComponent component() {
		return BaseApplication.getInstance().getWords2DxComponent();
	}

	public static ConfigManager getConfigManager() {
		return component().provideConfigManager();
	}
	
	public static FacebookManager getFacebookManager() {
		return component().provideFacebookManager();
	}
	
	/**
	 * Synchronized so concurrent first calls build a single instance.
	 */
	public static synchronized IFeatureManager getFeatureManager() {
		if (featureManager == null) {
			featureManager = FeatureManager_Factory.create().get();
		}
		return featureManager;
	}

	public static INotificationManager getNotificationManager() {
		return component().provideNotificationManager();
	}

	public static AudioManager getAudioManager() {
		return component().provideAudioManager();
	}

	public static synchronized Vibration getVibrationManager() {
		if (vibration == null) {
			// The application and config manager are passed as method references, so they are
			// looked up through BaseApplication and the component when the factory needs them.
			vibration = VibrationManager_Factory.create(BaseApplication::getInstance, Toybox::getConfigManager).get();
		}
		return vibration;
	}

	public static GooglePlusManager getGooglePlusManager() {
		return GooglePlusManager.getInstance();
	}
}
