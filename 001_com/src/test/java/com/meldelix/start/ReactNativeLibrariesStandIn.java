package com.meldelix.start;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the React Native host's native libraries, which are not here: the start's
 * SoLoader.init (RNHelper, from the Application's onCreate) finds no native library directory under
 * Robolectric, so it loads nothing.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ReactNativeLibrariesStandIn {

    /**
     * The empty body means no native library directory is searched for, and the Application's
     * onCreate goes on.
     */
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
