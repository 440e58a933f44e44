/*
 * Dagger module that holds the activity given at construction so the factories can provide it.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;

@Module
public class W2ProtocolDxModule {
  public Words2UXBaseActivity activity;

  public W2ProtocolDxModule(Words2UXBaseActivity activity) {
    this.activity = activity;
  }
}
