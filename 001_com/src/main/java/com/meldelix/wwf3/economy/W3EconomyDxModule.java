/*
 * Makes anything that injects the base EconomyManager receive the singleton W3EconomyManager
 * instance.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.economy.domain.W3EconomyManager;

import dagger.Module;
import dagger.Provides;

@Module
public class W3EconomyDxModule
{
    @Provides
    static EconomyManager provideEconomyManager(W3EconomyManager economyManager)
    {
        return economyManager;
    }
}
