/*
 * Builds the device-info JSON that starts from an optional caller object. The device id is always
 * included, and a name from DeviceIdState is added only when it is non-empty. In test mode it also
 * adds trust and id details, the time-zone offset, the SDK version, model, manufacturer and
 * activity status. It then hands the same object to ExtraInfoProvider and ActivityHelper to add
 * context, screen, window, display and locale data. Keys come from two static decoders that share
 * lock-guarded counters held in CharUtil and SharedCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJsonBuilder {
    private DeviceIdState deviceIdState;
    private Context context;

    public DeviceInfoJsonBuilder(Context context, DeviceIdState deviceIdState) {
        this.context = context;
        this.deviceIdState = deviceIdState;
        new DeviceInfo(context);
    }

    /**
     * A null json is replaced with an empty object, so callers may pass null.
     */
    public JSONObject buildJson(JSONObject json, boolean isInitialized, boolean isTestMode, boolean isLogin) throws JSONException {
        if (json == null) {
            json = new JSONObject();
        }

        // Every put below goes to the object returned by JsonUtils.copyObject, not to json itself.
        JSONObject deviceInfoJson = JsonUtils.copyObject(json);
        deviceInfoJson.put(decryptKey("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), this.deviceIdState.getDeviceId());
        String userId = this.deviceIdState.getName();
        // An empty or null name leaves its key out.
        if (!TextUtils.isEmpty(userId)) {
            deviceInfoJson.put(decryptLabel("", -TextUtils.indexOf("", '0', 0)).intern(), userId);
        }

        // All remaining fields, including isInitialized, are added only in test mode.
        if (isTestMode) {
            deviceInfoJson.put(decryptLabel("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), this.deviceIdState.isTrusted());
            deviceInfoJson.put(decryptLabel("", 1 - Color.blue(0)).intern(), this.deviceIdState.getDeviceIdType());
            deviceInfoJson.put(decryptLabel("", 49 - AndroidCharacter.getMirror('0')).intern(), this.deviceIdState.getToken());
            deviceInfoJson.put(decryptLabel("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), this.deviceIdState.isEnabled());
            long uptimeMillis = SystemClock.uptimeMillis();
            // The value is the raw zone offset in hours as a double. For example, 19800000 ms
            // divided by 3.6E06 gives 5.5.
            deviceInfoJson.put(decryptKey("", 3 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            deviceInfoJson.put(decryptLabel("", scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)).intern(), IronSourceAdQuality.getSDKVersion());
            deviceInfoJson.put(decryptLabel("", 1 + (KeyEvent.getMaxKeyCode() >> 16)).intern(), ExtraInfoProvider.getValue());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            deviceInfoJson.put(decryptKey("", 6 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))).intern(), Build.MODEL);
            deviceInfoJson.put(decryptKey("",12 + TextUtils.getCapsMode("", 0, 0)).intern(), Build.MANUFACTURER);
            deviceInfoJson.put(decryptKey("",8 + TextUtils.indexOf("", "")).intern(), decryptKey("",7 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            deviceInfoJson.put(decryptKey("",3 - View.resolveSizeAndState(0, 0, 0)).intern(), ActivityHelper.getStatus());
            // These helpers write straight into deviceInfoJson, and the two addActivityInfo
            // overloads both run, the second one also given isLogin.
            ExtraInfoProvider.populate(this.context, deviceInfoJson);
            ActivityHelper.addActivityInfo(this.context, deviceInfoJson);
            ActivityHelper.addActivityInfo(this.context, deviceInfoJson, isLogin);
            ActivityHelper.addScreenInfo(deviceInfoJson);
            ActivityHelper.addWindowInfo(deviceInfoJson);
            deviceInfoJson.put(decryptLabel("", -TextUtils.indexOf("", '0', 0, 0)).intern(), isInitialized);
            ActivityHelper.addDisplayInfo(this.context, deviceInfoJson);
            ActivityHelper.addLocaleInfo(deviceInfoJson);
        }

        return deviceInfoJson;
    }

    /**
     * Returns the same DeviceIdState the builder reads its id fields from.
     */
    public final DeviceIdState getInfo() {
        return this.deviceIdState;
    }

    /**
     * Key material used by both decoders. It is fixed once in the static block.
     */
    private static long decodeKey;
    private static char keyA, keyB, keyC, keyD;

    static {
        decodeKey = -634846844277546253L;
        keyA = '\u2BF2';
        keyB = '\u58C8';
        keyC = '\uC493';
        keyD = '\u7419';
    }

    // Decodes an obfuscated string constant by XOR-ing each char after the four-char header.
    private static String decryptLabel(String encoded, int variant) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // permuteChars reorders the input first. The XOR pass below needs at least four chars,
        // because the first four act as the key header and are dropped from the result.
        synchronized(CharUtil.lock) {
            chars = CharUtil.permuteChars(decodeKey, chars, variant);
            CharUtil.secondIndex = 4;

            while(CharUtil.secondIndex < chars.length) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                // Each char from index 4 onward is XORed with one header char, chosen by index mod
                // 4, and with the low 16 bits of (index - 4) times decodeKey. For example, index 5
                // uses chars[1] and (char) decodeKey.
                chars[CharUtil.secondIndex] = (char)(chars[CharUtil.secondIndex] ^ chars[CharUtil.secondIndex % 4] ^ (char)((int)((long)CharUtil.firstIndex * decodeKey)));
                ++CharUtil.secondIndex;
            }

            return new String(chars, 4, chars.length - 4);
        }
    }

    // Decodes an obfuscated string constant two chars at a time with a 16-round block cipher.
    private static String decryptKey(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The loop counter is a shared static, so the lock must be held for the whole decode.
        synchronized(SharedCounter.lock) {
            char[] decoded = new char[source.length];

            char[] pair;
            for(SharedCounter.counter = 0; SharedCounter.counter < decoded.length; SharedCounter.counter += 2) {
                // Chars are read in pairs, so the input length must be even.
                pair = new char[]{source[SharedCounter.counter], source[SharedCounter.counter + 1]};
                int delta = 58224;

                // Each round updates pair[1] from pair[0] and then pair[0] from the new pair[1],
                // so swapping these two lines changes the output. delta drops by 40503 each round
                // and runs as an int, so it goes negative.
                for(int round = 0; round < 16; ++round) {
                    pair[1] = (char)(pair[1] - (char)(pair[0] + delta ^ (pair[0] << 4) + keyD ^ (pair[0] >>> 5) + keyA));
                    pair[0] = (char)(pair[0] - (char)(pair[1] + delta ^ (pair[1] << 4) + keyB ^ (pair[1] >>> 5) + keyC));
                    delta -= 40503;
                }

                decoded[SharedCounter.counter] = pair[0];
                decoded[SharedCounter.counter + 1] = pair[1];
            }

            // Only the first length decoded chars are kept. For example, six decoded chars with
            // length 5 drop the last one, and length must not exceed the input size.
            return new String(decoded, 0, length);
        }
    }
}
