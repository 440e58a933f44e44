/*
 * Static holder for the app's WFDxComponent and an ExceptionLogger. init stores the component only
 * on its first call but replaces the logger on every call. get returns the component; when init
 * has not run yet, it reports an exception, logs an error and returns null.
 */
package com.meldelix.wfframework;

import android.support.annotation.NonNull;
import android.util.Log;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

/**
 * Used to provide an easy way to get access to the current component.
 */
public class WFComponentProvider {

    private static String logTag = WFComponentProvider.class.getSimpleName();

    private static WFDxComponent component;

    private static ExceptionLogger exceptionLogger;

    public static void init(@NonNull WFDxComponent component,@NonNull ExceptionLogger exceptionLogger) {
        // The first non-null component is kept; later init calls cannot replace it.
        if (WFComponentProvider.component == null) {
            WFComponentProvider.component = component;
        }
        WFComponentProvider.exceptionLogger = exceptionLogger;
    }

    public static WFDxComponent get() {
        if (component == null) {
            Exception e = new Exception("WFDxComponent called before init");
            // The logger is checked because it too is only set by init, so before init the error
            // is only written to the log.
            if(exceptionLogger!=null){
                exceptionLogger.caughtException(e);
            }
            Log.e(logTag, e.getMessage());
        }
        return component;
    }
}
