/*
 * Filters directory listings down to file names that start with "com.appboy", rejecting only the
 * exact name "com.appboy.override.configuration.cache"; one shared instance serves every caller.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.Appboy;
import com.braze.Braze;

import java.io.File;
import java.io.FilenameFilter;

public final class AppboyFileFilter implements FilenameFilter {
    public static final AppboyFileFilter instance = new AppboyFileFilter();

    @Override
    public final boolean accept(File dir, String filename) {
        Braze sInstance = Appboy.sInstance;
        // Only the name is tested and the dir argument is ignored, so "com.appboy.data" passes
        // while "com.appboy.override.configuration.cache" alone fails.
        return filename.startsWith("com.appboy") && !filename.equals("com.appboy.override.configuration.cache");
    }
}
