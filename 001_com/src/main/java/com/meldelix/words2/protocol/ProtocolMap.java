/*
 * Keeps one registry of protocols for the whole process, keyed by each protocol's name and guarded
 * by synchronized static methods over a concurrent map. Registering a name that is already present
 * does not replace the entry; a ProtocolException is reported to the application instead. Looking
 * up an unknown name returns null. Clearing detaches every registered protocol before emptying the
 * map.
 */
package com.meldelix.words2.protocol;
import com.meldelix.wwf3.protocol.IProtocol;

import com.meldelix.wwf3.Words2Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtocolMap
{
    private static final String tag = ProtocolMap.class.getSimpleName();
    private static Map<String, IProtocol> protocols = new ConcurrentHashMap<String, IProtocol>();

    public final static class ProtocolException extends Exception
    {
        public ProtocolException(String message){
            super(message);
        }
    }
    public static synchronized void addProtocol(IProtocol p){
        // getProtocolName is called again for the put, so it must return the same name on each
        // call.
        if(!protocols.containsKey(p.getProtocolName()))
        {
            protocols.put(p.getProtocolName(), p);
        }
        else
        {
            Words2Application.getInstance().caughtException(new ProtocolException("ProtocolMap already contains " + p.getProtocolName()));
        }
    }

    public static synchronized IProtocol getProtocol(String name){
        IProtocol result = null;
        if(protocols.containsKey(name))
        {
            result = protocols.get(name);
        }
        else
        {
            new StringBuilder("ProtocolMap does not contain ").append(name);
        }

        return result;
    }

    public static synchronized void clear(){
        // Detaching happens before removal, so each protocol gets its detach call while it is
        // still listed.
        for(Map.Entry<String, IProtocol> entry : protocols.entrySet())
        {
            entry.getValue().detach();
        }
        protocols.clear();
    }
}
