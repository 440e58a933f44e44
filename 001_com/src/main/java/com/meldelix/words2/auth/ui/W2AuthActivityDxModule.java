/*
 * Module that holds the auth activity it was constructed with.
 */
package com.meldelix.words2.auth.ui;

import dagger.Module;

@Module
public class W2AuthActivityDxModule {
    final Words2AuthActivity activity;

    W2AuthActivityDxModule(Words2AuthActivity x) {
       this.activity = x;
    }
}
