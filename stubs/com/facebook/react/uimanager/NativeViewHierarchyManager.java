/* Stand-in for React Native's com.facebook.react.uimanager.NativeViewHierarchyManager: the native views by tag. */
package com.facebook.react.uimanager;

public class NativeViewHierarchyManager {}
