/*
 * Dagger scope annotation: a binding marked with it gets one instance per component carrying the
 * same scope.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PerFragment {
}
