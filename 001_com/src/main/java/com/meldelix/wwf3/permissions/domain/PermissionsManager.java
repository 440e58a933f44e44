/*
 * Injectable singleton that keeps the tracking manager it is built with, so the graph hands out
 * one shared instance.
 */
package com.meldelix.wwf3.permissions.domain;

import android.app.Application;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionsManager {
  public ZTrackManager trackManager;

  @Inject
  public PermissionsManager(Application app, ZTrackManager trackManager) {
    this.trackManager = trackManager;
  }
}
