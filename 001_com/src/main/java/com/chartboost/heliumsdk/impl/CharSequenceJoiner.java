/*
 * Joins the elements of an Iterable into one String, with the separator placed only between
 * elements.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Iterator;

public class CharSequenceJoiner {
    public static String join(CharSequence charSequence, Iterable iterable) {
        StringBuilder sb = new StringBuilder();
        Iterator it = iterable.iterator();
        // Empty input gives ""; a separator of ", " with a, b, c gives "a, b, c".
        if (it.hasNext()) {
            sb.append((CharSequence) it.next());
            while (it.hasNext()) {
                sb.append(charSequence);
                sb.append((CharSequence) it.next());
            }
        }
        return sb.toString();
    }
}
