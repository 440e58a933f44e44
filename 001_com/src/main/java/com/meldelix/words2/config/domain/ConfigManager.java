package com.meldelix.words2.config.domain;

import android.content.Context;

/**
 * Key/value preference storage plus app version info; the encrypted variants keep values as Base64
 * ciphertext under the same key.
 */
public interface ConfigManager {
    /**
     * Retrieves an int value stored in User Preferences
     *
     * @param key
     * @param defaultValue
     * @return
     */
    int getInt(String key, int defaultValue);
    /**
     * Retrieves a long value stored in User Preferences
     *
     * @param key
     * @param defaultValue
     * @return
     */
    long getLong(String key, long defaultValue);
    /**
     * Retrieves a string stored in User Preferences
     *
     * @param key
     * @param defaultValue
     * @return
     */
    String getString(String key, String defaultValue);
    /**
     * Retrieves a boolean stored in User Preferences
     *
     * @param key
     * @param defaultValue
     * @return
     */
    boolean getBoolean(String key, boolean defaultValue);
    /**
     * Retrieves a float stored in User Preferences
     *
     * @param key
     * @param defaultValue
     * @return
     */
    float getFloat(String key, float defaultValue);

    /**
     * Encrypted getters return the default when nothing is stored or decryption fails.
     */
    int getEncryptedInt(String key, int defaultValue);

    float getEncryptedFloat(String key, float defaultValue);

    boolean getEncryptedBoolean(String key, boolean defaultValue);

    long getEncryptedLong(String key, long defaultValue);

    /**
     * Retrieves a string stored by setEncryptedString
     *
     * @param key
     * @param defaultValue
     * @return
     */
    String getEncryptedString(String key, String defaultValue);
    /**
     * Stores an int in User Preferences
     *
     * @param key
     * @param value
     */
    void setInt( String key, int value );
    /**
     * Stores an Long in User Preferences
     *
     * @param key
     * @param value
     */
    void setLong(String key, long value);
    /**
     * Stores a String in User Preferences
     *
     * @param key
     * @param value
     */
    void setString( String key, String value );
    /**
     * Stores a boolean in User Preferences
     *
     * @param key
     * @param value
     */
    void setBoolean( String key, boolean value );
    /**
     * Stores a float in User Preferences
     *
     * @param key
     * @param value
     */
    void setFloat( String key, float value );

    /**
     * Retrieves a String stored in User Preferences with a certain name
     *
     * @param context
     * @param name
     * @param key
     * @param defaultValue
     * @return
     */
    @Deprecated
    String getString( Context context, String name, String key, String defaultValue );
    /**
     * Stores a String with a certain name in User Preferences
     *
     * @param context
     * @param name
     * @param key
     * @param value
     */
    @Deprecated
    void setString( Context context, String name, String key, String value );
    /**
     * Stores an encrypted String in User Preferences
     *
     * @param key
     * @param value
     */
    void setEncryptedString(String key, String value);

    void setEncryptedInt(String key, int value);

    void setEncryptedLong(String key, long value);

    void setEncryptedFloat(String key, float value);

    void setEncryptedBoolean(String key, boolean value);

    /**
     * Version name, code and game name, read once from the package manager when built.
     */
    String getSoftwareVersion();
    int getSoftwareCode();
    String getSoftwareName();
    /**
     * Removes the stored entry for the key.
     */
    void delete(String key);
}
