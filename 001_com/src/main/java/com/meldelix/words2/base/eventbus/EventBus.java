/*
 * Delivers events to handlers registered per event type, asynchronously on a background thread
 * owned by the bus. Registration keeps only weak references in per-type lists inside a shared
 * table, so being registered does not keep a handler alive, and every method that touches the
 * table locks on it. dispatchEvent posts a task to the thread's Handler; the task prunes collected
 * handlers, copies the type's list under the lock and calls each live handler outside it, passing
 * any arguments saved at registration. Deregistration can remove a handler from one type, from
 * several types or from all types.
 */
package com.meldelix.words2.base.eventbus;

import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.Words2Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class EventBus {
  
  public interface IEventHandler {
    abstract void onEventDispatched(Event event);
  }
  
  public interface IEventHandlerWithArgs extends IEventHandler {
    abstract void onEventDispatchedWithArgs(Event event, Object[] args);
  }
  
  /**
   * One registration: a weak handler reference plus its arguments, which stay null for plain
   * registrations.
   */
  final class HandlerEntry {
    public WeakReference<IEventHandler> mHandlerRef;
    public Object[] mArgs;

    public HandlerEntry(WeakReference<IEventHandler> aHandlerRef, Object[] aArgs) {
      mHandlerRef = aHandlerRef;
      mArgs = aArgs;
    }
  }
  
  /**
   * ArrayList.clone keeps this runtime class, which lets dispatchEvent cast its copy back.
   */
  class HandlerList extends ArrayList<HandlerEntry> { }

  private static final String TAG = "EventBus";
  private static final String HANDLER_THREAD_NAME = "EventBus";

  private Handler mDispatchHandler = null;
  private HandlerThread mHandlerThread = null;
  /**
   * Maps event type to registrations; also the lock for every read or write of the table and its
   * lists.
   */
  private Hashtable<Event.Type, HandlerList> mHandlerLists = null;

  /**
   * Each bus starts its own dispatch thread, and posted events run on it one at a time in posting
   * order.
   */
  public EventBus() {
    mHandlerLists = new Hashtable<Event.Type, HandlerList>();
    mHandlerThread = new HandlerThread(HANDLER_THREAD_NAME);
    mHandlerThread.start();
    mDispatchHandler = new Handler(mHandlerThread.getLooper());
  }

  public static EventBus getInstance() {
    return Words2Application.getInstance().getWords2DxComponent().provideEventBus();
  }

  /**
   * Returns false for a null handler or one already registered for this type, compared by
   * reference; otherwise appends a weak entry, so dispatch order follows registration order.
   */
  public boolean registerEvent(Event.Type aEvent, IEventHandler aHandler) {
    if (mHandlerLists == null || aHandler == null) {
      return false;
    }
    
    synchronized (mHandlerLists) {
      HandlerList list = mHandlerLists.get(aEvent);
      if (list == null) {
        list = new HandlerList();
        mHandlerLists.put(aEvent, list);
      }
      
      // Also prunes entries whose handler was collected; the scan stops at a duplicate, leaving
      // later dead entries in place.
      for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
        IEventHandler handler = null;
        if (iter.hasNext()) {
          handler = iter.next().mHandlerRef.get();
        }
        
        if (handler == null) {
          iter.remove();
        } else if (handler == aHandler) {
          return false;
        }
      }
      
      return list.add(new HandlerEntry(new WeakReference<IEventHandler>(aHandler), null));
    }
  }
  
  /**
   * With no extra arguments aArgs is an empty array, not null, so dispatch still uses
   * onEventDispatchedWithArgs.
   */
  public boolean registerEventWithArgs(Event.Type aEvent, IEventHandlerWithArgs aHandler, Object... aArgs) {
    if (mHandlerLists == null || aHandler == null) {
      return false;
    }
    
    synchronized (mHandlerLists) {
      HandlerList list = mHandlerLists.get(aEvent);
      if (list == null) {
        list = new HandlerList();
        mHandlerLists.put(aEvent, list);
      }
      
      for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
        IEventHandler handler = null;
        if (iter.hasNext()) {
          handler = iter.next().mHandlerRef.get();
        }
        
        if (handler == null) {
          iter.remove();
        } else if (handler == aHandler) {
          return false;
        }
      }
      
      return list.add(new HandlerEntry(new WeakReference<IEventHandler>(aHandler), aArgs));   
    }
  }

  /**
   * Keeps going after a failure and returns false if any type failed: for [A, B] with the handler
   * already on B, A is registered and false comes back.
   */
  public boolean registerEvent(Event.Type[] aEvents, IEventHandler aHandler) {
    if (mHandlerLists == null || aHandler == null) {
      return false;
    }

    boolean success = true;
    for (int i = 0; i < aEvents.length; i++) {
      boolean eventSuccess = registerEvent(aEvents[i], aHandler);
      if (!eventSuccess) {
        success = false;
      }
    }
    
    return success;
  }
  
  public boolean registerEventWithArgs(Event.Type[] aEvents, IEventHandlerWithArgs aHandler, Object... aArgs) {
    if (mHandlerLists == null || aHandler == null) {
      return false;
    }

    boolean success = true;
    for (int i = 0; i < aEvents.length; i++) {
      boolean eventSuccess = registerEventWithArgs(aEvents[i], aHandler, aArgs);
      if (!eventSuccess) {
        success = false;
      }
    }
    
    return success;
  }
  
  /**
   * Removes at most one matching entry plus any dead ones before it, and deletes the type's list
   * once it is empty.
   */
  public void deregisterEvent(Event.Type aEvent, IEventHandler aHandler) {
    if (mHandlerLists == null || aHandler == null) {
      return;
    }
    
    synchronized (mHandlerLists) {
      HandlerList list = mHandlerLists.get(aEvent);
      if (list == null) {
        return;
      }
      
      for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
        IEventHandler handler = null;
        if (iter.hasNext()) {
          handler = iter.next().mHandlerRef.get();
        }
        
        if (handler == null) {
          iter.remove();
        } else if (handler == aHandler) {
          iter.remove();
          break;
        }
      }
      
      if (list.size() == 0) {
        mHandlerLists.remove(aEvent);
      }
    }
  }

  public void deregisterEvent(Event.Type[] aEvents, IEventHandler aHandler) {
    if (mHandlerLists == null || aHandler == null) {
      return;
    }
    
    for (Event.Type event: aEvents) {
      deregisterEvent(event, aHandler);
    }
  }

  /**
   * Removes the handler and any collected handlers from every type in one locked pass.
   */
  public void deregisterHandler(IEventHandler aHandler) {
    if (mHandlerLists == null || aHandler == null) {
      return;
    }
    
    synchronized (mHandlerLists) {
      for (Enumeration<Event.Type> e = mHandlerLists.keys(); e.hasMoreElements();) {
        Event.Type key = e.nextElement();
        HandlerList list = mHandlerLists.get(key);
        if (list == null) {
          mHandlerLists.remove(key);
          continue;
        }
        
        for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
          IEventHandler handler = null;
          if (iter.hasNext()) {
            handler = iter.next().mHandlerRef.get();
          }
  
          if (handler == null || handler == aHandler) {
            iter.remove();
          }
        }
        if (list.size() == 0) {
          mHandlerLists.remove(key);
        }
      }
    }
  }

  /**
   * Returns at once; the handlers run later on the dispatch thread.
   */
  public void dispatchEvent(final Event event) {    
    if (event == null) {
      return;
    }

    mDispatchHandler.post(new Runnable() {
      @Override
      public final void run() {
        if (mHandlerLists == null || event == null) {
          return;
        }
        
        HandlerList list = null;
        synchronized (mHandlerLists) {
          list = mHandlerLists.get(event.getEventType());
          if (list == null) {
            return;
          }
          
          for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
            HandlerEntry entry = iter.next();
            if (entry.mHandlerRef.get() == null) {
              iter.remove();
            }
          }
          
          try {
            // Handlers are then called on a shallow copy, outside the lock, so registrations made
            // during dispatch do not change the list being iterated.
            list = (HandlerList)list.clone();
          }
          catch(AssertionError ex) {
            BaseApplication.getInstance().caughtException(ex);
            return;
          }
        }
        
        for (Iterator<HandlerEntry> iter = list.iterator(); iter.hasNext();) {
          HandlerEntry entry = iter.next();
          if (entry == null) {
            iter.remove();
            continue;
          }
          
          IEventHandler handler = entry.mHandlerRef.get();
          if (handler == null) {
            iter.remove();
            continue;
          }
          
          try {
            // A with-args handler registered through plain registerEvent has null args and gets
            // the plain callback.
            if (handler instanceof IEventHandlerWithArgs) {
              if (entry.mArgs == null){
                handler.onEventDispatched(event);
              } else {
                ((IEventHandlerWithArgs)handler).onEventDispatchedWithArgs(event, entry.mArgs);
              }
            } else {
              handler.onEventDispatched(event);
            }
          } catch (Exception ex) {
            BaseApplication.getInstance().caughtException(ex);
          }
        }
      }
    });
  }
}
