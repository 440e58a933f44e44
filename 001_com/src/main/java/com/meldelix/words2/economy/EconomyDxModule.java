/*
 * Dagger module that holds the SharedPreferences given at construction for the economy dependency
 * graph.
 */
package com.meldelix.words2.economy;

import android.content.SharedPreferences;

@dagger.Module
public class EconomyDxModule {

    SharedPreferences preferences;

    public EconomyDxModule (SharedPreferences preferences) {
        this.preferences = preferences;
    }

}
