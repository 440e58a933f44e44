/*
 * Assembles a JSON object about the host app and returns it. Install and last-update times are
 * added only when positive, two boolean flags are added only when true, and the supplied device id
 * is always added; each key comes from decodeLabel. A JSONException while filling these is logged
 * through Logger2 and not rethrown. After that, the data from coreManager's primary getter and
 * then its secondary getter is merged in through JsonUtils.merge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoJsonBuilder {
    public static JSONObject buildAppJson(String deviceId, CoreManager coreManager, DeviceInfo deviceInfo, Context context, boolean isFirstConnectedDevice, DeviceIdState deviceIdState) throws UnsupportedEncodingException {
        JSONObject appJson = new JSONObject();

        // Both timestamps are looked up for the app's own package, taken from context.
        long installedTime = deviceInfo.getFirstInstallTime(context.getPackageName());
        long updateTime = deviceInfo.getLastUpdateTime(context.getPackageName());

        try {
            // A time of zero or less counts as unavailable, so its key is left out instead of
            // being written as zero.
            if (installedTime > 0L) {
                appJson.put(decodeLabel((String)null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, (int[])null, "").intern(), installedTime);
            }

            if (updateTime > 0L) {
                appJson.put(decodeLabel((String)null, 127 + (ViewConfiguration.getLongPressTimeout() >> 16), (int[])null, "").intern(), updateTime);
            }

            // Flags are only ever written as true, so a false state shows up as a missing key.
            if (isFirstConnectedDevice) {
                appJson.put(decodeLabel((String)null,127 + (ViewConfiguration.getTapTimeout() >> 16), (int[])null, "").intern(), true);
            }

            if (deviceIdState.isInitialized()) {
                appJson.put(decodeLabel((String)null, 127 - (KeyEvent.getMaxKeyCode() >> 16), (int[])null, "").intern(), true);
            }

            appJson.put(decodeLabel((String)null, 127 + (android.os.Process.myTid()>>22), (int[])null, "").intern(), deviceId);
        } catch (JSONException e) {
            Logger2.logThrowable(decodeLabel((String)null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (int[])null, "").intern(), decodeLabel((String)null, 175 - AndroidCharacter.getMirror('0'), (int[])null, "").intern(), e);
        }

        // The merges run outside the try block, so they happen even when a put above failed.
        // Primary data is merged before secondary data.
        JsonUtils.merge(appJson, coreManager.getPrimaryData());
        JsonUtils.merge(appJson, coreManager.getSecondaryData());
        return appJson;
    }
    /**
     * Lookup table and subtracted offset shared by every decodeLabel call. useFirstPath is never
     * reassigned here, so it stays true and decodeLabel takes its byte branch.
     */
    private static char[] table = {};
    private static int offset = 197;
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decodeLabel(String encodedChars, int shift, int[] encodedCodes, String encodedBytes) throws UnsupportedEncodingException {
        byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
        char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
        // The loop index and length live in SharedCounters statics, so the lock has to cover the
        // whole decode. Otherwise another thread could reset them partway through the loop.
        synchronized(SharedCounters.lock) {
            char[] lookup = table;
            int base = offset;
            char[] decoded;
            if (useFirstPath) {
                decoded = new char[SharedCounters.maxCounter = bytes.length];

                for(SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                    // Input is read back to front: with three bytes, decoded[0] comes from
                    // bytes[2] and decoded[2] from bytes[0]. Each byte plus shift indexes lookup,
                    // and base is subtracted from that entry.
                    decoded[SharedCounters.counter] = (char)(lookup[shift + bytes[SharedCounters.maxCounter - 1 - SharedCounters.counter]] - base);
                }

                return new String(decoded);
            } else if (useSecondPath) {
                decoded = new char[SharedCounters.maxCounter = chars.length];

                for(SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                    // The char branch walks the input in the same reversed order, but it subtracts
                    // shift from each char before indexing lookup.
                    decoded[SharedCounters.counter] = (char)(lookup[chars[SharedCounters.maxCounter - 1 - SharedCounters.counter] - shift] - base);
                }

                return new String(decoded);
            } else {
                decoded = new char[SharedCounters.maxCounter = encodedCodes.length];

                for(SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; SharedCounters.counter++) {
                    // The int-array branch mirrors the char branch, subtracting shift from each
                    // code.
                    decoded[SharedCounters.counter] = (char)(lookup[encodedCodes[SharedCounters.maxCounter - 1 - SharedCounters.counter] - shift] - base);
                }

                return new String(decoded);
            }
        }
    }
}
