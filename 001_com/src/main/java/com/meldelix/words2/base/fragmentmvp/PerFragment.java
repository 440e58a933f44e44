package com.meldelix.words2.base.fragmentmvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom fragment scope for mvp.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface PerFragment {
}
