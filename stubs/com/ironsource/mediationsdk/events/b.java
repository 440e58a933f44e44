/*
 * Stand-in for com.ironsource.mediationsdk.events.b of IronSource SDK (not served here): an event manager,
 * which would batch the events and send them to IronSource's servers. Here it keeps them in memory, in the
 * order given. Only what the program calls: b(event).
 */
package com.ironsource.mediationsdk.events;

import com.ironsource.environment.c.a;

import java.util.ArrayList;
import java.util.List;

public class b {
  private final List<a> events = new ArrayList<>();

  public synchronized void b(a event) { events.add(event); }
}
