/*
 * Reads daily drip settings from two EOS optimizations into fields that the getters return. The
 * constructor registers for EOS assignment events and loads the values once, and each later
 * EOS_ASSIGN_SUCCEEDED event re-reads them. Whenever the drip optimization reads as enabled, the
 * older DailyDripManager is deinitialized.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dailydrip.domain.DailyDripManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DailyDripEOSConfig implements EventBus.IEventHandler {
  private final EOSManager eosManager;
  private final EventBus eventBus;
  private final DailyDripManager dailyDripManager;
  private boolean optimizationEnabled;
  private boolean calendarEnabled;
  private int weeklyThreshold;
  private int monthlyThreshold;
  private boolean autoSurfaceEnabled;

  @Inject
  W3DailyDripEOSConfig(EOSManager eosManager, EventBus eventBus, DailyDripManager dailyDripManager) {
    this.eosManager = eosManager;
    this.eventBus = eventBus;
    this.dailyDripManager = dailyDripManager;
    // Subscribing here lets an assignment success after construction replace the values read
    // below.
    this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

    refreshOptimization();
  }

  private void refreshOptimization() {
    Optimization optimization = this.eosManager.getOptimization("wwf3_daily_drip");
    // The last argument is the default handed to getOptimizationVariable: enabled true, weekly 3,
    // monthly 6, auto-surface false, and calendar false below.
    this.optimizationEnabled = EOSManager.getOptimizationVariable(optimization, "enabled", true);
    this.weeklyThreshold     = EOSManager.getOptimizationVariable(optimization, "weekly_threshold", 3);
    this.monthlyThreshold    = EOSManager.getOptimizationVariable(optimization, "monthly_threshold", 6);
    this.autoSurfaceEnabled  = EOSManager.getOptimizationVariable(optimization, "auto_surface_enabled", false);


    Optimization calenderOptimization = this.eosManager.getOptimization("wwf3_dailycalendar");
    this.calendarEnabled = EOSManager.getOptimizationVariable(calenderOptimization, "enabled", false);

    // While this daily drip is enabled, the old daily drip manager is shut down
    if (this.optimizationEnabled) {
      // This runs on every refresh that reads enabled, so each such EOS_ASSIGN_SUCCEEDED calls
      // deinit again.
      this.dailyDripManager.deinit();
    }
  }

  public boolean isEnabled() {
    // Example: drip enabled with calendar off gives true, while calendar on gives false whatever
    // the drip flag is.
    return optimizationEnabled && !calendarEnabled;
  }

  public boolean shouldFallbackToOldDailyDrip() {
    // The calendar flag wins here. With it on, this returns false and isEnabled is false too, so
    // neither drip is used. Only drip off with calendar off returns true.
    if (calendarEnabled) {
      return false;
    }
    return !optimizationEnabled;
  }

  public int getWeeklyThreshold() {
    return weeklyThreshold;
  }

  public int getMonthlyThreshold() {
    return monthlyThreshold;
  }

  public boolean canAutoSurface() { return autoSurfaceEnabled; }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        refreshOptimization();
        break;
      default:
        break;
    }
  }
}
