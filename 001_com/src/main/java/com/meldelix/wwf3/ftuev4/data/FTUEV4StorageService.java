/*
 * Opens the private "ftue_v4" preferences file once, at construction, and exposes it and the state
 * key to the repository in this package.
 */
package com.meldelix.wwf3.ftuev4.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FTUEV4StorageService
{
    static String stateKey = "state";
    private static String preferencesName = "ftue_v4";
    SharedPreferences preferences;

    @Inject
    public FTUEV4StorageService(Application application)
    {
        preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }
}
