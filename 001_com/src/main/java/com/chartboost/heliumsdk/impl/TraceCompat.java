/*
 * Static wrappers over android.os.Trace that mark named sections in system traces; each
 * beginSection must be paired with an endSection on the same thread.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class TraceCompat {




    public static void beginSection(@NonNull String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
