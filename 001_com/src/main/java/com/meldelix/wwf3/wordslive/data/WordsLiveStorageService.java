/*
 * Opens the private WordsLiveSharedPreferences file once from the application. It exposes that
 * file to the package, where WordsLiveRepository keeps all its keys.
 */
package com.meldelix.wwf3.wordslive.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WordsLiveStorageService {
    final SharedPreferences preferences;

    @Inject
    public WordsLiveStorageService(Words2Application words2Application) {
        this.preferences = words2Application.getSharedPreferences("WordsLiveSharedPreferences", Context.MODE_PRIVATE);
    }
}
