/*
 * Wraps an economy catalog object reached by reflection; getItemByCode calls its
 * getItemByCode(String) method and wraps the result in an Item. Any failure is reported to the
 * application's exception handler and yields null instead of throwing.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ReflectionObject;
import com.meldelix.wwf2.free.ReflectionException;

public class Catalog extends ReflectionObject {

    public Catalog(Object wrappedObject) {
        super(wrappedObject);
    }

    public Item getItemByCode(final String code) {
        Item item = null;
        try {
            item = new Item(callExactMethod("getItemByCode", new Class[]{String.class}, code));
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(new ReflectionException("Could not call method getItemByCode()", e));
        }
        return item;
    }
}
