/*
 * Empty interface with no methods for implementers to provide.
 */
package com.meldelix.wwf3.common.widget;

public interface IFragmentListener {
}
