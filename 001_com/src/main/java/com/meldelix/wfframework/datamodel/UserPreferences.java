package com.meldelix.wfframework.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.Settings;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.VibrationManager;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains all the user sound and vibration preferences, as well as ftue flags and user settings
 *
 */
public class UserPreferences {

	private final VibrationManager mVibrationManager;
	private AudioManager mAudioManager;
    /**
     * The simple class name doubles as the SharedPreferences file name, so renaming the class
     * moves every stored setting to a new, empty file.
     */
    private static final String USER_PREFERENCES_FILE = UserPreferences.class.getSimpleName();
    protected final SharedPreferences mSharedPreferences;
	
	/**
	 * Key values for SharedPreferences
	 */
	public static interface ConfigurablePreferenceKeys {
	    /**
	     * "Sound effects volume" preference key.
	     */
	    public static final String SOUND_EFFECTS_VOLUME = "SoundEffectsVolume";

	    /**
	     * "Vibration enabled" preference key.
	     */
	    public static final String VIBRATION_ENABLED = "VibrationEnabled";

	    /**
	     * "Game sounds enabled" preference key.
	     */
	    public static final String SOUNDS_ENABLED = "SoundsEnabled";
	    
	    /**
	     * Play sound of received notifications key.
	     */
	    public static final String NOTIFICATION_SOUNDS_ENABLED = "NotificationSoundsEnabled";

	    /**
	     * "Notifications enabled" preference key.
	     */
	    public static final String NOTIFICATIONS_ENABLED = "NotificationsEnabled";

	    /**
	     * The name of the preference key for the background notification interval.
	     */
	    public static final String BACKGROUND_NOTIFICATION_INTERVAL = "BackgroundNotificationInterval";
	    
	    /**
	     * The name of the preference key for the notification ringtone Uri.
	     */
	    public static final String NOTIFICATION_RINGTONE_URI = "NotificationRingtoneUri";

	    /**
	     * The name of the preference key for the notification vibration setting.
	     */
	    public static final String NOTIFICATION_VIBRATION_ENABLED = "NotificationVibrationEnabled";
	    
	    /**
	     * Key used to store the current nukeToken. 
	     */
	    public static final String DB_NUKE_CURRENT_TOKEN_KEY = "DBNukeCurrentTokenKey";
	}
	
	/**
	 * Keys for state the app records itself rather than settings the user changes.
	 */
	interface NonConfigurablePreferenceKeys {
	    /**
	     * The name of the old index-based preference key for the background notification interval.
	     */
	    @Deprecated
	    public static final String BACKGROUND_NOTIFICATION_INTERVAL_INDEX = "BackgroundNotificationIntervalIndex";

	    /**
	     * Used to determine if user's experience should be handled as a first time experience. 
	     */
		public static final String FIRST_TIME_USER_EXPERIENCE_COMPLETED = "FirstTimeUserExperienceCompleted";
		
		 /**
	     * Used to determine if the fresh install has been completed. 
	     */
		public static final String FRESH_INSTALL_COMPLETED = "FreshInstallCompleted";

	    /**
	     * Used to determine if first time sync has happened.
	     */
		public static final String FIRST_TIME_SYNC_COMPLETED = "FirstTimeSyncCompleted";

		/**
	     * Used to determine what was the last game played offline.
	     */
		public static final String LAST_OFFLINE_GAME_ID = "last_offline_game";

		/**
		 * The last personality the user has visited
		 */
        public static final String USER_PERSONALITY = "Personality";
        
        /**
         * Personality ftue opt out
         */
        public static final String PERSONALITY_FTUE_OPT_OUT = "PersonalityFTUEOptOut";
        
        /**
         * Deleted chat and conversation message ids
         */
        public static final String DELETED_CHAT_MESSAGE_IDS = "DeletedChatMessageIds";
        public static final String DELETED_CONVERSATION_MESSAGE_IDS = "DeletedConversationMessageIds";

        // Store whether an unexpected opengl view detach was reported.
        public static final String UNEXPECTED_GLVIEW_DETACH = "UnexpectedGLViewDetach";
        
