package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxr;

/**
 * Wrapper class for com.meldelix.sdk.economy.EconomyManager.InstallationSource, an enum to be used by EconomyManager
 */

public class InstallationSource extends bxr
{
    // enum constants
    public static final InstallationSource GOOGLE_PLAY_STORE = new InstallationSource("GOOGLE_PLAY_STORE");

    public InstallationSource(final String name)
    {
        // The application's economyHelper must already exist when this constructor runs, including
        // during static initialization of the constants.
        super(Words2Application.getApp().getComponents().economyHelper.getInstallationSourceClazz(), name);
    }

}
