/*
 * Stores configuration in the private ZMConfigs SharedPreferences file, either as plain typed
 * values or as Base64 text of strings encrypted with AES/CBC under one static key and an IV
 * derived from each entry's key. Encrypted values of other types are converted to and from
 * strings. Decrypted strings are kept in an in-memory cache so repeated reads skip decryption, and
 * setEncryptedString and delete keep that cache in step with the store. Plain and encrypted values
 * share one key space, so getString on an encrypted key returns its Base64 ciphertext.
 */
package com.meldelix.wwf3.config.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.common.utils.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class DefaultConfigManager implements ConfigManager {

    /**
     * One static AES key serves every encrypted entry; only the IV changes, and it is derived from
     * the entry's key.
     */
    public static final SecretKey secretKey =
            new SecretKeySpec(new byte[]{
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00},
                    "AES");

    /**
     * Set to true at the end of the constructor even when the package lookup fails;
     * checkInitialized throws while it is false.
     */
    public boolean initialized = false;
    public SharedPreferences preferences = null;
    public int softwareCode;
    /**
     * Keeps "Not Set" when the package lookup fails, because the constructor assigns it after
     * getPackageInfo inside the same try block.
     */
    public String softwareName = "Not Set";
    public String softwareVersion;
    /**
     * Maps each key to its decrypted text or to the default returned for it. ConcurrentHashMap
     * rejects null values, which is why every put is guarded by a null check.
     */
    public ConcurrentMap<String, String> decryptedCache = new ConcurrentHashMap<>();

    /**
     * Turns a key into a 16-byte IV by repeating the key and taking just the first 16
     * bytes.
     *
     * @param aKey The base key to use to build an IV.
     * @return An initialization vector for AES.
     */
    public static byte[] deriveIv(final String aKey) {
        final StringBuilder builder = new StringBuilder(aKey);

        // Example: the key "abc" grows to 3, 6, 9, 12, 15 and then 18 characters before the loop
        // stops, and bytes 0 to 15 give "abcabcabcabcabca". A key of 16 or more characters is not
        // repeated, and only its first 16 bytes are taken.
        while (builder.length() < 16) {
            builder.append(aKey);
        }

        // Each character encodes to at least one byte, so the array has at least 16 entries for
        // the copy below.
        final byte[] chars = builder.toString().getBytes();
        final byte[] IV = new byte[16];

        for (int i = 0; i < 16; i++) {
            IV[i] = chars[i];
        }

        return IV;
    }

    @Inject
    public DefaultConfigManager(
            @Named("application_context") Context applicationContext,
            @Named("game_name") String softwareName) {
        if (softwareName == null) {
            throw new IllegalArgumentException("softwareName must not be null!");
        }

        this.preferences = applicationContext.getSharedPreferences("ZMConfigs", Context.MODE_PRIVATE);
        try {
            // If the package is not found, softwareCode stays 0 and softwareVersion stays null,
            // and the error is only logged.
            PackageInfo info = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            this.softwareCode = info.versionCode;
            this.softwareVersion = info.versionName;

            this.softwareName = softwareName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DefaultConfigManager", "Could not determine software code/version", e);
        }

        this.initialized = true;
    }

    /**
     * Guards every plain read and write; the encrypted methods reach it through getString and
     * setString.
     */
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Configuration Manager not yet initialized");
        }
    }

    @Override
    public void delete(String key) {
        checkInitialized();
        this.preferences.edit().remove(key).apply();
        // The cached plaintext must be dropped as well, otherwise getEncryptedString would keep
        // returning the deleted value.
        decryptedCache.remove(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        checkInitialized();
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public boolean getEncryptedBoolean(String key, boolean defaultValue) {
        String encrypted = getEncryptedString(key, Boolean.valueOf(defaultValue).toString());
        // parseBoolean gives true only for "true" in any letter case, so unexpected stored text
        // reads as false.
        return Boolean.parseBoolean(encrypted);
    }

    @Override
    public float getEncryptedFloat(String key, float defaultValue) {
        try {
            String encrypted = getEncryptedString(key, Float.toString(defaultValue));
            return Float.parseFloat(encrypted);
        } catch (NumberFormatException nfe) {
            return 0.0F;
        }
    }

    @Override
    public int getEncryptedInt(String key, int defaultValue) {
        try {
            String encrypted = getEncryptedString(key, Integer.toString(defaultValue));
            return Integer.valueOf(encrypted);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    @Override
    public long getEncryptedLong(String key, long defaultValue) {
        try {
            String encrypted = getEncryptedString(key, Long.toString(defaultValue));
            return Long.valueOf(encrypted);
        } catch (NumberFormatException nfe) {
            return 0L;
        }
    }

    @Override
    public String getEncryptedString(String key, String defaultValue) {
        // A cache hit wins over both the store and defaultValue. Once a default has been cached,
        // later calls that pass a different default still get the first one until the key is set
        // or deleted.
        String result = decryptedCache.get(key);
        if (result != null) {
            return result;
        }

        try {
            byte[] iv = deriveIv(key);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            Cipher aesCbc = Cipher.getInstance("AES/CBC/PKCS7Padding");
            aesCbc.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            // A missing entry returns defaultValue, which is cached when it is not null.
            String base64 = getString(key, null);
            if (base64 == null) {
                if (defaultValue != null) {
                    decryptedCache.put(key, defaultValue);
                }
                return defaultValue;
            }

            try {
                // Malformed Base64 or an IOException from decoding falls through to the default
                // below. A padding mismatch after decryption raises BadPaddingException, which the
                // outer catch handles with the same result.
                byte[] decrypted = aesCbc.doFinal(Base64.decode(base64));
                result = new String(decrypted);
                decryptedCache.put(key, result);

                return result;
            } catch (IllegalArgumentException | IOException e) {
                // Fall back to the default value below.
            }
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException
                | NoSuchAlgorithmException e) {
            // Fall back to the default value below.
        }

        // Every failed read ends here, and because the default is cached, a corrupt entry is not
        // decrypted again until it is rewritten or deleted.
        if (defaultValue != null) {
            decryptedCache.put(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        checkInitialized();
        return this.preferences.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        checkInitialized();
        return this.preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        checkInitialized();
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public int getSoftwareCode() {
        return softwareCode;
    }

    @Override
    public String getSoftwareName() {
        return softwareName;
    }

    @Override
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    @Override
    public String getString(String key, String defaultValue) {
        checkInitialized();
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        checkInitialized();
        CommonUtils.saveBoolean(preferences, key, value);
    }

    @Override
    public void setEncryptedBoolean(String key, boolean value) {
        // Encrypted booleans and numbers are stored as their String.valueOf text, which is what
        // the matching getters parse back.
        setEncryptedString(key, String.valueOf(value));
    }

    @Override
    public void setEncryptedFloat(String key, float f) {
        setEncryptedString(key, String.valueOf(f));
    }

    @Override
    public void setEncryptedInt(String key, int i) {
        setEncryptedString(key, String.valueOf(i));
    }

    @Override
    public void setEncryptedLong(String key, long i) {
        setEncryptedString(key, String.valueOf(i));
    }

    @Override
    public void setEncryptedString(String key, String value) {
        try {
            byte[] iv = deriveIv(key);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            Cipher aesCbc = Cipher.getInstance("AES/CBC/PKCS7Padding");
            aesCbc.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

            // The plaintext is turned into bytes with the platform default charset, matching the
            // new String(...) used when decrypting.
            byte[] bytes = value.getBytes();
            byte[] encrypted = aesCbc.doFinal(bytes);

            // The cache is updated only after the ciphertext has been written. A cipher error, or
            // an IllegalStateException from setString, skips both steps, so a failed write leaves
            // the cache unchanged.
            setString(key, Base64.encodeBytes(encrypted));
            decryptedCache.put(key, value);
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException
                | NoSuchAlgorithmException e) {
            // Encryption failed; the value is not stored.
        }
    }

    @Override
    public void setFloat(String key, float f) {
        checkInitialized();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putFloat(key, f);
        edit.apply();
    }

    @Override
    public void setInt(String key, int i) {
        checkInitialized();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, i);
        edit.apply();
    }

    @Override
    public void setLong(String key, long i) {
        checkInitialized();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong(key, i);
        edit.apply();
    }

    @Override
    public void setString(String key, String value) {
        checkInitialized();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }


    @Override
    public String getString(Context context, String aSection, String aName, String aDefault) {
        checkInitialized();
        // Reads the preferences file named by aSection instead of ZMConfigs, but still requires
        // initialization.
        SharedPreferences prefs = context.getSharedPreferences(aSection, Context.MODE_PRIVATE);
        return prefs.getString(aName, aDefault);
    }

    @Override
    public void setString(Context context, String aSection, String aName, String aValue) {
        checkInitialized();
        SharedPreferences prefs = context.getSharedPreferences(aSection, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(aName, aValue);
        editor.apply();
    }
}
