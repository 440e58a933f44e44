/*
 * Stand-in for com.ryanharter.auto.value.gson.GsonTypeAdapterFactory of an outside library, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ryanharter.auto.value.gson;

public @interface GsonTypeAdapterFactory {
}
