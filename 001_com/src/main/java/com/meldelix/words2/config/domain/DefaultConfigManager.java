/*
 * Stores app settings in a private SharedPreferences file and reports the installed package's
 * version code and name. Plain getters and setters go straight to the preferences after
 * checkInitialized. The encrypted variants turn every value into a string, encrypt it with AES/CBC
 * using the shared static key and an IV built from the key name, and store it Base64-encoded under
 * that same key. Decrypted or defaulted values are kept in encryptedCache, so repeated reads skip
 * the cipher; delete clears both the cache entry and the stored entry. The numeric and boolean
 * encrypted accessors format or parse through the string methods.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meldelix.words2.common.utils.Base64;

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
    private static final String logTag = "DefaultConfigManager";

    /**
     * Becomes true only as the constructor's last step and is never reset, so checkInitialized can
     * only fail for a call made before construction completes.
     */
    private boolean initialized = false;
    private SharedPreferences preferences = null;
    /**
     * softwareCode and softwareVersion stay at their Java defaults, 0 and null, when the package
     * lookup in the constructor fails.
     */
    private int softwareCode;
    private String softwareVersion;
    /**
     * Stays Not Set when the package lookup fails, because the injected name is assigned only
     * inside that try block.
     */
    private String softwareName = "Not Set";
    private static final SecretKey secretKey; // Used for encrypting and decrypting stored data
    /**
     * Holds plaintext values by preference key, filled by encrypted reads and writes and emptied
     * per key by delete; ConcurrentHashMap rejects null values, which is why defaults are cached
     * only when non-null.
     */
    private ConcurrentMap<String, String> encryptedCache = new ConcurrentHashMap<>();
    static {
        // TODO Find a better way to store/handle this key
        final byte[] bytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // Runs once when the class loads, so every instance shares the same AES key built from the
        // 32 bytes above.
        secretKey = new SecretKeySpec(bytes, "AES");
    }

    /**
     * A null name throws before the context is touched; a failed package lookup is logged but does
     * not stop construction.
     */
    @Inject
    public DefaultConfigManager(@Named("application_context") Context context, @Named("game_name") String softwareName) {
        if (softwareName == null) {
            throw new IllegalArgumentException("softwareName must not be null!");
        }

        preferences = context.getSharedPreferences("ZMConfigs", Context.MODE_PRIVATE);

        try {
            String pkgName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            softwareCode = packageInfo.versionCode;
            softwareVersion = packageInfo.versionName;
            this.softwareName = softwareName;
        } catch (PackageManager.NameNotFoundException e) {
            // shouldn't happen because package name from context should exist
            Log.e(logTag, "Could not determine software code/version", e);
        }
       initialized = true;
    }

    @Override
    public final String getSoftwareVersion() {
        return softwareVersion;
    }

    @Override
    public final int getSoftwareCode() {
        return softwareCode;
    }

    @Override
    public final String getSoftwareName() {
        return softwareName;
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        checkInitialized();
        // SharedPreferences returns defaultValue for a missing key and throws ClassCastException
        // when the key holds another type, e.g. getInt on a key written by setString.
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        checkInitialized();
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        checkInitialized();
        return preferences.getString(key, defaultValue);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue)
    {
        checkInitialized();
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final float getFloat(String key, float defaultValue) {
        checkInitialized();
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public final void setInt(String key, int value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get sees the value without waiting.
        editor.apply();
    }

    @Override
    public final void setLong(String key, long value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    @Override
    public final void setString(String key, String value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public final void setBoolean(String key, boolean value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public final void setFloat(String key, float value)
    {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    @Override
    public final String getString( Context context, String name, String key, String defaultValue ) {
        checkInitialized();
        // Opens whichever preferences file name selects, separate from ZMConfigs, yet still
        // requires the manager to be initialized.
        SharedPreferences prefs = context.getSharedPreferences( name, Context.MODE_PRIVATE );
        return prefs.getString( key, defaultValue );
    }

    @Override
    public final void setString( Context context, String name, String key, String value ) {
        checkInitialized();
        SharedPreferences prefs = context.getSharedPreferences( name, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( key, value );
        editor.apply();
    }

    /**
     * Called by the plain accessors and delete, and reached by the encrypted methods through
     * getString and setString.
     */
    private void checkInitialized()
    {
        if ( !initialized ) {
            throw new IllegalStateException( "Configuration Manager not yet initialized" );
        }
    }

    /**
     * Derive the IV from the given preference key.
     *
     * @param key
     * @return
     */
    private static byte[] deriveIv(final String key) {
        // We need a 16 char sequence - so add the key until we have a long enough string
        StringBuilder ivBuilder = new StringBuilder(key);
        // Repeats the whole key until it has at least 16 chars; e.g. key score (5 chars) grows to
        // scorescorescorescore (20 chars), and its first 16 bytes, scorescorescores, become the
        // IV.
        while (ivBuilder.length() < 16) {
            ivBuilder.append(key);
        }
        final String ivString = ivBuilder.toString();

        // Uses the platform default charset; every char yields at least one byte, so 16 chars give
        // at least the 16 bytes the AES block-sized IV needs.
        final byte[] fullBytes = ivString.getBytes();
        final byte[] bytes = new byte[16];
        for (int i = 0; i < 16; i++) bytes[i] = fullBytes[i];
        return bytes;
    }

    @Override
    public final void setEncryptedString(final String key, final String value) {
        try {
            // The IV depends only on the key, so getEncryptedString can rebuild the same IV when
            // decrypting.
            final byte[] iv = deriveIv(key);
            final IvParameterSpec ivParams = new IvParameterSpec(iv);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
            // Plaintext bytes use the default charset, the same one getEncryptedString uses to
            // rebuild the string.
            final byte[] encryptedVal = cipher.doFinal(value.getBytes());
            // Base64 turns the ciphertext into text for the string preference, stored under the
            // plain key via setString, which also runs checkInitialized.
            setString(key, Base64.encodeBytes(encryptedVal));
            // Cached only after the store succeeds; on a caught failure any earlier cached value
            // for the key stays and is what later reads return.
            encryptedCache.put(key, value);
        } catch (NoSuchPaddingException |
                InvalidAlgorithmParameterException |
                IllegalStateException |
                BadPaddingException |
                IllegalBlockSizeException |
                InvalidKeyException |
                NoSuchAlgorithmException ex) {
            // Encryption failures are ignored; the value is not stored.
        }
    }

    @Override
    public final void setEncryptedInt(final String key, final int value) {
        // Stored as decimal text, e.g. 42 is stored as the text 42, which getEncryptedInt parses
        // back with Integer.valueOf.
        setEncryptedString(key, String.valueOf(value));
    }

    @Override
    public final void setEncryptedLong(final String key, final long value) {
        setEncryptedString(key, String.valueOf(value));
    }

    @Override
    public final void setEncryptedFloat(final String key, final float value) {
        // String.valueOf gives text such as 1.5 for 1.5f, which Float.parseFloat reads back in
        // getEncryptedFloat.
        setEncryptedString(key, String.valueOf(value));
    }

    @Override
    public final void setEncryptedBoolean(final String key, final boolean value) {
        setEncryptedString(key, String.valueOf(value));
    }

    @Override
    public final String getEncryptedString(final String key, final String defaultValue) {
        // A cache hit, including a cached default, returns without reading preferences, so a value
        // written under this key by plain setString stays unseen until delete clears the entry.
        final String cachedValue = encryptedCache.get(key);

        if (cachedValue != null) {
            return cachedValue;
        }
        try {
            final byte[] iv = deriveIv(key);
            final IvParameterSpec spec = new IvParameterSpec(iv);

            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

            // Read through getString, so checkInitialized applies here; null means nothing is
            // stored under the key.
            final String encryptedVal = getString(key, null);

            if (encryptedVal == null) {
                if (defaultValue != null) {
                    encryptedCache.put(key, defaultValue);
                }
                return defaultValue;
            }
            try {
                // Base64.decode failures are caught just below; a ciphertext that decrypts with
                // bad padding throws BadPaddingException, which the outer handler catches.
                final byte[] decryptedVal = cipher.doFinal(Base64.decode(encryptedVal));
                final String rawVal = new String(decryptedVal);
                encryptedCache.put(key, rawVal);
                return rawVal;
            } catch (IllegalArgumentException |
                    IOException ex) {
                // Undecodable stored value: fall back to the default below.
            }
        } catch (NoSuchPaddingException |
                InvalidAlgorithmParameterException |
                IllegalStateException |
                BadPaddingException |
                IllegalBlockSizeException |
                InvalidKeyException |
                NoSuchAlgorithmException ex) {
            // Decryption failures fall back to the default below.
        }
        // Every decode or decryption failure ends here and the default is cached, so later reads
        // return it without retrying the stored value until the key is set again or deleted.
        if (defaultValue != null) {
            encryptedCache.put(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final int getEncryptedInt(final String key, final int defaultValue) {
        int rawValue;
        try {
            final String encString = getEncryptedString(key, Integer.toString(defaultValue));
            // A missing key yields the default's text, e.g. default 7 gives 7; text that is not an
            // int, such as 1.5 written by setEncryptedFloat, yields 0 rather than the default.
            rawValue = Integer.valueOf(encString);
        } catch (NumberFormatException ex) {
            rawValue = 0;
            // there was no value, or it couldn't be parsed - just return 0
        }
        return rawValue;
    }

    @Override
    public final long getEncryptedLong(final String key, final long defaultValue) {
        long rawValue;
        try {
            final String encString = getEncryptedString(key, Long.toString(defaultValue));
            // Same rules as getEncryptedInt: a missing key gives the default, while unparsable
            // text gives 0 rather than the default.
            rawValue = Long.valueOf(encString);
        } catch (NumberFormatException ex) {
            rawValue = 0;
            // there was no value, or it couldn't be parsed - just return 0
        }
        return rawValue;
    }

    @Override
    public final float getEncryptedFloat(final String key, final float defaultValue) {
        float rawValue;
        try {
            final String encString = getEncryptedString(key, Float.toString(defaultValue));
            // Unparsable text gives 0.0f, not the default; e.g. stored abc reads as 0.0f even with
            // default 2.5f.
            rawValue = Float.parseFloat(encString);
        } catch (NumberFormatException ex) {
            rawValue = 0.f;
            // there was no value, or it couldn't be parsed - just return 0
        }
        return rawValue;
    }

    @Override
    public final boolean getEncryptedBoolean(final String key, final boolean defaultValue) {
        // Only text equal to true, ignoring case, reads as true, so stored text like yes returns
        // false whatever the default.
        final String rawValue = getEncryptedString(key, Boolean.valueOf(defaultValue).toString());
        // parseBoolean will handle the case of null or empty by returning false.
        return Boolean.parseBoolean(rawValue);
    }
    @Override
    public final void delete(String key)
    {
        checkInitialized();
        // The encrypted cache entry for this key is dropped along with the stored value.
        encryptedCache.remove(key);
        // Encrypted values live under the same key name, so this removes them too.
        preferences.edit().remove(key).apply();
    }
}
