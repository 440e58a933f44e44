/*
 * An event of a given type that carries one typed payload, set at construction and read through
 * getParamObject.
 */
package com.meldelix.wwf3.base.eventbus;

public class ParametizedEvent<T> extends Event
{
    public T paramObject = null;

    public ParametizedEvent(Type type, T paramObject)
    {
        super(type);
        this.paramObject = paramObject;
    }

    public T getParamObject()
    {
        return paramObject;
    }
}