        /**
         * The geo region the user is currently playing in
         */
        public static final String USER_GEO_REGION = "UserGeoRegion";
	}
	
	public UserPreferences(Context context, VibrationManager vibrationManager, AudioManager audioManager) {

        // Preferences must be opened before the upgrade step below, which reads and writes them.
        mSharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);
        mVibrationManager = vibrationManager;
        mAudioManager = audioManager;
        
        // Runs on every construction; it only acts while the old index key exists and the new
        // interval key does not, so repeated runs write nothing once migrated.
        upgradeNotificationInterval();
	}
	
	/**
	 * Removes every key in the file, including FTUE flags, screen-seen flags and the nuke token,
	 * so all getters fall back to their defaults afterwards.
	 */
	public void clear() {
        Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();        
	}
	
    public int getSoundEffectsVolume() {
        // Defaults to 100 when the user has never set a volume.
        return mSharedPreferences.getInt(ConfigurablePreferenceKeys.SOUND_EFFECTS_VOLUME, 100);
    }
    
    public boolean isVibrationEnabled() {
        return mSharedPreferences.getBoolean(ConfigurablePreferenceKeys.VIBRATION_ENABLED, true);
    }

    public void setVibrationEnabled(boolean newValue) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.VIBRATION_ENABLED, newValue);
        editor.apply();
        // The stored value is written first and then pushed to the vibration manager so the change
        // takes effect without rereading preferences.
        mVibrationManager.setUserPrefVibrationEnabled(newValue);
    }

    public boolean isSoundsEnabled() {
        return mSharedPreferences.getBoolean(ConfigurablePreferenceKeys.SOUNDS_ENABLED, true);
    }

    public void setSoundsEnabled(boolean newValue) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.SOUNDS_ENABLED, newValue);
        editor.apply();
        // Mirrors the new value into the audio manager immediately; the stored value alone does
        // not mute or unmute sounds.
        mAudioManager.setAllSounds(newValue);
    }
    
    public boolean areNotificationSoundsEnabled() {
        return mSharedPreferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATION_SOUNDS_ENABLED, true);
    }

    public void setNotificationSoundsEnabled(boolean newValue) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.NOTIFICATION_SOUNDS_ENABLED, newValue);
        editor.apply();
    }

    public boolean areNotificationsEnabled() {
        return mSharedPreferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATIONS_ENABLED, true);
    }

    private void setNotificationsEnabled(boolean newValue) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.NOTIFICATIONS_ENABLED, newValue);
        editor.apply();
    }

    /**
     * The interval is stored as a string, not a long; the default "300000" is parsed the same way.
     * A stored value that is not a number makes parseLong throw NumberFormatException.
     */
    public long getBackgroundNotificationInterval() {
        return Long.parseLong(mSharedPreferences.getString(ConfigurablePreferenceKeys.BACKGROUND_NOTIFICATION_INTERVAL, 
                "300000"));
    }

    private void upgradeNotificationInterval() {
        String backgroundNotificationInterval = ConfigurablePreferenceKeys.BACKGROUND_NOTIFICATION_INTERVAL;
        String backgroundNotificationIntervalIndex = NonConfigurablePreferenceKeys.BACKGROUND_NOTIFICATION_INTERVAL_INDEX;

        // Migration only applies when the new key is absent, so a value the user already chose is
        // never overwritten by the old index.
        if (!mSharedPreferences.contains(backgroundNotificationInterval)
                && mSharedPreferences.contains(backgroundNotificationIntervalIndex)) {
            // Set the new preference based on the old setting.
            int index = mSharedPreferences.getInt(backgroundNotificationIntervalIndex, 0);
            WFApplication application = WFApplication.getInstance();

            // The old setting stored a position in this resource array. Example: index 1 with
            // values {60000, 300000} migrates to 300000.
            int[] values = application.getResources().getIntArray(R.array.notification_option_values);
            if (index >= 0 && index < values.length) {
                setBackgroundNotificationInterval(values[index]);
            } else if (index == values.length) {
                // If the old notification setting was turned off, adjust the new notification state.
                setNotificationsEnabled(false);
                mSharedPreferences.edit().remove(backgroundNotificationIntervalIndex).apply();
            }
        }
    }

    private void setBackgroundNotificationInterval(long value) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(ConfigurablePreferenceKeys.BACKGROUND_NOTIFICATION_INTERVAL, 
                String.valueOf(value));
        editor.apply();
    }
    
    /**
     * Reading has a side effect: the first call with nothing stored saves the system default
     * notification URI, so later calls return that saved value even if the system default changes.
     */
    public String getNotificationRingetoneUri() {
        String notificationRingtoneUri =
            mSharedPreferences.getString(ConfigurablePreferenceKeys.NOTIFICATION_RINGTONE_URI,
                                         null);

        if (notificationRingtoneUri == null) {
            notificationRingtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            setNotificationRingtoneUri(notificationRingtoneUri);
        }

        return notificationRingtoneUri;
    }
    
    private void setNotificationRingtoneUri(String notificationRingtoneUri) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(ConfigurablePreferenceKeys.NOTIFICATION_RINGTONE_URI,
                         notificationRingtoneUri);
        editor.apply();
    }

    public boolean isNotificationVibrationEnabled() {
        return mSharedPreferences.getBoolean(ConfigurablePreferenceKeys.NOTIFICATION_VIBRATION_ENABLED, true);
    }

    public void setNotificationVibrationEnabled(boolean newValue) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(ConfigurablePreferenceKeys.NOTIFICATION_VIBRATION_ENABLED, newValue);
        editor.apply();
    }
    
    /**
     * Used to set the current screen as Seen.
     */
    public void setGameBoardFTUESeen(String screenID, boolean didSee) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(screenID, didSee);
        editor.apply();
    }
    
    /**
     * Returns the status of seen screen.
     */
    public boolean getGameBoardFTUESeen(String screenID, boolean defaultValue) {
        return mSharedPreferences.getBoolean(screenID, defaultValue);
    }
    
    /**
     * This will store whether an unexpected gl view detach has been seen or not.
     */
    public void setUnexpectedGLViewDetach(boolean didSeeDetach) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NonConfigurablePreferenceKeys.UNEXPECTED_GLVIEW_DETACH, didSeeDetach);
        editor.apply();
    }
    
    /**
     * This will get a boolean value that stores whether an unexpected gl view detach has occurred.
     * @return result if unexpected gl view detach has occurred
     */
    public boolean getUnexpectedGLViewDetach() {
        return mSharedPreferences.getBoolean(NonConfigurablePreferenceKeys.UNEXPECTED_GLVIEW_DETACH, false);
    }

    /**
     * For nonconfigurable "first time user experience completed" membership. Set to true after the FTUE has been successfully completed.
     */
    public void setFirstTimeUserExperienceCompleted(boolean completed) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NonConfigurablePreferenceKeys.FIRST_TIME_USER_EXPERIENCE_COMPLETED, completed);
        editor.apply();
    }
    
    /**
     * For nonconfigurable "first time user experience completed" membership. Returns true if the FTUE has been successfully completed.
     */
    public boolean isFirstTimeUserExperienceCompleted() {
        return mSharedPreferences.getBoolean(NonConfigurablePreferenceKeys.FIRST_TIME_USER_EXPERIENCE_COMPLETED, false);
    }
    
    /**
     * For nonconfigurable "fresh install completed" membership. Returns true if the fresh install has been completed.
     */
    public boolean isFreshInstallCompleted() {
        return mSharedPreferences.getBoolean(NonConfigurablePreferenceKeys.FRESH_INSTALL_COMPLETED, false);
    }

    /**
     * For nonconfigurable "first time sync completed" membership. Set to true after the first time sync has been successfully completed.
     */
    public void setFirstTimeSyncCompleted(boolean completed) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NonConfigurablePreferenceKeys.FIRST_TIME_SYNC_COMPLETED, completed);
        editor.apply();
    }

    /**
     * For nonconfigurable "last offline game" membership.
     */
    public long getLastOfflineGameId() {
        // -100 is returned when no offline game has been recorded.
        return mSharedPreferences.getLong(NonConfigurablePreferenceKeys.LAST_OFFLINE_GAME_ID, -100);
    }

    /**
     * For nonconfigurable "last offline game" membership.
     */
    public void setLastOfflineGameId(long id) {
        Editor editor = mSharedPreferences.edit();
        editor.putLong(NonConfigurablePreferenceKeys.LAST_OFFLINE_GAME_ID, id);
        editor.apply();
    }
    
    public void setPersonality(String value) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(NonConfigurablePreferenceKeys.USER_PERSONALITY, value);
        editor.apply();
    }

    public String getPersonality() {
        return mSharedPreferences.getString(NonConfigurablePreferenceKeys.USER_PERSONALITY, null);
    }
    
    public void setPersonalityFTUEOptOut(boolean value) {
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(NonConfigurablePreferenceKeys.PERSONALITY_FTUE_OPT_OUT, value);
        editor.apply();
    }

    public boolean getPersonalityFTUEOptedOut() {
        return mSharedPreferences.getBoolean(NonConfigurablePreferenceKeys.PERSONALITY_FTUE_OPT_OUT, false);
    }
    
    /**
     * The flag picks the chat key when true and the conversation key otherwise. An absent key
     * yields an empty object, and an unparsable stored value also yields an empty object without
     * overwriting what is stored.
     */
    public JSONObject getDeletedChatMessageIDs(boolean shouldFetchChatMessageIDsKey) {
    	String defaultValue = new JSONObject().toString();
    	String deletedChatMessagesIDs = mSharedPreferences.getString(
    			(shouldFetchChatMessageIDsKey ?
    					NonConfigurablePreferenceKeys.DELETED_CHAT_MESSAGE_IDS :
    					NonConfigurablePreferenceKeys.DELETED_CONVERSATION_MESSAGE_IDS),
    			defaultValue);
    	JSONObject deletedMessageIDs;
    	try {
    		deletedMessageIDs = new JSONObject(deletedChatMessagesIDs);
    	} catch(JSONException e) {
    		// Reset the cache if the stored value can't be parsed
    		deletedMessageIDs = new JSONObject();
    	}

    	return deletedMessageIDs;
    }
    
    /**
     * Replaces the whole stored object for the chosen key; callers should pass the full updated
     * set, not only new IDs.
     */
    public void saveDeletedChatMessageIDs(JSONObject updatedDeletedIDs, boolean shouldFetchChatMessageIDsKey) {
    	Editor editor = mSharedPreferences.edit();
    	editor.putString(
    			(shouldFetchChatMessageIDsKey ?
    					NonConfigurablePreferenceKeys.DELETED_CHAT_MESSAGE_IDS :
    					NonConfigurablePreferenceKeys.DELETED_CONVERSATION_MESSAGE_IDS),
    			updatedDeletedIDs.toString());
    	editor.apply();
    }
    
    public String getGeoRegion() {
        return mSharedPreferences.getString(NonConfigurablePreferenceKeys.USER_GEO_REGION, null);
    }

    public void setGeoRegion(String value) {
        Editor editor = mSharedPreferences.edit();
        editor.putString(NonConfigurablePreferenceKeys.USER_GEO_REGION, value);
        editor.apply();
    }
    
    /**
     * Used to retrieve the current valid nuke token. 
     * @return the current or default DB Nuke Token
     */
    public String getCurrentDbNukeToken() {
        // Default Value will only be used if the current nuke token is uninitialized.   
        final String defaultValue = "WFDefaultNukeToken";
        return mSharedPreferences.getString(ConfigurablePreferenceKeys.DB_NUKE_CURRENT_TOKEN_KEY,
                                            defaultValue);
     }

    /**
     * Used to update the current nuke token. 
     * @param token Current token that should be used. 
     */
    public void markAndSetNukeToken(String token) {
          Editor editor = mSharedPreferences.edit();
          editor.putString(ConfigurablePreferenceKeys.DB_NUKE_CURRENT_TOKEN_KEY, token);
          editor.apply();
     }

}
