/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.meldelix.words2.common.widget;

public interface IFragmentListener { }
