/*
 * Rebuilds a Bugsnag Thread from a map. Most fields are read through AppCompatDelegateImpl.e.S,
 * and each stacktrace frame map goes through the StackframeDeserializer. The id, name, type,
 * error-reporting flag, state, frames and logger then go to the Thread constructor.
 */
package com.chartboost.heliumsdk.impl;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.bugsnag.android.Logger;
import com.bugsnag.android.Stackframe;
import com.bugsnag.android.Stacktrace;
import com.bugsnag.android.ThreadType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ThreadDeserializer {
    public final Logger logger;
    public final StackframeDeserializer stackframeDeserializer;

    public ThreadDeserializer(StackframeDeserializer stackframeDeserializer, Logger logger) {
        this.stackframeDeserializer = stackframeDeserializer;
        this.logger = logger;
    }

    public Object deserialize(Map map) {
        return deserializeThread(map);
    }

    public com.bugsnag.android.Thread deserializeThread(Map<String, Object> map) {
        String type = (String) AppCompatDelegateImpl.e.S(map, "type");
        List<Map> frameMaps = (List) AppCompatDelegateImpl.e.S(map, "stacktrace");
        ArrayList<Stackframe> frames = new ArrayList<>();
        // One Stackframe is built per map, and the frames keep the list's order.
        for (Map frameMap : frameMaps) {
            frames.add(this.stackframeDeserializer.deserializeStackframe(frameMap));
        }
        // The key is optional, so a missing value defaults to false, while a present value that is
        // not a Boolean throws on the cast.
        Object value = map.get("errorReportingThread");
        Boolean errorReportingThread = (Boolean) value;
        if (errorReportingThread == null) {
            errorReportingThread = false;
        }
        // The type is upper-cased with Locale.US before valueOf, so letters such as i convert the
        // same under every device locale. A name with no matching constant throws
        // IllegalArgumentException.
        return new com.bugsnag.android.Thread(((Number) AppCompatDelegateImpl.e.S(map, "id")).longValue(), (String) AppCompatDelegateImpl.e.S(map, "name"), ThreadType.valueOf(type.toUpperCase(Locale.US)), errorReportingThread.booleanValue(), com.bugsnag.android.Thread.State.byDescriptor((String) AppCompatDelegateImpl.e.S(map, "state")), new Stacktrace(frames), this.logger);
    }
}
