/*
 * Contract for reading and writing typed configuration values by key, where each getter returns
 * the caller's default when the key holds no value. Every value type has a plain variant and an
 * encrypted variant, and the interface also exposes read-only build information: software name,
 * version and code.
 */
package com.meldelix.wwf3.config.domain;

import android.content.Context;

public interface ConfigManager {
    /**
     * Deprecated form that addresses a value by section and name instead of by a single key.
     */
    @Deprecated
    String getString(Context context, String aSection, String aName, String aDefault);

    @Deprecated
    void setString(Context context, String aSection, String aName, String aValue);
    void setString(String key, String value);

    void delete(String key);

    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Encrypted getters take their default in plain form, and the encrypted setters take
     * plaintext; encryption stays inside the implementation.
     */
    boolean getEncryptedBoolean(String key, boolean defaultValue);

    float getEncryptedFloat(String key, float defaultValue);

    int getEncryptedInt(String key, int defaultValue);

    long getEncryptedLong(String key, long defaultValue);

    String getEncryptedString(String key, String defaultValue);

    String getString(String key, String defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getSoftwareVersion();

    int getSoftwareCode();

    String getSoftwareName();

    void setBoolean(String key, boolean value);

    void setEncryptedBoolean(String key, boolean value);

    void setEncryptedFloat(String key, float f);

    void setEncryptedInt(String key, int i);

    void setEncryptedLong(String key, long i);

    void setEncryptedString(String key, String value);

    void setFloat(String key, float f);

    void setInt(String key, int i);

    void setLong(String key, long i);}
