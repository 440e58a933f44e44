/*
 * Inherits the create-game subcomponent method from W2FragmentDxHelper and adds nothing of its
 * own.
 */
package com.meldelix.wwf3;

public class W3FragmentDxHelper extends W2FragmentDxHelper {
}
