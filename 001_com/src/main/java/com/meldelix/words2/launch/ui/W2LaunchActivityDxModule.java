/*
 * Dagger module that holds the launch activity for its generated factory.
 */
package com.meldelix.words2.launch.ui;

import dagger.Module;

@Module
public class W2LaunchActivityDxModule{

    final Words2LaunchActivity activity;

    W2LaunchActivityDxModule(final Words2LaunchActivity activity){
        this.activity = activity;
    }
}
