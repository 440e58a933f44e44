/*
 * Turns a map that holds a list of native stack-frame maps into Bugsnag Stackframe objects.
 * deserialize hands the map to parseStackframes, which builds one ANDROID-typed frame per entry,
 * marks whether the frame's class lies in the project packages, and returns the trace held by a
 * Stacktrace.
 */
package com.chartboost.heliumsdk.impl;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.bugsnag.android.ErrorType;
import com.bugsnag.android.Stackframe;
import com.bugsnag.android.Stacktrace;
import com.bugsnag.android.internal.ImmutableConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class NativeStackDeserializer {

    /**
     * These packages are passed to inProject for each frame to set its in-project flag.
     */
    public final Collection<String> projectPackages;
    public NativeStackDeserializer(Collection<String> projectPackages, ImmutableConfig config) {
        this.projectPackages = projectPackages;
    }

    /**
     * Returns the parsed frame list typed as Object. The map must hold the nativeStack entry that
     * parseStackframes reads.
     */
    public Object deserialize(Map map) {
        return parseStackframes(map);
    }

    /**
     * Reads the stack frames stored under the "nativeStack" entry.
     */
    public List<Stackframe> parseStackframes(final Map<String,Object> map) {
        final List<Map<String,Object>> stackframes = (List<Map<String,Object>>)AppCompatDelegateImpl.e.S(map, "nativeStack");
        final List<Stackframe> stacktrace = new ArrayList<>();

        for (final Map<String,Object> frame : stackframes) {
            final String methodName  = (String) frame.get("methodName");
            final String method = methodName != null ? methodName : "";
            final String clazzName = (String) frame.get("class");
            final String clazz = clazzName != null ? clazzName : "";
            final String className = CommonUtils.concatThreeStrings(clazzName, ".", method);
            // The method name includes the class only when a class is present. For example, class
            // "a.B" with methodName "run" gives "a.B.run", a missing class gives just "run", and a
            // missing methodName becomes "".
            final Stackframe stackframe = new Stackframe(clazzName != null ? className : method,
                (String) frame.get("file"),
                (Number) frame.get("lineNumber"),
                Stacktrace.a.inProject(clazz, projectPackages)
            );

            // Every frame gets ErrorType.ANDROID, whatever the source map contains.
            stackframe.setType(ErrorType.ANDROID);
            stacktrace.add(stackframe);
        }

        // The result is whatever Stacktrace keeps of these frames, not the raw list.
        return new Stacktrace(stacktrace).getTrace();
    }
}
