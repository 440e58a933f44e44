/*
 * Follows the same pattern as W2ComponentProvider, but for Words3DxComponent: init keeps only the
 * first component and always replaces the logger, while get() reports and logs a missing component
 * and still returns null.
 */
package com.meldelix.wwf3;

import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

public class W3ComponentProvider {
	public static Words3DxComponent component;
	public static ExceptionLogger exceptionLogger;

	public static Words3DxComponent get() {
		if (component == null) {
			Exception e = new Exception("WFDxComponent called when null");
			ExceptionLogger logger = W3ComponentProvider.exceptionLogger;
			if(logger != null) {
				logger.caughtException(e);
			}
			Log.e("W3ComponentProvider", e.getMessage());
		}
		return component;
	}

	public static void init(@NonNull Words3DxComponent comp, @NonNull ExceptionLogger exceptionLogger) {
		if (component == null) {
			component = comp;
		}
		W3ComponentProvider.exceptionLogger = exceptionLogger;
	}
}
