/*
 * Enum-style wrapper that names an SDK TestEnvironment constant by string. SMOKE and NONE are
 * built during class initialization, so the economy helper must exist before this class is first
 * used.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxr;

/**
 * Wrapper class for com.meldelix.sdk.economy.EconomyManager.TestEnvironment, an enum used by EconomyManager
 */

public class TestEnvironment extends bxr
{
    // enum constants
    public static final TestEnvironment SMOKE  = new TestEnvironment("SMOKE");
    public static final TestEnvironment NONE = new TestEnvironment("NONE");

    public TestEnvironment(final String name)
    {
        super(Words2Application.getApp().getComponents().economyHelper.getTestEnvironmentClazz(), name);
    }
}
