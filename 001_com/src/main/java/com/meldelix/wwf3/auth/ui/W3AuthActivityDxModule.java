/*
 * A Dagger module that binds the W3AuthActivity passed to its constructor as its graph's
 * Words2UXBaseActivity.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3AuthActivityDxModule {
  public final W3AuthActivity activity;

  public W3AuthActivityDxModule(W3AuthActivity activity){
    this.activity = activity;
  }

  @Provides
  Words2UXBaseActivity provideActivity(){
    return activity;
  }
}
