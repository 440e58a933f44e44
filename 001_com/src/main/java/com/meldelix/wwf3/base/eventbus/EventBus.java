/*
 * Keeps, per event type, a list of weakly referenced handlers and delivers posted events to them
 * on one background thread. Registration adds an entry unless the same handler object is already
 * in that type's list, and prunes entries whose handler was garbage-collected as it scans.
 * Deregistration removes a handler from one type or from every type, and drops a type's list once
 * it is empty. dispatchEvent queues a task that prunes and copies the list under the lock on
 * handlerLists, then calls each handler outside that lock. The bus holds handlers only through
 * weak references, so registering does not keep a handler reachable.
 */
package com.meldelix.wwf3.base.eventbus;

import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.Words2Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class EventBus
{
    /**
     * Posts dispatch tasks to handlerThread's looper, so handler calls run on that one thread in
     * posting order.
     */
    public Handler handler = null;
    /**
     * Started in the constructor; this class never stops it.
     */
    public HandlerThread handlerThread = null;
    /**
     * Maps each event type to its entries and is also the lock for every registration,
     * deregistration and dispatch snapshot. Deregister calls remove a type's key when its list
     * becomes empty, but dispatch pruning can leave an empty list in place.
     */
    public Hashtable<Event.Type, HandlerList> handlerLists = null;

    /**
     * One registration: a weak reference to the handler plus the arguments it was registered with,
     * which are null for plain registrations.
     */
    public class HandlerEntry
    {
        public WeakReference<IEventHandler> handlerRef;
        public Object[] args;

        public HandlerEntry(WeakReference<IEventHandler> handlerRef, Object[] args)
        {
            this.handlerRef = handlerRef;
            this.args = args;
        }
    }

    /**
     * Per-type entry list; dispatch takes a shallow copy of it with clone.
     */
    public class HandlerList extends ArrayList<HandlerEntry>
    {
    }

    /**
     * Fetches the bus from the application's dependency component; the constructor is public, so
     * other instances can also exist.
     */
    public static EventBus getInstance()
    {
        return Words2Application.getInstance().getWords2DxComponent().provideEventBus();
    }

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * running, leaving nothing to build the Handler on.
     */
    public EventBus()
    {
        handlerLists = new Hashtable<Event.Type, HandlerList>();
        handlerThread = new HandlerThread("EventBus");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns true when a new entry is added. Returns false for a null handler, or when the same
     * object, compared by identity, is already registered for this type. The scan stops at that
     * match, so only dead entries before it are pruned. Example: with list [A, dead, B],
     * registering B removes the dead entry and returns false, while registering C prunes it and
     * appends C, giving [A, B, C].
     */
    public boolean registerEvent(Event.Type eventType, IEventHandler eventHandler)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return false;
        }

        // Add a newly created event handle for the event type, or when
        // it already exists, add to the existing handle
        // Use handler list and ensure it is not a duplicate
        synchronized(handlerLists)
        {
            HandlerList handlerList = handlerLists.get(eventType);
            if (handlerList == null)
            {
                handlerList = new HandlerList();
                handlerLists.put(eventType, handlerList);
            }
            else
            {
                Iterator<HandlerEntry> it = handlerList.iterator();
                while (it.hasNext())
                {
                    HandlerEntry entry = null;

                    if (it.hasNext())
                    {
                        entry = it.next();
                    }

                    IEventHandler handler = null;
                    if (entry != null)
                    {
                        handler = entry.handlerRef.get();
                    }

                    if (handler == null)
                    {
                        // discard the handler if the weak referenc is no
                        // longer refferenced
                        it.remove();
                    }
                    else if (handler == eventHandler)
                    {
                        // do not duplicate!
                        return false;
                    }
                }
            }

            // Plain registrations store null args, so dispatch calls onEventDispatched for them.
            return handlerList.add(new HandlerEntry(new WeakReference<IEventHandler>(eventHandler), null));
        }
    }

    /**
     * Uses the same scan and identity rule as registerEvent but keeps args for dispatch.
     * Registering the same handler again with different args returns false and keeps the first
     * args.
     */
    public boolean registerEventWithArgs(Event.Type eventType, IEventHandlerWithArgs eventHandler, Object ...args)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return false;
        }

        // Add a newly created event handle for the event type, or when
        // it already exists, add to the existing handle
        // Use handler list and ensure it is not a duplicate
        synchronized(handlerLists)
        {
            HandlerList handlerList = handlerLists.get(eventType);
            if (handlerList == null)
            {
                handlerList = new HandlerList();
                handlerLists.put(eventType, handlerList);
            }
            else
            {
                Iterator<HandlerEntry> it = handlerList.iterator();
                while (it.hasNext())
                {
                    HandlerEntry entry = null;

                    if (it.hasNext())
                    {
                        entry = it.next();
                    }

                    IEventHandler handler = null;
                    if (entry != null)
                    {
                        handler = entry.handlerRef.get();
                    }

                    if (handler == null)
                    {
                        // discard the handler if the weak referenc is no
                        // longer refferenced
                        it.remove();
                    }
                    else if (handler == eventHandler)
                    {
                        // do not duplicate!
                        return false;
                    }
                }
            }

            // args is the varargs array. With no extra arguments it is an empty array, not null,
            // so dispatch still takes the with-args call.
            return handlerList.add(new HandlerEntry(new WeakReference<IEventHandler>(eventHandler), args));
        }
    }

    /**
     * Tries every type and returns false if any single registration failed. Example: for types [X,
     * Y] with the handler already on X, Y is registered and the result is false.
     */
    public boolean registerEvent(Event.Type[] eventTypes, IEventHandler eventHandler)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return false;
        }

        boolean rc = true;
        for (int i = 0; i < eventTypes.length; i++)
        {
            // keep track of success on all requested event types
            if (registerEvent(eventTypes[i], eventHandler) == false)
            {
                rc = false;
            }
        }

        return rc;
    }

    /**
     * The same args array object is stored in the entry created for each type.
     */
    public boolean registerEventWithArgs(Event.Type[] eventTypes, IEventHandlerWithArgs eventHandler, Object ...args)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return false;
        }

        boolean rc = true;
        for (int i = 0; i < eventTypes.length; i++)
        {
            // keep track of success on all requested event types
            if (registerEventWithArgs(eventTypes[i], eventHandler, args) == false)
            {
                rc = false;
            }
        }

        return rc;
    }

    /**
     * Removes the first live entry for this handler, pruning dead entries met before it. Unknown
     * types or handlers are ignored.
     */
    public void deregisterEvent(Event.Type eventType, IEventHandler eventHandler)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return;
        }

        synchronized(handlerLists)
        {
            HandlerList handlerList = handlerLists.get(eventType);
            if (handlerList == null)
            {
                // nothing to cleanup
                return;
            }

            // cleanup any expired handlers
            Iterator it = handlerList.iterator();
            while (it.hasNext())
            {
                HandlerEntry entry = null;
                IEventHandler handler = null;

                if (it.hasNext())
                {
                    entry = (HandlerEntry)it.next();
                    handler = entry.handlerRef.get();
                }

                if (handler == null)
                {
                    // discard the handler if the weak referenc is no
                    // longer refferenced
                    it.remove();
                }
                else if (handler == eventHandler)
                {
                    // handler is found; found de-register it.
                    it.remove();
                    // One match is enough, because registration refuses duplicates within a list.
                    break;
                }
            }

            // last handler is removed for the event type
            // let's cleanup the handlerlist
            if (handlerList.size() == 0)
            {
                // Drops the empty list so a later registration creates a fresh one and dispatch
                // finds no list.
                handlerLists.remove(eventType);
            }
        }
    }

    /**
     * Each type is handled independently; types the handler was not on are ignored.
     */
    public void deregisterEvent(Event.Type[] eventTypes, IEventHandler eventHandler)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return;
        }

        for (int i = 0; i < eventTypes.length; i++)
        {
            deregisterEvent(eventTypes[i], eventHandler);
        }
    }

    /**
     * Removes this handler and every dead entry from all types in one pass under the lock, then
     * drops any type whose list became empty. Dispatch snapshots therefore see either all of the
     * removal or none of it.
     */
    public void deregisterHandler(IEventHandler eventHandler)
    {
        if (handlerLists == null || eventHandler == null)
        {
            return;
        }

        if (handlerLists != null)
        {
            synchronized (handlerLists)
            {
                // cleanup all expired handlerlists
                Enumeration<Event.Type> e = handlerLists.keys();
                while (e.hasMoreElements())
                {
                    Event.Type eventType = e.nextElement();
                    HandlerList handlerList = handlerLists.get(eventType);
                    if (handlerList == null)
                    {
                        // nothing to cleanup
                        handlerLists.remove(eventType);
                        continue;
                    }

                    // cleanup any of the existing handler references
                    Iterator it = handlerList.iterator();
                    while (it.hasNext())
                    {
                        HandlerEntry entry = null;
                        IEventHandler handler = null;

                        if (it.hasNext())
                        {
                            entry = (HandlerEntry)it.next();
                            handler = entry.handlerRef.get();
                        }

                        // Unlike deregisterEvent, the scan does not stop at a match, so the whole
                        // list is pruned.
                        if (handler == null || handler == eventHandler)
                        {
                            // handler is found; found de-register it.
                            it.remove();
                        }
                    }

                    if (handlerList.size() == 0)
                    {
                        handlerLists.remove(eventType);
                    }
                }
            }
        }
    }

    /**
     * Returns at once and delivers the event later on the bus thread. The handler list is read
     * when the task runs, so registrations made after posting still count.
     */
    public void dispatchEvent(Event event)
    {
        // Event cannot be null
        if (event == null)
        {
            return;
        }

        // Dispath the event with Handler
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (handlerLists == null || event == null)
                {
                    // nothing to dispath
                    return;
                }

                ArrayList<HandlerEntry> handlerList = null;

                // remove expired handlers and make a copy of the original
                // handlerlist, then use the copy to broadcast the events.
                synchronized (handlerLists)
                {
                    handlerList = handlerLists.get(event.getEventType());
                    if (handlerList == null)
                    {
                        // nothing to dispath
                        return;
                    }

                    // Prunes the shared list itself, so later scans meet fewer dead entries.
                    Iterator<HandlerEntry> it = handlerList.iterator();
                    while (it.hasNext())
                    {
                        HandlerEntry entry = it.next();
                        if (entry == null || entry.handlerRef.get() == null)
                        {
                            it.remove();
                        }
                    }

                    // Handlers run on the copy with the lock released, so a handler can register
                    // or deregister without changing the list being iterated. A handler
                    // deregistered during this dispatch is still in the copy and still receives
                    // this event.
                    try
                    {
                        // clone it so the handlers are called outside the lock
                        handlerList = (ArrayList<HandlerEntry>)handlerList.clone();
                    }
                    catch (AssertionError e)
                    {
                        // Reports the error and drops this event for every handler.
                        BaseApplication.getInstance().caughtException(e);
                        return;
                    }
                }

                // broadcast to all registered event handlers
                Iterator<HandlerEntry> it = handlerList.iterator();
                // Removals below only touch the copy.
                while (it.hasNext())
                {
                    HandlerEntry entry = (HandlerEntry)it.next();
                    if (entry == null)
                    {
                        it.remove();
                        continue;
                    }

                    IEventHandler handler = null;

                    handler = entry.handlerRef.get();
                    // already checked for null above, but we have Threaded access to handler
                    if (handler == null)
                    {
                        it.remove();
                        continue;
                    }

                    try
                    {
                        // Null args, as stored by plain registrations, get onEventDispatched even
                        // when the handler implements the with-args interface. Non-null args,
                        // including an empty array, get onEventDispatchedWithArgs.
                        if (handler instanceof IEventHandlerWithArgs)
                        {
                            Object[] args = entry.args;
                            if (args == null)
                            {
                                handler.onEventDispatched(event);
                            }
                            else
                            {
                                ((IEventHandlerWithArgs)handler).onEventDispatchedWithArgs(event, args);
                            }
                        }
                        else
                        {
                            handler.onEventDispatched(event);
                        }
                    }
                    catch (Exception e)
                    {
                        // A failing handler is reported and skipped, and the remaining handlers
                        // still receive the event.
                        BaseApplication.getInstance().caughtException(e);
                    }
                }
            }
        });
    }

    /**
     * Called on the bus thread, not on the thread that dispatched the event.
     */
    public static interface IEventHandler
    {
        public abstract void onEventDispatched(Event event);
    }

    /**
     * Also receives the args stored when the handler was registered.
     */
    public static interface IEventHandlerWithArgs extends IEventHandler
    {
        public abstract void onEventDispatchedWithArgs(Event event, Object[] args);
    }

}
