/*
 * Caches the HUD settings from the "wwf3_hud" optimization in plain fields, so the getters never
 * query the optimization. The values are loaded once at construction and once more on the first
 * EOS_ASSIGN_SUCCEEDED event. After that reload the handler deregisters itself. isOverrideOn adds
 * runtime checks on top of the cached flag: the device's country must be in the configured gate
 * list, and the current clock must fall inside a configured time window.
 */
package com.meldelix.words2.ui.hud;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HUDEOSConfig implements EventBus.IEventHandler {

  private boolean hudOn;
  private boolean profileTabOn;
  private boolean masterOn;
  /**
   * Held in milliseconds, but the optimization variable is in seconds. The default of 4 * 60 * 60
   * = 14,400 s becomes 14,400,000 ms after the conversion below.
   */
  private long featureStatePersistenceMs;

  private boolean overrideOn;
  private String greetingsOverride;
  private String secondaryOverride;
  /**
   * Parsed from one comma-separated variable, and whitespace around each comma is dropped, so "us
   * , gb,fr" becomes ["us", "gb", "fr"]. The list is empty when the variable is absent.
   */
  private List<String> overrideGeoGates;
  private String overrideStartTime;
  private String overrideEndTime;

  private EventBus eventBus;

  private Context context;

  private static final Event.Type[] registeredEvents = {
          Event.Type.EOS_ASSIGN_SUCCEEDED
  };

  @Inject
  public HUDEOSConfig(EventBus eventBus, Words2Application application) {
    this.eventBus = eventBus;
    this.context = application;

    // Registration happens before the first load, so an assignment that completes later still
    // triggers a reload with the assigned values.
    this.eventBus.registerEvent(registeredEvents, this);

    loadOptimization();
  }

  private void loadOptimization() {

    Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_hud");

    // When the optimization is not available, every field keeps its Java default: flags false,
    // persistence 0 and override strings null.
    if (null != optimization) {
      this.masterOn = optimization.getVariable("master_on", false);
      this.hudOn = optimization.getVariable("hud_on", false);
      this.profileTabOn = optimization.getVariable("profile_nav_on", false);
      this.featureStatePersistenceMs = optimization.getVariable("feature_state_persistence", 4 * 60 * 60L);
      this.featureStatePersistenceMs = this.featureStatePersistenceMs * 1000; // Convert seconds into milliseconds
      this.overrideOn = optimization.getVariable("override_on", false);
      this.greetingsOverride = optimization.getVariable("greetings_override");
      this.secondaryOverride = optimization.getVariable("secondary_string_override");
      String overrideGeoGate = optimization.getVariable("override_geo_gate");
      this.overrideGeoGates = new ArrayList<>();
      if (null != overrideGeoGate) {
        this.overrideGeoGates = Arrays.asList(overrideGeoGate.split("\\s*,\\s*"));
      }
      this.overrideStartTime = optimization.getVariable("override_start_time");
      this.overrideEndTime = optimization.getVariable("override_end_time");
    }
  }

  public boolean isHUDEnabled() {
    // The HUD counts as enabled only when both the master flag and the HUD flag are set.
    // isProfileTabOn, by contrast, does not check the master flag.
    return this.masterOn && this.hudOn;
  }

  public boolean isProfileTabOn() {
    return this.profileTabOn;
  }

  public long getFeatureStatePersistence() {
    return this.featureStatePersistenceMs;
  }

  public boolean isOverrideOn() {
    if (!overrideOn) {
      return false;
    }

    // Check if user's geo gate is in the geo gate values
    String geoGate = Locale.getDefault().getCountry().toLowerCase();
    boolean geoGateOn = false;
    for(String overrideGeoGate : this.overrideGeoGates) {
      if (geoGate.equals(overrideGeoGate)) {
        geoGateOn = true;
        break;
      }
    }
    if (!geoGateOn) {
      return false;
    }

    // Verify if current time is between override_start_time and override_end_time
    long startTime;
    long endTime;
    try {
      // Timestamp.valueOf accepts only the yyyy-[m]m-[d]d hh:mm:ss[.f...] form and reads it in the
      // default time zone. A value in any other form throws, and the override is then treated as
      // off.
      startTime = Timestamp.valueOf(overrideStartTime).getTime();
      endTime = Timestamp.valueOf(overrideEndTime).getTime();
    } catch (IllegalArgumentException e) {
      return false;
    }
    long currentTime = System.currentTimeMillis();
    // Both ends of the window are inclusive, so a current time exactly equal to the start or the
    // end still counts as inside.
    if (currentTime < startTime || currentTime > endTime) {
      return false;
    }

    return true;
  }

  public String getGreetingsOverride() {
    return this.greetingsOverride;
  }

  public String getSecondaryOverride() {
    return this.secondaryOverride;
  }

  @Override
  public void onEventDispatched(Event e) {
    if (e.getEventType() == Event.Type.EOS_ASSIGN_SUCCEEDED) {
      loadOptimization();

      // Deregistering means only the first successful assignment after construction reloads the
      // values.
      eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }
  }
}
