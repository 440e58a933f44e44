package com.meldelix.toybox.config;

import android.content.Context;

/**
 * Key-value configuration store with plain and encrypted accessors; getters return the supplied
 * default when a key is absent.
 */
public interface ConfigManager {

    /**
     * get the software version
     *
     * @return the software version
     */
    public String getSoftwareVersion();

    /**
     * get the software code
     *
     * @return the software code
     */
    public int getSoftwareCode();

    /**
     * get the software name
     *
     * @return the software name
     */
    public String getSoftwareName();

    /**
     * get an integer item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    public int getInt(String name, int defaultValue);

    /**
     * get a long integer item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    public long getLong(String name, long defaultValue);

    /**
     * get a boolean item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    public boolean getBoolean(String name, boolean defaultValue);

    /**
     * get a float item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    public float getFloat(String name, float defaultValue);

    /**
     * get a string item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    public String getString(String name, String defaultValue);

    /**
     * set an integer item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    public void setInt(String name, int value);

    /**
     * set a long integer item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    public void setLong(String name, long value);

    /**
     * set a boolean item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    public void setBoolean(String name, boolean value);

    /**
     * set a float item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    public void setFloat(String name, float value);

    /**
     * set a string item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    public void setString(String name, String value);


    //additional methods for working with additional preference files

    /**
     * get a string item from the configuration
     *
     * @param name         the name of the item to retrieve
     * @param defaultValue the default value of the configuration item if not found
     * @return the configuration item's value, or the defaultValue if not found
     */
    @Deprecated
    public String getString(Context context, String preferenceName, String name, String defaultValue);

    /**
     * set a string item
     *
     * @param name  the name of the item to set
     * @param value the value of the item to set
     */

    @Deprecated
    public void setString(Context context, String preferenceName, String name, String value);

    /**
     * Encrypted setters store a ciphertext under the same name as plain entries, so one name
     * should not be used for both kinds.
     */
    public void setEncryptedString(String name, String value);

    public void setEncryptedInt(String name, int value);

    public void setEncryptedLong(String name, long value);

    public void setEncryptedFloat(String name, float value);

    public void setEncryptedBoolean(String name, boolean value);

    /**
     * Encrypted getters return the default when the entry is missing or cannot be read.
     */
    public String getEncryptedString(String name, String defaultValue);

    public int getEncryptedInt(String name, int defaultValue);

    public long getEncryptedLong(String name, long defaultValue);

    public float getEncryptedFloat(String name, float defaultValue);

    public boolean getEncryptedBoolean(String name, boolean defaultValue);

    /**
     * Removes the stored entry for the key from the main preference file.
     */
    public void delete(String key);

}
