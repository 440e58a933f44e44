package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxr;

/**
 * Wrapper class for com.meldelix.sdk.economy.Economy.Snid, an enum used by EconomyManager
 */
public class Snid extends bxr
{
    // enum constants
    public static final Snid GWF = new Snid("GWF");

    public Snid(final String name)
    {
        super(Words2Application.getApp().getComponents().economyHelper.getSnidClazz(), name);
    }
}
