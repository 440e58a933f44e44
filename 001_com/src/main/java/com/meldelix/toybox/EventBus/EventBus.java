/*
 * Delivers events to handlers registered per event type, on one background looper thread started
 * by the constructor. Each handler is held weakly, with optional arguments, in a per-type list
 * inside a shared Hashtable. Register, deregister and dispatch all synchronize on that table, and
 * handlers that have been collected are pruned whenever a list is walked. A dispatch prunes and
 * copies the type's list under the lock, then calls the live handlers from the copy. Handlers
 * added or removed during a dispatch therefore affect only later events.
 */
package com.meldelix.toybox.EventBus;

import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.toybox.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class EventBus {
  public interface IEventHandler {
    void onEventDispatched(Event event);
  }

  public interface IEventHandlerWithArgs extends IEventHandler {
    void onEventDispatchedWithArgs(Event event, Object[] args);
  }

  private static final String threadName = EventBus.class.getSimpleName();
  private static final String logTag = EventBus.class.getSimpleName();
  private Handler workerHandler = null;
  private HandlerThread workerThread = null;
  /**
   * Maps each event type to its bucket list. The table itself is the lock for every read and
   * change of those lists.
   */
  Hashtable<Event.Type, HandlerBuckets> handlersByType = null;

  public EventBus() {
    this.handlersByType = new Hashtable();
    this.workerThread = new HandlerThread(threadName);
    this.workerThread.start();
    this.workerHandler = new Handler(this.workerThread.getLooper());
  }

  /**
   * The bus is resolved through the application component, so this works only after
   * BaseApplication.onCreate has run. Before that, getInstance() is null and this call throws
   * NullPointerException.
   */
  public static EventBus getInstance() {
    return BaseApplication.getInstance().getWords2DxComponent().provideEventBus();
  }

  /**
   * Returns true only when a new bucket is added. The walk removes collected handlers and stops at
   * the first bucket holding this same object (compared with ==), returning false. Example: for
   * the list [A, cleared, B], registering B leaves [A, B] and returns false, while registering C
   * gives [A, B, C] and returns true.
   */
  public boolean registerEvent(Event.Type eventType, EventBus.IEventHandler eventHandler) {
    boolean registrationSucceeded = false;
    if(this.handlersByType != null && eventHandler != null) {
      synchronized(this.handlersByType) {
        HandlerBuckets handlers = (HandlerBuckets)this.handlersByType.get(eventType);
        if(handlers == null) {
          handlers = new HandlerBuckets(this, (byte) 0);
          this.handlersByType.put(eventType, handlers);
        }

        Iterator iter = handlers.iterator();

        while(true) {
          if(iter.hasNext()) {
            EventBus.IEventHandler existingHandler;
            if(iter.hasNext()) {
              HandlerBucket aBucket = (HandlerBucket)iter.next();
              existingHandler = aBucket.handlerRef.get();
            } else {
              existingHandler = null;
            }

            if(existingHandler != null) {
              if(existingHandler != eventHandler) {
                continue;
              }
              break;
            }

            iter.remove();
            continue;
          }

          // Held weakly, so the bus does not keep the handler alive. A handler with no other
          // strong reference can be collected and silently stops receiving events.
          HandlerBucket newBucket = new HandlerBucket(this, new WeakReference(eventHandler), (Object[])null);
          registrationSucceeded = handlers.add(newBucket);
          break;
        }
      }
    }

    return registrationSucceeded;
  }

  /**
   * Works like registerEvent, but the bucket also keeps handlerArgs. An already registered handler
   * keeps its original args and false is returned. With no extra arguments, Java passes a
   * zero-length array rather than null, so the handler still gets the two-argument call.
   */
  public boolean registerEventWithArgs(Event.Type eventType, EventBus.IEventHandlerWithArgs eventHandler, Object... handlerArgs) {
    boolean registrationSucceeded = false;
    if(this.handlersByType != null && eventHandler != null) {
      synchronized(this.handlersByType) {
        HandlerBuckets handlers = (HandlerBuckets)this.handlersByType.get(eventType);
        if(handlers == null) {
          handlers = new HandlerBuckets(this, (byte) 0);
          this.handlersByType.put(eventType, handlers);
        }

        Iterator iter = handlers.iterator();

        while(true) {
          if(iter.hasNext()) {
            EventBus.IEventHandler existingHandler;
            if(iter.hasNext()) {
              HandlerBucket aBucket = (HandlerBucket)iter.next();
              existingHandler = aBucket.handlerRef.get();
            } else {
              existingHandler = null;
            }

            if(existingHandler != null) {
              if(existingHandler != eventHandler) {
                continue;
              }
              break;
            }

            iter.remove();
            continue;
          }

          HandlerBucket newBucket = new HandlerBucket(this, new WeakReference(eventHandler), handlerArgs);
          registrationSucceeded = handlers.add(newBucket);
          break;
        }
      }
    }

    return registrationSucceeded;
  }

  /**
   * Tries every type and returns true only if each one added a bucket. A type where the handler
   * was already present counts as a failure but does not stop the loop, and an empty array gives
   * true.
   */
  public boolean registerEvent(Event.Type[] eventTypes, EventBus.IEventHandler eventHandler) {
    boolean registrationSucceeded = false;
    if(this.handlersByType != null && eventHandler != null) {
      registrationSucceeded = true;
      for(int i = 0; i < eventTypes.length; ++i) {
        if(!this.registerEvent(eventTypes[i], eventHandler)) {
          registrationSucceeded = false;
        }
      }
    }

    return registrationSucceeded;
  }

  public boolean registerEventWithArgs(Event.Type[] eventTypes, EventBus.IEventHandlerWithArgs eventHandler, Object... handlerArgs) {
    boolean registrationSucceeded = false;
    if(this.handlersByType != null && eventHandler != null) {
      registrationSucceeded = true;
      for(int i = 0; i < eventTypes.length; ++i) {
        // The same args array object is stored in every bucket this loop creates.
        if(!this.registerEventWithArgs(eventTypes[i], eventHandler, handlerArgs)) {
          registrationSucceeded = false;
        }
      }
    }

    return registrationSucceeded;
  }

  /**
   * Removes at most one bucket, the first whose handler is this same object, and prunes collected
   * handlers met before it. An emptied list drops its type from the table, and an unknown type
   * returns at once.
   */
  public void deregisterEvent(Event.Type eventType, EventBus.IEventHandler eventHandler) {
    if(this.handlersByType != null && eventHandler != null) {
      synchronized(this.handlersByType) {
        HandlerBuckets handlers = (HandlerBuckets)this.handlersByType.get(eventType);
        if(handlers == null) {
          return;
        }

        Iterator iter = handlers.iterator();

        while(iter.hasNext()) {
          EventBus.IEventHandler currentHandler;
          if(iter.hasNext()) {
            HandlerBucket it = (HandlerBucket)iter.next();
            currentHandler = it.handlerRef.get();
          } else {
            currentHandler = null;
          }

          if(currentHandler == null) {
            iter.remove();
            continue;
          }

          if(currentHandler == eventHandler) {
            iter.remove();
            break;
          }
        }

        if(handlers.size() == 0) {
          this.handlersByType.remove(eventType);
        }
      }
    }
  }

  /**
   * For every type, removes each bucket whose handler is this object or has been collected. Types
   * whose lists end up empty are then dropped.
   */
  public void deregisterHandler(EventBus.IEventHandler eventHandler) {
    if(this.handlersByType != null && eventHandler != null && this.handlersByType != null) {
      synchronized(this.handlersByType) {
        Enumeration keys = this.handlersByType.keys();

        while(keys.hasMoreElements()) {
          Event.Type findMe = (Event.Type)keys.nextElement();
          HandlerBuckets handlers = (HandlerBuckets)this.handlersByType.get(findMe);
          if(handlers == null) {
            this.handlersByType.remove(findMe);
          } else {
            Iterator iter = handlers.iterator();

            while(true) {
              while(iter.hasNext()) {
                EventBus.IEventHandler currentHandler;
                if(iter.hasNext()) {
                  HandlerBucket it = (HandlerBucket)iter.next();
                  currentHandler = it.handlerRef.get();
                } else {
                  currentHandler = null;
                }

                if(currentHandler != null && currentHandler != eventHandler) {
                  continue;
                }

                iter.remove();
              }

              if(handlers.size() == 0) {
                this.handlersByType.remove(findMe);
              }
              break;
            }
          }
        }

      }
    }
  }

  /**
   * Returns at once and ignores a null event. Handlers later run on the worker thread, never the
   * caller's, in the order the events were posted.
   */
  public void dispatchEvent(final Event event) {
    if(event != null) {
      this.workerHandler.post(new Runnable() {
        public final void run() {
          if(EventBus.this.handlersByType != null && event != null) {
            HandlerBuckets handlers;
            synchronized(EventBus.this.handlersByType) {
              handlers = (HandlerBuckets)EventBus.this.handlersByType.get(event.getEventType());
              if(handlers == null) {
                return;
              }

              Iterator iter = handlers.iterator();

              // This pruning edits the registered list itself, so each dispatch cleans up
              // collected handlers of its type.
              while(iter.hasNext()) {
                HandlerBucket bucket = (HandlerBucket)iter.next();
                EventBus.IEventHandler currentHandler = bucket.handlerRef.get();
                if(currentHandler == null) {
                  iter.remove();
                }
              }

              // Handlers are called outside the lock on a copy of the registered buckets
              try {
                // ArrayList.clone is shallow, so the copy shares bucket objects, and removals from
                // it below leave the registered list untouched.
                handlers = (HandlerBuckets)handlers.clone();
              } catch (AssertionError error) {
                BaseApplication.getInstance().caughtException(error);
                return;
              }
            }

            Iterator snapshotIter = handlers.iterator();

            while(snapshotIter.hasNext()) {
              HandlerBucket bucket = (HandlerBucket)snapshotIter.next();
              if(bucket == null) {
                snapshotIter.remove();
              } else {
                EventBus.IEventHandler handler = bucket.handlerRef.get();
                if(handler == null) {
                  snapshotIter.remove();
                } else {
                  try {
                    // An args-capable handler registered through plain registerEvent has null args
                    // and gets the one-argument call.
                    if(handler instanceof EventBus.IEventHandlerWithArgs) {
                      if(bucket.args == null) {
                        handler.onEventDispatched(event);
                      } else {
                        ((EventBus.IEventHandlerWithArgs)handler).onEventDispatchedWithArgs(event, bucket.args);
                      }
                    } else {
                      handler.onEventDispatched(event);
                    }
                  } catch (Exception e) {
                    // An Exception from one handler is reported and the loop moves on to the next
                    // handler, but Errors are not caught here.
                    BaseApplication.getInstance().caughtException(e);
                  }
                }
              }
            }
          }

        }
      });
    }
  }

  /**
   * One registered handler, held weakly, with the args it was registered with (null for none).
   */
  static final class HandlerBucket {
    final WeakReference<EventBus.IEventHandler> handlerRef;
    final Object[] args;

    HandlerBucket(EventBus bus, WeakReference<EventBus.IEventHandler> handlerRef, Object[] args) {
      this.handlerRef = handlerRef;
      this.args = args;
    }
  }

  /**
   * The handlers registered for one event type, in registration order.
   */
  static final class HandlerBuckets extends java.util.ArrayList<HandlerBucket> {
    HandlerBuckets(EventBus bus, byte unused) {
    }
  }
}
