/*
 * Stores game settings in one private SharedPreferences file, which the constructor opens; the
 * constructor also reads the app's version code and name from the package manager. The plain typed
 * getters and setters pass straight to that file after checkInitialized, and every setter writes
 * with apply. The encrypted variants turn each value into a string and encrypt it with AES in CBC
 * mode. They use one class-wide key and an IV derived from the item name, and store the Base64
 * text through setString under that same name. Decrypted plaintexts are kept in encryptedCache:
 * setEncryptedString fills it, getEncryptedString reads it first, and delete clears entries.
 */
package com.meldelix.toybox.config;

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

    private static final String logTag = DefaultConfigManager.class.getSimpleName();

    /**
     * Becomes true only as the constructor's last step; preference reads and writes check it
     * through checkInitialized, the encrypted methods indirectly through getString and setString.
     */
    private boolean initialized = false;

    private SharedPreferences preferences = null;

    private String softwareVersion;
    private int softwareCode;
    /**
     * Stays "Not Set" if the package lookup fails, because gameName is copied only after
     * getPackageInfo succeeds.
     */
    private String softwareName = "Not Set";

    /**
     * Maps an item name to its decrypted plaintext, not its ciphertext, so repeated encrypted
     * reads skip decryption.
     */
    private ConcurrentMap<String, String> encryptedCache = new ConcurrentHashMap<>();

    //hardcoded shared AES key (placeholder)
    private static final SecretKey secretKey = new SecretKeySpec(new byte[32], "AES");

    @Inject
    public DefaultConfigManager(@Named("application_context") Context applicationContext,
                                @Named("game_name") String gameName) {
        if (gameName == null) {
            throw new IllegalArgumentException("softwareName must not be null!");
        }
        preferences = applicationContext.getSharedPreferences(
                "ZMConfigs", Context.MODE_PRIVATE);

        // If the package cannot be found, the error is only logged: softwareCode stays 0,
        // softwareVersion stays null and softwareName stays "Not Set", yet the object is still
        // marked initialized.
        try {
            PackageInfo info = applicationContext.getPackageManager().getPackageInfo(
                    applicationContext.getPackageName(), 0);
            softwareCode = info.versionCode;
            softwareVersion = info.versionName;

            softwareName = gameName;

        } catch (final PackageManager.NameNotFoundException e) {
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
    public final int getInt(final String name, final int defaultValue) {
        checkInitialized();
        // SharedPreferences throws ClassCastException if the name holds another type; for example,
        // an item written by setEncryptedInt is stored as a Base64 string.
        return preferences.getInt(name, defaultValue);
    }

    @Override
    public final long getLong(final String name, final long defaultValue) {
        checkInitialized();
        return preferences.getLong(name, defaultValue);
    }

    @Override
    public final String getString(final String name, final String defaultValue) {
        checkInitialized();
        return preferences.getString(name, defaultValue);
    }

    @Override
    public final boolean getBoolean(final String name, final boolean defaultValue) {
        checkInitialized();
        return preferences.getBoolean(name, defaultValue);
    }

    @Override
    public final float getFloat(final String name, final float defaultValue) {
        checkInitialized();
        return preferences.getFloat(name, defaultValue);
    }

    @Override
    public final void setInt(final String name, final int value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new value.
        editor.apply();
    }

    @Override
    public final void setLong(final String name, final long value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(name, value);
        editor.apply();
    }

    @Override
    public final void setString(final String name, final String value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);
        editor.apply();
    }

    @Override
    public final void setBoolean(final String name, final boolean value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    @Override
    public final void setFloat(final String name, final float value) {
        checkInitialized();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(name, value);
        editor.apply();
    }

    @Deprecated
    @Override
    public final String getString(final Context passedInContext, final String preferenceName, final String name, final String defaultValue) {
        checkInitialized();
        // Reads from the named preference file of the given context instead of this manager's own
        // file, yet still requires initialization.
        return passedInContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(name, defaultValue);
    }

    @Deprecated
    @Override
    public final void setString(final Context passedInContext, final String preferenceName, final String name, final String value) {
        checkInitialized();
        SharedPreferences.Editor editor = passedInContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putString(name, value);
        editor.apply();
    }

    private void checkInitialized() {
        // Guards every preference access against use before the constructor has finished.
        if (!initialized) {
            throw new IllegalStateException("Configuration Manager not yet initialized");
        }
    }

    //based on key produces a 128 bit/16 byte iV vector
    private static byte[] deriveIv(final String key) {
        // Repeats the name until it has at least 16 characters, then takes the first 16 bytes of
        // its default-charset encoding. For example, "lives" grows to "liveslivesliveslives" and
        // the IV is the bytes of "livesliveslivesl". The same name always gives the same IV, which
        // is how getEncryptedString can decrypt what setEncryptedString wrote without storing the
        // IV.
        StringBuilder ivSource = new StringBuilder(key);
        while (ivSource.length() < 16) {
            ivSource.append(key);
        }

        byte[] ivSourceBytes = ivSource.toString().getBytes();

        byte[] derivedIv = new byte[16];
        for (int i = 0; i < 16; i++) {
            derivedIv[i] = ivSourceBytes[i];
        }

        return derivedIv;
    }

    @Override
    public final void setEncryptedString(final String name, final String value) {
        try {
            byte[] iv = deriveIv(name);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            // Base64 turns the ciphertext into text so it fits in a string preference; it is
            // stored under the plain item name, replacing any earlier value there.
            String encryptedString = Base64.encodeBytes(cipher.doFinal(value.getBytes()));
            this.setString(name, encryptedString);
            // The cache is updated only after the write; if any listed exception is thrown, it is
            // caught with no action, and neither the preference nor the cache changes.
            encryptedCache.put(name, value);
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException e) {
        }
    }

    @Override
    public final void setEncryptedInt(final String name, final int value) {
        // Numbers and booleans are stored as their string form; for example, 42 is encrypted as
        // "42" and the matching getter parses it back.
        this.setEncryptedString(name, String.valueOf(value));
    }

    @Override
    public final void setEncryptedLong(final String name, final long value) {
        this.setEncryptedString(name, String.valueOf(value));
    }

    @Override
    public final void setEncryptedFloat(final String name, final float value) {
        this.setEncryptedString(name, String.valueOf(value));
    }

    @Override
    public final void setEncryptedBoolean(final String name, final boolean value) {
        this.setEncryptedString(name, String.valueOf(value));
    }

    @Override
    public final String getEncryptedString(final String name, final String defaultValue) {

        String cachedValue = encryptedCache.get(name); // decrypted values are cached

        // A cached entry wins over both the stored ciphertext and the caller's default, so the
        // preference file is decrypted at most once per name while the entry stays cached.
        if (cachedValue == null) {
            String returnValue = defaultValue;
            try {
                byte[] iv = deriveIv(name);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
                // Reading through getString checks initialization; a ClassCastException from a
                // non-string preference is not in either catch list and propagates to the caller.
                String encryptedString = this.getString(name, null);
                // With nothing stored, the default is returned and, if non-null, cached. A later
                // call with another default still gets this first one until setEncryptedString or
                // delete changes the entry.
                if (encryptedString == null) {
                    if (returnValue != null) {
                        encryptedCache.put(name, returnValue);
                    }
                    return returnValue;
                }
                try {
                    // Malformed Base64 lands in the inner catch, while a BadPaddingException from
                    // doFinal escapes to the outer catch. Both paths leave returnValue at the
                    // default and cache it if non-null.
                    byte[] decrypted = cipher.doFinal(Base64.decode(encryptedString));
                    returnValue = new String(decrypted);
                    encryptedCache.put(name, returnValue);
                } catch (IOException | IllegalArgumentException e) {
                    if (returnValue != null) {
                        encryptedCache.put(name, returnValue);
                    }
                }
            } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException e) {
                if (returnValue != null) {
                    encryptedCache.put(name, returnValue);
                }
            }
            return returnValue;
        } else {
            return cachedValue;
        }
    }

    @Override
    public final int getEncryptedInt(final String name, final int defaultValue) {
        int val = 0;
        try {
            // The default is passed as its decimal string, so a missing entry parses back to it;
            // for example, default 5 becomes "5" and then 5. If the plaintext is not a valid int,
            // the NumberFormatException is caught and the result is 0.
            val = Integer.valueOf(this.getEncryptedString(name, Integer.toString(defaultValue)));
        } catch (final NumberFormatException e) {
        }
        return val;
    }

    @Override
    public final long getEncryptedLong(final String name, final long defaultValue) {
        long val = 0;
        try {
            val = Long.valueOf(this.getEncryptedString(name, Long.toString(defaultValue)));
        } catch (final NumberFormatException e) {
        }
        return val;
    }

    @Override
    public final float getEncryptedFloat(final String name, final float defaultValue) {
        float val = 0;
        try {
            // Float.toString gives "1.5" for 1.5f, which parseFloat reads back exactly; unparsable
            // plaintext leaves the result at 0.
            val = Float.parseFloat(this.getEncryptedString(name, Float.toString(defaultValue)));
        } catch (final NumberFormatException e) {
        }
        return val;
    }

    @Override
    public final boolean getEncryptedBoolean(final String name, final boolean defaultValue) {
        // parseBoolean gives true only for "true", ignoring case, so any other decrypted text
        // reads as false.
        final boolean val = Boolean.parseBoolean(this.getEncryptedString(name, Boolean.valueOf(
                defaultValue).toString()));
        return val;
    }

    @Override
    public final void delete(final String key) {
        checkInitialized();
        // The encrypted cache entry for this key is dropped along with the stored value.
        encryptedCache.remove(key);
        // Works for plain and encrypted items alike, since both use the item name as the
        // preference key.
        preferences.edit().remove(key).apply();
    }
}
