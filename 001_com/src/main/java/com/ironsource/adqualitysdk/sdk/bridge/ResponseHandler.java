/*
 * Receives the result of an ad request and passes it on to AdController. A success with a status
 * in 200..299 has its JSON body logged and cached. Version fields and response extras are then
 * added to the body, and the body is handed to onAdLoaded. Any other status, or an explicit
 * failure, is logged with its status code. After either kind of result a RetryTask is scheduled,
 * but only while the controller still has a handler. All string keys and log tags come from
 * decryptString, which indexes a static key table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ResponseHandler implements ResultListener {
    /**
     * counter and stateSeed are class-wide values that the callbacks advance modulo 128, and
     * branch choices depend on their parity.
     */
    private static int counter;
    private static boolean useText;
    private static int stateSeed;

    public final AdController adController;
    public final Context context;
    public final DeviceIdState deviceIdState;

    private static char[] keyChars;
    private static boolean useBytes;
    /**
     * Subtracted from every looked-up key char to produce the output char.
     */
    private static int keyOffset = 85;
    static {
        // useBytes is private and is set only here, to true, so decryptString always takes its
        // byte branch.
        ResponseHandler.useText = true;
        ResponseHandler.counter = 1;
        ResponseHandler.useBytes = true;
        ResponseHandler.keyChars = new char[0];
    }

    public ResponseHandler(final AdController adController, final Context context, final DeviceIdState deviceIdState) {
        this.adController = adController;
        this.context = context;
        this.deviceIdState = deviceIdState;
    }

    // Decodes an obfuscated string by looking up each code, read back to front, in the key table.
    private static String decryptString(final String text, final int offset, final int[] codes, final String encoded) {
        try {
            byte[] bytes;
            if (encoded != null) {
                bytes = encoded.getBytes("");
            } else {
                bytes = null;
            }
            char[] chars;
            if (text != null) {
                chars = text.toCharArray();
            } else {
                chars = null;
            }
            // The loop index and length live in SharedCounters, so this lock keeps concurrent
            // calls from mixing their positions.
            synchronized (SharedCounters.lock) {
                final char[] keyChars = ResponseHandler.keyChars;
                final int keyOffset = ResponseHandler.keyOffset;
                if (ResponseHandler.useBytes) {
                    SharedCounters.maxCounter = bytes.length;
                    final char[] decoded = new char[SharedCounters.maxCounter];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        decoded[SharedCounters.counter] = (char)(keyChars[offset + bytes[SharedCounters.maxCounter - 1 - SharedCounters.counter]] - keyOffset);
                        ++SharedCounters.counter;
                    }
                    return new String(decoded);
                }
                else if (ResponseHandler.useText) {
                    SharedCounters.maxCounter = chars.length;
                    final char[] decoded = new char[SharedCounters.maxCounter];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        decoded[SharedCounters.counter] = (char)(keyChars[chars[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - keyOffset);
                        ++SharedCounters.counter;
                    }
                    return new String(decoded);
                }
                else {
                    SharedCounters.maxCounter = codes.length;
                    final char[] decoded = new char[SharedCounters.maxCounter];
                    SharedCounters.counter = 0;
                    while (SharedCounters.counter < SharedCounters.maxCounter) {
                        decoded[SharedCounters.counter] = (char)(keyChars[codes[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - keyOffset);
                        ++SharedCounters.counter;
                    }
                    return new String(decoded);
                }
            }
        }
        catch (Throwable t) {
            // Any failure, including a checked exception from getBytes, is rethrown unchanged
            // through the generic cast in rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public final void onSuccess(final Response2 response) {
        final int step = 17 + ResponseHandler.stateSeed;
        ResponseHandler.counter = step % 128;
        try {
            final int code;
            final String message;
            if (step % 2 == 0) {
                // Both branches read the status line, and both send any code outside 200..299 to
                // onFailure. Whichever parity is taken, a code above 299 fails at the shared check
                // below.
                code = response.getStatusLine().getCode();
                message = response.getStatusLine().getMessage();
                if (code < 26687) {
                    this.onFailure(response, message);
                    // These early returns skip finishLoad and the normal retry below; onFailure
                    // schedules its own retry instead.
                    return;
                }
            }
            else {
                code = response.getStatusLine().getCode();
                message = response.getStatusLine().getMessage();
                if (code < 200) {
                    this.onFailure(response, message);
                    return;
                }
            }
            if (code > 299) {
                this.onFailure(response, message);
                return;
            }
            // A flag in the body decides whether SdkConfig reloads its configuration before the
            // body is processed.
            final JSONObject body = response.getBody();
            if (body.optBoolean(decryptString(null, 127 + TextUtils.getOffsetAfter("", 0), null, "").intern())) {
                final int reloadStep = 71 + ResponseHandler.stateSeed;
                ResponseHandler.counter = reloadStep % 128;
                SdkConfig.getInstance().load();
            }
            AdQualityLogger.logObject(decryptString(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern(), decryptString(null, Color.green(0) + 127, null, "").intern(), body);
            // The copy is taken before the version fields are added, so the cached JSON holds the
            // server body minus one removed key and without the app and SDK versions.
            final JSONObject copyObject = JsonUtils.copyObject(body);
            copyObject.remove(decryptString(null, 127 - TextUtils.indexOf("", "", 0, 0), null, "").intern());
            AdController.getCache(this.adController).put(decryptString(null, 127 + TextUtils.getCapsMode("", 0, 0), null, "").intern(), copyObject.toString(), null);
            // getLongPressTimeout() >> 16 is 0 for any timeout under 65536 ms, so the offset is
            // 127. The key offsets on the other lines also come out to 127 for typical platform
            // values, for example 126 + 1 when scroll friction is positive.
            body.put(decryptString(null, 127 + (ViewConfiguration.getLongPressTimeout() >> 16), null, "").intern(), AdLauncher.getAppVersion());
            body.put(decryptString(null, 126 + (int)((ViewConfiguration.getScrollFriction() > 0.0f) ? 1 : ((ViewConfiguration.getScrollFriction() == 0.0f) ? 0 : -1)), null, "").intern(), AdLauncher.getSdkVersion());
            // Extras are merged into the original body after caching, so only the object passed to
            // onAdLoaded carries them.
            AdController.addExtras(body, response.getExtras());
            this.adController.onAdLoaded(body);
        }
        catch (Exception ex) {
            ErrorReporter.report(decryptString(null, 127 + (int)((AudioTrack.getMinVolume() > 0.0f) ? 1 : ((AudioTrack.getMinVolume() == 0.0f) ? 0 : -1)), null, "").intern(), decryptString(null, 128 - (int)((ViewConfiguration.getScrollFriction() > 0.0f) ? 1 : ((ViewConfiguration.getScrollFriction() == 0.0f) ? 0 : -1)), null, "").intern(), ex, false, true);
        }
        // Reached after a successful load or a reported exception; it first ends the load, then
        // queues the regular retry using the controller's retry delay.
        AdController.finishLoad(this.adController);
        this.scheduleRetry(this.adController.getRetryDelay());
        final int finalStep = 123 + ResponseHandler.stateSeed;
        ResponseHandler.counter = finalStep % 128;
        if (finalStep % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void onFailure(final Response2 response, final String message) {
        final int seed = ResponseHandler.stateSeed;
        final int step = 63 + seed;
        ResponseHandler.counter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        int code;
        // A null response is logged with code -1 instead of a real status.
        if (response != null) {
            final int readStep = 91 + seed;
            ResponseHandler.counter = readStep % 128;
            if (readStep % 2 == 0) {
                response.getStatusLine().getCode();
                throw null;
            }
            code = response.getStatusLine().getCode();
        }
        else {
            code = -1;
        }
        final String notice = decryptString(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, "").intern() + code;
        Logger2.logNotice(decryptString(null, (ViewConfiguration.getTapTimeout() >> 16) + 127, null, "").intern(), notice);
        // A 403 ends the retry cycle: for example, code 500 or -1 schedules a retry after the
        // error retry delay, but 403 schedules nothing.
        if (code != 403) {
            this.scheduleRetry(this.adController.getErrorRetryDelay());
        }
        final int finalStep = 73 + ResponseHandler.counter;
        ResponseHandler.stateSeed = finalStep % 128;
        if (finalStep % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Locks on the controller so that the handler check and the scheduling happen as one step. If
     * the handler is gone, no RetryTask is created and the retry cycle stops.
     */
    private void scheduleRetry(final int delay) {
        synchronized (this.adController) {
            if (AdController.getHandler(this.adController) != null) {
                TaskExecutor.schedule(new RetryTask(this), delay);
            }
        }
    }

    /**
     * Uses generic type erasure to throw any Throwable, checked or not, without wrapping it. The
     * declared RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
