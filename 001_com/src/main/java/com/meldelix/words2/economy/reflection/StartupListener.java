package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.bxt;

/**
 * Wrapper class for com.meldelix.sdk.economy.listener.StartupListener, an abstract class that registers for, and consequently must implement
 * onSuccess()/onError() handlers.
 */

public abstract class StartupListener extends bxt
{

    public StartupListener()
    {
        // The helper must have loaded the SDK classes already.
        super(Words2Application.getApp().getComponents().economyHelper.getStartupListenerClazz());

        // SDK error codes reach onError wrapped as EconomyErrorCode.
        addClassMapping(Words2Application.getApp().getComponents().economyHelper.getEconomyErrorCodeClazz(), EconomyErrorCode.class);
    }

    public abstract void onSuccess();

    /**
     * The errorCode may be null when the helper itself failed to load.
     */
    public abstract void onError(final EconomyErrorCode errorCode, final String message);

}
