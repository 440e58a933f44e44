/*
 * Empty class with no members, constants or state.
 */
package com.meldelix.words2.ui;

public class FragmentModuleConstants {
}
