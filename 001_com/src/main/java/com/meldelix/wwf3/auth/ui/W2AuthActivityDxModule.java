/*
 * A Dagger module that binds the auth activity passed to its constructor as the
 * Words2UXBaseActivity of its graph.
 */
package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.Words2AuthActivity;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W2AuthActivityDxModule {
  public final Words2AuthActivity activity;

  public W2AuthActivityDxModule(Words2AuthActivity activity){
    this.activity = activity;
  }

  @Provides
  public Words2UXBaseActivity provideActivity(){
    return activity;
  }

}
