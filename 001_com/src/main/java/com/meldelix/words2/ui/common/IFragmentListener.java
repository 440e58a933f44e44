/*
 * Declares no methods, so implementing it adds no behaviour by itself.
 */
package com.meldelix.words2.ui.common;

public interface IFragmentListener {
}
