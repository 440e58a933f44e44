/*
 * Entry point for sending requests: sendRequest rejects an empty path, wraps the JSON and path in
 * a JsBridge$2 provider and passes it with the listener to execute. Until markInitialized runs,
 * execute hands the request to AdLauncher.launch together with a JsBridge$1 bound to this bridge;
 * once initialized it only logs. JsBridge$1$1 reaches back in through the static getHelperOf and
 * dispatch to detach from the ConnectivityReceiver and re-enter execute. The static tag and log
 * texts come from decodeString over the shared charTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public final class JsBridge {
	private static int debugCounter = 1;
	private static int stateIndex;
	private static char[] charTable;
	private static String tag;
	private boolean initialized = false;
	/**
	 * Built from the application context, so the receiver does not keep the Context passed to the
	 * constructor.
	 */
	private ConnectivityReceiver helper;

	static {
		// charTable must be set before the tag is decoded, because decodeString copies from it.
		initCharTable();

		int[] warmup = new int[0];
		tag = decodeString(warmup, true, "").intern();

		int next = debugCounter + 121;
		stateIndex = next % 128;
		boolean branch = next % 2 != 0;
		if (branch) {
			((Object) null).hashCode();
		}
	}
	
	public JsBridge(Context context) {
		
		helper = new ConnectivityReceiver(context.getApplicationContext());
	}

	public static String getTag() {
		int count = debugCounter + 117;
		stateIndex = count % 128;
		boolean parity = count % 2 == 0;

		String s = tag;

		int updated = stateIndex + 91;
		debugCounter = updated % 128;
		boolean check = updated % 2 != 0;
        if (check) {
            return s;
        } else {
            ((Object) null).hashCode();

            return s;
        }
    }

	/**
	 * Static route into the private execute, used by JsBridge$1$1 to resubmit a request once the
	 * receiver reports ready.
	 */
	public static void dispatch(JsBridge bridge, ResultListener listener, ResultProvider provider) {
		int wrap = debugCounter + 111;
		stateIndex = wrap % 128;
		boolean condition = wrap % 2 == 0;

		bridge.execute(listener, provider);

        int incr = stateIndex + 9;
        debugCounter = incr % 128;
        boolean done = incr % 2 == 0;
        if (!done) {
        } else {
            ((Object) null).hashCode();
        }
    }

	/**
	 * Static accessor so that JsBridge$1$1 can detach itself from this bridge's receiver.
	 */
	public static ConnectivityReceiver getHelperOf(JsBridge bridge) {
		int idx = stateIndex;
		int after = idx + 29;
		debugCounter = after % 128;
		boolean flag = after % 2 != 0;

		ConnectivityReceiver result = bridge.helper;

		int tail = idx + 55;
		debugCounter = tail % 128;
		boolean odd = tail % 2 != 0;

        if (odd) {
            return result;
        }
        ((Object) null).hashCode();
        return result;
    }
	
	@TargetApi(3)
    public final void sendRequest(String path, JSONObject json, final ResultListener l) {
        boolean check = TextUtils.isEmpty(path);

		int iter = stateIndex + 13;
		debugCounter = iter % 128;
		boolean exit = iter % 2 == 0;

		// The condition reduces to check: a null or empty path is logged and dropped, and the
		// listener gets no callback.
		if (!(!check ? true : false)) {
			int start = stateIndex + 37;
			debugCounter = start % 128;
			boolean adv = start % 2 == 0;

			int[] tail = new int[0];
			String encMsg = adv
					? decodeString(tail, true, "")
					: decodeString(tail, true, "");
			Logger2.logVerbose(tag, encMsg.intern());
			return;
		}

		execute(l, new JsBridge$2(json, path));
    }
	
	private void execute(final ResultListener listener, final ResultProvider provider) {
		if (!initialized) {

			AdLauncher.launch(new JsBridge$1(this), listener, provider);

			int n = debugCounter + 123;
			stateIndex = n % 128;
			boolean odd = n % 2 != 0;
		} else {

			int t = debugCounter + 59;
			stateIndex = t % 128;
			boolean flip = t % 2 != 0;
			String tagEnc;
			String msgEnc;
			if (!flip) {

				tagEnc = JsBridge.tag;
				msgEnc = decodeString(new int[0], true, "");
			} else {
				tagEnc = JsBridge.tag;
				msgEnc = decodeString(new int[0], true, "");
			}

			Logger2.logInfo(tagEnc, msgEnc.intern());
		}
	}
	
	public final ConnectivityReceiver getHelper() {
		int idx = debugCounter + 75;
		stateIndex = idx % 128;
		boolean toggle = idx % 2 != 0;

		ConnectivityReceiver h = helper;
		int done = stateIndex + 85;
		debugCounter = done % 128;
		boolean loop = done % 2 != 0;
		return h;
	}

	public final void markInitialized() {
		int tick = debugCounter + 73;
		stateIndex = tick % 128;
		boolean alt = tick % 2 != 0;

		// The receiver is unregistered before the flag is set; after that, execute takes the
		// logging branch instead of launching.
		helper.unregister();
		initialized = true;

		int step = stateIndex + 63;
		debugCounter = step % 128;
		boolean parity = step % 2 != 0;
    }

	// Decodes a string from a slice of the shared character table.
	private static String decodeString(int[] indices, boolean dedupe, String tagSrc) {
		try {
			byte[] keyBytes = (tagSrc != null ? tagSrc.getBytes("") : null);
			
			synchronized (SharedDecodeState.lock) {
				char[] original = charTable;
				// indices holds, in order, the slice start, the slice length, the amount later
				// subtracted from each char and the rotation count.
				int copyOffset = indices[0];
				int copyLength = indices[1];
				int patchOffset = indices[2];
				int rotOffset = indices[3];
				char[] slice = new char[copyLength];
				System.arraycopy(original, copyOffset, slice, 0, copyLength);
				char[] working;

				char[] accum;
				if (keyBytes != null) {

					working = new char[copyLength];
					SharedDecodeState.counter = 0;

					char mask = 0;
					for (; SharedDecodeState.counter < copyLength; SharedDecodeState.counter++) {

						int index = SharedDecodeState.counter;
						// Each output char is the slice char doubled, plus 1 when the key byte is
						// 1, minus the previous output; e.g. slice 10, byte 1, previous 0 gives
						// 21, then slice 12, byte 0 gives 24 - 21 = 3.
						if (keyBytes[index] == 1) {

							working[index] = (char) ((slice[index] << 1) + 1 - mask);
						} else {

							working[index] = (char) ((slice[index] << 1) - mask);
						}
						mask = working[index];
					}
				} else {

					working = slice;
				}
				
				// Rotates left by rotOffset: with length 5 and rotOffset 2, abcde becomes cdeab.
				if (rotOffset > 0) {

					accum = new char[copyLength];
					System.arraycopy(working, 0, accum, 0, copyLength);

					int div = copyLength - rotOffset;
					System.arraycopy(accum, 0, working, div, rotOffset);
					System.arraycopy(accum, rotOffset, working, 0, div);
				}
				
				// When this flag is set, the chars are reversed, so the last becomes the first.
				if (dedupe) {

					accum = new char[copyLength];
					SharedDecodeState.counter = 0;
					for (; SharedDecodeState.counter < copyLength; SharedDecodeState.counter++) {

						accum[SharedDecodeState.counter] = working[copyLength - SharedDecodeState.counter - 1];
					}
					working = accum;
				}
				
				if (patchOffset > 0) {

					accum = working;
					SharedDecodeState.counter = 0;
					for (; SharedDecodeState.counter < copyLength; SharedDecodeState.counter++) {

						// Subtracts indices[2], which is patchOffset, from every char in place.
						accum[SharedDecodeState.counter] -= indices[2];
					}
					working = accum;
				}
				
				String result = new String(working);
				return result;
			}
		} catch (Throwable e) {
			// sneakyThrow rethrows the original Throwable unchanged, so checked exceptions escape
			// without being declared or wrapped.
			throw sneakyThrow(e);
		}
	}
	
	public static void initCharTable() {
		charTable = new char[]{};
	}

	/**
	 * Supplies the response for a request only when asked, so a queued request can put off
	 * building it.
	 */
	public interface ResultProvider {

        Response2 provide();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
