package com.meldelix.toybox.EventBus;

/**
 * Also receives the args given when the handler was registered with args.
 */
public interface EventBus$IEventHandlerWithArgs extends EventBus$IEventHandler {
  void onEventDispatchedWithArgs(Event event, Object[] args);
}
