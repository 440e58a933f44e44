/*
 * Keeps a stack of field lists whose bottom list is made by the constructor, so top is 0 at first.
 * push opens a new empty list, addField and removeField touch only the top list, and pop discards
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldListStack {

    private List<List<Field>> stack;
    private int top;

    public FieldListStack() {
        this.stack = new ArrayList();
        this.top = -1;
        this.stack.add(++this.top, new ArrayList());
    }

    public final void push() {
        this.stack.add(++this.top, new ArrayList());
    }

    public final void addField(Field aField) {
        this.stack.get(this.top).add(aField);
    }

    public final void removeField(Field aField) {
        this.stack.get(this.top).remove(aField);
    }

    public final void pop() {
        this.stack.remove(this.top);
        --this.top;
    }

    public final List<List<Field>> getStack() {
        return this.stack;
    }
}
