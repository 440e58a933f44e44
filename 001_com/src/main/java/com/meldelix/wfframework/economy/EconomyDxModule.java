/*
 * Dagger module holding the SharedPreferences given at construction, read by the generated
 * factory.
 */
package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;

@dagger.Module
public class EconomyDxModule {
    SharedPreferences sharedPreferences;

    public EconomyDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

}
