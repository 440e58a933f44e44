/*
 * Keeps the app-wide Words2DxComponent in a static field. get() returns it; when it is null, get()
 * reports an exception through the stored logger if one is set, logs an error and still returns
 * null.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2DxComponent;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

public class W2ComponentProvider {
	public static Words2DxComponent component;
	public static ExceptionLogger exceptionLogger;

	public static Words2DxComponent get() {
		if (component == null) {
			Exception e = new Exception("W2DxComponent called when null");
			ExceptionLogger logger = W2ComponentProvider.exceptionLogger;
			if(logger != null) {
				logger.caughtException(e);
			}
			Log.e("W2ComponentProvider", e.getMessage());
		}
		return component;
	}

	public static void init(@NonNull Words2DxComponent comp, @NonNull ExceptionLogger exceptionLogger) {
		if (component == null) {
			component = comp;
		}
		// The component is kept from the first init call, but the logger is replaced on every
		// call.
		W2ComponentProvider.exceptionLogger = exceptionLogger;
	}
}
