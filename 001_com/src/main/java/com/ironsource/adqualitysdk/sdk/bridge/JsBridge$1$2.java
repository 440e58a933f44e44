/*
 * Failure-delivery task run under ExceptionReportingTask: execute takes the response's status
 * code, or -1 when there is no response, and appends it to a decoded message prefix. It hands the
 * response and that text to the listener's onFailure. decodeText builds the prefix from byteTable
 * or shortTable while holding ConstantsHolder.lock, since its cursor and previous-character state
 * live in shared static ConstantsHolder fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class JsBridge$1$2 extends ExceptionReportingTask {
	private static short[] shortTable;

	private static int stepIndex = 1;
	private static int offset = 21;
	private static int stepCount;
	private static int key = 1227763804;
	private static int salt = -1520283471;
	private static byte[] byteTable = new byte[]{};

	private Response2 response;
	private ResultListener listener;

	public JsBridge$1$2(Response2 response, ResultListener listener) {
		super();
		this.response = response;
		this.listener = listener;
	}

	// Decodes a string by chaining each table entry onto the previous character.
	private static String decodeText(byte b, int i, int len, short s, int i2) {
		synchronized (ConstantsHolder.lock) {
			StringBuilder builder = new StringBuilder();
			int first = offset;

			// The length is offset plus len; only when that sum is -1 is the length read from the
			// table at key + i instead, and nothing is appended unless the length is positive.
			int start = first + len;
			boolean rev = (start == -1);
			if (rev && byteTable != null) {

				start = (byte) (byteTable[key + i] + first);
			} else if (rev) {

				start = (short) (shortTable[key + i] + first);
			}

			if (start > 0) {
				// The table is walked backwards from this index, so entries are stored in reverse
				// order of the characters they produce.
				ConstantsHolder.index = i + start - 2 + key + (rev ? 1 : 0);
				ConstantsHolder.mask = b;
				ConstantsHolder.current = (char) (i2 + salt);
				builder.append(ConstantsHolder.current);
				ConstantsHolder.previous = ConstantsHolder.current;

				for (ConstantsHolder.counter = 1; ConstantsHolder.counter < start; ++ConstantsHolder.counter) {

					// byteTable starts as a non-null array, so this branch is taken; shortTable is
					// read only if byteTable is null.
					if (byteTable != null) {

						byte raw = byteTable[ConstantsHolder.index--];
						int shifted = raw + s;
						// Example: previous 65, entry 3, s 0, mask 0 gives 65 + (3 ^ 0) = 68 as
						// the next character.
						ConstantsHolder.current = (char) (ConstantsHolder.previous + ((byte) shifted ^ ConstantsHolder.mask));
					} else {

						short raw = shortTable[ConstantsHolder.index--];
						int shifted = raw + s;
						ConstantsHolder.current = (char) (ConstantsHolder.previous + ((short) shifted ^ ConstantsHolder.mask));
					}
					builder.append(ConstantsHolder.current);
					ConstantsHolder.previous = ConstantsHolder.current;
				}
			}

			String result = builder.toString();

			return result;
		}
	}

	@Override
	public final void execute() throws Exception {
		int step = stepCount + 45;
		stepIndex = step % 128;
		boolean cond = step % 2 == 0;

		int code = -1;
		if (cond) {
			int zero = 39 / 0;
			if (response != null) {

				code = response.getStatus().getCode();
			}
		} else {
			if (response == null) {

				code = -1;
			} else {

				code = response.getStatus().getCode();
			}
		}
		
		String msg = decodeText(
			 (byte) (AndroidCharacter.getMirror('0') - 26),
			 -1227763804 - KeyEvent.normalizeMetaState(0),
			 (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48,
			 (short) (-85 - Gravity.getAbsoluteGravity(0, 0)),
			 1520283542 - (KeyEvent.getMaxKeyCode() >> 16)
		).intern();
		
		listener.onFailure(
				response,
			  		new StringBuilder()
						.append(msg)
						.append(code)
						.toString()
				);
		int updated = stepIndex + 45;
		stepCount = updated % 128;
		boolean done = updated % 2 != 0;
	}
}
