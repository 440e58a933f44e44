/*
 * Component that supplies the application's shared service managers. EventBus.getInstance obtains
 * the bus from it through BaseApplication.getInstance().getWords2DxComponent().
 */
package com.meldelix.toybox;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.manager.TaskManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.toybox.sound.AudioManager;

public interface ToyboxDxComponent {
  AudioManager provideAudioManager();

  TaskManager provideTaskManager();

  ConfigManager provideConfigManager();

  EventBus provideEventBus();

  FacebookManager provideFacebookManager();

  INotificationManager provideNotificationManager();
}
